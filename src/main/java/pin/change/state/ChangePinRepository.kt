package pin.change.state

import app.changepin.model.ChangePinCustomerResponse

/** The states of one PIN change: Loading first, then Success or Failure. */
class ChangePinRepository {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: ChangePinCustomerResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
