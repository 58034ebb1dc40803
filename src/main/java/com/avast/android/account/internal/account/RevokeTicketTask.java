package com.avast.android.account.internal.account;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.AccountProto;
import com.avast.android.batterysaver.core.Logger2;

import retrofit.RetrofitError;

/**
 * Revokes one ticket through the id API. connector and ticket must be set before execute. Only
 * RetrofitError is caught, and finish reports the outcome through the connector.
 */
class RevokeTicketTask extends BackgroundTask<Void> {

    AccountConnector connector;

    boolean revoked;
    String ticket;

    @Override
    public void doWork() {
        try {
            final AccountProto.RevokeTicketRequest request =
                    AccountProto.RevokeTicketRequest.newBuilder().setTicket(ticket).build();
            connector.accountApi.getIdApi(connector.accountConfig.getClientId())
                    .revokeTicket(request);
            revoked = true;
        } catch (RetrofitError e) {
            Logger2.logger.error(e, "Failed to revoke ticket");
            revoked = false;
        }
    }

    @Override
    protected void onPostExecute(Void o) {
        finish(o);
    }

    protected void finish(Void o) {
        super.onPostExecute(o);
        if (revoked) {
            connector.notifyTicketRevoked();
        } else {
            connector.notifyTicketRevokeFailed();
        }
    }

}
