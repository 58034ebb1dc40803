package com.avast.android.batterysaver.widget;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.avast.android.batterysaver.R;

/**
 * Tab with a title, an optional value, and separate colors and backgrounds for the active and
 * inactive states.
 */
public class DashboardDialogTabView extends LinearLayout {

    @BindView(R.id.dashboard_dialog_tab_title)
    TextView mTitle;
    @BindView(R.id.dashboard_dialog_tab_value)
    TextView mValue;

    private int activeBackgroundRes;
    private int inactiveBackgroundRes;
    private int activeTextColor;
    private int inactiveTextColor;

    private String title;
    private String value;
    private boolean centerIfNoValue;

    private boolean active;

    public void setTitleText(String title) {
        this.title = title;

        mTitle.setText(this.title);
    }

    public void setValueText(String value) {
        this.value = value;

        // Null hides the value; an empty string still shows it.
        if (this.value == null) {
            mValue.setVisibility(GONE);
        } else {
            mValue.setVisibility(VISIBLE);
            mValue.setText(value);
        }

        // Centering depends on whether a value exists, so it is applied again after every value
        // change.
        setCenterIfNoValue(centerIfNoValue);
    }

    public void setCenterIfNoValue(boolean centerIfNoValue) {
        this.centerIfNoValue = centerIfNoValue;

        if (centerIfNoValue && value == null) {
            // The title is centered only when requested and no value is shown.
            mTitle.setGravity(Gravity.CENTER);
        } else {
            mTitle.setGravity(Gravity.START);
        }
    }

    public void setActive(boolean active) {
        this.active = active;

        if (this.active) {
            // A background resource of 0 removes the background.
            setBackgroundResource(activeBackgroundRes);

            mTitle.setTextColor(activeTextColor);
            mValue.setTextColor(activeTextColor);
        } else {
            setBackgroundResource(inactiveBackgroundRes);

            mTitle.setTextColor(inactiveTextColor);
            mValue.setTextColor(inactiveTextColor);
        }
    }

    protected DashboardDialogTabView() {
        super(null);
    }

}
