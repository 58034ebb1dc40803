package com.avast.android.charging.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.core.RangeUtils;
import android.support.v4.util.ArrayMap;
import com.avast.android.charging.util.DisplayUtils;
import com.avast.android.feed.FeedCardRecyclerAdapter;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A wrapper around an adapter for RecyclerView that adds a header view as the first of the RecyclerView's items.
 */
public class FeedHeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CustomCardCallbacks {

    /**
     * Position 0 is always the header and uses view type 0. The wrapped adapter's types are
     * remapped to local types from 1 upward, because mLocalViewType starts at 0 and is incremented
     * before use, so they never collide with the header.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private RecyclerView mRecyclerView;
    private View mHeaderView;
    private FeedCardRecyclerAdapter mAdapter;
    private ForwardingAdapterDataObserver mObserver;
    /**
     * Zero means the header has not been measured yet. translateHeader keeps retrying until the
     * measured height is positive.
     */
    private int mHeaderHeight = 0;
    private int mHeaderScrollRange = 0;
    private int mLocalViewType = VIEW_TYPE_HEADER;

    private final int mHeaderMaxTranslationPx;
    private static final int HEADER_TRANSLATION_MAX_DP = 100;

    private final ArrayMap<Integer, Integer> mViewTypesMapping;
    private boolean mOnAttachedCalled;
    private boolean mIsAttachedToRecyclerView;
    private boolean mHeaderScrollingDisabled;
    private List<AbstractCustomCard> mCustomCards;

    public FeedHeaderRecyclerAdapter(RecyclerView recyclerView, View headerView,
                                     FeedCardRecyclerAdapter adapter) {
        mRecyclerView = recyclerView;
        mHeaderView = headerView;
        mAdapter = adapter;
        mObserver = new ForwardingAdapterDataObserver();
        registerForwardingObserver();

        mViewTypesMapping = new ArrayMap<>();
        mHeaderMaxTranslationPx = DisplayUtils.convertDpToPx(HEADER_TRANSLATION_MAX_DP);

        // This effect is also known as a Parallax header or a Fading header.
        setParallaxHeader();
    }

