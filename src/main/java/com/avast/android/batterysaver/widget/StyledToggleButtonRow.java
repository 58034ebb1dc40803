package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

/**
 * Checkable row whose checked state lives in the inner CompoundButton. This view and its listener
 * only mirror that state.
 */
public class StyledToggleButtonRow extends LinearLayout implements Checkable {

	private OnCheckedChangeListener listener;

	private CompoundButton toggleButton;

	private TextView titleView;
	private int titleAppearanceResId;
	private ImageView iconView;

	public StyledToggleButtonRow(Context context) {
		this(context, null);
	}

	public StyledToggleButtonRow(Context context, AttributeSet attrs) {
		super(context, attrs);

		final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, Styleables.StyleableResources.StyledToggleButtonRow, 0, 0);

		String titleText = null;

		// index 1: title text, index 0: icon drawable
		int textResId = styledAttributes.getResourceId(1, 0);
		if (textResId != 0) {
			titleText = context.getString(textResId);
		} else {
			titleText = styledAttributes.getString(1);
		}

		Drawable iconDrawable = styledAttributes.getDrawable(0);

		styledAttributes.recycle();

		setupLayout();
		setupContent(titleText, iconDrawable);
	}

	private void setupLayout() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		Resources res = getContext().getResources();
		int minHeight = res.getDimensionPixelSize(R.dimen.content_height);
		this.setMinimumHeight(minHeight);
		this.setGravity(Gravity.CENTER_VERTICAL);
		int px = res.getDimensionPixelSize(R.dimen.row_marginHorizontal);
		int py = res.getDimensionPixelSize(R.dimen.row_marginVertical);
		this.setPadding(px, py, px, py);
		this.setClickable(true);
		this.setFocusable(true);
		// The row's drawable state includes the states of its children, so pressing the toggle
		// also shows on the whole row.
		this.setAddStatesFromChildren(true);
	}

	private void setupContent(String titleText, Drawable iconDrawable) {
		this.setClickable(true);
		this.setFocusable(true);
		inflate(getContext(), R.layout.row_styled_toggle, this);

		toggleButton = (CompoundButton) findViewById(R.id.toggle_row_toggle);

		titleView = (TextView) findViewById(R.id.toggle_row_title);
		setTitleText(titleText);
		// At construction the field is still 0, so nothing is applied here. It only takes effect
		// after a restore or an explicit call.
		setTitleAppearanceResId(titleAppearanceResId);

		iconView = (ImageView) findViewById(R.id.toggle_row_icon);
		setIcon(iconDrawable);

		// No listener can be set yet at this point, so this only syncs the state with the inflated
		// toggle.
		setChecked(toggleButton.isChecked());
	}

	/**
	 * Toggles before the superclass call, so click listeners already see the new state.
	 */
	@Override
	public boolean performClick() {
		toggle();
		return super.performClick();
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Notifies the listener on every call, even when the state does not change, and also during a
	 * restore.
	 */
	@Override
	public void setChecked(boolean checked) {
		toggleButton.setChecked(checked);
		if (listener != null) {
			listener.onCheckedChanged(this, checked);
		}
	}

	@Override
	public boolean isChecked() {
		return toggleButton.isChecked();
	}

	@Override
	public void toggle() {
		setChecked(!isChecked());
	}

	/**
	 * A null drawable hides the icon view. A non-null one replaces the image and shows the view.
	 */
	public void setIcon(Drawable drawable) {
		if (drawable != null) {
			iconView.setImageDrawable(drawable);
			iconView.setVisibility(View.VISIBLE);
		} else {
			iconView.setVisibility(View.GONE);
		}
	}

	public Drawable getIcon() {
		return iconView.getDrawable();
	}

	public void setTitleText(String titleText) {
		titleView.setText(titleText);
	}

	public String getTitleText() {
		return titleView.getText().toString();
	}

	public void setTitleAppearanceResId(int titleAppearanceResId) {
		this.titleAppearanceResId = titleAppearanceResId;
		if (this.titleAppearanceResId != 0) {
			titleView.setTextAppearance(getContext(), this.titleAppearanceResId);
		}
	}

	/**
	 * Children are not saved by id. Several rows inflated into one hierarchy share child ids and
	 * would overwrite each other's state, so this view keeps that state in SavedState instead.
	 */
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		super.dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		super.dispatchThawSelfOnly(container);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);
		ss.checked = isChecked();
		ss.titleText = getTitleText();
		ss.titleAppearanceResId = titleAppearanceResId;
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;
		this.setChecked(ss.checked);
		this.setTitleText(ss.titleText);
		this.setTitleAppearanceResId(ss.titleAppearanceResId);
		super.onRestoreInstanceState(ss.getSuperState());
		this.setEnabled(this.isEnabled());
	}

	public static class SavedState extends BaseSavedState {

		boolean checked;
		String titleText;
		int titleAppearanceResId;

		/**
		 * The read order must match writeToParcel: checked flag, title, appearance id.
		 */
		public SavedState(Parcel source) {
			super(source);
			checked = source.readInt() == 1;
			titleText = source.readString();
			titleAppearanceResId = source.readInt();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(checked ? 1 : 0);
			out.writeString(titleText);
			out.writeInt(titleAppearanceResId);
		}

		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(StyledToggleButtonRow compoundButton, boolean isChecked);
	}

}
