package com.avast.android.batterysaver.core;

import java.util.List;

public class ProcessSnapshot {

    private long timestamp;

    private List<ProcessInfo> processes;

    public ProcessSnapshot(long timestamp, List<ProcessInfo> processes) {
        this.timestamp = timestamp;
        // The list is kept as passed, not copied.
        this.processes = processes;
    }

    public List<ProcessInfo> getProcesses() {
        return processes;
    }
}
