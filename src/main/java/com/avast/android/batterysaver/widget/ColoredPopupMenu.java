package com.avast.android.batterysaver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * Popup list anchored to a view. Each row has an optional color swatch, a title and a checkmark on
 * the item whose id equals the selected id. The context is held weakly, so show() does nothing
 * once it has been collected.
 */
public class ColoredPopupMenu {

	private WeakReference<Context> mContextRef;

	private ListPopupWindow mPopupWindow;

	private MenuAdapter mAdapter;
	private MenuItem[] mItems;
	private OnItemSelectedListener mItemSelectedListener;
	private long mSelectedId;

	private PopupWindow.OnDismissListener mDismissListener;
	private int mHorizontalOffset;
	private int mGravity;
	private boolean mCheckable = true;

	public ColoredPopupMenu(Context context) {
		mContextRef = new WeakReference<Context>(context);
		mAdapter = new MenuAdapter(context);
	}

	public void setItems(MenuItem[]items) {
		// The caller's array is copied, so later changes to it don't reach the adapter. Items must
		// be set before show(), because the adapter reads mItems directly.
		mItems = Arrays.copyOf(items, items.length);
		mAdapter.notifyDataSetChanged();
	}

	public void setSelectedId(long id) {
		mSelectedId = id;
	}

	public void setItemSelectedListener(OnItemSelectedListener listener) {
		mItemSelectedListener = listener;
	}

	public void setHorizontalOffset(int offsetPixels) {
		mHorizontalOffset = offsetPixels;
	}

	public void setGravity(int gravity) {
		mGravity = gravity;
	}

	@SuppressLint("RtlHardcoded")
	public void show(View anchor) {
		Context context = mContextRef.get();
		if (context != null) {
			final ListPopupWindow popup = new ListPopupWindow(context);
			popup.setAdapter(mAdapter);

			final int contentWidth = measureContentWidth(mAdapter);
			popup.setContentWidth(contentWidth);

			popup.setModal(true);

			// Either END or plain RIGHT counts as right-aligned; any other gravity is handled as
			// left-aligned.
			boolean right = (mGravity & Gravity.END) == Gravity.END
					|| (mGravity & Gravity.RIGHT) == Gravity.RIGHT;

			popup.setAnchorView(anchor);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				popup.setDropDownGravity(mGravity);
				if (right) {
					// The offset is negated so that a right-aligned popup moves inward from the
					// anchor's right edge rather than past it.
					popup.setHorizontalOffset(-1 * mHorizontalOffset);
				} else {
					popup.setHorizontalOffset(mHorizontalOffset);
				}
				// A negative anchor height lifts the popup over the anchor instead of below it,
				// and the same offset is reused as a vertical inset. For example, a 48 px anchor
				// with a 16 px offset gives -32.
				popup.setVerticalOffset(-1*anchor.getHeight() + mHorizontalOffset);

			} else {
				//  this is not really elegant solution, but it somehow helps to align the popupList with the anchor view
				//  even on pre-kitkat devices

				int widthDiff = (popup.getWidth() - contentWidth)/2;
				if (right) {
					popup.setHorizontalOffset(anchor.getWidth() -popup.getWidth() + widthDiff - mHorizontalOffset);
				} else {
					popup.setHorizontalOffset(mHorizontalOffset - widthDiff);
				}

				popup.setVerticalOffset(-1*anchor.getHeight() - widthDiff + mHorizontalOffset);
			}

			popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?>parent, View view, int position, long id) {
					if (mItemSelectedListener != null) {
						// The list position indexes mItems directly, because adapter ids are
						// positions.
						mItemSelectedListener.onItemSelected(mItems[position]);
					}
					popup.dismiss();
				}
			});

			if (mDismissListener != null) {
				popup.setOnDismissListener(mDismissListener);
				mDismissListener = null;
			}

			popup.show();

			// Only the most recently shown popup is kept.
			mPopupWindow = popup;
		}
	}

	/**
	 * Measures the width of the longest menu item.
	 */
	private int measureContentWidth(ListAdapter adapter) {
		int maxContentWidth = 0;

		Context context = mContextRef.get();
		if (context != null) {

			// Content may span the screen width minus the offset on both sides. For example, 1080
			// - 2 * 48 = 984 px, which makes the minimum 492 px.
			final int contentWidthLimit = context.getResources().getDisplayMetrics().widthPixels
					- mHorizontalOffset * 2;
			final int minContentWidthLimit = contentWidthLimit / 2;

			final FrameLayout tempParent = new FrameLayout(context);
			View itemView = null;
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = View.MeasureSpec
					.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

			final int count = adapter.getCount();
			int positionType;
			int lastPositionType = 0;
			for (int i = 0; i < count; i++) {
				positionType = adapter.getItemViewType(i);
				// A view is recycled only between items of the same view type. On a type change it
				// is dropped so getView inflates a fresh one.
				if (positionType != lastPositionType) {
					lastPositionType = positionType;
					itemView = null;
				}
				itemView = adapter.getView(i, itemView, tempParent);
				itemView.measure(widthMeasureSpec, heightMeasureSpec);
				final int itemWidth = itemView.getMeasuredWidth();

				// Measuring stops at the first item that reaches the limit.
				if (itemWidth >= contentWidthLimit) {
					// Maxed out, just return the limit
					return contentWidthLimit;
				}

				if (itemWidth > maxContentWidth) {
					maxContentWidth = itemWidth;
				}
			}

			if (maxContentWidth <= minContentWidthLimit) {
				//  the PopupWindow's width should be at least half of the available width
				maxContentWidth = minContentWidthLimit;
			}
		}

		return maxContentWidth;
	}

	private class MenuAdapter extends BaseAdapter {

		LayoutInflater inflater;

		private MenuAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mItems.length;
		}

		@Override
		public Object getItem(int position) {
			return mItems[position];
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, not the MenuItem id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ListMenuItemHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_popup_menu, parent, false);
				holder = new ListMenuItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ListMenuItemHolder) convertView.getTag();
			}
			bindItem(holder, position);
			return convertView;
		}

		private void bindItem(ListMenuItemHolder holder, int position) {

			MenuItem item = mItems[position];

			Integer color = item.getColor();
			// A null color hides the swatch entirely.
			if (color != null) {
				holder.color.setBackgroundColor(color);
				holder.color.setVisibility(View.VISIBLE);
			} else {
				holder.color.setVisibility(View.GONE);
			}
			holder.title.setText(item.getTitle());

			// The checkmark is shown only when the menu is checkable and the item id matches
			// mSelectedId.
			holder.checkmark
					.setVisibility(!mCheckable || item.getId() != mSelectedId ? View.GONE : View
							.VISIBLE);

		}
	}

	public static class ListMenuItemHolder {

		@BindView(R.id.item_popup_menu_color)
		View color;

		@BindView(R.id.item_popup_menu_title)
		TextView title;

		@BindView(R.id.item_popup_menu_checked)
		View checkmark;

		private ListMenuItemHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemSelectedListener {
		void onItemSelected(MenuItem item);
	}

	public static class MenuItem {

		private long id;
		private Integer color;
		private String title;

		public MenuItem(long id, Integer color, String title) {
			this.id = id;
			this.color = color;
			this.title = title;
		}

		public long getId() {
			return id;
		}

		public Integer getColor() {
			return color;
		}

		public String getTitle() {
			return title;
		}
	}
}
