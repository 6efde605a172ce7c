/*
 * Handles a provider lookup result by appending the returned banks to the session's bank list
 * without clearing it first, and shows progress only for Loading. A failure goes to the fragment's
 * error mapping, whose retry fetches the bank providers.
 */
package app.transaction.ui

import androidx.lifecycle.Observer
import app.network.mapping.LookUpEndpoint
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import com.a2a.madfooatcom.transaction.ui.TransactionDetailsFragment

class ProviderErrorObserver<T>(private val fragment: TransactionDetailsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.showProgress(value == LookUpEndpoint.LookUpResult.Loading)
        when(value){
            is LookUpEndpoint.LookUpResult.Success -> {
                (unnamed.SessionHolder.profileStore.custProfile)?.bankList?.addAll(
                    value.response.response?.body?.bankList?: listOf()
                )
            }
            is LookUpEndpoint.LookUpResult.Failure -> {
                fragment.mapPayError({
                    fragment.getProvidersViewModel().fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
                },value.throwable)
            }
        }
    }
}
