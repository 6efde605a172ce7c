/*
 * Carries the same pair of required arguments as the bulk-inquiry screen: a SelectedBills under
 * "bill" and an InquireBillsResponse under "billInquiry". fromBundle validates "bill" first and
 * then "billInquiry", and throws on the first problem it finds. The value methods treat the two
 * fields as one combined key.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse.SelectedBills;
import com.a2a.madfooatcom.efawateercom.viewmodel.PayListViewModel.InquireBillsResponse;

import java.io.Serializable;
import java.util.Objects;

public final class ConfirmationBulkInquiryFragmentArgs implements NavArgs
{
   public final SelectedBills bill;
   public final InquireBillsResponse billInquiry;
   
   public ConfirmationBulkInquiryFragmentArgs(SelectedBills bill, InquireBillsResponse billInquiry)
   {
      this.bill = bill;
      this.billInquiry = billInquiry;
   }
   
   public static final ConfirmationBulkInquiryFragmentArgs fromBundle(Bundle bundle)
   {
      SelectedBills bill;
      InquireBillsResponse billInquiry;
      
      // This must run before the get calls, or the bundle may not be able to rebuild the
      // app-defined argument types.
      bundle.setClassLoader(ConfirmationBulkInquiryFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("bill")) {
         // The Parcelable/Serializable test decides whether the untyped bundle.get may be used;
         // otherwise fromBundle throws UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(SelectedBills.class)
            || Serializable.class.isAssignableFrom(SelectedBills.class)) {
            bill = (SelectedBills) bundle.get("bill");
            // Null is refused even when the key is present, so after fromBundle both fields are
            // never null.
            if (bill == null)
               throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(SelectedBills.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
      }
      // The second argument is reached only after "bill" has passed and goes through the same
      // checks: the key exists, the type is storable and the value is non-null.
      if (bundle.containsKey("billInquiry")) {
         if (Parcelable.class.isAssignableFrom(InquireBillsResponse.class)
            || Serializable.class.isAssignableFrom(InquireBillsResponse.class)) {
            billInquiry = (InquireBillsResponse) bundle.get("billInquiry");
            if (billInquiry == null)
               throw new IllegalArgumentException("Argument \"billInquiry\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(InquireBillsResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"billInquiry\" is missing and does not have an android:defaultValue");
      }
      return new ConfirmationBulkInquiryFragmentArgs(bill, billInquiry);
   }
   
   @Override
   public boolean equals(Object o)
   {
      if (this != o) {
         if (o instanceof ConfirmationBulkInquiryFragmentArgs) {
            ConfirmationBulkInquiryFragmentArgs other = (ConfirmationBulkInquiryFragmentArgs) o;
            // An instance is equal only to another ConfirmationBulkInquiryFragmentArgs whose bill
            // and billInquiry both match, with null matching null.
            if (Objects.equals(bill, other.bill) && Objects.equals(billInquiry, other.billInquiry))
               return true;
         }
         return false;
      }
      return true;
   }
   
   public int hashCode()
   {
      SelectedBills bill = this.bill;
      int i = 0;
      // The combination is bill hash times 31 plus billInquiry hash, with null as 0; for example
      // hashes 3 and 4 give 3*31+4 = 97.
      int result = (bill != null ? bill.hashCode() : 0) * 31;
      InquireBillsResponse billInquiry = this.billInquiry;
      if (billInquiry != null) i = billInquiry.hashCode();
      return result + i;
   }
   
   public String toString()
   {
      // Each field is shown through its own toString, in the form
      // ConfirmationBulkInquiryFragmentArgs(bill=..., billInquiry=...).
      return new StringBuilder("ConfirmationBulkInquiryFragmentArgs(bill=").append(bill).append(", billInquiry=").append(billInquiry).append(")").toString();
   }
}
