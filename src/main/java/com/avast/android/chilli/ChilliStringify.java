/*
 * Serves app strings from serialized language packs in assets rather than from Android resources.
 * The constructor loads the default pack and the best pack for the default locale, merges them by
 * id with localized entries winning, unescapes backslash sequences, strips HTML tags outside a
 * fixed set, and stores the results by resource id. getString parses a pending HTML string once
 * with Html.fromHtml, caches it, and falls back to Context.getText when the default pack is
 * missing or the id is absent. String-array items written as @string/key are replaced during
 * loading through a key-to-id map.
 */
package com.avast.android.chilli;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;

import com.avast.android.badnews.logging.InAppLogger;
import com.avast.android.chilli.plurals.PluralResources;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ChilliStringify implements StringProvider {

    private static final InAppLogger logger = new InAppLogger();

    public ChilliStringify(Context context) {
        super();
        this.context = context;
        // loadStrings is private and called only here, so the tables reflect the default locale at
        // construction time.
        loadStrings(Locale.getDefault());
    }

    /**
     * Lookups go to the cache, then to pending HTML source, then to the native resource; in native
     * mode every call goes straight to Context.getText.
     */
    public CharSequence getString(int resourceId) {
        CharSequence string;
        if (useNativeStrings) {
            string = getNativeString(resourceId);
        } else {
            string = (CharSequence) cachedStrings.get(resourceId);

            if (string == null) {
                String htmlString = null;
                synchronized (this) {
                    htmlString = (String) pendingHtmlStrings.get(resourceId);
                }

                if (htmlString != null) {
                    // Parsing happens once per id: the source leaves the pending table and the
                    // parsed result is cached, so later calls return the cached object.
                    string = Html.fromHtml(htmlString);
                    synchronized (this) {
                        pendingHtmlStrings.remove(resourceId);
                    }
                    cachedStrings.put(resourceId, string);
                }

                if (string == null) {
                    // Ids missing from the merged pack go to native resources, which throw
                    // Resources.NotFoundException if the app has no such id either.
                    log("String not found, fallback to native getString call [%d]", resourceId);
                    return getNativeString(resourceId);
                }
            }

            log("String for id %d: %s", resourceId, string.toString());
        }

        return string;
    }

    private CharSequence getNativeString(int resourceId) {
        return context.getText(resourceId);
    }

    /**
     * Resolves to chilli-strings/strings-default.chilli; if this asset cannot be opened, the class
     * stays in native mode.
     */
    private static final String defaultStringsPath = "chilli-strings/strings-" + "default" + ".chilli";
    private final Context context;

    /**
     * Resource id to CharSequence already parsed by Html.fromHtml.
     */
    private SparseArray cachedStrings;
    /**
     * Resource id to unescaped, tag-filtered HTML source not yet parsed; entries move to
     * cachedStrings on the first getString.
     */
    private SparseArray pendingHtmlStrings;
    private SparseArray stringArrays;
    private SparseArray plurals;
    private PluralResources pluralResources;
    private Map keysToIds;

    // true when the default language pack is not loaded and strings must be get from native values files
    private boolean useNativeStrings;

    /**
     * Resets the four id tables first, so a failed load leaves empty tables instead of earlier
     * data. A missing default pack, or a ClassNotFoundException from any asset, keeps native mode;
     * a missing localized pack means the default pack is merged alone. A malformed unicode escape
     * makes unescapeJava throw IllegalArgumentException, which is not caught here and leaves the
     * constructor.
     */
    private synchronized void loadStrings(Locale selectedLocale) {
        cachedStrings = new SparseArray();
        pendingHtmlStrings = new SparseArray();
        stringArrays = new SparseArray();
        plurals = new SparseArray();

        long startTime = System.currentTimeMillis();

        if (context == null) {
            throw new IllegalStateException("Context has to be passed");
        }

        if (selectedLocale == null) {
            throw new IllegalStateException("Locales has to be set");
        }

        pluralResources = new PluralResources(selectedLocale);

        // Native mode stays on until both the default pack and the key map are read, so any
        // earlier failure routes getString to native resources.
        useNativeStrings = true;

        try {
            StringsHolder localized = null;
            try {
                localized = readLocalizedStrings(selectedLocale);
            } catch (IOException e) {
                logger.debug("Localized strings file not found, will use only the default language pack.");
            }

            try {
                StringsHolder defaultStrings = readDefaultStrings();
                // Never throws IOException: a missing map comes back empty, leaving references
                // unresolved.
                keysToIds = readKeysToIdsMap();

                logger.debug(String.format("Time to load strings from file was %d [ms]", System.currentTimeMillis() - startTime));

                // Cleared before merging because resolveReferences calls getString during the
                // merge, and those calls must read the pack just built rather than native
                // resources.
                useNativeStrings = false;

                // Strings must be merged first, since array references resolve through
                // pendingHtmlStrings, which mergeStrings fills.
                mergeStrings(defaultStrings, localized);
                mergeStringArrays(defaultStrings, localized);
                mergePlurals(defaultStrings, localized);

                logger.debug(String.format("Time to initialize ChilliStringify was %d [ms]", System.currentTimeMillis() - startTime));
            } catch (IOException e) {
                logger.debug("Default language file not found, will use native strings.");
            }

        } catch (ClassNotFoundException e) {
            logger.error("Class not found.", e);
        }
    }

    /**
     * Default entries go in first and localized ones overwrite them by id; e.g. default {1:"Hi",
     * 2:"Bye"} with localized {1:"Ahoj"} gives {1:"Ahoj", 2:"Bye"}, so untranslated ids still show
     * default text.
     */
    private void mergeStrings(StringsHolder defaultHolder, StringsHolder localizedHolder) {
        Map mergedStrings = new HashMap();
        if (defaultHolder.strings != null) {
            mergedStrings.putAll(defaultHolder.strings);
        }
        if (localizedHolder != null && localizedHolder.strings != null) {
            mergedStrings.putAll(localizedHolder.strings);
        }

        pendingHtmlStrings = toSparseArray(unescapeMap(mergedStrings));
    }

    /**
     * A localized array replaces the default array for that id as a whole; items are not merged
     * one by one.
     */
    private void mergeStringArrays(StringsHolder defaultHolder, StringsHolder localizedHolder) {
        Map mergedArrays = new HashMap();
        if (defaultHolder.stringArrays != null) {
            mergedArrays.putAll(defaultHolder.stringArrays);
        }
        if (localizedHolder != null && localizedHolder.stringArrays != null) {
            mergedArrays.putAll(localizedHolder.stringArrays);
        }

        stringArrays = toSparseArray(unescapeStringArrays(mergedArrays));
    }

    /**
     * Same override rule: a localized quantity map replaces the default one whole, so a missing
     * quantity is not filled from the default pack.
     */
    private void mergePlurals(StringsHolder defaultHolder, StringsHolder localizedHolder) {
        Map mergedPlurals = new HashMap();
        if (defaultHolder.plurals != null) {
            mergedPlurals.putAll(defaultHolder.plurals);
        }
        if (localizedHolder != null && localizedHolder.plurals != null) {
            mergedPlurals.putAll(localizedHolder.plurals);
        }
        plurals = toSparseArray(unescapePlurals(mergedPlurals));
    }

    /**
     * Keys must be Integer ids or the cast fails; every value passes through resolveReferences
     * before it is inserted.
     */
    private SparseArray toSparseArray(Map map) {
        final SparseArray sparseArray = new SparseArray(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Integer id = (Integer) entry.getKey();
            Object string = entry.getValue();
            resolveReferences(string);
            sparseArray.put(id, string);
        }
        return sparseArray;
    }

    private void resolveReferences(Object string) {
        if (string instanceof String[]) {
            String[] strings = (String[]) string;
            for (int i = 0; i < strings.length; i++) {
                String s = strings[i];
                if (s.startsWith("@string/")) {
                    s = s.substring("@string/".length());
                    Integer referredId = (Integer) keysToIds.get(s);
                    CharSequence referredString = referredId == null ? null : getString(referredId);
                    if (referredString != null) {
                        strings[i] = referredString.toString();
                    }
                }
            }
        }
    }

    /**
     * Tries the language-country file first, e.g. Locale("cs", "CZ") opens
     * chilli-strings/strings-cs-rCZ.chilli, then strings-cs.chilli; if the second open fails, its
     * IOException reaches the caller.
     */
    private StringsHolder readLocalizedStrings(Locale locale) throws IOException, ClassNotFoundException {
        AssetManager stringsAssets = context.getAssets();

        InputStream is;
        try {
            // try specific localization
            is = stringsAssets.open(getStringsFileName(locale, false), AssetManager.ACCESS_BUFFER);
        } catch (IOException e) {
            // then fall-back to the general one
            is = stringsAssets.open(getStringsFileName(locale, true));
        }
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(is);
            return (StringsHolder) ois.readObject();
        } finally {
            // Closing the ObjectInputStream also closes the asset stream under it; if the
            // ObjectInputStream constructor failed, the raw stream is closed instead, and close
            // errors are swallowed.
            try {
                (ois == null ? is : ois).close();
            } catch (Exception e) {
                log("Couldn't close stream for string file with locale %s", locale.getLanguage());
            }
        }
    }

    private StringsHolder readDefaultStrings() throws IOException, ClassNotFoundException {
        AssetManager stringsAssets = context.getAssets();
        InputStream is = stringsAssets.open(defaultStringsPath);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(is);
            return (StringsHolder) ois.readObject();
        } finally {
            try {
                (ois == null ? is : ois).close();
            } catch (Exception e) {
                log("Couldn't close stream for default string file %s", defaultStringsPath);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map readKeysToIdsMap() throws ClassNotFoundException {
        logger.debug("loading keys to ids map");
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        ObjectInputStream ois = null;
        String assetPath = "chilli-strings/keys-to-ids-map.chilli";
        try {
            inputStream = assets.open(assetPath, AssetManager.ACCESS_BUFFER);
            ois = new ObjectInputStream(inputStream);
            Map result = (Map) ois.readObject();
            log("loading finished, map contains %d items", result.size());
            return result;
        } catch (IOException e) {
            Map empty = new HashMap(0);
            logger.debug("loading finished (no map found)");
            return empty;
        } finally {
            try {
                (ois == null ? inputStream : ois).close();
            } catch (Exception e) {
                log("Couldn't close stream for keys-to-ids-map file %s", assetPath);
            }
        }
    }

    /**
     * ignoreCountry or an empty country gives the language-only path; otherwise language and
     * country are joined with "-r", as in Android resource qualifiers.
     */
    private String getStringsFileName(Locale locale, boolean ignoreCountry) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (ignoreCountry || TextUtils.isEmpty(country)) {
            return buildAssetPath(language);
        } else {
            return buildAssetPath(language.concat("-r").concat(country));
        }
    }

    private String buildAssetPath(String language) {
        return "chilli-strings/strings-".concat(language).concat(".chilli");
    }

    /**
     * Converts backslash escapes: n, t, r, f, b, backslash, single quote and double quote become
     * their characters. A backslash-u followed by four hex digits becomes that char, e.g.
     * backslash-u0041 gives A. Any other escaped char is kept without the backslash, so
     * backslash-q gives q. A unicode escape cut short by the end of input is dropped, and non-hex
     * digits throw IllegalArgumentException. Null returns null.
     */
    private String unescapeJava(String str) {
        if (str == null) {
            return null;
        }
        int sz = str.length();
        StringBuffer unicode = new StringBuffer(4);
        StringBuffer out = new StringBuffer(sz);
        boolean hadSlash = false;
        boolean inUnicode = false;
        for (int i = 0; i < sz; i++) {
            char ch = str.charAt(i);
            if (inUnicode) {
                // if in unicode, then we're reading unicode
                // values in somehow
                unicode.append(ch);
                if (unicode.length() == 4) {
                    // unicode now contains the four hex digits
                    // which represents our unicode character
                    try {
                        int value = Integer.parseInt(unicode.toString(), 16);
                        out.append((char) value);
                        unicode.setLength(0);
                        inUnicode = false;
                        hadSlash = false;
                    } catch (NumberFormatException nfe) {
                        throw new IllegalArgumentException("Unable to parse unicode value: " + unicode, nfe);
                    }
                }
                continue;
            }
            if (hadSlash) {
                hadSlash = false;
                switch (ch) {
                    case '\\':
                        out.append('\\');
                        break;
                    case '\'':
                        out.append('\'');
                        break;
                    case '\"':
                        out.append('"');
                        break;
                    case 'r':
                        out.append('\r');
                        break;
                    case 'f':
                        out.append('\f');
                        break;
                    case 't':
                        out.append('\t');
                        break;
                    case 'n':
                        out.append('\n');
                        break;
                    case 'b':
                        out.append('\b');
                        break;
                    case 'u': {
                        // uh-oh, we're in unicode country....
                        inUnicode = true;
                        break;
                    }
                    default:
                        out.append(ch);
                        break;
                }
                continue;
            } else if (ch == '\\') {
                hadSlash = true;
                continue;
            }
            out.append(ch);
        }
        // A backslash at the very end had nothing to escape, so it is written literally.
        if (hadSlash) {
            out.append('\\');
        }
        return out.toString();
    }

    private Map unescapeMap(Map map) {
        Map result = new HashMap(map.size());
        for (Object o : map.entrySet()) {
            final Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            String value = (String) entry.getValue();
            value = removeUnsupportedTags(unescapeJava(value));
            result.put(key, value);
        }
        return result;
    }

    private Map unescapeStringArrays(Map map) {
        Map result = new HashMap(map.size());
        for (Object o : map.entrySet()) {
            final Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            String[] value = (String[]) entry.getValue();
            value = unescapeArray(value);
            result.put(key, value);
        }
        return result;
    }

    private String[] unescapeArray(String[] array) {
        String[] result = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            String value = array[i];
            value = removeUnsupportedTags(unescapeJava(value));
            result[i] = value;
        }
        return result;
    }

    private Map unescapePlurals(Map map) {
        Map result = new HashMap(map.size());
        for (Object o : map.entrySet()) {
            final Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Map value = (Map) entry.getValue();
            value = unescapePluralMap(value);
            result.put(key, value);
        }
        return result;
    }

    /**
     * Quantity keys are copied unchanged; only the text of each quantity is unescaped and
     * filtered.
     */
    private Map unescapePluralMap(Map map) {
        Map result = new HashMap(map.size());
        for (Object o : map.entrySet()) {
            final Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            String value = (String) entry.getValue();
            value = removeUnsupportedTags(unescapeJava(value));
            result.put(key, value);
        }
        return result;
    }

    /**
     * Tag names kept by removeUnsupportedTags; matching is exact and case-sensitive, so <B> is
     * stripped while <b> is kept.
     */
    private static final Set htmlTags = new HashSet();

    static {
        htmlTags.add("u");
        htmlTags.add("i");
        htmlTags.add("b");
        htmlTags.add("tt");
        htmlTags.add("sup");
        htmlTags.add("sub");
        htmlTags.add("strike");
        htmlTags.add("a");
        htmlTags.add("img");
        htmlTags.add("font");
        htmlTags.add("p");
        htmlTags.add("div");
        htmlTags.add("blockquote");
    }

    /**
     * Matches an opening tag, the shortest text after it, and a closing tag with the same name
     * through backreference 1. Group 1 stops at whitespace, so <a href="x"> yields the name a. Dot
     * excludes line breaks, so a pair spanning a newline is not matched and stays as is.
     */
    private static final Pattern htmlTagPattern = Pattern.compile("<([^\\s]*).*?>(.*?)</\\1>");

    /**
     * Supported pairs are copied whole, and other pairs are replaced by their inner text:
     * "<span>Hi</span> <b>there</b>" becomes "Hi <b>there</b>". Matching is one pass, so tags
     * nested inside a matched pair are not rechecked, and unpaired tags such as <br> stay.
     * quoteReplacement keeps $ and backslash literal.
     */
    private String removeUnsupportedTags(String str) {
        final Matcher matcher = htmlTagPattern.matcher(str);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            String tagName = matcher.group(1);
            if (htmlTags.contains(tagName)) {
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(matcher.group(0)));
            } else {
                matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(matcher.group(2)));
            }
        }
        matcher.appendTail(stringBuffer);
        return stringBuffer.toString();
    }

    // debug logging; does nothing
    private void log(String message, Object... args) {

    }

}
