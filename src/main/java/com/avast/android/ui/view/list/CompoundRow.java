package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.ui.view.list.internal.ProBadgeTextView;

/**
 * Checkable list row with an optional icon, a title, a subtitle, a label and a {@link CompoundButton} supplied by
 * the subclass.
 * <p>
 * Its default style attribute is <code>uiListRowStyle</code>.
 */
public abstract class CompoundRow extends FrameLayout implements Checkable {

    //-------------------------------------------------------- fields & constants

    private final int largeIconSize;
    /**
     * Both sizes are read before the layout is inflated. onMeasure compares the icon's measured
     * height with largeIconSize and then raises the row's minimum height to this value.
     */
    private final int minHeightForLargeIcon;
    /**
     * Reused for every content description rebuild and cleared at the start of each one.
     */
    private final StringBuilder contentDescriptionBuilder = new StringBuilder();

    /**
     * Created by the subclass in createCompoundButton. isChecked reports the row's own field, and
     * setChecked pushes every change to this button.
     */
    protected CompoundButton compoundButton;

    @BindView(ResourceIds.ViewIds.compound_row_compound_button_container)
    ViewGroup mCompoundButtonContainer;

    @BindView(ResourceIds.ViewIds.compound_row_focused_overlay)
    View mFocusedOverlay;

    @BindView(ResourceIds.ViewIds.compound_row_icon)
    ImageView mIcon;

    @BindView(ResourceIds.ViewIds.compound_row_icon_container)
    ViewGroup mIconContainer;

    @BindView(ResourceIds.ViewIds.compound_row_label)
    TextView mLabel;

    @BindView(ResourceIds.ViewIds.compound_row_separator)
    View mSeparator;

    @BindView(ResourceIds.ViewIds.compound_row_subtitle)
    TextView mSubtitle;

    @BindView(ResourceIds.ViewIds.compound_row_title)
    ProBadgeTextView mTitle;

    /**
     * The checked state that isChecked reports; the compound button is updated from it in
     * setChecked.
     */
    private boolean checked;
    /**
     * True only while setCheckedWithoutListener runs. It silences checkedChangeListener but not
     * checkedChangeWidgetListener.
     */
    private boolean suppressListener;
    /**
     * True while listeners are being called. A setChecked made from inside a listener then changes
     * the state without calling the listeners again.
     */
    private boolean dispatchingChange;
    private CompoundRow.OnCheckedChangeListener checkedChangeListener;
    private CompoundRow.OnCheckedChangeListener checkedChangeWidgetListener;
    /**
     * Kept here rather than passed to View, so that performClick can choose between calling it and
     * toggling.
     */
    private View.OnClickListener clickListener;

    //------------------------------------------------------------------- methods

    public CompoundRow(Context context) {
        this(context, null);
    }

    public CompoundRow(Context context, AttributeSet attrs) {
        this(context, attrs, ResourceIds.AttrIds.uiListRowStyle);
    }

