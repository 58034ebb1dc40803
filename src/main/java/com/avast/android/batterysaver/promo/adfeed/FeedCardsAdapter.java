package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.promo.adfeed.view.BaseFeedCardView;
import com.avast.android.batterysaver.promo.adfeed.view.FacebookFeedCardView;
import com.avast.android.batterysaver.tracking.events.AdFeedFacebookAppEvent;
import com.avast.android.batterysaver.util.DisplayUtil;
import com.avast.android.tracking.Tracker;

import java.util.List;

public class FeedCardsAdapter {

    Context context;
    LayoutInflater inflater;
    private final ViewGroup container;
    private final Tracker tracker;

    public FeedCardsAdapter(Context context, List<BaseFeedCard> cards, ViewGroup container, Tracker tracker) {
        super();

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.container = container;
        this.tracker = tracker;
        this.renderCards(cards);
    }

    /**
     * Clears the container first; each card's root view must implement ISettableView and carry
     * margin layout params, or the casts throw.
     */
    public void renderCards(List<BaseFeedCard> cards) {
        this.container.removeAllViews();

        for (BaseFeedCard card : cards) {
            View view = inflater.inflate(card.getLayoutId(), this.container, false);
            ((BaseFeedCardView.ISettableView) view).setData(card);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Each card gets 3 dp of margin above and below.
            lp.bottomMargin = lp.topMargin = DisplayUtil.dpToPx(view.getContext(), 3);
            view.setLayoutParams(lp);

            this.container.addView(view);

            // Every render tracks each Facebook card as used, tagged with its uniqueId, which may
            // be null.
            if (view instanceof FacebookFeedCardView) {
                tracker.trackEvent(new AdFeedFacebookAppEvent(AdFeedFacebookAppEvent.Action.USED, card.getUniqueId()));
            }
        }
    }

}
