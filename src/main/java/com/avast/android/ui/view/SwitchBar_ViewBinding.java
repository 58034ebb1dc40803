package com.avast.android.ui.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.avast.android.batterysaver.core.R;
import com.avast.android.batterysaver.core.ViewFinder;

/**
 * Binds SwitchBar's three child views by id. unbind clears them and drops the target; a second
 * call throws IllegalStateException.
 */
public class SwitchBar_ViewBinding implements Unbinder {

    private SwitchBar target;

    public SwitchBar_ViewBinding(SwitchBar target, View source) {
        this.target = target;

        target.mTitle = ViewFinder.find(source, R.id.switch_bar_title,
                "field 'mTitle'", TextView.class);
        target.mLabel = ViewFinder.find(source, R.id.switch_bar_label,
                "field 'mLabel'", TextView.class);
        target.mSwitch = ViewFinder.find(source, R.id.switch_bar_switch,
                "field 'mSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SwitchBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mLabel = null;
        target.mSwitch = null;
    }
}
