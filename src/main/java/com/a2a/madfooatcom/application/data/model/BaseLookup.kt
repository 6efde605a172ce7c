/*
 * Holds one look-up entry that Gson maps from the ADesc, AValue, EDesc, EValue and Code keys, and
 * whose toString gives the localized description.
 */
package com.a2a.madfooatcom.application.data.model

import com.google.gson.annotations.SerializedName
import app.util.ViewUtils
import java.io.Serializable

data class BaseLookup(@SerializedName("ADesc") @JvmField var aDesc: String? = "",
                      @SerializedName("AValue") var aValue: String? = "",
                      @SerializedName("EDesc") @JvmField var eDesc: String? = "",
                      @SerializedName("EValue") var eValue: String? = "",
                      @SerializedName("Code") var code: String? = ""): Serializable {
    override fun toString(): String {
        // Passes the trimmed eDesc and aDesc to ViewUtils.localize; a null eDesc gives an empty
        // string whatever aDesc holds.
        return eDesc?.trim()?.let { ViewUtils.localize(it, aDesc?.trim()) } ?: ""
    }

    // aDesc and eDesc are fields that the look-up comparators read; Java's other callers keep their accessors.
    fun getADesc(): String? = aDesc
    fun setADesc(value: String?) { aDesc = value }
    fun getEDesc(): String? = eDesc
    fun setEDesc(value: String?) { eDesc = value }
}
