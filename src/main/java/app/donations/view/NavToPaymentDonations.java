/*
 * Describes the navigation action from the donations list to the payment screen, and carries a
 * donations id, a description and an entity name as Bundle strings.
 */
package app.donations.view;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import com.a2a.madfooatcom.R;

public final class NavToPaymentDonations implements NavDirections {
  public final String donationsID;
  public final String description;
  public final String entityName;

  public NavToPaymentDonations(String donationsID, String description, String entityName) {
    this.donationsID = donationsID;
    this.description = description;
    this.entityName = entityName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NavToPaymentDonations)) {
      return false;
    }
    NavToPaymentDonations other = (NavToPaymentDonations) o;
    return java.util.Objects.equals(donationsID, other.donationsID)
        && java.util.Objects.equals(description, other.description)
        && java.util.Objects.equals(entityName, other.entityName);
  }

  @Override
  public int getActionId() {
    return R.id.nav_donationsFragment_to_paymentDonationsFragment;
  }

  @Override
  public Bundle getArguments() {
    // Each field is stored under its own name as the key, so the receiving screen must read these
    // exact keys; null fields are stored as null values, with no check here.
    Bundle result = new Bundle();
    result.putString("donationsID", this.donationsID);
    result.putString("description", this.description);
    result.putString("entityName", this.entityName);
    return result;
  }

  @Override
  public int hashCode() {
    // Gives h(donationsID)*961 + h(description)*31 + h(entityName), with nulls counted as 0; for
    // example, "1", null and "A" give 49*961 + 65 = 47154.
    int result = (donationsID != null ? donationsID.hashCode() : 0) * 31;
    result = (result + (description != null ? description.hashCode() : 0)) * 31;
    return result + (entityName != null ? entityName.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "NavDonationsFragmentToPaymentDonationsFragment(donationsID=" + donationsID
        + ", description=" + description + ", entityName=" + entityName + ")";
  }
}
