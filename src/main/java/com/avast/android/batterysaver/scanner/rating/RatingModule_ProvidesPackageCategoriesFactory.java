package com.avast.android.batterysaver.scanner.rating;

import dagger.internal.Factory;

public final class RatingModule_ProvidesPackageCategoriesFactory implements Factory<PackageCategories> {
  private final RatingModule module;

  public RatingModule_ProvidesPackageCategoriesFactory(RatingModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PackageCategories get() {  
    // The module is asked again on every get, and a null result throws NullPointerException.
    PackageCategories result = module.providesPackageCategories();
    if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    return result;  }

  public static Factory<PackageCategories> create(RatingModule module) {  
    return new RatingModule_ProvidesPackageCategoriesFactory(module);
  }
}
