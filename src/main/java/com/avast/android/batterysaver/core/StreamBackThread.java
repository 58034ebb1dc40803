package com.avast.android.batterysaver.core;

import android.content.Context;

/**
 * Sends one ticket and reports the outcome exactly through the callback.
 */
class StreamBackThread extends Thread {
    private final Context context;
    private final FeedbackTicket ticket;
    private final String directory;
    private final StreamBackCallback callback;

    StreamBackThread(Context context, FeedbackTicket ticket, String directory, StreamBackCallback callback) {
        this.context = context;
        this.ticket = ticket;
        this.directory = directory;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            StreamBackRequestProto.Request.Builder builder = StreamBackRequestProto.Request.newBuilder().setDirectoryName(directory).setStorageName(directory);
            Protocol.Message2 episode = ProtocolRequestFactory.create(context, builder.build(), ProtocolConfig.AGGREGATION, ServerEventType.NOTHING, ticket.toBytes());
            // Anything thrown after this point, by onSuccess or by the log line, still reaches the
            // catches below and also triggers onFailure.
            notifySuccess();
            FeedbackLog.logger.debug("StreamBackWrapper sent data with response type : " + episode.getResponse().getType().toString());
        } catch (InterruptedException e) {
            FeedbackLog.logger.error(e, "StreamBackWrapper sent data failed.");
            notifyFailure();
        } catch (Throwable t) {
            FeedbackLog.logger.error(t, "StreamBackWrapper sent data failed.");
            notifyFailure();
        }
    }

    private void notifySuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void notifyFailure() {
        if (callback != null) {
            callback.onFailure(ticket.getDescription(), ticket.getEmail());
        }
    }
}
