package app.locale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import androidx.fragment.app.Fragment

/**
 * Picks a phone number from the device's contacts: [pickContact] opens the contacts app and
 * [handleIntent] reads the number of the contact that comes back. The beneficiary screens pick a
 * number with [getContactNumber] / [onContactResult] and a picture with [choosePhoto] /
 * [onImageResult] (the edit screen names them [openContactPicker] / [handleResult]).
 */
object PermissionHelper {

    const val PICK_CONTACT_REQUEST = 1001

    val instance: PermissionHelper
        get() = this

    fun pickContact(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        fragment.startActivityForResult(intent, PICK_CONTACT_REQUEST)
    }

    /** Hands [onNumber] the phone number of the picked contact, when this result is the pick's. */
    fun handleIntent(context: Context, requestCode: Int, resultCode: Int, data: Intent?, onNumber: (String) -> Unit) {
        val uri = data?.data
        if (requestCode != PICK_CONTACT_REQUEST || resultCode != Activity.RESULT_OK || uri == null) return
        context.contentResolver.query(
            uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) onNumber(cursor.getString(0) ?: return)
        }
    }

    /** The request codes of the beneficiary form's picks (its permission requests use 0 and 1). */
    const val CONTACT_NUMBER_REQUEST = 2
    const val CHOOSE_PHOTO_REQUEST = 3

    fun getContactNumber(fragment: Fragment) = fragment.startActivityForResult(
        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), CONTACT_NUMBER_REQUEST
    )

    fun onContactResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?, onNumber: (String) -> Unit) {
        if (requestCode == CONTACT_NUMBER_REQUEST) handleIntent(context, PICK_CONTACT_REQUEST, resultCode, data, onNumber)
    }

    fun choosePhoto(fragment: Fragment) =
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CHOOSE_PHOTO_REQUEST)

    /** Hands [onImage] the chosen picture, when this result is the pick's and the picture can be read. */
    fun onImageResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?, onImage: (Bitmap) -> Unit) {
        val uri = data?.data
        if (requestCode != CHOOSE_PHOTO_REQUEST || resultCode != Activity.RESULT_OK || uri == null) return
        fragment.requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let(onImage)
    }

    /** The profile picture's picker: the same pick of an image, answered through [onImageResult]. */
    val imagePicker: PermissionHelper
        get() = this

    fun pickImage(fragment: Fragment) = choosePhoto(fragment)

    fun openContactPicker(fragment: Fragment) = choosePhoto(fragment)

    fun handleResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?, onImage: (Bitmap) -> Unit) =
        onImageResult(fragment, requestCode, resultCode, data, onImage)
}
