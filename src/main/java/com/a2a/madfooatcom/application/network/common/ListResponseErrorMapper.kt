package com.a2a.madfooatcom.application.network.common

import app.network.connectivity.ListResponseChecker
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Single

object ListResponseErrorMapper : (Single<Any>) -> Single<Any> {

    /**
     * Hands the stream and ListResponseChecker to map; fails fast if ListResponseChecker is null.
     */
    override fun invoke(single: Single<Any>): Single<Any> {
        ObjectHelper.requireNonNull(ListResponseChecker.instance, "mapper is null")
        return single.map(ListResponseChecker.instance)
    }
}
