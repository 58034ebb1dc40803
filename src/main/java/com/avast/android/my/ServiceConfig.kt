package com.avast.android.my

import android.content.Context
import com.avast.android.batterysaver.core.RequestInterceptor
import com.google.auto.value.AutoValue
import okhttp3.OkHttpClient

/**
 * A configuration of the backend services: the server URL, the [OkHttpClient] used to perform requests to it
 * and the Android [Context].
 */
@AutoValue
abstract class ServiceConfig {
    /**
     * A URL of the backend server the library will communicate with
     */
    abstract val serverUrl: String

    /**
     * A [OkHttpClient] instance the library will use for communication with the backend server
     */
    abstract val httpClient: OkHttpClient

    /**
     * The Android [Context] used by the library.
     *
     * @return Android [Context] instance
     */
    abstract val context: Context

    /**
     * A builder of [ServiceConfig] intended for its convenient creation.
     */
    @AutoValue.Builder
    abstract class Builder {
        /**
         * Sets the URL of the backend server.
         */
        abstract fun setServerUrl(serverUrl: String): Builder
        /**
         * Protected, so callers can set the client only through withValidatedClient and its check.
         */
        protected abstract fun setHttpClient(okHttpClient: OkHttpClient): Builder

        /**
         * Sets the client after checking that it contains a [RequestInterceptor].
         *
         * @throws IllegalStateException if the client has no [RequestInterceptor]
         */
        fun withValidatedClient(okHttpClient: OkHttpClient): Builder {
            // Only the interceptors() list is checked. A RequestInterceptor added with
            // addNetworkInterceptor does not satisfy this check.
            if (okHttpClient.interceptors().filterIsInstance<RequestInterceptor>().isEmpty()) {
                // The message lists the interceptors that were found, to help spot which client
                // was passed in.
                throw IllegalStateException("Provided client didn't contain ${RequestInterceptor::class.java.name} interceptor, contained interceptors: ${okHttpClient.interceptors().joinToString { it.javaClass.name }}")
            }

            return setHttpClient(okHttpClient)
        }

        /**
         * Sets the Android [Context] used by the library.
         */
        abstract fun setContext(context: Context): Builder

        /**
         * Builds an immutable ServiceConfig instance.
         */
        abstract fun build(): ServiceConfig
    }

    companion object {
        /**
         * Creates a builder for ServiceConfig instances.
         */
        @JvmStatic
        fun newBuilder(): ServiceConfig.Builder {
            // Every property must be set before build(). The http client can only be set through
            // withValidatedClient.
            return MyAvastConfig.MyAvastConfigBuilderImpl()
        }
    }
}
