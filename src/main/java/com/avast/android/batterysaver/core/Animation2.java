package com.avast.android.batterysaver.core;

/**
 * SceneRenderer calls these every frame: initialize while unstarted, then prepare and update.
 */
public interface Animation2 {

    public void onUpdate(SceneRenderer sceneRenderer);

    public void onAdded();

    public void onRemoved(SceneRenderer sceneRenderer);

    public boolean isStarted();

    public boolean isAnimationFinished();

    public boolean isCancelled();

    void onInitialize(SceneRenderer sceneRenderer);

    public void cancel();

    public void onStart();

    void onPrepare(SceneRenderer sceneRenderer);
}
