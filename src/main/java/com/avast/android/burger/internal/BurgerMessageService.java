package com.avast.android.burger.internal;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.avast.android.batterysaver.core.AnalyticsProto;
import com.avast.android.batterysaver.core.EventQueue;
import com.avast.android.batterysaver.core.EventStore;
import com.avast.android.batterysaver.core.Loggers;
import com.avast.android.batterysaver.core.RecordFilter;
import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.event.TemplateBurgerEvent;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.avast.android.burger.internal.scheduling.BurgerJob;
import com.evernote.android.job.JobManager;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

import javax.inject.Inject;

/**
 * IntentService that takes events as serialized protobuf bytes and turns them into stored records
 * on its worker thread.
 */
public final class BurgerMessageService extends IntentService {

    @Inject
    EventStore mPersistedEventsManager;
    @Inject
    RecordStore mPersistedRecordsManager;
    @Inject
    RecordFilter mTopicFilter;
    @Inject
    BurgerConfig mBurgerConfig;

    /**
     * Injection is retried on each intent until the component exists. Until then the fields stay
     * null and the null checks below route events.
     */
    private boolean mInjected = false;

    public BurgerMessageService() {
        super("BurgerMessageService");
    }

    /**
     * The event goes in as bytes so it fits in the intent. Handling happens later on the service
     * thread.
     */
    public static <BurgerEvent extends TemplateBurgerEvent> void sendEvent(Context context, BurgerEvent event) {
        Loggers.burgerEventsLogger.debug("Added event:\n%s", event.toString());
        Intent intent = new Intent(context, BurgerMessageService.class);
        intent.putExtra("intent.RECORD_EVENT", event.getEvent().toByteArray());
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // inject self on first occasion
        if (!mInjected) {
            BurgerComponent component = ComponentHolder.getComponent();
            if (component != null) {
                component.inject(this);
                mInjected = true;
            }
        }

        if (intent.hasExtra("intent.RECORD_EVENT")) {
            processIntent(intent);
        }
    }

    private void processIntent(Intent intent) {
        AnalyticsProto.Event event = null;
        try {
            byte[] eventArray = intent.getByteArrayExtra("intent.RECORD_EVENT");
            if (eventArray == null || eventArray.length == 0) {
                return;
            }
            // A parse failure is logged and leaves event null.
            event = AnalyticsProto.Event.parseFrom(eventArray);
        } catch (InvalidProtocolBufferException | ClassCastException e) {
            Loggers.burgerLogger.warning(e, "Failed to recreate proto");
        }

        if (!EventUtils.hasSecondType(event)) {
            Loggers.burgerLogger.debug("Unable to process, invalid proto.");
            return;
        }

        // Flagged events need the filter and record store. Other events are either rewritten and
        // recorded, or queued for later.
        if (EventUtils.isFlagged(event)) {
            if (mTopicFilter == null || mPersistedRecordsManager == null) {
                Loggers.burgerLogger.debug("DI failed, unable to process");
                return;
            }

            processRecord(event);
            // After the current event, events queued while config was unavailable are turned into
            // records as well.
            processStoredEvents();
        } else {
            dispatchRecord(event);
        }
    }

    private void processRecord(AnalyticsProto.Event event) {

        // Events the filter rejects are dropped with only a debug log.
        if (!mTopicFilter.matches(event.getTypeList())) {
            // get ready to process the frame
            BurgerComponent burgerComponent = ComponentHolder.getComponent();
            // Missing component, product info or device info throws. Analytics info may be null.
            if (burgerComponent == null) {
                throw new IllegalStateException("Component not available.");
            }

            AnalyticsProto.ProductInfo productInfo = burgerComponent.getProductInfo();
            if (productInfo == null) {
                throw new IllegalStateException("Product info not available.");
            }
            AnalyticsProto.DeviceInfo deviceInfo = burgerComponent.getDeviceInfo();
            if (deviceInfo == null) {
                throw new IllegalStateException("Identity is not available.");
            }
            AnalyticsProto.AnalyticsInfo analyticsInfo = burgerComponent.getAnalyticsInfo();

            // Try to append Event to last record
            boolean appended = mPersistedRecordsManager.appendEventToLastRecord(this, event, productInfo, deviceInfo, analyticsInfo);

            // If append wasn't successful, build new record and save it
            boolean shouldSchedule = !appended &&
                    mPersistedRecordsManager.saveRecord(this, buildEnvelope(event, productInfo, deviceInfo, analyticsInfo)) &&
                    JobManager.create(getApplicationContext()).getAllJobRequestsForTag("BurgerJob").size() == 0;

            // May schedule Burger Job
            if (shouldSchedule) {
                BurgerJob.schedule(burgerComponent);
            }
        } else {
            Loggers.burgerEventsLogger.debug("Event didn't match filter: \n%s", EventUtils.toJson(event));
        }
    }

    private void processStoredEvents() {
        if (mPersistedEventsManager == null || mBurgerConfig == null) {
            return;
        }

        final List<AnalyticsProto.Event> records = mPersistedEventsManager.loadEvents(this, mBurgerConfig);
        final int recordCount = records.size();
        // All three cases process each loaded event in order.
        switch (recordCount) {
            case 0:
                break;
            case 1:
                processRecord(records.get(0));
                break;
            default:
                for (AnalyticsProto.Event storedRecord : records) {
                    processRecord(storedRecord);
                }
                break;
        }

        // The queue is trimmed only when at least one event was loaded.
        if (recordCount > 0) {
            mPersistedEventsManager.clearEvents(this);
        }
    }

    private void dispatchRecord(AnalyticsProto.Event event) {
        if (mBurgerConfig != null) {
            // The first type entry is replaced by the config's product prefix before recording.
            event = event.toBuilder().setType(0, mBurgerConfig.getProductEventTypePrefix()).build();
            processRecord(event);
        } else {
            // Without config the event is stored for processStoredEvents. A plain EventQueue is
            // used if injection has not happened.
            if (mPersistedEventsManager == null) {
                mPersistedEventsManager = new EventQueue();
            }
            mPersistedEventsManager.saveEvent(this, event);
        }
    }

    private AnalyticsProto.Record buildEnvelope(AnalyticsProto.Event event, AnalyticsProto.ProductInfo productInfo,
                                                AnalyticsProto.DeviceInfo deviceInfo,
                                                AnalyticsProto.AnalyticsInfo analyticsInfo) {
        AnalyticsProto.Record.Builder record = AnalyticsProto.Record.newBuilder();
        record.setType(15);
        record.setDeviceInfo(deviceInfo);
        record.setProductInfo(productInfo);
        if (analyticsInfo != null) {
            record.setAnalyticsInfo(analyticsInfo);
        }
        record.addEvent(event);

        return record.build();
    }

}
