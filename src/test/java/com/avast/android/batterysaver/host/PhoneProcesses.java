package com.avast.android.batterysaver.host;

import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The processes /proc shows the app (util.ProcessUtils reads their command lines): the phone's, that is the other apps'
 * the phone started (Phone's running:) and the app's own, which on a phone is named after its package; here it is
 * the phone's own process (Phone.thisProcess). The machine's other processes (another phone's apps among them) are
 * not on this phone.
 */
@Implements(className = "com.avast.android.batterysaver.util.ProcessUtils", isInAndroidSdk = false)
public class PhoneProcesses {

    @Implementation
    protected static List<RunningProcess> listProcesses() {
        List<RunningProcess> processes = Shadow.directlyOn(ProcessUtils.class, "listProcesses");
        processes.removeIf(process -> !phones(process.getPid()));
        String app = RuntimeEnvironment.getApplication().getPackageName();
        processes.add(new RunningProcess(Phone.thisProcess(), app, app));
        return processes;
    }

    /** Whether the phone started the process (its parent is the phone's own). */
    private static boolean phones(int pid) {
        try {
            String stat = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/stat")), StandardCharsets.US_ASCII);
            return Integer.parseInt(stat.substring(stat.lastIndexOf(')') + 2).split(" ")[1]) == Phone.thisProcess();
        } catch (IOException e) {
            return false; // it has ended
        }
    }
}
