package com.a2a.madfooatcom.login.model

import e.g.c.w.b

/**
 * Every property has a default, so an instance can be built with no arguments, yet each is
 * nullable and may still hold null. Keep each string passed to b exactly as written when renaming
 * a property. The default Any() for deviceTokenAssignedWithNotification compares by identity, so
 * two default-built profiles are never equal under the generated equals.
 */
data class MerchantCustProfile(

    @field:b("Address")
	var address: String? = "",

    @field:b("Alias")
	var alias: String? = "",

    @field:b("AllowNotification")
	var allowNotification: Boolean? = false,

    @field:b("AvailableBalance")
	var availableBalance: Double? = 0.0,

    @field:b("BiometricAuthentic")
	var biometricAuthentic: Boolean? = false,

    @field:b("Country")
	var country: String? = "",

    @field:b("DateOfBirth")
	var dateOfBirth: String? = "",

    @field:b("DeviceIDAssignedWithNotification")
	var deviceIDAssignedWithNotification: String? = "",

    @field:b("DeviceIDTrBioAuth")
	var deviceIDTrBioAuth: String? = "",

    @field:b("DeviceTokenAssignedWithNotification")
	var deviceTokenAssignedWithNotification: Any? = Any(),

    @field:b("Email")
	var email: String? = "",

    @field:b("EntityID")
	var entityID: Int? = 0,

    @field:b("FaceImage")
	var faceImage: String? = "",

    @field:b("FirstLogin")
	var firstLogin: Boolean? = false,

    @field:b("Gender")
	var gender: String? = "",

    @field:b("Id")
	var id: Int? = 0,

    @field:b("JoMoPayId")
	var joMoPayId: String? = "",

    @field:b("Languge")
	var languge: String? = "",

    @field:b("MerchantID")
	var merchantID: String? = "",

    @field:b("MerchantName")
	var merchantName: String? = "",

    @field:b("MobileNumber")
	var mobileNumber: String? = "",

    @field:b("NationalityCode")
	var nationalityCode: String? = "",

    @field:b("NationalityId")
	var nationalityId: String? = "",

    @field:b("NationalityIdType")
	var nationalityIdType: String? = "",

    @field:b("OPID")
	var oPID: Int? = 0,

    @field:b("Occupation")
	var occupation: String? = "",

    @field:b("PINAuthentic")
	var pINAuthentic: Boolean? = false,

    @field:b("Status")
	var status: Int? = 0,

    @field:b("WalletID")
	var walletID: Int? = 0,

    @field:b("ZipCode")
	var zipCode: String? = "",

    @field:b("ChangePIN")
	var changePIN: Boolean? = false,

    @field:b("ChangePWD")
	var changePWD: Boolean? = false,

    @field:b("CreatePIN")
	var createPIN: Boolean? = false,

    @field:b("DeviceIDBimotirc")
	var deviceIDBimotirc: Boolean? = false,

    @field:b("BimotircDeviceID")
	var bimotircDeviceID: String? = ""
)
