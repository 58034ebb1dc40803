/*
 * Maps language codes to plural-rule subclasses through a static table filled once at class load;
 * each forLocale call creates a fresh instance by reflection through the subclass's no-arg
 * constructor.
 */
package com.avast.android.chilli.plurals;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The plural rule family of a language. Each family is a subclass (PluralRules_One, _Czech,
 * _Polish...); {@link #forLocale(Locale)} picks the family by the locale's language code and
 * returns null for a language it does not know.
 */
public abstract class PluralRules {

    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;

    /**
     * Keyed by the bare code from Locale.getLanguage(), so the region is ignored: en_US and en_GB
     * both find the en entry.
     */
    private static final Map<String, Class<? extends PluralRules>> RULES_BY_LANGUAGE = new HashMap<>();

    static {
        // Some languages are listed under two codes, such as in and id or iw and he, because
        // Java's Locale may report the older ISO code.
        put(PluralRules_None.class, "az", "bm", "bo", "dz", "fa", "id", "ig", "ii", "in", "ja", "jv", "ka", "kde", "kea",
                "km", "kn", "ko", "lo", "ms", "my", "sah", "ses", "sg", "th", "to", "vi", "wo", "yo", "zh");
        put(PluralRules_One.class, "af", "bg", "bn", "ca", "da", "de", "el", "en", "eo", "es", "et", "eu", "fi", "fo",
                "fur", "fy", "gl", "gu", "ha", "he", "hu", "is", "it", "iw", "ku", "lb", "ml", "mn", "mr", "nb", "ne",
                "nl", "nn", "no", "om", "or", "pa", "pap", "ps", "pt", "so", "sq", "sv", "sw", "ta", "te", "tk", "tr",
                "ur", "zu");
        put(PluralRules_Zero.class, "ak", "am", "bh", "fil", "guw", "hi", "ln", "mg", "nso", "ti", "tl", "wa");
        put(PluralRules_Two.class, "ga", "iu", "kw", "naq", "se", "sma", "smi", "smj", "smn", "sms");
        put(PluralRules_French.class, "ff", "fr", "kab");
        put(PluralRules_Czech.class, "cs", "sk");
        put(PluralRules_Polish.class, "pl");
        put(PluralRules_Balkan.class, "be", "bs", "hr", "ru", "sh", "sr", "uk");
        put(PluralRules_Lithuanian.class, "lt");
        put(PluralRules_Latvian.class, "lv");
        put(PluralRules_Romanian.class, "mo", "ro");
        put(PluralRules_Slovenian.class, "sl");
        put(PluralRules_Macedonian.class, "mk");
        put(PluralRules_Maltese.class, "mt");
        put(PluralRules_Arabic.class, "ar");
        put(PluralRules_Welsh.class, "cy");
        put(PluralRules_Breton.class, "br");
        put(PluralRules_Langi.class, "lag");
        put(PluralRules_Tachelhit.class, "shi");
    }

    /**
     * A code listed again would replace its earlier class, since Map.put keeps only the last
     * value.
     */
    private static void put(Class<? extends PluralRules> rules, String... languages) {
        for (String language : languages) {
            RULES_BY_LANGUAGE.put(language, rules);
        }
    }

    public static PluralRules forLocale(Locale locale) {
        // A null locale or an unlisted language yields null, with no fallback to DEFAULT_LOCALE;
        // for example, new Locale("xx") gives null.
        Class<? extends PluralRules> rules = locale == null ? null : RULES_BY_LANGUAGE.get(locale.getLanguage());
        if (rules == null) {
            return null;
        }
        try {
            return rules.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // The checked reflection failures are wrapped in an unchecked IllegalStateException,
            // so callers of forLocale handle no checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
