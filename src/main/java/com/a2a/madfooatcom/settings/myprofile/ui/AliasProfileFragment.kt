/*
 * Drives the screen that adds, edits or deletes the customer's alias. The nickName navigation
 * argument picks add or edit mode, and typing validates the entry and enables the save button.
 * Saving first asks for a one-time token, and a successful token result leads to the OTP setup
 * screen. Deleting goes through a confirmation dialog whose callback calls the profile view model,
 * and that view model's result event either shows success and returns to the profile screen or
 * offers a retry. The button handlers set the editMode and isDeleting flags and the upper-cased
 * alias, and the observers read them later.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.CommunicationListener
import app.callback.TextCallback as ToolbarTitleListener
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel
import com.google.android.material.textfield.TextInputEditText

import app.auth.token.ResendTokenRepository.ResendResult
import app.myprofile.ui.listeners.ActionToSetupAliasOtp
import android.view.View.OnClickListener
import app.myprofile.ui.listeners.AliasProfileFragmentArgs
import app.myprofile.ui.listeners.GoToDeleteDialog
import app.profile.remote.ProfileRepository.ProfileFetchResult
import app.account.viewmodel.AccountViewModel

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import unnamed.SessionHolder

class  AliasProfileFragment : AbstractBaseFragment() {

    /** references **/
    lateinit var viewModel: MyProfileViewModel
    /**
     * Carries aliasRecordId and nickName; a null or empty nickName means add mode.
     */
    val navArgs: AliasProfileFragmentArgs by navArgs()
    /**
     * Holds the save-button subscription; it is cleared when the view goes and disposed when the
     * fragment is destroyed.
     */
    private val disposables = CompositeDisposable()
    lateinit  var otpViewModel: AccountViewModel

    /**
     * Only the save click assigns this, upper-cased, so it must run before the OTP navigation or a
     * save retry reads it.
     */
    lateinit var mAlias : String
    /**
     * Set to true only when a non-empty nickName arrives; passed to the OTP screen and to
     * saveAlias on retry.
     */
    @JvmField var editMode : Boolean = false

    /** define a call back fun **/
    private val callback: CommunicationListener = object : CommunicationListener, Parcelable {

        // Runs once the delete dialog confirms; the result of deleting the record named by the
        // navigation argument arrives through nickNameEvent.
        override fun onExecute() {
           viewModel.deleteAlias(navArgs.aliasRecordId) // delete alias
        }

        // Implementing Parcelable lets this listener be handed to the dialog through the
        // navigation action; nothing is written to the parcel.
        override fun writeToParcel(parcel: Parcel, flags: Int) {}

        override fun describeContents(): Int {
            return 0
        }
    }
    /**
     * Records which operation started last: true after the delete click and false after the save
     * click. It chooses the retry in the profile failure handler and is passed to the OTP screen.
     */
    @JvmField var isDeleting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_alias_profile, container, false)
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: a nickName of null or "" keeps add mode with the setup title, while "HOME"
        // shows the delete button, relabels save as update and sets editMode.
        if (navArgs.nickName.isNullOrEmpty()) {/** if user has no nickname (add mode) **/
            (activity as ToolbarTitleListener).onText(getString(R.string.setup_alias))
        }
        else { /** if user has a nickname (edit mode) **/

            /** make a nickname delete option visible **/
            view.findViewById<AppCompatButton>(R.id.mDeleteNickNameAppCompatButton).visibility = View.VISIBLE

            view.findViewById<AppCompatButton>(R.id.mSaveNickNameAppCompatButton).text = getText(R.string.update)

            /** make additional info label invisible **/
            app.util.ViewUtils.setVisible(view.findViewById<ConstraintLayout>(R.id.mQuestionChangeNickNameAppCompatTextViewLabel), false)

            editMode = true
            (activity as ToolbarTitleListener).onText(getString(R.string.edit_alias))
        }

        /** delete nickName screen listener **/
        view.findViewById<AppCompatButton>(R.id.mDeleteNickNameAppCompatButton)
            .clicks().subscribe {

                /** open delete alias dial **/
                isDeleting = true // show this dial on delete options
                // The dialog receives the callback, so the delete itself starts only after the
                // user confirms.
                findNavController().navigate(GoToDeleteDialog(getString(R.string.you_want_to_delete_nickname),callback))
            }.isDisposed

        /** show current nickName **/
        view.findViewById<TextInputEditText>(R.id.mNickNameAppCompatEditText)
            .setText(navArgs.nickName)


        /** update nickName screen listener **/
        view.findViewById<AppCompatButton>(R.id.mSaveNickNameAppCompatButton)
            .clicks()
            .subscribe {

                /** get current view selected (edit text) **/
                val editTextNickName = view.findViewById<TextInputEditText>(R.id.mNickNameAppCompatEditText)

                /** get entered alias from edittext **/
                mAlias = editTextNickName.text.toString().toUpperCase()

                /** ** gotToOptionVerification ** **/
                isDeleting = false
                // The token request always comes before any save; its outcome is handled by the
                // sendTokenResult observer below.
                otpViewModel.sendNewToken() // send token
            }
            .let { it.addTo(disposables) }

        otpViewModel.sendTokenResult.observe(viewLifecycleOwner, object : Observer<ResendResult> {

            override fun onChanged(event: ResendResult?) {

                // Progress shows only for Loading; Success, Failure and null all hide it.
                showProgress(event == ResendResult.Loading)

                // On Failure the error handler gets a retry action that requests a new token
                // again; Loading falls to the empty else branch.
                when(event) {
                    is ResendResult.Success -> {

                        val utr = event.response.a2AResponse?.body?.authenticate?.uTR.orEmpty()
                        // Takes the first otpTimer entry's value, or null when any link before it
                        // is null.
                        val otpExpiryTime = event.response.a2AResponse?.body?.otpTimer?.get(0)?.eValue
                        // This is the OTPlength object's length member, and 0 when any link in
                        // the chain is null.
                        val otpLength = event.response.a2AResponse?.body?.oTPlength?.length?:0

                        // Bundles the token reference, the timer, the OTP length, the profile's
                        // current alias value (empty if absent), the new alias and both mode flags
                        // for the OTP screen.
                        val action = ActionToSetupAliasOtp(utr,otpExpiryTime,otpLength,SessionHolder.profileStore.custProfile?.accountSelect?.aliasValue.orEmpty(),mAlias,editMode,navArgs.aliasRecordId,isDeleting)

                        findNavController().navigate(action)
                    }

                    is ResendResult.Failure -> mapPayError(OnClickListener { otpViewModel.sendNewToken() },event.throwable)

                    else -> { /** ignore loading state **/ }
                }
            }
        })

        /** set nickname observer **/
        view.findViewById<TextInputEditText>(R.id.mNickNameAppCompatEditText)
            .addTextChangedListener(object : TextWatcher {

                // Each edit re-validates the whole field text; the result comes back through
                // nickNameValid.
                override fun afterTextChanged(arg0: Editable?) {
                    /** validate nickName (get text from edittext) **/
                    viewModel.validateNickName(view.findViewById<TextInputEditText>(R.id.mNickNameAppCompatEditText).text.toString())
                }

                override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}

                override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {}
            })

        // Validation results enable or disable the save button.
        viewModel.nickNameValid.observe(viewLifecycleOwner,AliasVisibilityObserver(view))

        viewModel.nickNameEvent.observe(viewLifecycleOwner, object : Observer<ProfileFetchResult> {

            override fun onChanged(event: ProfileFetchResult?) {

                // Null events are ignored entirely, including the progress update.
                if (event != null) {

                    showProgress(event == ProfileFetchResult.Loading)

                    // A Failure offers a retry that repeats the delete or the save, depending on
                    // isDeleting.
                    when(event) {

                        is ProfileFetchResult.Success -> {

                            // Shows the header's result description chosen by localized; its
                            // action pops back to myProfileFragment and keeps that destination on
                            // the stack.
                            showSuccessResponse(OnClickListener { findNavController().popBackStack(R.id.myProfileFragment, false) },
                                app.util.ViewUtils.localized(event.response.a2AResponse?.header?.result?.eDesc.orEmpty(), event.response.a2AResponse?.header?.result?.aDesc))
                        }

                        is ProfileFetchResult.Failure -> {mapPayError(OnClickListener { if (isDeleting) viewModel.deleteAlias(navArgs.aliasRecordId) else viewModel.saveAlias(mAlias, navArgs.aliasRecordId, editMode) }, event.throwable)}
                    }
                }
            }
        })
    }

    /**
     * Holds the root view so it can look up the save button on each change; a null value leaves
     * the button unchanged.
     */
    private class AliasVisibilityObserver( val view : View): Observer<Boolean> {

        override fun onChanged(isValid: Boolean?) {

            isValid?.let {
                /** enable save button when nickname is valid **/
                view.findViewById<AppCompatButton>(R.id.mSaveNickNameAppCompatButton).isEnabled = isValid
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they outlive view recreation and serve
        // every observer registered in onViewCreated.
        viewModel = ViewModelProvider(this).get(MyProfileViewModel::class.java)
        otpViewModel =  ViewModelProvider(this).get(AccountViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unlike clear, dispose also disposes anything added afterwards; it is used only once the
        // fragment itself is gone.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear drops the save-button subscription along with the view and keeps the container
        // usable for the next onViewCreated.
        disposables.clear()
    }
}
