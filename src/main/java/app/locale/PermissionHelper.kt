package app.locale

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.fragment.app.Fragment

/**
 * Picks a phone number from the device's contacts: [pickContact] opens the contacts app and
 * [handleIntent] reads the number of the contact that comes back.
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
}
