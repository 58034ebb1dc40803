/*
 * Binds four child views of the inflated profile card header layout to the view's fields;
 * ProfileCardHeaderView reaches inject through ButterKnife.inject after inflating.
 */
package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.avast.android.batterysaver.R;

public class ProfileCardHeaderView$$ViewInjector {

    /**
     * Every lookup is required, so a missing id fails with the quoted description rather than
     * leaving a field null.
     */
    public static void inject(Finder finder, final ProfileCardHeaderView target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.profile_title, "field 'mProfileTitle'");
        target.title = (TextView)view;
        view = finder.findRequiredView(source, R.id.profile_trigger_value, "field 'mProfileTriggerValue'");
        target.triggerValue = (TextView)view;
        view = finder.findRequiredView(source, R.id.profile_active_indicator, "field 'mProfileActiveIndicator'");
        target.activeIndicator = (ImageView)view;
        view = finder.findRequiredView(source, R.id.profile_extra_time, "field 'mProfileExtraTime'");
        target.extraTime = (TextView)view;
    }

    /**
     * Nulls all four references, undoing inject.
     */
    public static void reset(ProfileCardHeaderView target) {
        target.title = null;
        target.triggerValue = null;
        target.activeIndicator = null;
        target.extraTime = null;
    }

}
