/*
 * Observes lookup results for PendingRequestsFragment. The progress indicator shows only while the
 * result is Loading. On success, the session profile's bank list is replaced with the banks from
 * the response, and Banks providers are then requested. On failure, an error is shown with a retry
 * action.
 */
package app.pending.ui

import android.view.View
import androidx.lifecycle.Observer
import app.network.mapping.LookUpEndpoint
import com.a2a.madfooatcom.financialServices.pendingrequests.view.PendingRequestsFragment
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import unnamed.SessionHolder

class PendingRequestsStateObserver<T>(val fragment: PendingRequestsFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The unchecked cast throws ClassCastException if this observer is attached to data of any
        // other type.
        val lookupResult: LookUpEndpoint.LookUpResult = t as LookUpEndpoint.LookUpResult
        fragment.showProgress(lookupResult == LookUpEndpoint.LookUpResult.Loading)
        when (lookupResult) {
            is LookUpEndpoint.LookUpResult.Success -> {
                // A fresh list means banks from earlier lookups are dropped, not merged. If
                // profile is null, this line and the next do nothing.
                SessionHolder.EMPTY.profileStore.profile?.bankList = arrayListOf()
                SessionHolder.EMPTY.profileStore.profile?.bankList?.addAll(lookupResult.response.response?.body?.bankList.orEmpty())
                fragment.viewModelLookup.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
            }
            is LookUpEndpoint.LookUpResult.Failure -> {
                fragment.mapPayError(View.OnClickListener {
                    // The retry fetches providers for the PSP key, not the Banks key used on
                    // success.
                    fragment.viewModelLookup.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey)
                }, lookupResult.throwable)
            }
        }
    }
}
