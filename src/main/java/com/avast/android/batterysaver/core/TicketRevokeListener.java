package com.avast.android.batterysaver.core;

/**
 * Outcome of revoking a ticket at the identity server.
 */
public interface TicketRevokeListener extends AccountListener {

    void onTicketRevoked();

    void onTicketRevokeFailed();
}
