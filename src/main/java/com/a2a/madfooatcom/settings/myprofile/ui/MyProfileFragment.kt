package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.account.state.AccountResults
import app.account.viewmodel2.AccountViewModel
import app.dashboard.adapter.FragmentListAdapter
import app.profile.remote.ProfileRepository
import app.util.ViewUtils
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.dashboard.ui.AccountFragment
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel
import com.google.android.material.textfield.TextInputEditText

/**
 * The customer's profile, reached from the menu and the dashboard's avatar: picture, name and
 * mobile number from GetCustProf, e-mail and secondary number, and the accounts GetCustomerAccount
 * lists.
 */
class MyProfileFragment : AbstractBaseFragment() {

    lateinit var viewModel: MyProfileViewModel
    lateinit var viewModelAccount: AccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MyProfileViewModel::class.java]
        viewModelAccount = ViewModelProvider(this)[AccountViewModel::class.java]
        viewModel.loadProfile()
        viewModelAccount.loadAccounts()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.accountsEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            showProgress(result == ProfileRepository.CustProfileResult.Loading)
            when (result) {
                is ProfileRepository.CustProfileResult.Success -> {
                    val profile = result.response.response?.body?.custProfile
                    view.findViewById<AppCompatTextView>(R.id.mProfileNameAppCompatTextView).text = profile?.subscriberName
                    view.findViewById<AppCompatTextView>(R.id.mProfileMobileAppCompatTextView).text = profile?.mobileNumber
                    view.findViewById<TextInputEditText>(R.id.mEmailAppCompatEditText).setText(profile?.email)
                    view.findViewById<TextInputEditText>(R.id.mSecondaryMobileNumberAppCompatEditText).setText(profile?.secondaryMobNo)
                    ViewUtils.loadImage(view.findViewById<ImageView>(R.id.mMyProfileAvatar), profile?.faceImage)
                }
                is ProfileRepository.CustProfileResult.Failure ->
                    mapPayError(View.OnClickListener { viewModel.loadProfile() }, result.throwable)
                is ProfileRepository.CustProfileResult.GuestMode -> showGuestModeAlert()
                else -> {}
            }
        }

        viewModelAccount.accountResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            when (result) {
                is AccountResults.AccountResult.Success -> {
                    viewModelAccount.accounts = result.response.a2AResponse?.body?.accounts ?: emptyList()
                    val accounts = viewModelAccount.accounts.map { AccountFragment.newInstance(it ?: Account()) }
                    view.findViewById<ViewPager2>(R.id.mProfileAccountsViewPager2).adapter = FragmentListAdapter(this, accounts)
                }
                is AccountResults.AccountResult.Failure ->
                    mapPayError(View.OnClickListener { viewModelAccount.loadAccounts() }, result.throwable)
                else -> {}
            }
        }
    }
}
