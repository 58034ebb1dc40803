package com.avast.android.ui.view.sidedrawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.ui.utils.ViewUtils;

import java.util.List;

public class DrawerItem extends RelativeLayout {

	@BindView(ResourceIds.ViewIds.drawer_item_icon)
    ImageView mIcon;

	@BindView(ResourceIds.ViewIds.drawer_item_title)
    TextView mTitle;

	@BindView(ResourceIds.ViewIds.drawer_item_badge)
    TextView mBadge;

	@BindView(ResourceIds.ViewIds.drawer_item_select_stripe)
    View mSelectedStripe;

	@BindViews({ResourceIds.ViewIds.drawer_item_separator_top, ResourceIds.ViewIds.drawer_item_separator_bottom})
	List<View> mSeparatorViews;

	private boolean separatorVisible;

	/**
	 * Shared by both separators. Hidden separators become INVISIBLE, so their space stays and the
	 * row keeps its height.
	 */
	static final ButterKnife.Setter<View, Boolean> separatorVisibilitySetter = new ButterKnife.Setter<View, Boolean>() {
		@Override
		public void set(@NonNull View view, Boolean value, int index) {
			view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
		}
	};

	public DrawerItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Views are inflated and bound before attributes load, because loadAttributes writes
		// straight into them through the setters.
		initView(context);
		loadAttributes(context, attrs, defStyleAttr, 0);
	}

	private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_DrawerItem, defStyleAttr, defStyleRes);

		int drawerItemIcon = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemIcon, 0);
		if (drawerItemIcon != 0) {
			setIconResource(drawerItemIcon);
		} else {
			// With no icon attribute, the icon is hidden but keeps its slot, so titles stay
			// aligned across items.
			mIcon.setVisibility(View.INVISIBLE);
		}

		int drawerItemTitle = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemTitle, 0);
		if (drawerItemTitle != 0) {
			setTitle(drawerItemTitle);
		} else {
			setTitle(a.getString(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemTitle));
		}

		// Separators default to visible and the badge to hidden.
		setSeparatorVisible(a.getBoolean(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemSeparatorVisible, true));

		int drawerItemBadgeText = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemBadgeText, 0);
		if (drawerItemBadgeText != 0) {
			setBadgeText(drawerItemBadgeText);
		} else {
			setBadgeText(a.getString(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemBadgeText));
		}

		setBadgeVisible(a.getBoolean(ResourceIds.StyleableIds.UI_DrawerItem_uiDrawerItemBadgeVisible, false));

		a.recycle();
	}

	private void initView(Context context) {
		View view = inflate(context, ResourceIds.LayoutIds.ui_drawer_item, this);
		ButterKnife.bind(this, view);
	}

	public void setIconResource(@DrawableRes int drawableRes) {
		setIconDrawable(AppCompatResources.getDrawable(getContext(), drawableRes));
	}

	public void setIconDrawable(@Nullable Drawable iconDrawable) {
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

	/**
	 * This flag is the user's choice. setActivated may hide separators temporarily without
	 * changing it.
	 */
	public void setSeparatorVisible(boolean separatorVisible) {
		this.separatorVisible = separatorVisible;
		ButterKnife.apply(mSeparatorViews, separatorVisibilitySetter, this.separatorVisible);
	}

	@Override
	public void setActivated(boolean selected) {
		mSelectedStripe.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		if (separatorVisible) {
			ButterKnife.apply(mSeparatorViews, separatorVisibilitySetter, !selected);
		}
		super.setActivated(selected);
	}

	@Override
	public void setEnabled(boolean enabled) {
		mTitle.setEnabled(enabled);
		// A disabled item dims its icon to half opacity.
		ViewUtils.setImageAlpha(mIcon, enabled ? 1f : 0.5f);
		super.setEnabled(enabled);
	}

	public void setBadgeText(@StringRes int resId) {
		mBadge.setText(resId);
	}

	public void setBadgeText(String badgeText) {
		mBadge.setText(badgeText);
	}

	public void setBadgeVisible(boolean visible) {
		mBadge.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// Only selection and the separator flag are saved. Title, icon and badge come back from
		// attributes or from callers.
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.selected = isActivated();
		savedState.separatorVisible = separatorVisible;
		return savedState;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// State not written by this class goes to the superclass unchanged.
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());

		// Only departures from a freshly built item are applied: a hidden separator and a selected
		// row.
		if (!savedState.separatorVisible) {
			setSeparatorVisible(false);
		}

		if (savedState.selected) {
			setActivated(true);
		}
	}

	private static class SavedState extends BaseSavedState {
		boolean selected;
		boolean separatorVisible;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			// The read order must match writeToParcel: selected first, then separatorVisible, one
			// byte each.
			this.selected = in.readByte() != 0;
			this.separatorVisible = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
			dest.writeByte(this.separatorVisible ? (byte) 1 : (byte) 0);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			public SavedState createFromParcel(Parcel source) {
				return new SavedState(source);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
