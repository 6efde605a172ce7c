package app.result

import app.fees.model.Merchant2MerchantQrResponse
import app.fees.model.Person2MerchantResponse

/** The outcomes of a payment to a merchant, as this package's mappers build them. */
class MerchantTransferResults {

    /** A payment by merchant id or alias (P2M, M2M). */
    sealed class PageResult {
        object Loading : PageResult()
        class PageSuccess(val response: Person2MerchantResponse) : PageResult()
        class PageError(val throwable: Throwable) : PageResult()
    }

    /** A payment by a scanned QR code (P2MQr). */
    sealed class MerchantResult {
        object Loading : MerchantResult()
        class PendingSuccess(val response: Merchant2MerchantQrResponse) : MerchantResult()
        class Failure(val throwable: Throwable) : MerchantResult()
    }
}
