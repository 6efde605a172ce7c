/*
 * Parcelable account record mapped by Gson through the SerializedName keys. Every string field
 * defaults to an empty string and alias defaults to a new Aliase.
 */
package com.a2a.madfooatcom.account.model

import android.os.Parcelable

import com.a2a.madfooatcom.settings.myprofile.model.Aliase

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

import app.util.getAppropriateLanguageValue

@Parcelize
data class Account(
    @SerializedName("AccountNumber") var accountNumber: String? = "",
    @SerializedName("Balance") var balance: String? = "",
    @SerializedName("AliasValue") @JvmField var aliasValue: String? = "",
    @SerializedName("AccRecordID") @JvmField var accRecordId: String? = "",
    @SerializedName("AccountType") var accountType: String? = "",
    @SerializedName("AccountTypeAR") var accountTypeAr: String? = "",
    @SerializedName("Currency") var currency: String? = "",
    @SerializedName("CurrencyAR") var currencyAr: String? = "",
    @JvmField var alias: Aliase? = Aliase()

) : Parcelable {

    /**
     * Joins aliasValue and whatever getAppropriateLanguageValue returns for accountType and
     * accountTypeAr with a slash. For example, "Main" and a type "Savings" give "Main/Savings". A
     * null on either side is printed as the text null.
     */
    override fun toString() =
            """$aliasValue/${accountType?.getAppropriateLanguageValue(accountTypeAr)}"""
}
