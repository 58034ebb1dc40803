package com.avast.android.feed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * Passes status callbacks on to listeners held by weak references, so registering does not keep a
 * listener alive.
 */
@Singleton
public class FeedStatusDispatcher implements FeedController {

    private List<WeakReference<OnFeedStatusChangedListener>> listeners = new ArrayList<>();

    @Override
    public void addListener(OnFeedStatusChangedListener listener) {
        // Null is ignored, and a listener already present is not added twice.
        if (listener != null) {
            synchronized (listeners) {
                if (!containsListener(listener)) {
                    listeners.add(new WeakReference<>(listener));
                }
            }
        }
    }


    /**
     * Compares by identity, not equals. Callers hold the listeners lock.
     */
    private boolean containsListener(OnFeedStatusChangedListener listener) {
        for (WeakReference<OnFeedStatusChangedListener> reference : listeners) {
            if (reference.get() == listener) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeListener(OnFeedStatusChangedListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                removeReference(listener);
            }
        }
    }

    /**
     * This method is not synchronized on listeners. You need to synchronize if needed.
     */
    private void removeReference(OnFeedStatusChangedListener listener) {
        // Because addListener prevents duplicates, at most one reference matches.
        WeakReference<OnFeedStatusChangedListener> toRemove = null;
        for (WeakReference<OnFeedStatusChangedListener> reference : listeners) {
            if (reference.get() == listener) {
                toRemove = reference;
            }
        }
        if (toRemove != null) {
            listeners.remove(toRemove);
        }
    }

    /**
     * Drops references whose listeners were collected. The caller holds the listeners lock.
     */
    private void purgeCleared() {
        List<WeakReference<OnFeedStatusChangedListener>> listenersToPurge = new ArrayList<>();
        for(WeakReference<OnFeedStatusChangedListener> reference:listeners) {
            if(reference.get() == null) {
                listenersToPurge.add(reference);
            }
        }
        listeners.removeAll(listenersToPurge);
    }

    /**
     * Callbacks run on a copy outside the lock, so a listener can add or remove listeners while it
     * is being notified.
     */
    private List<WeakReference<OnFeedStatusChangedListener>> snapshotListeners() {
        synchronized (listeners) {
            purgeCleared();
            return new ArrayList<>(listeners);
        }
    }


    @Override
    public void notifyLoadFinished(String feedId, boolean isFallback) {
        // A listener can still be collected after the snapshot, hence the null check on each
        // reference.
        for (WeakReference<OnFeedStatusChangedListener> reference : snapshotListeners()) {
            OnFeedStatusChangedListener listener = reference.get();
            if (listener != null) {
                listener.onLoadFinished(feedId, isFallback);
            }
        }
    }

    @Override
    public void notifyLoadFailed(String feedId) {
        for (WeakReference<OnFeedStatusChangedListener> reference : snapshotListeners()) {
            OnFeedStatusChangedListener listener = reference.get();
            if (listener != null) {
                listener.onLoadFailed(feedId);
            }
        }
    }


    @Override
    public void notifyNativeAdsCacheRefreshed() {
        for (WeakReference<OnFeedStatusChangedListener> reference : snapshotListeners()) {
            OnFeedStatusChangedListener listener = reference.get();
            if (listener != null) {
                listener.onNativeAdsCacheRefreshed();
            }
        }
    }


    @Override
    public void notifyParseFinished(String feedId) {
        for (WeakReference<OnFeedStatusChangedListener> reference : snapshotListeners()) {
            OnFeedStatusChangedListener listener = reference.get();
            if (listener != null) {
                listener.onParseFinished(feedId);
            }
        }
    }

    @Override
    public void notifyNativeAdsLoaded(String feedId) {
        for (WeakReference<OnFeedStatusChangedListener> reference : snapshotListeners()) {
            OnFeedStatusChangedListener listener = reference.get();
            if (listener != null) {
                listener.onNativeAdsLoaded(feedId);
            }
        }
    }


    @Override
    public void notifyQueryMediatorFailed(String feedId, String mediator) {
        for (WeakReference<OnFeedStatusChangedListener> reference : snapshotListeners()) {
            OnFeedStatusChangedListener listener = reference.get();
            if (listener != null) {
                listener.onQueryMediatorFailed(feedId, mediator);
            }
        }
    }
}
