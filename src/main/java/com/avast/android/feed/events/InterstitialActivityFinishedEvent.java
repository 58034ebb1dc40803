package com.avast.android.feed.events;

/**
 * Posted when the interstitial activity of an in-app placement finishes, with its result code.
 */
public class InterstitialActivityFinishedEvent {

    private final String inAppPlacement;

    private final int result;

    private final int id;

    public InterstitialActivityFinishedEvent(String inAppPlacement, int result, int id) {
        this.inAppPlacement = inAppPlacement;
        this.result = result;
        this.id = id;
    }

    public String getInAppPlacement() {
        return inAppPlacement;
    }

    public int getResult() {
        return result;
    }

    public int getId() {
        return id;
    }
}
