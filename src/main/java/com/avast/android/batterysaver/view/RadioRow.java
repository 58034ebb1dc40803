package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables.StyleableResources;

/**
 * A generic row including radio button, icon with arbitrary drawable, title and subtitle.
 */
public class RadioRow extends RelativeLayout implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioRow radioRow, boolean checked);
    }

    private RadioButton radioButton;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView iconView;

    private String titleText;
    private String subtitleText;
    private int iconResId;

    /**
     * Listener registered for radio checked state changes.
     */
    private OnCheckedChangeListener checkedChangeListener;

    /**
     * whether the listener is currently being notified about a change. This is for preventing
     * reentrant notifications, eg. by calling {@link #toggle()} in listener called when
     * checked state changes.
     */
    private boolean dispatchingChange;

    /**
     * If listener should not be notified about changes, useful when restoring instance state and
     * similar.
     */
    private boolean suppressListener;

    public RadioRow(Context context) {
        this(context, null);
    }

    public RadioRow(Context context, AttributeSet attrs) {
        // Default style attribute, so a theme can style every row through radioRowStyle.
        this(context, attrs, R.attr.radioRowStyle);
    }

    /**
     * Order matters: attributes are read first, then padding is set, then inflation pushes the
     * read texts and icon into the child views.
     */
    public RadioRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
        applyLayoutDimensions(context);
        inflateLayout(context);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray styleables = context.obtainStyledAttributes(attrs,
                StyleableResources.RadioRow, defStyle, 0);
        // A string resource reference takes priority; otherwise the raw string is used, which is
        // null when the attribute is absent.
        int titleTextRes = styleables
                .getResourceId(1, 0);
        if (titleTextRes != 0) {
            titleText = context.getString(titleTextRes);
        } else {
            titleText = styleables
                    .getString(1);
        }
        int subtitleTextRes = styleables
                .getResourceId(2, 0);
        if (subtitleTextRes != 0) {
            subtitleText = context.getString(subtitleTextRes);
        } else {
            subtitleText = styleables
                    .getString(2);
        }
        iconResId = styleables
                .getResourceId(0, 0);
        styleables.recycle();
    }

    private void applyLayoutDimensions(Context context) {
        Resources res = context.getResources();
        int minHeight = res.getDimensionPixelSize(R.dimen.row_height);
        setMinimumHeight(minHeight);

        int marginHorizontal = res.getDimensionPixelSize(R.dimen.row_margin_horizontal);
        int marginVertical = res.getDimensionPixelSize(R.dimen.row_margin_vertical);

        // Row margins are applied as the row's own padding on all sides.
        setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
        setClickable(true);
        setFocusable(true);
        // Pressed and focused states of children are shown on the row itself.
        setAddStatesFromChildren(true);
    }

    /**
     * Inflate the row view layout.
     *
     * @param context Context to inflate in.
     */
    private void inflateLayout(Context context) {
        setClickable(true);
        setFocusable(true);

        inflate(context, R.layout.view_radio_row, this);

        radioButton = (RadioButton) findViewById(R.id.radio_row_radio);
        titleView = (TextView) findViewById(R.id.radio_row_title);
        setTitleText(titleText);
        subtitleView = (TextView) findViewById(R.id.radio_row_subtitle);
        setSubtitleText(subtitleText);
        iconView = (ImageView) findViewById(R.id.radio_row_icon);
        setIcon(iconResId);
        // Syncs with the radio's state from the layout without notifying anyone.
        setCheckedWithoutListener(radioButton.isChecked());
    }

    @Override
    public boolean performClick() {
        // Toggle before super so the click listener already sees the new checked state.
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Child views mirror the row's enabled state.
        radioButton.setEnabled(enabled);
        iconView.setEnabled(enabled);
        titleView.setEnabled(enabled);
        subtitleView.setEnabled(enabled);
    }

    /**
     * Sets the checked state the radio button inside the radio row. The listener registered
     * by {@link #setOnCheckedChangeListener(OnCheckedChangeListener)} is notified unless the
     * instance is currently being notified about previous checked state change or
     * {@link #setCheckedWithoutListener(boolean)} was previously called and checked state
     * changes are suppressed.
     *
     * @param checked If radio row should be checked.
     * @see Checkable#setChecked(boolean)
     */
    @Override
    public void setChecked(boolean checked) {
        // The radio is always updated, and the listener is notified on every call, even if the
        // state is unchanged.
        radioButton.setChecked(checked);

        if (checkedChangeListener != null
            && !suppressListener
            && !dispatchingChange) {
            // Blocks re-entry: a setChecked call from inside the listener changes the radio but
            // doesn't notify again.
            dispatchingChange = true;
            checkedChangeListener.onCheckedChanged(this, checked);
            dispatchingChange = false;
        }
    }

    /**
     * Sets the checked without notifying the listener registered through
     * {@link #setOnCheckedChangeListener(OnCheckedChangeListener)}.
     *
     * @param checked If radio should be checked.
     */
    public void setCheckedWithoutListener(boolean checked) {
        // suppressListener is set only for the duration of this call.
        suppressListener = true;
        setChecked(checked);
        suppressListener = false;
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /**
     * Set the icon displayed in respective {@link android.widget.ImageView} in the radio row.
     *
     * @param drawable Drawable to display. If no icon (none) should be now displayed, null value
     *                 should be passed.
     */
    public void setIcon(Drawable drawable) {
        if (drawable != null) {
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(View.VISIBLE);
        } else {
            // A null drawable hides the image view.
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Set the icon displayed in respective {@link android.widget.ImageView} in the radio row.
     * If none (0) icon should be displayed, respective ImageView is hidden.
     *
     * @param drawable Drawable resource to display. If no icon (none) should be now displayed,
     *                 0 value should be passed.
     */
    public void setIcon(int drawable) {
        if (drawable != 0) {
            iconView.setImageResource(drawable);
            iconView.setVisibility(View.VISIBLE);
        } else {
            // Resource id 0 hides the image view.
            iconView.setVisibility(View.GONE);
        }
    }

    /**
     * Return currently set icon.
     *
     * @return Currently set icon drawable.
     */
    public Drawable getIcon() {
        return iconView.getDrawable();
    }

    /**
     * Set main text of the row ("title").
     *
     * @param text Text.
     */
    public void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * Returns main text of the row ("title").
     *
     * @return Text.
     */
    public String getTitleText() {
        // Text set to null comes back as an empty string.
        return titleView.getText().toString();
    }

    /**
     * Sets subtitle of the row.
     *
     * @param subtitle Subtitle text.
     */
    public void setSubtitleText(String subtitle) {
        subtitleView.setText(subtitle);
    }

    /**
     * Returns the subtitle currently set.
     *
     * @return Subtitle.
     */
    public String getSubtitleText() {
        return subtitleView.getText().toString();
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view's own state is saved, not the children's; the radio state travels in
        // SavedState.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checked = isChecked();
        ss.titleText = getTitleText();
        ss.subtitleText = getSubtitleText();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        // Restored without notifying the listener.
        setCheckedWithoutListener(ss.checked);
        setTitleText(ss.titleText);
        setSubtitleText(ss.subtitleText);
        super.onRestoreInstanceState(ss.getSuperState());
    }

    /**
     * Keeps needed information from SavedState to be restored after orientation or manually
     * called similar events.
     */
    public static class SavedState extends BaseSavedState {
        boolean checked;
        String subtitleText;
        String titleText;

        public SavedState(Parcel in) {
            super(in);
            // Read order must match writeToParcel: checked flag, title, subtitle.
            checked = in.readInt() == 1;
            titleText = in.readString();
            subtitleText = in.readString();
        }

        public SavedState(Parcelable state) {
            super(state);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The boolean is stored as an int, 1 or 0.
            out.writeInt(checked ? 1 : 0);
            out.writeString(titleText);
            out.writeString(subtitleText);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
