/*
 * Carries a Category and an enm value to the step-three payment screen. getArguments puts just
 * these two into a new Bundle under "category" and "enm". equals and hashCode depend on exactly
 * these two fields.
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.Category
import com.a2a.madfooatcom.efawateercom.model.Enum
import java.io.Serializable

class StepTwoDirections(
    val category: Category,
    val enm: Enum
) : NavDirections {
    /**
     * The id must match an action in the navigation graph that is reachable from the current
     * destination.
     */
    override fun getActionId(): Int = R.id.action_nav_to_oneTimePaymentStepThreeFragment
    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // Decided by Category's declared class: Parcelable is tried first, then Serializable,
            // and a type with neither makes every call throw.
            if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                result.putParcelable("category", this.category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                result.putSerializable("category", this.category as Serializable)
            } else {
                throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Enum::class.java)) {
                result.putParcelable("enm", this.enm as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Enum::class.java)) {
                result.putSerializable("enm", this.enm as Serializable)
            } else {
                throw UnsupportedOperationException(Enum::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Two instances are equal only when both category and enm are equal by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepTwoDirections) return false
        if (this.category != other.category) return false
        if (this.enm != other.enm) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two field hashes as 31 * category + enm; for example, hashes 2 and 5 give
        // 31 * 2 + 5 = 67.
        var result = category.hashCode()
        result = 31 * result + enm.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionNavToOneTimePaymentStepThreeFragment(category=$category, enm=$enm)"
}
