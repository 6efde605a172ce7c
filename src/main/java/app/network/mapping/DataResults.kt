/*
 * States of one edit-beneficiary call: Loading first, then Success with its
 * EditBeneficiaryResponse or Failure with the error.
 */
package app.network.mapping

import a2a.beneficiary.merchant.EditBeneficiaryResponse

class DataResults {
    sealed class Result {
        object Loading : Result()

        data class Success(
            val response: EditBeneficiaryResponse
        ) : Result()

        data class Failure(
            val throwable: Throwable
        ) : Result()
    }
}
