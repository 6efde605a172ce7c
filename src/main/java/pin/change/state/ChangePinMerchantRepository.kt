package pin.change.state

import app.changepin.model.ChangePinMerchantResponse

/** The states of one PIN change: Loading first, then Success or Failure. */
class ChangePinMerchantRepository {
    sealed class Result {
        object Loading : Result()
        data class Success(val response: ChangePinMerchantResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
