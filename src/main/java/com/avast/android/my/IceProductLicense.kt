package com.avast.android.my

import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

/**
 * A [ProductLicense] of the Ice type, described by a license key.
 */
@AutoValue
abstract class IceProductLicense : ProductLicense() {

    /**
     * The key of the license.
     */
    abstract val licenseKey: String

    companion object {

        /**
         * Used by ProductLicenseAdapter for the value written after the "ICE" licenseType.
         */
        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<IceProductLicense> =
            `$AutoValue_IceProductLicense`.IceProductLicenseTypeAdapter(gson)
    }
}
