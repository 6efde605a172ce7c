/*
 * Wraps any stream error as ValidateResult.Failure so onErrorReturn emits a value.
 */
package app.auth.token

import app.auth.token.ValidateTokenRepository.ValidateResult
import io.reactivex.functions.Function

object ValidateErrorMapper : Function<Throwable, ValidateResult> {

    override fun apply(it: Throwable): ValidateResult = ValidateResult.Failure(it)
}
