package com.a2a.madfooatcom.application.network.common

import app.network.connectivity.ListResponseChecker
import io.reactivex.internal.functions.ObjectHelper
import t2.a.h
import t2.a.o.e.c.c

object ListResponseErrorMapper : (h<Any>) -> h<Any> {

    /**
     * Hands the stream and ListResponseChecker to c; fails fast if ListResponseChecker is null.
     */
    override fun invoke(single: h<Any>): h<Any> {
        ObjectHelper.requireNonNull(ListResponseChecker, "mapper is null")
        return c(single, ListResponseChecker)
    }
}
