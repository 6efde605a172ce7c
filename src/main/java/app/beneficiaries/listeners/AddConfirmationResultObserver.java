/*
 * Turns the add-beneficiary request state into screen feedback. A null state is ignored, and
 * progress is shown only while the state equals Idle. A success shows a success message with a
 * NavigationClickListener of kind 0, and a failure passes the throwable to mapPayError with a
 * listener of kind 1.
 */
package app.beneficiaries.listeners;

import androidx.lifecycle.Observer;

import a2a.beneficiary.merchant.AddBeneficiaryResponse;
import app.network.mapping.ResultTypes;

import com.a2a.madfooatcom.application.AbstractBaseFragment;
import com.a2a.madfooatcom.application.data.model.Result;
import com.a2a.madfooatcom.managebeneficiaries.ui.AddConfirmationBeneficiaryFragment;

import unnamed.NavigationClickListener;

public final class AddConfirmationResultObserver<T> implements Observer {
    public final AddConfirmationBeneficiaryFragment fragment;

    public AddConfirmationResultObserver(AddConfirmationBeneficiaryFragment addConfirmationBeneficiaryFragment) {
        this.fragment = addConfirmationBeneficiaryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        ResultTypes.State state2 = (ResultTypes.State) o;
        if (state2 != null) {
            this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(state2, ResultTypes.State.Idle.INSTANCE));
            if (state2 instanceof ResultTypes.State.Success) {
                AbstractBaseFragment baseFragment = this.fragment;
                // The listener receives kind 0 and this observer; the listener itself decides what
                // each kind does.
                NavigationClickListener navigationClickListener = new NavigationClickListener(0, this);
                AddBeneficiaryResponse.A2AResponse addBeneficiaryResponse = ((ResultTypes.State.Success) state2).response.getApiResponse();
                // The message stays null unless the response, header, result and eDesc are all
                // present; when eDesc exists, localized chooses between eDesc and aDesc.
                String str = null;
                if (addBeneficiaryResponse != null) {
                    AddBeneficiaryResponse.A2AResponse.Header header = addBeneficiaryResponse.getHeader();
                    if (header != null) {
                        Result result = header.getResult();
                        if (result != null) {
                            String str2 = result.eDesc;
                            if (str2 != null) {
                                str = app.util.ViewUtils.localized(str2, result.aDesc);
                            }
                        }
                    }
                }
                // A null message is passed through to showSuccessResponse unchanged.
                baseFragment.showSuccessResponse(navigationClickListener, str);
            } else if (state2 instanceof ResultTypes.State.Failure) {
                this.fragment.mapPayError(new NavigationClickListener(1, this), ((ResultTypes.State.Failure) state2).throwable);
            }
        }
    }
}
