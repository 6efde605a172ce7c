/*
 * Drives the home screen for a signed-in customer, a signed-in merchant or a guest. The screen
 * shows a greeting, a balance, an account card pager, a notification bell and a two-column grid of
 * service tiles. onCreate starts the dashboard load. It registers the Firebase token through
 * TokenSuccessListener when the profile has no notification device id, or has this device's id
 * with a different token. Observers set up in onViewCreated turn a customer result into filtered
 * tiles plus an account load, a merchant result into a balance and merchant tiles, and an Idle
 * result into guest tiles.
 */
package com.a2a.madfooatcom.dashboard.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.account.state.AccountResults
import app.account.viewmodel2.AccountViewModel
import app.callback.PositionCallback
import app.dashboard.adapter.DashboardAdapter
import app.dashboard.adapter.FragmentListAdapter
import app.dashboard.rx.DashboardState
import app.dashboard.rx.MerchantResponseState
import app.dashboard.DashboardViewModel
import app.common.live.CurrencyCode
import app.common.live.FeatureFlags
import app.util.ViewUtils
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.helper.MovableFloatingActionButton
import com.a2a.madfooatcom.dashboard.model.ItemDashboardData
import com.a2a.madfooatcom.dashboard.model.ServiceProfile
import com.google.firebase.iid.FirebaseInstanceId
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import me.relex.circleindicator.CircleIndicator3
import java.util.Calendar
import unnamed.TokenSuccessListener
import unnamed.UserSession

/**
 * Every DashboardAdapter built here gets this fragment as its PositionCallback, so tile taps come
 * back to getPosition with the tapped adapter position.
 */
class DashboardFragment : AbstractBaseFragment(), PositionCallback {

    /**
     * Set in onCreate through ViewModelProvider(this), so it is keyed to this fragment. Any read
     * before onCreate throws, since it is lateinit.
     */
    private lateinit var viewModel: DashboardViewModel
    /**
     * Holds the accounts list that both the card pager and the page-change callback index into.
     */
    private lateinit var viewModelAccount: AccountViewModel
    /**
     * Replaced by every tile builder. onViewCreated reads it right after
     * setDashboardDataToAdapter, so that call must come first or the lateinit read throws.
     */
    private lateinit var adapter: DashboardAdapter

    /**
     * Holds the throttled scan button subscription. It is cleared only in onDestroy, not when the
     * view is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The builders, the span lookups and getPosition all share this list. A tap position indexes
     * it, so it must keep the order the adapter shows. The field is never reassigned, so a span
     * lookup created earlier reads its current size.
     */
    private var itemDashboardData = mutableListOf<ItemDashboardData>()

    /**
     * Service switches from the last customer or merchant response. It stays empty until one
     * arrives, so the first build in onViewCreated leaves cash in and eFawateercom disabled and
     * drops them.
     */
    private var srvProfileList: List<ServiceProfile?> = listOf()


    /**
     * Reacts to account loads, which start only after a customer dashboard Success calls
     * loadAccounts.
     */
    private fun observeAccounts(view: View) {
        viewModelAccount.accountResult.observe(viewLifecycleOwner, Observer {
            it?.let {
                // The progress overlay shows only while the state is Empty.
                this@DashboardFragment.showProgress(it == AccountResults.AccountResult.Empty)
                when (it) {
                    is AccountResults.AccountResult.Success -> {
                        view.findViewById<ViewPager2>(R.id.mCardsViewPager2).visibility = View.VISIBLE
                        // Null response parts fall back to an empty list. That skips the pager
                        // rebuild below but still overwrites the session accounts.
                        viewModelAccount.accounts = it.response.a2AResponse?.body?.accounts ?: emptyList()
                        UserSession.profiles.customerProfile?.accounts = viewModelAccount.accounts
                        if (!viewModelAccount.accounts.isNullOrEmpty()) {
                            val accounts: MutableList<AccountFragment> = mutableListOf()

                            for (account: Account? in viewModelAccount.accounts) {
                                // One page per account, and a null entry becomes a default
                                // Account. This keeps page positions one to one with
                                // viewModelAccount.accounts, which setupAccountPager relies on.
                                accounts.add(AccountFragment.newInstance(account ?: Account()))

                            }
                            view.findViewById<ViewPager2>(R.id.mCardsViewPager2).adapter = FragmentListAdapter(this, accounts)
                            // Dots are hidden for a single page and shown otherwise; for example,
                            // 1 account gives GONE and 3 give VISIBLE.
                            view.findViewById<CircleIndicator3>(R.id.indicator).visibility = if (accounts.size <= 1) View.GONE else View.VISIBLE
                            view.findViewById<CircleIndicator3>(R.id.indicator)
                                .setViewPager(view.findViewById<ViewPager2>(R.id.mCardsViewPager2))

                        }


                    }
                    is AccountResults.AccountResult.Failure -> {

                        // Passes a retry that reloads the accounts along with the error.
                        mapPayError({ viewModelAccount.loadAccounts() }, it.throwable)
                    }
                    else -> {
                    }
                }

            }
        })
    }

