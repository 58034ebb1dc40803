package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.EventUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

/**
 * Event store in the "Events" directory, holding up to 500 files before trimming halves it.
 */
public final class EventQueue extends PersistedQueue implements EventStore {
    private static final int MAX_PERSISTED_EVENTS = 500;

    public EventQueue() {
        super("Events");
    }

    @Override
    public boolean saveEvent(Context context, AnalyticsProto.Event event) {
        if (event == null) {
            Loggers.burgerLogger.verbose("Unable to save null.");
            return false;
        }

        // An event without a second type is refused on save and skipped again on load.
        if (!EventUtils.hasSecondType(event)) {
            Loggers.burgerLogger.verbose("Invalid argument");
            return false;
        }

        return save(context, event.toByteArray());
    }

    @Override
    public List<AnalyticsProto.Event> loadEvents(Context context, BurgerConfig burgerConfig) {
        List<AnalyticsProto.Event> events = new ArrayList<>();
        ArrayList<byte[]> encodedEvents = loadAll(context);
        if (encodedEvents.isEmpty()) {
            return events;
        }

        for (byte[] encoded : encodedEvents) {
            AnalyticsProto.Event event = null;
            try {
                event = AnalyticsProto.Event.parseFrom(encoded);

                if (!EventUtils.hasSecondType(event)) {
                    Loggers.burgerLogger.verbose("Skipping invalid persisted entity. " + EventUtils.describeEvent(event));
                    continue;
                }
                // Unflagged events get type index 0 replaced with the configured product prefix
                // while loading. The stored bytes are left as they were.
                if (!EventUtils.isFlagged(event)) {
                    AnalyticsProto.Event.EventBuilder builder = event.toBuilder();
                    builder.setType(0, burgerConfig.getProductEventTypePrefix());
                    event = builder.build();
                }
                events.add(event);
            } catch (InvalidProtocolBufferException e) {
                Loggers.burgerLogger.debug(e, "Error parsing from byte array.");
            } catch (Exception e) {
                Loggers.burgerLogger.debug(e, "Failed to process: " + EventUtils.describeEvent(event));
            }
        }
        return events;
    }

    @Override
    public void clearEvents(Context context) {
        clear(context);
    }

    @Override
    protected int getCapacity() {
        return MAX_PERSISTED_EVENTS;
    }

}
