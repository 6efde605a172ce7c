/*
 * Carries the donations id and the entity name to the donation details screen through a navigation
 * Bundle; fromBundle rebuilds the pair and throws if either value is missing or null.
 */
package app.donations.view;

import android.os.Bundle;
import androidx.navigation.NavArgs;

public final class DonationsDetailsArgs implements NavArgs {
  public final String donationsID;
  public final String entityName;

  public DonationsDetailsArgs(String donationsID, String entityName) {
    this.donationsID = donationsID;
    this.entityName = entityName;
  }

  public static final DonationsDetailsArgs fromBundle(Bundle bundle) {
    // The class loader is set before any read, so that unparceling uses this app's classes.
    bundle.setClassLoader(DonationsDetailsArgs.class.getClassLoader());
    String __donationsID;
    // A missing key and a key that is present but null throw different messages; a key that holds
    // a value other than a String also reads back as null from getString and fails the check.
    if (bundle.containsKey("donationsID")) {
      __donationsID = bundle.getString("donationsID");
      if (__donationsID == null) {
        throw new IllegalArgumentException("Argument \"donationsID\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"donationsID\" is missing and does not have an android:defaultValue");
    }
    String __entityName;
    if (bundle.containsKey("entityName")) {
      __entityName = bundle.getString("entityName");
      if (__entityName == null) {
        throw new IllegalArgumentException("Argument \"entityName\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"entityName\" is missing and does not have an android:defaultValue");
    }
    return new DonationsDetailsArgs(__donationsID, __entityName);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DonationsDetailsArgs)) {
      return false;
    }
    DonationsDetailsArgs other = (DonationsDetailsArgs) o;
    // Both fields are compared null-safely, which agrees with hashCode.
    return java.util.Objects.equals(donationsID, other.donationsID)
        && java.util.Objects.equals(entityName, other.entityName);
  }

  @Override
  public int hashCode() {
    // Computes h(donationsID) * 31 + h(entityName), with nulls counted as 0; for example,
    // donationsID "1" (49) and entityName "A" (65) give 1519 + 65 = 1584.
    int result = (donationsID != null ? donationsID.hashCode() : 0) * 31;
    return result + (entityName != null ? entityName.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "DonationsDetailsFragmentArgs(donationsID=" + donationsID + ", entityName=" + entityName + ")";
  }
}