    /**
     * Builds the customer tile set. Tiles go in at fixed indexes: 0 cash out, 1 cash in, 2
     * eFawateercom, 3 transfer, 4 scan QR. The switch loop below addresses them by index, so
     * removing disabled tiles must come after it.
     */
    private fun setDashboardDataToAdapter() {
        itemDashboardData.clear()
        itemDashboardData.add(ItemDashboardData(getString(R.string.cash_out), R.drawable.ic_cashout_madfooactcom, ItemDashboardData.ItemDashboardNavigation.CashOut, "cash_out", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.cash_in), R.drawable.ic_cashin, ItemDashboardData.ItemDashboardNavigation.CashIn, "eFwatercomCashIN", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.efawateercom), R.drawable.ic_efwatercom2, ItemDashboardData.ItemDashboardNavigation.Efawateercom, "eFwaterPay", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.financial_transfers), R.drawable.ic_transfer_madfooactcom, ItemDashboardData.ItemDashboardNavigation.Transfer, "transfer", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.scan_qr_code), R.drawable.ic_scan_qr_code_mad, ItemDashboardData.ItemDashboardNavigation.ScanQrCode,"", true, 1))


        // Each profile whose srvCode matches overrides one tile's flag. Unmatched codes are
        // ignored, and a later duplicate code wins. A null enabled on a matched code throws from
        // the !!.
        for (i in srvProfileList.indices) {
            when (srvProfileList[i]?.srvCode) {
                "eFwaterPay" -> itemDashboardData[2].isEnable = srvProfileList[i]?.enabled!!
                "eFwatercomCashIN" -> itemDashboardData[1].isEnable = srvProfileList[i]?.enabled!!
                "MirefenBillPayment" -> itemDashboardData[3].isEnable = srvProfileList[i]?.enabled!!

            }
        }
        // Stores the unfiltered profile list in UserSession before the tiles are filtered.
        UserSession.profiles.serviceProfiles = srvProfileList

        // Drops disabled tiles, and later ones shift down. For example, with no profiles, cash in
        // and eFawateercom go, leaving cash out, transfer and scan QR at 0 to 2.
        itemDashboardData.removeAll { !it.isEnable }
        adapter = DashboardAdapter(itemDashboardData).also {
            it.itemPosition = this
        }

        // Two columns, and the lookup gives the last position both spans. With 5 tiles, 0-3 fill
        // two rows and 4 takes a row alone. With 3 tiles, 0-1 share a row and 2 fills the next.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == itemDashboardData.size -1)  2 else 1;
            }
        }

        // view is null before onCreateView and after the view is destroyed. The ?. then skips the
        // list setup without failing.
        this.view?.apply {
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.layoutManager =
                gridLayoutManager
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.adapter = adapter
        }
    }

    /**
     * Builds the guest customer set, used on an Idle dashboard result. The scan button is hidden,
     * no service switches are applied and nothing is removed. All five tiles therefore stay in the
     * list, with cash in and eFawateercom keeping isEnable false.
     */
    private fun setGuestCustomerDashboardDataToAdapter() {
        view?.apply{
            findViewById<MovableFloatingActionButton>(R.id.mScanQrCodeAppTextView)?.visibility=View.GONE
        }

        itemDashboardData.clear()
        itemDashboardData.add(ItemDashboardData(getString(R.string.cash_out), R.drawable.ic_cashout_madfooactcom, ItemDashboardData.ItemDashboardNavigation.CashOut, "cash_out", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.cash_in), R.drawable.ic_cashin, ItemDashboardData.ItemDashboardNavigation.CashIn, "eFwatercomCashIN", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.efawateercom), R.drawable.ic_efwatercom2, ItemDashboardData.ItemDashboardNavigation.Efawateercom, "eFwaterPay", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.financial_transfers), R.drawable.ic_transfer_madfooactcom, ItemDashboardData.ItemDashboardNavigation.Transfer, "transfer", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.scan_qr_code), R.drawable.ic_scan_qr_code_mad, ItemDashboardData.ItemDashboardNavigation.ScanQrCode,"", true, 1))


        adapter = DashboardAdapter(itemDashboardData).also {
            it.itemPosition = this
        }

        view?.apply {
            val recylerview = findViewById<RecyclerView>(R.id.mDashboardRecyclerView)

            if (recylerview != null) {
                // The tiles fall in with this layout animation the next time the list lays out.
                val dashbardAnim = AnimationUtils.loadLayoutAnimation(this@DashboardFragment.context, R.anim.layout_animation_fall_down)!!
                recylerview.layoutAnimation = dashbardAnim
            }
        }
        // Same rule as the customer set: the last tile takes the full row width.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == itemDashboardData.size -1)  2 else 1;
            }
        }

        this.view?.apply {
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.layoutManager =
                gridLayoutManager
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.adapter = adapter
        }
    }

    /**
     * Builds the guest merchant set, used on an Idle merchant result. eFawateercom is the only
     * tile built with isEnable false, cash in is true here, and nothing is filtered out.
     */
    private fun setGuestMerchantDashboardDataToAdapter() {

        itemDashboardData.clear()
        itemDashboardData.add(ItemDashboardData(getString(R.string.efawateercom), R.drawable.ic_efwatercom2, ItemDashboardData.ItemDashboardNavigation.Efawateercom, "eFwaterPay", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.cash_in), R.drawable.ic_cashin, ItemDashboardData.ItemDashboardNavigation.CashIn, "eFwatercomCashIN", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.transfers), R.drawable.ic_transfer_madfooactcom, ItemDashboardData.ItemDashboardNavigation.Transfer, "transfer", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.request_payment), R.drawable.request_payment_madfooatcom, ItemDashboardData.ItemDashboardNavigation.RequestPayment, "", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.generate_qr_code), R.drawable.generate_qr_madfooatcom, ItemDashboardData.ItemDashboardNavigation.GenerateQrCode,"", true, 1))

        adapter = DashboardAdapter(itemDashboardData).also {
            it.itemPosition = this
        }
        view?.apply {
            val recylerview = findViewById<RecyclerView>(R.id.mDashboardRecyclerView)

            if (recylerview != null) {
                val dashbardAnim = AnimationUtils.loadLayoutAnimation(this@DashboardFragment.context, R.anim.layout_animation_fall_down)!!
                recylerview.layoutAnimation = dashbardAnim
            }
        }

        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == itemDashboardData.size -1)  2 else 1;
            }
        }

        this.view?.apply {
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.layoutManager =
                gridLayoutManager
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.adapter = adapter
        }
    }

    /**
     * Builds the merchant set at fixed indexes: 0 eFawateercom, 1 cash in, 2 transfers, 3 request
     * payment, 4 generate QR. The loop below relies on these. No layout manager is set here, so
     * the grid from the earlier build is kept, and its span lookup reads this same list's size.
     */
    private fun setMerchantDashboardDataToAdapter() {
        itemDashboardData.clear()
        itemDashboardData.add(ItemDashboardData(getString(R.string.efawateercom), R.drawable.ic_efwatercom2, ItemDashboardData.ItemDashboardNavigation.Efawateercom, "eFwaterPay", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.cash_in), R.drawable.ic_cashin, ItemDashboardData.ItemDashboardNavigation.CashIn, "eFwatercomCashIN", false, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.transfers), R.drawable.ic_transfer_madfooactcom, ItemDashboardData.ItemDashboardNavigation.Transfer, "transfer", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.request_payment), R.drawable.request_payment_madfooatcom, ItemDashboardData.ItemDashboardNavigation.RequestPayment, "", true, 0))
        itemDashboardData.add(ItemDashboardData(getString(R.string.generate_qr_code), R.drawable.generate_qr_madfooatcom, ItemDashboardData.ItemDashboardNavigation.GenerateQrCode,"", true, 1))

        for (i in srvProfileList.indices) {

            // Here MirefenBillPayment toggles index 4, while the customer set maps it to index 3.
            // eFawateercom and cash in both start disabled and appear only if a profile enables
            // them.
            when (srvProfileList[i]?.srvCode) {
                "eFwaterPay" -> itemDashboardData[0].isEnable = srvProfileList[i]?.enabled!!
                "eFwatercomCashIN" -> itemDashboardData[1].isEnable = srvProfileList[i]?.enabled!!
                "MirefenBillPayment" -> itemDashboardData[4].isEnable = srvProfileList[i]?.enabled!!


            }
        }
        UserSession.profiles.serviceProfiles = srvProfileList
        // Filtering runs after the indexed updates and the session store. For example, profiles
        // enabling only eFwaterPay leave eFawateercom, transfers, request payment and generate QR
        // at 0 to 3.
        itemDashboardData.removeAll { !it.isEnable }
        adapter = DashboardAdapter(itemDashboardData).also {
            it.itemPosition = this
        }
        this.view?.apply {
            val recylerview = findViewById<RecyclerView>(R.id.mDashboardRecyclerView)

            if (recylerview != null) {
                val dashbardAnim = AnimationUtils.loadLayoutAnimation(this@DashboardFragment.context, R.anim.layout_animation_fall_down)!!
                recylerview.layoutAnimation = dashbardAnim
            }
        }
        this.view?.apply {
            findViewById<RecyclerView>(R.id.mDashboardRecyclerView)?.adapter = adapter
        }

    }
    // on click of a dashboard item
    override fun getPosition(position: Int, ) {

        // Branches on the tapped tile's navigation type, read from itemDashboardData at the given
        // position. Each branch navigates only while the current destination is still the
        // dashboard. A repeated tap after navigation has started therefore does nothing, instead
        // of firing an action the new destination lacks.
        when  {

            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.ScanQrCode -> {
                // Most branches use this guest gate: only when both the customer and merchant
                // profiles are null does it show the guest alert and stop.
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return
                    }
                }
                val action = DashboardFragmentDirections.actionDashboardFragmentToQrCodeMerchantFragment()

                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(action)
                }
            }
            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.Transfer -> {
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return
                    }
                }
                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(R.id.action_dashboardFragment_to_transferFragment)
                }
            }
            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.CashOut -> {
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return
                    }
                }

                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(R.id.action_dashboardFragment_to_cashOutFragment)
                }

            }

            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.CashIn -> {
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return
                    }
                }

                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(R.id.action_dashboardFragment_to_cashInFragment)
                }

            }
            // MirefenServices has no guest gate, and none of the builders in this class add such a
            // tile.
            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.MirefenServices -> {


                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(R.id.action_dashboardFragment_to_mirefenServicesInquireFragment)
                }

            }
            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.Efawateercom -> {
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return
                    }
                }

                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(R.id.action_dashboardFragment_to_efawateercomFragment)
                }

            }

            // GenerateQrCode also skips the guest gate, so it opens even when both profiles are
            // null.
            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.GenerateQrCode -> {

                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(R.id.action_dashboardFragment_to_qrCodeMerchantFragment2)
                }

            }

            itemDashboardData[position].itemDashboardNavigation is ItemDashboardData.ItemDashboardNavigation.RequestPayment -> {
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return
                    }
                }
                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)

                        findNavController().navigate(R.id.action_dashboardFragment_to_requestPaymentFragment)
                }

            }
        }


    }

    /**
     * Starts the dashboard load before the view exists, then decides whether to register the push
     * token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are keyed to this fragment, so they outlive view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        viewModelAccount = ViewModelProvider(this).get(AccountViewModel::class.java)
        setHasOptionsMenu(true)
        viewModel.loadDashboard()

        val viewModelDeviceToken: DashboardViewModel = viewModel
            // The customer profile wins when both profiles exist. The integer passed to
            // TokenSuccessListener tells which branch fired. It is 0 or 2 when the stored device
            // id is this androidId but the stored token differs from the saved one, and 1 or 3
            // when the profile has no device id yet. A profile tied to another device id registers
            // nothing.
            when{
            UserSession.profiles.customerProfile != null -> {
                if (UserSession.profiles.customerProfile?.deviceIDAssignedWithNotification == MyApp.androidId) {
                    // An empty saved token or a matching token returns early. These returns leave
                    // onCreate and skip nothing else only because the when is its last statement.
                    if (MyApp.sharedPreference.getDeviceToken().isEmpty()) return
                    if (UserSession.profiles.customerProfile?.deviceTokenAssignedWithNotification == MyApp.sharedPreference.getDeviceToken()) return
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener(0, viewModelDeviceToken))
                } else {
                    if (!UserSession.profiles.customerProfile?.deviceIDAssignedWithNotification.isNullOrEmpty()) return
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener(1, viewModelDeviceToken))
                }

                        }
            UserSession.profiles.merchantProfile != null -> {
                if (UserSession.profiles.merchantProfile?.deviceIDAssignedWithNotification == MyApp.androidId) {
                    if (MyApp.sharedPreference.getDeviceToken().isEmpty()) return
                    if (UserSession.profiles.merchantProfile?.deviceTokenAssignedWithNotification == MyApp.sharedPreference.getDeviceToken()) return
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener(2, viewModelDeviceToken))
                } else {
                    if (!UserSession.profiles.merchantProfile?.deviceIDAssignedWithNotification.isNullOrEmpty()) return
                    FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(TokenSuccessListener(3, viewModelDeviceToken))
                }

            }
        }



    }

    @SuppressLint("NonConstantResourceId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_dashboard, container, false)
        return root
    }

    @SuppressLint("NonConstantResourceId")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A second load runs only while FeatureFlags.enabled is set, and a successful customer or
        // merchant result clears it. After that, a recreated view starts no load here, and the
        // observers receive the last stored LiveData value instead.
        if (FeatureFlags.enabled) {
            viewModel.loadDashboard()
        }
        // Registered before observeAccounts, so the page callback is in place when the pager
        // adapter is set.
        setupAccountPager(view)

        observeAccounts(view)

        // Uses the customer face image, or an empty string when there is none; merchants and
        // guests get the empty value.
        ViewUtils.loadImage(view.findViewById<ImageView>(R.id.mDashboardAvatar),
            UserSession.profiles.customerProfile?.faceImage.orEmpty())

        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
            .setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent));
        // A refresh clears the balance to 0.000 and resets the currency label from
        // CurrencyCode.code before reloading. The result observers then stop the spinner.
        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
            .setOnRefreshListener {

            view.findViewById<AppCompatTextView>(R.id.mAvailableBalanceAppCompatTextView).text = "0.000"

            view.findViewById<AppCompatTextView>(R.id.mBalanceAppCurrencyCompatTextView).text = ViewUtils.localizedValue(CurrencyCode.code, "")
            viewModel.loadDashboard()

        }

        // Taps are throttled, and the subscription lives in compositeDisposable until onDestroy.
        ViewUtils.throttleClicks(view.findViewById<MovableFloatingActionButton>(R.id.mScanQrCodeAppTextView).clicks())
            .subscribe {

                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                        return@subscribe
                    }
                }

                val action = DashboardFragmentDirections.actionDashboardFragmentToQrCodeMerchantFragment()
                findNavController().currentDestination?.id?.let { id ->
                    if (id == R.id.dashboardFragment)
                        findNavController().navigate(action)
                }


            }
            .addTo(compositeDisposable)


        val userNameText = view.findViewById<AppCompatTextView>(R.id.mTitleTextAppCompatTextView)

        val res = resources
        val c = Calendar.getInstance()
        // Picks the greeting by hour: 5-11 is morning, 12-17 is afternoon, anything else is
        // evening. For example, 11 gives morning, 17 afternoon, and 18 or 3 evening.
        val timeOfDay = c[Calendar.HOUR_OF_DAY] // return the hour in 24 hrs format (ranging from 0-23)

        if (5 <= timeOfDay && 11 >= timeOfDay) {
            userNameText.text = res.getString(R.string.good_morning)
        } else if (12 <= timeOfDay && 17 >= timeOfDay) {
            userNameText.text = res.getString(R.string.good_afternoon)
        } else {
            userNameText.text = res.getString(R.string.good_evening)
        }

        // Builds the default customer grid before any response arrives, which also initializes
        // adapter for the next lines.
        setDashboardDataToAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.mDashboardRecyclerView)


        recyclerView.apply {
            adapter = this@DashboardFragment.adapter
        }


        viewModel.dashboardLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Shows the customer's subscriber name, or the guest label when there is no
                // customer profile.
                view.findViewById<AppCompatTextView>(R.id.mUserNameAppCompatTextView).text = UserSession.profiles.customerProfile?.subscriberName ?: getString(R.string.guest)
                // While the swipe spinner shows, the progress overlay is left alone, so the two
                // indicators never stack.
                if (!view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout).isRefreshing)
                    showProgress(it == DashboardState.DashboardResult.Loading)
                when (it) {
                    is DashboardState.DashboardResult.Success -> {

                        // Only a response with both a2AResponse and body changes anything.
                        // Otherwise the Success is ignored and the spinner keeps its state.
                        if (it.response.a2AResponse != null) {
                            if (it.response.a2AResponse?.body != null) {

                                // Clearing the flag stops the extra load in later onViewCreated
                                // calls. The floating scan button is hidden once a customer
                                // dashboard loads.
                                FeatureFlags.enabled=false
                                view.findViewById<MovableFloatingActionButton>(R.id.mScanQrCodeAppTextView).visibility=View.GONE
                                view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
                                    .isRefreshing = false
                                // Must be set before setDashboardDataToAdapter below, which reads
                                // it.
                                srvProfileList = it.response.a2AResponse?.body?.srvProfile ?: emptyList()
                                // The account load starts only here, so the card pager fills after
                                // the dashboard.
                                viewModelAccount.loadAccounts()
                                // A null count throws from the !!. Any count above zero turns the
                                // badge on; for example, 0 gives false and 3 gives true.
                                viewModel.statusLiveData.value = it.response.a2AResponse?.body?.numOfUnReadMsg!! > 0
                                setDashboardDataToAdapter()
                            }
                        }
                    }
                    is DashboardState.DashboardResult.Failure -> {
                        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
                            .isRefreshing = false
                        mapPayError({ viewModel.loadDashboard() }, it.throwable)
                    }
                    is DashboardState.DashboardResult.Idle -> {
                        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
                            .isRefreshing = false
                        // Idle has no customer data, so the guest customer tiles replace the grid.
                        setGuestCustomerDashboardDataToAdapter()

                    }
                }
            }
        })

        // Merchant results share the spinner and badge handling, but they also fill the balance
        // and build the merchant tiles.
        viewModel.merchantLiveData.observe(viewLifecycleOwner, Observer {
           it?.let {
                view.findViewById<AppCompatTextView>(R.id.mUserNameAppCompatTextView).text = UserSession.profiles.merchantProfile?.merchantName ?: getString(R.string.guest)
                if (!view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout).isRefreshing)
                    showProgress(it == MerchantResponseState.MerchantResult.Loading)
               when (it) {
                    is MerchantResponseState.MerchantResult.Success -> {
                        FeatureFlags.enabled=false
                        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
                            .isRefreshing = false
                        // Unlike the customer path, a null body or srvProfile throws here.
                        srvProfileList = it.response.a2AResponse?.body?.srvProfile!!
                        // The currency label comes from the first walletCurrency entry's evalue,
                        // localized with its avalue. A null list or evalue gives an empty string.
                        // The refresh listener shows this stored code after clearing the balance.
                        CurrencyCode.code = it.response.a2AResponse?.body?.walletCurrency?.get(0)?.evalue?.let { it1 -> ViewUtils.localizedValue(it1, it.response.a2AResponse?.body?.walletCurrency?.get(0)?.avalue) }
                                ?: ""

                        view.findViewById<AppCompatTextView>(R.id.mAvailableBalanceAppCompatTextView).text = it.response.a2AResponse?.body?.availableBalance
                        view.findViewById<AppCompatTextView>(R.id.mBalanceAppCurrencyCompatTextView).text = it.response.a2AResponse?.body?.walletCurrency?.get(0)?.evalue?.let { it1 -> ViewUtils.localizedValue(it1, it.response.a2AResponse?.body?.walletCurrency?.get(0)?.avalue)} ?: ""
                        // Same badge rule as the customer path: a null count throws, and a count
                        // above zero shows the badge.
                        viewModel.statusLiveData.value = it.response.a2AResponse?.body?.numOfUnReadMsg!! > 0
                        setMerchantDashboardDataToAdapter()
                    }
                    is MerchantResponseState.MerchantResult.Failure -> {
                        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
                            .isRefreshing = false
                        mapPayError({ viewModel.loadDashboard() }, it.throwable)
                    }
                    is MerchantResponseState.MerchantResult.Idle -> {
                        view.findViewById<SwipeRefreshLayout>(R.id.mDashboardSwipeRefreshLayout)
                            .isRefreshing = false
                        // Idle has no merchant data, so the guest merchant tiles replace the grid.
                        setGuestMerchantDashboardDataToAdapter()

                    }
                }
            }
        })
        // The bell uses the same guest gate and dashboard-destination check as the tiles.
        view.findViewById<ImageView>(R.id.notifications).setOnClickListener {
            if (UserSession.profiles.customerProfile==null){
                if (UserSession.profiles.merchantProfile==null){
                    showGuestModeAlert()
                    return@setOnClickListener
                }
            }

            findNavController().currentDestination?.id?.let {
                if (it == R.id.dashboardFragment)
                    findNavController().navigate(R.id.action_dashboardFragment_to_notification_navigation)
            }

        }

        val shake = AnimationUtils.loadAnimation(context, R.anim.shake_notif)
        // true shows the badge and sets the shake animation on the bell. false only hides the
        // badge and leaves any animation set earlier.
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer {

            it?.let {
                if (it) {
                    view.findViewById<AppCompatImageView>(R.id.cart_badge).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.notifications).apply { animation = AnimationUtils.loadAnimation(this@DashboardFragment.context, R.anim.shake_notif) }
                } else {
                    view.findViewById<AppCompatImageView>(R.id.cart_badge).visibility = View.GONE

                }
            }
        })

        // Profile navigation has no guest gate and no current-destination check.
        view.findViewById<ImageView>(R.id.mDashboardAvatar)
            .setOnClickListener {
                view.findNavController().navigate(R.id.action_dashboard_to_myProfileFragment)
            }
    }

    /**
     * Each page selection stores the matching account as the customer's selected account.
     * Positions match because observeAccounts builds one page per account, in order. When
     * customerProfile is null, nothing is stored.
     */
    private fun setupAccountPager(view: View) {

        view.findViewById<ViewPager2>(R.id.mCardsViewPager2).apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    UserSession.profiles.customerProfile?.accountSelect = viewModelAccount.accounts[position]
                }
            })

        }
    }

    /**
     * The back callback is tied to viewLifecycleOwner, so it is removed with the view. Guests get
     * the alert, while a customer or merchant gets the sign-out dialog, only from the dashboard
     * destination.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                if (UserSession.profiles.customerProfile==null){
                    if (UserSession.profiles.merchantProfile==null){
                        showGuestModeAlert()
                    }
                    else {
                        val action = DashboardFragmentDirections.actionToSignOutDialog()
                        findNavController().currentDestination?.id?.let {
                            if (it == R.id.dashboardFragment)
                                findNavController().navigate(action)
                        }
                    }
                }
                else {
                val action = DashboardFragmentDirections.actionToSignOutDialog()
                findNavController().currentDestination?.id?.let {
                    if (it == R.id.dashboardFragment)
                        findNavController().navigate(action)
                }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear ends the subscriptions but leaves the container usable, so a later add still
        // works.
        compositeDisposable.clear()
    }
}
