package com.avast.android.batterysaver.app.home.dialog;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

/**
 * Binds the four radio buttons by resource ID. The quoted names appear only in failure messages
 * and do not match the actual field names.
 */
public class BatteryTemperatureLimitFragment$$ViewInjector<T extends com.avast.android.batterysaver.app.home.dialog.BatteryTemperatureLimitFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.castView((View) finder.a(source, 2131689781, "field 'mNeverButton'"), 2131689781, "field 'mNeverButton'");
        target.neverButton = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689782, "field 'm40DegreesButton'"), 2131689782, "field 'm40DegreesButton'");
        target.degrees40Button = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689783, "field 'm45DegreesButton'"), 2131689783, "field 'm45DegreesButton'");
        target.degrees45Button = (RadioButton) view;
        view = finder.castView((View) finder.a(source, 2131689784, "field 'm50DegreesButton'"), 2131689784, "field 'm50DegreesButton'");
        target.degrees50Button = (RadioButton) view;
    }

    /**
     * Clears the references so the fragment does not keep released views.
     */
    @Override public void reset(T target) {
        target.neverButton = null;
        target.degrees40Button = null;
        target.degrees45Button = null;
        target.degrees50Button = null;
    }
}
