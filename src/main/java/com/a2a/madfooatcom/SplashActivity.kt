/*
 * Shows the splash layout for one second on each resume, then opens HomeActivity and finishes. On
 * every resume it also registers itself as MyApp.currentActivity, cancels the app's notifications
 * and clears both profile stores on SessionHolder.session. onPause removes the pending callback,
 * so the one-second wait restarts from zero on the next resume.
 */
package com.a2a.madfooatcom

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.a2a.madfooatcom.application.MyApp

import app.base.BaseActivity

import unnamed.SessionHolder

class SplashActivity : BaseActivity() {

    private val delayMillis = 1000L

    /**
     * Built during field initialisation on the main thread, so the posted navigation also runs on
     * the main thread.
     */
    private val handler = Handler()

    override fun getLayoutId() = R.layout.activity_splash

    override fun onResume() {
        super.onResume()

        MyApp.currentActivity = this

        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        manager.cancelAll()

        // Drop any profile data held from a previous session
        SessionHolder.session.profileStore = null

        SessionHolder.session.stagingProfileStore = null

        handler.postDelayed({

            startActivity(Intent(this, HomeActivity::class.java))
            finish()

        }, delayMillis)
    }

    override fun onPause() {
        // Without this the delayed start would still fire while paused and open HomeActivity from
        // the background.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
