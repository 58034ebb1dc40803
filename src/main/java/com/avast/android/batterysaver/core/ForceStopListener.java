package com.avast.android.batterysaver.core;

/**
 * Callbacks for a force-stop run; onResult and onFailure both receive a ForceStopResult.
 */
public interface ForceStopListener {

    void onStart();

    void onFixScreenRotation();

    void onProcessStopped(String processName);

    void onAppStopped(boolean success, String packageName);

    void onResult(ForceStopResult result);

    void onFailure(ForceStopResult result);

    void onReleaseScreenRotation();
}
