/*
 * Persists analytics records in the Records folder through BasePersistedManager. DataSenderService
 * reads them all into one upload envelope and clears them after an acknowledged send.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.AnalyticsProto;
import com.avast.android.burger.Burger;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public final class PersistedRecordsManager extends BasePersistedManager {

    private PersistedRecordsManager() {
        super("Records");
    }

    public static synchronized PersistedRecordsManager getInstance() {
        if (instance == null) {
            instance = new PersistedRecordsManager();

        }
        return instance;
    }

    /**
     * Returns false for a null record or one that serializes to zero bytes, and otherwise the
     * result of saveBytes.
     */
    public boolean saveRecord(Context context, AnalyticsProto.Record record) {
        boolean stored = false;

        if (record != null) {
            byte[] payload = record.toByteArray();

            if (payload.length != 0) {
                stored = saveBytes(context, payload);
            }
        }

        return stored;
    }

    /**
     * Payloads that fail to parse are logged and left out, and their files remain on disk until
     * clearRecords.
     */
    public List<AnalyticsProto.Record> getRecords(Context context) {
        List<AnalyticsProto.Record> result = new ArrayList<>();
        ArrayList<byte[]> payloads = loadAllBytes(context);

        if (!payloads.isEmpty()) {
            for (byte[] payload : payloads) {
                try {
                    AnalyticsProto.Record r = AnalyticsProto.Record.parseFrom(payload);
                    result.add(r);
                } catch (InvalidProtocolBufferException e) {
                    Burger.LOGGER.warn(e, "Error parsing record from byte array.");
                }
            }
        }
        return result;
    }

    /**
     * Deletes every file in the Records folder, including any saved after the last getRecords
     * call.
     */
    public void clearRecords(Context context) {
        deleteAll(context);
    }


    private static PersistedRecordsManager instance;
}
