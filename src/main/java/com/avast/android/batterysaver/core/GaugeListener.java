package com.avast.android.batterysaver.core;

/**
 * Receives gauge progress per stage and animations being added or removed.
 */
public interface GaugeListener {

    public void onProgress(float progress, int stage);

    public void onAnimationAdded(BaseAnimator animation);

    public void onAnimationRemoved(BaseAnimator animation);
}
