package com.a2a.madfooatcom.efawateercom.model

import e.g.c.w.b
import java.io.Serializable
import app.proxy.c0
import app.proxy.l0
import app.proxy.y

/**
 * Unlike the other models, these fields are non-null Strings defaulting to "", so the setters
 * cannot be handed null from Kotlin.
 */
open class Category(@b("ADesc") private var aDesc: String = "",
                    @b("Code") private var code: String = "",
                    @b("EDesc") private var eDesc: String = "",
                    enum: y<Enum> = y()) : c0(), Serializable, l0 {

    override fun a(): String? {
        return code
    }

    override fun b(): String? {
        return aDesc
    }

    fun b(aDesc: String) {
        this.aDesc = aDesc
    }

    override fun c(): String? {
        return eDesc
    }

    fun c(code: String) {
        this.code = code
    }

    fun d(eDesc: String) {
        this.eDesc = eDesc
    }
}
