/*
 * Describes one notification record exchanged as JSON through Gson, with each property bound to a
 * PascalCase key by @SerializedName.
 */
package com.a2a.madfooatcom.notifications.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var with a non-null default, so readers must still handle null
 * wherever the JSON carries an explicit null. Implementing Serializable lets the whole record go
 * through Java serialization, which works here because every field type is itself serializable.
 */
class Notification(
    @SerializedName("CsdevId")
    var csdevId: Int? = 0,
    @SerializedName("Cstext")
    var cstext: Int? = 0,
    @SerializedName("DevId")
    var devId: String? = "",
    @SerializedName("DevToken")
    var devToken: String? = "",
    @SerializedName("DevType")
    var devType: String? = "",
    @SerializedName("ErrCode")
    var errCode: Int? = 0,
    @SerializedName("ErrDesc")
    var errDesc: String? = "",
    @SerializedName("Id")
    var id: Int? = 0,
    @SerializedName("MobileAppId")
    var mobileAppId: String? = "",
    @SerializedName("MsgDate")
    var msgDate: String? = "",
    @SerializedName("NoUnreadMsgs")
    var noUnreadMsgs: Int? = 0,
    @SerializedName("Online")
    var online: Boolean? = false,
    @SerializedName("Priority")
    var priority: Int? = 0,
    @SerializedName("ProcessDate")
    var processDate: String? = "",
    @SerializedName("ProcessFlag")
    var processFlag: Boolean? = false,
    @SerializedName("ReadFlag")
    var readFlag: Boolean? = false,
    @SerializedName("RegionCode")
    var regionCode: Int? = 0,
    @SerializedName("SenderId")
    var senderId: String? = "",
    @SerializedName("Text")
    var text: String? = "",
    @SerializedName("Title")
    var title: String? = "",
    @SerializedName("UtrrefNo")
    var utrrefNo: String? = ""
):Serializable
