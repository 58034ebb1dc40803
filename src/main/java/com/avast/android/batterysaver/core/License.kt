package com.avast.android.batterysaver.core

import com.avast.android.my.AlphaProductLicense
import com.avast.android.my.GoogleProductLicense
import com.avast.android.my.IceProductLicense
import com.avast.android.my.ProductLicense
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes this type through createTypeAdapter. The "type" JSON key holds "ALPHA",
 * "GOOGLE" or "ICE" when a factory below builds the value.
 */
abstract class License {
    @get:SerializedName("type")
    abstract val type: String
    abstract val googleToken: String?
    abstract val alphaKey: String?
    abstract val alphaId: String?
    abstract val iceToken: String?

    companion object LicenseFactory {
        @JvmStatic fun createTypeAdapter(gson: Gson): TypeAdapter<License> = LicenseImpl.LicenseTypeAdapter(gson)

        // Each factory fixes the type string and passes null for every value that belongs to
        // another license kind.
        fun fromAlpha(alphaProductLicense: AlphaProductLicense): License = LicenseImpl("ALPHA", alphaProductLicense.key, alphaProductLicense.signature, null, null)
        fun fromGoogle(googleProductLicense: GoogleProductLicense): License = LicenseImpl("GOOGLE", null, null, googleProductLicense.orderId, null)
        fun fromIce(iceProductLicense: IceProductLicense): License = LicenseImpl("ICE", null, null, null, iceProductLicense.licenseKey)
        // Any ProductLicense other than these three subtypes throws IllegalArgumentException, so
        // no license is ever built without a known type.
        fun fromProductLicense(productLicense: ProductLicense): License
                = when (productLicense) {
            is AlphaProductLicense -> fromAlpha(productLicense)
            is GoogleProductLicense -> fromGoogle(productLicense)
            is IceProductLicense -> fromIce(productLicense)
            else -> throw IllegalArgumentException("Unable to create License from ProductLicense. ProductLicense: $productLicense")
        }
    }
}
