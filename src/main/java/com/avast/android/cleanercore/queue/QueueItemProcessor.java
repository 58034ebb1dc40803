package com.avast.android.cleanercore.queue;

/**
 * CleanItemsQueue calls this once for each item it removes. Exceptions thrown here are logged and
 * do not stop the queue.
 */
public interface QueueItemProcessor<T> {
    void process(T item);
}
