package com.avast.android.feed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avast.android.batterysaver.core.CardPredicate;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.actions.customtab.CustomTabActivityHelper;
import com.avast.android.feed.cards.AbstractCard;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.CardOverlay;
import com.avast.android.feed.cards.CardOverlayListener;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.grid.AdCard;
import com.avast.android.feed.cards.grid.TrackingCard;
import com.avast.android.feed.cards.livead.CardLiveAd;
import com.avast.android.feed.events.BannerAdLoadedEvent;
import com.avast.android.feed.events.CardAddedLaterEvent;
import com.avast.android.feed.events.CardEventData;
import com.avast.android.feed.events.CardMissedFeedEvent;
import com.avast.android.feed.events.FeedAdapterScrollEvent;
import com.avast.android.feed.events.FeedLeftEvent;
import com.avast.android.feed.events.FeedShownEvent;
import com.avast.android.feed.events.ItemConsumedEvent;
import com.avast.android.feed.events.ItemSwipedEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RecyclerView adapter that shows the {@link Card}s of a feed and creates their view holders.
 */
public class FeedCardRecyclerAdapter extends RecyclerView.Adapter<FeedItemViewHolder> implements CardOverlayListener {

    /**
     * Held weakly so the adapter does not keep the Activity alive. It is cleared on detach and in
     * onDestroyParent, so setActivity must be called again before the next attach if custom tabs
     * should bind.
     */
    private WeakReference<Activity> activityRef;
    private CardQueue cardProvider;
    /**
     * Maps a view type code to its layout and holder class. getItemViewType fills it and
     * onCreateViewHolder reads it, so a type must be asked for before a holder of that type is
     * created.
     */
    private final Map<Integer, ViewHolderInfo> viewHolderInfos = new HashMap<>();

    private FeedSettings feedInfo;

    private CustomTabActivityHelper customTabHelper;

    @Inject
    EventBus mBus;

    @Inject
    FeedModelCache mFeedModelCache;

    @Inject
    NativeAdCache mNativeAdCache;

    @Inject
    Context mContext;

    @Inject
    FeedConfig mFeedConfig;

    private boolean busRegistered;

    private AdsCallback listener;

    private long attachedTimeMillis;

    /**
     * Cards that could not be shown when the adapter was built. Each one is inserted when its ad
     * load event arrives, and the ones still here on detach are reported as missed.
     */
    private final List<IndexedCard> cards;

    // overlay state, saved to and restored from the instance state
    private Integer overlayOwnerCardId;
    private String overlayType;

    // the overlay is restored only on the first attach of a view
    private boolean overlayShownOnAttach = false;

    /**
     * Drag distance, in pixels, counted from the first drag before a FeedAdapterScrollEvent is
     * posted.
     */
    private final float maxScrollOnLoad;

    private final RecyclerView.OnScrollListener scrollListener;

    public FeedCardRecyclerAdapter(CardQueue cardQueue) {
        this(cardQueue, null);
    }

    public FeedCardRecyclerAdapter(CardQueue cardQueue, AdsCallback callback) {
        // Injection must run first, because mContext, mBus, mFeedConfig and the caches are used
        // right below.
        FeedComponentHolder.getComponent().inject(this);
        Resources resources = mContext.getResources();
        maxScrollOnLoad = resources.getDimension(FeedResources.dimen.feed_max_scroll_on_load);

        cardProvider = cardQueue;
        feedInfo = cardQueue.getSession();
        customTabHelper = new CustomTabActivityHelper();
        listener = callback;
        cardProvider.setCardEventTracker(listener);
        // The result may be null or empty, and both cases ask for a refresh at the end of the
        // constructor.
        cards = cardProvider.filterLoadable(mNativeAdCache, mFeedConfig.getCardVariablesProvider());
        scrollListener = new RecyclerView.OnScrollListener() {
            // 0 means no drag has started yet, 1 up to maxScrollOnLoad means counting, and above
            // maxScrollOnLoad means done.
            private int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // move to scrolling; only on the first occasion
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && scrollOffset == 0) {
                    // The offset starts at 1 rather than 0 so onScrolled can tell counting apart
                    // from not started.
                    scrollOffset = 1;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With maxScrollOnLoad 200 and scrolls of dy 150 then 60, the offset goes 1, 151,
                // 211, so the event is posted at 211 and later calls return here. Upward scrolls
                // subtract, and an offset at 0 or below stops counting.
                if (scrollOffset > maxScrollOnLoad || scrollOffset <= 0) {
                    // skip - scrolling not started or ended
                    return;
                }
                scrollOffset += dy;
                if (scrollOffset >= maxScrollOnLoad) {
                    String feedId = feedInfo.getIdentity().getTag();
                    mBus.post(new FeedAdapterScrollEvent(feedId));
                }
            }
        };

