package com.a2a.madfooatcom.application.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields missing from the JSON keep these defaults, so errorCode starts at 0.
 */
data class Result(@SerializedName("ADesc") var aDesc: String? = "",
                  @SerializedName("EDesc") var eDesc: String? = "",
                  @SerializedName("ErrorCode") var errorCode: Int? = 0): Serializable
