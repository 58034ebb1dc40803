package com.avast.android.batterysaver.core;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.burger.internal.config.ConfigHolder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Record store in the "Records" directory. Its capacity comes from the config's envelope capacity,
 * read again at every trim.
 */
public final class RecordQueue extends PersistedQueue implements RecordStore {
    private final ConfigHolder config;

    @Inject
    public RecordQueue(ConfigHolder config) {
        super("Records");
        this.config = config;
    }

    @Override
    public boolean saveRecord(Context context, AnalyticsProto.Record record) {
        byte[] bytes;
        // A null record or one that serializes to zero bytes is not saved; loadAll would skip an
        // empty file anyway.
        if (record == null || (bytes = record.toByteArray()).length == 0)
            return false;

        return save(context, bytes);
    }

    @Override
    public List<AnalyticsProto.Record> loadRecords(Context context) {
        List<AnalyticsProto.Record> records = new ArrayList<>();
        ArrayList<byte[]> encodedRecords = loadAll(context);
        if (encodedRecords.isEmpty()) {
            return records;
        }
        for (byte[] encoded : encodedRecords) {
            try {
                AnalyticsProto.Record record = AnalyticsProto.Record.parseFrom(encoded);
                records.add(record);
            } catch (InvalidProtocolBufferException e) {
                Loggers.burgerLogger.debug(e, "Error parsing record from byte array.");
            }
        }
        Loggers.burgerLogger.verbose("Record count:" + records.size());
        return records;
    }

    @Override
    public void flushRecords(Context context) {
        clear(context);
    }

    @Override
    public boolean appendEventToLastRecord(Context context, AnalyticsProto.Event event, AnalyticsProto.ProductInfo product, AnalyticsProto.DeviceInfo device, AnalyticsProto.AnalyticsInfo analyticsInfo) {
        boolean appended = false;
        // Unlocked fast path. The value is checked again under the lock because clear can null it
        // in between.
        if (latestFileName == null)
            return false;

        synchronized (this) {
            if (latestFileName == null)
                return false;

            try {
                byte[] recordData = loadLatest(context);
                AnalyticsProto.Record record = AnalyticsProto.Record.parseFrom(recordData);

                if (record != null) {
                    Loggers.burgerLogger.verbose("Last record event count:" + record.getEventCount());
                }
                // A record already holding the configured queue capacity of events is not
                // extended, and the caller must start a new record.
                if (record == null || record.getEventCount() >= config.getConfig().getQueueCapacity()) {
                    return false;
                }
                AnalyticsProto.ProductInfo lastProduct = record.getProductInfo();
                // The last record is extended only when product id and version, device info and
                // analytics checksum all match. product must be non-null.
                if (lastProduct == null || product.getProductCode() != lastProduct.getProductCode() || !product.getVersion().equals(lastProduct.getVersion())) {
                    return false;
                }

                AnalyticsProto.DeviceInfo lastDeviceInfo = record.getDeviceInfo();
                if (lastDeviceInfo == null || !EnvelopeSplitter.areDeviceInfoEqual(lastDeviceInfo, device)) {
                    return false;
                }

                AnalyticsProto.AnalyticsInfo lastAnalyticsInfo = record.getAnalyticsInfo();
                // A null analyticsInfo always refuses the append.
                if (lastAnalyticsInfo == null || analyticsInfo == null || !EnvelopeSplitter.areChecksumsEqual(lastAnalyticsInfo, analyticsInfo)) {
                    return false;
                }

                record = record.toBuilder().addEvent(event).build();
                // Rewrites the latest file in place, so the file count does not grow and no trim
                // is needed.
                appended = writeFile(context, record.toByteArray(), latestFileName);
            } catch (IOException e) {
                Loggers.burgerLogger.verbose(e, "Failed to append event to last record.");
            }
        }
        return appended;
    }

    @Override
    protected int getCapacity() {
        return config.getConfig().getEnvelopeCapacity();
    }
}
