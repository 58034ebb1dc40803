package com.avast.android.ui.view.sidedrawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.core.ResourceIds;

public class DrawerHeaderItem extends FrameLayout {

	@BindView(ResourceIds.ViewIds.drawer_header_separator_top)
	View mSeparator;

	@BindView(ResourceIds.ViewIds.drawer_header_text)
	TextView mTitle;

	private String title;
	private boolean separatorVisible;

	public DrawerHeaderItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Attributes must load before initView, because updateViews there reads title and
		// separatorVisible.
		loadAttributes(context, attrs, defStyleAttr, 0);
		initView(context);
	}

	private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.UI_DrawerHeaderItem, defStyleAttr, defStyleRes);

		int drawerHeaderItemTitle = a.getResourceId(ResourceIds.StyleableIds.UI_DrawerHeaderItem_uiDrawerHeaderItemTitle, 0);
		// A resource reference is resolved to text now; otherwise the literal attribute string is
		// used, which is null when the attribute is unset.
		if (drawerHeaderItemTitle != 0) {
			title = context.getResources().getString(drawerHeaderItemTitle);
		} else {
			title = a.getString(ResourceIds.StyleableIds.UI_DrawerHeaderItem_uiDrawerHeaderItemTitle);
		}

		// The separator shows unless the attribute says otherwise.
		separatorVisible = a.getBoolean(ResourceIds.StyleableIds.UI_DrawerHeaderItem_uiDrawerHeaderItemSeparatorVisible, true);

		a.recycle();
	}

	private void initView(Context context) {
		View view = inflate(context, ResourceIds.LayoutIds.ui_drawer_header_item, this);
		ButterKnife.bind(this, view);
		updateViews();
	}

	private void updateViews() {
		mTitle.setText(title);
		// INVISIBLE rather than GONE keeps the separator's space, so hiding it never shifts the
		// title.
		mSeparator.setVisibility(separatorVisible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Stores the resolved text so a later updateViews shows the same title.
	 */
	public void setTitle(@StringRes int titleRes) {
		this.title = getResources().getString(titleRes);
		mTitle.setText(titleRes);
	}

	public void setTitle(String title) {
		this.title = title;
		mTitle.setText(this.title);
	}

	public void setSeparatorVisible(boolean separatorVisible) {
		this.separatorVisible = separatorVisible;
		mSeparator.setVisibility(this.separatorVisible ? View.VISIBLE : View.INVISIBLE);
	}
}
