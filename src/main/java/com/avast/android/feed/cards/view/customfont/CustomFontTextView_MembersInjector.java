package com.avast.android.feed.cards.view.customfont;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mFontProvider from the given provider.
 */
public final class CustomFontTextView_MembersInjector implements MembersInjector<CustomFontTextView> {
  private final Provider<FontProvider> fontProviderProvider;

  public CustomFontTextView_MembersInjector(Provider<FontProvider> fontProviderProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, on get().
    assert fontProviderProvider != null;
    this.fontProviderProvider = fontProviderProvider;
  }

  @Override
  public void injectMembers(CustomFontTextView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, after a null instance has been rejected.
    instance.mFontProvider = fontProviderProvider.get();
  }

  public static MembersInjector<CustomFontTextView> create(Provider<FontProvider> fontProviderProvider) {
    return new CustomFontTextView_MembersInjector(fontProviderProvider);
  }

  /**
   * This static form has no null check, so a null instance throws a plain NullPointerException.
   */
  public static void injectMFontProvider(CustomFontTextView instance, Provider<FontProvider> fontProviderProvider) {
    instance.mFontProvider = fontProviderProvider.get();
  }
}
