package com.avast.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.batterysaver.core.ResourceIds.ViewIds;
import com.avast.android.ui.utils.ViewUtils;

/**
 * Vertical sheet with an icon, title, subtitle and two action texts, inflated from
 * ui_bottom_sheet_layout. The dark attribute switches the background and text appearances.
 */
public class BottomSheetLayout extends LinearLayout {
	@BindView(ViewIds.bottom_sheet_inner)
	View mInnerLayout;
	@BindView(ViewIds.bottom_sheet_icon)
	ImageView mIcon;
	@BindView(ViewIds.bottom_sheet_title)
	TextView mTitle;
	@BindView(ViewIds.bottom_sheet_subtitle)
	TextView mSubtitle;
	@BindView(ViewIds.bottom_sheet_secondary_action)
	TextView mSecondaryAction;
	@BindView(ViewIds.bottom_sheet_primary_action)
	TextView mPrimaryAction;

	protected boolean dark;

	public BottomSheetLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The order matters. Views must be bound before readAttributes calls setters that use
		// them, and applyStyle reads dark, which readAttributes sets.
		inflateLayout(context);
		readAttributes(context, attrs, defStyleAttr, 0);
		applyStyle();
	}

	private void inflateLayout(Context context) {
		inflate(context, ResourceIds.LayoutIds.ui_bottom_sheet_layout, this);
		// The @BindView fields stay null until this call.
		ButterKnife.bind(this);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, StyleableIds.UI_BottomSheetLayout, defStyleAttr, defStyleRes);
		int icon = styledAttrs.getResourceId(StyleableIds.UI_BottomSheetLayout_uiBottomSheetLayoutIcon, 0);
		// 0 means no icon attribute, in which case the icon keeps the visibility set in the
		// layout.
		if (icon != 0) {
			setIcon(icon);
		}
		int titleId = styledAttrs.getResourceId(StyleableIds.UI_BottomSheetLayout_uiBottomSheetLayoutTitle, 0);
		// A string resource is loaded by id. Otherwise the literal attribute string is used, and
		// null hides the title.
		if (titleId != 0) {
			setTitleText(context.getResources().getString(titleId));
		} else {
			setTitleText(styledAttrs.getString(StyleableIds.UI_BottomSheetLayout_uiBottomSheetLayoutTitle));
		}
		int subtitleId = styledAttrs.getResourceId(StyleableIds.UI_BottomSheetLayout_uiBottomSheetLayoutSubtitle, 0);
		if (subtitleId != 0) {
			setSubtitleText(context.getResources().getString(subtitleId));
		} else {
			setSubtitleText(styledAttrs.getString(StyleableIds.UI_BottomSheetLayout_uiBottomSheetLayoutSubtitle));
		}
		dark = styledAttrs.getBoolean(StyleableIds.UI_BottomSheetLayout_uiBottomSheetLayoutDark, false);
		styledAttrs.recycle();
	}

	private void applyStyle() {
		setOrientation(VERTICAL);
		// Being clickable lets the sheet consume touches instead of letting them reach views
		// behind it.
		setClickable(true);
		// The light style only sets the background. Title and subtitle appearances change only in
		// dark mode.
		mInnerLayout.setBackgroundResource(dark ? ColorIds.ui_grey_xdark : ColorIds.ui_white);
		if (dark) {
			ViewUtils.setTextAppearanceKeepTypeface(mTitle, mTitle.getContext(), StyleIds.UI_TextAppearance_Title2_Dark);
			ViewUtils.setTextAppearanceKeepTypeface(mSubtitle, mSubtitle.getContext(), StyleIds.UI_TextAppearance_Title1_Dark);
		}
	}

	public void setIcon(int iconRes) {
		setIcon(AppCompatResources.getDrawable(getContext(), iconRes));
	}

	/**
	 * A null drawable hides the icon with GONE, so it takes no space.
	 */
	public void setIcon(Drawable drawable) {
		if (drawable != null) {
			mIcon.setImageDrawable(drawable);
			mIcon.setVisibility(VISIBLE);
		} else {
			mIcon.setVisibility(GONE);
		}
	}

	public void setTitleText(int titleRes) {
		setTitleText(getResources().getString(titleRes));
	}

	public void setTitleText(String titleStr) {
		// Null hides the title, but an empty string keeps it visible.
		if (titleStr != null) {
			mTitle.setText(titleStr);
			mTitle.setVisibility(VISIBLE);
		} else {
			mTitle.setVisibility(GONE);
		}
	}

	public void setSubtitleText(int subtitleRes) {
		setSubtitleText(getResources().getString(subtitleRes));
	}

	public void setSubtitleText(String subtitleStr) {
		if (subtitleStr != null) {
			mSubtitle.setText(subtitleStr);
			mSubtitle.setVisibility(VISIBLE);
		} else {
			mSubtitle.setVisibility(GONE);
		}
	}

	public void setPrimaryActionText(int textRes) {
		setPrimaryActionText(getResources().getString(textRes));
	}

	public void setPrimaryActionText(String text) {
		if (text != null) {
			mPrimaryAction.setText(text);
			mPrimaryAction.setVisibility(VISIBLE);
		} else {
			mPrimaryAction.setVisibility(GONE);
		}
	}

	public void setSecondaryActionText(int textRes) {
		setSecondaryActionText(getResources().getString(textRes));
	}

	public void setSecondaryActionText(String text) {
		if (text != null) {
			mSecondaryAction.setText(text);
			mSecondaryAction.setVisibility(VISIBLE);
		} else {
			mSecondaryAction.setVisibility(GONE);
		}
	}

	public void setPrimaryActionOnClickListener(OnClickListener listener) {
		mPrimaryAction.setOnClickListener(listener);
	}

	public void setSecondaryActionOnClickListener(OnClickListener listener) {
		mSecondaryAction.setOnClickListener(listener);
	}
}
