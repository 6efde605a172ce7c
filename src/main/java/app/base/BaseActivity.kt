/*
 * Base activity that applies the stored language to its context, sets the layout direction from
 * it, turns on crash collection, inflates the subclass layout and passes the launch intent to
 * handleIntent. A language change recreates the activity after a short delay. On resume, the
 * activity registers itself as the app's current activity and applies its language again.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.a2a.madfooatcom.application.MyApp
import app.CapturedImages
import app.locale.LocaleHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseActivity : AppCompatActivity() {


    abstract fun getLayoutId(): Int

    lateinit var language: String

    /**
     * Runs before onCreate, so language is set before onCreate reads it. The !! throws if
     * getLanguage returns null.
     */
    override fun attachBaseContext(base: Context) {
        language = LocaleHelper.getLanguage(base).toString()
        val currentLanguage = LocaleHelper.getLanguage(base)
        super.attachBaseContext(
            LocaleHelper.setLocale(base, LocaleHelper.getPersistedLanguage(base, currentLanguage!!))
        )
    }

    private val handler: Handler = Handler()
    private val recreateDelay = 200L
    private val recreateRunnable: Runnable =
        Runnable {
            recreate()
        }

    /**
     * The 200 ms delay lets setLocale finish before recreate restarts the activity.
     */
    fun changeLanguage(newLanguage: String) {
        language = newLanguage
        LocaleHelper.setLocale(this, newLanguage)
        handler.postDelayed(recreateRunnable, recreateDelay)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        // Only "ar" gives right-to-left, and any other code gives left-to-right; this is set
        // before super.onCreate.
        if (language == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        FirebaseCrashlytics.getInstance().run { setCrashlyticsCollectionEnabled(true) }

        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        // savedInstanceState is null on a fresh launch and holds the bundle after recreation.
        handleIntent(savedInstanceState, intent)

    }


    /**
     * Subclasses that override this must call super, although the base body does nothing.
     */
    @CallSuper
    open fun handleIntent(savedInstance: Bundle?, intent: Intent?) {
    }


    override fun onResume() {
        super.onResume()
        MyApp.currentActivity = this
        LocaleHelper.setLocale(this, language)
    }

    /**
     * clear runs after super, so it also removes the view and fragment state that super just
     * wrote.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // saved state is dropped while a captured image is held
        if (CapturedImages.secondImage != null || CapturedImages.firstImage != null) {

            outState?.run {
                clear()
            }
        }
    }


}
