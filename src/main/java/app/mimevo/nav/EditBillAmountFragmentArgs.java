/*
 * Holds three required navigation arguments: billInquiry (a GetRegBillingResponse bill), bill (a
 * BulkInquiryResponse bill) and result (a ResultCallBack). fromBundle rebuilds them from a Bundle
 * in the order billInquiry, bill, result and stops at the first missing, unstorable or null value.
 * equals, hashCode and toString combine all three fields in that same order.
 */
package app.mimevo.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.a2a.madfooatcom.cashOut.ui.ResultCallBack;
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse;
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse;

import java.io.Serializable;
import java.util.Objects;

public final class EditBillAmountFragmentArgs implements NavArgs
{
   /**
    * This field and billInquiry are two different Bill types from two response models, so the key
    * names do not show which model each one comes from.
    */
   public final BulkInquiryResponse.A2AResponse.Body.Bill bill;
   public final GetRegBillingResponse.A2AResponse.Body.Bill billInquiry;
   public final ResultCallBack result;
   
   /**
    * The parameter order (billInquiry, bill, result) differs from the field declaration order, and
    * fromBundle passes values in this constructor order.
    */
   public EditBillAmountFragmentArgs(GetRegBillingResponse.A2AResponse.Body.Bill billInquiry, BulkInquiryResponse.A2AResponse.Body.Bill bill, ResultCallBack result)
   {
      this.billInquiry = billInquiry;
      this.bill = bill;
      this.result = result;
   }
   
   public static final EditBillAmountFragmentArgs fromBundle(Bundle bundle)
   {
      GetRegBillingResponse.A2AResponse.Body.Bill billInquiry;
      BulkInquiryResponse.A2AResponse.Body.Bill bill;
      ResultCallBack result;
      
      // The loader must be set first so that the bundle can unmarshal all three app-defined types.
      bundle.setClassLoader(EditBillAmountFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("billInquiry")) {
         // Each argument type must be Parcelable or Serializable to be read with the untyped get;
         // if not, fromBundle throws UnsupportedOperationException instead of trying to read it.
         if (Parcelable.class.isAssignableFrom(GetRegBillingResponse.A2AResponse.Body.Bill.class)
            || Serializable.class.isAssignableFrom(GetRegBillingResponse.A2AResponse.Body.Bill.class)) {
            billInquiry = (GetRegBillingResponse.A2AResponse.Body.Bill) bundle.get("billInquiry");
            // A key that is present but null is rejected, so after fromBundle none of the three
            // fields is null.
            if (billInquiry == null)
               throw new IllegalArgumentException("Argument \"billInquiry\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(GetRegBillingResponse.A2AResponse.Body.Bill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"billInquiry\" is missing and does not have an android:defaultValue");
      }
      // This check runs only after billInquiry has passed, so a bundle missing both keys reports
      // billInquiry as missing.
      if (bundle.containsKey("bill")) {
         if (Parcelable.class.isAssignableFrom(BulkInquiryResponse.A2AResponse.Body.Bill.class)
            || Serializable.class.isAssignableFrom(BulkInquiryResponse.A2AResponse.Body.Bill.class)) {
            bill = (BulkInquiryResponse.A2AResponse.Body.Bill) bundle.get("bill");
            if (bill == null)
               throw new IllegalArgumentException("Argument \"bill\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(BulkInquiryResponse.A2AResponse.Body.Bill.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"bill\" is missing and does not have an android:defaultValue");
      }
      // The callback object is read from the bundle like the bills, so the ResultCallBack type
      // must itself pass the Parcelable or Serializable check.
      if (bundle.containsKey("result")) {
         if (Parcelable.class.isAssignableFrom(ResultCallBack.class)
            || Serializable.class.isAssignableFrom(ResultCallBack.class)) {
            result = (ResultCallBack) bundle.get("result");
            if (result == null)
               throw new IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.");
         } else {
            throw new UnsupportedOperationException(ResultCallBack.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue");
      }
      return new EditBillAmountFragmentArgs(billInquiry, bill, result);
   }
   
   @Override
   public boolean equals(Object o)
   {
      if (this != o) {
         if (o instanceof EditBillAmountFragmentArgs) {
            EditBillAmountFragmentArgs other = (EditBillAmountFragmentArgs) o;
            // All three fields must match, and each is compared with Objects.equals, so null
            // matches only null.
            if (Objects.equals(billInquiry, other.billInquiry) && Objects.equals(bill, other.bill)
               && Objects.equals(result, other.result))
               return true;
         }
         return false;
      }
      return true;
   }
   
   public int hashCode()
   {
      GetRegBillingResponse.A2AResponse.Body.Bill billInquiry = this.billInquiry;
      int i = 0;
      // The hash folds the three fields in order as ((h1*31)+h2)*31+h3, with null as 0; for
      // example hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
      int hash = (billInquiry != null ? billInquiry.hashCode() : 0) * 31;
      BulkInquiryResponse.A2AResponse.Body.Bill bill = this.bill;
      hash = (hash + (bill != null ? bill.hashCode() : 0)) * 31;
      ResultCallBack result = this.result;
      if (result != null) i = result.hashCode();
      return hash + i;
   }
   
   public String toString()
   {
      // The output lists the fields in hashing order, for example
      // EditBillAmountFragmentArgs(billInquiry=..., bill=..., result=...).
      return new StringBuilder("EditBillAmountFragmentArgs(billInquiry=").append(billInquiry).append(", bill=").append(bill).append(", result=").append(result).append(")").toString();
   }
}
