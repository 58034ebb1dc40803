package com.avast.android.charging.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.avast.android.charging.R;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;

import java.lang.ref.WeakReference;

/**
 * Welcome card with a close button. The listener is fixed at construction and may be null.
 */
public class WelcomeCustomCard extends AbstractCustomCard implements CustomCardCallbacks {

    private static final int LAYOUT_ID = R.layout.card_welcome;

    private WeakReference<WelcomeViewHolder> mViewHolderWeakReference;

    private final WelcomeListener mListener;

    public WelcomeCustomCard(String id, WelcomeListener listener) {
        super(id, WelcomeViewHolder.class, LAYOUT_ID);
        mListener = listener;
    }

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = LAYOUT_ID;
        }
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void onStop() {
        // nothing
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean isViewRecycled, Activity activity) {
        final WelcomeViewHolder holder = (WelcomeViewHolder) viewHolder;
        mViewHolderWeakReference = new WeakReference<>(holder);
        // Re-attached on every injection, since the holder may be a recycled one.
        holder.setOnCloseListener(mListener);
    }

    @Override
    public void onDestroyParentView() {
        if (mViewHolderWeakReference != null) {
            final WelcomeViewHolder holder = mViewHolderWeakReference.get();
            if (holder != null) {
                holder.onDestroyParentView();
            }
            mViewHolderWeakReference.clear();
        }
    }

    /**
     * Hides the view first and then drops the references. Does nothing at all if injectContent
     * never ran.
     */
    @Override
    public void destroy() {
        if (mViewHolderWeakReference != null) {
            final WelcomeViewHolder holder = mViewHolderWeakReference.get();
            if (holder != null && holder.mView != null) {
                holder.mView.setVisibility(View.GONE);
            }
            // This clears the weak reference, so a second destroy finds no holder.
            onDestroyParentView();
        }
    }

    public static class WelcomeViewHolder extends FeedItemViewHolder {

        private View mView;

        private ImageView mClose;

        public WelcomeViewHolder(View view) {
            super(view);
            mView = view;
            mClose = (ImageView) mView.findViewById(R.id.welcome_close);
        }

        public void setOnCloseListener(WelcomeListener listener) {
            // With a null listener or no close view, nothing is attached, and any listener set
            // earlier on this holder stays in place.
            if (listener != null && mClose != null) {
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onWelcomeCloseClicked();
                    }
                });
            }
        }

        @Override
        public boolean isDecorated() {
            return true;
        }

        public void onDestroyParentView() {
            mView = null;
            mClose = null;
        }
    }

    public interface WelcomeListener {
        void onWelcomeCloseClicked();
    }
}
