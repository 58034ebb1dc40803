package com.avast.android.my

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.avast.android.batterysaver.core.BundleListener
import com.avast.android.batterysaver.core.BundleSource
import com.avast.android.batterysaver.core.ConsentSendScheduler
import com.avast.android.batterysaver.core.SendConsentsJob
import com.avast.android.my.internal.LibLogger
import com.avast.android.my.internal.MyAvastGsonAdapterFactory
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Consents are persisted in the private "my-android" preferences, so they survive process
 * restarts.
 */
internal class ConsentsManager(
    private val config: ServiceConfig,
    private var consents: AppInfo2?,
    configProvider: BundleSource<out Any>,
    jobManager: JobManager
) : JobCreator {
    private val prefs: SharedPreferences = config.context.getSharedPreferences("my-android", Context.MODE_PRIVATE)

    internal constructor(
        config: ServiceConfig,
        consents: AppInfo2?,
        configProvider: BundleSource<out Any>
    ) : this(config, consents, configProvider, JobManager.create(config.context))

    init {
        // Registered before anything below can schedule a send, so the "GDPR_SEND_JOB" job can
        // always be created.
        jobManager.addJobCreator(this)

        LibLogger.logger.debug("Lib config: $config")

        // Consents passed in overwrite the stored copy; null falls back to the stored copy, which
        // may be absent.
        if (consents == null) {
            // Not provided via the ctor, use the persisted value
            restoreConsents()
        } else {
            persistConsents()
        }

        LibLogger.logger.debug("Consents config: $consents")

        configProvider.setListener(object : BundleListener {
            override fun onBundleReceived(it: Bundle) {
                // Copied to a local because consents is a var that can change between the null
                // check and its use.
                val current = consents
                if (current == null) {
                    // skip the update as with no consents we cannot do anything
                    LibLogger.logger.verbose("Unable to update consents config, finish setup!")
                } else {
                    updateConsents(current.withBundle(it))
                }
            }
        })

        scheduleFirstRun()

    }


    /**
     * Update consent config - persist values and schedule them for next send.
     */
    fun updateConsents(newConfig: AppInfo2) {
        // An equal config is neither persisted nor rescheduled, so repeated identical bundles
        // trigger no send.
        if (consents != newConfig) {
            // update consents, persist them, reschedule
            consents = newConfig
            persistConsents()
            LibLogger.logger.debug("Consents config changed, scheduling job. New config: $consents")
            ConsentSendScheduler.scheduleSending(config.context)
        } else {
            LibLogger.logger.info("Consents config didn't change")
        }
    }


    /**
     * The job gets the consents current when it is created, possibly null. Unknown tags return
     * null so other creators can handle them.
     */
    override fun create(tag: String): Job? = when (tag) {
        "GDPR_SEND_JOB" -> SendConsentsJob(config, consents)
        else -> null
    }

    /**
     * Schedules the first send once, provided that consents are known.
     */
    private fun scheduleFirstRun() {
        // The flag is set only after scheduling and only with known consents; without consents the
        // first send is retried on the next construction.
        if (!prefs.getBoolean("first_run", false) && consents != null) {
            ConsentSendScheduler.scheduleSending(config.context)
            prefs.edit()
                .putBoolean("first_run", true)
                .apply()
        }
    }

    private fun persistConsents() {
        try {
            prefs.edit()
                .putString("persisted_consent_preferences", GSON.toJson(consents))
                .apply()
        } catch (e: Exception) {
            // On failure the previously stored value stays in place.
            LibLogger.logger.verbose(e, "Failed to store consents config")
        }
    }

    private fun restoreConsents() {
        val persisted = prefs.getString("persisted_consent_preferences", null)
        // Null or blank storage leaves consents null, so nothing is sent.
        if (persisted.isNullOrBlank()) {
            return
        }

        try {
            consents = GSON.fromJson(persisted, AppInfo2::class.java)
            LibLogger.logger.info("Consents config restored")
        } catch (e: Exception) {
            // An unparsable stored value leaves consents null.
            LibLogger.logger.verbose(e, "Unable to restore persisted config")
        }
    }

    companion object {
        internal val GSON: Gson by lazy {
            GsonBuilder()
                .registerTypeAdapterFactory(MyAvastGsonAdapterFactory.createAdapterFactory())
                .disableHtmlEscaping()
                .serializeNulls()
                .create()
        }
    }
}
