package com.avast.android.feed.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import android.support.v4.util.ArrayMap;
import com.avast.android.batterysaver.core.DisplayUtils;
import com.avast.android.batterysaver.core.MathUtils;

import java.util.Map;

/**
 * Puts a header row at position 0 in front of a wrapped adapter. Wrapped positions shift by one,
 * and wrapped view types are remapped so none equals the header's type 0.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private View headerView;
    private View headerContainer;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;
    private int headerHeight = 0;
    private int maxScroll = 0;
    private int nextViewType = 0;
    private final int translationMax;
    private boolean headerPinned;
    private final WrappedDataObserver dataObserver;
    private final ArrayMap<Integer, Integer> viewTypeMap;
    private boolean attached;
    private boolean adapterAttached;
    private boolean observerRegistered;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The header must have non-null layout params, which are copied to the container. It is
     * removed from any current parent because a view can have only one parent. An adapter passed
     * here gets no observer or scroll listener until setWrappedAdapter is called.
     */
    public HeaderAdapter(RecyclerView recyclerView, View headerView, RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
        this.recyclerView = recyclerView;

        // wrap the header in a FrameLayout container
        FrameLayout headerContainer = new FrameLayout(recyclerView.getContext());
        headerContainer.setLayoutParams(new ViewGroup.LayoutParams(headerView.getLayoutParams()));
        ViewParent parent = headerView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(headerView);
        }
        headerContainer.addView(headerView);

        this.headerContainer = headerContainer;
        this.headerView = headerView;
        this.wrappedAdapter = wrappedAdapter;
        dataObserver = new WrappedDataObserver();
        viewTypeMap = new ArrayMap<>();

        // maximum header translation on scroll
        translationMax = DisplayUtils.dpToPx(100.0F);
    }

    private void registerScrollListener() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (headerView != null) {
                    updateHeader(recyclerView.computeVerticalScrollOffset());
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (headerView != null) {
                    updateHeader(recyclerView.computeVerticalScrollOffset());
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void unregisterScrollListener() {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /**
     * Height and maxScroll are taken once, on the first call that sees a nonzero measured height;
     * later changes to the header size are not picked up. While pinned, only the translation
     * changes.
     */
    private void updateHeader(int scrollY) {
        if (headerHeight == 0) {
            headerHeight = headerView.getMeasuredHeight();
            // scroll offset at which the header is fully faded out
            maxScroll = headerHeight - headerView.getPaddingTop();
        }

        // Offsets at or past maxScroll hide the header; negative offsets leave it unchanged.
        if (scrollY >= maxScroll) {
            if (!headerPinned) {
                headerView.setAlpha(0f);
            }
            headerView.setTranslationY(translationMax);
        } else if (scrollY >= 0) {
            if (!headerPinned) {
                headerView.setAlpha(getHeaderAlpha(scrollY));
            }
            headerView.setTranslationY(getHeaderTranslation(scrollY));
        }
    }


    public float getHeaderTranslation(int scrollY) {
        return translationMax * MathUtils.normalize(0, maxScroll, scrollY);
    }

    public float getHeaderAlpha(int scrollY) {
        return 1.0f - MathUtils.normalize(0, maxScroll, scrollY);
    }

    public View getHeaderContainer() {
        return headerContainer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is reserved for the header; any other type is mapped back to the wrapped
        // adapter's own type.
        if (viewType == 0) {
            return new HeaderViewHolder(headerContainer);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewTypeMap.get(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header binds nothing. Wrapped positions are one less than adapter positions.
        if (!(holder instanceof HeaderViewHolder)) {
            position = position - 1;
            if (position == 0) {
                updateHeader(-holder.itemView.getTop());
            }
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row, the header, even with no wrapped adapter.
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() + 1 : 1;
    }

    /**
     * Types are assigned lazily in order of first appearance. Example: wrapped types 7, 3, 7
     * become 1, 2, 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }

        int original = wrappedAdapter.getItemViewType(position - 1);
        int converted = original;

        // prevent type collision with header view type
        if (viewTypeMap.containsValue(original)) {
            for (Map.Entry<Integer, Integer> entry : viewTypeMap.entrySet()) {
                if (entry.getValue() == original) {
                    converted = entry.getKey();
                    break;
                }
            }
        } else {
            // Pre-increment makes the first mapped type 1, never the header's 0.
            converted = ++nextViewType;
            viewTypeMap.put(converted, original);
        }

        return converted;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id does not follow its item when rows move.
        return position;
    }

    /**
     * The attached flag lets setWrappedAdapter forward attach and detach to a swapped-in adapter.
     * adapterAttached keeps the wrapped adapter from getting two attaches in a row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        attachWrappedAdapter();
        attached = true;
    }

    private void attachWrappedAdapter() {
        if (wrappedAdapter != null && !adapterAttached) {
            wrappedAdapter.onAttachedToRecyclerView(recyclerView);
            adapterAttached = true;
        }
    }

    /**
     * The scroll listener and data observer dropped here are registered again only through
     * setWrappedAdapter.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        unregisterScrollListener();
        unregisterWrappedObserver();
        detachWrappedAdapter();
        attached = false;
    }

    private void detachWrappedAdapter() {
        if (wrappedAdapter != null && adapterAttached) {
            wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
            adapterAttached = false;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (wrappedAdapter != null && !(holder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (wrappedAdapter != null && !(holder instanceof HeaderViewHolder)) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    /**
     * Order: the old adapter is detached and its observer removed before the swap; the new one is
     * registered and attached afterwards, followed by a full refresh. The type map is cleared
     * because its entries belong to the old adapter.
     */
    public void setWrappedAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (attached) {
            detachWrappedAdapter();
        }
        unregisterScrollListener();
        unregisterWrappedObserver();

        // swap adapter
        wrappedAdapter = adapter;
        viewTypeMap.clear();

        registerScrollListener();
        registerWrappedObserver();
        if (attached) {
            attachWrappedAdapter();
        }

        notifyDataSetChanged();
    }

    public void setHeaderPinned(boolean headerPinned) {
        this.headerPinned = headerPinned;
    }

    private void registerWrappedObserver() {
        if (wrappedAdapter != null && !observerRegistered) {
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
        }
    }

    private void unregisterWrappedObserver() {
        if (wrappedAdapter != null && observerRegistered) {
            wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
            observerRegistered = false;
        }
    }

    /**
     * Shifts every range by one so wrapped positions land after the header row. Example: inserting
     * 2 items at wrapped position 0 notifies an insert of 2 at position 1.
     */
    private class WrappedDataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
