package eu.inmite.android.fw;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;

/**
 * Base class of all applications in our projects, as some common things must be provided.
 */
public class FrameworkApplication extends Application {

    private static FrameworkApplication instance;


    private static String androidId;

    private static boolean debugBuild;

    private static boolean mavenBuild;

    private static String versionName;

    private static int versionCode;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // set initial application context to serviceLocator, so we can use it right away
        ServiceLocator.setApplicationContext(getApplicationContext());

        // check application package information
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            // Example: versionCode 12 with versionName "1.0" gives true; versionCode 0, or
            // versionName "dev", gives false.
            mavenBuild = (pi.versionCode > 0) && !pi.versionName.equals("dev");
            versionCode = pi.versionCode;
            versionName = pi.versionName;
            // The sdcard marker below can raise this to true; nothing here lowers it back to
            // false.
            debugBuild = (pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure every flag keeps its default, so the app behaves as a release, non-maven
            // build with versionCode 0.
            DebugLog.logException(e.getMessage(), e);
        }

        // get Android ID
        try {
            androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            DebugLog.logException(e.getMessage(), e);
        }

        // detect debug mode
        try {
            // use debug mode even if the app does not have debug flag
            // by putting a file to the sdcard
            if (getResources().getBoolean(R.bool.config_fw_allowForceDebug)) {
                // Checked only when config_fw_allowForceDebug is set. Any exception, such as a
                // storage access error, leaves debugBuild unchanged.
                File f = new File(Environment.getExternalStorageDirectory(), "avast-debug");
                if (f.exists()) {
                    debugBuild = true;
                }
            }
        } catch (Exception e) {
            DebugLog.logException(e.getMessage(), e);
        }

        // configure logger
        if (isDebugBuild()) {
            DebugLog.setDebugMode(true);
        } else {
            // use logLevel from configuration
            DebugLog.LogLevel bLvl = DebugLog.LogLevel.valueOf(getString(R.string.config_fw_logLevelForNonDebugBuilds));
            DebugLog.setLogLevel(bLvl);
        }
        // An empty configured tag keeps DebugLog's current tag.
        if (!TextUtils.isEmpty(getString(R.string.config_fw_logtag))) {
            DebugLog.setLogTag(getString(R.string.config_fw_logtag));
        }

        DebugLog.info("App started, release build: " + isReleaseBuild() + ", maven build: " + isMavenBuild());

        // enable strict mode if it is supported
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Decided by mavenBuild rather than debugBuild, so "dev" builds and builds with
            // versionCode 0 get StrictMode even when not debuggable.
            if (!isMavenBuild()) {
                enableStrictMode();
            }
        }
    }

    @TargetApi(9)
    protected void enableStrictMode() {

        /**
         * Strict mode is a developer tool which detects things you might be doing by accident and brings them to your attention so you can fix
         * them.
         */

        // general mode, write to log
        final StrictMode.ThreadPolicy.Builder builder = new StrictMode.ThreadPolicy.Builder();
        builder.detectAll();
        builder.penaltyLog();

        // The screen-flash penalty and closable-object leak detection exist only from API 11, so
        // lower versions get log penalties only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder.penaltyFlashScreen();
        }

        StrictMode.setThreadPolicy(builder.build());

        StrictMode.VmPolicy.Builder vBuilder = new StrictMode.VmPolicy.Builder();
        vBuilder.detectLeakedSqlLiteObjects();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            vBuilder.detectLeakedClosableObjects();
        }
        vBuilder.penaltyLog();

        StrictMode.setVmPolicy(vBuilder.build());
    }


    public static boolean isMavenBuild() {
        return mavenBuild;
    }

    public static boolean isDebugBuild() {
        return debugBuild;
    }

    public static boolean isReleaseBuild() {
        return !debugBuild;
    }

}
