/*
 * Holds one beneficiary record that Gson reads from JSON through the serialized field names, with
 * value equality over all eight fields and a display string. The equals and hashCode methods use
 * the same fields, so equal records always hash alike when kept in sets or maps.
 */
package com.a2a.madfooatcom.transfers.toperson.model

import app.util.langValue
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BeneficiaryList (
    @SerializedName("ADesc") var aDescription: String? = "",
    @SerializedName("Alias") var alias: String? = "",
    @SerializedName("EDesc") var eDescription: String? = "",
    @SerializedName("ID") var id: String? = "",
    @SerializedName("MobileNumber") var mobileNumber: String? = "",
    @SerializedName("AccID")  var accountId: String? = "",
    @SerializedName("ServiceBIC")  var serviceBic: String? = "",
    @SerializedName("Trusted")  var trusted: Boolean = false
) : Serializable {

    /**
     * Compares field by field; nullable strings compare with ==, so two null values match but null
     * never equals "".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BeneficiaryList) return false

        if (aDescription != other.aDescription) return false
        if (alias != other.alias) return false
        if (eDescription != other.eDescription) return false
        if (id != other.id) return false
        if (mobileNumber != other.mobileNumber) return false
        if (accountId != other.accountId) return false
        if (serviceBic != other.serviceBic) return false
        if (trusted != other.trusted) return false


        return true
    }

    /**
     * Folds each field with multiplier 31, counting null as 0 and trusted as 1 or 0; with every
     * string null and trusted true the result is 1.
     */
    override fun hashCode(): Int {
        var result = aDescription?.hashCode() ?: 0
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + (eDescription?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (serviceBic?.hashCode() ?: 0)
        result = 31 * result + (if (trusted) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Returns "" when eDescription is null, otherwise whatever langValue picks between
        // eDescription and aDescription.
        return eDescription?.langValue(aDescription) ?: ""
    }
}
