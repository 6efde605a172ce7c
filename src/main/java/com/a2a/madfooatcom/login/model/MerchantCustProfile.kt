/*
 * Holds a merchant customer's profile parsed from JSON, with each property bound to its JSON key
 * by a Gson SerializedName annotation on the backing field. Every constructor parameter has a
 * default, so Kotlin also emits a no-argument constructor that Gson can call. Keys missing from
 * the JSON keep these defaults, but keys sent with an explicit null leave the property null, so
 * callers still have to null-check every field.
 */
package com.a2a.madfooatcom.login.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every property, and since all of them are
 * var, changing a field after putting an instance into a hash-based set or map changes its hash.
 * The Any-typed device token field takes whatever shape Gson builds for the JSON value, such as a
 * string, number or map, so callers must check its type before using it.
 */
data class MerchantCustProfile(

    @field:SerializedName("Address")
	var address: String? = "",

    @field:SerializedName("Alias")
	var alias: String? = "",

    @field:SerializedName("AllowNotification")
	var allowNotification: Boolean? = false,

    @field:SerializedName("AvailableBalance")
	var availableBalance: Double? = 0.0,

    @field:SerializedName("BiometricAuthentic")
	var biometricAuthentic: Boolean? = false,

    @field:SerializedName("Country")
	var country: String? = "",

    @field:SerializedName("DateOfBirth")
	var dateOfBirth: String? = "",

    @field:SerializedName("DeviceIDAssignedWithNotification")
	var deviceIDAssignedWithNotification: String? = "",

    @field:SerializedName("DeviceIDTrBioAuth")
	var deviceIDTrBioAuth: String? = "",

    @field:SerializedName("DeviceTokenAssignedWithNotification")
	var deviceTokenAssignedWithNotification: Any? = Any(),

    @field:SerializedName("Email")
	var email: String? = "",

    @field:SerializedName("EntityID")
	var entityID: Int? = 0,

    @field:SerializedName("FaceImage")
	var faceImage: String? = "",

    @field:SerializedName("FirstLogin")
	var firstLogin: Boolean? = false,

    @field:SerializedName("Gender")
	var gender: String? = "",

    @field:SerializedName("Id")
	var id: Int? = 0,

    @field:SerializedName("JoMoPayId")
	var joMoPayId: String? = "",

    @field:SerializedName("Languge")
	var languge: String? = "",

    @field:SerializedName("MerchantID")
	var merchantID: String? = "",

    @field:SerializedName("MerchantName")
	var merchantName: String? = "",

    @field:SerializedName("MobileNumber")
	var mobileNumber: String? = "",

    @field:SerializedName("NationalityCode")
	var nationalityCode: String? = "",

    @field:SerializedName("NationalityId")
	var nationalityId: String? = "",

    @field:SerializedName("NationalityIdType")
	var nationalityIdType: String? = "",

    @field:SerializedName("OPID")
	var oPID: Int? = 0,

    @field:SerializedName("Occupation")
	var occupation: String? = "",

    @field:SerializedName("PINAuthentic")
	var pINAuthentic: Boolean? = false,

    @field:SerializedName("Status")
	var status: Int? = 0,

    @field:SerializedName("WalletID")
	var walletID: Int? = 0,

    @field:SerializedName("ZipCode")
	var zipCode: String? = "",

    @field:SerializedName("ChangePIN")
	var changePIN: Boolean? = false,

    @field:SerializedName("ChangePWD")
	var changePWD: Boolean? = false,

    @field:SerializedName("CreatePIN")
	var createPIN: Boolean? = false,

    @field:SerializedName("DeviceIDBimotirc")
	var deviceIDBimotirc: Boolean? = false,

    @field:SerializedName("BimotircDeviceID")
	var bimotircDeviceID: String? = ""
)
