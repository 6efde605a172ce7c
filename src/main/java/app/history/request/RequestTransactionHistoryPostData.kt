package app.history.request

import app.model.header.Header
import e.g.c.w.b

data class RequestTransactionHistoryPostData(
        @b("A2ARequest")
        var a2ARequest: A2ARequest = A2ARequest()
) {
    /**
     * Key strings here are capitalized ("Body", "Footer", "Header"), unlike the confirmation
     * request's lower-case ones, so keep each as written.
     */
    data class A2ARequest(
            @b("Body")
            var body: Body = Body(),
            @b("Footer")
            var footer: Footer = Footer(),
            @b("Header")
            var header: Header = Header()
    ) {
        data class Body(
                @b("CustProfile")
                var custProfile: CustProfile = CustProfile()
        ) {
            /**
             * Fields left unset stay empty strings and LastTrxNo stays 0. Dates and filters are
             * plain strings with no format check here.
             */
            data class CustProfile(
                    @b("DateFrom")
                    var dateFrom: String = "",
                    @b("DateTo")
                    var dateTo: String = "",
                    @b("LastTrxNo")
                    var lastTrxNo: Int = 0,
                    @b("NationalityID")
                    var nationalityID: String = "",
                    @b("TrxDir")
                    var trxDir: String = "",
                    @b("TrxStatus")
                    var trxStatus: String = "",
                    @b("AccountNumber")
                    var accountNumber: String = ""
            )
        }

        data class Footer(
                @b("Signature")
                var signature: String = ""
        )
    }
}
