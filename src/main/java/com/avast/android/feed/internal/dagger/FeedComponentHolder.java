package com.avast.android.feed.internal.dagger;

public class FeedComponentHolder {
    private static FeedComponent component;

    private FeedComponentHolder() {
    }

    /**
     * Throws once a non-null component is set, while passing null leaves it unset. getComponent
     * returns null before any set.
     */
    public static void setComponent(FeedComponent component) {
        if (FeedComponentHolder.component != null) {
            throw new IllegalStateException("ComponentHolder already initialized!");
        }

        synchronized (FeedComponentHolder.class) {
            FeedComponentHolder.component = component;
        }
    }

    public static FeedComponent getComponent() {
        return component;
    }
}
