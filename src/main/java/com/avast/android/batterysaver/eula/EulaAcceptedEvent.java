package com.avast.android.batterysaver.eula;

/**
 * Posted by EulaManagerImpl.accept after init. Carries no data.
 */
public class EulaAcceptedEvent {

    @Override
    public String toString() {
        return "EulaAcceptedEvent{}";
    }

}
