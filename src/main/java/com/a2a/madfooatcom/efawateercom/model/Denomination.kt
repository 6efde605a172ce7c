/*
 * Models one denomination that a biller service offers, held by Realm inside BillerSrvType lists
 * and passed between Android components as a Parcelable. writeToParcel writes the six string
 * fields in constructor order, and CREATOR reads them back in that same order into the
 * constructor, so the two must always change together.
 */
package com.a2a.madfooatcom.efawateercom.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.ViewUtils
import io.realm.RealmObject
import io.realm.com_a2a_madfooatcom_efawateercom_model_DenominationRealmProxyInterface

open class Denomination(@SerializedName("ADesc") private var aDesc: String? = "",
                        @SerializedName("ArShortDesc") private var arShortDesc: String? = "",
                        @SerializedName("Code") var code: String? = "",
                        @SerializedName("EDesc") private var eDesc: String? = "",
                        @SerializedName("EnShortDesc") private var enShortDesc: String? = "",
                        @SerializedName("Type") private var type: String? = "") : RealmObject(), Parcelable, com_a2a_madfooatcom_efawateercom_model_DenominationRealmProxyInterface {

    override fun `realmGet$code`(): String? {
        return code
    }

    /** The code that a prepaid payment sends for the chosen denomination. */
    fun value() = code

    override fun `realmGet$aDesc`(): String? {
        return aDesc
    }

    fun `realmSet$aDesc`(aDesc: String?) {
        this.aDesc = aDesc
    }

    override fun `realmGet$eDesc`(): String? {
        return eDesc
    }

    fun `realmSet$arShortDesc`(arShortDesc: String?) {
        this.arShortDesc = arShortDesc
    }

    override fun `realmGet$enShortDesc`(): String? {
        return enShortDesc
    }

    fun `realmSet$code`(code: String?) {
        this.code = code
    }

    override fun `realmGet$arShortDesc`(): String? {
        return arShortDesc
    }

    fun `realmSet$eDesc`(eDesc: String?) {
        this.eDesc = eDesc
    }

    fun `realmSet$enShortDesc`(enShortDesc: String?) {
        this.enShortDesc = enShortDesc
    }

    override fun `realmGet$type`(): String? {
        return type
    }

    fun `realmSet$type`(type: String?) {
        this.type = type
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored, and each value is read through its realmGet$ accessor. A null field is
     * written as a null string, which readString later returns as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(`realmGet$aDesc`())
            writeString(`realmGet$arShortDesc`())
            writeString(`realmGet$code`())
            writeString(`realmGet$eDesc`())
            writeString(`realmGet$enShortDesc`())
            writeString(`realmGet$type`())
        }
    }

    /**
     * Unwraps the result with !!, so a null eDesc throws NullPointerException, while a null aDesc
     * reaches ViewUtils.localized unchanged.
     */
    override fun toString() = `realmGet$eDesc`()?.let { ViewUtils.localized(it, `realmGet$aDesc`()) }!!

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Denomination>

        init {
            CREATOR = object : Parcelable.Creator<Denomination> {
                override fun newArray(size: Int): Array<Denomination?> = arrayOfNulls(size)

                // The argument order aDesc, arShortDesc, code, eDesc, enShortDesc, type matches
                // the write order above; changing only one side would shift values into the wrong
                // fields.
                override fun createFromParcel(parcel: Parcel): Denomination = Denomination(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
            }
        }
    }
}
