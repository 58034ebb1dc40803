package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The selector colors has to match the values.
 */
public class HorizontalSelectorSeekerRow extends LinearLayout {

	/**
	 * seekbarMax mirrors the seek bar's max and defaults to 100 when the attribute is absent.
	 */
	private int seekbarMax;
	private SeekerRow.SeekListener seekbarListener;

	private String title;

	private int selectedIndex;
	private HorizontalSelectorRow.OnValueSelectedListener valueSelectedListener;
	private String[]selectorValues;
	private int[] colors;
	private Drawable icon;

	private boolean seekbarEnabled;
	private boolean internalViewsEnabled;

	private ImageView iconView;
	private TextView titleView;
	private TextView valueView;
	private SeekBar seekBar;

	public HorizontalSelectorSeekerRow(Context context) {
		this(context, null);
	}

	public HorizontalSelectorSeekerRow(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalSelectorSeekerRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Attributes must be read first, because bindViews uses title, icon and seekbarMax.
		readAttributes(attrs, defStyleAttr);
		initLayout();
		bindViews();
	}

	private void readAttributes(AttributeSet attrs, int defStyleAttr) {

		TypedArray a = getContext().obtainStyledAttributes(attrs,
				Styleables.StyleableResources.HorizontalSelectorSeekerRow, defStyleAttr,
				defStyleAttr);

		// The title attribute may be a string resource reference or a literal; a resource id of 0
		// means it is a literal.
		int titleResourceId = a
				.getResourceId(3, 0);
		if (titleResourceId != 0) {
			title = getContext().getString(titleResourceId);
		} else {
			title = a.getString(3);
		}

		icon = a.getDrawable(2);

		seekbarMax = a
				.getInteger(4, 100);

		a.recycle();

		// -1 means nothing is selected, and getSelectedValue then returns null.
		selectedIndex = -1;
		internalViewsEnabled = true;
		seekbarEnabled = true;
	}

