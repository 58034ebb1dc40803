package com.avast.android.my

import android.os.Parcelable
import com.avast.android.my.internal.LibLogger
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Base class of the product licenses: [AlphaProductLicense], [GoogleProductLicense] and [IceProductLicense].
 */
abstract class ProductLicense : Parcelable {

    companion object {

        /**
         * Adapter for the base type. When writing, it picks the concrete adapter from the runtime
         * class. When reading, it picks it from the "licenseType" field.
         */
        fun typeAdapter(gson: Gson): TypeAdapter<ProductLicense> = ProductLicenseAdapter(gson)

        /**
         * Writes a license as an object holding its "licenseType" and the "license" itself.
         */
        class ProductLicenseAdapter(val gson: Gson) : TypeAdapter<ProductLicense>() {

            // Writes the type name as a JSON string.
            private val stringAdapter: TypeAdapter<String> = gson.getAdapter(String::class.java)

            // The concrete adapters are requested from gson only when a license of that type is
            // first written or read.
            private val alphaAdapter: TypeAdapter<AlphaProductLicense> by lazy {
                com.avast.android.my.AlphaProductLicense.typeAdapter(gson)
            }

            private val googleAdapter: TypeAdapter<GoogleProductLicense> by lazy {
                com.avast.android.my.GoogleProductLicense.typeAdapter(gson)
            }

            private val iceAdapter: TypeAdapter<IceProductLicense> by lazy {
                com.avast.android.my.IceProductLicense.typeAdapter(gson)
            }

            // A null value is written as JSON null. For example, an ICE license is written as
            // {"licenseType":"ICE","license":{...}}. For any other subclass, only an error is
            // logged and the object stays empty.
            override fun write(writer: JsonWriter?, value: ProductLicense?) {
                value?.let {
                    writer?.apply {
                        beginObject()
                        when (value) {
                            is AlphaProductLicense -> {
                                writeType(this, "ALPHA")
                                alphaAdapter.write(this, value)
                            }
                            is GoogleProductLicense -> {
                                writeType(this, "GOOGLE")
                                googleAdapter.write(this, value)
                            }
                            is IceProductLicense -> {
                                writeType(this, "ICE")
                                iceAdapter.write(this, value)
                            }
                            else -> LibLogger.logger.error("Unable to serialize unknown class: ${value.javaClass.canonicalName}")
                        }
                        endObject()
                    }
                } ?: writer?.nullValue()
            }

            // This also writes the "license" name, so the caller must write the license value
            // right after it.
            private fun writeType(jsonWriter: JsonWriter, type: String) {
                jsonWriter.name("licenseType")
                stringAdapter.write(jsonWriter, type)
                jsonWriter.name("license")
            }

            // JSON null reads as null. A license is built only when "licenseType" is the first
            // field, it is not null, and "license" follows it.
            override fun read(reader: JsonReader?): ProductLicense? = reader?.run {
                if (peek() != JsonToken.NULL) {
                    beginObject()
                    if (hasNext()) {
                        if (nextName() == "licenseType" && peek() != JsonToken.NULL) {
                            val type = stringAdapter.read(this)
                            // The type must be read before the license, because the type selects
                            // the adapter for the value.
                            if (hasNext() && nextName() == "license" && hasNext()) {
                                val license = when (type) {
                                    "ALPHA" -> alphaAdapter.read(this)
                                    "GOOGLE" -> googleAdapter.read(this)
                                    "ICE" -> iceAdapter.read(this)
                                    else -> {
                                        // The unknown value is skipped so that the reader stays
                                        // aligned and can still reach endObject. Null is returned.
                                        LibLogger.logger.debug("Unknown serialized licenseType: $type, value skipped")
                                        skipValue()
                                        null
                                    }
                                }
                                endObject()
                                return license
                            }
                        }
                    } else {
                        // An empty object is consumed and read as null.
                        endObject()
                    }
                } else {
                    nextNull()
                }
                return null
            }
        }
    }
}
