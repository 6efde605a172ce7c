package com.a2a.madfooatcom.application.network.common

import io.reactivex.Single
import io.reactivex.SingleTransformer

/*
 * Error mapping for the backend calls, used as .compose(mapNetworkErrors()).compose(mapResponseErrors())
 * on a Retrofit Single<Response<T>>, or as the extension forms. Java reaches the functions as
 * ExtensionKt.
 */

/**
 * Turns connection, timeout, unknown-host, HTTP and parse failures into this package's request
 * exceptions (NetworkErrorMapper, with ErrorMapper); other errors and all values pass unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> mapNetworkErrors(): SingleTransformer<T, T> =
    SingleTransformer { upstream -> NetworkErrorMapper(upstream as Single<Any>) as Single<T> }

/**
 * Checks the reply's header (ResponseErrorMapper, with ResponseChecker): error codes 0 and -2 let
 * the Response through, the others fail with the matching exception of this package.
 */
@Suppress("UNCHECKED_CAST")
fun <T> mapResponseErrors(): SingleTransformer<T, T> =
    SingleTransformer { upstream -> ResponseErrorMapper(upstream as Single<Any>) as Single<T> }

fun <T> Single<T>.mapNetworkErrors(): Single<T> =
    compose(com.a2a.madfooatcom.application.network.common.mapNetworkErrors<T>())

fun <T> Single<T>.mapResponseErrors(): Single<T> =
    compose(com.a2a.madfooatcom.application.network.common.mapResponseErrors<T>())

/**
 * The header check for a list of Responses gathered with toList(): the first Response's header
 * decides (ListResponseErrorMapper, with ListResponseChecker).
 */
@Suppress("UNCHECKED_CAST")
fun <T> Single<T>.mapResponseErrors2(): Single<T> =
    ListResponseErrorMapper(this as Single<Any>) as Single<T>
