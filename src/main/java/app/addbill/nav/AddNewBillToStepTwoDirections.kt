package app.addbill.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.Category

/** Opens step two (the category's billers) for the chosen category, under "category". */
data class AddNewBillToStepTwoDirections(val category: Category) : NavDirections {

    override fun getActionId(): Int = R.id.action_addNewBillFragment_to_addNewBillStepTwoFragment

    override fun getArguments(): Bundle = Bundle().apply { putSerializable("category", category) }
}
