/*
 * Persists analytics events in the Events folder through BasePersistedManager, with EventUtils
 * checks on both save and load. Saving writes a validated event to its own file. Loading parses
 * every file, drops invalid entries and returns the rest, and clearing deletes all event files.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.AnalyticsProto;
import com.avast.android.burger.Burger;
import com.avast.android.burger.event.EventUtils;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public final class PersistedEventsManager extends BasePersistedManager {

    private PersistedEventsManager() {
        super("Events");
    }

    /**
     * Lazily created singleton. The static lock makes concurrent first calls share one instance,
     * and so one storage lock.
     */
    public static synchronized PersistedEventsManager getInstance() {
        if (instance == null) {
            instance = new PersistedEventsManager();

        }
        return instance;
    }

    /**
     * Returns false without writing for a null event, an event that fails
     * EventUtils.hasAtLeastTwoTypes, or one that serializes to zero bytes.
     */
    public boolean saveEvent(Context context, AnalyticsProto.Event event) {
        if (event == null) {
            Burger.LOGGER.debug("Unable to save null event.");
            return false;
        }

        if (!EventUtils.hasAtLeastTwoTypes(event)) {
            Burger.LOGGER.warn("Detected invalid event '%s' during save, skipping.", EventUtils.describe(event));
            return false;
        }

        byte[] payload = event.toByteArray();

        if (payload.length == 0) {
            Burger.LOGGER.debug("Unable to save event, it's byte array is empty.");
            return false;
        }

        return saveBytes(context, payload);
    }

    public List<AnalyticsProto.Event> getEvents(Context context) {
        List<AnalyticsProto.Event> result = new ArrayList<>();
        ArrayList<byte[]> payloads = loadAllBytes(context);

        if (!payloads.isEmpty()) {
            for (byte[] payload : payloads) {
                AnalyticsProto.Event event = null;

                try {
                    // Each payload is parsed on its own, so one corrupt file only drops its own
                    // event.
                    event = AnalyticsProto.Event.parseFrom(payload);

                    if (!EventUtils.hasAtLeastTwoTypes(event)) {
                        //skip invalid event
                        Burger.LOGGER.warn("Invalid event detected, skipping. Event: " + EventUtils.describe(event));
                        continue;
                    }

                    // Events for which EventUtils.hasNonZeroEventType is false are passed through
                    // EventUtils.applyPrefix before being returned.
                    if (!EventUtils.hasNonZeroEventType(event)) {
                        event = EventUtils.applyPrefix(event);
                    }

                    result.add(event);

                } catch (InvalidProtocolBufferException e) {
                    Burger.LOGGER.warn(e, "Error parsing event from byte array.");
                } catch (Exception e) {
                    Burger.LOGGER.warn(e, "Failed to process event: " + EventUtils.describe(event));
                }
            }
        }

        return result;

    }

    public void clearEvents(Context context) {
        deleteAll(context);
    }


    private static PersistedEventsManager instance;
}
