package app.model

import app.model.header.Header
import e.g.c.w.b

/** Transaction History Data Class*/
data class TransactionHistoryMerchantPostData(
    @b("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
){
    /**
     * A no-argument instance starts with Body and Header already built.
     */
    data class A2ARequest(
        @b("body") var body: Body? = Body(),
        @b("header") var header: Header? = Header()
    ){
        /**
         * Both page fields default to 0; date and text filters default to empty strings.
         */
        data class Body(
            @b("Contains") var contains: String? = "",
            @b("CustProfile") var custProfile: CustProfile? = CustProfile(),
            @b("DateFrom") var dateFrom: String? = "",
            @b("DateTo") var dateTo: String? = "",
            @b("PageNumber") var pageNumber: Int? = 0,
            @b("PageSize") var pageSize: Int? = 0,
            @b("TransactionType") var transactionType: String? = ""
        ){
            data class CustProfile(
                @b("OPID") var oPID: String? = ""
            )
        }
    }
}
