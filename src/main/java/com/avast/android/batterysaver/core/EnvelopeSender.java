package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.core.AnalyticsProto.Envelope;
import com.avast.android.batterysaver.core.AnalyticsProto.Envelope.EnvelopeBuilder;
import com.avast.android.batterysaver.core.AnalyticsProto.Event;
import com.avast.android.batterysaver.core.AnalyticsProto.Record;
import com.avast.android.batterysaver.core.AnalyticsProto.Record.RecordBuilder;
import com.avast.android.batterysaver.core.AnalyticsProto.AnalyticsInfo.AnalyticsInfoBuilder;
import com.avast.android.batterysaver.core.AnalyticsProto.Source;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.ReferrerEvent;
import com.avast.android.burger.internal.config.ConfigHolder;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sends queued records as one envelope and flushes the queue when the server acknowledges success
 * or wrong request.
 */
@SuppressWarnings("WeakerAccess, SameParameterValue")
public final class EnvelopeSender {
    /**
     * Static, so at most one send runs per process; a busy lock makes callers return 1 at once
     * instead of waiting.
     */
    private static final Semaphore sendLock = new Semaphore(1);
    private final Context context;
    private final RecordStore storage;
    private final EnvelopeApi api;
    private final ConfigHolder burgerConfig;
    private final BurgerStorage settings;

    @Inject
    public EnvelopeSender(
            Context context,
            RecordStore storage,
            EnvelopeApi api,
            ConfigHolder burgerConfig,
            BurgerStorage settings) {
        this.context = context;
        this.storage = storage;
        this.api = api;
        this.burgerConfig = burgerConfig;
        this.settings = settings;
    }

    /**
     * Result codes: 1 lock not acquired, 2 nothing to send, 3 success, 4 wrong request,
     * 6 server error, 7 missing acknowledgement, 8 network error, 10 io or unexpected error.
     */
    public int sendPendingEnvelopes() {
        int result = 1; // lock not acquired

        if (sendLock.tryAcquire()) {
            // Reset from 1 so an unknown status code, which keeps this value, is not read as a
            // lock failure.
            result = 0;

            Envelope envelope;
            try {
                envelope = collectEnvelope();
            } catch (RuntimeException e) {
                sendLock.release();
                throw e;
            }
            if (envelope != null && envelope.getRecordCount() > 0) {
                Response<String> response = null;
                try {
                    int envelopeSize = envelope.getSerializedSize();
                    // Envelopes over 950000 serialized bytes are sent in chunks.
                    if (envelopeSize > 950000) {
                        Loggers.burgerLogger.warning("Going to split envelope:" + ByteFormat.format(envelopeSize));
                        response = sendSplitEnvelope(envelope);
                    } else {
                        response = sendEnvelope(envelope);
                    }
                } catch (HttpException e) {
                    // Only 5xx codes count as server errors; any other HTTP failure is reported as
                    // a network error.
                    if (e.code() < 500 || e.code() >= 600) {
                        Loggers.burgerLogger.warning(e, "Attempt to send data to backend failed due to the networking error.");
                        result = 8; // network error
                    } else {
                        Loggers.burgerLogger.warning(e, "Attempt to send data to backend failed due to the server error.");
                        result = 6; // server error
                    }
                } catch (HttpRetryException | InterruptedIOException | SocketException | UnknownHostException e) {
                    result = 8; // network error
                    Loggers.burgerLogger.warning(e, "Attempt to send data to backend failed due to the networking error.");
                } catch (IOException e) {
                    result = 10; // io error
                    Loggers.burgerLogger.warning(e, "Attempt to send data to backend failed due to the io error.");
                } catch (RuntimeException e) {
                    result = 10; // unexpected error
                    Loggers.burgerLogger.warning(e, "Attempt to send data to backend failed due to the unexpected error.");
                } finally {
                    // Set only when sending returned without throwing; then the ack and status
                    // code alone decide the result and the flush.
                    if (response != null) {
                        result = resolveStatusCode(result, response);
                        handleStatusCode(result);
                    }
                    sendLock.release();
                }

                // createSendState requires this flag, so deduplication stops on later sends after
                // these results.
                if (3 == result || 4 == result || 2 == result) {
                    settings.setDuplicateInstallRemovalComplete(false);
                }
            } else {
                Loggers.burgerLogger.warning("Nothing to send");
                result = 2; // nothing to send
                // Released here because this branch has no finally block.
                sendLock.release();
            }
        }

        return result;
    }

