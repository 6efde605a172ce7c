/*
 * Holds one customer registration as a single mutable object: the customer's identity, contact,
 * address, work and income details, a matching set of beneficiary fields, and several boolean
 * flags. Gson maps each property to the JSON key named in its SerializedName annotation; backImage
 * and docImage have no annotation, so their keys are the property names themselves. Every property
 * is nullable and defaults to an empty string or false. Because every constructor parameter has a
 * default, Kotlin also emits a no-argument constructor, so an object Gson creates keeps those
 * defaults for keys missing from the JSON, while a key sent as null sets the property to null.
 * Implementing Serializable lets the whole object pass through Java serialization as one value.
 */
package com.a2a.madfooatcom.registration.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy are generated over every constructor
 * property. Because all properties are var, an instance changed after it is stored as a map key or
 * set element no longer matches its stored hash. copy makes a shallow duplicate that changes only
 * the named arguments, so copy(pin = "") differs from the source in pin alone. The generated
 * toString prints every property, including pin and password. Renaming a Kotlin property leaves
 * the JSON unchanged, but editing an annotation string changes the key, and keys such as
 * PurposeOfOpeingWallet are matched exactly as spelled.
 */
data class RegisterCustProfile(
    @SerializedName("Alias")
    var alias: String? = "",
    var backImage: String? = "",
    @SerializedName("CustIDType")
    var custIDType: String? = "",
    @SerializedName("DateBirth")
    var dateBirth: String? = "",
    var docImage: String? = "",
    @SerializedName("FirstName")
    var firstName: String? = "",
    @SerializedName("Gender")
    var gender: String? = "",
    @SerializedName("Governorate")
    var governorate: String? = "",
    @SerializedName("LastName")
    var lastName: String? = "",
    @SerializedName("MidName")
    var midName: String? = "",
    @SerializedName("MobileNumber")
    var mobileNumber: String? = "",
    @SerializedName("NationalityCode")
    var nationalityCode: String? = "",
    @SerializedName("NationalityID")
    var nationalityID: String? = "",
    @SerializedName("PIN")
    var pin: String? = "",
    @SerializedName("Password")
    var password: String? = "",
    @SerializedName("ThirdName")
    var thirdName: String? = "",
    @SerializedName("City")
    var city: String? = "",
    @SerializedName("Occupation")
    var occupation: String? = "",
    @SerializedName("CardNumber")
    var cardNumber: String? = "",
    @SerializedName("CountryOfBirth")
    var countryOfBirth: String? = "",
    @SerializedName("ExpiryDate")
    var expiryDate: String? = "",
    @SerializedName("PurposeOfOpeingWallet")
    var purposeOfOpeingWallet: String? = "",

    @SerializedName("CountryOfResidence")
    var countryOfResidence: String? = "",
    @SerializedName("IsBeneficiaryAccount")
    var isBeneficiaryAccount: Boolean? = false,
    @SerializedName("BeneficiaryMobileNumber")
    var beneficiaryMobileNumber: String? = "",



    @SerializedName("BeneficiaryFirstName")
    var beneficiaryFirstName: String? = "",
    @SerializedName("BeneficiaryMidName")
    var beneficiaryMidName: String? = "",
    @SerializedName("BeneficiaryThirdName")
    var beneficiaryThirdName: String? = "",
    @SerializedName("BeneficiaryLastName")
    var beneficiaryLastName: String? = "",
    @SerializedName("BeneficiaryNationality")
    var beneficiaryNationality: String? = "",
    @SerializedName("BeneficiaryIdtype")
    var beneficiaryIdtype: String? = "",
    @SerializedName("BeneficiaryIdnumber")
    var beneficiaryIdnumber: String? = "",
    @SerializedName("BeneficiaryCardNumber")
    var beneficiaryCardNumber: String? = "",
    @SerializedName("BeneficiaryExpiryDate")
    var beneficiaryExpiryDate: String? = "",

    @SerializedName("BeneficiaryBirthDate")
    var beneficiaryBirthDate: String? = "",

    @SerializedName("BeneficiaryCountryOfBirth")
    var beneficiaryCountryOfBirth: String? = "",
    @SerializedName("BeneficiaryGender")
    var beneficiaryGender: String? = "",
    @SerializedName("BeneficiaryCountryOfResidence")
    var beneficiaryCountryOfResidence: String? = "",
    @SerializedName("BeneficiaryCorgovernorate")
    var beneficiaryCorgovernorate: String? = "",
    @SerializedName("BeneficiaryCorcity")
    var beneficiaryCorcity: String? = "",

    @SerializedName("BeneficiaryOccupation")
    var beneficiaryOccupation: String? = "",
    @SerializedName("BeneficiaryEmail")
    var beneficiaryEmail: String? = "",
    @SerializedName("BeneficiaryStreet")
    var beneficiaryStreet: String? = "",
    @SerializedName("BeneficiaryBuildNo")
    var beneficiaryBuildNo: String? = "",
    @SerializedName("BeneficiaryWorkPlace")
    var beneficiaryWorkPlace: String? = "",

    @SerializedName("BeneficiaryCountryofWork")
    var beneficiaryCountryofWork: String? = "",

    @SerializedName("BeneficiaryCowcity")
    var beneficiaryCowcity: String? = "",

    @SerializedName("BeneficiaryCowgovernorate")
    var beneficiaryCowgovernorate: String? = "",

    @SerializedName("BeneficiaryBankAccount")
    var beneficiaryBankAccount: Boolean? = false,

    @SerializedName("BeneficiaryMonthlyIncome")
    var beneficiaryMonthlyIncome: String? = "",

    @SerializedName("BeneficiarySocialStatus")
    var beneficiarySocialStatus: String? = "",


    @SerializedName("IsVerified")
    var isVerified: Boolean? = false,

    @SerializedName("AlternativeMobileNumber")
    var alternativeMobileNumber: String? = "",

    @SerializedName("Email")
    var email: String? = "",

    @SerializedName("StreetName")
    var streetName: String? = "",

    @SerializedName("BuildingNo")
    var buildingNo: String? = "",

    @SerializedName("WorkPlace")
    var workPlace: String? = "",

    @SerializedName("CountryofWork")
    var countryofWork: String? = "",

    @SerializedName("SecondaryCowcity")
    var secondaryCowcity: String? = "",

    @SerializedName("SecondaryCowgovernorate")
    var secondaryCowgovernorate: String? = "",

    @SerializedName("BankAccount")
    var bankAccount: Boolean? = false,

    @SerializedName("MonthlyIncome")
    var monthlyIncome: String? = "",

    @SerializedName("SocialStatus")
    var socialStatus: String? = "",

    @SerializedName("SecondaryhasPoliticalRelative")
    var secondaryhasPoliticalRelative: Boolean? = false,

    @SerializedName("SecondaryIsUnhcrbeneficiary")
    var secondaryIsUnhcrbeneficiary: Boolean? = false,

    @SerializedName("SecondaryIndividualId")
    var secondaryIndividualId: String? = "",


) : Serializable
