/*
 * Describes the navigation action from the donations list to the donation details screen, together
 * with the donations id and entity name it passes along.
 */
package app.donations.view;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import com.a2a.madfooatcom.R;

public final class NavToDonationsDetails implements NavDirections {
  public final String donationsID;
  public final String entityName;

  public NavToDonationsDetails(String donationsID, String entityName) {
    this.donationsID = donationsID;
    this.entityName = entityName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NavToDonationsDetails)) {
      return false;
    }
    NavToDonationsDetails other = (NavToDonationsDetails) o;
    return java.util.Objects.equals(donationsID, other.donationsID)
        && java.util.Objects.equals(entityName, other.entityName);
  }

  @Override
  public int getActionId() {
    return R.id.nav_donationsFragment_to_donationsDetailsFragment;
  }

  @Override
  public Bundle getArguments() {
    // These keys must stay the same as the ones DonationsDetailsArgs.fromBundle reads; a null
    // field is stored as a null value, and fromBundle then rejects it with its non-null message.
    Bundle result = new Bundle();
    result.putString("donationsID", this.donationsID);
    result.putString("entityName", this.entityName);
    return result;
  }

  @Override
  public int hashCode() {
    // Uses the same formula as DonationsDetailsArgs, so equal field values give equal hashes in
    // both classes.
    int result = (donationsID != null ? donationsID.hashCode() : 0) * 31;
    return result + (entityName != null ? entityName.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "NavDonationsFragmentToDonationsDetailsFragment(donationsID=" + donationsID
        + ", entityName=" + entityName + ")";
  }
}
