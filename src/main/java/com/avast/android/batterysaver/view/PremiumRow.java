package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables.StyleableResources;

/**
 * Row with a title, subtitle and action text. Its click listener is kept here and called from
 * performClick.
 */
public class PremiumRow extends LinearLayout {

    @BindView(R.id.premium_row_title)
    TextView mTitle;
    @BindView(R.id.premium_row_subtitle)
    TextView mSubtitle;
    @BindView(R.id.premium_row_title_action)
    TextView mAction;

    private String title;
    private String actionText;

    private boolean actionVisible;

    private OnClickListener clickListener;

    public PremiumRow(Context context) {
        this(context, null);
    }

    public PremiumRow(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.premiumRowStyle);
    }

    public PremiumRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributes(context, attrs, defStyle);

        applyDefaults(context);
        initView();
    }

    /**
     * Index 0 is the title and 1 the action text, each resolved from a reference or read as a
     * literal string. Index 2 is action visibility, which defaults to true when absent.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableResources.PremiumRow, defStyle, 0);

        // title
        int resourceId = styledAttributes.getResourceId(0, 0);
        if (resourceId != 0) {
            title = context.getString(resourceId);
        } else {
            title = styledAttributes.getString(0);
        }

        // title action
        resourceId = styledAttributes.getResourceId(1, 0);
        if (resourceId != 0) {
            actionText = context.getString(resourceId);
        } else {
            actionText = styledAttributes.getString(1);
        }

        // title action visibility
        actionVisible = styledAttributes.getBoolean(2, true);

        styledAttributes.recycle();
    }

    private void applyDefaults(Context context) {
        Resources res = context.getResources();
        setMinimumHeight(res.getDimensionPixelSize(R.dimen.row_height));

        int marginHorizontal = res.getDimensionPixelSize(R.dimen.row_margin_horizontal);
        int marginVertical = res.getDimensionPixelSize(R.dimen.row_margin_vertical);
        setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical);

        setClickable(true);
        setFocusable(true);
    }

    private void initView() {
        setClickable(true);
        setFocusable(true);

        inflate(getContext(), R.layout.view_premium_row, this);
        ButterKnife.bind(this);

        mTitle.setText(title);
        mAction.setText(actionText);
        // INVISIBLE keeps the action's space, so hiding it does not shift the title.
        mAction.setVisibility(actionVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * setOnClickListener below never passes the listener to super, so it is run only from here.
     */
    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return super.performClick();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        mAction.setEnabled(enabled);
        mTitle.setEnabled(enabled);
        mSubtitle.setEnabled(enabled);
    }

    public void setActionVisibility(boolean visible) {
        actionVisible = visible;
        // mAction is null until initView binds it. The flag is stored first either way.
        if (mAction != null) {
            mAction.setVisibility(actionVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
