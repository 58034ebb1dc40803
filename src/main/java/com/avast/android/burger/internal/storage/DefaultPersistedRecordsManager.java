/*
 * Stores analytics records as serialized protobuf bytes through BasePersistedManager under the
 * "Records" name, and reads them back by parsing each stored byte array. appendEvent edits the
 * record that currentRecord refers to by loading its bytes, adding the event and replacing the
 * stored data.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.AnalyticsProto;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.util.LH;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * DefaultPersistedRecordsManager saves, loads and appends to persisted Records.
 */
public final class DefaultPersistedRecordsManager extends BasePersistedManager implements PersistedRecordsManager {
    @Inject
    public DefaultPersistedRecordsManager(BurgerConfig config) {
        super("Records", config);
    }

    @Override
    public boolean saveRecord(Context context, AnalyticsProto.Record record) {
        boolean saved;
        if (record != null) {
            byte[] data = record.toByteArray();
            // A record that serializes to zero bytes is refused without touching storage, just
            // like a null record. Otherwise the result is whatever saveData reports.
            saved = data.length != 0 && saveData(context, data);
        } else {
            saved = false;
        }

        return saved;
    }

    @Override
    public List<AnalyticsProto.Record> loadRecords(Context context) {
        List<AnalyticsProto.Record> result = new ArrayList<>();

        List<byte[]> records = loadAllData(context);
        if (!records.isEmpty()) {
            for (byte[] record : records) {
                try {
                    // An entry that fails to parse is logged and skipped, so the list can be
                    // shorter than the stored data. The result is always a new list, empty when
                    // nothing parses.
                    result.add(AnalyticsProto.Record.parseFrom(record));
                } catch (InvalidProtocolBufferException e) {
                    LH.logger.warn(e, "Error parsing record from byte array.");
                }
            }
        }

        return result;
    }

    @Override
    public void clearRecords(Context context) {
        clearData(context);
    }

    @Override
    public boolean appendEvent(Context context, AnalyticsProto.Event event) {
        boolean appended = false;

        // The first check skips the lock when there is no current record. It is repeated inside
        // the lock because another thread may have changed currentRecord in between.
        if (currentRecord != null) {
            // do not try to parse and save the same record simultaneously
            synchronized (this) {
                if (currentRecord != null) {
                    try {
                        // load the full record to append event
                        byte[] recordBytes = loadCurrentData(context);
                        // InvalidProtocolBufferException is an IOException, so a corrupt stored
                        // record is caught below and the method returns false instead of throwing.
                        AnalyticsProto.Record record = AnalyticsProto.Record.parseFrom(recordBytes);
                        if (record != null) {
                            // The whole record is rewritten with the event appended at the end.
                            // currentRecord is passed as the entry to replace, and replaceData's
                            // result becomes the return value.
                            appended = replaceData(context, record.toBuilder()
                                .addEvent(event).build().toByteArray(), currentRecord);
                        }
                    } catch (IOException e) {
                        LH.logger.debug(e, "Failed to append event to last record.");
                    }
                }
            }
        }

        return appended;
    }
}
