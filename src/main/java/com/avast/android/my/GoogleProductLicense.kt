package com.avast.android.my

import com.google.auto.value.AutoValue
import com.google.gson.Gson
import com.google.gson.TypeAdapter

/**
 * A [ProductLicense] of the Google type, described by an order ID.
 */
@AutoValue
abstract class GoogleProductLicense : ProductLicense() {

    /**
     * The order ID of the license.
     *
     * @return a non-empty order ID
     */
    abstract val orderId: String

    companion object {

        /**
         * An empty orderId is rejected with IllegalStateException, so every instance made here has
         * a non-empty order ID.
         */
        @JvmStatic
        fun create(orderId: String): GoogleProductLicense = orderId.takeIf { it.isNotEmpty() }?.let {
            AutoValue_GoogleProductLicense(it)
        } ?: throw IllegalStateException("Empty orderId")

        /**
         * Used by ProductLicenseAdapter for the value written after the "GOOGLE" licenseType.
         */
        @JvmStatic
        fun typeAdapter(gson: Gson): TypeAdapter<GoogleProductLicense> =
            `$AutoValue_GoogleProductLicense`.GoogleProductLicenseTypeAdapter(gson)
    }
}
