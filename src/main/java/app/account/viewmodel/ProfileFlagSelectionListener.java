/*
 * Selection listener for a yes/no choice on the profile edit screen. It copies the chosen option's
 * enabled value into the loaded profile's realBeneficiary, sets the view model's isLoading flag
 * from the same option, clears the global DebugFlags.enabled flag and records the position in
 * yesNoIndex. Every step after the profile write runs on each selection, even when no profile is
 * loaded.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import app.common.live.DebugFlags;

import app.selfregistration.model.SelectionOption;

import java.util.List;

public final class ProfileFlagSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileFlagSelectionListener(ProfileEditViewModel profileEditViewModel) {
        this.viewModel = profileEditViewModel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        CustProfile custProfile;
        GetCustFileResponse value = this.viewModel.myProfileLiveData.getValue();
        if (value != null) {
            GetCustFileResponse.Response response = value.response;
            if (response != null) {
                GetCustFileResponse.Response.ResponseBody body = response.body;
                if (body != null && (custProfile = body.custProfile) != null) {
                    List<SelectionOption> value2 = this.viewModel.getYesNoList().getValue();
                    // A null yesNoList or null option stores null in realBeneficiary; otherwise the
                    // option's enabled value is copied.
                    custProfile.realBeneficiary = (value2 == null || value2.get(position) == null) ? null : value2.get(position).enabled;
                }
            }
        }
        MutableLiveData<Boolean> isLoading = this.viewModel.isLoading;
        List<SelectionOption> value3 = this.viewModel.getYesNoList().getValue();
        SelectionOption option = value3 != null ? value3.get(position) : null;
        // isLoading is true only when the option's enabled is exactly Boolean false. True gives
        // false, and a null list, option or enabled also gives false, since null does not equal
        // false.
        isLoading.setValue(Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(option != null ? option.enabled : null, Boolean.valueOf(false))));
        // A static field, so this reset is seen by every reader of DebugFlags, not only by this
        // view model.
        DebugFlags.enabled = false;
        this.viewModel.yesNoIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
