/*
 * Selection listener that copies the fallback text of the chosen gender entry into the loaded
 * profile's gender, then stores the position in genderIndex. The write is skipped unless
 * myProfileLiveData, response, body and custProfile are all non-null. The index is updated either
 * way.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import app.api.validation.FormattedText;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import java.util.List;

public final class ProfileCountrySelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileCountrySelectionListener(ProfileEditViewModel profileEditViewModel) {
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
                    List<FormattedText> value2 = this.viewModel.getGenderList().getValue();
                    // A null gender list or entry stores null in gender. A position past the end
                    // of the list makes get throw.
                    custProfile.gender = (value2 == null || value2.get(position) == null) ? null : value2.get(position).fallback;
                }
            }
        }
        // Stored after the profile write, so a throw from get above leaves genderIndex unchanged.
        this.viewModel.genderIndex.setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
