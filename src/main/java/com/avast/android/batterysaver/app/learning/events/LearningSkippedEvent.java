package com.avast.android.batterysaver.app.learning.events;

/**
 * Marker event with no fields: its type alone signals that learning was skipped.
 */
public class LearningSkippedEvent {
}
