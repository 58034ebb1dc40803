package com.avast.android.batterysaver.tutorial;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves Tutorial through provideTutorial, using a PermanentTutorial from the provider.
 */
public final class TutorialModule_ProvideTutorialFactory implements Factory<Tutorial> {
  private final TutorialModule module;
  private final Provider<PermanentTutorial> permanentTutorialProvider;

  public TutorialModule_ProvideTutorialFactory(
      TutorialModule module, Provider<PermanentTutorial> permanentTutorialProvider) {  
    // These asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert permanentTutorialProvider != null;
    this.permanentTutorialProvider = permanentTutorialProvider;
  }

  @Override
  public Tutorial get() {  
    Tutorial provided = module.provideTutorial(permanentTutorialProvider.get());
    // The provides method is not @Nullable, so a null result fails right here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tutorial> create(
      TutorialModule module, Provider<PermanentTutorial> permanentTutorialProvider) {
    return new TutorialModule_ProvideTutorialFactory(module, permanentTutorialProvider);
  }
}
