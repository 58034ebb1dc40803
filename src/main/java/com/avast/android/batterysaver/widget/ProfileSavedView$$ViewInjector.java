/*
 * Binds the icon and text child views of ProfileSavedView to its fields through ButterKnife; reset
 * clears both.
 */
package com.avast.android.batterysaver.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.avast.android.batterysaver.R;

public class ProfileSavedView$$ViewInjector {

    /**
     * Both lookups are required, so a missing id fails with the quoted description.
     */
    public static void inject(Finder finder, final ProfileSavedView target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_saved, "field 'mIcon'");
        target.icon = (ImageView)view;
		view = finder.findRequiredView(source, R.id.text_saved, "field 'mText'");
        target.text = (TextView)view;
    }

    public static void reset(ProfileSavedView target) {
        target.icon = null;
        target.text = null;
    }

}
