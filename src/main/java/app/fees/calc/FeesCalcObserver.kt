/*
 * Forwards each FeesResult into the view model's feesLiveData with postValue, keyed by the index
 * the view model passes.
 */
package app.fees.calc

import app.fees.api.FeesApi.FeesResult
import io.reactivex.functions.Consumer

class FeesCalcObserver(
    private val index: Int,
    private val viewModel: FeesCalcViewModel
) : Consumer<FeesResult> {
    override fun accept(it: FeesResult) {
        // Indexes 0 and 1 post alike; any other index throws.
        when (index) {
            0 -> {
                viewModel.feesLiveData.postValue(it)
            }
            1 -> {
                viewModel.feesLiveData.postValue(it)
            }
            else -> throw NullPointerException()
        }

    }
}
