/*
 * Models a JSON request that sends a customer profile inside the a2ARequest wrapper of body,
 * footer and header. CustProfile mixes two kinds of property. The 18 in its constructor default to
 * "" and are always written. Those declared in its class body default to null, and under Gson's
 * default settings they are written only once a caller sets them. A freshly built request
 * therefore serializes as those 18 keys with empty strings and none of the body keys.
 */
package a2a.custprofile.messages

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class UpdateCustProfilePostData(
    @SerializedName("a2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @SerializedName("body")
        var body: Body? = Body(),
        @SerializedName("footer")
        var footer: Footer? = Footer(),
        @SerializedName("header")
        var header: Header? = Header()
    ) {
        /**
         * custProfile defaults to a new CustProfile, so a fresh request already holds a non-null
         * profile to fill in.
         */
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * equals, hashCode, toString, copy and the componentN functions cover only the 18
             * constructor properties. copy() therefore returns the body-declared fields reset to
             * null. The keys BuildingNo and Languge differ from their properties buildingNumber
             * and language. Gson writes the annotated key, so renaming a property leaves the JSON
             * unchanged.
             */
            data class CustProfile(
                @SerializedName("Address")
                var address: String? = "",
                @SerializedName("Alias")
                var alias: String? = "",
                @SerializedName("BuildingNo")
                var buildingNumber: String? = "",
                @SerializedName("Country")
                var country: String? = "",
                @SerializedName("CreationDate")
                var creationDate: String? = "",
                @SerializedName("DateOfBirth")
                var dateOfBirth: String? = "",
                @SerializedName("Email")
                var email: String? = "",
                @SerializedName("Gender")
                var gender: String? = "",
                @SerializedName("Languge")
                var language: String? = "",
                @SerializedName("NationalityId")
                var nationalityId: String? = "",
                @SerializedName("Occupation")
                var occupation: String? = "",
                @SerializedName("POBox")
                var poBox: String? = "",
                @SerializedName("RecordID")
                var recordId: String? = "",
                @SerializedName("SecondaryMobNo")
                var secondaryMobNo: String? = "",
                @SerializedName("Street")
                var street: String? = "",
                @SerializedName("SubID")
                var subID: String? = "",
                @SerializedName("SubscriberName")
                var subscriberName: String? = "",
                @SerializedName("ZipCode")
                var zipCode: String? = ""
            ) {
                // The beneficial owner, which the profile's update (UpdateCustProfMRZ) sends from the
                // app's profile; unset, they are left out of the request.
                @SerializedName("IsBeneficiaryAccount") var isBeneficiaryAccount: Boolean? = null
                // Like IsBeneficiaryAccount, this is a nullable Boolean. Null leaves the key out,
                // while false is written as false.
                @SerializedName("BeneficiaryBankAccount") var beneficiaryBankAccount: Boolean? = null
                @SerializedName("BeneficiaryMobileNumber") var beneficiaryMobileNumber: String? = null
                @SerializedName("BeneficiaryFirstName") var beneficiaryFirstName: String? = null
                @SerializedName("BeneficiaryMidName") var beneficiaryMidName: String? = null
                @SerializedName("BeneficiaryThirdName") var beneficiaryThirdName: String? = null
                @SerializedName("BeneficiaryLastName") var beneficiaryLastName: String? = null
                @SerializedName("BeneficiaryNationality") var beneficiaryNationality: String? = null
                @SerializedName("BeneficiaryIdtype") var beneficiaryIdtype: String? = null
                @SerializedName("BeneficiaryIdnumber") var beneficiaryIdnumber: String? = null
                @SerializedName("BeneficiaryCardNumber") var beneficiaryCardNumber: String? = null
                @SerializedName("BeneficiaryExpiryDate") var beneficiaryExpiryDate: String? = null
                @SerializedName("BeneficiaryBirthDate") var beneficiaryBirthDate: String? = null
                @SerializedName("BeneficiaryCountryOfBirth") var beneficiaryCountryOfBirth: String? = null
                @SerializedName("BeneficiaryGender") var beneficiaryGender: String? = null
                @SerializedName("BeneficiaryCountryOfResidence") var beneficiaryCountryOfResidence: String? = null
                @SerializedName("BeneficiaryCorgovernorate") var beneficiaryCorgovernorate: String? = null
                @SerializedName("BeneficiaryCorcity") var beneficiaryCorcity: String? = null
                @SerializedName("BeneficiaryOccupation") var beneficiaryOccupation: String? = null
                @SerializedName("BeneficiaryEmail") var beneficiaryEmail: String? = null
                @SerializedName("BeneficiaryStreet") var beneficiaryStreet: String? = null
                @SerializedName("BeneficiaryBuildNo") var beneficiaryBuildNo: String? = null
                @SerializedName("BeneficiaryWorkPlace") var beneficiaryWorkPlace: String? = null
                @SerializedName("BeneficiaryCountryofWork") var beneficiaryCountryofWork: String? = null
                @SerializedName("BeneficiaryCowcity") var beneficiaryCowcity: String? = null
                @SerializedName("BeneficiaryCowgovernorate") var beneficiaryCowgovernorate: String? = null
                // The monthly income is a String, not a number, so it is written as text exactly
                // as given.
                @SerializedName("BeneficiaryMonthlyIncome") var beneficiaryMonthlyIncome: String? = null
                @SerializedName("BeneficiarySocialStatus") var beneficiarySocialStatus: String? = null
                // The rest of the profile the screens fill (secondary information, address, work,
                // identity), sent as the caller's profile holds them; unset, they are left out.
                @SerializedName("AddressAr") var addressAr: String? = null
                // BasicWallet, BankAccount and the three flags at the end are the only Booleans in
                // this group. For each, null omits the key while false is sent.
                @SerializedName("BasicWallet") var basicWallet: Boolean? = null
                @SerializedName("CardATMID") var cardATMID: String? = null
                // The key ConutryOfResidece is spelled differently from the property
                // countryOfResidence, and only the annotated key reaches the JSON.
                @SerializedName("ConutryOfResidece") var countryOfResidence: String? = null
                // Likewise, the key PurposeOfOpeingWallet differs from purposeOfOpeningWallet, and
                // Gson writes the key.
                @SerializedName("PurposeOfOpeingWallet") var purposeOfOpeningWallet: String? = null
                // City and CityAr, like the other pairs with an Ar suffix below, are independent
                // fields. Setting one does not fill the other.
                @SerializedName("City") var city: String? = null
                @SerializedName("CityAr") var cityAr: String? = null
                @SerializedName("Governorate") var governorate: String? = null
                @SerializedName("ExpiryDate") var expiryDate: String? = null
                // FaceImage is a single String, so whatever the caller stores goes into the JSON
                // unchanged.
                @SerializedName("FaceImage") var faceImage: String? = null
                @SerializedName("IDType") var iDType: String? = null
                @SerializedName("IDTypeAr") var iDTypeAr: String? = null
                // MobileNumber is separate from secondaryMobNo and alternativeMobileNumber. Each
                // is sent under its own key only.
                @SerializedName("MobileNumber") var mobileNumber: String? = null
                @SerializedName("Nationality") var nationality: String? = null
                @SerializedName("NationalityAr") var nationalityAr: String? = null
                @SerializedName("CountryOfBirth") var countryOfBirth: String? = null
                @SerializedName("CountryOfBirthAr") var countryOfBirthAr: String? = null
                @SerializedName("POBoxAr") var pOBoxAr: String? = null
                // The key CountryofWork has a lowercase o, as does BeneficiaryCountryofWork above.
                // JSON keys are case-sensitive, so the key must keep that spelling.
                @SerializedName("CountryofWork") var countryOfWork: String? = null
                @SerializedName("SecondaryCowcity") var secondaryCowcity: String? = null
                @SerializedName("SecondaryCowgovernorate") var secondaryCowgovernorate: String? = null
                @SerializedName("WorkPlace") var workPlace: String? = null
                @SerializedName("BankAccount") var bankAccount: Boolean? = null
                // BeneficiaryName is one string alongside the separate first, mid, third and last
                // name fields above. Both forms are sent if both are set.
                @SerializedName("BeneficiaryName") var beneficiaryName: String? = null
                @SerializedName("BeneficiaryNationalityAr") var beneficiaryNationalityAr: String? = null
                // The En and Ar variants sit beside the plain BeneficiaryNationality and
                // BeneficiaryIdtype, and each is written independently.
                @SerializedName("BeneficiaryNationalityEn") var beneficiaryNationalityEn: String? = null
                @SerializedName("BeneficiaryIdtypeAr") var beneficiaryIdtypeAr: String? = null
                @SerializedName("BeneficiaryIdtypeEn") var beneficiaryIdtypeEn: String? = null
                @SerializedName("BeneficiaryCountryOfBirthEn") var beneficiaryCountryOfBirthEn: String? = null
                @SerializedName("BeneficiaryCountryOfBirthAr") var beneficiaryCountryOfBirthAr: String? = null
                @SerializedName("MonthlyIncome") var monthlyIncome: String? = null
                @SerializedName("SocialStatus") var socialStatus: String? = null
                @SerializedName("SecondaryIndividualId") var secondaryIndividualId: String? = null
                @SerializedName("AlternativeMobileNumber") var alternativeMobileNumber: String? = null
                @SerializedName("SecondaryhasPoliticalRelative") var secondaryhasPoliticalRelative: Boolean? = null
                @SerializedName("SecondaryIsUnhcrbeneficiary") var secondaryIsUnhcrbeneficiary: Boolean? = null
                // IsVerified is written only when a caller sets it. Left null, the request carries
                // no value for it.
                @SerializedName("IsVerified") var isVerified: Boolean? = null
            }
        }

        /**
         * Unlike the profile's constructor fields, signature defaults to null and is left out
         * until set.
         */
        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
