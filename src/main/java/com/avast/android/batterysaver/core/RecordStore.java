package com.avast.android.batterysaver.core;

import android.content.Context;

import java.util.List;

public interface RecordStore {
    boolean saveRecord(Context context, AnalyticsProto.Record record);

    List<AnalyticsProto.Record> loadRecords(Context context);

    /**
     * Deletes every persisted record.
     */
    void flushRecords(Context context);

    /**
     * Returns false when the event was not added and has to go into a new record.
     */
    boolean appendEventToLastRecord(Context context, AnalyticsProto.Event event, AnalyticsProto.ProductInfo productInfo, AnalyticsProto.DeviceInfo deviceInfo, AnalyticsProto.AnalyticsInfo analyticsInfo);
}
