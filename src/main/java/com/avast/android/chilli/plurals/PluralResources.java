/*
 * Picks plural rules for a locale, falling back to PluralRules.DEFAULT_LOCALE when none exist.
 */
package com.avast.android.chilli.plurals;

import java.util.Locale;

public class PluralResources {

    private Locale locale;

    protected PluralRules pluralRules;

    public PluralResources(Locale locale) {

        this.pluralRules = PluralRules.forLocale(locale);

        // locale keeps the locale actually used, differing from the argument after fallback.
        if (this.pluralRules == null) {
            this.locale = PluralRules.DEFAULT_LOCALE;
            this.pluralRules = PluralRules.forLocale(this.locale);
        } else {
            this.locale = locale;
        }

    }

}
