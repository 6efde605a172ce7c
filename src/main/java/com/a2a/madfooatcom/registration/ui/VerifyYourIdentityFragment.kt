/*
 * Runs the identity-verification step of registration, where the user photographs the front of an
 * ID card and, for most ID types, the back as well. Each capture opens CameraActivity with a
 * "from" extra that matches its request code: 1 for the front, 2 for the back. onActivityResult
 * routes each result by that code. It stores the returned file path in frontIdPath or backIdPath
 * and previews the bitmap that the camera left in the shared CapturedImages holder. The continue
 * button either starts the next capture that is still needed or copies both paths into custProfile
 * and navigates to the create-password screen. onViewCreated rebuilds the previews and texts from
 * the path fields, so the screen survives a rebuilt view.
 */
package com.a2a.madfooatcom.registration.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.CapturedImages
import app.registration.ui.VerifyYourIdentityFragmentArgs
import app.registration.ui.VerifyYourIdentityFragmentDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.registration.model.RegisterCustProfile
import app.util.ViewUtils
import com.bumptech.glide.Glide

class VerifyYourIdentityFragment : AbstractBaseFragment() {

    /**
     * Profile received through navigation arguments. Its docImage and backImage are filled in only
     * just before it is passed on to the next screen.
     */
    lateinit var custProfile: RegisterCustProfile
    /**
     * True for every custIDType except "888". It decides whether the back-side views are shown and
     * whether continuing requires a back image.
     */
    private var needsBackId: Boolean = false

    private val navArgs: VerifyYourIdentityFragmentArgs by navArgs()

    /**
     * Index 0 retakes the front, 1 retakes the back and 2 is the continue button. Being nested, it
     * can read the fragment's private path fields through the reference it holds.
     */
    private class ClickListener(private val index: Int, private val fragment: VerifyYourIdentityFragment) : View.OnClickListener {

