package com.avast.android.batterysaver.core;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * A generated table of the subscriber methods of a library's classes, handed to the library's
 * greenrobot bus builder ({@code addIndex}) so that handlers are found without reflection.
 * {@code getSubscriberInfo(Class)} returns null for a class the table does not list.
 */
public interface EventSubscribersIndex extends SubscriberInfoIndex {
}
