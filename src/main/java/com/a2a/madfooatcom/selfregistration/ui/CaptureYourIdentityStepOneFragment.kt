/*
 * Shows the first identity-capture screen and inflates its layout. Each time its view is created,
 * it clears the front and back images held in the shared CapturedImages object, so capture starts
 * over with neither image set.
 */
package com.a2a.madfooatcom.selfregistration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import kotlinx.android.synthetic.main.fragment_capture_your_identity_step_one.view.*
import app.CapturedImages
import app.registration.navigation.CaptureIdentityStepOneArgs

class CaptureYourIdentityStepOneFragment : AbstractBaseFragment() {
    val navArgs: CaptureIdentityStepOneArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_capture_your_identity_step_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every onViewCreated, including when the user navigates back to this screen,
        // so any images captured earlier are dropped at that point.
        CapturedImages.frontImage=null
        CapturedImages.backImage=null
        with(view) {
            mContinueAppCompatButton.setOnClickListener {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
