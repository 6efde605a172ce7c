/*
 * Lets the signed-in user view and switch the language used for their SMS messages between English
 * and Arabic. On creation it requests the customer's current SMS language and posts Loading, then
 * a success or Failure result, into the view model's languageState. Once the view exists, the
 * radio buttons are set from the language stored in the session profile. Toggling the English
 * button moves the check icon and asks the view model whether the choice changed, which enables or
 * disables the save button. Saving calls updateSmsLanguage; success writes the new code into the
 * session profile and finishes the activity, while failure offers a retry.
 */
package com.a2a.madfooatcom.settings.changelanguage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors

import app.a2a.language.sms.GetCustomerLanguageSmsRequest
import app.language.state.SmsLanguageRepository
import app.language.viewmodel.LanguageViewModel
import app.network.api.ApiClient

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_change_language.view.*

import app.util.localizedDescription

import unnamed.UserSession

class ChangeLanguageFragment : AbstractBaseFragment() {

    private lateinit var viewModel: LanguageViewModel
    /**
     * Stays empty until save is clicked; the retry handler uses that emptiness to tell a failed
     * load from a failed update.
     */
    private var selectedLanguage: String = ""
    private var currentLanguage: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so languageState is shared between the request started here and
        // the observer attached later in onViewCreated.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[LanguageViewModel::class.java]
        loadLanguage()
    }

    private fun loadLanguage() {

        // Loads the SMS language of the signed-in customer
        val request = GetCustomerLanguageSmsRequest()
        request.payload.header.serviceName = "ChangeSmsLanguage"
        // With no customer profile, Kotlin's toString on null sends the literal text "null" as
        // subId.
        request.payload.body.profile.subId = UserSession.profiles.customer?.subID.toString()
        val disposable = ApiClient.processService.getCustomerLanguageSms(request)
            .compose(mapNetworkErrors())
            .compose(mapResponseErrors())
            .toObservable()
            .map<SmsLanguageRepository.Result> { SmsLanguageRepository.Result.GetLanguageSuccess(it.body()!!) }
            .onErrorReturn { SmsLanguageRepository.Result.Failure(it) }
            .startWith(SmsLanguageRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.languageState.postValue(it) }
        viewModel.disposables.add(disposable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_change_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the customer profile when there is one, otherwise the merchant's; for example "en"
        // becomes "EN", and a missing language becomes "".
        currentLanguage =
            if (UserSession.profiles.customer != null)
                UserSession.profiles.customer?.languge?.toUpperCase() ?: ""
            else
                UserSession.profiles.merchant?.languge?.toUpperCase() ?: ""
        // Any value other than "EN", including "", checks Arabic.
        if (currentLanguage == "EN") {
            view.mEnglishLanguageRadioButton.isChecked = true
            view.mArabicLanguageRadioButton.isChecked = false
        } else {
            view.mEnglishLanguageRadioButton.isChecked = false
            view.mArabicLanguageRadioButton.isChecked = true

        }

        updateLanguageIcons(view.mEnglishLanguageRadioButton.isChecked)

        // Only the English button is listened to; its unchecking is reported as "AR".
        view.mEnglishLanguageRadioButton.setOnCheckedChangeListener { _, isChecked ->
            updateLanguageIcons(isChecked)
            viewModel.checkLanguageChanged(if (isChecked) "EN" else "AR")
        }

        viewModel.isLanguageChanged.observe(viewLifecycleOwner, SaveButtonObserver(view = view))

        // Saving always switches to the other language
        view.mSaveChangeLanguageAppCompatButton.clicks().subscribe {
            selectedLanguage = if (currentLanguage == "EN") "AR" else "EN"
            viewModel.updateSmsLanguage(selectedLanguage)
        }.isDisposed

        viewModel.languageState.observe(viewLifecycleOwner, Observer {

            // Progress is shown only for Loading; GetLanguageSuccess falls through the when and
            // only hides it.
            showProgress(it == SmsLanguageRepository.Result.Loading)
            when (it) {
                is SmsLanguageRepository.Result.UpdateLanguageSuccess -> {

                    if (UserSession.profiles.customer != null)
                        UserSession.profiles.customer?.languge = selectedLanguage
                    else
                        UserSession.profiles.merchant?.languge = selectedLanguage

                    showSuccessResponse(
                        {
                            activity?.finish()
                        },
                        it.response.a2AResponse.header.result.let { result ->
                            result.eDesc?.let { description -> localizedDescription(description, result.aDesc) }
                        }
                    )
                }
                is SmsLanguageRepository.Result.Failure -> mapPayError(
                    {
                        // A retry reloads the language if nothing was saved yet, otherwise it
                        // resends the same selectedLanguage.
                        if (selectedLanguage.isEmpty()) loadLanguage()
                        else viewModel.updateSmsLanguage(selectedLanguage)
                    },
                    it.throwable
                )
            }
        })

    }

    /**
     * Puts ic_check in the end slot of the selected button and clears the other, so exactly one
     * shows the mark; view is null-checked because this reads the fragment's current view.
     */
    private fun updateLanguageIcons(checked: Boolean) {
        if (checked) {
            view?.mEnglishLanguageRadioButton.let {
                it?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_check, null),
                    null
                )
            }
            view?.mArabicLanguageRadioButton.let {
                it?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        } else {
            view?.mEnglishLanguageRadioButton.let {
                it?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
            view?.mArabicLanguageRadioButton.let {
                it?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    resources.getDrawable(R.drawable.ic_check, null),
                    null
                )
            }

        }
    }

    /**
     * Enables or disables the save button to follow isLanguageChanged; a null value leaves the
     * button unchanged.
     */
    private class SaveButtonObserver(private val view: View) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            t?.run { view.mSaveChangeLanguageAppCompatButton.isEnabled = this }
        }

    }
}
