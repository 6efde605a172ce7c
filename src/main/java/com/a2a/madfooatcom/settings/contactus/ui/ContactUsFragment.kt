/*
 * Fetches a contact lookup from the network and binds up to four contact rows in the layout by
 * list position: index 0 as a web link, 1 as email, 2 as phone and 3 as a second link. The request
 * chain posts Loading, then Success or Failure, into the view model's live event. The fragment
 * observes that event to toggle progress and bind the rows. The view model must be created in
 * onCreate before onViewCreated subscribes. Tapping the phone row opens a call dialog with the
 * stored number and dialCallback, which starts the system dialer. The request subscription lives
 * in the view model's disposable and the click subscription in the fragment's own, which is
 * cleared when the view is destroyed.
 */
package com.a2a.madfooatcom.settings.contactus.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.MyApp
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.callback.CommunicationListener

import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import app.contact.request.ContactUsPostData
import app.navigation.directions.ContactUsToCallDialogDirections
import app.wallet.core.features.contactus.repository.ContactUsRepository.Result
import app.wallet.core.features.contactus.viewmodel.ContactUsViewModel
import app.network.api.DaoEndPoints
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.util.localized
import app.util.throttleClicks

/**
 * A simple [Fragment] subclass.
 */
class ContactUsFragment : AbstractBaseFragment() {

    companion object {
        /**
         * Starts from an ACTION_VIEW intent on the given URL. If the app package named below is
         * installed and enabled, the URL is wrapped in that app's deep link instead.
         */
        fun createFacebookIntent(
            fragment: ContactUsFragment,
            packageManager: PackageManager,
            facebookUrl: String
        ): Intent {
            var uri: Uri = Uri.parse(facebookUrl)
            try {
                val applicationInfo = packageManager.getApplicationInfo(
                    "com.facebook.katana",
                    0
                )
                if (applicationInfo.enabled) {
                    uri = Uri.parse("fb://facewebmodal/f?href=$facebookUrl")
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            return Intent(Intent.ACTION_VIEW, uri)
        }

        /**
         * Each block runs only when the list has more than its index, so a list of two shows only
         * the first two rows. Rows not reached keep whatever visibility the layout gives them.
         * Each text is the e-field localized with the matching a-field as its argument, and a null
         * e-field sets null text.
         */
        fun bindContactItems(
            fragment: ContactUsFragment,
            contactUs: List<BaseLookup>
        ) {
            if (contactUs.isNotEmpty()) {
                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mFacebookRelativeLayout
                )?.visibility = View.VISIBLE

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mFacebookLabelAppCompatTextView
                )?.text = contactUs[0].eDesc?.localized(contactUs[0].aDesc)

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mFaceBookAppCompatTextView
                )?.text = contactUs[0].eValue?.localized(contactUs[0].aValue)

                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mFacebookRelativeLayout
                )?.setOnClickListener {
                    // The URL is read from the captured list at tap time. A null value becomes an
                    // empty string.
                    fragment.startActivity(
                        createFacebookIntent(
                            fragment,
                            fragment.requireContext().packageManager,
                            contactUs[0].eValue?.localized(contactUs[0].aValue).orEmpty()
                        )
                    )
                }
            }

