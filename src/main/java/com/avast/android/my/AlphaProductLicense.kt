package com.avast.android.my

import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

/**
 * A [ProductLicense] of the Alpha type, described by a key, a signature and an optional token.
 */
@AutoValue
abstract class AlphaProductLicense : ProductLicense() {

    /**
     * The key of the license.
     */
    abstract val key: String

    /**
     * The signature of the license.
     */
    abstract val signature: String

    /**
     * An optional token of the license.
     */
    abstract val token: String?

    companion object {

        // Adapter that ProductLicenseAdapter uses to write and read this license as the value of
        // its "license" field, after the "ALPHA" type.
        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<AlphaProductLicense> =
            `$AutoValue_AlphaProductLicense`.AlphaProductLicenseTypeAdapter(gson)
    }
}
