package com.a2a.madfooatcom.efawateercom.model

import e.g.c.w.b
import java.io.Serializable
import n2.a.a.b.g.i
import app.proxy.c0
import app.proxy.k0
import app.proxy.y

/**
 * Defaults apply only when an argument is omitted. The constructor and every setter still accept
 * null, so each getter result must be null-checked.
 */
open class BillerSrvType(@b("ADesc") private var aDesc: String? = "",
                         @b("ALabel") private var aLabel: String? = "",
                         @b("ArImg") private var arImg: String? = "",
                         @b("ArLblShortDesc") private var arLblShortDesc: String? = "",
                         @b("ArShortDesc") private var arShortDesc: String? = "",
                         @b("BillingNoFlag") private var billingNoFlag: Boolean? = false,
                         @b("Code") private var code: String? = "",
                         @b("DenoFlag") private var denoFlag: Boolean? = false,
                         @b("Denominations") private var denominations: y<Denomination> = y(),
                         @b("EDesc") private var eDesc: String? = "",
                         @b("ELabel") private var eLabel: String? = "",
                         @b("EnImg") private var enImg: String? = "",
                         @b("EnLblShortDesc") private var enLblShortDesc: String? = "",
                         @b("EnShortDesc") private var enShortDesc: String? = "",
                         @b("MArImg") private var mArImg: String? = "",
                         @b("MArMsg") private var mArMsg: String? = "",
                         @b("MEnImg") private var mEnImg: String? = "",
                         @b("MEnMsg") private var mEnMsg: String? = "",
                         @b("Postpaid") private var postpaid: Boolean? = false) : c0(), Serializable, k0 {

    override fun A(): String? {
        return mArMsg
    }

    override fun E(): String? {
        return arLblShortDesc
    }

    override fun I(): Boolean? {
        return billingNoFlag
    }

    override fun K(): String? {
        return mEnImg
    }

    override fun R(): String? {
        return aLabel
    }

    override fun a(): String? {
        return code
    }

    /**
     * Setters reuse getter letters but not always for the same field. b(String) writes aDesc,
     * which b() reads, yet c(String) writes aLabel while c() reads eDesc. Overloads sharing a
     * letter are told apart by parameter type.
     */
    fun a(billingNoFlag: Boolean?) {
        this.billingNoFlag = billingNoFlag
    }

    fun a(denominations: y<Denomination>) {
        this.denominations = denominations
    }

    override fun b(): String? {
        return aDesc
    }

    fun b(denoFlag: Boolean?) {
        this.denoFlag = denoFlag
    }

    fun b(aDesc: String?) {
        this.aDesc = aDesc
    }

    override fun c(): String? {
        return eDesc
    }

    fun c(postpaid: Boolean?) {
        this.postpaid = postpaid
    }

    fun c(aLabel: String?) {
        this.aLabel = aLabel
    }

    override fun d(): String? {
        return enShortDesc
    }

    fun d(arImg: String?) {
        this.arImg = arImg
    }

    override fun e(): String? {
        return arShortDesc
    }

    fun e(arLblShortDesc: String?) {
        this.arLblShortDesc = arLblShortDesc
    }

    override fun f(): String? {
        return arImg
    }

    fun f(arShortDesc: String?) {
        this.arShortDesc = arShortDesc
    }

    fun g(code: String?) {
        this.code = code
    }

    override fun h(): String? {
        return enImg
    }

    fun h(eDesc: String?) {
        this.eDesc = eDesc
    }

    override fun i(): String? {
        return mArImg
    }

    fun i(eLabel: String?) {
        this.eLabel = eLabel
    }

    override fun j(): Boolean? {
        return denoFlag
    }

    fun j(enImg: String?) {
        this.enImg = enImg
    }

    fun k(enLblShortDesc: String?) {
        this.enLblShortDesc = enLblShortDesc
    }

    override fun l(): String? {
        return eLabel
    }

    fun l(enShortDesc: String?) {
        this.enShortDesc = enShortDesc
    }

    fun m(mArImg: String?) {
        this.mArImg = mArImg
    }

    fun n(mArMsg: String?) {
        this.mArMsg = mArMsg
    }

    fun o(mEnImg: String?) {
        this.mEnImg = mEnImg
    }

    override fun p(): String? {
        return enLblShortDesc
    }

    fun p(mEnMsg: String?) {
        this.mEnMsg = mEnMsg
    }

    /**
     * The return type is nullable only to match the override; the field itself is declared
     * non-null.
     */
    override fun q(): y<Denomination>? {
        return denominations
    }

    override fun r(): Boolean? {
        return postpaid
    }

    override fun t(): String? {
        return mEnMsg
    }

    /**
     * Throws NullPointerException when eDesc is null, because the safe call yields null and !!
     * rejects it. A null aDesc is passed on to i.a unchanged.
     */
    override fun toString() = c()?.let { i.a(it, b()) }!!
}
