/*
 * Sends all pending persisted records to the server in one payload, retrying on non-HTTP failures.
 * Before sending, each record's client info is stamped with type CLIENT and the current time in
 * seconds. handleResponse then reads the response body for an acknowledgement marker and judges
 * the status code. A 442 status clears the stored key. Dependencies come from the BurgerComponent
 * singleton at construction time.
 */
package com.avast.android.burger.internal.server;

import android.content.Context;

import com.avast.android.batterysaver.o.ClientInfoBuilder;
import com.avast.android.batterysaver.o.ClientType;
import com.avast.android.batterysaver.o.KeyStorage;
import com.avast.android.batterysaver.o.Logger;
import com.avast.android.batterysaver.o.Payload;
import com.avast.android.batterysaver.o.PayloadBuilder;
import com.avast.android.batterysaver.o.PersistedRecordsManager;
import com.avast.android.batterysaver.o.Record;
import com.avast.android.batterysaver.o.RecordBuilder;
import com.avast.android.burger.internal.dagger.BurgerComponent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Represents business logic above the retrofit connection interface. Wraps getting pending records, building the payload and sending it.
 */
public class DataSenderHelper {

    @Inject
    PersistedRecordsManager mPersistedRecordsManager;
    @Inject
    ServerInterface mServerInterface;
    @Inject
    KeyStorage mKeyStorage;

    /**
     * Reset at the start of each sendPendingRecords call and increased once per payload build.
     */
    private int mSendAttempts;
    @Inject
    Context mContext;
    public DataSenderHelper() {
        BurgerComponent.getInstance().inject(this);
    }

    /**
     * Returns null when nothing is pending, when maxSendAttempts is 0 or less, or when every
     * attempt fails without an HTTP response. For example, with 3 attempts, two network errors
     * followed by a success return the third response.
     */
    public Response sendPendingRecords(int maxSendAttempts) {
        Response response = null;

        mSendAttempts = 0;

        // Retry sending until a response arrives or the attempt limit is reached
        while (mSendAttempts < maxSendAttempts) {
            mSendAttempts++;

            // The payload is rebuilt on each attempt, so records persisted between attempts are
            // included.
            Payload payload = buildPendingPayload();
            if (payload != null && payload.getRecordCount() > 0) {
                try {
                    response = sendRecord(payload);
                } catch (RetrofitError e) {
                    // HTTP kind means the server answered with an error status; that response is
                    // returned for handleResponse to judge.
                    if (e.getKind() == RetrofitError.Kind.HTTP) {
                        // well we got response, so return it and let the client decide
                        response = e.getResponse();
                    } else {
                        // other error -> do the attempt again
                        continue;
                    }
                }

                // Both a success and an HTTP error end the loop; only the continue above retries.
                break;
            } else {
                Logger.log.debug("Nothing to send");
                break;
            }
        }

        return response;
    }

    public Response sendRecord(Payload payload) throws RetrofitError {
        return mServerInterface.send(payload);
    }

    /**
     * Evaluates the response from backend.
     *
     * @param response Represents response from backend
     */
    public boolean handleResponse(Response response) {
        // Returns true only for status 200 or 400 with the ack marker present. A 442 clears the
        // key but still returns false, and without the marker every status returns false.
        boolean handled = false;
        // Reading the body consumes its stream, so the body cannot be read again afterwards.
        if (hasAckHeader(response)) {
            switch (response.getStatus()) {
                case 200:
                    handled = true;
                    break;
                case 400:
                    handled = true;
                    break;
                case 442:
                    // reset itself
                    clearExpiredKey();
                    break;
                case 500:
                    Logger.log.debug("Server error.");
                    break;
                default:
                    Logger.log.debug("Required payload is present, but undefined status code");
                    Logger.log.debug("Invalid response: " + response.getReason() + ", status code: " + response.getStatus());
                    break;
            }
        }

        return handled;
    }

    private void clearExpiredKey() {
        try {
            mKeyStorage.setKey(null);
            Logger.log.debug("FFL Key Expired reported by backend.");
        } catch (IOException e) {
            Logger.log.error(e, "Error deleting FFL Key.");
        }
    }

    private boolean hasAckHeader(Response response) {
        String body = readBody(response);
        // An empty or missing body yields an empty string and so fails this check.
        return body.startsWith("Receiver-Ack");
    }

    private static String readBody(Response response) {
        StringBuilder sb = new StringBuilder();

        // if there is nothing in response, return empty string
        if (response.getBody() == null) {
            // A null body and an unreadable stream both give an empty string rather than an
            // exception.
            return sb.toString();
        }

        InputStream input;
        try {
            input = response.getBody().in();
        } catch (IOException e) {
            return sb.toString();
        }

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(input, "ISO-8859-1"));

            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append("\r\n");
            }
        } catch (IOException e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }

        return sb.toString();
    }

    /**
     * Builds payload of generated records pending to be sent.
     *
     * @return payload
     */
    private Payload buildPendingPayload() {
        Payload payload = null;

        PayloadBuilder payloadBuilder = Payload.newBuilder();
        List<Record> records = mPersistedRecordsManager.getPendingRecords(mContext);
        // Returns null for no records; sendPendingRecords treats null like an empty payload and
        // stops.
        if (records == null || records.isEmpty()) {
            return payload;
        }

        for (Record record : records) {
            // Null records are skipped; if every record is null, the built payload has zero
            // records and is not sent.
            if (record != null) {
                payloadBuilder.addRecord(stampClientTime(record));
            }
        }

        return payloadBuilder.build();
    }

    private static Record stampClientTime(Record record) {
        RecordBuilder recordBuilder = record.toBuilder();

        ClientInfoBuilder clientInfoBuilder = recordBuilder.getClientInfo().toBuilder();
        clientInfoBuilder.setClientType(ClientType.CLIENT);
        // Integer division truncates to whole seconds; for example, 1,500,000,000,999 ms becomes
        // 1,500,000,000.
        clientInfoBuilder.setClientTimestamp(System.currentTimeMillis() / 1000);

        recordBuilder.setClientInfo(clientInfoBuilder);
        return recordBuilder.build();
    }
}
