/*
 * Posts each fee result from a subscription into the view model's feesResult event; type codes 0
 * and 1 act alike, and any other code throws.
 */
package app.fees.viewmodel

import app.fees.api.FeesApi

internal class FeesConsumer(private val type: Int, private val viewModel: FeesViewModel) :
    io.reactivex.functions.Consumer<FeesApi.FeesResult> {

    override fun accept(result: FeesApi.FeesResult?) {
        when (type) {
            0 -> viewModel.feesResult.postValue(result)
            1 -> viewModel.feesResult.postValue(result)
            else -> throw NullPointerException()
        }
    }

}
