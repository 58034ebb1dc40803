package com.avast.android.batterysaver.scanner.drainers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to DrainingAppsModule.provideEvaluator, so the interface resolves to
 * DefaultDrainingAppsEvaluator.
 */
public final class DrainingAppsModuleEvaluatorFactory implements Factory<DrainingAppsEvaluator> {
  private final DrainingAppsModule module;
  private final Provider<DefaultDrainingAppsEvaluator> evaluatorProvider;
  
  public DrainingAppsModuleEvaluatorFactory(DrainingAppsModule module, Provider<DefaultDrainingAppsEvaluator> evaluatorProvider)  {  
    assert module != null;
    this.module = module;
    assert evaluatorProvider != null;
    this.evaluatorProvider = evaluatorProvider;
  }

  @Override
  public DrainingAppsEvaluator get() {  
    // A null from the module fails here with NullPointerException instead of reaching the injected
    // classes.
    return Preconditions.checkNotNull(
        module.provideEvaluator(evaluatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as get().
   */
  public DrainingAppsEvaluator newEvaluator() {
    return Preconditions.checkNotNull(
        module.provideEvaluator(evaluatorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrainingAppsEvaluator> create(DrainingAppsModule module, Provider<DefaultDrainingAppsEvaluator> evaluatorProvider) {  
    return new DrainingAppsModuleEvaluatorFactory(module, evaluatorProvider);
  }

}
