package com.avast.android.ui.dialogs.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * This class neither inflates nor binds; its fields are filled only by
 * RichDialogContentView_ViewBinding.
 */
public class RichDialogContentView extends FrameLayout {

    @BindView(ResourceIds.ViewIds.image)
    ImageView mImage;

    @BindView(ResourceIds.ViewIds.title)
    TextView mTitle;

    @BindView(ResourceIds.ViewIds.message)
    TextView mMessage;

    @BindView(ResourceIds.ViewIds.btn_negative)
    Button mBtnNegative;

    @BindView(ResourceIds.ViewIds.btn_positive)
    Button mBtnPositive;

    @BindView(ResourceIds.ViewIds.btn_close)
    ImageButton mBtnClose;

    /**
     * Being protected, only subclasses or this package can create an instance.
     */
    protected RichDialogContentView() {
        super(null);
    }

    public void setTitle(int textResId) {
        // Each setter shows its view; nothing in this class hides one again.
        mTitle.setText(textResId);
        mTitle.setVisibility(VISIBLE);
    }
    public void setTitle(CharSequence text) {
        mTitle.setText(text);
        mTitle.setVisibility(VISIBLE);
    }

    public void setMessage(int textResId) {
        mMessage.setText(textResId);
        mMessage.setVisibility(VISIBLE);
    }
    public void setMessage(CharSequence text) {
        mMessage.setText(text);
        mMessage.setVisibility(VISIBLE);
    }

    public void setPositiveButtonText(int textResId) {
        mBtnPositive.setText(textResId);
        mBtnPositive.setVisibility(VISIBLE);
    }
    public void setPositiveButtonText(CharSequence text) {
        mBtnPositive.setText(text);
        mBtnPositive.setVisibility(VISIBLE);
    }

    public void setNegativeButtonText(int textResId) {
        mBtnNegative.setText(textResId);
        mBtnNegative.setVisibility(VISIBLE);
    }
    public void setNegativeButtonText(CharSequence text) {
        mBtnNegative.setText(text);
        mBtnNegative.setVisibility(VISIBLE);
    }

    /**
     * Setting a listener also shows the button, unlike OutAppDialogContentView, where only setting
     * text shows it.
     */
    public void setOnPositiveButtonClickListener(final View.OnClickListener listener) {
        mBtnPositive.setOnClickListener(listener);
        mBtnPositive.setVisibility(VISIBLE);
    }

    public void setOnNegativeButtonClickListener(final View.OnClickListener listener) {
        mBtnNegative.setOnClickListener(listener);
        mBtnNegative.setVisibility(VISIBLE);
    }

    public void setImage(int drawableResId) {
        mImage.setImageResource(drawableResId);
        mImage.setVisibility(VISIBLE);
    }

    public void setOnCloseButtonClickListener(final View.OnClickListener listener) {
        // The close button may be missing from the layout; then the listener is dropped without
        // error.
        if (mBtnClose != null) {
            mBtnClose.setOnClickListener(listener);
        }
    }
}
