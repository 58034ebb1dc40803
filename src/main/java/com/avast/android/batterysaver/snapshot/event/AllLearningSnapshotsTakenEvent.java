package com.avast.android.batterysaver.snapshot.event;

/**
 * Static counter shared by all instances: each new event spends one retry.
 */
public class AllLearningSnapshotsTakenEvent {

    private static int retryCounter = 6;

    public AllLearningSnapshotsTakenEvent(){
        retryCounter--;
    }

    public boolean hasRetriesLeft(){
        return retryCounter > 0;
    }

    public int getBackoffDelay(){
        // The cast applies before the multiply: counter 4 gives 10000 and counter 1 gives 80000.
        return (int) Math.pow(2, 5 - retryCounter - 1) * 10000;
    }

    public void resetRetryCounter(){
        retryCounter = 5;
    }

    @Override
    public String toString() {
        return "AllLearningSnapshotsTakenEvent{" +
                "} - retry counter: " + retryCounter;
    }
}
