/*
 * Builds navigation directions that carry one Category from the one-time payment screen to its
 * next step, exposing it to the destination under the key "category".
 */
package app.mimevo.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.a2a.madfooatcom.efawateercom.model.Category

class CategoryDirections(val category: Category) : NavDirections {
    override fun getActionId(): Int = com.a2a.madfooatcom.R.id.action_onetime_to_oneTimePaymentStepToeFragment

    /**
     * Puts the category as Parcelable when its declared class implements Parcelable, otherwise as
     * Serializable, and throws UnsupportedOperationException when it implements neither.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(Category::class.java)) {
            result.putSerializable("category", this.category as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Equal categories give equal directions and equal hashes, since both methods rely only on
     * that field.
     */
    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return "ActionOnetimeToOneTimePaymentStepToeFragment(category=$category)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryDirections) return false
        return category == other.category
    }

}
