/*
 * Application class that applies the persisted language to the base context at attach time. On
 * create it opens and closes the Realm configuration once, creates AuthPreferences, reads the
 * device Android ID and starts the Adjust SDK. Its companion holds process-wide state that other
 * classes read, such as currentActivity, which SplashActivity sets on resume.
 */
package com.a2a.madfooatcom.application

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.provider.Settings

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

import app.data.preferences.AuthPreferences

import app.locale.LocaleHelper

import io.realm.Realm
import io.realm.RealmConfiguration

class MyApp : Application() {

    override fun attachBaseContext(base: Context) {
        // The result is force-unwrapped below, so a null language throws here during startup.
        val lang = LocaleHelper.getLanguage(base)

        super.attachBaseContext(
            LocaleHelper.setLocale(
                base,
                LocaleHelper.getPersistedLanguage(base, lang!!)
            )
        )
        currentActivity?.run { recreate() }
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()

        appContext = applicationContext

        Realm.init(this)

        Realm.getInstance(
            RealmConfiguration.Builder()
                .name("uwdata02.realm")
                .schemaVersion(3L)
                .build()
        ).close()

        // Must run before any use of sharedPreference. Reading the lateinit earlier throws
        // UninitializedPropertyAccessException.
        sharedPreference = AuthPreferences(this)

        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);

        val appToken = "YOUR_ADJUST_APP_TOKEN"

        val config = AdjustConfig(this, appToken,AdjustConfig.ENVIRONMENT_PRODUCTION)

        config.setLogLevel(LogLevel.WARN)
        config.setLogLevel(LogLevel.VERBOSE)

        config.setAppSecret(1, 0, 0, 0, 0);

        // Start running app with Adjust.
        Adjust.onCreate(config)

        // Reads the token through the preferences assigned above, so it depends on that earlier
        // step.
        Adjust.setPushToken(getSharedPreference().token,appContext ) ;


        Adjust.onCreate(config)
    }

    companion object {

        @JvmField
        var appContext: Context? = null

        /**
         * Holds an Activity reference in a static field, and the lint check for that is
         * suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        var currentActivity: Activity? = null

        @JvmField
        var androidId: String? = null

        /**
         * The getter is renamed so that it does not clash on the JVM with the explicit
         * getSharedPreference function.
         */
        @get:JvmName("sharedPreferenceValue")
        lateinit var sharedPreference: AuthPreferences
            private set

        @JvmStatic
        fun getSharedPreference() = sharedPreference

        @JvmField
        var pendingText: String = ""

        fun logMessage(message: String?) {
        }
    }



}
