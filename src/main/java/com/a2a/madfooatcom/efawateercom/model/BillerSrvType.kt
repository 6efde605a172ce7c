/*
 * Models one biller service as Gson parses it from JSON and Realm stores it. It holds paired
 * English and Arabic texts under E and A keys, image and message fields, the billing-number,
 * denomination and postpaid flags, and the service's Denomination list. Realm reaches each field
 * through the realmGet$ and realmSet$ accessors. The read-only properties at the end give the
 * payment screens other names for the same fields, and toString builds the display name from eDesc
 * and aDesc.
 */
package com.a2a.madfooatcom.efawateercom.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.util.ViewUtils
import io.realm.RealmObject
import io.realm.com_a2a_madfooatcom_efawateercom_model_BillerSrvTypeRealmProxyInterface
import io.realm.RealmList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Realm and Gson can use to create an instance before filling its fields. Strings and flags start
 * non-null, but JSON or a setter may still put null in. Private fields such as the images and
 * messages can be read from outside only through their realmGet$ accessors.
 */
open class BillerSrvType(@SerializedName("ADesc") var aDesc: String? = "",
                         @SerializedName("ALabel") var aLabel: String? = "",
                         @SerializedName("ArImg") private var arImg: String? = "",
                         @SerializedName("ArLblShortDesc") private var arLblShortDesc: String? = "",
                         @SerializedName("ArShortDesc") var arShortDesc: String? = "",
                         @SerializedName("BillingNoFlag") var billingNoFlag: Boolean? = false,
                         @SerializedName("Code") var code: String? = "",
                         @SerializedName("DenoFlag") var denoFlag: Boolean? = false,
                         @SerializedName("Denominations") var denominations: RealmList<Denomination> = RealmList(),
                         @SerializedName("EDesc") var eDesc: String? = "",
                         @SerializedName("ELabel") var eLabel: String? = "",
                         @SerializedName("EnImg") private var enImg: String? = "",
                         @SerializedName("EnLblShortDesc") private var enLblShortDesc: String? = "",
                         @SerializedName("EnShortDesc") var enShortDesc: String? = "",
                         @SerializedName("MArImg") private var mArImg: String? = "",
                         @SerializedName("MArMsg") private var mArMsg: String? = "",
                         @SerializedName("MEnImg") private var mEnImg: String? = "",
                         @SerializedName("MEnMsg") private var mEnMsg: String? = "",
                         @SerializedName("Postpaid") var postpaid: Boolean? = false,
                         @SerializedName("IsEnabled") var isEnabled: Boolean? = false) : RealmObject(), Serializable, com_a2a_madfooatcom_efawateercom_model_BillerSrvTypeRealmProxyInterface {

    // Each overriding getter returns its backing property unchanged, with no conversion and no
    // fallback for null.
    override fun `realmGet$mArMsg`(): String? {
        return mArMsg
    }

    override fun `realmGet$arLblShortDesc`(): String? {
        return arLblShortDesc
    }

    override fun `realmGet$billingNoFlag`(): Boolean? {
        return billingNoFlag
    }

    override fun `realmGet$mEnImg`(): String? {
        return mEnImg
    }

    override fun `realmGet$aLabel`(): String? {
        return aLabel
    }

    override fun `realmGet$code`(): String? {
        return code
    }

    // Setters assign the value as given, null included, even where the constructor default is
    // non-null, so readers such as toString must allow for null.
    fun `realmSet$billingNoFlag`(billingNoFlag: Boolean?) {
        this.billingNoFlag = billingNoFlag
    }

    // Replaces the list reference rather than copying entries into the existing list, so this
    // object then holds the caller's RealmList.
    fun `realmSet$denominations`(denominations: RealmList<Denomination>) {
        this.denominations = denominations
    }

    override fun `realmGet$aDesc`(): String? {
        return aDesc
    }

    fun `realmSet$denoFlag`(denoFlag: Boolean?) {
        this.denoFlag = denoFlag
    }

    fun `realmSet$aDesc`(aDesc: String?) {
        this.aDesc = aDesc
    }

    override fun `realmGet$eDesc`(): String? {
        return eDesc
    }

    fun `realmSet$postpaid`(postpaid: Boolean?) {
        this.postpaid = postpaid
    }

    fun `realmSet$aLabel`(aLabel: String?) {
        this.aLabel = aLabel
    }

    override fun `realmGet$enShortDesc`(): String? {
        return enShortDesc
    }

    fun `realmSet$arImg`(arImg: String?) {
        this.arImg = arImg
    }

    override fun `realmGet$arShortDesc`(): String? {
        return arShortDesc
    }

    fun `realmSet$arLblShortDesc`(arLblShortDesc: String?) {
        this.arLblShortDesc = arLblShortDesc
    }

    override fun `realmGet$arImg`(): String? {
        return arImg
    }

    fun `realmSet$arShortDesc`(arShortDesc: String?) {
        this.arShortDesc = arShortDesc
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

    override fun `realmGet$mArImg`(): String? {
        return mArImg
    }

    fun `realmSet$eLabel`(eLabel: String?) {
        this.eLabel = eLabel
    }

    override fun `realmGet$denoFlag`(): Boolean? {
        return denoFlag
    }

    fun `realmSet$enImg`(enImg: String?) {
        this.enImg = enImg
    }

    fun `realmSet$enLblShortDesc`(enLblShortDesc: String?) {
        this.enLblShortDesc = enLblShortDesc
    }

    override fun `realmGet$eLabel`(): String? {
        return eLabel
    }

    fun `realmSet$enShortDesc`(enShortDesc: String?) {
        this.enShortDesc = enShortDesc
    }

    fun `realmSet$mArImg`(mArImg: String?) {
        this.mArImg = mArImg
    }

    fun `realmSet$mArMsg`(mArMsg: String?) {
        this.mArMsg = mArMsg
    }

    fun `realmSet$mEnImg`(mEnImg: String?) {
        this.mEnImg = mEnImg
    }

    override fun `realmGet$enLblShortDesc`(): String? {
        return enLblShortDesc
    }

    fun `realmSet$mEnMsg`(mEnMsg: String?) {
        this.mEnMsg = mEnMsg
    }

    // Returns the non-null denominations property through the interface's nullable return type.
    override fun `realmGet$denominations`(): RealmList<Denomination>? {
        return denominations
    }

    override fun `realmGet$postpaid`(): Boolean? {
        return postpaid
    }

    override fun `realmGet$mEnMsg`(): String? {
        return mEnMsg
    }

    /**
     * Throws NullPointerException when eDesc is null, because the safe call yields null and !!
     * rejects it. A null aDesc is passed on to ViewUtils.localized unchanged.
     */
    override fun toString() = `realmGet$eDesc`()?.let { ViewUtils.localized(it, `realmGet$aDesc`()) }!!

    /** The service's flags, denominations and names under the names the one-time payment screens read; a postpaid service is inquired with its category. */
    val withCategory get() = postpaid
    // Passes the nullable denoFlag through, so callers receive a Boolean? and must handle null
    // themselves.
    val denominationFlag get() = denoFlag
    // Hands out the same RealmList as a read-only List<Denomination?> view rather than a copy, so
    // later changes to denominations show through it.
    val denominationList: List<Denomination?> get() = denominations
    val title get() = eDesc
    val subtitle get() = aDesc
    // nameEn and title both read eDesc, and nameAr and subtitle both read aDesc, so setting either
    // field changes two names at once.
    val nameEn get() = eDesc
    val nameAr get() = aDesc
}
