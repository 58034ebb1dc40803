package com.avast.android.taskkiller.scanner;

/**
 * pid -1 marks an entry without a known pid, as created from usage stats.
 */
class ProcessInfo {
    private final int pid;

    private final int uid;

    private final String processName;

    private final String packageName;

    ProcessInfo(int pid, int uid, String processName, String packageName) {
        this.pid = pid;
        this.uid = uid;
        this.processName = processName;
        this.packageName = packageName;
    }

    /**
     * uid -1 marks an unknown uid.
     */
    ProcessInfo(int pid, String processName, String packageName) {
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

    /**
     * Equal only when pid, uid and both names match. The same package seen under different pids
     * therefore stays as separate set entries.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ProcessInfo info = (ProcessInfo) o;

        return getPid() == info.getPid()
                && getUid() == info.getUid()
                && (getProcessName() != null ? getProcessName().equals(info.getProcessName()) : info.getProcessName() == null)
                && (getPackageName() != null ? getPackageName().equals(info.getPackageName()) : info.getPackageName() == null);
    }

    @Override
    public int hashCode() {
        int result = getProcessName() != null ? getProcessName().hashCode() : 0;
        result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
        result = 31 * result + getPid();
        result = 31 * result + getUid();
        return result;
    }

    /**
     * Drops a ":name" sub-process suffix: "com.example.app:remote" gives "com.example.app". A name
     * without ':' is returned whole.
     */
    public static String stripProcessSuffix(String cmdlineProcess) {
        return cmdlineProcess.split(":")[0];
    }
}
