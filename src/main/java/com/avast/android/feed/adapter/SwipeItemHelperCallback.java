package com.avast.android.feed.adapter;

import android.support.v7.widget.RecyclerView;

import android.support.v7.widget.helper.ItemTouchHelper;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.events.ItemSwipedEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets only feed item holders that allow it be swiped. A swipe is posted as a bus event and not
 * handled here.
 */
public class SwipeItemHelperCallback extends ItemTouchHelper.Callback {

    @Inject
    EventBus mBus;

    public SwipeItemHelperCallback() {
        super();
        // Injection runs in the constructor, so mBus is set before any swipe callback can arrive.
        injectDependencies();
    }

    private void injectDependencies() {
        FeedComponentHolder.getComponent().inject(this);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof FeedItemViewHolder && ((FeedItemViewHolder) viewHolder).isSwipeEnabled()) {
            // no drag, swipe to the right only
            return makeMovementFlags(0, ItemTouchHelper.END);
        }
        // Any other holder gets no drag and no swipe.
        return 0;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // This cast holds because getMovementFlags enables swiping only for FeedItemViewHolder.
        FeedItemViewHolder feedItemViewHolder = (FeedItemViewHolder) viewHolder;
        // post bus event and let the application interact with the library
        mBus.post(new ItemSwipedEvent(feedItemViewHolder.getCardAnalyticsId()));
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // cards are not dragged
        return false;
    }
}
