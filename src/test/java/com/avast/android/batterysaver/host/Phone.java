package com.avast.android.batterysaver.host;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.avast.android.batterysaver.view.TabCircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.tree.MethodNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.internal.bytecode.ClassInstrumentor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.MutableClass;
import org.robolectric.internal.bytecode.ShadowedObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of running the app, as a phone does it, under Robolectric (the app's host here).
 * Robolectric creates the Application named by the manifest; this class starts the activity that the
 * launcher intent resolves to and then performs the actions given in the system property
 * {@code phone.actions} (separated by ';'), printing the screen, a toast and the notifications and writing a
 * screenshot after each:
 * <pre>
 *   tap:NAME          taps the view whose id name or text is NAME (one that listens to touches gets them; a list row's
 *                     text the list's item click; nothing in a disabled section), or the link with that text, or on
 *                     the home screen the shortcut named NAME; a popup menu shown takes the taps (its items by text)
 *   tap:X,Y           a finger at that point of the screen (pixels, as in the screenshots), for a control with no name
 *   scroll:NAME       swipes the list or scroll view whose id name is NAME (or that holds the text NAME; scroll: the
 *                     screen's) up by its height
 *   type:NAME=TEXT    types TEXT into the field whose id name is NAME
 *   back              presses back
 *   launch            starts the app from the launcher (its task comes to the front if it has one)
 *   power:connected | power:disconnected,  battery:LEVEL,  screen:off | screen:on,  package-added:PACKAGE,
 *   package-removed:PACKAGE
 *                     system events the app listens for (another app installed, with the default icon, or uninstalled)
 *   clock:N[s|m|h|d]  advances the clock (which the app's background work reads: Host); due alarms fire, due
 *                     jobs and started services run
 *   running:PACKAGE   another app, installed (with the default icon), runs a service in a process of its own,
 *                     which uses the CPU and the network (the traffic counters, the phone's and the app's,
 *                     grow as the clock moves) until the app is stopped (force stop, or killBackgroundProcesses)
 *   wifi-saved:SSID[,SSID]  networks saved on the phone (joined before)
 *   wifi-range:SSID[,SSID]  the Wi-Fi networks in range, which the phone's scans answer with
 *   notification:TEXT[/ACTION]  taps the notification that shows TEXT, or its action button (or view) ACTION
 *   file:PATH=SIZE    puts a file of SIZE bytes (k, M, G) at PATH on the phone's shared storage
 *   intent:ACTION     another app sends the intent: to the activity that takes the action, else as a broadcast
 *   widget            puts the app's widget on the home screen (tap:NAME taps it there)
 *   push:MODULE/COMMAND?KEY=VALUE&...
 *                     a message that GCM delivers to the app (from its sender id): title=..&text=.. make the
 *                     notification payload (PAYLOAD_GPB), other keys are extras as given (PAYLOAD_TEXT, SERVER)
 *   geofence:enter:NAME | geofence:exit:NAME
 *                     Play services (host/PlayServices) report the transition of the geofence the app registered as NAME
 * </pre>
 * tap:NAME also takes a main-screen tab by its title (More apps, Cleanup, Apps, Profiles, Tools), answers the
 * system's permission dialog (tap:Allow, tap:Deny) and, on the Settings app's screen the app opened, turns
 * on its switch (the app's accessibility service by its name, modifying system settings, display over other
 * apps); with the accessibility service on, the App info screen's windows go to it as the system reports them.
 * Started or bound activities and services of the app are created by the host as Android would (a finished
 * activity's result goes back to the one that started it for one, as does the permission dialog's answer); another
 * app's screen is only named, and back returns from it.
 */
@RunWith(Phone.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {PhoneContextImpl.class, PhoneAccessibilityNodeInfo.class, PlayServices.class, PhoneActivityManager.class,
        PhoneTrafficStats.class})
public class Phone {

    /**
     * Robolectric as the phone's host, with the app's packages that do its background work instrumented so that
     * their clock is the phone's (as instrumentedPackages does), but for the interface Retrofit implements (it takes
     * none that extends another). The others read the machine's clock: where the app's own code takes the time from
     * a Calendar, Robolectric's clock does not reach it.
     */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> test) throws InitializationError {
            super(test, defaultInjector().bind(ClassInstrumentor.class, Instrumentor.class).build());
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            InstrumentationConfiguration.Builder config = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            for (String part : new String[] {"battery", "connectivity", "core", "profile", "promo", "running", "scanner", "service"}) {
                config.addInstrumentedPackage("com.avast.android.batterysaver." + part);
            }
            config.addInstrumentedPackage("com.avast.android.shepherd");
            return config.doNotInstrumentClass("com.avast.android.batterysaver.core.EnvelopeApi").build();
        }
    }

    /**
     * Instruments as Robolectric does, but a method's annotations stay only on the method of its name, not also on
     * the original that Robolectric keeps beside it (the app's event bus registers each annotated method).
     */
    public static class Instrumentor extends ClassInstrumentor {
        @Override
        protected void instrumentNormalMethod(MutableClass type, MethodNode method) {
            super.instrumentNormalMethod(type, method);
            method.visibleAnnotations = null;
        }
    }

    private static final Duration FRAME = Duration.ofMillis(17);

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    private final File shots = new File("target/phone");
    private int shot;
    private boolean plugged;
    private Intent outside;
    private final Map<String, Intent> shortcuts = new HashMap<>();
    private int level;
    private int starts;
    private int toasts;
    private final Map<Integer, Long> jobsSeen = new HashMap<>();
    private final List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
    private AccessibilityService accessibility;
    private static final Map<String, Process> processes = new HashMap<>();
    private final Map<Activity, Runnable> results = new HashMap<>();
    private int widget;
    private int windows;
    private long received = 3 << 20;

    /**
     * What a phone has before any app starts: its ANDROID_ID (64 bits in hex), the system settings the
     * platform always holds, the sticky battery broadcast, the Settings app's App info screen, a 16 GB storage
     * (5 GB free; the shared storage is emulated on it), the network traffic counters since boot and the CPU time
     * counted since it booted (now: PhoneCpu).
     */
    public Phone() {
        servers.Servers.start();
        PhoneCpu.boot = PhoneCpu.machine();
        PhoneContextImpl.running.clear();
        PhoneActivityManager.killed.clear();
        PhoneTrafficStats.received.clear();
        // the other apps' processes of an earlier phone in this JVM end with it
        processes.values().forEach(Process::destroy);
        processes.clear();
        Context system = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getSystemContext();
        ContentResolver resolver = system.getContentResolver();
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "3f9a62c05e7d41b8");
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30_000);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        Settings.System.putInt(resolver, Settings.System.VIBRATE_WHEN_RINGING, 0);
        Settings.System.putFloat(resolver, "screen_auto_brightness_adj", 0f);
        battery(system, 80);
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        for (File storage : new File[] {Environment.getDataDirectory(), Environment.getExternalStorageDirectory()}) {
            ShadowStatFs.registerStats(storage, 4 << 20, 5 << 18, 5 << 18);
        }
        traffic(0);
        // the phone's Settings app and its App info screen (an alias, as there)
        ActivityInfo appInfo = new ActivityInfo();
        appInfo.packageName = "com.android.settings";
        appInfo.name = "com.android.settings.applications.InstalledAppDetailsTop";
        appInfo.targetActivity = "com.android.settings.applications.InstalledAppDetails";
        appInfo.exported = true;
        appInfo.applicationInfo = new ApplicationInfo();
        appInfo.applicationInfo.packageName = appInfo.packageName;
        PackageInfo settingsApp = new PackageInfo();
        settingsApp.packageName = appInfo.packageName;
        settingsApp.applicationInfo = appInfo.applicationInfo;
        shadowOf(system.getPackageManager()).installPackage(settingsApp);
        shadowOf(system.getPackageManager()).addOrUpdateActivity(appInfo);
        IntentFilter details = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        details.addCategory(Intent.CATEGORY_DEFAULT);
        details.addDataScheme("package");
        shadowOf(system.getPackageManager()).addIntentFilterForActivity(new ComponentName(appInfo.packageName, appInfo.name), details);
        // the launcher, which puts the shortcuts apps ask for on the home screen
        system.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                shortcuts.put(intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME), intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
            }
        }, new IntentFilter("com.android.launcher.action.INSTALL_SHORTCUT"));
    }

    /**
     * Frames come as the clock moves, as on a screen. Robolectric's default advances the clock for each frame the
     * app asks for, so an endless animation (the stopping screen's spinner) keeps the main looper from ever being
     * idle and the host waits for it forever. (Not yet the default of every run: some tests rely on animations
     * ending at once.)
     */
    public static void framesAsTheClockMoves() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void run() throws Exception {
        // the phone's clock, which the app reads, shows the time of day
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        framesAsTheClockMoves();
        launch();
        show("start");
        for (String action : System.getProperty("phone.actions", "").split(";")) {
            if (!action.trim().isEmpty()) {
                act(action.trim());
                look();
                show(action.trim());
            }
        }
    }

    /**
     * The screen's frames for the two seconds a person takes to look (its transitions end), one by one (idleFor moves
     * the clock at once: an animation would start at the end and show its first frame).
     */
    private static void look() {
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
        }
    }

    /**
     * Another app installed on the phone (with the default icon, as an app that brings none) that runs a service in
     * the process with the given id (whose CPU time /proc shows).
     */
    public void appRunning(String packageName, int pid) {
        int uid = 10100 + services.size();
        appInstalled(packageName, uid);
        shadowOf(app().getPackageManager()).setPackagesForUid(uid, packageName);
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.pid = pid;
        service.uid = uid;
        service.process = packageName;
        service.service = new ComponentName(packageName, packageName + ".SyncService");
        services.add(service);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }

    /** The traffic counters since boot: a few MB, and 2 kB a second more for each other app that runs (its own too). */
    private void traffic(long millis) {
        received = Math.min(Integer.MAX_VALUE, received + services.size() * millis * 2);
        services.forEach(service -> PhoneTrafficStats.received.merge(service.uid, millis * 2, Long::sum));
        ShadowTrafficStats.setTotalRxBytes((int) received);
        ShadowTrafficStats.setTotalTxBytes((int) received / 4);
    }

    /**
     * A process of another app's own, named after it as Android names app processes, that keeps the CPU busy until
     * the app is stopped or the phone ends.
     */
    private int processOf(String packageName) throws java.io.IOException {
        Process process = new ProcessBuilder("bash", "-c", "echo $$; exec -a " + packageName + " bash -c 'while kill -0 "
                + thisProcess() + " 2>/dev/null; do :; done'").start();
        processes.put(packageName, process);
        return Integer.parseInt(new java.io.BufferedReader(new java.io.InputStreamReader(process.getInputStream())).readLine());
    }

    /** The app is force stopped, as the system does it: its services no longer run, its process ends. */
    public void appStopped(String packageName) {
        if (processes.containsKey(packageName)) {
            processes.remove(packageName).destroy();
        }
        services.removeIf(service -> service.process.equals(packageName));
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }

    /** Another app is installed, with the given uid (the package manager answers the default icon for it: PhonePackageManager). */
    private void appInstalled(String packageName, int uid) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.uid = uid;
        shadowOf(app().getPackageManager()).installPackage(app);
    }

    /**
     * The person turns the app's accessibility service on in the Settings app: the system records it in the
     * secure settings and the accessibility manager's lists, then creates and connects the service.
     */
    public void accessibilityServiceOn(Class<? extends AccessibilityService> type) {
        ComponentName component = new ComponentName(app(), type);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, component.flattenToString());
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.setField(info, "mResolveInfo", app().getPackageManager().resolveService(new Intent().setComponent(component), 0));
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        AccessibilityManager manager = (AccessibilityManager) app().getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setInstalledAccessibilityServiceList(java.util.Collections.singletonList(info));
        shadowOf(manager).setEnabledAccessibilityServiceList(java.util.Collections.singletonList(info));
        shadowOf(manager).setEnabled(true);
        accessibility = Robolectric.buildService(type).create().get();
        ReflectionHelpers.callInstanceMethod(AccessibilityService.class, accessibility, "onServiceConnected");
        settleWithBackgroundWork();
    }

    /** Another app's window comes up: the system tells the connected accessibility service, with the window's nodes. */
    private void windowShown(String packageName, String className, AccessibilityNodeInfo root) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(className);
        shadowOf(event).setWindowId(++windows);
        shadowOf(event).setSourceNode(root);
        new Handler(Looper.getMainLooper()).post(() -> accessibility.onAccessibilityEvent(event));
    }

    /** A window's button, whose click the window's app handles. */
    private static AccessibilityNodeInfo window(String id, String text, boolean enabled, Runnable click) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setViewIdResourceName(id);
        button.setText(text);
        button.setEnabled(enabled);
        button.setClickable(true);
        shadowOf(button).setOnPerformActionListener((action, arguments) -> {
            click.run();
            return true;
        });
        ((PhoneAccessibilityNodeInfo) Shadow.extract(root)).addChild(button);
        return root;
    }

    /**
     * The Settings app's App info screen of the package the intent names comes up: with the accessibility service
     * on, the system reports its window; its Force stop button (enabled while the app runs) asks to confirm, and
     * the confirm dialog's OK stops the app.
     */
    private void appInfoShown(Intent intent, ActivityInfo screen) {
        String packageName = intent.getData().getSchemeSpecificPart();
        boolean running = services.stream().anyMatch(service -> service.process.equals(packageName));
        windowShown(screen.packageName, screen.targetActivity, window("com.android.settings:id/force_stop_button", "Force stop", running,
                () -> windowShown(screen.packageName, "android.app.AlertDialog", window("android:id/button1", "OK", true, () -> appStopped(packageName)))));
    }

    /** The accessibility service of the app, as the Settings app lists it. */
    private ResolveInfo accessibilityService() {
        return app().getPackageManager().queryIntentServices(new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(app().getPackageName()), 0).get(0);
    }

    /**
     * What the Settings app's or the system's screen shown now offers, which the app opened to have something turned
     * on (the switch's text) or allowed (the permission dialog's question), or null for another screen.
     */
    private String systemScreen() {
        switch (outside == null ? "" : String.valueOf(outside.getAction())) {
            case Settings.ACTION_ACCESSIBILITY_SETTINGS:
                return accessibilityService().loadLabel(app().getPackageManager()).toString();
            case Settings.ACTION_MANAGE_WRITE_SETTINGS:
                return "Allow modifying system settings";
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                return "Allow display over other apps";
            case PackageManager.ACTION_REQUEST_PERMISSIONS:
                return "Allow " + Arrays.toString(outside.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)) + "? [Allow] [Deny]";
            default:
                return null;
        }
    }

    /**
     * The person turns on the switch (tapping its text) on the Settings app's screen shown now, or answers the
     * system's permission dialog (Allow or Deny), which closes: the app's screen comes back with the answer.
     */
    @SuppressWarnings("unchecked")
    private void systemTap(String name) throws ClassNotFoundException {
        String[] permissions = outside.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (permissions == null && !name.equalsIgnoreCase(systemScreen())) {
            throw new IllegalArgumentException("the Settings app's screen has the switch '" + systemScreen() + "'");
        } else if (permissions == null) {
            switch (outside.getAction()) {
                case Settings.ACTION_ACCESSIBILITY_SETTINGS:
                    accessibilityServiceOn((Class<? extends AccessibilityService>) Class.forName(accessibilityService().serviceInfo.name));
                    break;
                case Settings.ACTION_MANAGE_WRITE_SETTINGS:
                    shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE))
                            .setMode(AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
                    break;
                default:
                    ShadowSettings.setCanDrawOverlays(true);
            }
            return;
        }
        int[] results = new int[permissions.length];
        if (name.equalsIgnoreCase("Allow")) {
            shadowOf(app()).grantPermissions(permissions);
        } else if (name.equalsIgnoreCase("Deny")) {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        } else {
            throw new IllegalArgumentException("the permission dialog has Allow and Deny");
        }
        Intent request = outside;
        outside = null;
        activities.peek().restart().start();
        // the dialog's result, which the activity hands to onRequestPermissionsResult (and may then ask again)
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        activities.peek().resume().visible();
    }

    /** The person puts the app's widget on the home screen: the launcher binds it, its provider draws it. */
    @SuppressWarnings("unchecked")
    private void placeWidget() throws Exception {
        ActivityInfo provider = app().getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app().getPackageName()), PackageManager.GET_META_DATA).get(0).activityInfo;
        XmlResourceParser info = app().getResources().getXml(provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.next() != XmlResourceParser.START_TAG) {
            continue;
        }
        widget = shadowOf(AppWidgetManager.getInstance(app())).createWidget((Class<? extends AppWidgetProvider>) Class.forName(provider.name),
                info.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0));
    }

    private View widgetView() {
        return widget == 0 ? null : shadowOf(AppWidgetManager.getInstance(app())).getViewFor(widget);
    }

    /** Taps the notification that shows the given text, or (TEXT/ACTION) its action button or the view named ACTION in it. */
    private void tapNotification(String arg) throws PendingIntent.CanceledException {
        String text = arg.contains("/") ? arg.substring(0, arg.lastIndexOf('/')) : arg;
        String action = arg.contains("/") ? arg.substring(arg.lastIndexOf('/') + 1) : null;
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            Notification notification = shown.getNotification();
            if (!String.join(" / ", lines(notification)).toLowerCase().contains(text.toLowerCase())) {
                continue;
            }
            if (action == null) {
                notification.contentIntent.send();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(shown.getTag(), shown.getId());
                }
                return;
            }
            for (Notification.Action button : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                if (action.equalsIgnoreCase(String.valueOf(button.title))) {
                    button.actionIntent.send();
                    return;
                }
            }
            // a view of its layout: its own click, else the notification's (as a tap on a plain text of it)
            View view = notification.contentView == null ? null : find(notification.contentView.apply(app(), new FrameLayout(app())), action);
            if (view != null && view.isClickable()) {
                view.performClick();
                return;
            } else if (view != null) {
                notification.contentIntent.send();
                return;
            }
        }
        throw new IllegalArgumentException("no notification showing '" + text + "'" + (action != null ? " with '" + action + "'" : ""));
    }

    /** The id of this process (the JVM that runs the phone), whose CPU time /proc shows. */
    public static int thisProcess() {
        try {
            return Integer.parseInt(new File("/proc/self").getCanonicalFile().getName());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The names of the shortcuts on the launcher's home screen. */
    public java.util.Set<String> shortcuts() {
        return shortcuts.keySet();
    }

    public Activity activity() {
        return activities.isEmpty() ? null : activities.peek().get();
    }

    /** Back from another app's screen to this app's task. */
    private void returnFromOutside() {
        outside = null;
        if (!activities.isEmpty()) {
            activities.peek().restart().start().resume().visible();
        }
    }

    public void launch() {
        if (!activities.isEmpty()) {
            return; // the launcher brings the app's task to the front: its top activity stays
        }
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settleWithBackgroundWork();
    }

    public void act(String action) {
        String name = action.contains(":") ? action.substring(0, action.indexOf(':')) : action;
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        switch (name) {
            case "tap":
                View view = activity() == null ? find(widgetView(), arg) : find(arg);
                if (systemScreen() != null) {
                    host(() -> systemTap(arg));
                } else if (activity() == null && shortcuts.containsKey(arg)) {
                    app().startActivity(new Intent(shortcuts.get(arg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (view != null) {
                    tap(view);
                } else if (arg.matches("\\d+,\\d+")) {
                    // a finger at that point of the screen (pixels, as in the screenshots): what is drawn there gets it
                    float[] at = {Float.parseFloat(arg.split(",")[0]), Float.parseFloat(arg.split(",")[1])};
                    root().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
                    root().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0], at[1], 0));
                } else if (!tapLink(arg)) {
                    throw new IllegalArgumentException("no view or link with id name or text '" + arg + "'");
                }
                break;
            case "scroll":
                // a swipe up over the list or scroll view (the one named, or around the text named, or else the screen's):
                // its content moves up by the view's height
                View list = arg.isEmpty() ? null : find(arg);
                while (list != null && !list.canScrollVertically(1) && !list.canScrollVertically(-1)) {
                    list = list.getParent() instanceof View ? (View) list.getParent() : null;
                }
                List<View> shown = new ArrayList<>();
                collect(root(), shown);
                for (int i = 0; list == null && i < shown.size(); i++) {
                    list = shown.get(i).canScrollVertically(1) && shown.get(i).getGlobalVisibleRect(new Rect()) ? shown.get(i) : null;
                }
                if (list == null) {
                    throw new IllegalArgumentException("nothing to scroll" + (arg.isEmpty() ? "" : " at '" + arg + "'"));
                } else if (list instanceof AbsListView) {
                    ((AbsListView) list).scrollListBy(list.getHeight());
                } else {
                    list.scrollBy(0, list.getHeight());
                }
                break;
            case "type":
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                if (outside != null) {
                    returnFromOutside();
                } else if (dialog() != null) {
                    dialog().onBackPressed();
                } else if (activity() != null) {
                    activity().onBackPressed();
                }
                break;
            case "launch":
                if (outside != null) {
                    returnFromOutside();
                }
                launch();
                break;
            case "power":
                // as on a phone, the battery state says plugged (or not) before the power broadcast goes out
                plugged = arg.equals("connected");
                battery(app(), level);
                app().sendBroadcast(new Intent(plugged ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
                break;
            case "battery":
                battery(app(), Integer.parseInt(arg));
                break;
            case "screen":
                app().sendBroadcast(new Intent(arg.equals("off") ? Intent.ACTION_SCREEN_OFF : Intent.ACTION_SCREEN_ON));
                break;
            case "package-added":
            case "package-removed":
                if (name.equals("package-added")) {
                    appInstalled(arg, 0);
                } else {
                    // uninstalled, the app ends
                    appStopped(arg);
                    shadowOf(app().getPackageManager()).deletePackage(arg);
                }
                Intent change = new Intent(name.equals("package-added") ? Intent.ACTION_PACKAGE_ADDED : Intent.ACTION_PACKAGE_REMOVED,
                        Uri.parse("package:" + arg));
                app().sendBroadcast(change);
                // the system hands it to the manifest receivers its filter, data scheme and all, matches (Robolectric
                // registers them by their actions alone, so the broadcast does not reach them)
                for (ResolveInfo info : app().getPackageManager().queryBroadcastReceivers(change, 0)) {
                    host(() -> ((BroadcastReceiver) Class.forName(info.activityInfo.name).getConstructor().newInstance()).onReceive(app(), change));
                }
                break;
            case "clock":
                advance(arg);
                break;
            case "running":
                host(() -> appRunning(arg, processOf(arg)));
                break;
            case "notification":
                host(() -> tapNotification(arg));
                break;
            case "wifi-saved":
                for (String ssid : arg.split(",")) {
                    WifiConfiguration saved = new WifiConfiguration();
                    saved.SSID = "\"" + ssid + "\"";
                    ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).addNetwork(saved);
                }
                break;
            case "wifi-range":
                // a scan (startScan) reports its results (SCAN_RESULTS_AVAILABLE) with these
                List<ScanResult> range = new ArrayList<>();
                for (String ssid : arg.split(",")) {
                    range.add(ShadowScanResult.newInstance(ssid, String.format("02:00:00:00:00:%02x", range.size()), "", -50, 2412));
                }
                shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setScanResults(range);
                break;
            case "file":
                host(() -> putFile(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1)));
                break;
            case "intent":
                Intent intent = new Intent(arg);
                if (app().getPackageManager().resolveActivity(intent, 0) != null) {
                    app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    app().sendBroadcast(intent);
                }
                break;
            case "widget":
                host(this::placeWidget);
                break;
            case "push":
                push(arg);
                break;
            case "geofence":
                PlayServices.transition(app(), arg);
                settle();
                finishServiceWork();
                break;
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
        settleWithBackgroundWork();
    }

    /**
     * Delivers a message as GCM does: the RECEIVE broadcast to the app, with the sender id as {@code from}, the
     * module and command, and the values after '?'; {@code title} and {@code text} go into a notification
     * (PushNotificationProto.AndroidNotification, version 1), sent Base64-encoded as {@code PAYLOAD_GPB}.
     */
    private void push(String message) {
        String[] parts = message.split("\\?", 2);
        String[] command = parts[0].split("/", 2);
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app().getPackageName())
                .putExtra("from", eu.inloop.easygcm.EasyGcmManager.getSenderId(app()))
                .putExtra("MODULE_ID", command[0])
                .putExtra("COMMAND_ID", command.length > 1 ? command[1] : null);
        com.avast.android.batterysaver.core.PushNotificationProto.AndroidNotification.Builder notification =
                com.avast.android.batterysaver.core.PushNotificationProto.AndroidNotification.newBuilder().setVersion(1);
        boolean payload = false;
        for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
            String key = pair.contains("=") ? pair.substring(0, pair.indexOf('=')) : pair;
            String value = pair.substring(key.length()).replaceFirst("^=", "");
            if (key.equals("title")) {
                notification.setTitle(value);
            } else if (key.equals("text")) {
                notification.setText(value);
            } else {
                intent.putExtra(key, value);
                continue;
            }
            payload = true;
        }
        if (payload) {
            intent.putExtra("PAYLOAD_GPB", android.util.Base64.encodeToString(notification.build().toByteArray(), android.util.Base64.NO_WRAP));
        }
        app().sendBroadcast(intent);
        settle();
        finishServiceWork();
    }

    /** What the host does for an action; a checked exception it meets fails the action. */
    private interface Step {
        void run() throws Exception;
    }

    private static void host(Step step) {
        try {
            step.run();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of the given size (bytes, or with k, M or G) at the given path on the phone's shared storage. */
    private static void putFile(String path, String size) throws java.io.IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(Long.parseLong(size.replaceAll("\\D", "")) << (size.endsWith("G") ? 30 : size.endsWith("M") ? 20 : size.endsWith("k") ? 10 : 0));
        }
    }

    private void settleWithBackgroundWork() {
        do {
            settle();
        } while (!quiet());
    }

    /** The battery's state as the system reports it (the sticky broadcast), with no power broadcast. */
    protected void battery(int level, boolean plugged) {
        this.plugged = plugged;
        battery(app(), level);
    }

    private void battery(Context context, int level) {
        this.level = level;
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, plugged ? BatteryManager.BATTERY_STATUS_CHARGING
                        : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900));
    }

    /** Advances the clock to the given span from now, firing each alarm when it falls due. */
    private void advance(String span) {
        long millis = Long.parseLong(span.replaceAll("\\D", ""))
                * (span.endsWith("d") ? 86_400_000L : span.endsWith("h") ? 3_600_000L : span.endsWith("m") ? 60_000L : 1000L);
        long end = SystemClock.elapsedRealtime() + millis;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        while (true) {
            // what was started on a service's own thread, and what that started, is done before the clock moves on
            finishServiceWork();
            settle();
            finishServiceWork();
            ShadowAlarmManager.ScheduledAlarm next = null;
            long nextAt = end;
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                boolean wall = alarm.getType() == AlarmManager.RTC || alarm.getType() == AlarmManager.RTC_WAKEUP;
                long at = alarm.getTriggerAtMs() - (wall && !hostClock(alarm) ? Instant.now().toEpochMilli() - SystemClock.elapsedRealtime() : 0);
                if (at <= nextAt) {
                    next = alarm;
                    nextAt = at;
                }
            }
            long before = SystemClock.elapsedRealtime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, nextAt - SystemClock.elapsedRealtime())));
            traffic(SystemClock.elapsedRealtime() - before);
            if (next == null) {
                runDueJobs();
                return;
            }
            if (!alarms.getScheduledAlarms().contains(next)) {
                continue; // the app cancelled it meanwhile
            }
            alarms.fireAlarm(next);
            settle();
        }
    }

    /** Waits until the started services' work on their own threads is done. */
    private void finishServiceWork() {
        for (Service service : PhoneContextImpl.running.values()) {
            if (service instanceof IntentService) {
                shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
            }
        }
    }

    /**
     * Whether the alarm's target reads the host's clock, as the classes a test instruments (instrumentedPackages) do: its
     * own class (or the receiver the broadcast's action reaches) is instrumented.
     */
    private static boolean hostClock(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
        List<ResolveInfo> receivers = intent == null || intent.getComponent() != null ? null
                : RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(intent, 0);
        ComponentName target = receivers != null && !receivers.isEmpty() ? receivers.get(0).getComponentInfo().getComponentName()
                : intent == null ? null : intent.getComponent();
        try {
            return target != null && Arrays.asList(Class.forName(target.getClassName()).getInterfaces()).contains(ShadowedObject.class);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Runs the scheduled jobs whose delay (or period) has passed since the host first saw them. */
    @SuppressWarnings("unchecked")
    private void runDueJobs() {
        JobScheduler scheduler = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Long seen = jobsSeen.get(job.getId());
            long wait = job.isPeriodic() ? job.getIntervalMillis() : job.getMinLatencyMillis();
            if (seen != null && SystemClock.elapsedRealtime() - seen >= wait) {
                if (job.isPeriodic()) {
                    jobsSeen.put(job.getId(), SystemClock.elapsedRealtime());
                } else {
                    scheduler.cancel(job.getId());
                }
                try {
                    Class<?> type = Class.forName(job.getService().getClassName());
                    if (!JobService.class.isAssignableFrom(type)) {
                        // queued work (JobIntentService): the host's scheduler does not keep the work items
                        System.out.println("  (job " + job.getId() + " of " + type.getName() + " not run: queued work)");
                        continue;
                    }
                    Robolectric.buildService((Class<? extends JobService>) type).create().get().onStartJob(new JobParameters(null, null, job.getId(),
                            job.getExtras(), job.getTransientExtras(), null, 0, false, false, false, null, null, null));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                settle();
            }
        }
    }

    /** Lets the app run until it waits: main looper tasks, started activities and services. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            // a frame's time passes, so layout and drawing callbacks run as on a screen
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            // the apps the app stopped by hand (ActivityManager.killBackgroundProcesses) stop running
            for (String killed; (killed = PhoneActivityManager.killed.poll()) != null;) {
                appStopped(killed);
            }
            JobScheduler scheduler = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                jobsSeen.putIfAbsent(job.getId(), SystemClock.elapsedRealtime());
            }
            Intent started = shadowOf(app()).getNextStartedActivity();
            Intent service = shadowOf(app()).getNextStartedService();
            ActivityController<? extends Activity> top = activities.peek();
            if (started != null) {
                startActivity(started);
            }
            if (service != null) {
                startService(service);
            }
            if (started != null || service != null) {
                continue;
            }
            if (top != null && top.get().isFinishing()) {
                activities.pop().pause().stop().destroy();
                // those under it that have finished go too (they were stopped); the next one comes back
                while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
                    activities.pop().destroy();
                }
                if (!activities.isEmpty()) {
                    activities.peek().restart().start();
                    // the finished activity's result goes back to the one that started it for one, before it resumes
                    Runnable result = results.remove(top.get());
                    if (result != null) {
                        result.run();
                    }
                    activities.peek().resume().visible();
                }
            } else {
                return;
            }
        }
    }

    /**
     * Gives the app's background work time to hand its results to the main thread, as time passes on a phone: a
     * moment, and while a thread of the app's works (a minute at most, however loaded the machine is).
     */
    private boolean quiet() {
        for (int i = 0; i < 4 || working() && i < 1200; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                return false;
            }
        }
        return true;
    }

    /** Whether another thread runs the app's or Android's code (not waiting in a native call, as for a socket or a lock). */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            StackTraceElement[] frames = thread.getValue();
            if (thread.getKey() != Thread.currentThread() && thread.getKey().getState() == Thread.State.RUNNABLE && frames.length > 0
                    && !frames[0].isNativeMethod()
                    && Arrays.stream(frames).anyMatch(frame -> frame.getClassName().matches("(android|com\\.avast|com\\.evernote)\\..*"))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        if (info == null || !info.activityInfo.packageName.equals(app().getPackageName())) {
            outside = intent; // another app's screen comes up over this app's task
            if (!activities.isEmpty()) {
                activities.peek().pause().stop();
            }
            if (accessibility != null && Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) {
                appInfoShown(intent, info.activityInfo);
            }
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            for (ActivityController<? extends Activity> task : activities) {
                if (info.activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && type.isInstance(task.get()) && !task.get().isFinishing()
                        && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
                    // a singleTask activity that runs: its task comes to the front (what was over it is cleared)
                    // and it gets the intent, unless the intent clears the task to start it anew
                    boolean shown = outside == null && activities.peek() == task;
                    outside = null;
                    while (activities.peek() != task) {
                        activities.pop().pause().stop().destroy();
                    }
                    if (shown) {
                        task.pause();
                    }
                    task.newIntent(intent);
                    (shown ? task : task.restart().start()).resume().visible();
                    return;
                }
            }
            // started for a result (the instrumentation's record of the start): where the result goes in the caller
            Object request = ((Map<?, ?>) ReflectionHelpers.getField(Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread())
                    .getInstrumentation()), "intentRequestCodeMap")).get(new Intent.FilterComparison(intent));
            Activity caller = activity();
            if (!activities.isEmpty()) {
                activities.peek().pause().stop();
                if (activities.peek().get().isFinishing()) {
                    activities.pop().destroy(); // it finished as it started this one
                }
            }
            intent.setComponent(new ComponentName(app(), type));
            activities.push(Robolectric.buildActivity(type, intent).setup());
            int code = request == null ? -1 : ReflectionHelpers.getField(request, "requestCode");
            if (caller != null && code >= 0) {
                Activity started = activity();
                results.put(started, () -> {
                    if (activity() == caller) {
                        shadowOf(caller).internalCallDispatchActivityResult(ReflectionHelpers.getField(request, "target"), code,
                                shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
                    }
                });
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
        if (info == null) {
            System.out.println("  (no service for " + intent + ")");
            return;
        }
        try {
            Service service = PhoneContextImpl.running.get(info.serviceInfo.name);
            if (service != null && shadowOf(service).isStoppedBySelf()) {
                service.onDestroy(); // it stopped itself: the next start creates it anew
                service = null;
            }
            if (service == null) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
                service = Robolectric.buildService(type, intent).create().get();
                PhoneContextImpl.running.put(info.serviceInfo.name, service);
            }
            service.onStartCommand(intent, 0, ++starts);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The popup window (a popup menu, a list's drop-down) shown over the screen, which takes the taps, or else the screen. */
    private View root() {
        View window = window();
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = views.size() - 1; window != null && i >= 0; i--) {
            if (views.get(i).getClass().getName().startsWith(PopupWindow.class.getName())
                    && ((WindowManager.LayoutParams) views.get(i).getLayoutParams()).token == window.getWindowToken()) {
                return views.get(i);
            }
        }
        return window;
    }

    /** The dialog shown, or else the activity. */
    private View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : activity() != null ? activity().getWindow().getDecorView() : null;
    }

    /** The view whose id name or text is the given name, in the dialog shown or else the activity. */
    public View find(String name) {
        return find(root(), name);
    }

    /** The view under root whose id name or text is the given name, or the circle of the tab strip that takes to the tab of that title. */
    private View find(View root, String name) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view.getId() > 0 && name.equals(idName(view))) {
                return view;
            }
        }
        for (View view : views) {
            PagerAdapter tabs = view instanceof ViewPager ? ((ViewPager) view).getAdapter() : null;
            for (int tab = 0; tabs != null && tab < tabs.getCount(); tab++) {
                // the strip's circles show the tabs around the current one, which the middle circle (2) shows
                int position = 2 + tab - ((ViewPager) view).getCurrentItem();
                // the title asked once a tab (asked for every view, its method grew hot enough for the JIT
                // compiler of the machine's JDK 17.0.15 to crash compiling it)
                boolean titled = name.equalsIgnoreCase(String.valueOf(tabs.getPageTitle(tab)));
                for (View circle : views) {
                    if (titled && circle instanceof TabCircleImageView
                            && ((TabCircleImageView) circle).getPosition() == position) {
                        return circle;
                    }
                }
            }
        }
        for (View view : views) {
            if (view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString().trim())) {
                return view.isClickable() || !(view.getParent() instanceof View) ? view : clickable(view);
            }
        }
        return null;
    }

    /**
     * A finger's tap: a view that listens to touches itself gets them (down, then up), a list's row the list's item
     * click, another its click; nothing inside a disabled section (or disabled itself).
     */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (!v.isEnabled()) {
                System.out.println("  (disabled: the tap does nothing)");
                return;
            }
        }
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (listeners == null || ReflectionHelpers.getField(listeners, "mOnTouchListener") == null) {
            view.performClick();
        } else {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        }
    }

    /** Taps the link (a clickable span) with the given text in a text shown now. */
    private boolean tapLink(String text) {
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View view : views) {
            if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
                Spanned spanned = (Spanned) ((TextView) view).getText();
                for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
                    if (text.equalsIgnoreCase(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)).toString())) {
                        link.onClick(view);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The view that takes a tap on the given one: it or a clickable one around it, or the list row it is in. */
    private View clickable(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v.isClickable() || v.getParent() instanceof AdapterView ? v : view;
    }

    private static void collect(View view, List<View> into) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The texts of the screen shown now, in order, as the person sees them. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        texts(root(), texts);
        return texts;
    }

    private void texts(View root, List<String> texts) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0
                    && (view.getGlobalVisibleRect(new Rect()) || !view.isAttachedToWindow()) && view.getAlpha() > 0) {
                String id = view.getId() > 0 ? idName(view) : null;
                texts.add((id != null ? id + ": " : "") + ((TextView) view).getText());
            }
        }
    }

    /** Each view shown now, as deep as it stands, with its id name or text and its size and place in its window (px). */
    public List<String> views() {
        List<String> lines = new ArrayList<>();
        List<View> views = new ArrayList<>();
        collect(root(), views);
        for (View view : views) {
            int depth = 0;
            for (View v = view; v != root() && v.getParent() instanceof View; v = (View) v.getParent()) {
                depth++;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText().toString().replace('\n', ' ') + "\"" : "";
            lines.add(String.join("", java.util.Collections.nCopies(depth, " ")) + view.getClass().getSimpleName()
                    + (view.getId() > 0 ? " " + idName(view) : "") + text + " " + view.getWidth() + "x" + view.getHeight()
                    + "@" + at[0] + "," + at[1] + (view.isClickable() ? " clickable" : ""));
        }
        return lines;
    }

    /**
     * What keeps a person from a control shown now (one that takes taps, or a text): 0 px, off the screen or cut
     * where nothing scrolls to it, covered by another that takes the touch at its middle, or lying over another one.
     */
    public List<String> misfits() {
        List<String> misfits = new ArrayList<>();
        List<View> views = new ArrayList<>();
        collect(root(), views);
        List<View> controls = new ArrayList<>();
        for (View view : views) {
            if (!(view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) || view.getAlpha() == 0
                    || otherPage(view) || hidden(view, views)) {
                continue;
            }
            String name = name(view);
            Rect shown = new Rect();
            boolean visible = view.getGlobalVisibleRect(shown);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                misfits.add(name + " is " + view.getWidth() + "x" + view.getHeight() + " px");
            } else if (rect(view).right <= 0 || rect(view).left >= root().getWidth()) {
                // beside the screen, as a strip's or a carousel's items that slide in
                continue;
            } else if (!visible || !shown.contains(middle(view)[0], middle(view)[1])) {
                if (!scrolls(view)) {
                    misfits.add(name + " is off the screen or cut (shown: " + (visible ? shown.toShortString() : "nothing") + ")");
                }
            } else {
                controls.add(view);
                View target = touched(root(), middle(view)[0], middle(view)[1]);
                if (view.isClickable() && target != null && !within(target, view) && !within(view, target)) {
                    misfits.add(name + " is covered by " + name(target));
                }
            }
        }
        for (int i = 0; i < controls.size(); i++) {
            for (int j = i + 1; j < controls.size(); j++) {
                Rect a = drawn(controls.get(i));
                Rect b = drawn(controls.get(j));
                int smaller = Math.min(a.width() * a.height(), b.width() * b.height());
                // a quarter of the smaller one's area covered
                if (!within(controls.get(i), controls.get(j)) && !within(controls.get(j), controls.get(i)) && a.intersect(b)
                        && a.width() * a.height() * 4 > smaller) {
                    misfits.add(name(controls.get(j)) + " lies over " + name(controls.get(i)));
                }
            }
        }
        return misfits;
    }

    /**
     * A finger's tap at the middle of the view whose id name or text is the given name, as the screen dispatches it;
     * it fails where the view is 0 px, off the screen or covered by another that takes the touch.
     */
    public void touch(String name) {
        // the person looks at the screen for half a second: its frames are drawn (a pager's scroll ends so)
        Canvas screen = new Canvas(Bitmap.createBitmap(root().getWidth(), root().getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            root().draw(screen);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(name);
        if (view == null) {
            throw new IllegalArgumentException("no view with id name or text '" + name + "'");
        }
        View target = clickable(view);
        int[] at = middle(view);
        Rect shown = new Rect();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(shown) || !shown.contains(at[0], at[1])) {
            throw new AssertionError(name(view) + " is " + view.getWidth() + "x" + view.getHeight() + " px at " + rect(view).toShortString() + ", not on the screen");
        }
        View touched = touched(root(), at[0], at[1]);
        if (touched == null || !within(touched, target) && !within(target, touched)) {
            throw new AssertionError("a touch on " + name(view) + " reaches " + (touched == null ? "nothing" : name(touched)));
        }
        act("tap:" + at[0] + "," + at[1]);
        look();
    }

    /** The view that a touch at that point of the group (px) goes to: the innermost one there that takes touches. */
    private static View touched(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View target = touched(child, childX, childY);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        Object listeners = ReflectionHelpers.getField(view, "mListenerInfo");
        return view.isClickable() || view.isLongClickable() || listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null
                || view.getParent() instanceof AdapterView ? view : null;
    }

    private static boolean within(View view, View around) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == around) {
                return true;
            }
        }
        return false;
    }

    /** Whether a list or scroll view around the view moves it into sight. */
    private static boolean scrolls(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView || parent.canScrollVertically(1) || parent.canScrollVertically(-1)
                    || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view is on a page of a pager other than the one it shows. */
    private static boolean otherPage(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) v.getParent();
                return v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth();
            }
        }
        return false;
    }

    private static Rect rect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether a view drawn after it, with a background that lets nothing through, lies over its middle (an overlay that code shows). */
    private static boolean hidden(View view, List<View> views) {
        int[] middle = middle(view);
        for (View over : views.subList(views.indexOf(view) + 1, views.size())) {
            if (!within(over, view) && over.getBackground() != null && over.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                    && rect(over).contains(middle[0], middle[1])) {
                return true;
            }
        }
        return false;
    }

    /** Where the view draws: a text's lines, another's whole rectangle. */
    private static Rect drawn(View view) {
        Rect rect = rect(view);
        android.text.Layout layout = view instanceof TextView ? ((TextView) view).getLayout() : null;
        if (layout != null && layout.getLineCount() > 0 && !(view instanceof android.widget.Button)) {
            float left = Float.MAX_VALUE;
            float right = 0;
            for (int line = 0; line < layout.getLineCount(); line++) {
                left = Math.min(left, layout.getLineLeft(line));
                right = Math.max(right, layout.getLineRight(line));
            }
            int offset = rect.left + ((TextView) view).getTotalPaddingLeft();
            rect.set(offset + (int) left, rect.top, Math.min(rect.right, offset + (int) Math.ceil(right)), rect.bottom);
        }
        return rect;
    }

    private static int[] middle(View view) {
        Rect rect = rect(view);
        return new int[] {rect.centerX(), rect.centerY()};
    }

    private String name(View view) {
        String id = view.getId() > 0 ? idName(view) : null;
        return view.getClass().getSimpleName() + (id != null ? " " + id : "")
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "") + " " + rect(view).toShortString();
    }

    /** The texts a notification shows, its action buttons in brackets. */
    private List<String> lines(Notification notification) {
        List<String> lines = new ArrayList<>();
        if (notification.contentView != null) {
            texts(notification.contentView.apply(app(), new FrameLayout(app())), lines);
        } else {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
            lines.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + (text != null ? text : notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        }
        for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
            lines.add("[" + action.title + "]");
        }
        return lines;
    }

    public void show(String label) throws Exception {
        if (outside != null) {
            System.out.println("== " + label + ": (another app: " + outside + ")" + (systemScreen() != null ? " shows: " + systemScreen() : ""));
            return;
        }
        System.out.println("== " + label + ": " + (activity() == null ? "(no activity: the launcher's home screen)" : activity().getClass().getName())
                + (dialog() != null ? " + dialog" : "") + (root() != window() ? " + popup" : ""));
        // drawn first: a pager scrolls as it is drawn, so the texts are those of the screenshot
        View root = window();
        Bitmap bitmap = root != null && root.getWidth() > 0 && root.getHeight() > 0
                ? Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888) : null;
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (root() != root) {
                // the popup window over it, where it stands on the screen
                canvas.translate(((WindowManager.LayoutParams) root().getLayoutParams()).x, ((WindowManager.LayoutParams) root().getLayoutParams()).y);
                root().draw(canvas);
            }
        }
        if (activity() == null) {
            for (String shortcut : shortcuts.keySet()) {
                System.out.println("  home screen shortcut: " + shortcut);
            }
            if (widgetView() != null) {
                List<String> lines = new ArrayList<>();
                texts(widgetView(), lines);
                System.out.println("  home screen widget: " + String.join(" / ", lines));
            }
        }
        for (String text : texts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        if (Boolean.getBoolean("phone.views")) {
            views().forEach(line -> System.out.println("  | " + line));
            misfits().forEach(line -> System.out.println("  misfit: " + line));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // the status bar's notifications
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            System.out.println("  notification: " + String.join(" / ", lines(notification)));
        }
        if (bitmap != null) {
            shots.mkdirs();
            File file = new File(shots, String.format("%02d-%s.png", shot++, label.replaceAll("\\W+", "_")));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file.getAbsolutePath());
        }
    }
}