    Response<String> sendEnvelope(Envelope envelope) throws IOException {
        // Counting events and building JSON happen only at verbose level, so normal sends skip
        // that pass.
        if (Loggers.burgerEventsLogger.level == 2) { // verbose
            // Log envelope size and number of events in it
            int eventsInEnvelope = 0;
            for (Record record : envelope.getRecordList()) {
                if (record != null) {
                    eventsInEnvelope += record.getEventCount();
                }
            }
            Loggers.burgerLogger.debug(
                    "Sending queue. Envelope size: " + ByteFormat.format(envelope.getSerializedSize())
                            + ", records:" + envelope.getRecordCount()
                            + ", total events:" + eventsInEnvelope + ", envelope:");

            Loggers.burgerEventsLogger.debug(EventUtils.recordsToJson(envelope));
        }

        return postEnvelope(envelope);
    }

    /**
     * Chunks go out in order and sending stops at the first chunk without an acknowledged 200 or a 400; the
     * last response sent is returned and decides ack and flushing; an exception stops the remaining chunks.
     */
    private Response<String> sendSplitEnvelope(Envelope envelope) throws IOException {
        List<Envelope> chunks = EnvelopeSplitter.splitEnvelope(envelope);
        Response<String> lastResponse = null;

        for (Envelope chunk : chunks) {
            lastResponse = sendEnvelope(chunk);
            // A rejected (400) chunk is flushed anyway, so the later chunks still go out.
            if (lastResponse.code() != 400 && (lastResponse.code() != 200 || !isAckResponse(lastResponse))) {
                break;
            }
        }

        return lastResponse;
    }

    private Response<String> postEnvelope(Envelope envelope) throws IOException {
        return api.requestEnvelope(envelope).execute();
    }

    /**
     * Without a Receiver-Ack body the result is 7 whatever the HTTP code; with it, 200, 400 and
     * 500 give 3, 4 and 6, and other codes keep init.
     */
    int resolveStatusCode(int init, Response<String> response) {
        int result = init;

        if (isAckResponse(response)) {
            switch (response.code()) {
                case 200:
                    result = 3; // success
                    break;
                case 400:
                    result = 4; // wrong request
                    break;
                case 500:
                    result = 6; // server error
                    break;
                default:
                    // Unknown status code. Keep init result.
                    Loggers.burgerLogger.warning("Required payload is present, but undefined status code");
                    Loggers.burgerLogger.debug("Invalid response: " + response.body() + ", status code: " + response.code());
                    break;
            }
        } else {
            result = 7; // missing acknowledgement
        }
        return result;
    }

    /**
     * Only success and wrong request flush the stored records.
     */
    private void handleStatusCode(int result) {
        switch (result) {
            case 3: // success
            case 4: // wrong request
                storage.flushRecords(context);
                break;
        }
    }

    /**
     * Error bodies are read only below 1024 bytes; OkHttp gives -1 for an unknown length, so those
     * are read too. A failed read counts as no ack.
     */
    private boolean isAckResponse(Response<String> response) {
        String errorMessage = null;
        if (response.isSuccessful()) {
            errorMessage = response.body();
        } else {
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null && errorBody.contentLength() < 1024) {
                try {
                    errorMessage = errorBody.string();
                } catch (IOException e) {
                    Loggers.burgerLogger.error(e, "Unable to parse server error response");
                }
            }
        }

