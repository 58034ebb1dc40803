package com.avast.android.batterysaver.core

import com.avast.android.my.AppInfo2
import com.avast.android.my.ConsentsManager
import com.avast.android.my.ServiceConfig
import com.avast.android.my.internal.LibLogger
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

/**
 * One send of the consents: the record (device name as id, license, consents) is posted as JSON
 * to the configured server through the configured client. The result tells SendConsentsJob what to
 * do next: a 2xx answer is "Success" unless its Vaar-Status header names an error, which stops
 * the attempts; 4xx is "Client error", 5xx "Server error", anything else "Unhandled error".
 */
internal class SendConsentsJobRunner {

    fun run(config: ServiceConfig, consents: AppInfo2): String {
        return try {
            val record = ConsentRecord.create(consents.deviceName, License.fromProductLicense(consents.license), consents.consents)
            val json = ConsentsManager.GSON.toJson(record, ConsentRecord::class.java)
            val request = Request.Builder()
                .url(config.serverUrl.trimEnd('/') + "/v1/consents")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build()
            config.httpClient.newCall(request).execute().use { response ->
                val vaarStatus = response.header("Vaar-Status")
                when {
                    response.isSuccessful && vaarStatus != null && vaarStatus != "0" -> "VAAR client error, abort sending attempts"
                    response.isSuccessful -> "Success"
                    response.code() in 400..499 -> "Client error"
                    response.code() in 500..599 -> "Server error"
                    else -> "Unhandled error"
                }
            }
        } catch (e: IOException) {
            LibLogger.logger.error(e, "Sending consents failed")
            "Unhandled error"
        } catch (e: RuntimeException) {
            LibLogger.logger.error(e, "Sending consents failed")
            "Unhandled error"
        }
    }
}
