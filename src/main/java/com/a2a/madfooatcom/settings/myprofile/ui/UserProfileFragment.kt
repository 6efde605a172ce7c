package com.a2a.madfooatcom.settings.myprofile.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.account.viewmodel.ProfileEditViewModel
import app.common.live.SingleLiveEvent
import app.locale.PermissionHelper
import app.myprofile.ui.listeners.UserProfileButtonListener
import app.myprofile.ui.listeners.UserProfileSecondaryClickListener
import app.profile.remote.ProfileRepository
import app.util.ViewUtils
import app.util.localized
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import unnamed.UserProfileClickListener
import java.io.ByteArrayOutputStream

/**
 * The customer's picture and identification document, opened from the profile's picture. Its
 * buttons ask for the storage permission and pick an image (ActionObserver 6, the document, and
 * 7, the picture); the picked image goes to [document], which DocumentObserver sends as
 * UploadDocMRZ, and the reply comes back through the view model's updateStatusEvent.
 */
class UserProfileFragment : AbstractBaseFragment() {

    lateinit var viewModel: ProfileEditViewModel

    /** The picked image, Base64, for DocumentObserver to send once. */
    private val document = SingleLiveEvent<String>()
    private var picked: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ProfileEditViewModel::class.java]
        viewModel.loadMyProfile()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_user_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val avatar = view.findViewById<ImageView>(R.id.mMyProfileAvatar)
        ViewUtils.loadImage(avatar, viewModel.faceImage.value)
        view.findViewById<View>(R.id.mUploadDocumentAppCompatButton).setOnClickListener(UserProfileButtonListener(UserProfileButtonHandler(this)))
        view.findViewById<View>(R.id.mChangePictureAppCompatButton).setOnClickListener(UserProfileSecondaryClickListener(UserProfileSecondaryButtonHandler(this)))
        document.observe(viewLifecycleOwner, DocumentObserver(1, this))

        viewModel.profileLiveEvent.observe(viewLifecycleOwner) { result ->
            showProgress(result == ProfileRepository.CustProfileResult.Loading)
            when (result) {
                is ProfileRepository.CustProfileResult.Success -> viewModel.myProfileLiveData.value = result.response
                is ProfileRepository.CustProfileResult.Failure ->
                    mapPayError(UserProfileClickListener(1, `UserProfileFragment$h`(this)), result.throwable)
                is ProfileRepository.CustProfileResult.GuestMode -> showGuestModeAlert()
                else -> {}
            }
        }
        viewModel.updateStatusEvent.observe(viewLifecycleOwner) { result ->
            showProgress(result == ProfileRepository.ProfileSubmitResult.Loading)
            when (result) {
                is ProfileRepository.ProfileSubmitResult.Success -> {
                    picked?.let { avatar.setImageBitmap(it) }
                    val header = result.response.a2AResponse?.header?.result
                    showSuccessResponse(View.OnClickListener { }, "${header?.eDesc}".localized(header?.aDesc))
                }
                is ProfileRepository.ProfileSubmitResult.Failure ->
                    mapPayError(UserProfileClickListener(0, `UserProfileFragment$h`(this)), result.throwable)
                else -> {}
            }
        }
    }

    /** Reads the profile again, after its error. */
    fun retry() = viewModel.loadMyProfile()

    /** Upload identification document. */
    fun onPrimaryButtonClick() = ActionObserver(6, this).accept(Unit)

    /** Change picture. */
    fun onSecondaryButtonClick() = ActionObserver(7, this).accept(Unit)

    /** With the storage permission: picks the document's image. */
    fun readWriteStorage() = PermissionHelper.choosePhoto(this)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        when (requestCode) {
            14 -> readWriteStorage()
            15 -> PermissionHelper.imagePicker.pickImage(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        PermissionHelper.onImageResult(this, requestCode, resultCode, data) { bitmap ->
            picked = bitmap
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            document.value = Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
    }

    companion object {
        /** The screen's actions that the listeners call (retry, the two buttons) stand on the screen itself. */
        @JvmStatic
        fun getViewModel(fragment: UserProfileFragment) = fragment

        @JvmStatic
        fun viewModelOf(fragment: UserProfileFragment) = fragment
    }
}

/** The holder of the screen that UserProfileButtonListener reads. */
class UserProfileButtonHandler(@JvmField val fragment: UserProfileFragment)

/** The holder of the screen that UserProfileSecondaryClickListener reads. */
class UserProfileSecondaryButtonHandler(@JvmField val fragment: UserProfileFragment)
