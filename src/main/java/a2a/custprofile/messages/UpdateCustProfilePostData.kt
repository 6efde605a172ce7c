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
        data class Body(
            @SerializedName("CustProfile")
            var custProfile: CustProfile? = CustProfile()
        ) {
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
                var zipCode: String? = "",
                // The beneficial owner's fields ProfileBeneficiaryFragment edits and
                // ProfileViewModel.saveProfile sends
                @SerializedName("ExpiryDate")
                var expiryDate: String? = null,
                @SerializedName("BeneficiaryExpiryDate")
                var beneficiaryExpiryDate: String? = null,
                @SerializedName("BeneficiaryBirthDate")
                var beneficiaryBirthDate: String? = null,
                @SerializedName("BeneficiaryGender")
                var beneficiaryGender: String? = null,
                @SerializedName("BeneficiaryBankAccount")
                var beneficiaryBankAccount: Boolean? = null,
                @SerializedName("BeneficiaryMonthlyIncome")
                var beneficiaryMonthlyIncome: String? = null,
                @SerializedName("BeneficiaryCountryOfResidence")
                var beneficiaryCountryOfResidence: String? = null,
                @SerializedName("BeneficiaryCorcity")
                var beneficiaryCorcity: String? = null,
                @SerializedName("BeneficiaryCorgovernorate")
                var beneficiaryCorgovernorate: String? = null,
                @SerializedName("BeneficiarySocialStatus")
                var beneficiarySocialStatus: String? = null
            )
        }

        data class Footer(
            @SerializedName("signature")
            var signature: String? = null
        )
    }
}
