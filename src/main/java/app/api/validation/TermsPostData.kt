package app.api.validation

import app.model.header.Header
import e.g.c.w.b

data class TermsPostData(
    @b("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * This Header is imported from app.model.header, unlike the nested Header classes in the
     * response models.
     */
    data class A2ARequest(
        @b("Body")
        var body: Body? = Body(),
        @b("Footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("LookUpName")
            var lookUpName: String? = ""
        )

        data class Footer(
            @b("Signature")
            var signature: Any? = Any()
        )
    }
}