	private void initLayout() {
		setOrientation(LinearLayout.VERTICAL);

		Resources res = getContext().getResources();
		setMinimumHeight(res.getDimensionPixelSize(R.dimen.content_height));
		setGravity(Gravity.CENTER_VERTICAL);
		final int horizontalMargin = res.getDimensionPixelSize(R.dimen.margin_horizontal_large);
		setPadding(horizontalMargin, res.getDimensionPixelSize(R.dimen.row_marginVertical),
				horizontalMargin, 0);

		setClickable(true);
		setFocusable(true);


		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is styled with the dashboard theme, whatever the host's theme is.
				final Context contextWrapper = new ContextThemeWrapper(HorizontalSelectorSeekerRow.this.getContext(), R.style.Theme_BatterySaver_Dashboard);
				ColoredPopupMenu menu = new ColoredPopupMenu(contextWrapper);

				menu.setGravity(Gravity.END);
				// The row's own horizontal padding is reused so the popup lines up with the row
				// content.
				menu.setHorizontalOffset(horizontalMargin);

				// convert string array values into a ColoredPopupMenu items

				List<ColoredPopupMenu.MenuItem> items = new ArrayList<>();

				// selectorValues must be set before the row is clicked. Each item's id is its
				// index. A color is attached only when the colors array is long enough; otherwise
				// the swatch is hidden.
				for (int i = 0; i < selectorValues.length; i++) {
					items.add(new ColoredPopupMenu.MenuItem(i,
							colors != null && colors.length > i ? colors[i] : null,
							selectorValues[i]));
				}

				menu.setItems(items.toArray(new ColoredPopupMenu.MenuItem[items.size()]));
				menu.setSelectedId(selectedIndex);
				menu.setItemSelectedListener(new ColoredPopupMenu.OnItemSelectedListener() {
					@Override
					public void onItemSelected(ColoredPopupMenu.MenuItem item) {
						// The id is cast back to the int index assigned above.
						HorizontalSelectorSeekerRow.this.setSelectedValueIndex((int) item.getId());
						if (valueSelectedListener != null) {
							valueSelectedListener.onValueSelected(getSelectedValueIndex(), getSelectedValue());
						}
					}
				});
				menu.show(HorizontalSelectorSeekerRow.this);
			}
		});

	}

	private void bindViews() {

		inflate(getContext(), R.layout.row_horizontal_selector_seeker, this);

		iconView = (ImageView) findViewById(R.id.horizontal_selector_seeker_row_icon);
		titleView = (TextView) findViewById(R.id.horizontal_selector_seeker_row_title);
		valueView = (TextView) findViewById(R.id.horizontal_selector_seeker_row_value);
		seekBar = (SeekBar) findViewById(R.id.horizontal_selector_seeker_row_seeker);

		if (icon != null) {
			iconView.setImageDrawable(icon);
		} else {
			iconView.setVisibility(GONE);
		}
		titleView.setText(title);

		// seek bar
		seekBar.setMax(seekbarMax);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (seekbarListener != null) {
					// Every progress change is reported, including ones set from code. SeekerRow
					// reports only user changes.
					seekbarListener.onSeekProgress(seekBar.getProgress());
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (seekbarListener != null) {
					seekbarListener.onSeekStop(seekBar.getProgress());
				}
			}
		});
	}

	public void setSeekbarListener(SeekerRow.SeekListener listener) {
		seekbarListener = listener;
	}

	public void setSeekbarMax(int max) {
		seekbarMax = max;
		seekBar.setMax(max);
	}

	public int getSeekbarMax() {
		return seekBar.getMax();
	}

	public void setSeekbarValue(int value) {
		seekBar.setProgress(value);
	}

	public int getSeekbarValue() {
		return seekBar.getProgress();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Each child is enabled only when both the row and the internal flag allow it. The seek
		// bar also needs seekbarEnabled.
		iconView.setEnabled(enabled && internalViewsEnabled);
		titleView.setEnabled(enabled && internalViewsEnabled);
		valueView.setEnabled(enabled && internalViewsEnabled);
		seekBar.setEnabled(enabled && internalViewsEnabled && seekbarEnabled);
	}

	public void setInternalViewsEnabled(boolean enabled) {
		internalViewsEnabled = enabled;
		iconView.setEnabled(enabled);
		titleView.setEnabled(enabled);
		valueView.setEnabled(enabled);
		seekBar.setEnabled(enabled && seekbarEnabled);
	}

	public void setSeekbarEnabled(boolean enabled) {
		seekbarEnabled = enabled;
		// This ignores the row's and internal flags; setEnabled() recombines them.
		seekBar.setEnabled(enabled);
	}

	public void setOnValueSelectedListener(HorizontalSelectorRow.OnValueSelectedListener listener) {
		valueSelectedListener = listener;
	}

	public void setSelectorValuesResourceIds(int[] resourceIds) {
		selectorValues = new String[resourceIds.length];
		Context context = getContext();
		for (int i = 0; i < resourceIds.length; i++) {
			selectorValues[i] = context.getString(resourceIds[i]);
		}
		// Selection resets to the first value. An empty array therefore throws, because index 0 is
		// out of bounds.
		setSelectedValueIndex(0);
	}

	public void setSelectorValues(String[] values) {
		selectorValues = Arrays.copyOf(values, values.length);
		setSelectedValueIndex(0);
	}

	public String getSelectedValue() {
		return selectedIndex >= 0 ? selectorValues[selectedIndex] : null;
	}

	public int getSelectedValueIndex() {
		return selectedIndex;
	}

	public void setSelectedValueIndex(int i) {
		// The valid range is 0 to length - 1.
		if (i < 0 || i >= selectorValues.length) {
			throw new ArrayIndexOutOfBoundsException(
					"The index out of bounds of the values array.");
		}
		selectedIndex = i;
		valueView.setText(selectorValues[i]);
	}

	public void setColorsResourceIds(int[] resourceIds) {
		colors = new int[resourceIds.length];
		Context context = getContext();
		for (int i = 0; i < resourceIds.length; i++) {
			colors[i] = context.getResources().getColor(resourceIds[i]);
		}
	}

	public void setColors(int[] colors) {
		if (colors != null) {
			this.colors = Arrays.copyOf(colors, colors.length);
		} else {
			this.colors = null;
		}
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
		ss.values = selectorValues;
		ss.index = selectedIndex;
		ss.max = getSeekbarMax();
		ss.value = getSeekbarValue();
		ss.enabled = seekbarEnabled;
		ss.internalEnabled = internalViewsEnabled;

		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState ss = (SavedState) state;

		// Values must be restored before the index, because the bounds check uses them.
		// setSelectorValues selects 0, so a saved -1 comes back as 0.
		if (ss.values != null) {
			setSelectorValues(ss.values);
			if (ss.index >= 0) {
				setSelectedValueIndex(ss.index);
			}
		}

		// Max goes before value so the progress isn't clamped by the old max.
		setSeekbarMax(ss.max);
		setSeekbarValue(ss.value);
		setSeekbarEnabled(ss.enabled);
		setInternalViewsEnabled(ss.internalEnabled);

		super.onRestoreInstanceState(ss.getSuperState());
		// Reapplies the row's enabled state on top of the restored flags, because the individual
		// setters ignore it.
		setEnabled(isEnabled());
	}

	// endregion

	public static class SavedState extends BaseSavedState {

		String[]values;
		int index;

		int max;
		int value;

		boolean enabled;
		boolean internalEnabled;

		public SavedState(Parcel source) {
			super(source);
			// The read order must match writeToParcel: values, index, max, value, then the two
			// flags.
			values = (String[]) source.readValue(ClassLoader.getSystemClassLoader());
			index = source.readInt();
			max = source.readInt();
			value = source.readInt();
			// Booleans are stored as 1 or 0 ints.
			enabled = source.readInt() == 1;
			internalEnabled = source.readInt() == 1;
		}

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeValue(values);
			out.writeInt(index);
			out.writeInt(max);
			out.writeInt(value);
			out.writeInt(enabled ? 1 : 0);
			out.writeInt(internalEnabled ? 1 : 0);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
}
