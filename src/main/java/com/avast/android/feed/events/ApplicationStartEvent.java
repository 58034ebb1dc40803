package com.avast.android.feed.events;

/**
 * Posted when the first activity of the application started.
 */
public class ApplicationStartEvent {
}
