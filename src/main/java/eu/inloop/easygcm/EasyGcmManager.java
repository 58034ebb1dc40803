package eu.inloop.easygcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.avast.android.batterysaver.core.R;

/**
 * A singleton EasyGcmManager to manage GCM registration from singleton {@link GcmRegistrationService}.
 * Override the GCM SenderId configuration in the resources, by setting the appropriate string
 * resource id to your GCM SenderID.
 */
public class EasyGcmManager {

    /**
     * Level filter: 3 logs debug, warn and error; 2 logs warn and error; 1 logs only error; 0 or
     * below logs nothing.
     */
    public static class Logger2 {
        static int level = 3;

        static void debug(String message) {
            if (level >= 3)
                Log.d("easygcm", message);
        }

        static void warn(String message) {
            if (level >= 2)
                Log.w("easygcm", message);
        }

        static void error(String message) {
            if (level >= 1)
                Log.e("easygcm", message);
        }
    }

    /**
     * App's version code property name. If the app is updated, we should do a new device
     * registration.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Device's registration id property name. If this property is not set, then the app needs to
     * register the device.
     */
    private static final String PROPERTY_REGISTRATION_ID = "registration_id";

    /**
     * Shared preferences file name.
     */
    private static final String PREF_FILE = "easygcm";

    /**
     * EasyGcmManager singleton instance.
     */
    private static EasyGcmManager instance;

    private GcmListener listener;

    private GcmTokenStore tokenStore = new GcmTokenStore();

    public static void startRegistration(Context context) {
        getInstance().startRegistrationService(context);
    }

    /**
     * Synchronized so that concurrent first calls from services, receivers and the app create only
     * one instance.
     */
    static synchronized EasyGcmManager getInstance() {
        if (instance == null) {
            instance = new EasyGcmManager();
        }

        return instance;
    }

    private EasyGcmManager() {
        // restrict singleton object creation
    }

    public static void setListener(GcmListener listener) {
        EasyGcmManager easyGcm = getInstance();
        easyGcm.listener = listener;
    }


    public static boolean isRegistered(Context context) {
        return !TextUtils.isEmpty(getRegistrationId(context));
    }

    /**
     * Stores the registration id, appVersion in the application's
     * shared preferences.
     *
     * @param context Application's context.
     * @param regId   The registration id that is stored.
     */
    private static void saveRegistration(Context context, String regId) {
        final int appVersion = GcmUtils.getAppVersion(context);
        Logger2.debug("Saving regId on app version " + appVersion);
        final SharedPreferences.Editor prefEditor = getPreferences(context).edit();
        prefEditor.putString(PROPERTY_REGISTRATION_ID, regId);
        prefEditor.putInt(PROPERTY_APP_VERSION, appVersion);
        // apply writes to disk asynchronously, but the in-memory preferences are updated at once,
        // so a getRegistrationId call right after sees the new id.
        prefEditor.apply();
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     * <p/>
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing registration ID.
     */
    public static String getRegistrationId(Context context) {
        final SharedPreferences prefs = getPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REGISTRATION_ID, "");

        if (registrationId.isEmpty()) {
            Logger2.debug("Registration not found.");
            return "";
        }

        // Check if app was updated; if so, the stored registration ID is not used.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = GcmUtils.getAppVersion(context);

        // Any version change, up or down, hides the id without deleting it. The stored value stays
        // until it is cleared or overwritten.
        if (registeredVersion != currentVersion) {
            Logger2.debug("App version changed.");
            return "";
        }

        return registrationId;
    }

    /**
     * Remove registration id from shared preferences.
     * Use it when you need to resend registration id to your server on next app start.
     */
    public static void clearRegistration(Context context) {
        // Both keys go together, so a leftover version can never pair with a later id saved by
        // another path.
        getPreferences(context).edit().remove(PROPERTY_REGISTRATION_ID).remove(PROPERTY_APP_VERSION).apply();
    }

    /**
     * Notify the {@link GcmListener} with the registration result.
     *
     * @param context Application's context.
     */
    public static void notifyListener(Context context) {
        EasyGcmManager easyGcm = getInstance();
        // Passes "" when there is no valid registration. Throws IllegalStateException when no
        // listener is set and the Application doesn't implement GcmListener.
        easyGcm.getListener(context).onRegistrationResult(getRegistrationId(context));
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    private void startRegistrationService(Context context) {
        if (GcmUtils.canRegister(context)) {
            context.startService(GcmRegistrationService.createIntent(context));
        }
    }

    public static String getSenderId(Context context) {
        Context appContext = context.getApplicationContext();
        // gcm_defaultSenderId wins. easygcm_sender_id is read only when the former resolves to an
        // empty string.
        String senderId = appContext.getResources().getString(R.string.gcm_defaultSenderId);
        if (TextUtils.isEmpty(senderId)) {
            senderId = appContext.getResources().getString(R.string.easygcm_sender_id);
            if (TextUtils.isEmpty(senderId)) {
                throw new IllegalArgumentException("You have to override the easygcm_sender_id string resource to provide the GCM sender ID, OR provide it using google services gradle plugin and google-services.json configuration.");
            }
        }
        return senderId;
    }

    void storeAndNotify(Context context, String regId) {
        // The listener is resolved and called before saving. If no listener exists, the exception
        // means regId is never stored. During the callback, getRegistrationId still returns the
        // previous value.
        GcmListener listener = getListener(context);
        listener.onRegistrationResult(regId);

        saveRegistration(context, regId);
    }

    /**
     * A listener set through setListener takes precedence over an Application that implements
     * GcmListener.
     */
    public GcmListener getListener(Context context) {
        if (listener != null) {
            return listener;
        }

        if (context.getApplicationContext() instanceof GcmListener) {
            return (GcmListener) context.getApplicationContext();
        }

        throw new IllegalStateException("Please implement GcmListener in your Application or use method setGcmListener()");
    }
}
