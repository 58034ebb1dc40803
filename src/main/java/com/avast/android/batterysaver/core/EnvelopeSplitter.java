package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import com.avast.android.burger.event.EventUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits envelopes and records so each piece aims at 500000 serialized bytes and stays under
 * 950000.
 */
public final class EnvelopeSplitter {
    private static final int BATCH_SIZE = 500000;

    private static final int BATCH_HARD_LIMIT = 950000;

    public static boolean areDeviceInfoEqual(AnalyticsProto.DeviceInfo info1, AnalyticsProto.DeviceInfo info2) {
        // The same reference, including both null, counts as equal.
        if (info1 == info2)
            return true;

        // Strings are compared with TextUtils.equals, so two null fields count as equal. The SDK
        // version is compared by value.
        return info2 != null &&
                info1 != null &&
                TextUtils.equals(info1.getOsName(), info2.getOsName()) &&
                TextUtils.equals(info1.getOsVersion(), info2.getOsVersion()) &&
                TextUtils.equals(info1.getManufacturer(), info2.getManufacturer()) &&
                info1.getSdkVersion() == info2.getSdkVersion() &&
                TextUtils.equals(info1.getModel(), info2.getModel()) &&
                TextUtils.equals(info1.getBrand(), info2.getBrand()) &&
                TextUtils.equals(info1.getDevice(), info2.getDevice()) &&
                TextUtils.equals(info1.getLanguage(), info2.getLanguage()) &&
                TextUtils.equals(info1.getCountry(), info2.getCountry()) &&
                TextUtils.equals(info1.getCarrier(), info2.getCarrier()) &&
                TextUtils.equals(info1.getTimezone(), info2.getTimezone()) &&
                TextUtils.equals(info1.getHardware(), info2.getHardware());
    }

    public static boolean areChecksumsEqual(AnalyticsProto.AnalyticsInfo info1, AnalyticsProto.AnalyticsInfo info2) {
        if (info1 == info2)
            return true;
        if (info1 == null || info2 == null)
            return false;

        // Equality is a byte-for-byte match of the checksum bytes.
        return Arrays.equals(info1.getChecksum().toByteArray(), info2.getChecksum().toByteArray());
    }

    // Moves records into sub-envelopes until the remaining envelope fits into the batch size.
    public static List<AnalyticsProto.Envelope> splitEnvelope(AnalyticsProto.Envelope envelope) {
        List<AnalyticsProto.Envelope> result = new ArrayList<>();

        AnalyticsProto.Envelope.EnvelopeBuilder sourceEnvelopeBuilder = envelope.toBuilder();
        AnalyticsProto.Envelope subEnvelope = AnalyticsProto.Envelope.getDefaultInstance();

        int size = sourceEnvelopeBuilder.build().getSerializedSize();
        Loggers.burgerLogger.debug("Splitting envelope with size:" + ByteFormat.formatSize(size) + " original record count:" + sourceEnvelopeBuilder.getRecordCount());
        // Records leave from the front until the rest is at most 500000 bytes. The remainder keeps
        // the later records.
        while (size > BATCH_SIZE) {
            AnalyticsProto.Record record = sourceEnvelopeBuilder.getRecord(0);
            sourceEnvelopeBuilder.removeRecord(0);
            // A record at or above the hard limit is first split into smaller records.
            if (record.getSerializedSize() < BATCH_HARD_LIMIT) {
                subEnvelope = subEnvelope.toBuilder().addRecord(record).build();
            } else {
                List<AnalyticsProto.Record> subrecords = splitRecord(record);
                subEnvelope = subEnvelope.toBuilder().addAllRecords(subrecords).build();
            }

            size = sourceEnvelopeBuilder.build().getSerializedSize();
            // A sub-envelope over the hard limit is split recursively. One of at least 500000
            // bytes is emitted as it is.
            if (subEnvelope.getSerializedSize() > BATCH_HARD_LIMIT) {
                result.addAll(splitEnvelope(subEnvelope));
                subEnvelope = AnalyticsProto.Envelope.getDefaultInstance();
            } else if (subEnvelope.getSerializedSize() >= BATCH_SIZE) {
                result.add(subEnvelope);
                subEnvelope = AnalyticsProto.Envelope.getDefaultInstance();
            }
        }
        // The remainder is added before the last partial sub-envelope, so output order differs
        // from the input record order.
        if (sourceEnvelopeBuilder.getRecordCount() > 0) {
            result.add(sourceEnvelopeBuilder.build());
        }
        if (subEnvelope.getRecordCount() > 0) {
            result.add(subEnvelope);
        }
        return result;
    }

    // Moves events into sub-records until the remaining record fits under the hard limit.
    public static List<AnalyticsProto.Record> splitRecord(AnalyticsProto.Record record) {
        List<AnalyticsProto.Record> result = new ArrayList<>();
        AnalyticsProto.Record.RecordBuilder sourceRecordBuilder = record.toBuilder();
        // Keeps every field except the events, so each sub-record carries the same metadata.
        final AnalyticsProto.Record emptyRecord = record.toBuilder().clearEvents().build();
        AnalyticsProto.Record subRecord = emptyRecord.toBuilder().build();
        int size = sourceRecordBuilder.build().getSerializedSize();

        Loggers.burgerLogger.debug("Splitting record with size:" + ByteFormat.formatSize(size));
        while (size > BATCH_HARD_LIMIT) {
            AnalyticsProto.Event event = sourceRecordBuilder.getEvent(0);
            sourceRecordBuilder.removeEvent(0);
            // An event at or above the hard limit can never fit and is dropped with a warning.
            if (event.getSerializedSize() < BATCH_HARD_LIMIT) {
                subRecord = subRecord.toBuilder().addEvent(event).build();
            } else {
                Loggers.burgerLogger.warning("Discarding too large event:" + EventUtils.toJson(event));
            }
            size = sourceRecordBuilder.build().getSerializedSize();

            if (subRecord.getSerializedSize() > BATCH_HARD_LIMIT) {
                result.addAll(splitRecord(subRecord));
                subRecord = emptyRecord.toBuilder().build();
            } else if (subRecord.getSerializedSize() >= BATCH_SIZE) {
                result.add(subRecord);
                subRecord = emptyRecord.toBuilder().build();
            }
        }
        if (sourceRecordBuilder.getEventCount() > 0) {
            result.add(sourceRecordBuilder.build());
        }
        if (subRecord.getEventCount() > 0) {
            result.add(subRecord);
        }
        return result;
    }
}
