/*
 * Carries the nickname, reference number and chosen biller from add-bill step three to the
 * confirmation screen as one NavDirections.
 */
package app.addbill.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum

/** Opens the add-bill confirmation with the keys AddBillConfirmationFragmentArgs reads. */
data class AddNewBillStepThreeToConfirmationDirections(
    val nickname: String,
    val referenceNumber: String,
    val category: Category,
    val enm: Enum,
    val billerSrvType: BillerSrvType
) : NavDirections {

    override fun getActionId(): Int = R.id.action_addNewBillStepThreeFragment_to_addBillConfirmationFragment

    /**
     * Builds a new Bundle on each call; the keys are fixed strings, including the differently
     * cased "Biller_srv_type", so renaming a property leaves its key unchanged.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putString("nickname", nickname)
        putString("referenceNumber", referenceNumber)
        // putSerializable accepts only Serializable values, so Category, Enum and BillerSrvType
        // must stay Serializable for this to compile.
        putSerializable("category", category)
        putSerializable("enm", enm)
        putSerializable("Biller_srv_type", billerSrvType)
    }
}
