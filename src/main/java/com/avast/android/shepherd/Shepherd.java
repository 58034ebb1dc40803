package com.avast.android.shepherd;

import android.content.Context;
import android.os.Bundle;

import com.avast.android.batterysaver.core.ConfigProto;
import com.avast.android.shepherd.core.internal.ShepherdLog;
import com.avast.android.shepherd.core.internal.ShepherdSettings;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Entry point of the Shepherd remote configuration: {@link #init} with the product and the device
 * parameters, {@link #start} once the parameters are complete; the config is then downloaded in the
 * background and {@link #getConfig()} gives the last one received (the stored one, or an empty one).
 */
public class Shepherd {

    /** The products the config backend knows. */
    public enum Type {
        BATTERY_SAVER
    }

    private static final Shepherd sInstance = new Shepherd();

    private static Context sContext;
    private static Type sType;
    private static boolean sDebug;
    private static final Bundle sParams = new Bundle();
    private static volatile ShepherdConfig sConfig =
            new ShepherdConfig(ConfigProto.Config.getDefaultInstance());

    public static Shepherd getInstance() {
        return sInstance;
    }

    /**
     * Sets the product and the first parameters, and takes up the config stored by an earlier run.
     */
    public static synchronized void init(Type type, Context context, Bundle params, boolean debug) {
        sContext = context.getApplicationContext();
        sType = type;
        sDebug = debug;
        if (params != null) {
            sParams.putAll(params);
        }
        byte[] stored = ShepherdSettings.getInstance(sContext).getConfigBytes();
        if (stored != null) {
            try {
                sConfig = new ShepherdConfig(ConfigProto.Config.parseFrom(stored));
            } catch (InvalidProtocolBufferException e) {
                ShepherdLog.error("Stored config is corrupt", e);
            }
        }
    }

    public static synchronized void updateParams(Bundle params) {
        if (params != null) {
            sParams.putAll(params);
        }
    }

    /** A copy of the parameters sent with each config request. */
    public static synchronized Bundle getParams() {
        return new Bundle(sParams);
    }

    static synchronized Type getType() {
        return sType;
    }

    static synchronized boolean isDebug() {
        return sDebug;
    }

    static synchronized Context getContext() {
        return sContext;
    }

    /**
     * Turns updates on and asks for a config unless the next update is not due yet.
     */
    public static void start() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Shepherd.init() was not called");
        }
        ShepherdSettings.getInstance(context).setEnabled(true);
        Config.notifyListeners(sConfig);
        ShepherdDownloadService.startDownload(context, false);
    }

    /** Asks for a config now, whatever the schedule says. */
    public static void forceUpdate() {
        Context context = getContext();
        if (context != null) {
            ShepherdDownloadService.startDownload(context, true);
        }
    }

    public static ShepherdConfig getConfig() {
        return sConfig;
    }

    /** Takes a new config into use and tells the listeners. */
    static void applyConfig(ShepherdConfig config) {
        sConfig = config;
        Config.notifyListeners(config);
    }
}
