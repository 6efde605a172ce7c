package com.a2a.madfooatcom.application.network.common

import app.network.connectivity.ResponseChecker
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Single

object ResponseErrorMapper : (Single<Any>) -> Single<Any> {

    /**
     * Hands the stream and ResponseChecker to map; fails fast if ResponseChecker is null.
     */
    override fun invoke(single: Single<Any>): Single<Any> {
        ObjectHelper.requireNonNull(ResponseChecker.instance, "mapper is null")
        return single.map(ResponseChecker.instance)
    }
}
