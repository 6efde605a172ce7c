package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import a2a.custprofile.messages.GetCustFileResponse
import app.account.state.AccountResults
import app.account.viewmodel2.AccountViewModel
import app.myprofile.ui.listeners.ActionNavToProfilePrimaryInformationFragment
import app.myprofile.ui.listeners.ActionNavToProfileSecondaryInfoFragment
import app.myprofile.ui.listeners.AddAccountNavListener
import app.myprofile.ui.listeners.NavToNicknameProfile
import app.myprofile.ui.listeners.ProfileTabSelectedListener
import app.profile.remote.ProfileRepository
import app.util.ViewUtils
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.CommunicationListener
import com.a2a.madfooatcom.settings.myprofile.adapter.AccountsAdapter
import com.a2a.madfooatcom.settings.myprofile.model.Aliase
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import unnamed.SessionHolder

/**
 * The customer's profile, reached from the menu and the dashboard's avatar: picture, name and
 * mobile number from GetCustProf, e-mail and secondary number, and the accounts GetCustomerAccount
 * lists with the alias of each (GetAliasesOfAccountIPS); an account's options lead to its alias or
 * make it primary, and a button adds an account. Two tabs show the personal information or the
 * accounts.
 */
class MyProfileFragment : AbstractBaseFragment(), AdapterOnClickListener {

    lateinit var viewModel: MyProfileViewModel
    lateinit var viewModelAccount: AccountViewModel

    /** The profile GetCustProf answered with, handed to the screens that edit it. */
    private var custProfile: CustProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[MyProfileViewModel::class.java]
        viewModelAccount = ViewModelProvider(this)[AccountViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadProfile()
        viewModelAccount.loadAccounts()
        view.findViewById<View>(R.id.fabAddAccount).setOnClickListener(AddAccountNavListener(this))
        view.findViewById<View>(R.id.mPrimaryInformationButton).setOnClickListener {
            custProfile?.let { findNavController().navigate(ActionNavToProfilePrimaryInformationFragment(it)) }
        }
        view.findViewById<TabLayout>(R.id.mProfileTabLayout).addOnTabSelectedListener(ProfileTabSelectedListener(this, view))
        // the picture leads to changing it and to uploading the identification document
        view.findViewById<View>(R.id.mMyProfileAvatar).setOnClickListener { findNavController().navigate(R.id.userProfileFragment) }
        view.findViewById<View>(R.id.mSecondaryInformationButton).setOnClickListener {
            custProfile?.let { findNavController().navigate(ActionNavToProfileSecondaryInfoFragment(it)) }
        }

        viewModel.accountsEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            showProgress(result == ProfileRepository.CustProfileResult.Loading)
            when (result) {
                is ProfileRepository.CustProfileResult.Success -> {
                    val profile = result.response.response?.body?.custProfile
                    custProfile = profile
                    this.profile = GetCustFileResponse.Loaded(GetCustFileResponse.Body(GetCustFileResponse.Body.Data(profile)))
                    genderCode = profile?.gender ?: ""
                    smsLanguageCode = profile?.languge ?: ""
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
                    SessionHolder.profileStore.custProfile?.accountSelect = viewModelAccount.accounts.firstOrNull()
                    updateAccountList()
                    // the first account's aliases come to primaryAliasesResult, the second's to secondaryAliasesResult
                    viewModelAccount.accounts.take(2).forEachIndexed { i, account -> viewModelAccount.loadAliases(account.accRecordId.toString(), i + 1) }
                }
                is AccountResults.AccountResult.Failure ->
                    mapPayError(View.OnClickListener { viewModelAccount.loadAccounts() }, result.throwable)
                else -> {}
            }
        }
        viewModelAccount.primaryAliasesResult.observe(viewLifecycleOwner) { showAlias(0, it) }
        viewModelAccount.secondaryAliasesResult.observe(viewLifecycleOwner) { showAlias(1, it) }
    }

    /** Gives the account at index the first alias of type ALIAS that the result lists. */
    private fun showAlias(index: Int, result: AccountResults.OtherResult?) {
        when (result) {
            is AccountResults.OtherResult.Success -> {
                val aliases = result.response.a2AResponse?.body?.getAliasesOfAccount?.aliases.orEmpty()
                viewModelAccount.accounts[index].alias = aliases.firstOrNull { it?.aliasType == "ALIAS" } ?: Aliase()
                updateAccountList()
            }
            is AccountResults.OtherResult.Failure ->
                mapPayError(View.OnClickListener { viewModelAccount.loadAccounts() }, result.throwable)
            else -> {}
        }
    }

    private fun updateAccountList() {
        view?.findViewById<RecyclerView>(R.id.rvAccounts)?.adapter = AccountsAdapter(viewModelAccount.accounts, this, viewModelAccount)
    }

    /** An account's option: its alias is set up (or edited where it has one), or it becomes primary. */
    override fun onItemSelected2(position: Int, tag: String) {
        val account = viewModelAccount.accounts[position]
        SessionHolder.profileStore.custProfile?.accountSelect = account
        if (tag == "Primary") {
            findNavController().navigate(R.id.navToSetPrimaryAccountFragment)
        } else if (tag == "Setup Alias") {
            val alias = account.alias?.takeIf { it.aliasType == "ALIAS" }
            findNavController().navigate(NavToNicknameProfile(alias?.aliasValue.orEmpty(), alias?.recordID.orEmpty()))
        }
    }

    companion object {
        /** The accounts' view model, for the tab listener that shows the add button by their count. */
        @JvmStatic
        fun getAccountViewModel(fragment: MyProfileFragment) = fragment.viewModelAccount

        /** Shows the accounts again, for MyProfileAliasObserver. */
        @JvmStatic
        fun updateAccountList(fragment: MyProfileFragment) = fragment.updateAccountList()
    }

    /** The owner that AvatarImageTarget takes: this screen, whose avatar it shows. */
    class ActivityResultHandler(@JvmField val fragment: MyProfileFragment)

    /** The owner that MyProfileActionClickListener takes: this screen, whose view model sends a new code. */
    class ActionHandler(@JvmField val fragment: MyProfileFragment)

    /** The accounts' adapter as MyProfileAccountsObserver builds it. */
    @JvmField var accountsAdapter: AccountsAdapter? = null

    /** The primary-account dialog's OK: the dialog closes itself and MyProfileAccountPrimaryObserver reloads the accounts. */
    @JvmField val confirmListener: CommunicationListener = object : CommunicationListener {
        override fun onExecute() {}
    }

    /** The loaded profile, with the gender and SMS language it gives, as unnamed/MyProfileClickListener saves them. */
    @JvmField var profile = GetCustFileResponse.Loaded()
    @JvmField var genderCode = ""
    @JvmField var smsLanguageCode = ""
}
