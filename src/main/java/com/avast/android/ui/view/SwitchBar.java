package com.avast.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.R;
import com.avast.android.ui.utils.ThemeUtils;

/**
 * A horizontal bar with a title, an optional label and a switch. Its background, title and switch
 * tints follow the enabled and checked state. The `checked` field holds the state, and the inner
 * switch mirrors it.
 */
public class SwitchBar extends LinearLayout implements Checkable {

    private boolean checked;
    private String titleOn;
    private String titleOff;
    private String titleDisabled;

    @BindView(R.id.switch_bar_switch)
    SwitchCompat mSwitch;

    @BindView(R.id.switch_bar_title)
    TextView mTitle;

    @BindView(R.id.switch_bar_label)
    TextView mLabel;

    private CheckedChangeListener checkedListener;

    // Guards against re-entrant listener calls and suppresses them for silent updates.
    private boolean notifying;
    private boolean silentUpdate;

    public interface CheckedChangeListener {

        void onCheckedChanged(SwitchBar switchBar, boolean isChecked);
    }

    public SwitchBar(Context context) {
        this(context, null);
    }

    public SwitchBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.uiSwitchBarStyle);
    }

    /**
     * Inflation must come before readAttributes, because readAttributes calls setEnabled and
     * setChecked, which touch the bound child views.
     */
    public SwitchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
        inflateLayout(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Uses the same order as the three-argument constructor. defStyleRes goes only to the
     * superclass; attributes are still read with 0 as the default style resource.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView(context);
        inflateLayout(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void setupView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setClickable(true);
        setFocusable(true);
        setAddStatesFromChildren(true);
        ViewCompat.setBackground(this, createBackground(context));
    }

    /**
     * StateListDrawable uses the first entry whose state spec matches. The order is therefore
     * disabled, then unchecked, then the empty catch-all, which is reached only when enabled and
     * checked. Both of the first two entries draw the off colour over ui_dark.
     */
    private Drawable createBackground(Context context) {
        final int primaryColorOn = ThemeUtils.resolveColor(context, R.attr.uiSwitchBarBackgroundColorOn, R.color.ui_switch_bar_on_default);
        final int primaryColorOff = ThemeUtils.resolveColor(context, R.attr.uiSwitchBarBackgroundColorOff, R.color.ui_switch_bar_off_default);

        final StateListDrawable states = new StateListDrawable();

        ShapeDrawable backgroundDarker = new ShapeDrawable(new RectShape());
        backgroundDarker.getPaint().setColor(ColorResources.getColor(context, R.color.ui_dark));

        ShapeDrawable backgroundOff = new ShapeDrawable(new RectShape());
        backgroundOff.getPaint().setColor(primaryColorOff);

        states.addState(new int[]{-android.R.attr.state_enabled}, new LayerDrawable(new Drawable[] {backgroundDarker, backgroundOff}));
        states.addState(new int[]{-android.R.attr.state_checked}, new LayerDrawable(new Drawable[] {backgroundDarker, backgroundOff}));

        ShapeDrawable backgroundOn = new ShapeDrawable(new RectShape());
        backgroundOn.getPaint().setColor(primaryColorOn);

        states.addState(new int[0], backgroundOn);

        return states;
    }

    /**
     * Taps on the inner switch go through setChecked. When setChecked pushes the value back into
     * mSwitch, the echoed call finds the value unchanged and stops.
     */
    private void inflateLayout(Context context) {
        inflate(context, R.layout.ui_view_switch_bar, this);
        ButterKnife.bind(this);

        mSwitch.setTrackTintList(createTrackTint(context));
        mSwitch.setThumbTintList(createThumbTint(context));
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(isChecked);
            }
        });
    }

    /**
     * ColorStateList also takes the first match, so disabled wins over checked. The empty set must
     * stay last.
     */
    private ColorStateList createTrackTint(Context context) {
        int[][] states = new int[3][];
        int[] colors = new int[3];

        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = ColorResources.getColor(context, R.color.ui_switch_bar_switch_track_disabled);

        states[1] = new int[]{android.R.attr.state_checked};
        colors[1] = ColorResources.getColor(context, R.color.ui_switch_bar_switch_track_checked);

        states[2] = new int[0];
        colors[2] = ColorResources.getColor(context, R.color.ui_switch_bar_switch_track_enabled);

        return new ColorStateList(states, colors);
    }

    private ColorStateList createThumbTint(Context context) {
        int[][] states = new int[3][];
        int[] colors = new int[3];

        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = ColorResources.getColor(context, R.color.ui_switch_bar_switch_thumb_disabled);

        states[1] = new int[]{android.R.attr.state_checked};
        // Same colour as the bar's "on" background.
        colors[1] = ThemeUtils.resolveColor(context, R.attr.uiSwitchBarBackgroundColorOn, R.color.ui_switch_bar_on_default);

        states[2] = new int[0];
        colors[2] = ColorResources.getColor(context, R.color.ui_switch_bar_switch_thumb_enabled);

        return new ColorStateList(states, colors);
    }

    /**
     * Each text attribute may be a string resource or a literal. A missing or empty literal falls
     * back to the default string. Enabled defaults to true and checked to false.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UI_SwitchBar, defStyleAttr, 0);

        int titleOnLabel = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarTextOn, 0);
        if (titleOnLabel != 0) {
            titleOn = context.getString(titleOnLabel);
        } else {
            String rawTitleOn = a.getString(R.styleable.UI_SwitchBar_uiSwitchBarTextOn);
            titleOn = TextUtils.isEmpty(rawTitleOn) ? context.getString(R.string.switch_bar_state_on) : rawTitleOn;
        }

        int titleOffLabel = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarTextOff, 0);
        if (titleOffLabel != 0) {
            titleOff = context.getString(titleOffLabel);
        } else {
            String rawTitleOff = a.getString(R.styleable.UI_SwitchBar_uiSwitchBarTextOff);
            titleOff = TextUtils.isEmpty(rawTitleOff) ? context.getString(R.string.switch_bar_state_off) : rawTitleOff;
        }

        int titleDisabledLabel = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarTextDisabled, 0);
        if (titleDisabledLabel != 0) {
            titleDisabled = context.getString(titleDisabledLabel);
        } else {
            String rawTitleDisabled = a.getString(R.styleable.UI_SwitchBar_uiSwitchBarTextDisabled);
            titleDisabled = TextUtils.isEmpty(rawTitleDisabled) ? context.getString(R.string.switch_bar_state_disabled) : rawTitleDisabled;
        }

        int enabledResourceID = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarEnabled, 0);
        if (enabledResourceID != 0) {
            setEnabled(context.getResources().getBoolean(enabledResourceID));
        } else {
            setEnabled(a.getBoolean(R.styleable.UI_SwitchBar_uiSwitchBarEnabled, true));
        }

        int checkedResourceID = a.getResourceId(R.styleable.UI_SwitchBar_uiSwitchBarChecked, 0);
        if (checkedResourceID != 0) {
            // Set silently so the listener is not called while the view is being built.
            setCheckedWithoutListener(context.getResources().getBoolean(checkedResourceID));
        } else {
            setCheckedWithoutListener(a.getBoolean(R.styleable.UI_SwitchBar_uiSwitchBarChecked, false));
        }

        updateTitle();
        refreshDrawableState();

        a.recycle();
    }

    /**
     * Toggles before super.performClick so click listeners see the new state.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedListener = listener;
    }

    /**
     * Same as setChecked, except that the CheckedChangeListener is not called.
     */
    public void setCheckedWithoutListener(boolean checked) {
        silentUpdate = true;
        setChecked(checked);
        silentUpdate = false;
    }

    /**
     * The title is refreshed here because a disabled bar shows titleDisabled whatever the checked
     * state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateTitle();
        mSwitch.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mLabel.setEnabled(enabled);
    }

    /**
     * Does nothing when the value is unchanged, so the listener hears only real changes. While the
     * listener runs, `notifying` blocks reports of changes it makes itself; those changes still
     * update the view.
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            mSwitch.setChecked(checked);

            updateTitle();
            refreshDrawableState();

            if (checkedListener != null && !silentUpdate && !notifying) {
                notifying = true;
                checkedListener.onCheckedChanged(this, checked);
                notifying = false;
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Reserves one extra slot and adds state_checked when checked. The background's checked and
     * unchecked entries depend on it.
     */
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] checkedState = new int[] {android.R.attr.state_checked};
        final int[] drawableState = super.onCreateDrawableState(extraSpace + checkedState.length);
        if (checked) {
            mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    public void setTitleOn(String titleOn) {
        this.titleOn = titleOn;
        updateTitle();
    }

    public void setTitleOff(String titleOff) {
        this.titleOff = titleOff;
        updateTitle();
    }

    public void setTitleDisabled(String titleDisabled) {
        this.titleDisabled = titleDisabled;
        updateTitle();
    }

    /**
     * Disabled takes precedence: a disabled bar shows titleDisabled whether checked or not.
     */
    private void updateTitle() {
        if (this.isEnabled()) {
            mTitle.setText(checked ? titleOn : titleOff);
        } else {
            mTitle.setText(titleDisabled);
        }
    }

    /**
     * Null or empty hides the label with GONE, so it takes no space.
     */
    public void setLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(label);
        } else {
            mLabel.setVisibility(View.GONE);
        }
    }

    // Child views are not saved separately; their state is part of this view's SavedState.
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
        final SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.enabled = isEnabled();
        ss.checked = isChecked();
        ss.label = mLabel.getVisibility() == View.VISIBLE ? mLabel.getText().toString() : null;
        return ss;
    }

    /**
     * Assumes the state was produced by onSaveInstanceState here. Unlike construction, checked is
     * restored through setChecked, which notifies the listener if the value differs. A restored
     * empty label hides the label.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setEnabled(ss.enabled);
        setChecked(ss.checked);
        setLabel(ss.label);
    }

    public static class SavedState extends BaseSavedState {

        boolean enabled;
        boolean checked;
        String label;

        /**
         * Fields must be read in the order writeToParcel writes them: enabled, checked, label.
         * Booleans travel as int 1 or 0.
         */
        public SavedState(Parcel in) {
            super(in);
            enabled = in.readInt() == 1;
            checked = in.readInt() == 1;
            label = in.readString();
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(enabled ? 1 : 0);
            dest.writeInt(checked ? 1 : 0);
            dest.writeString(label);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
