/*
 * Subclasses of OneTimePaymentRepository.Result, so the category request's three states can travel
 * through a stream typed by that parent result.
 */
package app.core.main.efawateer.addbill.repository.rx

import app.billing.request.CategoryResponse
import app.client.core.efawateer.bill.repository.OneTimePaymentRepository

/** The bill-category request: under way (Empty), answered, or failed. */
sealed class ResultOfResponse : OneTimePaymentRepository.Result() {
    object Empty : ResultOfResponse()
    data class Success(val response: CategoryResponse) : ResultOfResponse()
    data class Failure(val throwable: Throwable) : ResultOfResponse()
}
