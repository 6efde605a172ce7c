/*
 * Shows the merchant's profile as read-only fields. The profile is requested once when the
 * fragment is created, and its result arrives through the view model's merchantProfileEvent, which
 * the view observes. A failure offers a retry that requests the profile again.
 */
package com.a2a.madfooatcom.settings.myprofile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.profile.remote.DocOutcomes
import app.util.ViewUtils
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel

/**
 * The merchant's profile, reached from the menu: picture, merchant name, mobile number and e-mail
 * from GetCustProf.
 */
class MyProfileMerchantFragment : AbstractBaseFragment() {

    lateinit var viewModel: MyProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation; loadProfile
        // runs here rather than in onViewCreated, so returning to this screen does not request the
        // profile again.
        viewModel = ViewModelProvider(this)[MyProfileViewModel::class.java]
        viewModel.loadProfile()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_profile_merchant, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.merchantProfileEvent.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            // Any result other than Loading, including Success and Failure, hides the progress
            // indicator.
            showProgress(result == DocOutcomes.FetchOutcome.Loading)
            when (result) {
                is DocOutcomes.FetchOutcome.Success -> {
                    // Only the first entry of custProfile is used; an empty or missing list yields
                    // null, and every field below is then set to null, which leaves it blank.
                    val profile = result.response.a2AResponse?.body?.custProfile?.firstOrNull()
                    view.findViewById<AppCompatTextView>(R.id.mProfileNameAppCompatTextView).text =
                        profile?.merchantName?.let { ViewUtils.localized(it, profile.merchantNameAR) }
                    view.findViewById<AppCompatTextView>(R.id.mProfileMobileAppCompatTextView).text = profile?.mobileNumber
                    view.findViewById<AppCompatTextView>(R.id.mProfileEmailAppCompatTextView).text = profile?.email
                    ViewUtils.loadImage(view.findViewById<ImageView>(R.id.mMyProfileAvatar), profile?.faceImage)
                }
                is DocOutcomes.FetchOutcome.Failure ->
                    mapPayError(View.OnClickListener { viewModel.loadProfile() }, result.throwable)
                else -> {}
            }
        }
    }
}
