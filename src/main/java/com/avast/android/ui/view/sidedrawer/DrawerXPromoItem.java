package com.avast.android.ui.view.sidedrawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Promo row with an icon, a title and a subtitle. Its state switches the icon background and the
 * subtitle colour.
 */
public class DrawerXPromoItem extends RelativeLayout {

	@BindView(ResourceIds.ViewIds.drawer_xpromo_item_icon)
	ImageView mIcon;

	@BindView(ResourceIds.ViewIds.drawer_xpromo_item_title)
	TextView mTitle;

	@BindView(ResourceIds.ViewIds.drawer_xpromo_item_subtitle)
	TextView mSubtitle;

	@BindColor(ResourceIds.ColorIds.ui_green)
	int mColorNormal;

	@BindColor(ResourceIds.ColorIds.ui_red)
	int mColorAlert;

	private int promoState;

	public DrawerXPromoItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The views and the two colours must be bound before loadAttributes, which calls
		// setPromoState and the other setters.
		initView(context);
		loadAttributes(context, attrs, defStyleAttr, 0);
	}

	private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_DrawerXPromoItem, defStyleAttr, defStyleRes);

		int drawerItemIcon = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerXPromoItem_uiDrawerXPromoItemIcon, 0);
		if (drawerItemIcon != 0) {
			setIconResource(drawerItemIcon);
		} else {
			// With no icon attribute, the icon is hidden but keeps its slot.
			mIcon.setVisibility(View.INVISIBLE);
		}

		int drawerItemTitle = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerXPromoItem_uiDrawerXPromoItemTitle, 0);
		if (drawerItemTitle != 0) {
			setTitle(drawerItemTitle);
		} else {
			setTitle(a.getString(ResourceIds.StyleableIds.UI_DrawerXPromoItem_uiDrawerXPromoItemTitle));
		}

		int drawerItemSubtitle = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle, 0);
		if (drawerItemSubtitle != 0) {
			setSubtitle(drawerItemSubtitle);
		} else {
			setSubtitle(a.getString(ResourceIds.StyleableIds.UI_DrawerXPromoItem_uiDrawerXPromoItemSubtitle));
		}

		// A missing state attribute falls back to 0, the normal look.
		setPromoState(a.getInt(ResourceIds.StyleableIds.UI_DrawerXPromoItem_uiDrawerXPromoItemState, 0));

		a.recycle();
	}

	private void initView(Context context) {
		View view = inflate(context, ResourceIds.LayoutIds.ui_drawer_xpromo_item, this);
		ButterKnife.bind(this, view);
	}

	public void setIconResource(@DrawableRes int iconRes) {
		setIconDrawable(AppCompatResources.getDrawable(getContext(), iconRes));
	}

	/**
	 * Null hides the icon and leaves any earlier image in place.
	 */
	public void setIconDrawable(Drawable iconDrawable) {
		if (iconDrawable != null) {
			mIcon.setImageDrawable(iconDrawable);
			mIcon.setVisibility(View.VISIBLE);
		} else {
			mIcon.setVisibility(View.INVISIBLE);
		}
	}

	public void setTitle(@StringRes int titleRes) {
		mTitle.setText(titleRes);
	}

	public void setTitle(String title) {
		mTitle.setText(title);
	}

	public void setSubtitle(String subtitle) {
		mSubtitle.setText(subtitle);
	}

	public void setSubtitle(@StringRes int subtitleRes) {
		mSubtitle.setText(subtitleRes);
	}

	public void setPromoState(int state) {
		// The raw value is stored even when it is unrecognised, so getPromoState returns exactly
		// what was passed.
		this.promoState = state;
		// 0 = normal, 1 = alert; other values leave the look unchanged
		switch (promoState) {
			case 0:
				// The state drawable is the icon view's background, so the icon image draws on top
				// of it.
				mIcon.setBackgroundResource(ResourceIds.DrawableIds.ui_bg_xpromo_item_icon_normal);
				mSubtitle.setTextColor(mColorNormal);
				break;
			case 1:
				mIcon.setBackgroundResource(ResourceIds.DrawableIds.ui_bg_xpromo_item_icon_alert);
				mSubtitle.setTextColor(mColorAlert);
				break;
		}
	}

	public int getPromoState() {
		return promoState;
	}

}
