/*
 * Looks up the device's Firebase instance token and sends it, with the caller's on/off choice, to
 * the notification repository, posting the reply to tokenResult. fetchToken chains Firebase's
 * asynchronous success listener to an Rx call that runs on the io scheduler and is observed on the
 * main thread. Each subscription joins disposables, which onCleared disposes so pending calls stop
 * delivering once the view model ends.
 */
package app.push.token

import android.util.Log
import androidx.lifecycle.ViewModel
import app.common.live.SingleLiveEvent
import app.notify.api.NotificationRepository
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class PushTokenViewModel : ViewModel() {
    private val disposables = CompositeDisposable()

    private val allowNotificationsRepository = NotificationRepository()
    /**
     * Gets only successful repository replies; errors are just logged, so observers get nothing
     * then.
     */
    @JvmField
    val tokenResult = SingleLiveEvent<NotificationRepository.Result2>()

    /** The token request's holder, through which [SettingsObserver] posts to [tokenResult]. */
    class TokenHolder(@JvmField val `this$0`: PushTokenViewModel)

    init {
        // Created and immediately discarded
        SingleLiveEvent<Any>()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Each call makes its own token lookup and subscription, so repeated calls can post several
     * replies.
     */
    fun fetchToken(isEnabled: Boolean) {
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
            result.token.let { token ->
                Log.d("firebaseToken", token)
                val disposable = allowNotificationsRepository.allowNotification(token, isEnabled)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ tokenResult.postValue(it) }, { Log.e("firebaseToken", "allowNotification failed", it) })
                // Registers the subscription with the view model's disposables
                disposable.addTo(disposables)
            }
        }
    }
}
