package com.avast.android.ui.dialogs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Dialog header showing either the logo or an app icon and title, plus settings and close buttons.
 */
public class OutAppDialogTitleView extends RelativeLayout {

    @BindView(ResourceIds.ViewIds.avast_logo)
    ImageView mAvastLogo;

    @BindView(ResourceIds.ViewIds.settings)
    ImageButton mBtnSettings;

    @BindView(ResourceIds.ViewIds.settings_space)
    Space mBtnSettingsSpace;

    @BindView(ResourceIds.ViewIds.close)
    ImageButton mBtnClose;

    @BindView(ResourceIds.ViewIds.app_icon)
    ImageView mAppIcon;

    @BindView(ResourceIds.ViewIds.app_title)
    TextView mAppTitle;

    @BindView(ResourceIds.ViewIds.app_title_layout)
    ViewGroup mAppTitleLayout;


    public OutAppDialogTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView(context);
    }

    private void setupView(Context context) {
        final View root = inflate(context, ResourceIds.LayoutIds.ui_out_app_dialog_title, this);
        ButterKnife.bind(this, root);
    }

    /**
     * Every way of setting a background switches the logo and icons to white ones. The three
     * overrides cover each setter, and the platform may route one through another, so the icons
     * can be applied twice; that repeats the same result.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        applyLogoIcons();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        applyLogoIcons();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        applyLogoIcons();
    }

    /**
     * There is no path back to non-white drawables once these are set.
     */
    private void applyLogoIcons() {
        mAvastLogo.setImageResource(ResourceIds.DrawableIds.ui_img_dialog_app_logo_white);
        mBtnSettings.setImageResource(ResourceIds.DrawableIds.ui_ic_settings_white_24_px);
        mBtnClose.setImageResource(ResourceIds.DrawableIds.ui_ic_close_white_24_px);
    }

    /**
     * The spacer is visible only when settings is shown and close is hidden.
     */
    public void setButtonSettingsVisibility(boolean visible) {
        mBtnSettings.setVisibility(visible ? VISIBLE : GONE);

        if (visible && mBtnClose.getVisibility() != VISIBLE) {
            mBtnSettingsSpace.setVisibility(VISIBLE);
        } else {
            mBtnSettingsSpace.setVisibility(GONE);
        }
    }

    public void setOnSettingsButtonClickListener(final OnClickListener listener) {
        mBtnSettings.setOnClickListener(listener);
    }

    /**
     * Applies the same spacer rule as setButtonSettingsVisibility, so the two calls can come in
     * either order.
     */
    public void setButtonCloseVisibility(boolean visible) {
        mBtnClose.setVisibility(visible ? VISIBLE : GONE);

        if (mBtnSettings.getVisibility() == VISIBLE && !visible) {
            mBtnSettingsSpace.setVisibility(VISIBLE);
        } else {
            mBtnSettingsSpace.setVisibility(GONE);
        }
    }

    public void setOnCloseButtonClickListener(final OnClickListener listener) {
        mBtnClose.setOnClickListener(listener);
    }

    /**
     * Setting either the title or the icon hides the logo; nothing in this class shows it again.
     */
    public void setAppTitle(int textResId) {
        mAppTitle.setText(textResId);
        showAppTitle();
    }

    public void setAppTitle(CharSequence text) {
        mAppTitle.setText(text);
        showAppTitle();
    }

    public void setAppIcon(int drawableResId) {
        mAppIcon.setImageResource(drawableResId);
        showAppTitle();
    }

    private void showAppTitle() {
        mAppTitleLayout.setVisibility(VISIBLE);
        // INVISIBLE, not GONE, keeps the logo's space, so views placed relative to it don't move.
        mAvastLogo.setVisibility(INVISIBLE);
    }
}
