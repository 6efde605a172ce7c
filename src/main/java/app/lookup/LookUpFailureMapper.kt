/*
 * Turns any error from the lookup request into a Failure result carrying that throwable.
 */
package app.lookup

import app.lookup.LookUpRepository.LookUpResult
import io.reactivex.functions.Function

object LookUpFailureMapper : Function<Throwable, LookUpResult> {
    override fun apply(throwable: Throwable): LookUpResult {
        return LookUpResult.Failure(throwable)
    }
}
