package com.a2a.madfooatcom.application.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Carries the ADesc, EDesc and ErrorCode values that Gson reads from a response, exposed as plain
 * Java fields.
 */
data class Result(@JvmField @SerializedName("ADesc") var aDesc: String? = "",
                  @JvmField @SerializedName("EDesc") var eDesc: String? = "",
                  @JvmField @SerializedName("ErrorCode") var errorCode: Int? = 0): Serializable
