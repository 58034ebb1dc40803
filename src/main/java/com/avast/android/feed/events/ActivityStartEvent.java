package com.avast.android.feed.events;

/**
 * Posted when an activity of the application started.
 */
public class ActivityStartEvent {
}
