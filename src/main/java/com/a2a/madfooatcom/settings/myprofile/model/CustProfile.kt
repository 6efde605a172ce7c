/*
 * Holds one person's profile as Gson decodes it from JSON. Each property is bound to the JSON key
 * named in its @SerializedName. The properties cover identity, address, work, contact and account
 * details and wallet flags, plus a parallel set of Beneficiary-prefixed fields for a second
 * person. Every property is nullable and has a default: a key missing from the JSON keeps "",
 * false or 0, but an explicit JSON null still yields null, so readers must null-check. The var
 * properties can be edited after decoding, and implementing Serializable lets a whole instance go
 * through Java serialization, since every field is a String, Boolean or Int.
 */
package com.a2a.madfooatcom.settings.myprofile.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustProfile(
    @SerializedName("Address")
    val address: String? = "",
    @SerializedName("AddressAr")
    val addressAr: String?  = "",
    @SerializedName("Alias")
    val alias: String?  = "",
    @SerializedName("BasicWallet")
    val basicWallet: Boolean?  = false,
    @SerializedName("BuildingNo")
    var buildingNo: String?  = "",
    @SerializedName("CardATMID")
    val cardATMID: String?  = "",
    @SerializedName("Email")
    var email: String?  = "",
    @SerializedName("ConutryOfResidece")
    @JvmField var countryOfResidence: String?  = "",
    @SerializedName("PurposeOfOpeingWallet")
    @JvmField var purposeOfOpeningWallet: String?  = "",
    @SerializedName("City")
    @JvmField var city: String?  = "",
    @SerializedName("CityAr")
    val cityAr: String?  = "",
    @SerializedName("Governorate")
    @JvmField var governorate: String?  = "",
    @SerializedName("Country")
    val country: String?  = "",
    @SerializedName("CreationDate")
    val creationDate: String?  = "",
    @SerializedName("DateOfBirth")
    var dateOfBirth: String?  = "",
    @SerializedName("ExpiryDate")
    var expiryDate: String?  = "",
    @SerializedName("FaceImage")
    val faceImage: String?  = "",
    @SerializedName("Gender")
    @JvmField var gender: String?  = "",
    @SerializedName("IDType")
    val iDType: String?  = "",
    @SerializedName("IDTypeAr")
    val iDTypeAr: String?  = "",
    @SerializedName("Languge")
    var languge: String?  = "",
    @SerializedName("MobileNumber")
    val mobileNumber: String?  = "",
    @SerializedName("Nationality")
    val nationality: String?  = "",
    @SerializedName("NationalityAr")
    val nationalityAr: String?  = "",
    @SerializedName("NationalityId")
    val nationalityId: String?  = "",
    @SerializedName("Occupation")
    @JvmField var occupation: String?  = "",
    @SerializedName("CountryOfBirth")
    val countryOfBirth: String?  = "",
    @SerializedName("CountryOfBirthAr")
    val countryOfBirthAr: String?  = "",
    @SerializedName("POBox")
    val pOBox: String?  = "",
    @SerializedName("POBoxAr")
    val pOBoxAr: String?  = "",
    @SerializedName("SecondaryMobNo")
    val secondaryMobNo: String?  = "",
    @SerializedName("Street")
    var street: String?  = "",
    @SerializedName("SubID")
    val subID: Int?  = 0,
    @SerializedName("SubscriberName")
    val subscriberName: String?  = "",
    @SerializedName("CountryofWork")
    var countryOfWork: String?  = "",
    @SerializedName("SecondaryCowcity")
    var secondaryCowcity: String?  = "",
    @SerializedName("SecondaryCowgovernorate")
    var secondaryCowgovernorate: String?  = "",
    @SerializedName("WorkPlace")
    var workPlace: String?  = "",
    @SerializedName("ZipCode")
    val zipCode: String?  = "",
    @SerializedName("BankAccount")
    var bankAccount: Boolean?  = false,
    @SerializedName("IsBeneficiaryAccount")
    @JvmField var realBeneficiary: Boolean?  = false,
    @SerializedName("BeneficiaryMobileNumber")
    var beneficiaryMobileNumber: String?  = "",
    @SerializedName("BeneficiaryName")
    val beneficiaryName: String?  = "",
    @SerializedName("BeneficiaryFirstName")
    var beneficiaryFirstName: String?  = "",
    @SerializedName("BeneficiaryMidName")
    var beneficiaryMidName: String?  = "",
    @SerializedName("BeneficiaryThirdName")
    var beneficiaryThirdName: String?  = "",
    @SerializedName("BeneficiaryLastName")
    var beneficiaryLastName: String?  = "",
    @SerializedName("BeneficiaryNationality")
    var beneficiaryNationality: String?  = "",
    @SerializedName("BeneficiaryNationalityAr")
    val beneficiaryNationalityAr: String?  = "",
    @SerializedName("BeneficiaryNationalityEn")
    val beneficiaryNationalityEn: String?  = "",
    @SerializedName("BeneficiaryIdtype")
    var beneficiaryIdtype: String?  = "",
    @SerializedName("BeneficiaryIdtypeAr")
    val beneficiaryIdtypeAr: String?  = "",
    @SerializedName("BeneficiaryIdtypeEn")
    val beneficiaryIdtypeEn: String?  = "",
    @SerializedName("BeneficiaryIdnumber")
    var beneficiaryIdnumber: String?  = "",
    @SerializedName("BeneficiaryCardNumber")
    var beneficiaryCardNumber: String?  = "",
    @SerializedName("BeneficiaryExpiryDate")
    var beneficiaryExpiryDate: String?  = "",
    @SerializedName("BeneficiaryBirthDate")
    var beneficiaryBirthDate: String?  = "",
    @SerializedName("BeneficiaryCountryOfBirth")
    var beneficiaryCountryOfBirth: String?  = "",
    @SerializedName("BeneficiaryCountryOfBirthEn")
    val beneficiaryCountryOfBirthEn: String?  = "",
    @SerializedName("BeneficiaryCountryOfBirthAr")
    val beneficiaryCountryOfBirthAr: String?  = "",
    @SerializedName("BeneficiaryGender")
    var beneficiaryGender: String?  = "",
    @SerializedName("BeneficiaryCountryOfResidence")
    var beneficiaryCountryOfResidence: String?  = "",
    @SerializedName("BeneficiaryCorgovernorate")
    var beneficiaryCorgovernorate: String?  = "",
    @SerializedName("BeneficiaryCorcity")
    var beneficiaryCorcity: String?  = "",
    @SerializedName("BeneficiaryOccupation")
    var beneficiaryOccupation: String?  = "",
    @SerializedName("BeneficiaryEmail")
    var beneficiaryEmail: String?  = "",
    @SerializedName("BeneficiaryStreet")
    var beneficiaryStreet: String?  = "",
    @SerializedName("BeneficiaryBuildNo")
    var beneficiaryBuildNo: String?  = "",
    @SerializedName("BeneficiaryWorkPlace")
    var beneficiaryWorkPlace: String?  = "",
    @SerializedName("BeneficiaryCountryofWork")
    var beneficiaryCountryofWork: String?  = "",
    @SerializedName("BeneficiaryCowcity")
    var beneficiaryCowcity: String?  = "",
    @SerializedName("BeneficiaryCowgovernorate")
    var beneficiaryCowgovernorate: String?  = "",
    @SerializedName("BeneficiaryBankAccount")
    var beneficiaryBankAccount: Boolean?  = false,
    @SerializedName("BeneficiaryMonthlyIncome")
    var beneficiaryMonthlyIncome: String?  = "",
    @SerializedName("BeneficiarySocialStatus")
    var beneficiarySocialStatus: String?  = "",
    @SerializedName("MonthlyIncome")
    var monthlyIncome: String?  = "",
    @SerializedName("SocialStatus")
    var socialStatus: String?  = "",
    @SerializedName("SecondaryIndividualId")
    var secondaryIndividualId: String?  = "",
    @SerializedName("AlternativeMobileNumber")
    var alternativeMobileNumber: String?  = "",
    @SerializedName("SecondaryhasPoliticalRelative")
    var secondaryhasPoliticalRelative: Boolean?  = false,
    @SerializedName("SecondaryIsUnhcrbeneficiary")
    var secondaryIsUnhcrbeneficiary: Boolean?  = false,
    @SerializedName("IsVerified")
    var isVerified: Boolean?  = false
) : Serializable
