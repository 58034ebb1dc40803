package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Row with an icon, title, subtitle, label, badge, secondary action, separator and focus overlay.
 * Subclasses change the layout through getLayoutResId and the measuring through isMultiLine.
 */
public class ActionRow extends FrameLayout {

    @BindView(ResourceIds.ViewIds.action_row_icon_container)
    ViewGroup mIconContainer;

    @BindView(ResourceIds.ViewIds.action_row_icon)
    ImageView mIcon;

    @BindView(ResourceIds.ViewIds.action_row_end_margin_space)
    Space mEndMarginSpace;

    @BindView(ResourceIds.ViewIds.action_row_title)
    TextView mTitle;

    @BindView(ResourceIds.ViewIds.action_row_subtitle)
    TextView mSubtitle;

    @BindView(ResourceIds.ViewIds.action_row_label)
    TextView mLabel;

    @BindView(ResourceIds.ViewIds.action_row_badge)
    TextView mBadge;

    @BindView(ResourceIds.ViewIds.action_row_secondary_action_container)
    ViewGroup mSecondaryActionContainer;

    @BindView(ResourceIds.ViewIds.action_row_secondary_action_text)
    TextView mSecondaryActionText;

    @BindView(ResourceIds.ViewIds.action_row_secondary_action_icon)
    ImageView mSecondaryActionIcon;

    @BindView(ResourceIds.ViewIds.action_row_separator)
    View mSeparator;

    @BindView(ResourceIds.ViewIds.action_row_focused_overlay)
    View mFocusedOverlay;

    private final int largeIconSize;
    private final int minHeightLargeIcon;
    private final StringBuilder descriptionBuilder = new StringBuilder();
    private OnClickListener clickListener;

