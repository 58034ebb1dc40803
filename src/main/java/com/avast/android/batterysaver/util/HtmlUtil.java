package com.avast.android.batterysaver.util;

import android.content.res.Resources;
import android.text.Html;
import android.text.Spanned;

public class HtmlUtil {

    /**
     * This is a wrapper for {@link Html#fromHtml(String)}, allowing us to format the text with string resource placeholders.
     *
     * @param resources Resources object.
     * @param id        String resource ID.
     * @param formatArgs Format arguments for the string resource.
     * @return Spanned text representing HTML markup.
     */
    public static Spanned getHtmlString(Resources resources, int id, Object... formatArgs) {
        // Arguments are substituted before parsing and are not escaped, so HTML inside them, such
        // as the links from PrivacyPolicyUtil, becomes markup.
        return Html.fromHtml(resources.getString(id, formatArgs));
    }
}
