package com.avast.android.feed.cards.variables;

import android.graphics.drawable.Drawable;

/**
 * Used when the application gives no provider: every variable is empty, so cards that use one are
 * not shown.
 */
public class NullCardVariablesProvider implements CardVariablesProvider {

    @Override
    public void prepareVariables(String[] variables) {
    }

    @Override
    public boolean isValueEmpty(String variable) {
        return true;
    }

    @Override
    public String getStringValue(String variable) {
        return null;
    }

    @Override
    public Drawable getCreative(String variable) {
        return null;
    }
}
