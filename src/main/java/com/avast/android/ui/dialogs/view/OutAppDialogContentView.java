package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Dialog body with a text section, a button row, a custom view slot and an action list. Each
 * setter makes its section visible; nothing in this class hides a section again.
 */
public class OutAppDialogContentView extends FrameLayout {

    @BindView(ResourceIds.ViewIds.txt_container)
    ViewGroup mTxtContainer;

    @BindView(ResourceIds.ViewIds.title)
    TextView mTitle;

    @BindView(ResourceIds.ViewIds.message)
    TextView mMessage;

    @BindView(ResourceIds.ViewIds.btn_container)
    ViewGroup mBtnContainer;

    @BindView(ResourceIds.ViewIds.btn_positive)
    Button mBtnPositive;

    @BindView(ResourceIds.ViewIds.btn_negative)
    Button mBtnNegative;

    @BindView(ResourceIds.ViewIds.custom_view_container)
    FrameLayout mCustomViewContainer;

    @BindView(ResourceIds.ViewIds.actions_container)
    ViewGroup mActionsContainer;

    public OutAppDialogContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    private void setupView(Context context) {
        final View root = inflate(context, ResourceIds.LayoutIds.ui_out_app_dialog_content, this);
        ButterKnife.bind(this, root);
    }

    public void setMessage(int textResId) {
        // The container is shown as well as the message; a child of a hidden container stays
        // hidden.
        mTxtContainer.setVisibility(VISIBLE);
        mMessage.setText(textResId);
        mMessage.setVisibility(VISIBLE);
    }
    public void setMessage(CharSequence text) {
        mTxtContainer.setVisibility(VISIBLE);
        mMessage.setText(text);
        mMessage.setVisibility(VISIBLE);
    }

    public void setTitle(int textResId) {
        mTxtContainer.setVisibility(VISIBLE);
        mTitle.setText(textResId);
        mTitle.setVisibility(VISIBLE);
    }
    public void setTitle(CharSequence text) {
        mTxtContainer.setVisibility(VISIBLE);
        mTitle.setText(text);
        mTitle.setVisibility(VISIBLE);
    }

    public void setPositiveButtonText(int textResId) {
        // The button row is shown along with the button, since a button inside a hidden row stays
        // hidden.
        mBtnContainer.setVisibility(VISIBLE);
        mBtnPositive.setText(textResId);
        mBtnPositive.setVisibility(VISIBLE);
    }
    public void setPositiveButtonText(CharSequence text) {
        mBtnContainer.setVisibility(VISIBLE);
        mBtnPositive.setText(text);
        mBtnPositive.setVisibility(VISIBLE);
    }

    public void setNegativeButtonText(int textResId) {
        mBtnContainer.setVisibility(VISIBLE);
        mBtnNegative.setText(textResId);
        mBtnNegative.setVisibility(VISIBLE);
    }
    public void setNegativeButtonText(CharSequence text) {
        mBtnContainer.setVisibility(VISIBLE);
        mBtnNegative.setText(text);
        mBtnNegative.setVisibility(VISIBLE);
    }

    public void setOnPositiveButtonClickListener(final View.OnClickListener listener) {
        // Setting a listener does not show the button; only setting its text does.
        mBtnPositive.setOnClickListener(listener);
    }

    public void setOnNegativeButtonClickListener(final View.OnClickListener listener) {
        mBtnNegative.setOnClickListener(listener);
    }

    public void setPositiveButtonBackground(int drawableResId) {
        mBtnPositive.setBackgroundResource(drawableResId);
    }

    public void setCustomView(View view) {
        // Clearing first keeps a single custom view; a repeated call replaces it. The view must
        // not already have a parent, or addView throws.
        mCustomViewContainer.removeAllViews();
        mCustomViewContainer.addView(view);
    }

    public void setActions(View[] views) {
        // Previous actions are dropped on each call. An empty array leaves the container visible
        // but empty; a null array throws.
        mActionsContainer.removeAllViews();
        mActionsContainer.setVisibility(VISIBLE);

        for(View view : views) {
            // Each action fills the container's width and is as tall as its own content.
            mActionsContainer.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
