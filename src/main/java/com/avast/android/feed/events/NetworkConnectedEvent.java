package com.avast.android.feed.events;

/**
 * Posted when the device went online.
 */
public class NetworkConnectedEvent {
}
