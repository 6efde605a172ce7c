/*
 * Hosts the app's navigation graph and restyles the shared toolbar, status bar, bottom navigation
 * bar and banner message each time the destination changes. handleIntent makes the toolbar the
 * action bar, gets the NavController and registers the destination listener; onResume and
 * onSupportNavigateUp read navController, so handleIntent must run before them. The listener reads
 * SessionHolder to choose the dashboard banner text and calls one of three companion helpers to
 * style the toolbar. onText lets screens replace the toolbar title through TextCallback.
 */
package com.a2a.madfooatcom

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import app.AppNavDirections
import app.base.BaseActivity
import app.callback.TextCallback
import app.common.live.DefaultAmount
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.firebase.ClearNotificationsService
import com.a2a.madfooatcom.callback.CommunicationListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.android.synthetic.main.activity_home.*
import unnamed.SessionHolder

/**
 * Implements TextCallback through onText and CommunicationListener with an empty onExecute; the
 * banner click passes this activity as the callback argument of the alert dialog direction.
 */
class HomeActivity : BaseActivity(), CommunicationListener, TextCallback {
    /**
     * Set in handleIntent; onResume, onSupportNavigateUp and the banner click read it, and a read
     * before handleIntent throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * The four bottom-tab destinations are top level, so navigateUp treats them as roots; the
     * destination listener also checks this set to pick the toolbar title branch.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Once any reselect listener is set, BottomNavigationView calls it instead of the selection
     * listener from setupWithNavController, so tapping the current tab again does not navigate.
     */
    object NavigationItemReselectListener : BottomNavigationView.OnNavigationItemReselectedListener {
        override fun onNavigationItemReselected(item: MenuItem) {}
    }

    override fun getLayoutId() = R.layout.activity_home
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here MyApp.appContext points at this activity instance, not at the application.
        MyApp.appContext = this

