/*
 * Handles the back and save buttons of the profile screen's view observer, which reaches the
 * fragment through this$0 and a view through val$b. Saving rebuilds every argument of
 * MyProfileViewModel.updateProfile. Most arguments come from the customer profile of the loaded
 * GetCustFileResponse, reached through body, data and custProfile; each is null-checked and
 * re-read from the fragment. Email and secondary mobile number come from edit texts, and the
 * gender and SMS language codes come from fragment fields. Back pops to the dashboard.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.a2a.madfooatcom.R;
import com.a2a.madfooatcom.settings.myprofile.model.CustProfile;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment$ViewObserver;
import com.a2a.madfooatcom.settings.myprofile.viewmodel.MyProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;

import app.ResourceIds;
import a2a.custprofile.messages.GetCustFileResponse;

public final class MyProfileClickListener implements View.OnClickListener {
    // 0 navigates back to the dashboard, 1 submits the edited profile
    public final int type;
    public final Object target;

    public MyProfileClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        String str = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The target must be the view observer; any other object fails this cast with a
            // ClassCastException.
            MyProfileFragment$ViewObserver viewProfile = (MyProfileFragment$ViewObserver) this.target;
            MyProfileViewModel viewModel = viewProfile.this$0.getViewModel();
            GetCustFileResponse.Body body = viewProfile.this$0.profile.body;
            GetCustFileResponse.Body.Data data;
            CustProfile custProfile;
            String firstName;
            // The arguments are positional, so each value must stay in the slot matching its place
            // in the updateProfile call. The getters do not follow the local names: for example,
            // firstName comes from getSubscriberName and secondName comes from getAlias.
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                firstName = custProfile.getSubscriberName();
            } else {
                firstName = null;
            }
            // String.valueOf turns a missing value into the text "null", so an absent field is
            // sent as that text.
            String firstNameValue = String.valueOf(firstName);
            body = viewProfile.this$0.profile.body;
            String secondName;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                secondName = custProfile.getAlias();
            } else {
                secondName = null;
            }
            String secondNameValue = String.valueOf(secondName);
            body = viewProfile.this$0.profile.body;
            String thirdName;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                thirdName = custProfile.getNationalityId();
            } else {
                thirdName = null;
            }
            String thirdNameValue = String.valueOf(thirdName);
            body = viewProfile.this$0.profile.body;
            String familyName;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                familyName = custProfile.getZipCode();
            } else {
                familyName = null;
            }
            String familyNameValue = String.valueOf(familyName);
            body = viewProfile.this$0.profile.body;
            String birthDate;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                birthDate = custProfile.getDateOfBirth();
            } else {
                birthDate = null;
            }
            // The stored birth date is parsed and then re-formatted by ViewUtils. When it is
            // missing, the text "null" is what gets parsed.
            String birthDateValue = app.util.ViewUtils.formatDate(app.util.ViewUtils.parseDate(String.valueOf(birthDate)));
            body = viewProfile.this$0.profile.body;
            String nationality;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                nationality = custProfile.getCountry();
            } else {
                nationality = null;
            }
            String nationalityValue = String.valueOf(nationality);
            body = viewProfile.this$0.profile.body;
            String nationalNumber;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                // nationalNumber is filled from getCreationDate.
                nationalNumber = custProfile.getCreationDate();
            } else {
                nationalNumber = null;
            }
            String nationalNumberValue = String.valueOf(nationalNumber);
            // The gender and SMS language codes are passed as they are, without String.valueOf, so
            // they can reach updateProfile as null.
            String genderCode = viewProfile.this$0.genderCode;
            body = viewProfile.this$0.profile.body;
            String address;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                // address reads the occupation field directly.
                address = custProfile.occupation;
            } else {
                address = null;
            }
            String addressValue = String.valueOf(address);
            // The Kotlin check throws if the edit text is not found in val$b. Otherwise the typed
            // text is read, and an empty field yields an empty string.
            AppCompatEditText mEmailAppCompatEditText = (TextInputEditText) viewProfile.val$b.findViewById(ResourceIds.mEmailAppCompatEditText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mEmailAppCompatEditText, "viewProfile.mEmailAppCompatEditText");
            String email = String.valueOf(mEmailAppCompatEditText.getText());
            AppCompatEditText mSecondaryMobileNumberAppCompatEditText = (TextInputEditText) viewProfile.val$b.findViewById(ResourceIds.mSecondaryMobileNumberAppCompatEditText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(mSecondaryMobileNumberAppCompatEditText, "viewProfile.mSecondaryMo\u2026leNumberAppCompatEditText");
            String secondaryMobileNumber = String.valueOf(mSecondaryMobileNumberAppCompatEditText.getText());
            String smsLanguageCode = viewProfile.this$0.smsLanguageCode;
            body = viewProfile.this$0.profile.body;
            String mobileCountryCode;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                // mobileCountryCode is read from getAddress and mobileNumber from getAddressAr.
                // Both feed ViewUtils.localized below.
                mobileCountryCode = custProfile.getAddress();
            } else {
                mobileCountryCode = null;
            }
            String mobileCountryCodeValue = String.valueOf(mobileCountryCode);
            body = viewProfile.this$0.profile.body;
            String mobileNumber;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                mobileNumber = custProfile.getAddressAr();
            } else {
                mobileNumber = null;
            }
            // The English address arrives already converted to text, possibly "null", while the
            // Arabic one is passed as read and may be null.
            String mobileValue = String.valueOf(app.util.ViewUtils.localized(mobileCountryCodeValue, mobileNumber));
            body = viewProfile.this$0.profile.body;
            String city;
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null) {
                city = custProfile.city;
            } else {
                city = null;
            }
            String cityValue = String.valueOf(city);
            body = viewProfile.this$0.profile.body;
            // The street is read through explicit nested checks into str. It stays null when any
            // link is missing, and so it also becomes "null".
            if (body != null) {
                data = body.data;
                if (data != null) {
                    custProfile = data.custProfile;
                    if (custProfile != null) {
                        str = custProfile.getStreet();
                    }
                }
            }
            String streetValue = String.valueOf(str);
            body = viewProfile.this$0.profile.body;
            String building;
            int buildingNumber;
            // The building number is parsed to an int. "12" gives 12, and a missing value at any
            // level gives 0. A non-numeric text such as "12A" throws NumberFormatException before
            // updateProfile is called.
            if (body != null && (data = body.data) != null && (custProfile = data.custProfile) != null && (building = custProfile.getBuildingNo()) != null) {
                buildingNumber = Integer.parseInt(building);
            } else {
                buildingNumber = 0;
            }
            viewModel.updateProfile(firstNameValue, secondNameValue, thirdNameValue, familyNameValue, birthDateValue, nationalityValue, nationalNumberValue, genderCode, addressValue, email, secondaryMobileNumber, smsLanguageCode, mobileValue, cityValue, streetValue, buildingNumber);
            return;
        }
        // Type 0 pops back to the dashboard and keeps that entry on the stack.
        NavController findNavController = FragmentKt.findNavController(((MyProfileFragment$ViewObserver) this.target).this$0);
        findNavController.popBackStack(R.id.dashboardFragment, false);
    }
}
