package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables.StyleableResources;

/**
 * A settings row with a title, an optional subtitle, an optional icon and a SwitchCompat. The
 * switch holds the checked state and the row forwards to it.
 */
public class SwitchRow extends RelativeLayout implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchRow row, boolean checked);
    }

    private String title;
    private String subtitle;
    private Drawable icon;

    private SwitchCompat toggleSwitch;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;

    private OnCheckedChangeListener listener;

    private boolean notifying;
    private boolean ignoreListener;

    public SwitchRow(Context context) {
        this(context, null);
    }

    public SwitchRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchRowStyle);
    }

    public SwitchRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs, defStyle);
        applyDefaults(context);
        inflateLayout(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.SwitchRow,
                defStyle, 0);

        // index 1: title, index 2: subtitle, index 0: icon
        int titleResId = a.getResourceId(1, 0);
        // A string resource reference is resolved through getString; otherwise the raw attribute
        // string is used, which is null when unset.
        if (titleResId != 0) {
            title = context.getString(titleResId);
        } else {
            title = a.getString(1);
        }
        int subtitleResId = a.getResourceId(2, 0);
        if (subtitleResId != 0) {
            subtitle = context.getString(subtitleResId);
        } else {
            subtitle = a.getString(2);
        }
        icon = a.getDrawable(0);

        // The array must not be read after recycling, so all three values are taken first.
        a.recycle();
    }

    private void applyDefaults(Context context) {
        final Resources res = context.getResources();
        setMinimumHeight(res.getDimensionPixelSize(R.dimen.row_height));

        final int horizontalPadding = res.getDimensionPixelSize(R.dimen.row_margin_horizontal);
        final int verticalPadding = res.getDimensionPixelSize(R.dimen.row_margin_vertical);

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        setClickable(true);
        setFocusable(true);
        // Lets the row's background show the pressed and focused states of its children.
        setAddStatesFromChildren(true);
    }

    private void inflateLayout(Context context) {
        setClickable(true);
        setFocusable(true);

        inflate(context, R.layout.view_switch_row, this);

        toggleSwitch = (SwitchCompat) findViewById(R.id.switch_row_switch);

        titleView = (TextView) findViewById(R.id.switch_row_title);
        setTitleText(title);

        subtitleView = (TextView) findViewById(R.id.switch_row_subtitle);
        setSubtitleText(subtitle);

        iconView = (ImageView) findViewById(R.id.switch_row_icon);
        setIcon(icon);

        // The listener is still null here, so the row just adopts the switch's inflated state.
        setCheckedWithoutListener(toggleSwitch.isChecked());
    }

    @Override
    public boolean performClick() {
        // Toggle first so that click listeners run by super.performClick already see the new
        // state.
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        toggleSwitch.setEnabled(enabled);
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        subtitleView.setEnabled(enabled);
    }

    @Override
    public void setChecked(boolean checked) {
        toggleSwitch.setChecked(checked);
        // The listener fires on every call, even when the value does not change. notifying blocks
        // re-entry, so a listener that calls setChecked updates the switch without being called
        // again.
        if (listener != null && !ignoreListener && !notifying) {
            notifying = true;
            listener.onCheckedChanged(this, checked);
            notifying = false;
        }
    }

    /**
     * Updates the switch with the listener suppressed. Used for the initial sync and for restore,
     * so neither is reported as a change.
     */
    public void setCheckedWithoutListener(boolean checked) {
        ignoreListener = true;
        setChecked(checked);
        ignoreListener = false;
    }

    @Override
    public boolean isChecked() {
        return toggleSwitch.isChecked();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setSubtitleText(String text) {
        subtitleView.setText(text);
        // Null or empty text removes the subtitle from the layout.
        if (TextUtils.isEmpty(text)) {
            subtitleView.setVisibility(GONE);
        } else {
            subtitleView.setVisibility(VISIBLE);
        }
    }

    public String getSubtitleText() {
        return subtitleView.getText().toString();
    }

    /**
     * Child views are not frozen under their own ids. The row saves checked, title and subtitle
     * itself, so several rows with the same child ids in one hierarchy do not overwrite each
     * other's state.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.checked = isChecked();
        savedState.title = getTitleText();
        savedState.subtitle = getSubtitleText();
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; any other Parcelable fails the
        // cast.
        SavedState savedState = (SavedState) state;
        setCheckedWithoutListener(savedState.checked);
        setTitleText(savedState.title);
        setSubtitleText(savedState.subtitle);
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    public void setToggleAlpha(float alpha) {
        toggleSwitch.setAlpha(alpha);
    }

    public static class SavedState extends View.BaseSavedState {
        boolean checked;
        String title;
        String subtitle;

        public SavedState(Parcel source) {
            super(source);
            // Read order must match writeToParcel: checked as 1 or 0, then title, then subtitle.
            checked = source.readInt() == 1;
            title = source.readString();
            subtitle = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
            out.writeString(title);
            out.writeString(subtitle);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
