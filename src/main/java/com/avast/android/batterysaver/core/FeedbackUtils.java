package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.variables.CardVariablesProvider;
import com.avast.android.feed.cards.variables.OnCollectCardVariableListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit.RestAdapter;

/**
 * Stateless helpers for the feedback code; every method is static.
 */
public class FeedbackUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps 1 to HEADERS and 2 to FULL. Any other value, including negative or out-of-range ones,
     * turns logging off.
     */
    public static RestAdapter.LogLevel toLogLevel(int value) {
        switch (value) {
            case 1: return RestAdapter.LogLevel.HEADERS;
            case 2: return RestAdapter.LogLevel.FULL;
            case 0:
            default: return RestAdapter.LogLevel.NONE;
        }
    }

    /**
     * Resolve variables in format ${variable} from given string
     * backslash can be used to escape $ and }
     */
    public static boolean collectCardVariables(String str, Card card, OnCollectCardVariableListener onCollectCardVariableListener) {
        // Reports each non-empty name once per occurrence, so a name used twice is passed to the
        // listener twice. An escaped character is dropped and never starts or ends a variable.
        // Returns true only if at least one name was reported.
        int len, i;

        boolean variableFound = false;
        boolean retSlash = false, retDollar = false, retBrace = false;
        StringBuilder builder = new StringBuilder();

        for (i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);

            if (retSlash) {
                retSlash = false;
                continue;
            }

            if (c == '\\') {
                retSlash = true;
                continue;
            }

            if (c == '$') {
                retDollar = true;
                continue;
            }

            if (retDollar && c == '{') {
                retBrace = true;
                continue;
            }

            if (retDollar && retBrace) {
                if (c != '}') {
                    builder.append(c);
                    continue;
                }

                // "${}" has an empty name, so it is not reported and does not count as found.
                if (builder.length() > 0) {
                    onCollectCardVariableListener.collect(card, builder.toString());
                    builder = new StringBuilder();
                    variableFound = true;
                }

                retDollar = false;
                retBrace = false;
            }
        }

        return variableFound;
    }

    /**
     * Resolve variables in format ${variable} from given string
     * backslash can be used to escape $ and }
     */
    public static String resolveVariables(String str, CardVariablesProvider cardVariablesProvider) {
        // Example: "Hi ${name}!" with name = "Bob" gives "Hi Bob!". An escaped character is copied
        // as-is. An unescaped '$' is never copied, and an unclosed "${abc" adds nothing to the
        // output.
        int len, i;

        boolean retSlash = false, retDollar = false, retBrace = false;
        StringBuilder builder = new StringBuilder(), variable = new StringBuilder();

        for (i = 0, len = str.length(); i < len; i++) {
            char c = str.charAt(i);

            if (retSlash) {
                retSlash = false;
                builder.append(c);
                continue;
            }

            if (c == '\\') {
                retSlash = true;
                continue;
            }

            if (c == '$') {
                retDollar = true;
                continue;
            }

            if (retDollar && c == '{') {
                retBrace = true;
                continue;
            }

            if (retDollar && retBrace) {
                if (c != '}') {
                    variable.append(c);
                    continue;
                }

                String varString = variable.toString();

                // A single empty variable discards the whole result, even if other variables
                // resolved.
                if (cardVariablesProvider.isValueEmpty(varString)) {
                    return null; // immediately quit and return null
                } else {
                    builder.append(cardVariablesProvider.getStringValue(varString));
                }

                variable = new StringBuilder();
                retDollar = false;
                retBrace = false;
                continue;
            }

            builder.append(c);
        }

        return builder.toString();
    }

    /**
     * Extract variable name from ${variableName} variable format String
     */
    public static String extractVariable(String variableName) {
        // Example: "${title}" gives "title" and "${}" gives "". Text without the exact "${" prefix
        // and "}" suffix gives null.
        boolean hasPrefix = variableName.startsWith("${");
        boolean hasSuffix = variableName.endsWith("}");

        if (hasPrefix && hasSuffix) {
            return variableName.substring(2, variableName.length() - 1); // strip ${ }
        }

        return null;
    }

    /**
     * Same as extractVariable, but for the "!{name}" form. For example, "!{title}" gives "title".
     */
    public static String extractNegatedVariable(String variableName) {
        boolean hasPrefix = variableName.startsWith("!{");
        boolean hasSuffix = variableName.endsWith("}");

        if (hasPrefix && hasSuffix) {
            return variableName.substring(2, variableName.length() - 1); // strip !{ }
        }

        return null;
    }

    /**
     * Any value other than 1 or 2, including 0, is reported as "none".
     */
    public static String storageTypeName(int value) {
        switch (value) {
            case 1: return "memory";
            case 2: return "filesystem";
            default: return "none";
        }
    }

    /**
     * Densities not listed, including values between the named buckets, also fall back to
     * "xxxhdpi".
     */
    public static String densityName(Context context) {
        switch (context.getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return "ldpi";
            case DisplayMetrics.DENSITY_MEDIUM:
                return "mdpi";
            case DisplayMetrics.DENSITY_TV:
                return "tvdpi";
            case DisplayMetrics.DENSITY_HIGH:
                return "hdpi";
            case DisplayMetrics.DENSITY_XHIGH:
                return "xhdpi";
            case DisplayMetrics.DENSITY_XXHIGH:
                return "xxhdpi";
            case DisplayMetrics.DENSITY_XXXHIGH:
                return "xxxhdpi";
            default:
                return "xxxhdpi";
        }
    }

    /**
     * Null or empty input gives null. A single element is returned unchanged, even if it is null.
     * For example, {"a","b","c"} gives "a;b;c".
     */
    public static String joinWithSemicolon(String[] array) {
        String result = null;

        if (array == null || array.length == 0) {
            // keep null
        } else if (array.length == 1) {
            result = array[0];
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length; i++) {
                if (i > 0) {
                    sb.append(';');
                }
                sb.append(array[i]);
            }
            result = sb.toString();
        }

        return result;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Tries to read value from manifest meta data
     *
     * @return null if metadata is not set
     */
    public static String readMetaData(Context context, String key) throws IllegalArgumentException {
        // Returns null for an empty key, a missing package, absent metadata, or a value stored
        // under a non-String type.
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                value = ai != null && ai.metaData != null ? ai.metaData.getString(key) : null;
            } catch (PackageManager.NameNotFoundException e) {
                // if application name not found, we won't get metadata
            }
        }
        return value;
    }

    /**
     * Changes the given list in place and returns the same instance. The list's iterator must
     * support remove().
     */
    public static List<?> removeNulls(List<?> originalList) {
        Iterator<?> iterator = originalList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == null) {
                iterator.remove();
            }
        }
        return originalList;
    }

    /**
     * Each run of CR/LF pairs, or of single CRs or LFs, becomes one space, together with a single
     * space right before it. For example, "a \r\n\r\nb" gives "a b".
     */
    public static String normalizeNewlines(String text) {
        return text.replaceAll(
                "(( \\r\\n)+|( \\n\\r)+|(\\r\\n)+|(\\n\\r)+|(\\r)+|(\\n)+|( \\n)+|( \\r)+)", " "
        );
    }

    /**
     * Removes whitespaces and quotes (") from the beginning and the end of the string.
     */
    public static String trimQuotes(String string) {
        // Characters <= ' ' count as whitespace. For example, "  \"x y\" " gives "x y". A string
        // made only of quotes and spaces gives "". The same instance is returned when nothing is
        // trimmed.
        if (!TextUtils.isEmpty(string)) {
            int len = string.length();
            int st = 0;

            while ((st < len) && (string.charAt(st) <= ' ' || string.charAt(st) == '"')) {
                st++;
            }

            while ((st < len) && (string.charAt(len - 1) <= ' ' || string.charAt(len - 1) == '"')) {
                len--;
            }

            return ((st > 0) || (len < string.length())) ? string.substring(st, len) : string;
        }
        return string;
    }

    /**
     * Returns the third ':' segment if there is one, otherwise the second, otherwise the whole
     * string. For example, "a:b:c:d" gives "c", "a:b" gives "b" and "a" gives "a".
     */
    public static String lastSegment(String m) {
        if (!TextUtils.isEmpty(m)) {
            String[] parts = m.split(":");
            return parts.length > 2
                    ? parts[2]
                    : parts.length > 1
                        ? parts[1] : parts[0];
        }
        return m;
    }

    /**
     * On the main thread the callback runs inline before this returns. Elsewhere it is queued and
     * runs later.
     */
    public static void runOnMainThread(Runnable callback) {
        if (isMainThread()) {
            callback.run();
        } else {
            synchronized (mainHandler) {
                mainHandler.post(callback);
            }
        }
    }

    public static int compare(long a, long b) {
        // Long.compare is only used from KitKat on; older releases use the manual comparison
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Long.compare(a, b);
        } else {
            return a < b ? -1 : (a == b ? 0 : 1);
        }
    }

    /**
     * Skips null items. The returned list is always new and mutable, and it is empty when every
     * item is null.
     */
    public static <T> List nonNullListOf(T... items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Unknown codes keep their number in the text so they can be told apart in logs.
     */
    public static String errorCodeName(int errorCode) {
        switch (errorCode) {
            case 0: return "internal_error";
            case 1: return "invalid_request";
            case 2: return "network_error";
            case 3: return "no_fill";
            default: return "unknown_error code: " + errorCode;
        }
    }
}
