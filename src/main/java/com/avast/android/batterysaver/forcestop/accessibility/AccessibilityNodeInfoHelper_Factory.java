package com.avast.android.batterysaver.forcestop.accessibility;

import dagger.internal.Factory;

/**
 * Stateless, so one enum instance serves all callers. Each get() still builds a new helper.
 */
public enum AccessibilityNodeInfoHelper_Factory implements Factory<AccessibilityNodeInfoHelper> {
  INSTANCE;

  @Override
  public AccessibilityNodeInfoHelper get() {  
    return new AccessibilityNodeInfoHelper();
  }

  public static Factory<AccessibilityNodeInfoHelper> create() {  
    return INSTANCE;
  }
}