        override fun onClick(v: View) {

            when(index) {

                0 -> {

                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("from", 1)
                    // The request code equals the "from" value, so the result for this capture
                    // lands in the front branch of onActivityResult.
                    fragment.startActivityForResult(intent, 1)
                }

                1 -> {

                    val intent = Intent(fragment.activity, CameraActivity::class.java)
                    intent.putExtra("from", 2)
                    fragment.startActivityForResult(intent, 2)
                }

                2 -> {

                    // For two-sided IDs the continue button moves to the first missing step, in
                    // order: front, then back, then navigation.
                    if (fragment.needsBackId) {

                        // Only when both paths are empty does it restart at the front. With a
                        // front path set and no back bitmap, control falls to the next branch and
                        // asks for the back.
                        if (fragment.frontIdPath == "" && fragment.backIdPath == "") {
                            val intent = Intent(fragment.activity, CameraActivity::class.java)
                            intent.putExtra("from",1)
                            fragment.startActivityForResult(intent, 1)
                        } else if (CapturedImages.backBitmap == null) {
                            val intent = Intent(fragment.activity, CameraActivity::class.java)
                            intent.putExtra("from",2)
                            fragment.startActivityForResult(intent, 2)
                        } else {
                            fragment.custProfile.backImage = fragment.backIdPath
                            fragment.custProfile.docImage = fragment.frontIdPath
                            // Navigation happens only here and in the single-sided branch, after
                            // both image fields have been set on the profile.
                            fragment.findNavController().navigate(VerifyYourIdentityFragmentDirections.toCreatePasswordDirections(fragment.custProfile))
                        }

                    } else {

                        if (fragment.frontIdPath == "") {
                            val intent = Intent(fragment.activity, CameraActivity::class.java)
                            intent.putExtra("from",1)
                            fragment.startActivityForResult(intent, 1)
                        } else {
                            // Single-sided IDs send an empty back image so the profile never
                            // carries a stale back path.
                            fragment.custProfile.backImage = ""
                            fragment.custProfile.docImage = fragment.frontIdPath
                            fragment.findNavController().navigate(VerifyYourIdentityFragmentDirections.toCreatePasswordDirections(fragment.custProfile))
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty string means the side has not been captured yet. Every isNotEmpty check in
     * onViewCreated relies on that.
     */
    private var frontIdPath: String = ""
    private var backIdPath: String = ""

    /**
     * Results for requests other than 1 or 2 are ignored. A cancelled front capture changes
     * nothing; only a cancelled back capture is handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {

            when(requestCode) {

                1 -> {

                    // If the extra is missing, the nullable toString produces the text "null",
                    // which counts as non-empty in later checks.
                    frontIdPath = data?.getStringExtra("path").toString()

                    if (CapturedImages.frontBitmap != null) {

                        requireView().findViewById<CardView>(R.id.frontIDConstraintLayout).visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.verifyYouridentityScanyourIDcardCardView).visibility = View.GONE

                        Glide.with(this).asBitmap().load(CapturedImages.frontBitmap).into(requireView().findViewById<AppCompatImageView>(R.id.mFrontIDAppCompatImageView))
                    }

                    // Single-sided IDs are complete after the front, so the button turns into
                    // "next". Two-sided IDs chain straight into the back camera when no back
                    // bitmap exists yet.
                    if (!needsBackId) {
                        requireView().findViewById<AppCompatButton>(R.id.mContinueAppCompatButton).text = getString(R.string.next)
                    } else {
                        // The back side is still missing: go straight on to capture it
                        if (CapturedImages.backBitmap == null) {

                            val intent = Intent(activity, CameraActivity::class.java)
                            intent.putExtra("from",2)
                            startActivityForResult(intent, 2)
                        }
                        // Returning here skips the final-check text at the end. That text should
                        // appear only once the back side has also been handled.
                        return
                    }
                }

                2 -> {

                    // The back card is shown even when no back bitmap is present. Its image row
                    // appears only when a bitmap exists.
                    requireView().findViewById<CardView>(R.id.backIDConstraintLayout).visibility = View.VISIBLE
                    requireView().findViewById<CardView>(R.id.verifyYouridentityScanyourIDcardCardView).visibility = View.GONE

                    backIdPath = data?.getStringExtra("path").toString()

                    if (CapturedImages.backBitmap != null) {

                        requireView().findViewById<LinearLayoutCompat>(R.id.mImageBackIDLinearLayoutCompat).visibility = View.VISIBLE

                        Glide.with(this).asBitmap().load(CapturedImages.backBitmap).into(requireView().findViewById<AppCompatImageView>(R.id.mBackIDAppCompatImageView))
                    }

                    requireView().findViewById<AppCompatButton>(R.id.mContinueAppCompatButton).text = getString(R.string.next)
                }

                else -> return
            }

            // This line is reached after a single-sided front capture or after any successful back
            // capture.
            requireView().findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextView).text = getString(R.string.have_a_final_check)

        } else if (resultCode == Activity.RESULT_CANCELED) {

            // Cancelling the back camera keeps an earlier back bitmap. In that case the path is
            // rebuilt from the bitmap with ViewUtils.bitmapToString and the preview is restored.
            // Without a bitmap, the path is cleared.
            if (requestCode == 2) {

                if (CapturedImages.backBitmap == null) {
                    backIdPath = ""
                } else {
                    backIdPath = ViewUtils.bitmapToString(CapturedImages.backBitmap!!)
                    requireView().findViewById<LinearLayoutCompat>(R.id.mImageBackIDLinearLayoutCompat).visibility = View.VISIBLE
                    Glide.with(this).asBitmap().load(CapturedImages.backBitmap).into(requireView().findViewById<AppCompatImageView>(R.id.mBackIDAppCompatImageView))
                    requireView().findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextView).text = getString(R.string.have_a_final_check)
                }
            }
        }
    }

    /**
     * The profile and needsBackId are set here and again in onCreateView. Both run before
     * onViewCreated reads needsBackId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        custProfile = navArgs.registerCustProfile
        needsBackId = custProfile.custIDType != "888"

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_verify_your_identity, container, false)

        custProfile = navArgs.registerCustProfile
        needsBackId = custProfile.custIDType != "888"

        return view
    }

    /**
     * The path fields belong to the fragment, not the view. When the view is recreated, for
     * example on returning to this screen, these checks restore the previews from the fields and
     * CapturedImages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.mBackIDAppCompatTextView).visibility = if (needsBackId) View.VISIBLE else View.GONE
        view.findViewById<AppCompatTextView>(R.id.backIdHintAppCompatTextView).visibility = if (needsBackId) View.VISIBLE else View.GONE

        if (frontIdPath.isNotEmpty()) {

            requireView().findViewById<AppCompatButton>(R.id.mContinueAppCompatButton).text = getString(R.string.next)
            requireView().findViewById<CardView>(R.id.frontIDConstraintLayout).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.verifyYouridentityScanyourIDcardCardView).visibility = View.GONE

            Glide.with(this).asBitmap().load(CapturedImages.frontBitmap).into(requireView().findViewById<AppCompatImageView>(R.id.mFrontIDAppCompatImageView))
        }

        if (backIdPath.isNotEmpty()) {

            requireView().findViewById<AppCompatButton>(R.id.mContinueAppCompatButton).text = getString(R.string.next)

            if (CapturedImages.backBitmap != null) {

                requireView().findViewById<CardView>(R.id.backIDConstraintLayout).visibility = View.VISIBLE

                Glide.with(this).asBitmap().load(CapturedImages.backBitmap).into(requireView().findViewById<AppCompatImageView>(R.id.mBackIDAppCompatImageView))
            }
        }

        // Example: a two-sided ID with only the front captured gives true && false, which is
        // false, so the start text is shown. A single-sided ID with a front path gives true.
        val finished: Boolean = if (needsBackId) {
            (backIdPath.isNotEmpty() && frontIdPath.isNotEmpty())
        } else {
            frontIdPath.isNotEmpty()
        }

        view.findViewById<AppCompatTextView>(R.id.mVerifyingAppCompatTextView).text =
            if (finished) {
                getString(R.string.have_a_final_check)
            } else {
                getString(R.string.let_s_get_started_all_you_need_to_complete_registration_your_national_id_card)
            }

        // Listeners are attached on every view creation because each new view has new button
        // instances.
        view.findViewById<AppCompatButton>(R.id.mRetakeFrontIDAppCompatTextView).apply { setOnClickListener(ClickListener(0, this@VerifyYourIdentityFragment)) }

        view.findViewById<AppCompatButton>(R.id.mRetakeBackIDAppCompatTextView).apply { setOnClickListener(ClickListener(1, this@VerifyYourIdentityFragment)) }

        view.findViewById<AppCompatButton>(R.id.mContinueAppCompatButton).apply { setOnClickListener(ClickListener(2, this@VerifyYourIdentityFragment)) }

    }
}
