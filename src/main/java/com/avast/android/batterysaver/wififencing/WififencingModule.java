/*
 * Dagger module that only lists two classes for member injection.
 */
package com.avast.android.batterysaver.wififencing;

@dagger.Module(complete = false, injects = { WififenceManager.class, WifiScanService.class })
public class WififencingModule {

}
