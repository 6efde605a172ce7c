/*
 * Selection listener for the city choice on the profile edit screen. It writes the selected city
 * lookup's eValue into both city and governorate of the loaded profile, then stores the position
 * in cityIndex. Each write walks myProfileLiveData, response, body and custProfile separately and
 * is skipped if any link is null.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import java.util.List;

public final class ProfileLookupSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileLookupSelectionListener(ProfileEditViewModel profileEditViewModel) {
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
                    List<BaseLookup> value2 = this.viewModel.getCityLookups().getValue();
                    // A null city list or entry sets city to null. A position past the end of the
                    // list makes get throw before cityIndex is updated.
                    custProfile.city = (value2 == null || value2.get(position) == null) ? null : value2.get(position).getEValue();
                }
            }
        }
        GetCustFileResponse value3 = this.viewModel.myProfileLiveData.getValue();
        if (value3 != null) {
            GetCustFileResponse.Response response2 = value3.response;
            if (response2 != null) {
                GetCustFileResponse.Response.ResponseBody body2 = response2.body;
                if (body2 != null && (custProfile = body2.custProfile) != null) {
                    List<BaseLookup> value4 = this.viewModel.getCityLookups().getValue();
                    // Same list, position and eValue as city, so after this runs governorate
                    // always equals city; picking an entry whose eValue is "A" sets both fields to
                    // "A".
                    custProfile.governorate = (value4 == null || value4.get(position) == null) ? null : value4.get(position).getEValue();
                }
            }
        }
        // Stored after the profile writes. ProfileLanguageSelectionListener reads cityIndex later
        // to refill city and governorate when its save flag becomes true.
        this.viewModel.cityIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