        return errorMessage != null && errorMessage.startsWith("Receiver-Ack");
    }

    /**
     * Returns null for an empty queue. Times are in seconds. Null records are dropped and counted
     * in skipped, which dedupeRecords uses to map queue indexes to list positions.
     */
    private Envelope collectEnvelope() {
        EnvelopeBuilder builder = Envelope.newBuilder();
        List<Record> records = storage.loadRecords(context);

        if (records.isEmpty()) {
            return null;
        }

        long now = System.currentTimeMillis() / 1000;

        SendState dedupeState = createSendState(now);

        List<Record> filteredRecords = new ArrayList<>(records.size());

        int skipped = 0;
        for (int i = 0; i < records.size(); i++) {
            Record record = records.get(i);

            if (record == null) {
                skipped++;
                continue;
            }

            if (dedupeState != null) {
                record = dedupeRecords(dedupeState, filteredRecords, i, skipped, record);
            }

            Record clientRecord = stampClientInfo(record, now);
            filteredRecords.add(clientRecord);
        }

        builder.addAllRecords(filteredRecords);

        return builder.build();
    }

    /**
     * Every record in one envelope gets the client source and the same send time.
     */
    private Record stampClientInfo(Record record, long now) {
        RecordBuilder builder = record.toBuilder();
        AnalyticsInfoBuilder analyticsBuilder = builder.getAnalyticsInfo().toBuilder();

        analyticsBuilder.setSource(Source.CLIENT);
        analyticsBuilder.setTimestamp(now);

        builder.setAnalyticsInfo(analyticsBuilder);
        return builder.build();
    }

    /**
     * Removes duplicate events of the tracked event type from the queue.
     *
     * @param state Deduplication state
     * @param records Records already collected for the envelope
     * @param currentRecordIndex Index of the record currently being processed
     * @param skipped Number of skipped records in a list {@code records}
     * @param recordToDedupe Record currently being processed for duplicates
     */
    @SuppressWarnings("unchecked")
    Record dedupeRecords(
            SendState state, List<Record> records, int currentRecordIndex, int skipped, Record recordToDedupe) {

        // Keeps only the oldest event of the tracked type in the envelope. With now 100, so a
        // bound of 101, timestamps 50, 30, 40 keep 50, then keep 30 and remove 50, then drop 40.
        List<Event> events = recordToDedupe.getEventList();
        List<Event> eventsToDelete = null;

        if (events != null && !events.isEmpty()) {
            for (int i = 0; i < events.size(); i++) {
                Event event = events.get(i);
                if (state.eventKey.hasSameEventType(event)) {
                    // Ties count as not older, so the first of equal timestamps is kept.
                    if (event.getTime() >= state.timestamp) {
                        if (eventsToDelete == null) {
                            eventsToDelete = new ArrayList<>();
                        }
                        eventsToDelete.add(event);
                    } else {
                        // -1 means nothing is kept yet, so there is nothing to remove.
                        if (state.envelopeIndex != -1 && state.recordIndex != -1) {
                            // Remove old event
                            if (currentRecordIndex > state.envelopeIndex) {
                                // event from previous record, so remove from previous record
                                int previousRecordPosition = state.envelopeIndex - state.envelopeSkipped;
                                Record previousRecord = records.get(previousRecordPosition);
                                records.set(previousRecordPosition, previousRecord
                                        .toBuilder()
                                        .removeEvent(state.recordIndex)
                                        .build());
                            } else {
                                // same record
                                if (eventsToDelete == null) {
                                    eventsToDelete = new ArrayList<>();
                                }
                                eventsToDelete.add(events.get(state.recordIndex));
                            }
                        }

                        state.timestamp = event.getTime();
                        state.envelopeIndex = currentRecordIndex;
                        state.envelopeSkipped = skipped;
                        state.recordIndex = i;
                    }
                }
            }

            // Don't rebuild record if possible
            if (eventsToDelete != null) {
                List<Event> filteredEvents = new ArrayList<>(events);
                // removeAll drops every event equal to a listed one; the record is rebuilt only
                // when something was removed.
                boolean removed = filteredEvents.removeAll(eventsToDelete);
                if (removed) {
                    if (state.envelopeIndex == currentRecordIndex) {
                        state.recordIndex = filteredEvents.indexOf(events.get(state.recordIndex));
                    }
                    recordToDedupe = recordToDedupe
                            .toBuilder()
                            .clearEvents()
                            .addAllEvents(filteredEvents)
                            .build();
                }
            }
        }

        return recordToDedupe;
    }

    /**
     * Deduplication needs the removal flag and a nonzero event type prefix; null disables it.
     */
    private SendState createSendState(long now) {
        if (settings.isDuplicateInstallRemovalComplete()) {
            BurgerConfig config = burgerConfig.getConfig();
            if (config != null) {
                int eventTypeMask = config.getProductEventTypePrefix();

                if (eventTypeMask != 0) {
                    return new SendState(eventTypeMask, now);
                }
            }
        }

        return null;
    }

    static final class SendState {
        final ReferrerEvent eventKey;
        long timestamp;
        int envelopeIndex = -1;
        int recordIndex = -1;
        int envelopeSkipped;

        SendState(int eventTypeMask, long timestamp) {
            eventKey = new ReferrerEvent(eventTypeMask, "");
            // One above now lets any matching event at or before now become the first kept one.
            this.timestamp = timestamp + 1;
        }
    }
}
