/*
 * Models a bill category with a code and English and Arabic descriptions, stored by Realm, filled
 * by Gson and read by the payment screens through the renamed properties at the end.
 */
package com.a2a.madfooatcom.efawateercom.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import io.realm.RealmObject
import io.realm.com_a2a_madfooatcom_efawateercom_model_CategoryRealmProxyInterface
import io.realm.RealmList

/**
 * Unlike the other models, these fields are non-null Strings, so the setters accept only non-null
 * values while the interface getters still return String?.
 */
open class Category(@SerializedName("ADesc") var aDesc: String = "",
                    @SerializedName("Code") var code: String = "",
                    @SerializedName("EDesc") var eDesc: String = "",
                    enum: RealmList<Enum> = RealmList()) : RealmObject(), Serializable, com_a2a_madfooatcom_efawateercom_model_CategoryRealmProxyInterface {

    override fun `realmGet$code`(): String? {
        return code
    }

    override fun `realmGet$aDesc`(): String? {
        return aDesc
    }

    fun `realmSet$aDesc`(aDesc: String) {
        this.aDesc = aDesc
    }

    override fun `realmGet$eDesc`(): String? {
        return eDesc
    }

    fun `realmSet$code`(code: String) {
        this.code = code
    }

    fun `realmSet$eDesc`(eDesc: String) {
        this.eDesc = eDesc
    }

    /** The category's code and names under the names the one-time payment screens read. */
    val id get() = code
    val title get() = eDesc
    val subtitle get() = aDesc
    val nameEn get() = eDesc
    val nameAr get() = aDesc
}
