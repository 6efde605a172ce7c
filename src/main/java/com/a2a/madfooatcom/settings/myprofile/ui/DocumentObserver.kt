/*
 * Reacts to a String LiveData value in one of two ways chosen by type. Type 0 writes the text into
 * an edit text inside a target View. Type 1 treats the text as a document image and uploads it for
 * the signed-in profile. The upload runs as an Rx chain whose results reach a ProfileImageObserver
 * over the fragment's view model on the main thread, and its subscription joins that view model's
 * disposables. Null values are ignored in both branches.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.view.View

import androidx.lifecycle.Observer

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.google.android.material.textfield.TextInputEditText

import a2a.custprofile.messages.UploadDocPostData

import app.account.viewmodel.ProfileImageObserver

import app.network.api.ApiClient

import app.profile.remote.ProfileRepository
import app.profile.remote.UserBodyMapper
import app.profile.remote.UserErrorMapper
import io.reactivex.rxkotlin.addTo

import unnamed.SessionHolder

/**
 * target must be a View for type 0 and a UserProfileFragment for type 1. The cast happens only
 * when the new value is non-null.
 */
class DocumentObserver(private val type: Int, private val target: Any) : Observer<String> {
    override fun onChanged(text: String?) {

        when(type){
            0 -> {
                if (text != null) {
                    (target as View).findViewById<TextInputEditText>(R.id.mUpDateTextInputEditText).setText(text)
                }
            }
            1 ->{
                if (text != null) {
                    (target as UserProfileFragment).viewModel.let {
                            // Every field is set through safe calls, so a missing request, header,
                            // body or custProfile leaves that field unset without error. subId is
                            // null when the session has no profile.
                            val postData = UploadDocPostData().apply {
                                request?.header?.channel = "MO"
                                request?.header?.srvID = "UploadDocMRZ"
                                request?.body?.custProfile?.subId =
                                    SessionHolder.profileStore.custProfile?.subID
                                request?.body?.custProfile?.docImage = text
                            }
                            // Errors are mapped twice and then turned into a result value by
                            // onErrorReturn. The observer therefore sees Loading first and then
                            // one result instead of an error. The network call runs on the io
                            // scheduler.
                            val disposable = ApiClient.processService.uploadDoc(
                                postData
                            ).compose(
                                mapNetworkErrors()
                            ).compose(
                                mapResponseErrors()
                            )
                                .toObservable()
                                .map(UserBodyMapper.INSTANCE)
                                .onErrorReturn(UserErrorMapper.INSTANCE)
                                .startWith(ProfileRepository.ProfileSubmitResult.Loading)
                                .subscribeOn(
                                    io.reactivex.schedulers.Schedulers.io()
                                )
                                .observeOn(
                                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                                )
                                .subscribe(ProfileImageObserver<Any>(it))
                            // The subscription is held in the view model's disposables so it is
                            // disposed along with them. Each non-null change starts a new upload.
                            disposable.addTo(it.disposables)
                    }
                }
            }
            else -> {
                // Types other than 0 and 1 throw NullPointerException.
                throw NullPointerException()
            }
        }
    }
}