            if (contactUs.size > 1) {
                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mEmailRelativeLayout
                )?.visibility = View.VISIBLE

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mEmailLabelAppCompatTextView
                )?.text = contactUs[1].eDesc?.localized(contactUs[1].aDesc)

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mEmailAppCompatTextView
                )?.text = contactUs[1].eValue?.localized(contactUs[1].aValue)

                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mEmailRelativeLayout
                )?.setOnClickListener {
                    // Opens a mailto: address built from the second entry's value, or a bare
                    // "mailto:" if that value is null.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_SENDTO,
                            Uri.parse("mailto:" + contactUs[1].eValue?.localized(contactUs[1].aValue).orEmpty())
                        )
                    )
                }
            }

            if (contactUs.size > 2) {
                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mPhoneNumberRelativeLayout
                )?.visibility = View.VISIBLE

                // Stored on the fragment so the phone row's click handler and dialCallback can
                // read it. The !! throws if the localized value is null.
                fragment.mobileNumber = contactUs[2].eValue?.localized(contactUs[2].aValue)!!

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mMobileNumberLabelAppCompatTextView
                )?.text = contactUs[2].eDesc?.localized(contactUs[2].aDesc)

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mMobileNumberAppCompatTextView
                )?.text = fragment.mobileNumber
            }

            // The fourth entry's value is opened as a plain URI, with no deep-link check.
            if (contactUs.size > 3) {
                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mInstagramRelativeLayout
                )?.visibility = View.VISIBLE

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mInstagramLabelAppCompatTextView
                )?.text = contactUs[3].eDesc?.localized(contactUs[3].aDesc)

                fragment.view?.findViewById<AppCompatTextView>(
                    R.id.mInstagramAppCompatTextView
                )?.text = contactUs[3].eValue?.localized(contactUs[3].aValue)

                fragment.view?.findViewById<RelativeLayout>(
                    R.id.mInstagramRelativeLayout
                )?.setOnClickListener {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(contactUs[3].eValue?.localized(contactUs[3].aValue).orEmpty())
                        )
                    )
                }
            }
        }
    }

    private lateinit var viewModel: ContactUsViewModel
    private val disposables = CompositeDisposable()
    /**
     * Stays empty until a third lookup entry is bound, so tapping the phone row earlier passes "".
     */
    private var mobileNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Load the contact lookup and publish every state to the view model's live event
        val contactUsRequest = ContactUsPostData()
        // Sets up the lookup request: no signature, service ID "GetLookUp", lookup name
        // "ContactUs". Each step uses safe calls, so it is skipped if a nested part is null.
        contactUsRequest.a2ARequest?.footer?.signature = null
        contactUsRequest.a2ARequest?.header?.srvID = "GetLookUp"
        contactUsRequest.a2ARequest?.body?.lookUpName = "ContactUs"
        // Errors, including a null body reaching the !! in map, become Failure through
        // onErrorReturn instead of ending the stream. Loading is emitted before the call starts.
        // The network work runs on the io scheduler and results arrive on the main thread.
        DaoEndPoints.apiService
            .contactUs(contactUsRequest)
            .mapNetworkErrors()
            .mapResponseErrors()
            .toObservable()
            .map<Result> { Result.Success(it.body()!!) }
            .onErrorReturn { Result.Failure(it) }
            .startWith(Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.contactUsLiveEvent.postValue(it) }
            .addTo(viewModel.compositeDisposable)

        // Observed with the view lifecycle, so a recreated view receives the latest posted state
        // again.
        viewModel.contactUsLiveEvent.observe(viewLifecycleOwner, Observer { result ->
            if (result != null) {
                // Progress shows only while Loading. Both Success and Failure hide it.
                showProgress(result == Result.Loading)

                when (result) {
                    is Result.Success -> {
                        // The !! throws if the response lacks the contactUs list.
                        bindContactItems(
                            this,
                            result.response.a2AResponse?.body?.contactUs!!
                        )
                    }
                    is Result.Failure -> {
                        // Failures go to mapPayError with a no-op callback.
                        mapPayError(
                            { },
                            result.throwable
                        )
                    }
                }
            }
        })

        // throttleClicks limits rapid repeated taps. mobileNumber is read at tap time, so it is
        // the value bound by then.
        view.findViewById<RelativeLayout>(
            R.id.mPhoneNumberRelativeLayout
            )
            .clicks()
            .throttleClicks()
            .subscribe {
                val action = ContactUsToCallDialogDirections(mobileNumber, dialCallback)
                findNavController().navigate(action)
            }
            .addTo(disposables)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here so it exists before onViewCreated starts the request and observes its live
        // event.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(ContactUsViewModel::class.java)
    }

    /**
     * Builds a tel: intent from the current mobileNumber and starts it only if some activity can
     * handle it. It goes through MyApp.currentActivity, whose !! throws if that is null.
     */
    private val dialCallback = object : CommunicationListener {
        override fun onExecute() {
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(
                    "tel:$mobileNumber"
                )
            )
                .takeIf { it.resolveActivity(MyApp.currentActivity!!.packageManager) != null }
                ?.let {
                    MyApp.currentActivity!!.startActivity(it)
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends only the click subscription. The request subscription is held by the view model's
        // disposable instead.
        disposables.clear()
    }


}
