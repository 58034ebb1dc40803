package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

/**
 * Shows either one primary action text or, in secondary mode, the action text together with a
 * number line, over a background taken from XML.
 */
public class ActionButton extends RelativeLayout {

    @BindView(R.id.action_button_action) TextView vTxtAction;
    @BindView(R.id.action_button_primary_action) TextView vTxtActionPrimary;
    @BindView(R.id.action_button_number) TextView vTxtNumber;
    @BindView(R.id.action_button_primary_secondary_text_layout) LinearLayout vLayoutPrimaryAndSecondaryText;
    @BindView(R.id.action_button_content) FrameLayout vWholeContent;
    @BindView(R.id.action_button_background) FrameLayout vBackground;
    @BindView(R.id.action_button_tick_image) ImageView vImgTick;

    private String actionText;
    private Drawable backgroundDrawable;
    private boolean hasSecondaryText;

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the layout into this view and binds the fields; this must run before the calls
        // below, which all use bound views.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.view_action_button, this, true));
        updateVisibility();
        // actionText comes from readAttributes and is null when the attribute is absent; both text
        // views get it so either mode shows the same label.
        vTxtActionPrimary.setText(actionText);
        vTxtAction.setText(actionText);
        // setBackground exists only from API 16; older releases need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vBackground.setBackground(backgroundDrawable);
        } else {
            vBackground.setBackgroundDrawable(backgroundDrawable);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.StyleableResources.ActionButton, 0, 0);
        // Indices 0 and 1 follow the order of the ActionButton styleable array; the finally block
        // recycles the array even when reading throws.
        if (a != null) {
            try {
                actionText = a.getString(0);
                backgroundDrawable = a.getDrawable(1);
            } finally {
                a.recycle();
            }
        }
    }

    private void updateVisibility() {
        // Primary mode hides only the outer layout and leaves its children's visibility as it was.
        if (hasSecondaryText) {
            vTxtActionPrimary.setVisibility(View.GONE);
            vLayoutPrimaryAndSecondaryText.setVisibility(View.VISIBLE);
            vTxtAction.setVisibility(View.VISIBLE);
            vTxtNumber.setVisibility(View.VISIBLE);
        } else {
            vTxtActionPrimary.setVisibility(View.VISIBLE);
            vLayoutPrimaryAndSecondaryText.setVisibility(View.GONE);
        }
    }

    /**
     * The setters use bound views, so they work only after onFinishInflate.
     */
    public void setActionText(String text) {
        vTxtActionPrimary.setText(text);
        vTxtAction.setText(text);
    }

    public void setSecondaryText(String text) {
        vTxtNumber.setText(text);
        // Setting any secondary text switches to secondary mode; only setHasSecondaryText(false)
        // switches back.
        setHasSecondaryText(true);
    }

    public void setHasSecondaryText(boolean hasSecondaryText) {
        this.hasSecondaryText = hasSecondaryText;
        updateVisibility();
    }

    public LinearLayout getLayoutWithPrimaryAndSecondaryText() {
        return vLayoutPrimaryAndSecondaryText;
    }
}
