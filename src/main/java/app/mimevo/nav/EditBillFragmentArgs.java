/*
 * Holds a single required navigation argument, a Bill stored under the key "bill", and rebuilds it
 * from a Bundle with fromBundle. The value methods depend only on that bill, so equal bills give
 * equal argument objects and equal hashes.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse.A2AResponse.Body.Bill;

import java.io.Serializable;
import java.util.Objects;

public final class EditBillFragmentArgs implements NavArgs
{
   public final Bill bill;
   
   public EditBillFragmentArgs(Bill bill)
   {
      this.bill = bill;
   }
   
   public static final EditBillFragmentArgs fromBundle(Bundle bundle)
   {
      Bill bill;
      
      // The bundle needs this class's loader before get can rebuild the app's Bill class.
      bundle.setClassLoader(EditBillFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("bill")) {
         // If Bill is neither Parcelable nor Serializable, the untyped get cannot be used, so
         // fromBundle throws UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(Bill.class)
            || Serializable.class.isAssignableFrom(Bill.class)) {
            bill = (Bill) bundle.get("bill");
            // The argument must not be null, so a present key that holds null is an error.
            if (bill == null)
               throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(Bill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         // With no default value defined, a missing key always ends in IllegalArgumentException.
         throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
      }
      return new EditBillFragmentArgs(bill);
   }
   
   @Override
   public boolean equals(Object o)
   {
      if (this != o) {
         if (o instanceof EditBillFragmentArgs) {
            EditBillFragmentArgs other = (EditBillFragmentArgs) o;
            if (Objects.equals(bill, other.bill))
               return true;
         }
         return false;
      }
      return true;
   }
   
   public int hashCode()
   {
      Bill bill = this.bill;
      // The hash is the bill's hash as is, or 0 for a null bill.
      return bill != null ? bill.hashCode() : 0;
   }
   
   public String toString()
   {
      return new StringBuilder("EditBillFragmentArgs(bill=").append(bill).append(")").toString();
   }
}
