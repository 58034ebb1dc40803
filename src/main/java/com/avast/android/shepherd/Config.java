package com.avast.android.shepherd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners that hear of each new Shepherd config.
 */
public class Config {

    /**
     * Told of each config the library applies, the one it starts with included.
     */
    public interface OnConfigChangedListener {
        void onConfigChanged(ShepherdConfig config);
    }

    private static final List<OnConfigChangedListener> sListeners = new CopyOnWriteArrayList<>();

    public static void registerListener(OnConfigChangedListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregisterListener(OnConfigChangedListener listener) {
        sListeners.remove(listener);
    }

    static void notifyListeners(ShepherdConfig config) {
        for (OnConfigChangedListener listener : sListeners) {
            listener.onConfigChanged(config);
        }
    }
}
