package com.avast.android.feed.cards.nativead;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.core.StyleColor;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.TextMeasureUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.avast.android.feed.cards.grid.AdCard;

/**
 * Static view helpers only; the private constructor stops instantiation.
 */
public class CardNativeAdDecorator {

    private CardNativeAdDecorator() {
        // intentionally left blank
    }

    public static void decorateBodyText(TextView bodyText, String body) {
        if (bodyText != null) {
            if (TextUtils.isEmpty(body)) {
                bodyText.setVisibility(View.GONE);
            } else {
                bodyText.setText(body);
                bodyText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * An empty body becomes the generic advertisement label. Rows keep the full text. Otherwise
     * long text is cut to the configured letter limit plus an ellipsis: with a limit of 90, a
     * 100-letter body shows 90 letters and "…".
     */
    public static void decorateAdmobBodyText(TextView bodyText, String body, boolean isRow) {
        if (bodyText != null) {
            if (TextUtils.isEmpty(body)) {
                bodyText.setText(R.string.feed_adv_advertisement);
            } else {
                Resources res = bodyText.getResources();
                int bodyLength = res.getInteger(R.integer.feed_config_admob_body_max_letters_count);
                bodyText.setText(body.length() > bodyLength && !isRow ? (body.substring(0, bodyLength) + "\u2026") : body);
            }
        }
    }

    public static void decorateCTAButton(Button ctaButton, String label, StyleColor color, Context context) {
        if (ctaButton != null) {
            // 2 dp converted to pixels for the display density; at density 2.0 this is 4 px.
            final float elevationPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
            ViewCompat.setElevation(ctaButton, elevationPx);
            // color must not be null. The caller in CardNativeAd supplies the style color when the
            // action has none.
            ctaButton.setBackgroundDrawable(color.getBackgroundDrawable(context.getResources()));

            if (TextUtils.isEmpty(label)) {
                ctaButton.setText(R.string.feed_promo_admob_card_button);
            } else {
                ctaButton.setText(label);
            }
        }
    }

    public static void decorateAdMobCTAButton(Button ctaButton, String buttonText, Context context) {
        final int sidePadding = context.getResources().getDimensionPixelSize(R.dimen.feed_card_native_button_padding);
        final int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.feed_card_native_button_width);
        final int textSize = context.getResources().getDimensionPixelSize(R.dimen.feed_text_medium);
        // The measured width includes the side padding, so the comparison with maxWidth covers the
        // whole button.
        final float width = TextMeasureUtils.measureTextWidthWithSize(context, buttonText, sidePadding, textSize, true);

        // If the text doesn't fit in the button, we make it smaller. If it still does not fit
        // even under smaller font size, we align it to the start instead of center and turn off ellipsizing
        if (width > maxWidth) {

            float newTextSize = context.getResources().getDimension(R.dimen.feed_text_xsmall);
            float newWidth = TextMeasureUtils.measureTextWidthWithSize(context, buttonText, sidePadding, context.getResources().getDimensionPixelSize(R.dimen.feed_text_xsmall), true);

            ctaButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);

            if (newWidth > maxWidth) {
                ctaButton.setEllipsize(null);
                ctaButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            }
        }
    }

    /**
     * Only position 1 gets 15 dp of padding, on the left in RTL layouts and on the right
     * otherwise. Any other value clears all padding. The view must not be null.
     */
    public static void moveBottomAdContribution(final View bottomAdContribution, Context context, final int adChoicesPosition) {
        if (adChoicesPosition == AdCard.ADCHOICE_POSITION_BOTTOM) {
            if (context.getResources().getBoolean(R.bool.feed_is_rtl)) {
                bottomAdContribution.setPadding(DensityUtils.dpToPx(context, 15), 0, 0, 0);
            } else {
                bottomAdContribution.setPadding(0, 0, DensityUtils.dpToPx(context, 15), 0);
            }
        } else {
            bottomAdContribution.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * A null spacer is ignored. Position 1 hides it; any other value shows it.
     */
    public static void adjustAdChoiceLogoSpacerVisibility(View adChoiceLogoSpacer, Context context, int adChoicePosition) {
        if (adChoiceLogoSpacer != null) {
            if (adChoicePosition == AdCard.ADCHOICE_POSITION_BOTTOM) {
                adChoiceLogoSpacer.setVisibility(View.GONE);
            } else {
                adChoiceLogoSpacer.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void decorateButton(Button btn, StyleColor color, Context context) {
        if (btn != null) {
            final float elevationPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
            ViewCompat.setElevation(btn, elevationPx);
            btn.setBackgroundDrawable(color.getBackgroundDrawable(context.getResources()));
        }
    }

    /**
     * The icon stays visible only when both the logo URL and the click URL are non-empty.
     */
    public static void decorateAdChoices(ImageView adChoices, String adChoiceUrl, String adChoicesClickUrl) {
        if (adChoices != null) {
            if (!TextUtils.isEmpty(adChoiceUrl)) {
                decorateAdChoices(adChoices, adChoicesClickUrl);
            } else {
                adChoices.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A tap opens the click URL with an ACTION_VIEW intent started from the icon's own context.
     */
    public static void decorateAdChoices(final ImageView adChoices, final String adChoicesClickUrl) {
        if (adChoices != null) {
            if (!TextUtils.isEmpty(adChoicesClickUrl)) {
                adChoices.setVisibility(View.VISIBLE);
                adChoices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(adChoicesClickUrl));
                        adChoices.getContext().startActivity(intent);
                    }
                });
            } else {
                adChoices.setVisibility(View.GONE);
            }
        }
    }

    public static void registerViewsOnClickListeners(NativeAdWrapper networkAd, NativeAdWrapper.NativeAdClickListener listener, View clickableView) {
        networkAd.setOnClickListener(listener, clickableView);
    }

}
