package app.about.data

import app.model.header.Header
import e.g.c.w.b

/**
 * Defaults build every nested part, so AboutPostData() already holds body, footer and header
 * objects.
 */
data class AboutPostData(
    @b("A2ARequest") var a2ARequest: A2ARequest? = A2ARequest()
) {
    data class A2ARequest(
        @b("Body") var body: Body? = Body(),
        @b("Footer") var footer: Footer? = Footer(),
        @b("Header") var header: Header? = Header()
    ) {
        data class Body(
            @b("LookUpName") var lookUpName: String? = "",
        )

        data class Footer(
            @b("Signature") var signature: Any? = Any()
        )
    }
}
