/*
 * Selection listener that writes the chosen marital-status lookup's eValue into the loaded
 * profile's countryOfResidence, stores the position in maritalStatusIndex, and sets isSaveEnabled
 * from that lookup. When the flag ends up false, the profile's city and governorate are blanked to
 * empty strings. When it is true, both are refilled from the city lookup at the current cityIndex.
 * Each profile write walks myProfileLiveData, response, body and custProfile again, and skips the
 * write or returns early when a link is null.
 */
package app.account.viewmodel;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.a2a.madfooatcom.application.data.model.BaseLookup;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;

import a2a.custprofile.messages.GetCustFileResponse;

import java.util.List;

public final class ProfileLanguageSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ProfileEditViewModel viewModel;

    public ProfileLanguageSelectionListener(ProfileEditViewModel profileEditViewModel) {
        this.viewModel = profileEditViewModel;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String governorate;
        CustProfile custProfile;
        GetCustFileResponse value = this.viewModel.myProfileLiveData.getValue();
        if (value != null) {
            GetCustFileResponse.Response response = value.response;
            if (response != null) {
                GetCustFileResponse.Response.ResponseBody body = response.body;
                if (body != null && (custProfile = body.custProfile) != null) {
                    List<BaseLookup> value2 = this.viewModel.getMaritalStatusLookups().getValue();
                    // A null list or entry stores null. A position past the end of the list makes
                    // get throw before any index or flag is updated.
                    custProfile.countryOfResidence = (value2 == null || value2.get(position) == null) ? null : value2.get(position).getEValue();
                }
            }
        }
        // Stored before the flag is computed, so observers of maritalStatusIndex see the new
        // position even if the later profile writes are skipped.
        this.viewModel.maritalStatusIndex.setValue(Integer.valueOf(position));
        MutableLiveData<Boolean> isSaveEnabled = this.viewModel.isSaveEnabled;
        List<BaseLookup> value3 = this.viewModel.getMaritalStatusLookups().getValue();
        BaseLookup selected = value3 != null ? value3.get(position) : null;
        // True only for an eValue exactly equal to "400" (case-sensitive). A null list, entry or
        // eValue yields false, which takes the clearing branch below. Example: "400" refills city
        // and governorate, "100" blanks them.
        isSaveEnabled.setValue(Boolean.valueOf(kotlin.text.StringsKt.equals(selected != null ? selected.getEValue() : null, "400", false)));
        // Reads back the flag just set; setValue updates the stored value synchronously, so this
        // sees the result of the line above.
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.viewModel.isSaveEnabled.getValue(), Boolean.valueOf(false))) {
            // Selection doesn't qualify: clear the city and governorate
            GetCustFileResponse value4 = this.viewModel.myProfileLiveData.getValue();
            if (value4 != null) {
                GetCustFileResponse.Response response2 = value4.response;
                if (response2 != null) {
                    GetCustFileResponse.Response.ResponseBody body2 = response2.body;
                    if (body2 != null && (custProfile = body2.custProfile) != null) {
                        // An empty string is stored here, not null, unlike the null the refill
                        // branch stores when the city lookups are missing.
                        custProfile.city = "";
                    }
                }
            }
            GetCustFileResponse value5 = this.viewModel.myProfileLiveData.getValue();
            if (value5 == null) {
                // Returning here ends the whole method, which is fine because blanking the
                // governorate is the last step of this branch.
                return;
            }
            GetCustFileResponse.Response response3 = value5.response;
            if (response3 == null) {
                return;
            }
            GetCustFileResponse.Response.ResponseBody body3 = response3.body;
            if (body3 == null) {
                return;
            }
            CustProfile custProfile3 = body3.custProfile;
            if (custProfile3 == null) {
                return;
            }
            custProfile3.governorate = "";
            return;
        }
        GetCustFileResponse value7 = this.viewModel.myProfileLiveData.getValue();
        if (value7 != null) {
            GetCustFileResponse.Response response4 = value7.response;
            if (response4 != null) {
                GetCustFileResponse.Response.ResponseBody body4 = response4.body;
                if (body4 != null && (custProfile = body4.custProfile) != null) {
                    List<BaseLookup> value8 = this.viewModel.getCityLookups().getValue();
                    String city;
                    if (value8 != null) {
                        Integer cityIndex = this.viewModel.cityIndex.getValue();
                        // A null cityIndex falls back to the first city, index 0. For example,
                        // cityIndex 2 with three city lookups picks the third. An index past the
                        // end makes get throw.
                        BaseLookup cityLookup = value8.get(cityIndex == null ? 0 : cityIndex);
                        city = cityLookup != null ? cityLookup.getEValue() : null;
                    } else {
                        city = null;
                    }
                    // A null city list stores null in city.
                    custProfile.city = city;
                }
            }
        }
        GetCustFileResponse value9 = this.viewModel.myProfileLiveData.getValue();
        if (value9 == null) {
            // These early returns end the method, since the governorate write is its final step.
            return;
        }
        GetCustFileResponse.Response response5 = value9.response;
        if (response5 == null) {
            return;
        }
        GetCustFileResponse.Response.ResponseBody body5 = response5.body;
        if (body5 == null) {
            return;
        }
        CustProfile custProfile4 = body5.custProfile;
        if (custProfile4 == null) {
            return;
        }
        List<BaseLookup> value10 = this.viewModel.getCityLookups().getValue();
        governorate = null;
        if (value10 != null) {
            Integer cityIndex = this.viewModel.cityIndex.getValue();
            BaseLookup cityLookup = value10.get(cityIndex == null ? 0 : cityIndex);
            if (cityLookup != null) {
                // Governorate takes the same city lookup's eValue as city, not a separate lookup,
                // so both fields end up equal.
                governorate = cityLookup.getEValue();
            }
        }
        custProfile4.governorate = governorate;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
