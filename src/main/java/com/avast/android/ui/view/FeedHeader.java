package com.avast.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.core.ResourceIds.DimenIds;
import com.avast.android.batterysaver.core.ResourceIds.LayoutIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.batterysaver.core.ResourceIds.ViewIds;

/**
 * Vertical, horizontally centred header of icon, title and subtitle, with a footer container,
 * inflated into this layout.
 */
public class FeedHeader extends LinearLayout {
    private Drawable mIcon;
    private String mTitle;
    private String mSubtitle;

    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mSubtitleView;
    private FrameLayout mFooterContainer;

    public FeedHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
        initView(context);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.UI_FeedHeader);
        mIcon = a.getDrawable(StyleableIds.UI_FeedHeader_uiFeedHeaderIcon);

        // A string resource reference wins over literal text. When the attribute is absent mTitle
        // stays null, and the layout's own text is kept.
        int titleRes = a.getResourceId(StyleableIds.UI_FeedHeader_uiFeedHeaderTitle, -1);
        if (titleRes != -1) {
            mTitle = context.getString(titleRes);
        } else {
            mTitle = a.getString(StyleableIds.UI_FeedHeader_uiFeedHeaderTitle);
        }

        int subtitleRes = a.getResourceId(StyleableIds.UI_FeedHeader_uiFeedHeaderSubtitle, -1);
        if (subtitleRes != -1) {
            mSubtitle = context.getString(subtitleRes);
        } else {
            mSubtitle = a.getString(StyleableIds.UI_FeedHeader_uiFeedHeaderSubtitle);
        }

        a.recycle();
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        int verticalPadding = getResources().getDimensionPixelSize(DimenIds.ui_feed_header_padding_vertical);
        int horizontalPadding = getResources().getDimensionPixelSize(DimenIds.ui_feed_header_padding_horizontal);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // lookups must follow it.
        inflate(context, LayoutIds.ui_view_feed_header, this);
        mIconView = (ImageView) findViewById(ViewIds.ui_feed_header_icon);
        mTitleView = (TextView) findViewById(ViewIds.ui_feed_header_title);
        mSubtitleView = (TextView) findViewById(ViewIds.ui_feed_header_subtitle);
        mFooterContainer = (FrameLayout) findViewById(ViewIds.ui_feed_header_footer_container);

        // Attributes only override the inflated layout where they were given.
        if (mIcon != null) {
            mIconView.setImageDrawable(mIcon);
        }
        if (mTitle != null) {
            mTitleView.setText(mTitle);
        }
        if (mSubtitle != null) {
            mSubtitleView.setText(mSubtitle);
        }
    }

    public void setTitle(int title) {
        mTitleView.setText(title);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setSubtitle(int subtitle) {
        mSubtitleView.setText(subtitle);
    }

    public void setSubtitle(String subtitle) {
        mSubtitleView.setText(subtitle);
    }

    public void setIcon(int iconRes) {
        mIconView.setImageResource(iconRes);
    }

    public void setIcon(Drawable iconDrawable) {
        mIconView.setImageDrawable(iconDrawable);
    }

    public void setSubtitleVisibility(int visibility) {
        mSubtitleView.setVisibility(visibility);
    }

    /**
     * Keeps at most one footer view. The view must not already have a parent, or addView throws.
     */
    public void setFooterView(View footerView){
        clearFooter();
        mFooterContainer.addView(footerView);
    }

    public void clearFooter(){
        mFooterContainer.removeAllViews();
    }

    /**
     * Exposes the container itself; views added through it are not limited to one.
     */
    public FrameLayout getFooterContainer() {
        return mFooterContainer;
    }
}
