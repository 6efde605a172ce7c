/*
 * Hosts the forgot-PIN navigation flow: handleIntent sets the toolbar as the action bar, binds the
 * nav host's NavController, and updates the toolbar on each destination change.
 */
package com.a2a.madfooatcom.forgotPIN

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.BaseActivity
import com.a2a.madfooatcom.R
import kotlinx.android.synthetic.main.activity_forgot_pin.*

class ForgotPinActivity : BaseActivity() {

    lateinit var navController: NavController

    override fun getLayoutId() = R.layout.activity_forgot_pin

    override fun handleIntent(savedInstanceState: Bundle?, intent: Intent?) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        navController = findNavController(R.id.nav_host_fragment)

        // On every destination the bar is shown with an up arrow, its default title is hidden, and
        // the destination label goes into the custom toolbarTitle view.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.show()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            toolbarTitle.text = destination.label
        }
        // The flow's last step pops its whole graph; with no screen left, it ends where it began.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
            .addOnBackStackChangedListener { if (navController.currentDestination == null) finish() }
    }

    // Up is routed through back-press handling, so the toolbar arrow and system back act the same.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
