package com.avast.android.feed.cards.view.customfont;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mFontProvider from the given provider.
 */
public final class CustomFontButton_MembersInjector implements MembersInjector<CustomFontButton> {
  private final Provider<FontProvider> fontProviderProvider;

  public CustomFontButton_MembersInjector(Provider<FontProvider> fontProviderProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, on get().
    assert fontProviderProvider != null;
    this.fontProviderProvider = fontProviderProvider;
  }

  @Override
  public void injectMembers(CustomFontButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, and whether it returns a shared instance depends on the
    // binding.
    instance.mFontProvider = fontProviderProvider.get();
  }

  public static MembersInjector<CustomFontButton> create(Provider<FontProvider> fontProviderProvider) {
    return new CustomFontButton_MembersInjector(fontProviderProvider);
  }

  /**
   * This static form has no null check, so a null instance throws a plain NullPointerException.
   */
  public static void injectMFontProvider(CustomFontButton instance, Provider<FontProvider> fontProviderProvider) {
    instance.mFontProvider = fontProviderProvider.get();
  }
}
