package com.avast.android.charging.tracking;

import com.avast.android.batterysaver.core.ChargingBlob;

public class ActivationBurgerEvent extends BurgerEvent {

    /**
     * Differs from the other events only in the last element.
     */
    private static final int[] EVENT_TYPE = new int[] {48, BLOB_TYPE, 2};

    public ActivationBurgerEvent(ChargingBlob.Blob blob) {
        super(EVENT_TYPE, blob);
    }
}
