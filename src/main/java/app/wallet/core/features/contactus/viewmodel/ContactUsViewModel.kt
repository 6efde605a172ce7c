/*
 * Holds the contact look-up's disposables and its result event, which survive configuration
 * changes until the view model is cleared.
 */
package app.wallet.core.features.contactus.viewmodel

import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.wallet.core.features.contactus.repository.ContactUsRepository
import io.reactivex.disposables.CompositeDisposable

/** Holds the contact look-up's states for ContactUsFragment, which makes the request. */
class ContactUsViewModel : ViewModel() {
    val compositeDisposable = CompositeDisposable()
    val contactUsLiveEvent = SingleLiveEvent<ContactUsRepository.Result>()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes what was added but leaves the container usable, unlike dispose().
        compositeDisposable.clear()
    }
}