        // Lets Firebase Messaging create its registration token automatically.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        // Any exception from starting the notification-clearing service is swallowed, so the
        // activity still finishes creating.
        try { startService(Intent(this, ClearNotificationsService::class.java)) } catch (_: Exception) {}
    }

    override fun onResume() {
        super.onResume()

        // Without a session, restart from the splash screen unless the login screen is showing
        if (SessionHolder.get().token.isNullOrEmpty()) {
            // A null current destination means nothing in the graph has been shown yet, so no
            // redirect happens then.
            if (navController.currentDestination != null &&
                navController.currentDestination?.id != R.id.loginFragment
            ) {
                startActivity(Intent(this, SplashActivity::class.java))
                // Finishing removes this activity from the back stack, so back from the splash
                // screen does not return here without a session.
                finish()
            }
        }
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        // This toolbar becomes the support action bar, which every supportActionBar call below and
        // in the companion helpers acts on.
        val rootView = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(rootView)
        mMessageAppCompatTextView.setOnClickListener {
            // Only a signed-in customer gets the alert on tap; with only a guest profile or no
            // profile the tap does nothing.
            if (SessionHolder.get().customerProfile != null) {
                val action = AppNavDirections.actionToAlertDialog(
                    getString(R.string.verify_wallet_dashboard),
                    this
                )
                navController.navigate(action)
            }
        }
        // Looked up after the click listener is set, which works because the listener reads
        // navController only when tapped.
        navController = findNavController(R.id.nav_host_fragment)
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.menuFragment,
                R.id.dashboardFragment,
                R.id.transactionHistoryFragment,
                R.id.locatorMapFragment
            )
        )
        // A null tint list makes the bottom bar draw each icon in its own drawable colors.
        mbottomNavigationView.itemIconTintList = null
        setupActionBarWithNavController(navController, appBarConfiguration)
        mbottomNavigationView?.setupWithNavController(navController)
        mbottomNavigationView?.setOnNavigationItemReselectedListener(
            NavigationItemReselectListener
        )
        // Runs on every destination change. The dialogs and bottom sheets listed here skip the
        // whole block, so the toolbar, bottom bar and banner keep the state that the screen
        // beneath them set.
        navController.addOnDestinationChangedListener { _: NavController, dest: NavDestination, _: Bundle? ->
            if (!(dest.id == R.id.successDialog
                        || dest.id == R.id.alertDialog
                        || dest.id == R.id.errorDialog
                        || dest.id == R.id.deleteDialog
                        || dest.id == R.id.loadingDialog
                        || dest.id == R.id.callDialog
                        || dest.id == R.id.signOutBottomSheetFragment
                        || dest.id == R.id.loginGuestDialog
                        || dest.id == R.id.internetConnectionFragment
                        || dest.id == R.id.alertAllowNotificationsDialog
                        || dest.id == R.id.errorRegistrationBottomSheetFragment
                        || dest.id == R.id.biometricAthFingerPrintFragment
                        || dest.id == R.id.upDateApp
                        || dest.id == R.id.alertSetupNicknameBottomSheetFragment
                        || dest.id == R.id.identificationDocumentBottomSheetFragment
                        || dest.id == R.id.nonVerifiedAccountDialog)
            ) {
                // The action bar is hidden for menu, login, merchant login, my profile and the
                // default-account sheet, and shown for every other destination that reaches this
                // block.
                if (dest.id == R.id.menuFragment || dest.id == R.id.loginFragment || dest.id == R.id.merchantLoginFragment
                    || dest.id == R.id.myProfileFragment || dest.id == R.id.setDefaultAccountBottomSheetFragment
                ) supportActionBar?.hide()
                else
                    supportActionBar?.show()
                // Exactly one branch runs: profile screens get the dark style, the dashboard gets
                // its own style, the identity verification screen only loses its up arrow and
                // keeps the last style applied, and every other screen gets the home style.
                if (dest.id == R.id.myProfileFragment || dest.id == R.id.myProfileMerchantFragment
                    || dest.id == R.id.userProfileFragment || dest.id == R.id.profileBeneficiaryFragment
                ) {
                    applyDarkToolbarStyle(this)
                } else if (dest.id == R.id.dashboardFragment) {
                    applyDashboardToolbarStyle(this)
                    // The toolbar view itself is hidden here, on top of the action bar state set
                    // above.
                    rootView.visibility = View.GONE
                } else if (dest.id == R.id.verifyYourIdentityFragment) {
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                } else {
                    styleHomeToolbar(this)
                }

                // The top-level tabs plus the locator list, notifications list and summary screen
                // get the custom up arrow, and their label goes in toolbarTitle, not in the
                // built-in action bar title.
                if (appBarConfiguration.topLevelDestinations.contains(dest.id) || dest.id == R.id.locatorListFragment || dest.id == R.id.notificationsListFragment
                    || dest.id == R.id.efawteercomSummeryFragmen
                ) {
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)
                        setHomeAsUpIndicator(R.drawable.ic_arrow_mad)
                        setDisplayShowTitleEnabled(false)
                    }
                    (toolbarTitle as AppCompatTextView).apply {
                        text = dest.label
                    }
                    // Example: on dashboardFragment the label just set is replaced by an empty
                    // string, the hint is hidden and the up arrow removed, so only the banner row
                    // can carry text.
                    if (dest.id == R.id.dashboardFragment) {
                        (toolbarTitle as AppCompatTextView).apply {
                            text = ""
                        }
                        (toolbarHint as AppCompatTextView).visibility = View.GONE
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)

                    } else {
                        supportActionBar?.setDisplayShowTitleEnabled(false)
                        ((toolbarTitle as AppCompatTextView)).apply {
                            text = dest.label
                        }
                    }
                } else {
                    // Other screens also show their title in toolbarTitle; the donations screen
                    // shows DefaultAmount.value instead of its label.
                    supportActionBar?.setDisplayShowTitleEnabled(false)
                    if (dest.id == R.id.paymentDonationsFragment)
                        (toolbarTitle as AppCompatTextView).text = DefaultAmount.value
                    else (toolbarTitle as AppCompatTextView).apply {
                        text = dest.label
                    }
                    ((toolbarHint as AppCompatTextView)).apply {
                        // The hint gives the step count of the current flow: three for basic
                        // registration, two for secondary info in registration or profile, four
                        // for beneficiary info in registration or profile; any other destination
                        // hides it.
                        if (dest.id == R.id.registrationBasicInfoStepOneFragment ||
                            dest.id == R.id.registrationBasicInfoStepTowFragment ||
                            dest.id == R.id.registrationBasicInfoStepThreeFragment
                        ) {
                            visibility = View.VISIBLE
                            text = getString(R.string.complete_the_three_steps)
                        } else if (dest.id == R.id.registrationSecondaryInfoStepOneFragment ||
                            dest.id == R.id.registrationSecondaryInfoStepTowFragment ||
                            dest.id == R.id.profileSecondaryInfoStepOneFragment ||
                            dest.id == R.id.profileSecondaryInfoStepTowFragment
                        ) {
                            visibility = View.VISIBLE
                            text = getString(R.string.complete_the_two_steps)
                        } else if (dest.id == R.id.beneficiaryInformationStepOneFragment ||
                            dest.id == R.id.beneficiaryInformationStepTowFragment ||
                            dest.id == R.id.beneficiaryInformationStepThreeFragment ||
                            dest.id == R.id.beneficiaryInformationStepFourFragment ||

                            dest.id == R.id.profileBeneficiaryInformationStepTowFragment ||
                            dest.id == R.id.profileBeneficiaryInformationStepOneFragment ||
                            dest.id == R.id.profileBeneficiaryInformationStepThreeFragment ||
                            dest.id == R.id.profileBeneficiaryInformationStepFourFragment
                        ) {
                            visibility = View.VISIBLE
                            text = getString(R.string.complete_the_four_steps)
                        } else {
                            visibility = View.GONE
                        }
                    }
                }

                // The bottom bar shows only on the four tabs and the locator list.
                mbottomNavigationView.visibility =
                    if (dest.id == R.id.dashboardFragment || dest.id == R.id.menuFragment || dest.id == R.id.transactionHistoryFragment || dest.id == R.id.locatorMapFragment
                        || dest.id == R.id.locatorListFragment
                    ) View.VISIBLE
                    else View.GONE
                // Dashboard banner: a customer with basicWallet true sees the basic-wallet text; a
                // customer with basicWallet false or null, or a guest without a customer profile,
                // sees no banner; with neither profile the guest message shows. Every other
                // destination hides the banner.
                if (dest.id == R.id.dashboardFragment)
                    if (SessionHolder.get().customerProfile != null || SessionHolder.get().guestProfile != null) {
                        if (SessionHolder.get().customerProfile?.basicWallet != true)
                            mMessageAppCompatTextView.visibility = View.GONE
                        else {
                            mMessageAppCompatTextView.visibility = View.VISIBLE
                            mMessageAppCompatTextView.text = getString(R.string.you_are_in_basic_wallet_mode)
                        }
                    } else {
                        mMessageAppCompatTextView.visibility = View.VISIBLE
                        mMessageAppCompatTextView.text = getString(R.string.guest_msg)
                    }
                else
                    mMessageAppCompatTextView.visibility = View.GONE
                // Rebuilds the options menu so its items can follow the new destination.
                invalidateOptionsMenu()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp moves up within the graph; when it returns false, the activity's default up
        // handling runs.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Empty, so the CommunicationListener callback has no effect in this activity.
     */
    override fun onExecute() {

    }

    /**
     * Each helper runs inside with(activity), so unqualified calls such as findViewById, window
     * and supportActionBar resolve to the passed activity.
     */
    companion object {

        /**
         * Home style: removes the status-bar padding and translucent flag that
         * applyDarkToolbarStyle may have set, puts back the gradient background, clears the
         * light-status-bar flag so status icons draw light, and gives the title white text.
         */
        private fun styleHomeToolbar(activity: HomeActivity) = with(activity) {
            findViewById<Toolbar>(R.id.toolbar)!!.setPadding(0, 0, 0, 0)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_mad)
            val colorDrawable = ColorDrawable(Color.parseColor("#F2F5FC"))
            findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundResource(R.drawable.toolbar_gradiant)
            supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.toolbar_gradiant))
            // resources.getColor with a theme exists from API 23; older versions go through
            // ContextCompat for the same colors.
            if (Build.VERSION.SDK_INT >= 23) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                window.statusBarColor = activity.resources.getColor(R.color.green_light, activity.theme)
                findViewById<AppCompatTextView>(R.id.toolbarTitle)!!.apply {
                    setTextColor(activity.resources.getColor(R.color.white, activity.theme))
                }
            } else {
                window.statusBarColor = ContextCompat.getColor(this, R.color.green_light)
                findViewById<AppCompatTextView>(R.id.toolbarTitle)!!.apply {
                    setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
            }

            // Set again after the branch, so the status bar ends up green_light on every API
            // level.
            activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.green_light)
        }

        /**
         * Dark profile style: a translucent status bar with the toolbar padded below it, white
         * title text and the toolbar_myprofile background. On API 23 and up the status bar is
         * first set to dark_green and then to white, with the light flag set so its icons draw
         * dark; below API 23 it stays dark_green.
         */
        private fun applyDarkToolbarStyle(activity: HomeActivity) = with(activity) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_mad)
            val colorDrawable = ColorDrawable(Color.parseColor("#004565"))
            supportActionBar?.setBackgroundDrawable(colorDrawable)
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            if (Build.VERSION.SDK_INT >= 23) {
                window.statusBarColor = activity.resources.getColor(R.color.dark_green, activity.theme)
                findViewById<AppCompatTextView>(R.id.toolbarTitle)!!.apply {
                    setTextColor(activity.resources.getColor(R.color.white, activity.theme))
                }
            } else {
                window.statusBarColor = ContextCompat.getColor(this, R.color.dark_green)
                findViewById<AppCompatTextView>(R.id.toolbarTitle)!!.apply {
                    setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
            }
            // getIdentifier returns 0 when the platform dimension is not found, and then no top
            // padding is added.
            val resourceId: Int =
                activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            // Keep the toolbar content below the translucent status bar
            findViewById<Toolbar>(R.id.toolbar)!!.setPadding(0, if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0, 0, 0)

            if (Build.VERSION.SDK_INT >= 23) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = Color.WHITE
            }
            // Replaces the solid color set at the start of this helper, so the profile drawable is
            // what shows.
            findViewById<Toolbar>(R.id.toolbar)!!.setBackgroundResource(R.drawable.toolbar_myprofile)
            supportActionBar?.setBackgroundDrawable(activity.getDrawable(R.drawable.toolbar_myprofile))
        }

        /**
         * Dashboard style: clears the translucent flag and status-bar padding, clears the
         * light-status-bar flag on API 23 and up, sets a solid action bar color and a green_light
         * status bar; the caller then hides the toolbar view.
         */
        private fun applyDashboardToolbarStyle(activity: HomeActivity) = with(activity) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_mad)
            val colorDrawable = ColorDrawable(Color.parseColor("#F2F6F8"))
            supportActionBar?.setBackgroundDrawable(colorDrawable)
            findViewById<Toolbar>(R.id.toolbar)!!.setPadding(0, 0, 0, 0)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (Build.VERSION.SDK_INT >= 23) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            activity.window.statusBarColor = ContextCompat.getColor(this, R.color.green_light)
        }
    }

    /**
     * Screens call this through TextCallback to replace the toolbar title; the next destination
     * change that reaches the listener sets the title again.
     */
    override fun onText(title: String) {
        (toolbarTitle as AppCompatTextView).apply {
            text = title
        }
    }
}
