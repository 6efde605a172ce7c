package app.qr.state

import app.qr.model.GenerateQrResponse
import retrofit2.Response

/** The states of a QR validation: [QrValidateViewModel] emits [State]s, the screen reads them as these. */
open class GenerateQrState {

    interface Success

    interface Failure {
        val throwable: Throwable
    }

    sealed class State : GenerateQrState() {
        object Loading : State()
        class Success(val response: Response<GenerateQrResponse>) : State(), GenerateQrState.Success
        class Failure(override val throwable: Throwable) : State(), GenerateQrState.Failure
    }

    companion object {
        /** The call is under way. */
        val Idle: State = State.Loading
    }
}
