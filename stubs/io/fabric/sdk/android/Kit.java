// Stand-in for Fabric's io.fabric.sdk.android.Kit (not served): a component that Fabric.with()
// starts once.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    protected void onStart(Context context) {
    }
}
