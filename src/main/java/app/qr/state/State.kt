package app.qr.state

/**
 * A call's outcome as the mappers of this package and of app/fees/api build it: the reply's body,
 * or the error.
 */
sealed class State {
    class Success(val response: Any) : State()
    class Failure(val throwable: Throwable) : State()
}
