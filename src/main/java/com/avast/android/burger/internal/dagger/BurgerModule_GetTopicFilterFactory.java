/*
 * Dagger Factory that returns BurgerModule.getTopicFilter's TopicFilter with no further
 * dependencies, calling the module anew on each get().
 */
package com.avast.android.burger.internal.dagger;

import com.avast.android.burger.internal.filter.TopicFilter;

import dagger.internal.Factory;

public final class BurgerModule_GetTopicFilterFactory implements Factory<TopicFilter> {
  private final BurgerModule module;

  public BurgerModule_GetTopicFilterFactory(BurgerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TopicFilter get() {
    TopicFilter provided = module.getTopicFilter();
    // A null TopicFilter is rejected here so injected filters are never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TopicFilter> create(BurgerModule module) {
    return new BurgerModule_GetTopicFilterFactory(module);
  }
}
