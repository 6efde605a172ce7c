/*
 * Defines the three states the about request reports: Loading first, then either Success with the
 * parsed response or Failure with the error.
 */
package app.about.repository

import app.about.data.AboutResponse

class AboutRepository {

    sealed class Result {
        object Loading : Result()
        data class Success(val response: AboutResponse) : Result()
        data class Failure(val throwable: Throwable) : Result()
    }
}
