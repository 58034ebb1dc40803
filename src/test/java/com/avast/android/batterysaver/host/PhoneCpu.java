package com.avast.android.batterysaver.host;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's CPU time since it booted, which the app's CPU sampling (core.ProcessCpuMonitor) reads from the first
 * line of /proc/stat: the machine's, counted from the phone's start (Phone), so that a sample since boot does not
 * depend on how long the machine has been running.
 */
@Implements(className = "com.avast.android.batterysaver.core.ProcessCpuMonitor", isInAndroidSdk = false)
public class PhoneCpu {

    /** The machine's count when the phone started. */
    static long boot;

    @Implementation
    protected long readSystemCpuTotal() {
        return machine() - boot;
    }

    /** The machine's CPU time since its boot, in jiffies: the first seven counters of /proc/stat's "cpu" line, as the app sums them. */
    static long machine() {
        try {
            String[] cpu = Files.readAllLines(Paths.get("/proc/stat")).get(0).trim().split("\\s+");
            long total = 0;
            for (int field = 1; field <= 7; field++) {
                total += Long.parseLong(cpu[field]);
            }
            return total;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
