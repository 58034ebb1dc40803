package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.avast.android.charging.R;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.cards.FeedItemViewHolder;

import java.lang.ref.WeakReference;

/**
 * Custom card which shows a boost countdown and then notifies its listener that boosting should start
 */
public class BoostingCustomCard extends AbstractCustomCard implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener,
        CustomCardCallbacks {

    /**
     * Time "Boost now" stays shown after the countdown before the listener is asked to reload the
     * feed.
     */
    private static final int BOOST_IN_PROGRESS_TIMEOUT_MILLIS = 2000;
    private Context mContext;

    /**
     * Held weakly so the card does not keep a view holder alive after the feed drops it. Readers
     * must handle null.
     */
    private WeakReference<BoostViewHolder> mViewHolderWeakReference;

    private BoostingListener mBoostingListener;

    public BoostingCustomCard(String feedId, Context context, BoostingListener boostingListener) {
        // The same layout is restored in onDetermineLayout whenever mLayout is 0.
        super(feedId, BoostViewHolder.class, R.layout.card_boosting);
        this.mContext = context;
        mBoostingListener = boostingListener;
    }

    @Override
    public void onDetermineLayout() {
        if (mLayout == 0) {
            mLayout = R.layout.card_boosting;
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder holder, boolean isFeedVisible, Activity activity) {
        final BoostViewHolder boostViewHolder = (BoostViewHolder) holder;
        mViewHolderWeakReference = new WeakReference<>(boostViewHolder);

        // The card serves as both the end listener and the per-frame listener. Each injectContent
        // restarts the countdown, because BoostingView.start stops any running one first.
        boostViewHolder.startBoostCountdown(this, this);
    }

    private BoostViewHolder getViewHolder() {
        if (mViewHolderWeakReference != null) {
            return mViewHolderWeakReference.get();
        }

        return null;
    }

    @Override
    public void onStart() {
        // no action needed here
    }

    @Override
    public void onStop() {
        // no action needed here
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // no action needed here
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Boosting is requested even when the view is gone. Only the text update and the delayed
        // reload depend on the view holder.
        if (mBoostingListener != null) {
            mBoostingListener.onBoostShouldStart();
        }

        // if we have the view, update the text
        BoostViewHolder boostViewHolder = getViewHolder();
        if (boostViewHolder != null) {
            boostViewHolder.setBoostTimeText(mContext.getString(R.string.boost_now));

            // The Handler uses the looper of the thread that runs the animator callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBoostingListener != null) {
                        mBoostingListener.onShouldReloadFeedWithChargingCard();
                    }
                }
            }, BOOST_IN_PROGRESS_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // no action needed here
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // no action needed here
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BoostViewHolder boostViewHolder = getViewHolder();
        if (boostViewHolder != null) {
            float fraction = (Float) animation.getAnimatedValue();

            // Counts down from COUNTDOWN_IN_SECONDS, with rounding. For example, fraction 0.25
            // gives 5 - round(1.25) = 4, and fraction 1 gives 0.
            int textValue = BoostingView.COUNTDOWN_IN_SECONDS - Math.round(BoostingView.COUNTDOWN_IN_SECONDS * fraction);

            boostViewHolder.setBoostTimeText(mContext.getString(R.string.boost_description, textValue));
        }
    }

    @Override
    public void onDestroyParentView() {
        // After this, animation callbacks find no holder and skip the text updates.
        if (mViewHolderWeakReference != null) {
            BoostViewHolder boostViewHolder = mViewHolderWeakReference.get();
            if (boostViewHolder != null) {
                boostViewHolder.onDestroyParentView();
            }

            mViewHolderWeakReference.clear();
        }
    }

    public interface BoostingListener {
        /**
         * Called when the countdown has finished and boosting should start
         */
        void onBoostShouldStart();

        /**
         * Called a while after the countdown has finished, to load the feed with charging item again.
         */
        void onShouldReloadFeedWithChargingCard();
    }

    /**
     * Any of the looked-up views may be null, so every setter checks before use.
     */
    public static class BoostViewHolder extends FeedItemViewHolder {
        private View mView;
        private BoostingView mBoostingView;

        private TextView mBoostHeadline;
        private TextView mBoostTime;

        public BoostViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            mBoostingView = (BoostingView) mView.findViewById(R.id.boost_status_view);
            mBoostHeadline = (TextView) mView.findViewById(R.id.boost_headline);
            mBoostTime = (TextView) mView.findViewById(R.id.boost_time);
        }

        @Override
        public boolean isDecorated() {
            return true;
        }

        public void setBoostTimeText(String text) {
            if (mBoostTime != null) {
                mBoostTime.setText(text);
            }
        }

        public void startBoostCountdown(Animator.AnimatorListener animatorListener, ValueAnimator.AnimatorUpdateListener updateListener) {
            if (mBoostingView != null) {
                mBoostingView.start(animatorListener, updateListener);
            }
        }

        /**
         * After this, setBoostTimeText and startBoostCountdown do nothing.
         */
        public void onDestroyParentView() {
            mBoostingView = null;
            mBoostHeadline = null;
            mBoostTime = null;
            mView = null;
        }
    }
}
