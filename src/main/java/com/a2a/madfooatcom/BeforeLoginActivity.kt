/*
 * Hosts the pre-login navigation graph and restyles a shared toolbar whenever the destination
 * changes. handleIntent installs the toolbar as the support action bar, looks up the NavController
 * and registers a listener. That listener sets the toolbar's visibility, background, status bar
 * color, back icon and title from the new destination. Up presses are routed through
 * onBackPressed.
 */
package com.a2a.madfooatcom

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import app.ResourceIds
import app.base.BaseActivity

class BeforeLoginActivity : BaseActivity() {
    /**
     * Assigned in handleIntent; reading it before then throws.
     */
    lateinit var navController: NavController
    override fun getLayoutId(): Int {
        return R.layout.activity_before_login
    }

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        val toolbar: Toolbar = findViewById(R.id.toolbar)


        setSupportActionBar(toolbar)
        // Needs nav_host_fragment to exist in the layout returned by getLayoutId.
        navController = findNavController(R.id.nav_host_fragment)
        navController.addOnDestinationChangedListener(object :
            NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                // The success dialog keeps the current toolbar state
                if (destination.id == R.id.successDialog) {

                    return


                }


                // Only the login screen hides the action bar; every other destination shows it.
                if (destination.id == R.id.loginFragment) {
                    supportActionBar?.hide()

                } else {
                    supportActionBar?.show()
                }


                // Terms and conditions get a gray toolbar and status bar, and every other
                // destination gets white.
                if (destination.id == R.id.termsAndConditionsFragment)
                {
                    val color = Color.parseColor("#F2F6F8");
                    val colorDrawable = ColorDrawable(color)
                    supportActionBar?.setBackgroundDrawable(colorDrawable)
                    window.statusBarColor = ContextCompat.getColor(this@BeforeLoginActivity, R.color.gray_background)


                }else{
                    val color = Color.parseColor("#FFFFFF");
                    val colorDrawable = ColorDrawable(color)
                    supportActionBar?.setBackgroundDrawable(colorDrawable)
                    window.statusBarColor = ContextCompat.getColor(this@BeforeLoginActivity, R.color.white)


                }

                // These calls run on every change except the success dialog.
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(false)
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                // The built-in title is disabled above, so the destination label goes into this
                // text view instead.
                val toolbarTitle: AppCompatTextView = findViewById(ResourceIds.toolbarTitle)
                toolbarTitle.setText(destination.label)
            }
        })

    }

    override fun onSupportNavigateUp(): Boolean {

        // The up arrow behaves like back, and returning true reports the event as handled.
        onBackPressed()
        return true
    }
}
