package com.avast.android.batterysaver.promo.adfeed.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.promo.adfeed.BaseFeedCard;
import com.avast.android.batterysaver.promo.adfeed.FacebookFeedCard;
import com.facebook.ads.NativeAd;

/**
 * Holds three ad layouts and picks which one renders the card. The choice depends on isShowMedia()
 * and on the width of the text measured in isTitleTooLong.
 */
public class FacebookFeedCardView extends RelativeLayout implements BaseFeedCardView.ISettableView<BaseFeedCard> {

    FacebookCardViewBig bigCardView;
    FacebookCardViewBig bigCardViewAlternative;
    FacebookCardViewSmall smallCardView;

    public FacebookFeedCardView(Context context) {
        super(context);
    }

    public FacebookFeedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookFeedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FacebookFeedCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    @Override
    public void setData(BaseFeedCard card) {

        if (card == null) {
            return;
        }

        // Any BaseFeedCard that is not a FacebookFeedCard throws ClassCastException here.
        FacebookFeedCard facebookFeedCard = (FacebookFeedCard) card;

        // Without media, the small card is used and both big cards are hidden.
        if (!facebookFeedCard.isShowMedia()) {
            bigCardView.setVisibility(GONE);
            bigCardViewAlternative.setVisibility(GONE);
            smallCardView.setVisibility(VISIBLE);
            smallCardView.setData(facebookFeedCard);
        } else {
            // With media, the big card is used unless the text is too wide, in which case the
            // alternative big card is used.
            if (isTitleTooLong(facebookFeedCard.getNativeAd())) {
                bigCardView.setVisibility(GONE);
                smallCardView.setVisibility(GONE);
                bigCardViewAlternative.setVisibility(VISIBLE);
                bigCardViewAlternative.setData(facebookFeedCard);
            } else {
                bigCardView.setVisibility(VISIBLE);
                smallCardView.setVisibility(GONE);
                bigCardViewAlternative.setVisibility(GONE);
                bigCardView.setData(facebookFeedCard);
            }
        }
    }

    /**
     * Returns false for a null ad or empty text. Equality counts as too long. Example: text 300px
     * plus two 16px margins gives 332, which is too long for a 332px card.
     */
    private boolean isTitleTooLong(NativeAd nativeAd) {
        if (nativeAd != null && !TextUtils.isEmpty(nativeAd.f())) {
            // measure the text width at 14sp
            final TextView textView = new TextView(getContext());
            // The width is measured at a fixed 14sp, whatever the size set in the card layouts.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(nativeAd.f());
            Rect bounds = new Rect();
            String testString = nativeAd.f();
            Paint textPaint = textView.getPaint();
            textPaint.getTextBounds(testString, 0, testString.length(), bounds);
            int width = bounds.width();
            int contentMargin = getContext().getResources().getDimensionPixelSize(R.dimen.feed_card_content_margin_sides);

            int allPadding =  width + 2 * contentMargin;

            // too long if the text with side margins does not fit into the card width
            return allPadding >= getContext().getResources().getDimensionPixelSize(R.dimen.ad_feed_card_width);
        }
        return false;

    }
}
