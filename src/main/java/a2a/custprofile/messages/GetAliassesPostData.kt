package a2a.custprofile.messages

import app.model.header.Header
import e.g.c.w.b

data class GetAliassesPostData(
        @b("A2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * The header is the shared app.model.header.Header type, as in AddAccountPostData.
     */
    data class A2ARequest(
            @b("Body") var body: Body? = Body(),
            @b("Footer") var footer: Footer? = Footer(),
            @b("Header") var header: Header? = Header()
    ) {
        data class Body(
                @b("CustProfile") var custProfile: CustProfile? = CustProfile()
        ) {
            /**
             * RecordId is the only body field. It defaults to empty, so callers set it before use.
             */
            data class CustProfile(
                    @b("RecordId") var recordId: String? = ""
            )
        }

        data class Footer(
                @b("Signature") var signature: String? = ""
        )
    }
}
