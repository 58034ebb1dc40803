// Stand-in for Fabric's io.fabric.sdk.android.Fabric (Fabric/Crashlytics SDK, not served by any
// registry): with() starts the given kits for the application; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, Kit[] kits) {
        this.context = context.getApplicationContext();
        this.kits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    singleton = new Fabric(context, kits);
                    for (Kit kit : kits) {
                        kit.onStart(singleton.context);
                    }
                }
            }
        }
        return singleton;
    }

    public List<Kit> getKits() {
        return kits;
    }
}
