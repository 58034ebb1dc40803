package com.avast.android.batterysaver.promo.adfeed.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.promo.adfeed.BaseFeedCard;
import com.avast.android.batterysaver.promo.adfeed.ThumbnailLoaderService;
import com.avast.android.tracking.Tracker;

import javax.inject.Inject;

/**
 * Base for feed card views; every constructor injects the loader and tracker, so they are set
 * however the view is created.
 */
public class BaseFeedCardView extends LinearLayout {
    @Inject
    ThumbnailLoaderService mThumbnailLoaderService;
    @Inject
    Tracker mTracker;


    /**
     * Bound by the view injector; null until a subclass binds its views, e.g. in onFinishInflate.
     */
    Button actionButton;

    public BaseFeedCardView(Context context) {
        super(context);
        injectDependencies();
    }

    public BaseFeedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

    public BaseFeedCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        injectDependencies();
    }

    private void injectDependencies() {
        BatterySaverApplication.fromContext(getContext()).getComponent().inject(this);
    }

    @TargetApi(21)
    public BaseFeedCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        injectDependencies();
    }


    /**
     * Unknown button types fall back to type 1, so alternateIconResIds needs an entry for every
     * type in iconResIds and for type 1.
     */
    public void setActionButtonColor(BaseFeedCard baseFeedCard) {
        Integer iconId = BaseFeedCard.iconResIds.get(baseFeedCard.getButtonType());
        if (iconId != null) {
            actionButton.setBackgroundResource(BaseFeedCard.iconResIds.get(baseFeedCard.getButtonType()));
            actionButton.setTextColor(getContext().getResources().getColorStateList(BaseFeedCard.alternateIconResIds
                    .get(baseFeedCard.getButtonType())));
        }

        // Unknown button type, fall back to button type 1
        else {
            actionButton.setBackgroundResource(BaseFeedCard.iconResIds.get(1));
            actionButton.setTextColor(getContext().getResources().getColorStateList(BaseFeedCard.alternateIconResIds
                    .get(1)));
        }
    }

    /**
     * Needs actionButton to be bound first.
     */
    public void applyButtonAlpha() {
        ViewCompat.e(actionButton, 1f);
    }


    protected ThumbnailLoaderService getThumbnailLoaderService() {
        return mThumbnailLoaderService;
    }

    protected Tracker getTracker() {
        return mTracker;
    }

    /**
     * Implemented by views filled from one card's data.
     */
    public interface ISettableView<T> {

        public void setData(T adFeedCardData);

    }

}
