package com.avast.android.adc.device;

public interface SimSlotInfoSource {

    /**
     * Returns slot count.
     *
     * @return 0 if none is present or we are not able to detect else return number of slots.
     */
    int getSlotCount();

    /**
     * Valid indices run from 0 to getSlotCount() minus one.
     */
    String getDeviceId(int index);

    String getSubscriberId(int index);

    String getLine1Number(int index);
}
