package com.avast.android.ui.view.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Row with an icon, a title and an action button. The content description always follows the
 * title.
 */
public class ActionCardRow extends FrameLayout {

    @BindView(ResourceIds.ViewIds.action_card_row_icon)
    ImageView mIcon;

    @BindView(ResourceIds.ViewIds.action_card_row_title)
    TextView mTitle;

    @BindView(ResourceIds.ViewIds.action_card_row_action)
    TextView mActionButton;

    private final StringBuilder descriptionBuilder = new StringBuilder();
    private OnClickListener clickListener;

    public ActionCardRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating and binding must come before readAttributes, because setTitle and
        // setIconResource write to the bound views.
        initView(context);
        disableClipChildren();
        readAttributes(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        inflate(context, ResourceIds.LayoutIds.ui_view_action_card_row, this);
        ButterKnife.bind(this);

        // Action button clicks go to clickListener. While it is null, a click does nothing.
        mActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    /**
     * Lets children draw outside of this view's bounds.
     */
    private void disableClipChildren() {
        setClipChildren(false);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_List_Row, defStyleAttr, 0);

        // A title given as a string resource is resolved through the context. Otherwise the
        // literal attribute string is used, which may be null.
        int titleRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitle, 0);
        if (titleRes != 0) {
            setTitle(context.getString(titleRes));
        } else {
            setTitle(a.getString(ResourceIds.StyleableIds.UI_List_Row_uiListRowTitle));
        }

        int iconRes = a.getResourceId(ResourceIds.StyleableIds.UI_List_Row_uiListRowIcon, 0);
        // With no icon attribute, the icon view keeps whatever the layout gives it.
        if (iconRes != 0) {
            setIconResource(iconRes);
        }

        // No reads from the TypedArray may follow recycle().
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

    private void updateContentDescription() {
        // The shared builder is cleared first so earlier descriptions don't pile up. A title
        // "Wi-Fi" gives "Wi-Fi. ", and an empty title gives "".
        descriptionBuilder.setLength(0);
        if (!TextUtils.isEmpty(mTitle.getText())) {
            descriptionBuilder.append(mTitle.getText());
            descriptionBuilder.append(". ");
        }
        setContentDescription(descriptionBuilder.toString());
    }

    public void setIconResource(int res) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), res));
    }

    public void setIconDrawable(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    /**
     * Sets view and all of its children as enabled.
     *
     * @param enabled True to enable.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mIcon.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mActionButton.setEnabled(enabled);
    }

    @Override
    public String toString() {
        String sb = getClass().getSimpleName() +
                "{mTitle='" + mTitle.getText() +
                "'}";
        return sb;
    }
}
