package eu.inmite.android.fw;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;

import com.avast.android.batterysaver.core.PostInitializable;
import com.avast.android.batterysaver.core.StorageProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A class used to instantiate and hold references to services implementing {@link StorageProvider}.
 * Passed application context must not live longer that this static service.
 */
public class ServiceLocator {

    /**
     * instances is a plain HashMap, so it is touched under the class lock through putInstance and
     * resolveInstance. implementations is concurrent because registerImplementation takes no lock.
     */
    private final static Map<Class, Object> instances = new HashMap<Class, Object>();
    private final static Map<Class, Class> implementations = new ConcurrentHashMap<Class, Class>();
    private static Context appContext;

    /**
     * Get service instance without specifying application context. Context is required to cast to specialized classes.
     * BEWARE! Passed object's lifespan is not controlled and you cannot rely on being its only holder.
     * eg. store context in an Activity, not in Application nor with a static reference.
     */
    public static <T> T getService(Class<T> service) {
        if (appContext == null) {
            throw new IllegalStateException("Context was not set by setApplicationContext() method!");
        }
        return getService(appContext, service);
    }

    /**
     * Get service instance, eg. <code>getService(SettingsProvider.class)</code> passing activity context
     * BEWARE! Passed object's lifespan is not controlled and you cannot rely on being its only holder.
     * eg. store context in an Activity, not in Application nor with a static reference.
     */
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static <T> T getService(Context context, Class<T> service) {
        T ret;
        // Always reduced to the application context, so cached services and the stored appContext
        // never hold an Activity.
        context = context.getApplicationContext();
        // is this a native android service?
        if (service.getCanonicalName().startsWith("android")) {
            ret = getSystemService(service, context);
        } else {
            // custom services - should be implementing StorageProvider interface
            ret = resolveInstance(service, context);
        }
        // perform post-init
        if (ret instanceof PostInitializable) {
            ((PostInitializable) ret).postInit();
        }
        // does the serviceLocator has registered at least one application context?
        if (appContext == null) {
            setApplicationContext(context);
        }
        return ret;
    }

    /**
     * Stores the application context of the passed context for later use.
     */
    public static void setApplicationContext(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Register implementation in serviceLocator for requested class. It is then protected from garbage collector.
     */
    public static void registerImplementation(Class clazz, Class impl) {
        // Has no effect on a class whose instance is already cached, because resolveInstance
        // checks instances first.
        implementations.put(clazz, impl);
    }

    /**
     * Register real instance into serviceLocator for requested class. It is then protected from garbage collector.
     */
    public static void registerInstance(Class clazz, Object obj) {
        // Replaces any instance previously cached for clazz, but the implementation-class key from
        // createService keeps the old object.
        putInstance(clazz, obj);
    }

    private static synchronized void putInstance(Class clazz, Object obj) {
        instances.put(clazz, obj);
    }


    public static boolean isRegistered(Class c) {
        return implementations.containsKey(c) || instances.containsKey(c);
    }

    @SuppressLint("ServiceCast")
    private static <T> T getSystemService(Class<T> service, Context context) {
        Object ret;
        // call native service
        if (AlarmManager.class.equals(service)) {
            ret = context.getSystemService(Context.ALARM_SERVICE);
        } else if (NotificationManager.class.equals(service)) {
            ret = context.getSystemService(Context.NOTIFICATION_SERVICE);
        } else if (TelephonyManager.class.equals(service)) {
            ret = context.getSystemService(Context.TELEPHONY_SERVICE);
        } else if (InputMethodManager.class.equals(service)) {
            ret = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else if (LocationManager.class.equals(service)) {
            ret = context.getSystemService(Context.LOCATION_SERVICE);
        } else if (PowerManager.class.equals(service)) {
            ret = context.getSystemService(Context.POWER_SERVICE);
        } else if (WifiManager.class.equals(service)) {
            ret = context.getSystemService(Context.WIFI_SERVICE);
        } else if (WifiP2pManager.class.equals(service)) {
            ret = context.getSystemService(Context.WIFI_P2P_SERVICE);
        } else if (AccessibilityManager.class.equals(service)) {
            ret = context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        } else if (ClipboardManager.class.equals(service)) {
            ret = context.getSystemService(Context.CLIPBOARD_SERVICE);
        } else {
            throw new IllegalArgumentException("Unsupported class: " + service.getSimpleName());
        }
        if (ret == null) {
            // A manager can be unavailable on some devices. Failing here names the class instead
            // of leaving a null for the caller.
            throw new NullPointerException("Context#getSystemService returned null for specified class: " + service.getSimpleName());
        }
        return castService(service, ret);
    }

    /**
     * Synchronized across the check and the creation, so two threads cannot build two instances of
     * one service. postInit runs afterwards, outside this lock.
     */
    private static synchronized <T> T resolveInstance(Class<T> serviceClass, Context context) {
        T obj;
        if (instances.containsKey(serviceClass)) {
            obj = castService(serviceClass, instances.get(serviceClass));
        } else {
            obj = createService(serviceClass, context);
        }
        return obj;
    }

    private static <T> T createService(Class<T> serviceClass, Context context) {
        Class implementationClass;
        if (implementations.containsKey(serviceClass)) {
            // switch to implementation class
            implementationClass = implementations.get(serviceClass);
        } else {
            implementationClass = serviceClass;
        }
        // An interface with no registered implementation cannot be constructed.
        if (implementationClass.isInterface()) {
            DebugLog.error("SL.get() - no implementation defined for interface " + implementationClass.getName());
            throw new IllegalArgumentException("No implementation defined for interface.");
        }

        // try to create custom implementation using different constructors
        Object instance = newInstance2(context, implementationClass);
        // Checked only after construction, so a class that isn't a StorageProvider still has its
        // constructor run once, and is not cached.
        if (!(instance instanceof StorageProvider)) {
            throw new IllegalArgumentException("Requested service must implement IService interface");
        }
        // cache the instance so it can be reused
        putInstance(serviceClass, instance);
        // Cached under both keys, so looking up the implementation class returns the same object
        // as looking up the interface.
        if (serviceClass != implementationClass) {
            putInstance(implementationClass, instance);
        }
        DebugLog.debug("SL.getServiceInstance() - instantiate custom service " + serviceClass + " as object " + instance.toString());
        return castService(serviceClass, instance);
    }

    private static <T> T newInstance2(Context context, Class<T> serviceClass) {
        // first try to create instance with Context parameter, fall back to default constructor
        T instance;
        try {
            try {
                // A constructor taking Context is preferred; the no-arg one is tried only when
                // none exists. Any other failure, including an exception thrown inside a
                // constructor, becomes IllegalArgumentException with the cause attached.
                instance = serviceClass.getConstructor(Context.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                instance = serviceClass.getConstructor().newInstance();
            }
            return castService(serviceClass, instance);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot initialize requested service: " + serviceClass, e);
        }
    }

    private static <T> T castService(Class<T> expectedClass, Object service) {
        // An instance registered under a class it doesn't extend fails here at lookup time, not
        // when registerInstance is called.
        if (!expectedClass.isInstance(service)) {
            throw new ClassCastException("Cannot cast service to supplied service class. service=" + service.getClass().getSimpleName()
                    + "; serviceClass=" + expectedClass.getSimpleName());
        }
        return expectedClass.cast(service);
    }
}
