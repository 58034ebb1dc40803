package com.avast.android.partner;

/**
 * Interface that should be used by any class that uses partner ID.
 */
public interface PartnerIdReceiver {

    /**
     * @return type of the receiver that will help to determine whether the partner ID is needed or not.
     */
    public int getType();

    /**
     * Sets the correct partner ID.
     *
     * @param partnerId ID of the partner.
     */
    public void setPartnerId(String partnerId);

}
