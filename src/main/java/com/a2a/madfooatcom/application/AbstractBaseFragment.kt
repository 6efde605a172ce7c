/*
 * Base fragment that shows user feedback by navigating to dialog destinations. Several show
 * methods pass the fragment itself as the dialog's CommunicationListener, and the dialog later
 * calls onExecute, which replays the View.OnClickListener last stored in listener. That listener
 * is set by mapPayError, showAlertDialog and the click-listener overloads of showSuccessResponse
 * and showErrorResponse. progressIsShow records whether the loading dialog has been pushed, and it
 * is the only state written to or read from a Parcel.
 */
package com.a2a.madfooatcom.application

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.network.common.HttpCallFailureException
import com.a2a.madfooatcom.application.network.common.InvalidPIN
import com.a2a.madfooatcom.application.network.common.InvalidPassword
import com.a2a.madfooatcom.application.network.common.NoRequestException
import com.a2a.madfooatcom.application.network.common.ResponseFailureException
import com.a2a.madfooatcom.application.network.common.ServerUnreachableException
import com.a2a.madfooatcom.application.network.common.SessionTimeOut
import com.a2a.madfooatcom.application.network.common.TimeoutException
import com.a2a.madfooatcom.callback.CommunicationListener

import com.a2a.madfooatcom.dashboard.ui.DashboardFragmentDirections as HomeNavDirections

import app.util.getAppropriateLanguageValue

open class AbstractBaseFragment() : Fragment(), CommunicationListener, Parcelable {

    /**
     * Left unset until one of the callback-style show methods runs. onExecute checks isInitialized
     * so that it does not throw.
     */
    private lateinit var listener: View.OnClickListener
    private var progressIsShow: Boolean = false

    /**
     * Restores only progressIsShow, from a single byte where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        progressIsShow = parcel.readByte() != 0.toByte()
    }

    /**
     * Acts only on a change of state, so repeated show(true) calls push just one loading dialog.
     * Hiding pops the top back-stack entry, so the loading dialog is expected to still be on top.
     */
    fun showProgress(show: Boolean) {
        if (show && !progressIsShow) {
            findNavController().navigate(R.id.action_to_loadingDialog)

            progressIsShow = true
        } else if (!show && progressIsShow) {

            findNavController().popBackStack()
            progressIsShow = false

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null or unrecognised throwable falls to the server_error message.
     * ResponseFailureException, InvalidPIN and InvalidPassword show the language-appropriate eDesc
     * or aDesc of their result, or an empty string when result or eDesc is null. SessionTimeOut
     * opens its own dialog, and no network opens the retry screen.
     */
    fun mapPayError(clickEvent: View.OnClickListener, mapPayError: Throwable?) {

        // Stored before branching so that a dialog calling onExecute afterwards runs this
        // clickEvent.
        listener = clickEvent

        if (mapPayError is NoRequestException) {
            showNoNetworkException(clickEvent)
        } else {
            when (mapPayError) {
                is TimeoutException -> showError(getString(R.string.something_went_wrong))
                is ServerUnreachableException, is HttpCallFailureException -> showError(getString(R.string.server_error))
                is ResponseFailureException -> { showError(mapPayError.result?.run { eDesc?.getAppropriateLanguageValue(aDesc)
                } ?: "")
                }
                is InvalidPIN -> showError(mapPayError.result?.run { eDesc?.getAppropriateLanguageValue(aDesc)
                } ?: "")
                is InvalidPassword -> showError(mapPayError.result?.run { eDesc?.getAppropriateLanguageValue(aDesc)
                } ?: "")
                is SessionTimeOut -> showSessionTimeOut()
                else -> showError(getString(R.string.server_error))
            }
        }
    }

    private fun showSessionTimeOut() {
        findNavController().navigate(
            HomeNavDirections.actionToSessionTimeOutFragmentDialog()
        )
    }

    fun showNonVerifiedAccountDialog(title: String) {
        findNavController().navigate(
            HomeNavDirections.actionToNonVerifiedAccountDialog(title)
        )
    }

    /**
     * Arguments reach the directions in the order clickEvent, fromDefault, isSelect, so that order
     * must match the navigation graph.
     */
    fun showSuccessAccountPrimaryDialog(
        fromDefault: Boolean,
        clickEvent: CommunicationListener,
        isSelect: Boolean
    ) {

        findNavController().navigate(
            HomeNavDirections.actionToSuccessAccountPrimaryDialogFragment(
                clickEvent,
                fromDefault,
                isSelect
            )
        )
    }


    private fun showNoNetworkException(clickEvent: View.OnClickListener) {

        listener = clickEvent

        // Passing this makes the retry button in InternetConnectionFragment call onExecute here,
        // which reruns the stored clickEvent.
        findNavController().navigate(
            HomeNavDirections.actionToInternetConnection(
                this
            )
        )
    }

    fun showIdentificationDocument() {
        findNavController().navigate(
            HomeNavDirections.actionToIdentificationDocumentBottomSheetFragment()
        )
    }

    fun showGuestModeAlert() {
        findNavController().navigate(HomeNavDirections.actionToLoginGuestDialog())
    }

    fun showError(errorResult: String) {
        findNavController().navigate(
            HomeNavDirections.actionToErrorDialog(
                errorResult
            )
        )
    }

    fun showAlertDialog(clickEvent: View.OnClickListener, message: String) {
        listener = clickEvent
        findNavController().navigate(
            HomeNavDirections.actionToAlertDialog(
                message,
                this
            )
        )
    }

    fun showSuccessResponse(clickEvent: View.OnClickListener, successResult: String?) {

        listener = clickEvent

        findNavController().navigate(
            HomeNavDirections.actionToSuccessDialog(
                successResult,
                this
            )
        )
    }

    fun showErrorResponse(clickEvent: View.OnClickListener, successResult: String?) {

        listener = clickEvent
        findNavController().navigate(
            HomeNavDirections.mapError(
                successResult,
                this
            )
        )
    }

    /**
     * Hands clickEvent straight to the dialog and leaves listener untouched, so onExecute on this
     * fragment is not involved.
     */
    fun showSuccessResponse(clickEvent: CommunicationListener, successResult: String?) {
        findNavController().navigate(
            HomeNavDirections.actionToSuccessDialog(
                successResult,
                clickEvent
            )
        )
    }

    /**
     * Does nothing unless an earlier call set listener. The listener
     * receives a null view.
     */
    override fun onExecute() {
        if (::listener.isInitialized) listener.onClick(null)
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // Writes one byte, 1 or 0. When dest is null nothing is written.
        dest?.writeByte(if (progressIsShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilt instances get only progressIsShow back. listener stays unset, so onExecute on them
     * does nothing until a show method stores one.
     */
    companion object CREATOR : Parcelable.Creator<AbstractBaseFragment> {
        override fun createFromParcel(parcel: Parcel): AbstractBaseFragment {
            return AbstractBaseFragment(parcel)
        }

        override fun newArray(size: Int): Array<AbstractBaseFragment?> {
            return arrayOfNulls(size)
        }
    }


}
