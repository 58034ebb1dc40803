package com.avast.android.batterysaver.util;

/**
 * Immutable. processName and packageName must be non-null, or equals and hashCode throw.
 */
public final class RunningProcess {

    private final int pid;

    private final int uid;

    private final String processName;

    private final String packageName;

    public RunningProcess(int pid, int uid, String processName, String packageName) {
        this.pid = pid;
        this.uid = uid;
        this.processName = processName;
        this.packageName = packageName;
    }

    public RunningProcess(int pid, String processName, String packageName) {
        // Callers without a uid get -1. Such an entry equals another only if both carry -1.
        this(pid, -1, processName, packageName);
    }

    public int getPid() {
        return pid;
    }

    public int getUid() {
        return uid;
    }

    public String getProcessName() {
        return processName;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public String toString() {
        return processName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RunningProcess that = (RunningProcess) o;

        // Compares the same four fields that hashCode mixes, so equal objects hash equally.
        return getPid() == that.getPid()
                && getUid() == that.getUid()
                && getProcessName().equals(that.getProcessName())
                && getPackageName().equals(that.getPackageName());
    }

    @Override
    public int hashCode() {
        int result = getProcessName().hashCode();
        result = 31 * result + getPackageName().hashCode();
        result = 31 * result + getPid();
        result = 31 * result + getUid();
        return result;
    }
}
