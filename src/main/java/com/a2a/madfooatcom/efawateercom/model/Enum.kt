/*
 * Models a biller, carrying its code, English and Arabic names, images, logos, messages, contact
 * fields and its list of BillerSrvType services, filled from JSON by Gson and stored by Realm.
 * Realm reads and writes each field through the realmGet$ and realmSet$ pairs. The properties at
 * the end give the payment screens other names for eDesc, aDesc and billerSrvType, so a biller
 * leads to its services and each service to its denominations.
 */
package com.a2a.madfooatcom.efawateercom.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import io.realm.RealmObject
import io.realm.com_a2a_madfooatcom_efawateercom_model_EnumRealmProxyInterface
import io.realm.RealmList

/**
 * Inside this package the name Enum resolves to this class rather than kotlin.Enum, so Category's
 * RealmList<Enum> holds these records. Each entry in billerSrvType carries its own Denomination list.
 */
open class Enum(@SerializedName("ADesc") var aDesc: String? = "",
                @SerializedName("ArImg") var arImg: String? = "",
                @SerializedName("ArLogo") private var arLogo: String? = "",
                @SerializedName("ArMsg") private var arMsg: String? = "",
                @SerializedName("ArShortName") var arShortName: String? = "",
                @SerializedName("BillerSrvType") var billerSrvType: RealmList<BillerSrvType> = RealmList(),
                @SerializedName("Code") var code: String? = "",
                @SerializedName("EDesc") var eDesc: String? = "",
                @SerializedName("Email") private var email: String? = "",
                @SerializedName("EnImg") var enImg: String? = "",
                @SerializedName("EnLogo") private var enLogo: String? = "",
                @SerializedName("EnMsg") private var enMsg: String? = "",
                @SerializedName("EnShortName") var enShortName: String? = "",
                @SerializedName("IntType") private var intType: String? = "",
                @SerializedName("Phone") private var phone: String? = "",
                @SerializedName("StmtBankCode") private var stmtBankCode: String? = "",
                @SerializedName("Website") private var website: String? = "") : RealmObject(), Serializable, com_a2a_madfooatcom_efawateercom_model_EnumRealmProxyInterface {

    /**
     * Getters return the backing field unchanged, including the private contact, logo and message
     * fields, which have no other public read path in this class.
     */
    override fun `realmGet$arShortName`(): String? {
        return arShortName
    }

    /**
     * Returns the same RealmList this object holds, typed nullable for the interface, so callers
     * that add or remove services change this biller's own list.
     */
    override fun `realmGet$billerSrvType`(): RealmList<BillerSrvType>? {
        return billerSrvType
    }

    override fun `realmGet$arMsg`(): String? {
        return arMsg
    }

    override fun `realmGet$enShortName`(): String? {
        return enShortName
    }

    override fun `realmGet$intType`(): String? {
        return intType
    }

    override fun `realmGet$phone`(): String? {
        return phone
    }

    override fun `realmGet$code`(): String? {
        return code
    }

    /**
     * Swaps in the caller's list as a whole; earlier entries are dropped, not merged.
     */
    fun `realmSet$billerSrvType`(billerSrvType: RealmList<BillerSrvType>) {
        this.billerSrvType = billerSrvType
    }

    override fun `realmGet$aDesc`(): String? {
        return aDesc
    }

    /**
     * Setters store whatever they receive, null included, even though every constructor default is
     * non-null.
     */
    fun `realmSet$aDesc`(aDesc: String?) {
        this.aDesc = aDesc
    }

    override fun `realmGet$eDesc`(): String? {
        return eDesc
    }

    fun `realmSet$arImg`(arImg: String?) {
        this.arImg = arImg
    }

    fun `realmSet$arLogo`(arLogo: String?) {
        this.arLogo = arLogo
    }

    fun `realmSet$arMsg`(arMsg: String?) {
        this.arMsg = arMsg
    }

    override fun `realmGet$arImg`(): String? {
        return arImg
    }

    fun `realmSet$arShortName`(arShortName: String?) {
        this.arShortName = arShortName
    }

    fun `realmSet$code`(code: String?) {
        this.code = code
    }

    override fun `realmGet$enImg`(): String? {
        return enImg
    }

    fun `realmSet$eDesc`(eDesc: String?) {
        this.eDesc = eDesc
    }

    fun `realmSet$email`(email: String?) {
        this.email = email
    }

    fun `realmSet$enImg`(enImg: String?) {
        this.enImg = enImg
    }

    override fun `realmGet$email`(): String? {
        return email
    }

    fun `realmSet$enLogo`(enLogo: String?) {
        this.enLogo = enLogo
    }

    fun `realmSet$enMsg`(enMsg: String?) {
        this.enMsg = enMsg
    }

    override fun `realmGet$stmtBankCode`(): String? {
        return stmtBankCode
    }

    fun `realmSet$enShortName`(enShortName: String?) {
        this.enShortName = enShortName
    }

    override fun `realmGet$arLogo`(): String? {
        return arLogo
    }

    fun `realmSet$intType`(intType: String?) {
        this.intType = intType
    }

    fun `realmSet$phone`(phone: String?) {
        this.phone = phone
    }

    fun `realmSet$stmtBankCode`(stmtBankCode: String?) {
        this.stmtBankCode = stmtBankCode
    }

    fun `realmSet$website`(website: String?) {
        this.website = website
    }

    override fun `realmGet$enLogo`(): String? {
        return enLogo
    }

    override fun `realmGet$website`(): String? {
        return website
    }

    override fun `realmGet$enMsg`(): String? {
        return enMsg
    }

    /** The biller's names and services under the names the one-time payment screens read. */
    val primaryName get() = eDesc
    /**
     * primaryName, title and nameEn all read eDesc, and secondaryName, subtitle and nameAr all
     * read aDesc, so each language's text appears under three names.
     */
    val secondaryName get() = aDesc
    val title get() = eDesc
    val subtitle get() = aDesc
    /**
     * Exposes billerSrvType as a read-only List<BillerSrvType> view over the same RealmList rather
     * than a copy, so later changes to the list appear through it.
     */
    val billerSrvTypes: List<BillerSrvType> get() = billerSrvType
    val nameEn get() = eDesc
    val nameAr get() = aDesc
}
