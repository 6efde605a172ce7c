/*
 * Selection listener that writes the code of the selected entry from the view model's country
 * lookups into the loaded profile's purposeOfOpeningWallet, then stores the position in
 * countryIndex. The write needs the whole myProfileLiveData, response, body, custProfile chain to
 * be non-null. The index is updated either way.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import java.util.List;

public final class ProfileCitySelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileCitySelectionListener(ProfileEditViewModel profileEditViewModel) {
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
                    List<BaseLookup> value2 = this.viewModel.getCountryLookups().getValue();
                    // Takes getCode, not getEValue. A missing list or entry clears the field to
                    // null.
                    custProfile.purposeOfOpeningWallet = (value2 == null || value2.get(position) == null) ? null : value2.get(position).getCode();
                }
            }
        }
        // Stored after the profile write, so a throw from get above leaves countryIndex unchanged.
        this.viewModel.countryIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
