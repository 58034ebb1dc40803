package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries a serialized FeedMeta as blob type 1. Subclasses differ only in the event type path.
 */
public abstract class FeedBurgerEvent extends TemplateBurgerEvent {

    public FeedBurgerEvent(int[] path, FeedProto.FeedMeta feedMeta, List<AnalyticsProto.AnalyticsEvent2> analyticsEvents) {
        // Blob type 1 is repeated as a literal in toString(); keep the two in step.
        super(newBuilder()
                .setEventTypes(path)
                .setBlobType(1)
                .setBlob(feedMeta.toByteArray())
                .setCustomParams(toCustomParams(analyticsEvents)));
    }

    /**
     * The tracker's keyed values become the event's custom params: the key is the name, a text
     * value the value and a number the extra. A null list gives none.
     */
    static List<AnalyticsProto.CustomParam> toCustomParams(List<AnalyticsProto.AnalyticsEvent2> analyticsEvents) {
        if (analyticsEvents == null) {
            return null;
        }
        List<AnalyticsProto.CustomParam> params = new ArrayList<>(analyticsEvents.size());
        for (AnalyticsProto.AnalyticsEvent2 analyticsEvent : analyticsEvents) {
            AnalyticsProto.CustomParam.Builder param = AnalyticsProto.CustomParam.newBuilder()
                    .setName(analyticsEvent.getKey());
            if (analyticsEvent.hasStringValue()) {
                param.setValue(analyticsEvent.getStringValue());
            }
            if (analyticsEvent.hasNumberValue()) {
                param.setExtra(analyticsEvent.getNumberValue());
            }
            params.add(param.build());
        }
        return params;
    }

    @Override
    public String toString() {
        // Prefixes the base event text, then opens the blob object that the final append closes.
        final StringBuilder stringBuilder = EventUtils.appendEvent(getEvent(), false)
                .insert(0, "{\"FeedEvent\": {")
                .append(", \"blobType\":").append(1).append(',')
                .append(" \"blob\": {");

        // If the blob does not parse, the blob object stays empty but the braces are still closed,
        // so the output stays balanced.
        try {
            FeedProto.FeedMeta feedMeta = FeedProto.FeedMeta.parseFrom(getEvent().getBlob());
            stringBuilder
                    .append("\"feed id\": \"").append(feedMeta.getFeedId()).append('\"');

            if (feedMeta.hasVariant()) {
                stringBuilder
                        .append(',')
                        .append(" \"variant\": \"").append(feedMeta.getVariant()).append('\"');
            }

            if (feedMeta.hasCard()) {
                FeedProto.CardMeta card = feedMeta.getCard();
                stringBuilder
                        .append(',')
                        .append(" \"Card\": {");

                stringBuilder
                        .append("\"analytics id\": \"").append(card.getAnalyticsId())
                        .append('\"');

                if (card.hasCategory()) {
                    FeedProto.Category category = card.getCategory();
                    stringBuilder
                            .append(',')
                            .append(" \"category\": \"");
                    // Any category other than ADVERTISEMENT and AVAST prints as UNDEFINED.
                    if (category == FeedProto.Category.ADVERTISEMENT) {
                        stringBuilder.append("ADVERTISEMENT")
                                .append('\"');
                    } else if (category == FeedProto.Category.AVAST) {
                        stringBuilder.append("AVAST")
                                .append('\"');
                    } else {
                        stringBuilder.append("UNDEFINED")
                                .append('\"');
                    }
                }

                // An empty network is left out rather than printed as an empty value.
                if (card.hasNetwork() && !TextUtils.isEmpty(card.getNetwork())) {
                    stringBuilder.append(',')
                            .append(" \"network\": \"")
                            .append(card.getNetwork())
                            .append('\"');
                }
                stringBuilder
                        .append("}");
            }

            stringBuilder
                    .append(',')
                    .append(" \"flow id\": \"").append(feedMeta.getFlowId()).append('\"');
        } catch (InvalidProtocolBufferException e) {
            Loggers.burgerLogger.error(e, "Unable to parse own blob");
        }

        // Closes the blob, FeedEvent and outer objects, in that order.
        stringBuilder.append("}}}");

        return stringBuilder.toString();

    }

}
