package com.a2a.madfooatcom.application.data.model

import com.google.gson.annotations.SerializedName
import app.util.ViewUtils
import java.io.Serializable

data class BaseLookup(@SerializedName("ADesc") var aDesc: String? = "",
                      @SerializedName("AValue") var aValue: String? = "",
                      @SerializedName("EDesc") var eDesc: String? = "",
                      @SerializedName("EValue") var eValue: String? = "",
                      @SerializedName("Code") var code: String? = ""): Serializable {
    /**
     * Trims eDesc and aDesc and passes them to ViewUtils.localize. Returns an empty string when
     * eDesc is null.
     */
    override fun toString(): String {
        return eDesc?.trim()?.let { ViewUtils.localize(it, aDesc?.trim()) } ?: ""
    }
}
