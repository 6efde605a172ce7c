/*
 * Holds form state: validate checks a reference number and a nickname and publishes the outcome in
 * isFormValid, which starts false so an observer sees false before the first check.
 */
package app.bill.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.a2a.madfooatcom.efawateercom.model.BillerSrvType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentFormViewModel extends ViewModel {
  public final ArrayList<BillerSrvType> billerSrvTypes = new ArrayList();
  public MutableLiveData<ArrayList<BillerSrvType>> billerSrvTypesLiveData = new MutableLiveData();
  public MutableLiveData<Boolean> isFormValid = new MutableLiveData<Boolean>(false);

  public final void validate(String referenceNumber, String nickname) {
    // A null argument throws here, before setValue, so isFormValid keeps its previous value.
    if (referenceNumber == null) {
      Intrinsics.checkNotNullParameter(null, "referenceNumber");
      throw null;
    }  if (nickname == null) {
      Intrinsics.checkNotNullParameter(null, "nickname");
      throw null;
    }
    boolean isValid = false;
    // The nickname needs at least five characters: with a non-empty reference, "Home" (4) gives
    // false and "Home1" gives true.
    if (referenceNumber.length() > 0 && nickname.length() > 4) {
      isValid = true;
    }
    isFormValid.setValue(isValid);
  }
}
