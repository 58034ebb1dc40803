package com.avast.android.cleanercore.queue;

import android.content.Context;

import com.avast.android.batterysaver.core.Cacheable;
import com.avast.android.batterysaver.core.StorageProvider;

import eu.inmite.android.fw.DebugLog;

import java.util.Deque;
import java.util.LinkedList;

/**
 * FIFO queue of items to clean that keeps a running total of their full sizes.
 */
public class CleanItemsQueue<T extends Cacheable> implements StorageProvider {

    private Lock lock = new Lock();
    private final Deque<T> items = new LinkedList<T>();
    private long totalSize = 0;

    public CleanItemsQueue() {
    }

    public CleanItemsQueue(Context context) {
    }

    public void add(T item) {
        synchronized (items) {
            // Items equal by equals() are ignored, so each one's size is counted only once.
            if (!items.contains(item)) {
                items.add(item);
                totalSize += item.getFullSize();
            }
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public void process(QueueItemProcessor<T> processor) {
        T item = null;
        do {
            try {
                // Taking an item and subtracting its size happen together under the lock.
                // Processing runs outside the lock, so other threads can add items in the
                // meantime.
                synchronized (items) {
                    item = items.pollFirst();
                    if (item == null) {
                        // all items cleaned
                        break;
                    }
                    totalSize -= item.getFullSize();
                }
                // If processing throws, the error is logged and the loop moves on to the next
                // item. That item's size has already been subtracted, and it is not put back.
                processor.process(item);
            } catch (Exception e) {
                if (item != null) {
                    DebugLog.error("CleanItemsQueue.process() clean item failed: " + item.toString(), e);
                } else {
                    DebugLog.error("CleanItemsQueue.process() clean item failed", e);
                }

            }
        } while (true);
    }

    public static class Lock {
    }
}
