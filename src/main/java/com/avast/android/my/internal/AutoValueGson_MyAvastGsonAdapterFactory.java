package com.avast.android.my.internal;

import com.avast.android.batterysaver.core.ConsentRecord;
import com.avast.android.batterysaver.core.License;
import com.avast.android.my.AlphaProductLicense;
import com.avast.android.my.AppInfo2;
import com.avast.android.my.GoogleProductLicense;
import com.avast.android.my.IceProductLicense;
import com.avast.android.my.MyAvastConsents;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Supplies the adapters for the listed model types and declines every other type.
 */
public final class AutoValueGson_MyAvastGsonAdapterFactory extends MyAvastGsonAdapterFactory {
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();

    // Checks run in order and the first match wins. A type assignable to more than one listed
    // class gets the adapter of the earlier check.
    if (IceProductLicense.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IceProductLicense.typeAdapter(gson);
    }
    if (GoogleProductLicense.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GoogleProductLicense.typeAdapter(gson);
    }
    if (AppInfo2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppInfo2.typeAdapter(gson);
    }
    if (MyAvastConsents.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MyAvastConsents.typeAdapter(gson);
    }
    if (ConsentRecord.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ConsentRecord.createTypeAdapter(gson);
    }
    if (License.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) License.createTypeAdapter(gson);
    }
    if (AlphaProductLicense.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AlphaProductLicense.typeAdapter(gson);
    }
    // Returning null declines the type, leaving it to other adapter sources.
    return null;
  }
}
