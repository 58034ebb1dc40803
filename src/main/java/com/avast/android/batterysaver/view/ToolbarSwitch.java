package com.avast.android.batterysaver.view;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.avast.android.batterysaver.R;

/**
 * Adds an inflated switch layout to a toolbar and forwards its checked changes to one listener.
 */
public class ToolbarSwitch {

    private final AppCompatActivity activity;
    private final Toolbar toolbar;
    private SwitchCompat switchView;
    private final int layoutRes;
    private CheckedListener listener;

    public interface CheckedListener {
        void onCheckedChange(boolean checked);
    }

    public ToolbarSwitch(AppCompatActivity activity, int layoutRes, Toolbar toolbar) {
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.toolbar = toolbar;
    }


    public void attach(boolean checked, CheckedListener checkedListener) {
        // Without a toolbar nothing is inflated, and setChecked stays a no-op.
        if (toolbar != null) {
            // Inflated without a parent, so its layout params only exist after addView; they must
            // be read after that call.
            View customNav = activity.getLayoutInflater().inflate(layoutRes, null);
            toolbar.addView(customNav);

            // Align the switch to the end and add horizontal margins
            Toolbar.LayoutParams params = (Toolbar.LayoutParams) customNav.getLayoutParams();
            params.gravity = Gravity.END;

            int horizontalMargin = activity.getResources()
                    .getDimensionPixelSize(R.dimen.margin_horizontal);
            params.setMargins(horizontalMargin, params.topMargin, horizontalMargin, params.bottomMargin);

            switchView = (SwitchCompat) customNav.findViewById(R.id.action_bar_switch);
            // Touches are dropped while another window covers this one.
            switchView.setFilterTouchesWhenObscured(true);
            // The initial state is set before the listener is attached, so it triggers no
            // callback.
            switchView.setChecked(checked);

            // Kept in a field so the anonymous listener reads it at call time; while it is null,
            // changes are ignored.
            listener = checkedListener;
            switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onCheckedChange(isChecked);
                    }
                }
            });
        }
    }

    public void setChecked(boolean checked) {
        if (toolbar != null && switchView != null) {
            switchView.setChecked(checked);
        }
    }
}
