package com.avast.android.batterysaver.app.home.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

/**
 * Binds the five radio buttons by resource ID. The quoted names appear only in failure messages
 * and differ from the field names. Each view is cast to RadioButton, so another widget type at
 * these IDs fails here.
 */
public class DrainingAppsLimitFragment$$ViewInjector<T extends com.avast.android.batterysaver.app.home.dialog.DrainingAppsLimitFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.a(source, 2131689786, "field 'mNeverButton'"), 2131689786, "field 'mNeverButton'");
        target.neverButton = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689787, "field 'm3PercentButton'"), 2131689787, "field 'm3PercentButton'");
        target.percent3Button = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689788, "field 'm5PercentButton'"), 2131689788, "field 'm5PercentButton'");
        target.percent5Button = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689789, "field 'm10PercentButton'"), 2131689789, "field 'm10PercentButton'");
        target.percent10Button = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689790, "field 'm20PercentButton'"), 2131689790, "field 'm20PercentButton'");
        target.percent20Button = (RadioButton) view;
    }

    /**
     * Clears the references so the fragment does not keep released views.
     */
    @Override public void reset(T target) {
        target.neverButton = null;
        target.percent3Button = null;
        target.percent5Button = null;
        target.percent10Button = null;
        target.percent20Button = null;
    }
}
