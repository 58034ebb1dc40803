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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

/**
 * A row with an optional icon, a title and a seek bar. It saves only its own max and value, not
 * its children's state.
 */
public class SeekerRow extends LinearLayout {

	private SeekListener listener;

	private String title;

	private Drawable icon;

	private int max;

	private ImageView iconView;
	private TextView titleView;
	private SeekBar seekBar;


	public SeekerRow(Context context) {
		this(context, null);
	}

	public SeekerRow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SeekerRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs, defStyleAttr);
		initLayout();
		bindViews();
	}

	private void readAttributes(AttributeSet attrs, int defStyleAttr) {

		TypedArray a = getContext().obtainStyledAttributes(attrs,
				Styleables.StyleableResources.SeekerRow, defStyleAttr, defStyleAttr);

		// The title may be a string resource reference or a literal; a resource id of 0 means it
		// is a literal.
		int titleResourceId = a.getResourceId(1, 0);
		if (titleResourceId != 0) {
			title = getContext().getString(titleResourceId);
		} else {
			title = a.getString(1);
		}

		icon = a.getDrawable(0);

		// The max defaults to 100 when the attribute is absent.
		max = a.getInteger(2, 100);

		a.recycle();

	}

	private void initLayout() {
		setOrientation(LinearLayout.VERTICAL);

		Resources res = getContext().getResources();
		setMinimumHeight(res.getDimensionPixelSize(R.dimen.content_height));
		setGravity(Gravity.CENTER_VERTICAL);
		int horizontalMargin = res.getDimensionPixelSize(R.dimen.row_marginHorizontal);
		setPadding(horizontalMargin, res.getDimensionPixelSize(R.dimen.row_marginVertical),
				horizontalMargin, 0);
	}

	private void bindViews() {

		inflate(getContext(), R.layout.row_seeker, this);

		iconView = (ImageView) findViewById(R.id.seekbar_row_icon);
		titleView = (TextView) findViewById(R.id.seekbar_row_title);
		seekBar = (SeekBar) findViewById(R.id.seekbar_row_value);

		if (icon != null) {
			iconView.setImageDrawable(icon);
		} else {
			iconView.setVisibility(GONE);
		}
		titleView.setText(title);

		// seek bar
		seekBar.setMax(max);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user-driven changes are reported, so setValue() never triggers
				// onSeekProgress.
				if (listener != null && fromUser) {
					listener.onSeekProgress(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (listener != null) {
					// When a drag ends, the final progress is reported.
					listener.onSeekStop(seekBar.getProgress());
				}
			}
		});
	}


	/**
	 * Only the icon and title change; the seek bar is left as it is.
	 */
	public void setInternalViewsEnabled(boolean enabled) {
		iconView.setEnabled(enabled);
		titleView.setEnabled(enabled);
	}

	public void setSeekbarListener(SeekListener listener) {
		this.listener = listener;
	}

	public void setMax(int max) {
		this.max = max;
		seekBar.setMax(max);
	}

	public int getMax() {
		return seekBar.getMax();
	}

	public void setValue(int value) {
		seekBar.setProgress(value);
	}

	public int getValue() {
		return seekBar.getProgress();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		iconView.setEnabled(enabled);
		titleView.setEnabled(enabled);
		seekBar.setEnabled(enabled);
	}

	// region Views state save and restore, for internal views save/restore passed for views without ids

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		// don't dispatch to children since we are using internal private views
		super.dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		// don't dispatch to children since we are using internal private views
		super.dispatchThawSelfOnly(container);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// Force our ancestor class to save its state
		Parcelable superState = super.onSaveInstanceState();
		SavedState ss = new SavedState(superState);

		ss.max = getMax();
		ss.value = getValue();

		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;

		// Max goes before value so the restored progress isn't clamped by the old max.
		setMax(ss.max);
		setValue(ss.value);

		super.onRestoreInstanceState(ss.getSuperState());
		// Pushes the restored enabled state down to the child views.
		setEnabled(isEnabled());
	}

	// endregion

	public static class SavedState extends BaseSavedState {

		int max;
		int value;

		public SavedState(Parcel source) {
			super(source);
			// The read order must match writeToParcel: max, then value.
			max = source.readInt();
			value = source.readInt();
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(max);
			out.writeInt(value);
		}

		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	/**
	 * onSeekProgress fires on each user-driven change, and onSeekStop fires once when the touch
	 * ends.
	 */
	public interface SeekListener {

		void onSeekStop(int progress);

		void onSeekProgress(int progress);
	}
}
