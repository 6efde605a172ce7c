package com.a2a.madfooatcom.application.network.common

import app.network.connectivity.ResponseChecker
import io.reactivex.internal.functions.ObjectHelper
import t2.a.h
import t2.a.o.e.c.c

object ResponseErrorMapper : (h<Any>) -> h<Any> {

    /**
     * Hands the stream and ResponseChecker to c; fails fast if ResponseChecker is null.
     */
    override fun invoke(single: h<Any>): h<Any> {
        ObjectHelper.requireNonNull(ResponseChecker, "mapper is null")
        return c(single, ResponseChecker)
    }
}
