/*
 * Shows the transfers menu, sets the state of three transfer options from the session's service
 * profiles, and routes each menu item to a navigation destination. onCreate starts a PSP provider
 * lookup through a fragment-scoped view model. Observers registered in onViewCreated copy each
 * returned bank list into the session's customer profile. A successful banks result also triggers
 * a Banks lookup. SessionHolder.profileStore is shared state that this fragment both reads and
 * writes.
 */
package com.a2a.madfooatcom.financialServices.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.common.live.EmptyText
import app.network.mapping.LookUpEndpoint
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import unnamed.SessionHolder

class FinancialServicesMainFragment : AbstractBaseFragment() {
    lateinit var viewModel: ProvidersBeneficiariesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this).get(ProvidersBeneficiariesViewModel::class.java)
        // The lookup starts before any view exists. Its results are handled only by the observers
        // added in onViewCreated.
        viewModel.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View?
        view = inflater.inflate(R.layout.fragment_transfers, container, false)
        val profiles = SessionHolder.profileStore.serviceProfiles
        // With null or empty profiles, neither mode runs and the three options keep whatever state
        // the layout gives them.
        if (!profiles.isNullOrEmpty()) {
            // Only "0" and "1" are handled. Any other text leaves the options untouched.
            when (EmptyText.text) {
                "0" -> {
                    // In this mode all three transfer options are activated together, whatever
                    // service codes the profiles hold.
                    view.findViewById<AppCompatTextView>(R.id.mTransferToPersonAppCompatTextView).isActivated =
                        true
                    view.findViewById<AppCompatTextView>(R.id.mTransferToMerchantAppCompatTextView).isActivated =
                        true
                    view.findViewById<AppCompatTextView>(R.id.mTransferToBusinessAppCompatTextView).isActivated =
                        true
                    // Service codes are read but do not change visibility in this mode
                    profiles.indices.forEach {
                        when (profiles[it]?.srvCode) {
                            "M2P" -> {
                            }
                            "M2M" -> {
                            }
                            "M2B" -> {
                            }
                        }
                    }
                }
                "1" -> {
                    // Here all three options are first deactivated, and then shown one by one
                    // according to the profiles.
                    view.findViewById<AppCompatTextView>(R.id.mTransferToPersonAppCompatTextView).isActivated =
                        false
                    view.findViewById<AppCompatTextView>(R.id.mTransferToMerchantAppCompatTextView).isActivated =
                        false
                    view.findViewById<AppCompatTextView>(R.id.mTransferToBusinessAppCompatTextView).isActivated =
                        false
                    // For example, profiles with srvCode "M2P" and "M2B" make the person and
                    // business options visible. The merchant option keeps its layout visibility. A
                    // null profile entry yields a null code and matches no branch.
                    profiles.indices.forEach {
                        when (profiles[it]?.srvCode) {
                            "M2P" -> {
                                view.findViewById<AppCompatTextView>(R.id.mTransferToPersonAppCompatTextView).visibility =
                                    View.VISIBLE
                            }
                            "M2M" -> {
                                view.findViewById<AppCompatTextView>(R.id.mTransferToMerchantAppCompatTextView).visibility =
                                    View.VISIBLE
                            }
                            "M2B" -> {
                                view.findViewById<AppCompatTextView>(R.id.mTransferToBusinessAppCompatTextView).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Listeners are attached in every mode. Each index must match a branch in
        // NavigationClickListener.onClick, or the click throws.
        view.findViewById<AppCompatTextView>(R.id.mBetweenMyAccountsAppCompatTextView)
            .setOnClickListener(NavigationClickListener(0, this))
        view.findViewById<AppCompatTextView>(R.id.mMoneyTransferAppCompatTextView)
            .setOnClickListener(NavigationClickListener(1, this))
        view.findViewById<AppCompatTextView>(R.id.mTransferToPersonAppCompatTextView)
            .setOnClickListener(NavigationClickListener(2, this))
        view.findViewById<AppCompatTextView>(R.id.mTransferToMerchantAppCompatTextView)
            .setOnClickListener(NavigationClickListener(3, this))
        view.findViewById<AppCompatTextView>(R.id.mTransferToBusinessAppCompatTextView)
            .setOnClickListener(NavigationClickListener(4, this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even though
        // the view model lives on.
        viewModel.banksResultEvent.observe(viewLifecycleOwner) {
            // The progress indicator is shown only for Loading. A Success or Failure result hides
            // it.
            showProgress(it is LookUpEndpoint.LookUpResult.Loading)
            if (it is LookUpEndpoint.LookUpResult.Success) {
                // The list is replaced with a fresh one before filling, so repeated successes
                // don't stack entries. If custProfile is null, nothing is stored.
                SessionHolder.profileStore.custProfile?.bankList = arrayListOf()
                SessionHolder.profileStore.custProfile?.bankList?.addAll(it.response.response?.body?.bankList
                        ?: listOf())
                // A successful banks result chains the Banks lookup.
                viewModel.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
            } else if (it is LookUpEndpoint.LookUpResult.Failure) {
                // The error handler gets a retry listener that re-requests the PSP lookup.
                mapPayError(View.OnClickListener {
                    viewModel.fetchProviders(
                        ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey
                    )
                }, it.throwable)
            }
        }

        viewModel.pspResultEvent.observe(viewLifecycleOwner) {
            showProgress(it is LookUpEndpoint.LookUpResult.Loading)
            if (it is LookUpEndpoint.LookUpResult.Success) {
                // This appends to the list reset at the banks step without clearing it. A null
                // response body adds nothing.
                SessionHolder.profileStore.custProfile?.bankList?.addAll(it.response.response?.body?.bankList
                        ?: listOf())
            } else if (it is LookUpEndpoint.LookUpResult.Failure) {
                mapPayError(View.OnClickListener {
                    // The retry for this failure re-requests the Banks lookup.
                    viewModel.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
                }, it.throwable)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
