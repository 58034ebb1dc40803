package com.avast.android.batterysaver.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class LaunchUtils {

  /**
   * Returns false when the package has no launch intent or the start throws
   * ActivityNotFoundException. Other exceptions propagate.
   */
  public static boolean launchApp(Context context, String packageName) {
    boolean suc = false;
    Intent intent = getLaunchIntent(context, packageName);
    if (intent != null) {
      try {
        context.startActivity(intent);
        suc = true;
      } catch (ActivityNotFoundException e) {
        // do nothing
      }
    }
    return suc;
  }

  public static Intent getLaunchIntent(Context context, String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent != null) {
      addUtmSource(context, intent);
    }
    return intent;
  }

  /**
   * The extra carries this app's package name, so the launched app can see where the launch came
   * from.
   */
  public static void addUtmSource(Context context, Intent intent) {
    intent.putExtra("UTM_SOURCE", context.getPackageName());
  }
}
