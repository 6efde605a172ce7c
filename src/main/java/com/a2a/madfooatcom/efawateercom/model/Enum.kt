package com.a2a.madfooatcom.efawateercom.model

import e.g.c.w.b
import java.io.Serializable
import app.proxy.c0
import app.proxy.n0
import app.proxy.y

/**
 * Inside this package the name Enum resolves to this class rather than kotlin.Enum, so Category's
 * y<Enum> holds these records. Each entry in billerSrvType carries its own Denomination list.
 */
open class Enum(@b("ADesc") private var aDesc: String? = "",
                @b("ArImg") private var arImg: String? = "",
                @b("ArLogo") private var arLogo: String? = "",
                @b("ArMsg") private var arMsg: String? = "",
                @b("ArShortName") private var arShortName: String? = "",
                @b("BillerSrvType") private var billerSrvType: y<BillerSrvType> = y(),
                @b("Code") private var code: String? = "",
                @b("EDesc") private var eDesc: String? = "",
                @b("Email") private var email: String? = "",
                @b("EnImg") private var enImg: String? = "",
                @b("EnLogo") private var enLogo: String? = "",
                @b("EnMsg") private var enMsg: String? = "",
                @b("EnShortName") private var enShortName: String? = "",
                @b("IntType") private var intType: String? = "",
                @b("Phone") private var phone: String? = "",
                @b("StmtBankCode") private var stmtBankCode: String? = "",
                @b("Website") private var website: String? = "") : c0(), Serializable, n0 {

    /**
     * Constructor defaults apply only when an argument is omitted. The setters accept null, so
     * every getter here can return null.
     */
    override fun B(): String? {
        return arShortName
    }

    /**
     * The return type is nullable only to match the override; the field itself is declared
     * non-null.
     */
    override fun G(): y<BillerSrvType>? {
        return billerSrvType
    }

    override fun H(): String? {
        return arMsg
    }

    override fun L(): String? {
        return enShortName
    }

    override fun M(): String? {
        return intType
    }

    override fun T(): String? {
        return phone
    }

    override fun a(): String? {
        return code
    }

    fun a(billerSrvType: y<BillerSrvType>) {
        this.billerSrvType = billerSrvType
    }

    override fun b(): String? {
        return aDesc
    }

    fun b(aDesc: String?) {
        this.aDesc = aDesc
    }

    override fun c(): String? {
        return eDesc
    }

    /**
     * A getter and a setter with the same letter often touch different fields. c() reads eDesc
     * while c(String) writes arImg, and f, h, k, m and n are split the same way. Check the body
     * before pairing them.
     */
    fun c(arImg: String?) {
        this.arImg = arImg
    }

    fun d(arLogo: String?) {
        this.arLogo = arLogo
    }

    fun e(arMsg: String?) {
        this.arMsg = arMsg
    }

    override fun f(): String? {
        return arImg
    }

    fun f(arShortName: String?) {
        this.arShortName = arShortName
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

    fun i(email: String?) {
        this.email = email
    }

    fun j(enImg: String?) {
        this.enImg = enImg
    }

    override fun k(): String? {
        return email
    }

    fun k(enLogo: String?) {
        this.enLogo = enLogo
    }

    fun l(enMsg: String?) {
        this.enMsg = enMsg
    }

    override fun m(): String? {
        return stmtBankCode
    }

    fun m(enShortName: String?) {
        this.enShortName = enShortName
    }

    override fun n(): String? {
        return arLogo
    }

    fun n(intType: String?) {
        this.intType = intType
    }

    fun o(phone: String?) {
        this.phone = phone
    }

    fun p(stmtBankCode: String?) {
        this.stmtBankCode = stmtBankCode
    }

    fun q(website: String?) {
        this.website = website
    }

    override fun u(): String? {
        return enLogo
    }

    override fun w(): String? {
        return website
    }

    override fun z(): String? {
        return enMsg
    }
}
