/*
 * Selection listener that writes the code of the selected entry from the view model's nationality
 * lookups into the loaded profile's occupation, then stores the position in nationalityIndex. The
 * write is skipped unless myProfileLiveData, response, body and custProfile are all non-null. The
 * index is updated either way.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import java.util.List;

public final class ProfileStateSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileStateSelectionListener(ProfileEditViewModel profileEditViewModel) {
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
                    List<BaseLookup> value2 = this.viewModel.getNationalityLookups().getValue();
                    // Takes getCode, not getEValue. A null list or entry clears occupation to
                    // null, and a position past the end of the list makes get throw.
                    custProfile.occupation = (value2 == null || value2.get(position) == null) ? null : value2.get(position).getCode();
                }
            }
        }
        // Stored after the profile write, so a throw from get above leaves nationalityIndex
        // unchanged.
        this.viewModel.nationalityIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
