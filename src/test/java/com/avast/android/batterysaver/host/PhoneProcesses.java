package com.avast.android.batterysaver.host;

import com.avast.android.batterysaver.util.ProcessUtils;
import com.avast.android.batterysaver.util.RunningProcess;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The processes /proc shows the app (util.ProcessUtils reads their command lines): the machine's, and the app's own,
 * which on a phone is named after its package; here it is the phone's own process (Phone.thisProcess).
 */
@Implements(className = "com.avast.android.batterysaver.util.ProcessUtils", isInAndroidSdk = false)
public class PhoneProcesses {

    @Implementation
    protected static List<RunningProcess> listProcesses() {
        List<RunningProcess> processes = Shadow.directlyOn(ProcessUtils.class, "listProcesses");
        String app = RuntimeEnvironment.getApplication().getPackageName();
        processes.add(new RunningProcess(Phone.thisProcess(), app, app));
        return processes;
    }
}
