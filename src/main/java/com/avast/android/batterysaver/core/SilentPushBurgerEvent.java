package com.avast.android.batterysaver.core;

import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.subscription.premium.model.PromoConfig;

public class SilentPushBurgerEvent extends TemplateBurgerEvent {

    private static PromoConfig promoConfig;
    private static int[] eventTypes;

    public SilentPushBurgerEvent(final PromoConfig promoConfig, final int[] eventTypes) {
        // buildPayload runs before the constructor body, so a null config fails here.
        super(TemplateBurgerEvent.newBuilder().setEventTypes(eventTypes).setBlobType(1).setBlob(buildPayload(promoConfig)));

        SilentPushBurgerEvent.promoConfig = promoConfig;
        SilentPushBurgerEvent.eventTypes = eventTypes;
    }

    /**
     * The payload is always marked must-be-delivered, from the push source, not counted toward the safeguard.
     * Only the campaign varies.
     */
    private static byte[] buildPayload(final PromoConfig promoConfig) {
        return BurgerMessages.SafeGuardInfoMessage.newBuilder()
                .setCampaignId(promoConfig.getCampaign())
                .setPriority(BurgerMessages.Priority.MUST_BE_DELIVERED)
                .setSource(BurgerMessages.Source.PUSH)
                .setSafeGuardCount(false)
                .build().toByteArray();
    }

    @Override
    public String toString() {
        final StringBuilder codesString = new StringBuilder();
        for (final int code : SilentPushBurgerEvent.eventTypes) {
            codesString.append(code).append(",");
        }

        return "ReceivedSilentPushBurgerEvent{Type:" + codesString.toString() + promoConfig.toString() + "}";
    }
}
