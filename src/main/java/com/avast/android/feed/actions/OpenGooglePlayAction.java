package com.avast.android.feed.actions;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.PlayStoreUtils;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.partner.di.PartnerIdComponentHolder;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

/**
 * Opens the store page for a link enriched with utm source, card id and partner id. The built link
 * is cached after the first successful call.
 */
public class OpenGooglePlayAction extends AbstractCardAction {

    @SerializedName("link")
    private String link;

    @Inject
    transient FeedConfig mFeedConfig;

    @Inject
    transient PartnerIdComponentHolder mPartnerIdComponentHolder;

    private transient GooglePlayLink googlePlayLink;

    /**
     * This constructor injects mFeedConfig and mPartnerIdComponentHolder like the default one.
     */
    public OpenGooglePlayAction(String link) {
        this.link = link;
        FeedComponentHolder.getComponent().inject(this);
    }

    public OpenGooglePlayAction() {
        FeedComponentHolder.getComponent().inject(this);
    }

    @Override
    public void call(Card card, Context context) {
        if (googlePlayLink == null) {
            // The cache is per action, so the first call's card id is kept. A failed setup leaves
            // null and is retried on the next call.
            googlePlayLink = setupGooglePlayLink(card.getAnalyticsId(), link);
        }

        if (googlePlayLink != null) {
            PlayStoreUtils.openPlayStore(context, googlePlayLink.getId(), googlePlayLink.getReferrer());
        }
    }

    /**
     * Returns null when required fields are missing or decoding fails; those errors are logged,
     * not thrown.
     */
    public GooglePlayLink setupGooglePlayLink(String cardId, String link) {
        try {
            GooglePlayLink.Builder builder = GooglePlayLink.parse(link);
            String utmSource = mFeedConfig.getUtmSource();

            // put UTM source from config as a default
            if (!builder.hasUtmSource() && !TextUtils.isEmpty(utmSource)) {
                builder.utmSource(utmSource);
            }

            // put card ID as a UTM content
            if (!TextUtils.isEmpty(cardId)) {
                // The card id replaces any utm_content parsed from the link.
                builder.utmContent(cardId);
            }

            String partnerId = mPartnerIdComponentHolder.getComponent().getPartnerId().getId();
            // A partner id equal to the reserved value is skipped, so the link's own campaign and
            // term, or the defaults, apply.
            if (!TextUtils.isEmpty(partnerId) && !"avast".equals(partnerId)) {
                builder.partnerId(partnerId);
            }

            return builder.build();
        } catch (IllegalArgumentException exception) {
            FeedLog.logErrorMessage("Illegal configuration in link: " + this.link);
        } catch (UnsupportedEncodingException e) {
            FeedLog.logErrorMessage(e.getMessage() + "link: " + this.link);
        }

        return null;
    }


    @Override
    public String toString() {
        return "OpenGooglePlayAction: [ link:" + link + " ]";
    }

}
