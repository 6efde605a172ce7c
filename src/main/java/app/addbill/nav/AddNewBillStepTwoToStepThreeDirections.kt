package app.addbill.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum

/** Opens step three (service and bill number) for the chosen biller, under "category" and "enm". */
data class AddNewBillStepTwoToStepThreeDirections(val category: Category, val enm: Enum) : NavDirections {

    override fun getActionId(): Int = R.id.action_addNewBillStepTwoFragment_to_addNewBillStepThreeFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("category", category)
        putSerializable("enm", enm)
    }
}
