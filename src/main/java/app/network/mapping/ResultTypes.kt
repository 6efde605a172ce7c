/*
 * Two state sets: State is for an add-beneficiary call, with Idle, Loading, GuestMode, Success and
 * Failure, and Outcome is for a lookup list.
 */
package app.network.mapping

import a2a.beneficiary.merchant.AddBeneficiaryResponse
import app.api.validation.LookUpSpinnerResponse

class ResultTypes {
    sealed class State {
        object Idle : State()
        object Loading : State()
        /** No one is signed in, so nothing is asked for. */
        object GuestMode : State()

        data class Success(
            @JvmField
            val response: AddBeneficiaryResponse
        ) : State()

        data class Failure(
            @JvmField
            val throwable: Throwable
        ) : State()
    }

    sealed class Outcome {
        object Pending : Outcome()

        data class Success(
            @JvmField
            val response: LookUpSpinnerResponse
        ) : Outcome()

        data class Failure(
            @JvmField
            val throwable: Throwable
        ) : Outcome()
    }

}
