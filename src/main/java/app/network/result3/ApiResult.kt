package app.network.result3

import app.api.validation.TermsResponse

class ApiResult {
    /**
     * Three outcomes: a terms response, the thrown error, or no result.
     */
    sealed class Result2 {
        data class Success(val response: TermsResponse) : Result2()
        data class Failure(val throwable: Throwable) : Result2()
        object Empty : Result2()
    }

    /** What the terms page shows: loading, the terms reply, or the error. */
    sealed class Result {
        object Loading : Result()
        data class Success(val response: TermsResponse) : Result()
        data class Error(val throwable: Throwable) : Result()
    }
}