        // If cards is null or empty refresh feed to try another loading.
        if (cards == null || cards.size() == 0) {
            // This only has an effect when an AdsCallback was given.
            refreshFeed();
        }
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return (activityRef != null) ? activityRef.get() : null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The guard keeps a reattach from registering twice, which EventBus rejects with an
        // exception.
        if (!busRegistered) {
            mBus.register(this);
            busRegistered = true;
        }

        String feedId = feedInfo.getIdentity().getTag();
        FeedModel feedModel = mFeedModelCache.getFeed(feedId);
        if (feedModel == null) {
            feedModel = mFeedModelCache.getFallbackFeed(feedId);
        }

        // post the shown event only once per feed model
        if (feedModel != null && !feedModel.isStale()) {
            // The time is set only when the shown event is posted. If the model is already stale,
            // the value from an earlier attach is kept for the time-on-feed and delay figures.
            attachedTimeMillis = System.currentTimeMillis();
            postFeedShown(feedInfo);
            feedModel.markStale();
        }

        // bind custom tabs service for current activity
        Activity activity = getActivity();
        if (activity != null) {
            FeedLog.logDebugMessage("Bind custom tab service");
            customTabHelper.bindCustomTabsService(activity);
        }

        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Measured from attachedTimeMillis, which the attach sets only for a non-stale model.
        long timeOnFeedInMillis = System.currentTimeMillis() - attachedTimeMillis;
        postFeedLeft(feedInfo, timeOnFeedInMillis);

        // This list holds only cards that were never inserted, so each missed event is for a card
        // the user did not see.
        if (cards != null) {
            // Send on Missed Events because some cards may not be added.
            for (IndexedCard displayPair : cards) {
                CardEventData cardEventData = CardEventData.newBuilder(displayPair.getCard()).build();
                mBus.post(new CardMissedFeedEvent(cardEventData));
            }
        }

        if (busRegistered) {
            mBus.unregister(this);
            busRegistered = false;
        }

        // unbind custom tabs service for current activity
        Activity activity = getActivity();
        if (activity != null) {
            customTabHelper.unbindCustomTabsService(activity);
        }

        if (activityRef != null) {
            activityRef.clear();
        }

        recyclerView.removeOnScrollListener(scrollListener);

