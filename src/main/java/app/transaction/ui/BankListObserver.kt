/*
 * Reacts to a bank lookup result on the transaction details screen, and shows progress only while
 * the result is Loading. On success it rebuilds the session's bank list, resolves the creditor BIC
 * to a localized bank name, shows that name and then requests the bank providers. On failure it
 * passes the error to the fragment's error mapping with a retry that requests the PSP providers.
 */
package app.transaction.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.ResourceIds
import app.network.mapping.LookUpEndpoint
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import com.a2a.madfooatcom.transaction.ui.TransactionDetailsFragment
import app.util.ViewUtils

class BankListObserver<T>(private val fragment: TransactionDetailsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        fragment.showProgress(value == LookUpEndpoint.LookUpResult.Loading)
        when(value){
            is LookUpEndpoint.LookUpResult.Success -> {
                (unnamed.SessionHolder.profileStore.custProfile)?.bankList = arrayListOf()
                (unnamed.SessionHolder.profileStore.custProfile)?.bankList?.addAll(
                    value.response.response?.body?.bankList?: listOf()
                )
                // The name is looked up only when a creditor BIC exists; otherwise providerName
                // keeps its earlier value.
                if(!fragment.transactionHistory?.cdtrBic.isNullOrEmpty()){
                    val bankObj = (unnamed.SessionHolder.profileStore.custProfile)?.bankList?.find {
                        it?.code == fragment.transactionHistory?.cdtrBic
                    }
                    // Falls back to an empty string when no bank matches or the bank has no
                    // English description.
                    fragment.providerName = bankObj?.let { dets -> dets.eDesc?.let { name ->
                        ViewUtils.getLocalizedText(name,dets.aDesc)?: "" }
                    }?: ""
                }
                // An empty provider name is shown as a dash.
                fragment.view?.findViewById<AppCompatTextView>(ResourceIds.mProviderValueTextAppCompatTextView)
                    ?.text = if (fragment.providerName.isNotEmpty()) fragment.providerName else "-"
                fragment.getProvidersViewModel().fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.Banks.lookupKey)
            }
            is LookUpEndpoint.LookUpResult.Failure -> {
                fragment.mapPayError({
                    fragment.getProvidersViewModel().fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey)
                },value.throwable)
            }
        }
    }
}
