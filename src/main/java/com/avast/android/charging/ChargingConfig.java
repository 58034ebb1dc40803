package com.avast.android.charging;

import android.content.Context;

import com.avast.android.burger.EventTracker;
import com.avast.android.charging.weather.ChargingWeatherParamsProvider;

/**
 * Immutable set of library settings, made only through Builder. A built config always has a
 * non-null context, listener, params provider and burger.
 */
public class ChargingConfig {

    private final Context mContext;
    private final Charging.ChargingListener mListener;
    private final ChargingParamsProvider mChargingParamsProvider;
    private final EventTracker mBurger;
    /**
     * Optional. build() does not check it, so getWeatherParamsProvider() may return null.
     */
    private final ChargingWeatherParamsProvider mWeatherParamsProvider;

    private ChargingConfig(Builder builder) {
        mContext = builder.mContext;
        mListener = builder.mListener;
        mChargingParamsProvider = builder.mChargingParamsProvider;
        mBurger = builder.mBurger;
        mWeatherParamsProvider = builder.mWeatherParamsProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public Charging.ChargingListener getChargingListener() {
        return mListener;
    }

    public ChargingParamsProvider getChargingParamsProvider() {
        return mChargingParamsProvider;
    }

    public ChargingWeatherParamsProvider getWeatherParamsProvider() {
        return mWeatherParamsProvider;
    }

    public EventTracker getBurger() {
        return mBurger;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Context mContext;
        private Charging.ChargingListener mListener;
        private ChargingParamsProvider mChargingParamsProvider;
        private ChargingWeatherParamsProvider mWeatherParamsProvider;
        private EventTracker mBurger;

        public Builder setContext(Context context) {
            mContext = context;
            return this;
        }

        public Builder setChargingListener(Charging.ChargingListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setChargingParamsProvider(ChargingParamsProvider chargingParamsProvider) {
            mChargingParamsProvider = chargingParamsProvider;
            return this;
        }

        public Builder setWeatherParamsProvider(ChargingWeatherParamsProvider weatherParamsProvider) {
            mWeatherParamsProvider = weatherParamsProvider;
            return this;
        }

        public Builder setBurger(EventTracker burger) {
            mBurger = burger;
            return this;
        }

        /**
         * Only these four fields are required. A missing weather provider still passes.
         */
        private boolean checkConfig() {

            if (mContext == null || mListener == null || mChargingParamsProvider == null || mBurger == null) {
                return false;
            }

            return true;
        }

        /**
         * Throws IllegalArgumentException and creates nothing if any required field is null. Each
         * call makes a new config from the builder's current values, so a builder can be reused.
         */
        public ChargingConfig build() throws IllegalArgumentException {
            synchronized (this) {
                if (!checkConfig()) {
                    throw new IllegalArgumentException("Library config is not complete.");
                }

                return new ChargingConfig(this);
            }
        }
    }
}