        // From here on refreshFeed does nothing.
        listener = null;
    }

    @Override
    public void onViewAttachedToWindow(FeedItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A restored overlay is shown once, on the first holder attached after the restore,
        // whichever card that holder shows. The owner card is found by id, not by position.
        if (!overlayShownOnAttach && overlayOwnerCardId != null && overlayType != null) {
            overlayShownOnAttach = true;
            Card card = cardProvider.findCardById(overlayOwnerCardId);
            if (card != null) {
                if (card instanceof CardOverlay) {
                    // show overlay view without animation
                    ((CardOverlay) card).showOverlay(overlayType, holder.itemView.getContext(), false);
                }
            }
        }
        if (holder instanceof CardLiveAd.ViewHolder) {
            ((CardLiveAd.ViewHolder) holder).onEnterView();
        }
    }

    @Override
    public void onViewDetachedFromWindow(FeedItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cleared so the next onBindViewHolder injects content again.
        holder.setInternallyBound(false);
        // hide overlay
        if (overlayOwnerCardId != null && overlayType != null) {
            Card card = cardProvider.findCardById(overlayOwnerCardId);
            if (card != null) {
                if (card instanceof CardOverlay) {
                    // hide any view, without animation
                    ((CardOverlay) card).hideOverlay(false);
                }
            }
        }
        holder.onExitView();
    }

    @Override
    public int getItemViewType(int position) {
        Card card = cardProvider.getCard(position);

        int viewType = card.getViewTypeCode();

        // Layout 0 means not yet determined, and it must be resolved before the layout is recorded
        // in viewHolderInfos.
        if (card.getLayout() == 0) {
            card.onDetermineLayout();
        }

        // The first card of a type code wins, and later cards with the same code reuse its layout
        // and holder class.
        if (viewHolderInfos.get(viewType) == null) {
            viewHolderInfos.put(viewType, new ViewHolderInfo(card.getLayout(), card.getViewHolderClass()));
        }

        return viewType;
    }

    @Override
    public FeedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderInfo viewHolderInfo = viewHolderInfos.get(viewType);
        if (viewHolderInfo == null) {
            throw new IllegalArgumentException("Not found ViewHolder type id: " + viewType);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewHolderInfo.getLayoutId(), parent, false);
        // Holder classes need a public constructor taking a View, or a View and an EventBus for
        // CardLiveAd.ViewHolder.
        try {
            // live ad need the bus
            if (viewHolderInfo.getViewHolderClass().equals(CardLiveAd.ViewHolder.class)) {
                return viewHolderInfo.getViewHolderClass().getConstructor(View.class, EventBus.class).newInstance(itemView, mBus);
            } else {
                return viewHolderInfo.getViewHolderClass().getConstructor(View.class).newInstance(itemView);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Can't create ViewHolder of type: " + viewType, e);
        }
    }

    @Override
    public void onBindViewHolder(FeedItemViewHolder holder, int position) {
        // A holder that still shows its content is not bound again. The flag is cleared on window
        // detach and on recycle.
        if (!holder.isInternallyBound()) {
            Card card = cardProvider.getCard(position);

            // Pass the card Uid to viewholder so it can be passed to ItemSwipedEvents
            holder.setCardAnalyticsId(card.getAnalyticsId());
            holder.setSwipeEnabled(card.isSwipeEnabled());

            boolean usesVariables = cardProvider.usesVariables(card);
            // The activity passed here is null when none was set or it was already collected.
            card.injectContent(holder, usesVariables, getActivity());


            // track card shown
            ((TrackingCard) card).trackCardShown();

            // This lets the adapter record overlay state through onOverlayShown and
            // onOverlayHidden for save and restore.
            if (card instanceof CardOverlay) {
                ((CardOverlay) card).setCardOverlayListener(this);
            }

            holder.setInternallyBound(true);
        }
    }

    @Override
    public void onViewRecycled(FeedItemViewHolder holder) {
        holder.setInternallyBound(false);

        // Live ad holders skip onExitView here and get it on window detach instead.
        if (!(holder instanceof CardLiveAd.ViewHolder))
            // check if it is a CardLiveAd
            holder.onExitView();
    }

    @Override
    public int getItemCount() {
        return cardProvider.size();
    }

    public Card getItem(int position) {
        return cardProvider.getCard(position);
    }

    public void shuffle() {
        cardProvider.shuffleByWeight();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardConsumed(ItemConsumedEvent itemConsumedEvent) {
        // The bus is shared, so consumed events for other feed ids are ignored.
        if (feedInfo.getIdentity().getTag().equals(itemConsumedEvent.getFeedId())) {
            removeCard(itemConsumedEvent.getAnalyticsId());
        }
    }

    private void postFeedShown(FeedSettings feedSettings) {
        FeedShownEvent feedShownEvent = new FeedShownEvent(feedSettings);
        mBus.post(feedShownEvent);
    }

    private void postFeedLeft(FeedSettings feedSettings, long timeOnFeedInMillis) {
        FeedLeftEvent feedLeftEvent = new FeedLeftEvent(feedSettings, timeOnFeedInMillis);
        mBus.post(feedLeftEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardSwiped(ItemSwipedEvent itemSwipedEvent) {
        // Only cards already in the queue are found, so a swipe for any other card is ignored.
        AbstractCard card = (AbstractCard) cardProvider.getCardByAnalyticsId(itemSwipedEvent.getAnalyticsId());
        if (card != null) {
            // Track the card swiping
            card.swipeCard();

            // Remove Card from Adapter dataset
            removeCard(itemSwipedEvent.getAnalyticsId());
        }
    }

    private void removeCard(String cardId) {
        if (TextUtils.isEmpty(cardId)) {
            FeedLog.sdkLogger.warning("RemoveCard failed - cardId cannot be empty.");
            return;
        }

        // The queue returns -1 when the id is absent, and only a real removal is notified.
        int index = cardProvider.removeCard(cardId);
        if (index != -1) {
            notifyItemRemoved(index);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerAdLoaded(BannerAdLoadedEvent adLoadedEvent) {
        if (cards == null || cards.size() == 0) {
            return;
        }

        final String analyticsId = adLoadedEvent.getAnalytics().getExtras().getValue();
        // The first pending card whose analytics id equals the event's is taken.
        IndexedCard displayPair = findCard(new CardPredicate<Card>() {
            @Override
            public boolean matches(Card card) {
                return card.getAnalyticsId().equals(analyticsId);
            }
        }, cards);

        if (displayPair == null) {
            FeedLog.logDebugMessage("Adding card loaded later but it was null!");
            return;
        }

        int position = cardProvider.insertCard(displayPair.getCard());
        // Removed from pending so it is not reported as missed on detach.
        cards.remove(displayPair);

        notifyItemInserted(position);

        if (cards.isEmpty()) {
            // All Cards from initial set were added to RecyclerView so we should refresh the @FeedModel to load new Cards.
            refreshFeed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAdLoaded(NativeAdLoadedEvent adLoadedEvent) {
        // Events with creatives are not handled here.
        if (cards == null || cards.size() == 0 || adLoadedEvent.isWithCreatives()) {
            return;
        }

        final String cacheKey = adLoadedEvent.getCacheKey();
        IndexedCard displayPair = findCard(new CardPredicate<Card>() {
            @Override
            public boolean matches(Card card) {
                // Every pending card must be an AdCard here, or the cast throws.
                for (NativeAd2 nativeAdUnit : ((AdCard) card).getAdUnits()) {
                    if (nativeAdUnit.getCacheKey().equals(cacheKey)) {
                        return true;
                    }
                }

                return false;
            }
        }, cards);

        if (displayPair == null) {
            FeedLog.logDebugMessage("Adding card loaded later but it was null!");
            return;
        }

        AdCard card = (AdCard) displayPair.getCard();
        // The card is inserted only if its ads load from the cache. Otherwise it stays pending and
        // can still be added by a later event.
        if (card.loadAdsFromCache(mNativeAdCache)) {
            int position = cardProvider.insertCard(displayPair.getCard());
            FeedLog.logDebugMessage("Card: " + displayPair.getCard().getAnalyticsId() + " added later at: " + position);
            cards.remove(displayPair);

            notifyItemInserted(position);

            if (cards.isEmpty()) {
                // All Cards from initial set were added to RecyclerView so we should refresh the @FeedModel to load new Cards.
                refreshFeed();
            }

            // The delay is measured from the attach time of the feed.
            long delayInMillis = System.currentTimeMillis() - attachedTimeMillis;
            CardEventData eventData = CardEventData.newBuilder(displayPair.getCard())
                    .delayInMillis(delayInMillis)
                    .build();
            mBus.post(new CardAddedLaterEvent(eventData));
        } else {
            FeedLog.logDebugMessage("Adding card loaded later: " + displayPair.getCard().getAnalyticsId() + " but native ad  cache key wasn't found!");
        }
    }

    private IndexedCard findCard(CardPredicate<Card> predicate, List<IndexedCard> cards) {
        for (IndexedCard displayPair : cards) {
            if (predicate.matches(displayPair.getCard())) {
                return displayPair;
            }
        }
        return null;
    }

    /**
     * Layout and holder class shared by all cards with one view type code.
     */
    private static class ViewHolderInfo {

        private int layoutId;

        private Class<? extends FeedItemViewHolder> viewHolderClass;

        public ViewHolderInfo(int layoutId, Class<? extends FeedItemViewHolder> viewHolderClass) {
            this.layoutId = layoutId;
            this.viewHolderClass = viewHolderClass;
        }

        int getLayoutId() {
            return layoutId;
        }

        Class<? extends FeedItemViewHolder> getViewHolderClass() {
            return viewHolderClass;
        }
    }

    @Override
    public void onOverlayShown(int cardId, String overlayType) {
        this.overlayOwnerCardId = cardId;
        this.overlayType = overlayType;
    }

    @Override
    public void onOverlayHidden() {
        this.overlayOwnerCardId = null;
        this.overlayType = null;
    }

    public void onSaveInstanceState(Bundle outState) {
        saveOverlayState(outState);
    }

    private void saveOverlayState(Bundle outState) {
        // save overlay info if there is one
        if (outState != null && overlayOwnerCardId != null && overlayType != null) {
            outState.putInt("key_overlay_owner_card_id", overlayOwnerCardId);
            outState.putString("key_overlay_type", overlayType);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreOverlayState(savedInstanceState);
    }

    /**
     * Cleared first so an absent or incomplete bundle leaves no overlay to restore.
     */
    private void restoreOverlayState(Bundle savedInstanceState) {
        overlayOwnerCardId = null;
        overlayType = null;

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_overlay_owner_card_id") && savedInstanceState.containsKey("key_overlay_type")) {
                int overlayOwnerCardId = savedInstanceState.getInt("key_overlay_owner_card_id", -1);
                // -1 is read as no owner, so a card id of -1 is never restored.
                if (overlayOwnerCardId != -1) {
                    this.overlayOwnerCardId = overlayOwnerCardId;
                    overlayType = savedInstanceState.getString("key_overlay_type", null);
                }
            }
        }
    }

    private void refreshFeed() {
        if (listener != null) {
            listener.onFeedUpdated(feedInfo.getIdentity().getTag());
        }
    }

    /**
     * Full teardown: the bus, settings, custom tab helper and cards are released, so the adapter
     * is not used again afterwards.
     */
    public void onDestroyParent() {
        if (activityRef != null) {
            if (activityRef.get() != null) {
                customTabHelper.unbindCustomTabsService(activityRef.get());
            }

            activityRef.clear();
            activityRef = null;
        }

        if (busRegistered) {
            mBus.unregister(this);
        }

        mBus = null;

        // destroy all cards
        cardProvider.destroyCards();

        viewHolderInfos.clear();
        customTabHelper = null;
        feedInfo = null;
        listener = null;
        FeedModelCache feedModelCache = mFeedModelCache;
        feedModelCache.clear();
    }
}
