package com.a2a.madfooatcom.application.network.common

import app.network.connectivity.ErrorMapper
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleResumeNext
import t2.a.h

/**
 * Wraps a stream in SingleResumeNext so its errors go to ErrorMapper.
 */
object NetworkErrorMapper : (h<Any>) -> h<Any> {

    override fun invoke(single: h<Any>): h<Any> {
        ObjectHelper.requireNonNull(ErrorMapper, "resumeFunctionInCaseOfError is null")
        return SingleResumeNext(single, ErrorMapper)
    }
}
