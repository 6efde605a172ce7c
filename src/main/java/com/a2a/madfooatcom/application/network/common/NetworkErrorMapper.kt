/*
 * Wraps a Single so that any error it emits is swapped for the Single that ErrorMapper.instance
 * returns for that error.
 */
package com.a2a.madfooatcom.application.network.common

import app.network.connectivity.ErrorMapper
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.Single

object NetworkErrorMapper : (Single<Any>) -> Single<Any> {

    override fun invoke(single: Single<Any>): Single<Any> {
        // Fails at once with a NullPointerException if no mapper has been set.
        ObjectHelper.requireNonNull(ErrorMapper.instance, "resumeFunctionInCaseOfError is null")
        @Suppress("UNCHECKED_CAST")
        return SingleResumeNext(single, ErrorMapper.instance as io.reactivex.functions.Function<Throwable, Single<Any>>)
    }
}
