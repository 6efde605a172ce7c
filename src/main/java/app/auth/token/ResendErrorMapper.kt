/*
 * Wraps any stream error as ResendResult.Failure so onErrorReturn emits it.
 */
package app.auth.token

import app.auth.token.ResendTokenRepository.ResendResult
import io.reactivex.functions.Function

object ResendErrorMapper : Function<Throwable, ResendResult> {

    override fun apply(it: Throwable): ResendResult = ResendResult.Failure(it)
}