    public ActionRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both sizes are read before the layout is inflated and are used only in onMeasure.
        largeIconSize = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_large_icon_size);
        minHeightLargeIcon = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_min_height_large_icon);

        initView(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        // getLayoutResId runs from the constructor, before any subclass fields are set, so
        // overrides must not depend on them.
        inflate(context, getLayoutResId(), this);
        ButterKnife.bind(this);

        // The overlay can only be styled after binding, because it needs mFocusedOverlay.
        setupFocusOverlay(context);

        mSecondaryActionContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    private void setupFocusOverlay(Context context) {
        // Make focus rectangle be colored by colorAccent
        TypedValue typedValue = new TypedValue();

        // If the theme has no colorAccent, the overlay keeps the background from the layout.
        if (context.getTheme().resolveAttribute(ResourceIds.AttrIds.colorAccent, typedValue, true)) {
            ShapeDrawable rect = new ShapeDrawable(new RectShape());
            rect.getPaint().setStyle(Paint.Style.STROKE);
            // The stroke width is in pixels, from ui_list_row_focus_stroke_width.
            rect.getPaint().setStrokeWidth(getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_focus_stroke_width));
            // Because references are resolved, data holds the final accent color value.
            rect.getPaint().setColor(typedValue.data);
            ViewCompat.setBackground(mFocusedOverlay, rect);
        }
    }

    protected int getLayoutResId() {
        return ResourceIds.LayoutIds.ui_view_action_row;
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_List_Row, defStyleAttr, 0);

        int titleRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitle, 0);
        if (titleRes != 0) {
            setTitle(context.getString(titleRes));
        } else {
            setTitle(a.getString(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitle));
        }

        int subtitleRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowSubtitle, 0);
        if (subtitleRes != 0) {
            setSubtitle(context.getString(subtitleRes));
        } else {
            setSubtitle(a.getString(ResourceIds.StyleableIds.UI_List_Row_uiListRowSubtitle));
        }
        int labelRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowLabel, 0);
        if (labelRes != 0) {
            setLabel(context.getString(labelRes));
        } else {
            setLabel(a.getString(ResourceIds.StyleableIds.UI_List_Row_uiListRowLabel));
        }

        int badgeRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowBadge, 0);
        if (badgeRes != 0) {
            setBadge(context.getString(badgeRes));
        } else {
            setBadge(a.getString(ResourceIds.StyleableIds.UI_List_Row_uiListRowBadge));
        }

        int iconRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowIcon, 0);
        if (iconRes != 0) {
            setIconResource(iconRes);
        } else {
            // With no icon attribute, the icon and its container are both GONE, so no empty slot
            // is reserved.
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }

        // Visibility may be a boolean resource or a literal, and defaults to visible.
        int separatorVisibleRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowSeparatorVisible, 0);
        if (separatorVisibleRes != 0) {
            setSeparatorVisible(context.getResources().getBoolean(separatorVisibleRes));
        } else {
            setSeparatorVisible(a.getBoolean(ResourceIds.StyleableIds.UI_List_Row_uiListRowSeparatorVisible, true));
        }

        // Height comes from a dimension resource, a literal dimension, or else
        // ui_list_row_separator_height.
        int separatorHeightRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowSeparatorHeight, 0);
        if (separatorHeightRes != 0) {
            setSeparatorHeightInPixels(context.getResources().getDimensionPixelSize(separatorHeightRes));
        } else {
            setSeparatorHeightInPixels(a.getDimensionPixelSize(ResourceIds.StyleableIds.UI_List_Row_uiListRowSeparatorHeight,
                    context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.ui_list_row_separator_height)));
        }

        a.recycle();
    }

    public void setTitle(int titleRes) {
        mTitle.setText(titleRes);
        updateContentDescription();
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        updateContentDescription();
    }

    public void setSubtitle(int subtitleRes) {
        // subtitle view is optional in the layout
        if (mSubtitle != null) {
            mSubtitle.setText(subtitleRes);
            updateContentDescription();
        }
    }

    public void setSubtitle(CharSequence subtitle) {
        // subtitle view is optional in the layout
        if (mSubtitle != null) {
            mSubtitle.setText(subtitle);
            updateContentDescription();
        }
    }


    public void setLabel(int labelRes) {
        setLabel(getContext().getString(labelRes));
    }

    public void setLabel(CharSequence label) {
        mLabel.setText(label);
        // A null or empty label hides the label view.
        mLabel.setVisibility(!TextUtils.isEmpty(label) ? VISIBLE : GONE);
        updateContentDescription();
    }

    public void setBadge(int badgeRes) {
        setBadge(getContext().getString(badgeRes));
    }

    public void setBadge(CharSequence badge) {
        // badge view is optional in the layout
        if (mBadge != null) {
            mBadge.setText(badge);
            mBadge.setVisibility(!TextUtils.isEmpty(badge) ? VISIBLE : GONE);
            updateContentDescription();
        }
    }

    private void updateContentDescription() {
        // Order is title, label, badge, subtitle, each followed by ". ", and empty parts are
        // skipped. Title "Battery" and label "On" give "Battery. On. ".
        descriptionBuilder.setLength(0);
        if (!TextUtils.isEmpty(mTitle.getText())) {
            descriptionBuilder.append(mTitle.getText());
            descriptionBuilder.append(". ");
        }
        if (!TextUtils.isEmpty(mLabel.getText())) {
            descriptionBuilder.append(mLabel.getText());
            descriptionBuilder.append(". ");
        }
        if (mBadge != null && !TextUtils.isEmpty(mBadge.getText())) {
            descriptionBuilder.append(mBadge.getText());
            descriptionBuilder.append(". ");
        }
        if (mSubtitle != null && !TextUtils.isEmpty(mSubtitle.getText())) {
            descriptionBuilder.append(mSubtitle.getText());
            descriptionBuilder.append(". ");
        }
        setContentDescription(descriptionBuilder.toString());
    }

    public void setIconResource(int res) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), res));
    }

    /**
     * Sets icon to be drawn.
     *
     * @param drawable Drawable to draw or null to show no icon.
     */
    public void setIconDrawable(Drawable drawable) {
        // A null drawable hides the icon and its container but leaves the previous drawable set on
        // mIcon.
        if (drawable != null) {
            mIcon.setImageDrawable(drawable);
            mIcon.setVisibility(VISIBLE);
            mIconContainer.setVisibility(VISIBLE);
        } else {
            mIcon.setVisibility(GONE);
            mIconContainer.setVisibility(GONE);
        }
    }

    /**
     * Sets height of separator in pixels.
     *
     * @param height Separator height in pixels.
     */
    public void setSeparatorHeightInPixels(int height) {
        // The new height only takes effect after requestLayout.
        mSeparator.getLayoutParams().height = height;
        mSeparator.requestLayout();
    }

    public void setSeparatorVisible(boolean value) {
        // INVISIBLE rather than GONE, so a hidden separator still takes its space and the row
        // height stays the same.
        mSeparator.setVisibility(value ? VISIBLE : INVISIBLE);
    }

    /**
     * Sets view and all of its children as enabled, including the secondary action.
     *
     * @param enabled True to enable.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIcon.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        // Subtitle, label and badge are checked for null because the layout may not have them.
        if (mSubtitle != null) {
            mSubtitle.setEnabled(enabled);
        }
        if (mLabel != null) {
            mLabel.setEnabled(enabled);
        }
        if (mBadge != null) {
            mBadge.setEnabled(enabled);
        }

        // The secondary action container is disabled too, so it does not deliver clicks on a
        // disabled row.
        mSecondaryActionIcon.setEnabled(enabled);
        mSecondaryActionText.setEnabled(enabled);

        mSecondaryActionContainer.setEnabled(enabled);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // The overlay is shown only while the row has focus.
        mFocusedOverlay.setVisibility(gainFocus ? VISIBLE : GONE);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName())
                .append("{")
                .append("mTitle='")
                .append(mTitle.getText())
                .append("'");
        if (mSubtitle != null) {
            sb.append(", mSubtitle='")
                    .append(mSubtitle.getText())
                    .append("'");
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // use a bigger min height for large icons
        if (!isMultiLine() && mIcon.getVisibility() != View.GONE && mIcon.getMeasuredHeight() >= largeIconSize) {
            setMinimumHeight(minHeightLargeIcon);

            // call super.onMeasure() again to measure this layout again with new min height
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Subclasses return true to skip the large-icon minimum height.
     */
    protected boolean isMultiLine() {
        return false;
    }
}
