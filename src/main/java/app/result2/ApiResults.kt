/*
 * Groups three sealed state hierarchies for person-to-person API calls, so observers can switch
 * exhaustively over each one. The single-item state has Idle where the list and detail states have
 * Loading. Every Success carries its response and every Failure carries its throwable.
 */
package app.result2

import a2a.person2person.model.BeneficiaryMerchantResponse
import a2a.person2person.model.BeneficiaryResponse
import a2a.person2person.model.Person2PersonResponse

class ApiResults {
    sealed class ItemState {
        object Idle : ItemState()
        data class Success(val response: Person2PersonResponse) : ItemState()
        data class Failure(val throwable: Throwable) : ItemState()
    }

    sealed class ListState {
        object Loading : ListState()
        data class Success(val response: BeneficiaryResponse) : ListState()
        data class Failure(val throwable: Throwable) : ListState()
    }

    sealed class DetailState {
        object Loading : DetailState()
        data class Success(val response: BeneficiaryMerchantResponse) : DetailState()
        data class Failure(val throwable: Throwable) : DetailState()
    }
}
