/*
 * Selection listener for the profile edit screen that copies the chosen language entry's fallback
 * text into the loaded customer profile, then records the position in languageIndex. The profile
 * write is skipped when any link of myProfileLiveData, response, body or custProfile is null, but
 * the index is still stored.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import app.api.validation.FormattedLabel;

import java.util.List;

public final class ProfileChoiceSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileChoiceSelectionListener(ProfileEditViewModel profileEditViewModel) {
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
                    List<FormattedLabel> value2 = this.viewModel.getLanguageList().getValue();
                    // A null language list or null entry sets the profile's language to null
                    // rather than keeping the old value. A position past the end of the list makes
                    // get throw.
                    custProfile.setLanguge((value2 == null || value2.get(position) == null) ? null : value2.get(position).fallback);
                }
            }
        }
        // This runs even when no profile is loaded, so the index can change while the profile
        // stays untouched.
        this.viewModel.getLanguageIndex().setValue(Integer.valueOf(position));
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
