/*
 * Holds one required navigation argument, a Bill stored under the key "bill", and rebuilds it from
 * a Bundle with fromBundle. equals, hashCode and toString depend only on that bill, so two
 * instances that carry equal bills compare equal.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse.A2AResponse.Body.Bill;

import java.io.Serializable;
import java.util.Objects;

public final class BillHistoryFragmentArgs implements NavArgs
{
   public final Bill bill;
   
   public BillHistoryFragmentArgs(Bill bill)
   {
      this.bill = bill;
   }
   
   public static final BillHistoryFragmentArgs fromBundle(Bundle bundle)
   {
      Bill bill;
      
      // The bundle is given this class's loader so that get can rebuild the app's Bill type.
      bundle.setClassLoader(BillHistoryFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("bill")) {
         // The raw bundle.get is only valid for Parcelable or Serializable types; any other Bill
         // type ends in UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(Bill.class)
            || Serializable.class.isAssignableFrom(Bill.class)) {
            bill = (Bill) bundle.get("bill");
            // A key that is present but holds null is rejected because the argument must not be
            // null.
            if (bill == null)
               throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(Bill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         // The argument has no default, so a bundle without the key cannot produce an instance.
         throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
      }
      return new BillHistoryFragmentArgs(bill);
   }
   
   @Override
   public boolean equals(Object o)
   {
      if (this != o) {
         if (o instanceof BillHistoryFragmentArgs) {
            BillHistoryFragmentArgs other = (BillHistoryFragmentArgs) o;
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
      // The hash is exactly the bill's hash, or 0 when the field is null.
      return bill != null ? bill.hashCode() : 0;
   }
   
   public String toString()
   {
      return new StringBuilder("BillHistoryFragmentArgs(bill=").append(bill).append(")").toString();
   }
}
