/*
 * Posts each transfer state from a subscription into the view model's transferResult event; type
 * codes 0 and 1 act alike, and any other code throws.
 */
package app.fees.viewmodel

import app.result2.ApiResults

internal class TransferConsumer(private val type: Int, private val viewModel: TransferViewModel) :
    io.reactivex.functions.Consumer<ApiResults.ItemState> {

    override fun accept(result: ApiResults.ItemState?) {
        when (type) {
            0 -> viewModel.transferResult.postValue(result)
            1 -> viewModel.transferResult.postValue(result)
            else -> throw NullPointerException()
        }
    }

}