    // Implement the parallax and translation on header
    private void setParallaxHeader() {
        // Both scroll-state changes and every scroll delta re-run translateHeader, so the header
        // also settles when a fling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                translateHeader();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                translateHeader();
            }
        });
    }

    /**
     * Fades and translates the header according to how far it has been scrolled,
     * so at the end of its scroll range it is fully transparent.
     */
    private void translateHeader() {
        if (mHeaderView == null) {
            return;
        }

        // Find the height of the header view at the first time the view has one
        if (mHeaderHeight <= 0) {
            // Throws ClassCastException if the header's layout params are not MarginLayoutParams.
            // For example, a measured height of 400, a bottom margin of 20 and a top padding of 60
            // give a height of 420 and a scroll range of (420 - 60) / 2 = 180 px.
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) mHeaderView.getLayoutParams();
            mHeaderHeight = mHeaderView.getMeasuredHeight() + params.bottomMargin;
            // The header fades out over half of its height (without top padding)
            mHeaderScrollRange = (mHeaderHeight - mHeaderView.getPaddingTop()) / 2;
        }
        // How far the header has been scrolled out of view
        int scrollPosition = -mHeaderView.getTop();

        // This test comes first, so while mHeaderScrollRange is still 0, any scroll position of 0
        // or more lands here and the header is hidden.
        if (scrollPosition >= mHeaderScrollRange) {
            mHeaderView.setAlpha(0);
            // past the scroll range: follow the scroll if scrolling is disabled, else use max Y translation
            mHeaderView.setTranslationY(mHeaderScrollingDisabled ? scrollPosition : mHeaderMaxTranslationPx);
        } else if (scrollPosition > 0) {
            // Alpha and translation are both driven by this one normalized value, so fading and
            // sliding stay in step.
            final float normal = RangeUtils.mapRange(0, mHeaderScrollRange, scrollPosition);
            mHeaderView.setAlpha(1 - normal);

            // if scrolling is disabled, the header follows the scroll position,
            // otherwise it is translated proportionally up to the max Y translation
            int translation = mHeaderScrollingDisabled ? scrollPosition :
                    (int) (normal * mHeaderMaxTranslationPx);
            mHeaderView.setTranslationY(translation);
        } else {
            // The header is at or below its resting place, so it is fully opaque and untranslated.
            mHeaderView.setAlpha(1);
            mHeaderView.setTranslationY(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 is a local type. It is translated back to the wrapped adapter's
        // own type before delegating.
        return viewType == VIEW_TYPE_HEADER ? new HeaderViewHolder(mHeaderView)
                : mAdapter.onCreateViewHolder(parent, mViewTypesMapping.get(viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Wrapped items are shifted by one for the header, so list position 1 binds adapter
        // position 0. Holders of any other class are left unbound.
        if (holder instanceof HeaderViewHolder) {
            // don't do anything
        } else if (holder instanceof FeedItemViewHolder) {
            int adapterPosition = position - 1;
            mAdapter.onBindViewHolder((FeedItemViewHolder) holder, adapterPosition);
        }
    }

    @Override
    public int getItemCount() {
        if (mAdapter != null) {
            // One extra slot is reserved for the header. With no adapter, only the header is
            // shown.
            return mAdapter.getItemCount() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = VIEW_TYPE_HEADER;
        } else {
            int adapterPosition = position - 1;
            // This is only reached for position 1 or more, which getItemCount yields only when
            // mAdapter is set.
            int originalViewType = mAdapter.getItemViewType(adapterPosition);

            // see if there is a mapping for the original viewType
            if (mViewTypesMapping.containsValue(originalViewType)) {
                for (Map.Entry<Integer, Integer> entry : mViewTypesMapping.entrySet()) {
                    // find local view type for that origin
                    if (entry.getValue() == originalViewType) {
                        return entry.getKey();
                    }
                }
            }

            mLocalViewType++; // increment local view type
            // store the mapping
            mViewTypesMapping.put(mLocalViewType, originalViewType);
            // and return it as viewType
            viewType = mLocalViewType;
        }
        return viewType;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever items shift.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This forwards mRecyclerView, the view given to the constructor, not the argument.
        // mOnAttachedCalled limits the wrapped adapter to one attach per detach.
        notifyAttachedToRecyclerView();
        mIsAttachedToRecyclerView = true;
    }

    private void notifyAttachedToRecyclerView() {
        if (mAdapter != null && !mOnAttachedCalled && mRecyclerView != null) {
            mAdapter.onAttachedToRecyclerView(mRecyclerView);
            mOnAttachedCalled = true;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        notifyDetachedAdapterFromRecyclerView();
        mIsAttachedToRecyclerView = false;
    }

    private void notifyDetachedAdapterFromRecyclerView() {
        if (mAdapter != null && mOnAttachedCalled) {
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
            mOnAttachedCalled = false;
        }
    }

    /**
     * Sets adapter of this FeedHeaderRecyclerAdapter.
     *
     * @param adapter New adapter to set.
     */
    public void setAdapter(FeedCardRecyclerAdapter adapter) {
        // Order matters here. The old adapter is detached and loses the observer before the swap.
        // The new one is registered and attached before the full refresh, which is needed because
        // item count and view types all change.
        if (mIsAttachedToRecyclerView) {
            notifyDetachedAdapterFromRecyclerView();
        }
        unregisterForwardingObserver();

        mAdapter = adapter;
        mViewTypesMapping.clear(); // clear previous mappings

        registerForwardingObserver();
        if (mIsAttachedToRecyclerView) {
            notifyAttachedToRecyclerView();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns whether or not an adapter is attached to this FeedHeaderRecyclerAdapter
     *
     * @return True if an adapter is set.
     */
    public boolean hasAdapter() {
        return mAdapter != null;
    }

    /**
     * Enables or disables scrolling of the header.
     *
     * @param disabled True to disable scrolling of the header, false to enable.
     */
    public void setHeaderScrollingDisabled(boolean disabled) {
        mHeaderScrollingDisabled = disabled;
    }

    private void registerForwardingObserver() {
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mObserver);
        }
    }

    private void unregisterForwardingObserver() {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
    }

    /**
     * Requests that the wrapper updates its view UI states.
     */
    public void requestUpdate() {
        translateHeader();
    }

    /**
     * ViewHolder class for the header of the recyclerview.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every change of the wrapped adapter is forwarded shifted by one for the header. For example,
     * inserting 3 items at adapter position 0 notifies an insert of 3 at list position 1.
     */
    private class ForwardingAdapterDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int adapterPosition = positionStart + 1;
            notifyItemRangeChanged(adapterPosition, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int adapterPosition =  positionStart + 1;
            notifyItemRangeInserted(adapterPosition, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            int adapterPosition =  positionStart + 1;
            notifyItemRangeRemoved(adapterPosition, itemCount);
        }
    }

    public void setCustomCards(List<AbstractCustomCard> customCards) {
        // This stores a read-only view, not a copy. Later changes to the caller's list show
        // through, and a null list throws NullPointerException.
        mCustomCards = Collections.unmodifiableList(customCards);
    }

    public List<AbstractCustomCard> getCustomCards() {
        return mCustomCards;
    }

    @Override
    public void onStart() {
        // Only cards that also implement CustomCardCallbacks are notified. With no cards set, this
        // does nothing.
        if (mCustomCards != null) {
            for (AbstractCustomCard customCard : mCustomCards) {
                if (customCard instanceof CustomCardCallbacks) {
                    ((CustomCardCallbacks) customCard).onStart();
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (mCustomCards != null) {
            for (AbstractCustomCard customCard : mCustomCards) {
                if (customCard instanceof CustomCardCallbacks) {
                    ((CustomCardCallbacks) customCard).onStop();
                }
            }
        }
    }

    @Override
    public void onDestroyParentView() {
        // Custom cards are only notified and released while an adapter is still set.
        // destroyAdapter runs before mRecyclerView is cleared because the detach call passes
        // mRecyclerView on. Afterwards translateHeader returns at once, since the header is gone.
        if (mAdapter != null) {
            if (mCustomCards != null) {
                for (AbstractCustomCard customCard : mCustomCards) {
                    if (customCard instanceof CustomCardCallbacks) {
                        ((CustomCardCallbacks) customCard).onDestroyParentView();
                    }
                }
                mCustomCards = null;
            }
            destroyAdapter();
        }
        mHeaderView = null;
        mRecyclerView = null;
        mObserver = null;
    }

    private void destroyAdapter() {
        if (mAdapter != null) {
            // Detaching comes before unregistering the observer and before onDestroyParent,
            // matching the order used in setAdapter.
            if (mIsAttachedToRecyclerView) {
                notifyDetachedAdapterFromRecyclerView();
            }
            unregisterForwardingObserver();
            mAdapter.onDestroyParent();
            mAdapter = null;
        }
    }
}
