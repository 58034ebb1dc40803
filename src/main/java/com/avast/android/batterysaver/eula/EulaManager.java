package com.avast.android.batterysaver.eula;

/**
 * Bound to EulaManagerImpl through EulaModule.
 */
public interface EulaManager {

    boolean isAccepted();

    void accept();

    void markAccepted();

}
