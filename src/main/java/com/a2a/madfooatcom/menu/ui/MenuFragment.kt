/*
 * Builds and runs a side menu whose entries depend on which SessionHolder profiles exist and which
 * services they report. onCreateView fills the shared menuItems list, filters it and hands it to a
 * MenuAdapter. It also fills the profile header and wires the header, avatar and sign-out taps.
 * getPosition later reads the same list by index to pick a navigation action, a guest-mode alert
 * or a language switch. onViewCreated loads the avatar, onActivityCreated routes the back button
 * to the dashboard, and the CompositeDisposable holds the sign-out subscription across the view
 * and fragment lifecycles.
 */
package com.a2a.madfooatcom.menu.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.locale.LocaleHelper
import app.callback.PositionCallback
import app.common.live.EmptyText
import app.menu.ui.MenuAdapter
import app.signout.model.ItemMenuData
import app.signout.model.ItemMenuData.ItemDashboardNavigation
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.jakewharton.rxbinding3.view.clicks
import unnamed.SessionHolder
import app.util.loadImage
import app.util.throttleClicks
import io.reactivex.rxkotlin.addTo

class MenuFragment : AbstractBaseFragment() , PositionCallback {
    /**
     * Resolves a tapped position against menuItems as last built in onCreateView, so the position
     * must follow that list's order after disabled entries were removed. For example, a logged-in
     * list that ends as cash_out, request_payment, pending_request, mobile_services and so on maps
     * position 3 to ItemDashboardHistory.
     */
    override fun getPosition(position: Int) {
        when ( menuItems[position].itemDashboardNavigation) {
            is ItemDashboardNavigation.ItemDashboardHome -> {
                // The negated condition is true when at least one of custProfile or
                // merchantProfile is set, so either kind of login passes and only a session with
                // both null gets the guest alert. Every guarded branch below uses the same test.
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                    findNavController().navigate(R.id.action_menuFragment_to_manageBeneficiariesFragment)
                }else{
                    showGuestModeAlert()
                }
            }

            is ItemDashboardNavigation.ItemDashboardSettings -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                    findNavController().navigate(R.id.action_menuFragment_to_transferFragment)
                }else{showGuestModeAlert()}
            }

            is ItemDashboardNavigation.ItemDashboardSupport -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                    findNavController().navigate(R.id.action_menuFragment_to_cashInFragment)
                }else{showGuestModeAlert()}
            }

            is ItemDashboardNavigation.ItemDashboardProfile -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                    findNavController().navigate(R.id.action_menuFragment_to_cashOutFragment)
                }else{showGuestModeAlert()}
            }

            is ItemDashboardNavigation.ItemDashboardOrders -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                    findNavController().navigate(R.id.actionToRequestMoney)
                }else{
                    showGuestModeAlert()
                }
            }

            is ItemDashboardNavigation.ItemDashboardWallet -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)) {
                    findNavController().navigate(R.id.actionToPendingPayment)
                } else {
                    showGuestModeAlert()
                }
            }

            is ItemDashboardNavigation.ItemDashboardHistory -> findNavController().navigate(R.id.action_menuFragment_to_mirefenServicesInquireFragment)

            is ItemDashboardNavigation.ItemDashboardPromotions -> findNavController().navigate(R.id.action_menuFragment_to_settingsFragment)

            is ItemDashboardNavigation.ItemDashboardAlerts -> findNavController().navigate(R.id.action_menuFragment_to_tutorial_activity)

            is ItemDashboardNavigation.ItemDashboardFavorites -> {
                // Toggles the app language between Arabic and English
                val activity = requireContext()
                // Any stored language other than "ar" switches to Arabic, so only an exact "ar"
                // leads back to English.
                val language = LocaleHelper.getLanguage(activity)
                if (language == "ar") {
                    // The cast requires the host activity to be a BaseActivity; any other host, or
                    // no host, makes the cast throw.
                    val activityRef: BaseActivity = this.activity as BaseActivity
                    activityRef.changeLanguage("en")
                } else {
                    val activityRef: BaseActivity = this.activity as BaseActivity
                    activityRef.changeLanguage("ar")
                }
            }

            is ItemDashboardNavigation.ItemDashboardMessages -> findNavController().navigate(R.id.action_menuFragment_to_qrFragment)

            is ItemDashboardNavigation.ItemDashboardAccount -> findNavController().navigate(R.id.action_menuFragment_to_requestPaymentFragment)

            is ItemDashboardNavigation.ItemDashboardHelp -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)) {
                    findNavController().navigate(R.id.action_menuFragment_to_donationsFragment)
                } else {
                    showGuestModeAlert()
                }
            }

            is ItemDashboardNavigation.ItemDashboardRewards -> {
                if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                    findNavController().navigate(R.id.action_menuFragment_to_efawteercom)
                }else{showGuestModeAlert()
                }
            }

            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_menu, container, false)
        // onCreateView can run again on the same fragment instance when its view is recreated.
        // Clearing first stops entries from being appended a second time.
        menuItems.clear()
        // With no profile at all, the guest list of eight entries is kept without filtering. Among
        // these, only settings (Promotions) and the language entry (Favorites) pass getPosition
        // without the guest alert.
        if (SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null) {
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.cash_out), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardProfile, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.cash_in), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardSupport, enabled = false))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.efawateercom), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardRewards, enabled = false))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.financial_transfers), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardSettings, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.manage_beneficiaries), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardHome, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.settings), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardPromotions, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.arabic), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardFavorites, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.pending_request), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardWallet, enabled = true))
        } else {
            // The logged-in list has eleven entries, and the positions of the four built with
            // enabled = false (0, 4, 6 and 7) are what the service loops below rely on.
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.cash_in), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardSupport, enabled = false))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.cash_out), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardProfile, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.request_payment), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardOrders, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.pending_request), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardWallet, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.mobile_services), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardHistory, enabled = false))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.financial_transfers), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardSettings, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.donations), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardHelp, enabled = false))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.efawateercom), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardRewards, enabled = false))
            when (EmptyText.getText()) {
                "1" -> {
                }
            }
            // These three entries sit after the indexes the service loops touch, so appending them
            // here leaves indexes 0 to 7 unchanged.
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.manage_beneficiaries), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardHome, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.settings), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardPromotions, enabled = true))
            menuItems.add(ItemMenuData(icon = R.drawable.ic_side_menu, title = getString(R.string.arabic), itemDashboardNavigation = ItemDashboardNavigation.ItemDashboardFavorites, enabled = true))
            if (!(SessionHolder.profileStore.custProfile == null && SessionHolder.profileStore.merchantProfile == null)){
                // Enable menu entries according to the services of the logged-in profile
                if (EmptyText.getText()=="1"){
                    // The fixed indexes refer to the logged-in list as built just above: 0 is
                    // cash_in, 3 is pending_request, 4 is mobile_services, 6 is donations
                    // and 7 is efawateercom. Adding or reordering an entry above changes which item
                    // a service code switches. These assignments must run before removeAll, since
                    // removal shifts the indexes.
                    for (i in 0 until (SessionHolder.profileStore.serviceProfiles?.size ?: 0)) {
                        // A service switches its entry on only when its enabled flag is exactly
                        // true; a null profile or a null flag yields false. When a service code
                        // appears more than once, the last occurrence wins, and a null
                        // serviceProfiles list skips the loop entirely.
                        when( SessionHolder.profileStore.serviceProfiles?.get(i)?.srvCode) {
                            "MirefenBillPayment" -> menuItems[4]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            "eFwaterPay" -> menuItems[7]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            "eFwatercomCashIN" -> menuItems[0]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            else -> {

                            }
                        }
                    }

                }else if (EmptyText.getText()=="0"){
                    // This branch matches the one above but also maps "P2BDon" to index 6
                    // (donations). When getText returns "1", donations therefore stays disabled
                    // and is removed.
                    for (i in 0 until (SessionHolder.profileStore.serviceProfiles?.size ?: 0)) {
                        // Worked example: serviceProfiles holds MirefenBillPayment enabled and
                        // P2BDon disabled. Index 4 becomes true and index 6 stays false. The later
                        // removal drops indexes 0, 6 and 7, leaving eight entries with
                        // mobile_services at position 3.
                        when( SessionHolder.profileStore.serviceProfiles?.get(i)?.srvCode) {
                            "MirefenBillPayment" -> menuItems[4]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            "eFwaterPay" -> menuItems[7]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            "eFwatercomCashIN" -> menuItems[0]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            "P2BDon" -> menuItems[6]?.enabled = SessionHolder.profileStore.serviceProfiles?.get(i)?.enabled == true
                            else -> {
                            }
                        }}
                }
                // Entries built with enabled = false (cash_in, mobile_services, donations,
                // efawateercom) survive only if a
                // matching service turned them on. Entries built as enabled stay unless a service
                // reports them disabled. This runs only for logged-in users, so the guest list
                // keeps its disabled entries.
                menuItems.removeAll { !it.enabled }
            }
        }
        // The adapter receives menuItems only after filtering, so the rows it shows line up with
        // the indexes getPosition reads. The fragment, which implements PositionCallback, is
        // assigned to the adapter's resources property.
        adapter = MenuAdapter(menuItems).apply {
            resources = this@MenuFragment
        }
        val recyclerView: RecyclerView = rootView.findViewById(R.id.mMenuRecyclerView)
        recyclerView.adapter = adapter

        val profileConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.mProfileConstraintLayout)
        // The header tap checks only the profile matching getText: "1" needs merchantProfile and
        // "0" needs custProfile. Any other value ignores the tap. This is stricter than the menu's
        // either-profile test.
        profileConstraintLayout.setOnClickListener {
            if (EmptyText.getText()=="1"){
                if (SessionHolder.profileStore.merchantProfile == null){
                    showGuestModeAlert()
                }else{
                    rootView.findNavController()
                        .navigate(R.id.action_menuFragment_to_myProfileMerchantFragment)
                }
            }else if (EmptyText.getText()=="0"){
                if (SessionHolder.profileStore.custProfile == null){
                    showGuestModeAlert()
                }else{
                    rootView.findNavController()
                        .navigate(R.id.action_menuFragment_to_myProfileFragment)
                }
            }
        }

        val menuProfileAvatarAppCompatImageView = rootView.findViewById<AppCompatImageView>(R.id.mDashboardAvatar)
        // The avatar repeats the header's tap logic, so both views lead to the same profile screen
        // or alert.
        menuProfileAvatarAppCompatImageView.setOnClickListener {
            if (EmptyText.getText()=="1"){
                if (SessionHolder.profileStore.merchantProfile == null){
                    showGuestModeAlert()
                }else{
                    rootView.findNavController()
                        .navigate(R.id.action_menuFragment_to_myProfileMerchantFragment)
                }
            }else if (EmptyText.getText()=="0"){
                if (SessionHolder.profileStore.custProfile == null){
                    showGuestModeAlert()
                }else{
                    rootView.findNavController()
                        .navigate(R.id.action_menuFragment_to_myProfileFragment)
                }
            }
        }

        // The name and address fall back to the guest and address strings when the matching
        // profile is null. If getText returns neither "0" nor "1", both texts keep whatever the
        // layout sets.
        if (EmptyText.getText() == "0") {
            val menuUserNameMenuTextAppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.mUserNameMenuTextAppCompatTextView)
            menuUserNameMenuTextAppCompatTextView.text = SessionHolder.profileStore.custProfile?.subscriberName ?: getString(R.string.guest)

            val menuuserLocationMenuAppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.mUserLocationMenuAppCompatTextView)
            menuuserLocationMenuAppCompatTextView.text = SessionHolder.profileStore.custProfile?.address ?: getString(R.string.address)
        }else if (EmptyText.getText() == "1"){
            val menuUserNameMenuTextAppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.mUserNameMenuTextAppCompatTextView)
            menuUserNameMenuTextAppCompatTextView.text = SessionHolder.profileStore.merchantProfile?.merchantName ?: getString(R.string.guest)

            val menuuserLocationMenuAppCompatTextView = rootView.findViewById<AppCompatTextView>(R.id.mUserLocationMenuAppCompatTextView)
            menuuserLocationMenuAppCompatTextView.text = SessionHolder.profileStore.merchantProfile?.address ?: getString(R.string.address)
        }


        val menuSignOutAppCompatButton =
            rootView.findViewById<AppCompatImageView>(R.id.mSignOutAppCompatButton)
        // Taps on the sign-out image pass through throttleClicks before opening the sign-out
        // dialog. Because the subscription is added to disposables, it ends when the view is
        // destroyed.
        val signOutDisposable = menuSignOutAppCompatButton.clicks().throttleClicks().subscribe {
            // ActionOnlyNavDirections carries only the action id, so the dialog opens with no
            // arguments.
            val action = ActionOnlyNavDirections(R.id.action_to_SignOutDialog)
            findNavController().navigate(action)
        }
        signOutDisposable.addTo(disposables)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when {
            // The customer profile takes precedence. The merchant image is loaded only when
            // custProfile is null, and with neither profile set the avatar is left as inflated.
            SessionHolder.profileStore.custProfile != null -> {
                val menuProfileAvatarAppCompatImageView =
                    view.findViewById<AppCompatImageView>(R.id.mDashboardAvatar)
                menuProfileAvatarAppCompatImageView.loadImage(
                    SessionHolder.profileStore.custProfile?.faceImage ?: ""
                )
            }
            SessionHolder.profileStore.merchantProfile != null -> {
                val menuProfileAvatarAppCompatImageView =
                    view.findViewById<AppCompatImageView>(R.id.mDashboardAvatar)
                menuProfileAvatarAppCompatImageView.loadImage(
                  SessionHolder.profileStore.merchantProfile?.faceImage ?: ""
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a recreated view adds exactly one new callback.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // backStack is a restricted Navigation API, which is why the lint suppression is
                // needed for the check below.
                @SuppressLint("RestrictedApi")
                override fun handleOnBackPressed() {
                    if (findNavController().backStack.isNotEmpty()) {
                        // Popping with inclusive = false leaves dashboardFragment on top. When the
                        // back stack is empty there is nothing to pop to, so the dashboard is
                        // navigated to instead.
                        findNavController().popBackStack(R.id.dashboardFragment, false)
                    } else {
                        findNavController().navigate(R.id.dashboardFragment)
                    }
                }
            })
    }

    /**
     * The subscriptions are cleared when the view is destroyed and the container is disposed when
     * the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
    /**
     * clear() disposes the current subscriptions but keeps the container usable, so the next
     * onCreateView can add a new sign-out subscription. After dispose() in onDestroy, anything
     * added is disposed at once.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private lateinit var adapter: MenuAdapter
    /**
     * Shared between onCreateView, which rebuilds and filters it, and getPosition, which indexes
     * into it.
     */
    private val menuItems = mutableListOf<ItemMenuData>()

    /**
     * Collects the Rx subscriptions made while the view exists, and its two lifecycle hooks decide
     * when they end.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()
}
