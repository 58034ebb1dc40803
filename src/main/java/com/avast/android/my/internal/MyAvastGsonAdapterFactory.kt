package com.avast.android.my.internal

import com.avast.android.my.ProductLicense
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

internal abstract class MyAvastGsonAdapterFactory : TypeAdapterFactory {

    companion object {

        fun createAdapterFactory(): TypeAdapterFactory = ManualFactory()

        // Handles ProductLicense itself and leaves every other type to the generated factory.
        class ManualFactory : TypeAdapterFactory {

            private val autoValueFactory = AutoValueGson_MyAvastGsonAdapterFactory()

            @Suppress("UNCHECKED_CAST")
            override fun <T> create(gson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
                val clazz = type?.rawType as Class<T>

                // ProductLicense and its subtypes use their own adapter; with a null gson they
                // fall through to the generated factory.
                if (ProductLicense::class.java.isAssignableFrom(clazz) && gson != null) {
                    return ProductLicense.typeAdapter(gson) as TypeAdapter<T>
                }

                return autoValueFactory.create(gson, type)
            }
        }
    }
}
