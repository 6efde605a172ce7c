/*
 * Holds one customer's profile as Gson reads it from JSON. Each annotated property takes the JSON
 * key named in its @SerializedName, so renaming a Kotlin property leaves the mapping intact but
 * changing the key string breaks it. The list of Account entries and the two unannotated
 * properties let other code carry a chosen account and a lookup list alongside the server data.
 */
package com.a2a.madfooatcom.login.model

import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson can use. A key missing from the JSON then keeps its default value, such as "" or
 * false, while a key sent as explicit null sets the property to null. That is why readers must
 * still null-check every property. accountSelect and bankList carry no annotation, so Gson matches
 * them by their own property names.
 */
data class CustProfile(
        @SerializedName("Address")
        var address: String? = "",
        @SerializedName("Alias")
        var alias: String? = "",
        @SerializedName("AvailableBalance")
        var availableBalance: String? = "",
        @SerializedName("BasicWallet")
        var basicWallet: Boolean? = false,
        @SerializedName("BiometricAuthentic")
        var biometricAuthentic: Boolean? = false,
        @SerializedName("ChangePIN")
        var changePIN: Boolean? = false,
        @SerializedName("ChangePWD")
        var changePWD: Boolean? = false,
        @SerializedName("Country")
        var country: String? = "",
        @SerializedName("CreatePIN")
        var createPIN: Boolean? = false,
        @SerializedName("IsSuspend")
        var isSuspend: Boolean? = false,
        @SerializedName("CreationDate")
        var creationDate: String? = "",
        @SerializedName("DateOfBirth")
        var dateOfBirth: String? = "",
        @SerializedName("DeviceIDTrBioAuth")
        var deviceIDTrBioAuth: String? = "",
        @SerializedName("Email")
        var email: String? = "",
        @SerializedName("FaceImage")
        var faceImage: String? = "",
        @SerializedName("Gender")
        var gender: String? = "",
        @SerializedName("Id")
        var id: Int? = 0,
        @SerializedName("Languge")
        var languge: String? = "",
        @SerializedName("MobileNumber")
        var mobileNumber: String? = "",
        @SerializedName("NationalityId")
        var nationalityId: String? = "",
        @SerializedName("NationalityIdType")
        var nationalityIdType: String? = "",
        @SerializedName("Occupation")
        var occupation: String? = "",
        @SerializedName("PINAuthentic")
        var pINAuthentic: Boolean? = false,
        @SerializedName("Status")
        var status: Int? = 0,
        @SerializedName("SubID")
        var subID: Int? = 0,
        @SerializedName("SubscriberName")
        var subscriberName: String? = "",
        @SerializedName("WalletID")
        var walletID: Int? = 0,
        @SerializedName("ZipCode")
        var zipCode: String? = "",
        @SerializedName("AllowNotification")
        var allowNotification: Boolean? = false,
        @SerializedName("DeviceIDBimotirc")
        var deviceIDBimotirc: Boolean? = false,
        @SerializedName("BimotircDeviceID")
        var bimotircDeviceID: String? = "",
        @SerializedName("DeviceIDAssignedWithNotification")
        var deviceIDAssignedWithNotification: String? = "",
        @SerializedName("DeviceTokenAssignedWithNotification")
        var deviceTokenAssignedWithNotification: String? = "",
        @SerializedName("RecordID")
        var recordID: String? = "",
        @SerializedName("Account")
        var accounts: List<Account>? = emptyList(),
        var accountSelect: Account? = Account(),
        var bankList: ArrayList<BaseLookup>? = ArrayList()
)
