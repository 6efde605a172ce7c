/*
 * Loads provider lookup lists by name through LookUpEndpoint and hands each result to the view as
 * a one-shot event. fetchProviders subscribes on the io scheduler and receives on the main thread.
 * It picks banksResultEvent or pspResultEvent by comparing the name with the PSP key of
 * ProvidersTypes. All subscriptions are kept in one CompositeDisposable that onCleared clears.
 */
package com.a2a.madfooatcom.managebeneficiaries.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.network.mapping.LookUpEndpoint
import com.a2a.madfooatcom.application.data.model.BaseLookup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ProvidersBeneficiariesViewModel : ViewModel() {

    private var beneficiariesRepository: LookUpEndpoint = LookUpEndpoint()

    private var disposables = CompositeDisposable()

    @JvmField
    var banksLookups = SingleLiveEvent<List<BaseLookup>>()
    @JvmField
    var pspLookups = SingleLiveEvent<List<BaseLookup>>()
    var banksResultEvent = SingleLiveEvent<LookUpEndpoint.LookUpResult>()
    var pspResultEvent = SingleLiveEvent<LookUpEndpoint.LookUpResult>()

    fun fetchProviders(lookUpName: String) {
        beneficiariesRepository
            .lookUp(lookUpName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (lookUpName == ProvidersTypes.PSP.lookupKey)
                    banksResultEvent.postValue(it)
                else
                    pspResultEvent.postValue(it)
            }
            .addTo(disposables)
    }

    /**
     * Clearing drops any lookups still running, so no event is posted once the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each lookupKey is a name to pass to fetchProviders.
     */
    enum class ProvidersTypes(@JvmField val lookupKey: String) {
        Banks("IPS-BANK-NAME"),
        PSP("IPS-PSP-NAME")
    }
}