    /**
     * Order matters. The dimensions are read first, then initViews inflates and binds the
     * children, and only after that can readAttributes push values into them.
     */
    public CompoundRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        largeIconSize = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_large_icon_size);
        minHeightForLargeIcon = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_min_height_large_icon);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CompoundRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        largeIconSize = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_large_icon_size);
        minHeightForLargeIcon = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_min_height_large_icon);
        initViews(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout and sets up basic views.
     */
    private void initViews(Context context) {
        // getLayoutResId and createCompoundButton run from the constructor, before a subclass's
        // own field initializers. Overrides must not depend on subclass fields.
        inflate(context, getLayoutResId(), this);
        // Binding must follow inflation because the fields are looked up among the inflated
        // children. A missing required child makes this throw.
        ButterKnife.bind(this);
        setupFocusOverlay(context);
        setupCompoundButton(context);
        // The title is single-line by default. CompoundRowMultiLine sets its own limit after this
        // constructor returns.
        mTitle.setTitleMaxLines(1);
    }

    private void setupFocusOverlay(Context context) {
        // initialize focus background from accent color
        final TypedValue typedValue = new TypedValue();
        // When the theme has no colorAccent, the overlay keeps whatever background the layout gave
        // it.
        if (context.getTheme().resolveAttribute(ResourceIds.AttrIds.colorAccent, typedValue, true)) {
            final ShapeDrawable bgFlash = new ShapeDrawable(new RectShape());
            // Stroke only, so the focus outline frames the row without covering its content.
            bgFlash.getPaint().setStyle(Paint.Style.STROKE);
            bgFlash.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_focus_stroke_width));
            bgFlash.getPaint().setColor(typedValue.data);
            ViewCompat.setBackground(mFocusedOverlay, bgFlash);
        }
    }

    /**
     * Initializes {@link CompoundButton} and adds it to the container. The type of {@link CompoundButton} is defined
     * in {@link #createCompoundButton(Context)}.
     */
    private void setupCompoundButton(Context context) {
        compoundButton = createCompoundButton(context);
        compoundButton.setId(ResourceIds.ViewIds.compound_row_compound_button);
        View.OnClickListener buttonListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on a disabled row leave the checked state unchanged.
                if (isEnabled()) {
                    toggle();
                }
            }
        };
        compoundButton.setOnClickListener(buttonListener);
        // The container gets the same listener, so a tap beside the button toggles too, even while
        // the button itself is not clickable.
        mCompoundButtonContainer.setOnClickListener(buttonListener);
        // The button starts inactive, so touches on it fall to the container. It becomes clickable
        // and focusable only once a row click listener is set.
        setCompoundButtonActive(false);
        mCompoundButtonContainer.addView(compoundButton, createCompoundButtonLayoutParams(context));
    }

    /**
     * Creates a {@link CompoundButton} which will be placed to the row.
     *
     * @return {@link CompoundButton}
     */
    protected abstract CompoundButton createCompoundButton(Context context);

    /**
     * Creates layout params for {@link CompoundButton} which will be placed to the row.
     *
     * @return {@link LayoutParams}
     */
    protected LayoutParams createCompoundButtonLayoutParams(Context context) {
        int margin = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.grid_3);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.setMargins(margin, 0, margin, 0);
        // Start and end margins exist from API 17 and follow layout direction. setMargins alone
        // covers older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(margin);
            lp.setMarginEnd(margin);
        }
        return lp;
    }

    private void setCompoundButtonActive(boolean active) {
        compoundButton.setClickable(active);
        compoundButton.setFocusable(active);
    }

    /**
     * @return Layout Resourec Id that row should use. Might be overriden in implementations for different layouts.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return ResourceIds.LayoutIds.ui_view_compound_row;
    }

    /**
     * Reads attributes from xml and styles.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each attribute is first read as a resource id. Only when that gives 0 is the literal
        // value used.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_List_CompoundRow, defStyleAttr, 0);

        int checkedId = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowChecked, 0);
        if (checkedId != 0) {
            setCheckedWithoutListener(context.getResources().getBoolean(checkedId));
        } else {
            setCheckedWithoutListener(ta.getBoolean(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowChecked, false));
        }

        int titleResId = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowTitle, 0);
        if (titleResId != 0) {
            setTitle(context.getString(titleResId));
        } else {
            // A missing title attribute gives null here, which still rebuilds the content
            // description.
            setTitle(ta.getString(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowTitle));
        }

        int subtitleResId = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSubtitle, 0);
        if (subtitleResId != 0) {
            setSubtitle(context.getString(subtitleResId));
        } else {
            setSubtitle(ta.getString(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSubtitle));
        }

        int labelResId = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowLabel, 0);
        if (labelResId != 0) {
            setLabel(context.getString(labelResId));
        } else {
            setLabel(ta.getString(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowLabel));
        }

        int iconResId = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowIcon, 0);
        if (iconResId != 0) {
            setIconResource(iconResId);
        } else {
            // With no icon attribute, both the icon and its container are hidden so they take no
            // space.
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }

        int separatorVisible = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSeparatorVisible, 0);
        if (separatorVisible != 0) {
            setSeparatorVisible(context.getResources().getBoolean(separatorVisible));
        } else {
            // The separator is shown unless the style or XML says otherwise.
            setSeparatorVisible(ta.getBoolean(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSeparatorVisible, true));
        }

        int separatorHeight = ta.getResourceId(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSeparatorHeight, 0);
        if (separatorHeight != 0) {
            setSeparatorHeightInPixels(context.getResources().getDimensionPixelSize(separatorHeight));
        } else {
            // Falls back to the ui_list_row_separator_height dimension when no height is given.
            setSeparatorHeightInPixels(ta.getDimensionPixelSize(ResourceIds.StyleableIds.UI_List_CompoundRow_uiListRowSeparatorHeight,
                    context.getResources().getDimensionPixelSize(
                            ResourceIds.DimenIds.ui_list_row_separator_height)));
        }

        // Recycled after the last read; the TypedArray must not be used past this point.
        ta.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIcon.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        compoundButton.setEnabled(enabled);
        // Subtitle and label are optional in the layout and may be null. Icon, title and the
        // button are required bindings.
        if (mSubtitle != null) {
            mSubtitle.setEnabled(enabled);
        }
        if (mLabel != null) {
            mLabel.setEnabled(enabled);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing: neither the button nor any listener is
        // touched.
        if (this.checked != checked) {
            this.checked = checked;
            compoundButton.setChecked(checked);

            // avoid infinite recursions if setChecked() is called from a listener
            if (dispatchingChange) {
                return;
            }

            // Listeners receive the value from this call, even if one of them changes the state
            // again.
            dispatchingChange = true;
            if (!suppressListener && checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(this, checked);
            }
            if (checkedChangeWidgetListener != null) {
                checkedChangeWidgetListener.onCheckedChanged(this, checked);
            }
            dispatchingChange = false;
        }
    }

    /**
     * Suppresses only checkedChangeListener; the widget listener still fires.
     */
    public void setCheckedWithoutListener(boolean checked) {
        suppressListener = true;
        setChecked(checked);
        suppressListener = false;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // With a click listener, the row plays the click sound and reports the click as handled.
        // Without one, it toggles and returns false. The accessibility event is sent in both
        // cases.
        boolean handled = false;

        if (clickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            clickListener.onClick(this);
            handled = true;
        } else {
            // check by toggling if no listener is assigned
            toggle();
        }
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        return handled;
    }

    /**
     * Interface definition for a callback to be invoked when the checked state is changed.
     */
    public interface OnCheckedChangeListener {
        /**
         * Called when the checked state of a compound button has changed.
         *
         * @param buttonView The compound button view whose state has changed.
         * @param isChecked  The new checked state of buttonView.
         */
        void onCheckedChanged(CompoundRow buttonView, boolean isChecked);
    }

    /**
     * Replaces any previous listener; null removes it.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * Register a callback to be invoked when the checked state of this button changes. This callback is used for internal
     * purpose only.
     *
     * @param listener the callback to call on checked state change
     */
    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        // This second listener is called after checkedChangeListener. It fires even during
        // setCheckedWithoutListener.
        checkedChangeWidgetListener = listener;
    }

    /**
     * @return compoundButton at this row
     */
    public CompoundButton getCompoundButton() {
        return compoundButton;
    }

    /**
     * Set title of this row from resource string id.
     *
     * @param resId The resource id from resource bundle.
     */
    public void setTitle(int resId) {
        mTitle.setTitle(resId);
        updateContentDescription();
    }

    /**
     * Set title of this row from string.
     *
     * @param title The string title.
     */
    public void setTitle(CharSequence title) {
        mTitle.setTitle(title);
        updateContentDescription();
    }

    /**
     * Set subtitle of this row from resource string id.
     *
     * @param resId The resource id from resource bundle.
     */
    public void setSubtitle(int resId) {
        if (mSubtitle != null) {
            mSubtitle.setText(resId);
            updateContentDescription();
        }
    }

    /**
     * Set subtitle of this row from string.
     *
     * @param subtitle The string title.
     */
    public void setSubtitle(CharSequence subtitle) {
        if (mSubtitle != null) {
            mSubtitle.setText(subtitle);
            updateContentDescription();
        }
    }

    /**
     * Set label using resource.
     *
     * @param resId The resource id from resource bundle.
     */
    public void setLabel(int resId) {
        setLabel(getContext().getString(resId));
    }

    /**
     * Set label from string.
     */
    public void setLabel(CharSequence label) {
        if (mLabel != null) {
            mLabel.setText(label);
            // An empty or null label hides the view so it takes no space.
            mLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
            updateContentDescription();
        }
    }

    /**
     * Set badge text using resource.
     */
    public void setBadgeText(int resId) {
        // do nothing - this is done only in CompoundRowMultiLine
    }

    /**
     * Set badge text.
     */
    public void setBadgeText(CharSequence text) {
        // do nothing - this is done only in CompoundRowMultiLine
    }

    /**
     * Joins the non-empty title, label and subtitle in that order, each followed by a period and a
     * space. Title "Wi-Fi", empty label and subtitle "Off" give "Wi-Fi. Off. ". If all three are
     * empty, the result is an empty string.
     */
    private void updateContentDescription() {
        contentDescriptionBuilder.setLength(0);

        if (!TextUtils.isEmpty(mTitle.getTitle())) {
            contentDescriptionBuilder.append(mTitle.getTitle());
            contentDescriptionBuilder.append(". ");
        }

        if (mLabel != null && !TextUtils.isEmpty(mLabel.getText())) {
            contentDescriptionBuilder.append(mLabel.getText());
            contentDescriptionBuilder.append(". ");
        }

        if (mSubtitle != null && !TextUtils.isEmpty(mSubtitle.getText())) {
            contentDescriptionBuilder.append(mSubtitle.getText());
            contentDescriptionBuilder.append(". ");
        }

        setContentDescription(contentDescriptionBuilder.toString());
    }

    /**
     * Set icon of this row from resource id.
     *
     * @param resId The resource id.
     */
    public void setIconResource(int resId) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    /**
     * Set icon of this row from {@link Drawable}.
     *
     * @param icon The drawable icon.
     */
    public void setIconDrawable(Drawable icon) {
        // A null drawable hides both the icon and its container.
        if (icon != null) {
            mIcon.setImageDrawable(icon);
            mIcon.setVisibility(VISIBLE);
            mIconContainer.setVisibility(VISIBLE);
        } else {
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }
    }

    /**
     * Set visibility of separator.
     *
     * @param visible The visibility.
     */
    public void setSeparatorVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the separator's space, so hiding it does not change the
        // row height.
        mSeparator.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Set height of separator in pixels.
     *
     * @param heightInPixels The height of separator in pixels.
     */
    public void setSeparatorHeightInPixels(int heightInPixels) {
        // Relies on the separator having layout params, which it gets as an inflated child.
        mSeparator.getLayoutParams().height = heightInPixels;
        // Changing the params field alone does not trigger a new layout.
        mSeparator.requestLayout();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // A null listener leaves the row clickable; only the compound button's clickability
        // follows the listener.
        if (!isClickable()) {
            setClickable(true);
        }
        // super.setOnClickListener is not called, so row clicks go through performClick and this
        // field.
        clickListener = l;
        setCompoundButtonActive(l != null);
    }

    @Override
    public boolean hasOnClickListeners() {
        // Reports the row's own listener, since View never receives it.
        return clickListener != null;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        mFocusedOverlay.setVisibility(gainFocus ? VISIBLE : GONE);
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder(getClass().getSimpleName());
        stringBuilder.append("{");
        stringBuilder.append("mTitle='");
        stringBuilder.append(mTitle.getTitle());
        stringBuilder.append("'");
        if (mSubtitle != null) {
            stringBuilder.append(", mSubtitle='");
            stringBuilder.append(mSubtitle.getText());
            stringBuilder.append("'");
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A row that is not multi-line gets a larger minimum height when its icon is large, then is measured again.

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the first pass, because the icon's measured height is known only then.
        if (!isMultiLine() && mIcon.getVisibility() != GONE) {
            if (mIcon.getMeasuredHeight() >= largeIconSize) {
                setMinimumHeight(minHeightForLargeIcon);
                // The raised minimum height takes effect only after measuring again.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Override this and return {@code true} if this row can be multi-line, {@code false} otherwise.
     */
    protected boolean isMultiLine() {
        return false;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only the row's own state is saved and its children are skipped. Every row inflates
        // children with the same ids, so their states would overwrite each other in the shared
        // container. The button gets its state back through setChecked instead.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final CompoundRow.SavedState ss = new SavedState(superState);

        ss.checked = isChecked();
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState.
        final CompoundRow.SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        // Goes through setChecked, so listeners fire when the restored value differs from the
        // current one.
        setChecked(ss.checked);
    }

    /**
     * Saved instance state of a {@link com.avast.android.ui.view.list.CompoundRow}, holding its checked state.
     */
    private static class SavedState extends BaseSavedState {
        private boolean checked;

        /**
         * Constructor called from onSaveInstanceState.
         *
         * @param superState The state of the superclass of this view.
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from CREATOR.
         *
         * @param in Parcel from which this will be deserialized.
         */
        public SavedState(Parcel in) {
            super(in);
            // Read in the same order writeToParcel writes: first the superclass state, then 1 for
            // checked and 0 otherwise.
            checked = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }

        /**
         * {@link Parcelable.Creator} that instantiates {@link SavedState} objects.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

}
