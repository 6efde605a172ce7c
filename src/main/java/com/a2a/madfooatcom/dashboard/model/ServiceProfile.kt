/*
 * Gson model of one SrvProfile entry in the dashboard body.
 */
package com.a2a.madfooatcom.dashboard.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceProfile(
    @SerializedName("SrvProfileID")
    var srvProfileID: String? = "",
    @SerializedName("ServiceName")
    var serviceName: String? = "",
    @SerializedName("SrvCode")
    var srvCode: String? = "",
    @SerializedName("Enabled")
    var enabled: Boolean,
    @SerializedName("isTransfer")
    var isTransfer: Boolean
)
