package app.a2a.model

import app.model.header.Header
import e.g.c.w.b

/**
 * Each level defaults to a new instance, so a no-argument call builds the whole tree with empty
 * strings.
 */
data class ValidateOtpPostData(
    @b("A2ARequest")
    var a2ARequest: A2ARequest? = A2ARequest()
) {
    /**
     * Key case is mixed ("body", "Header"); keep each string as written.
     */
    data class A2ARequest(
        @b("body")
        var body: Body? = Body(),
        @b("footer")
        var footer: Footer? = Footer(),
        @b("Header")
        var header: Header? = Header()
    ) {
        data class Body(
            @b("Authenticate")
            var authenticate: Authenticate? = Authenticate(),
            @b("JMP")
            var jMP: JMP? = JMP()
        ) {
            data class Authenticate(
                @b("PIN")
                var pIN: String? = "",
                @b("UTR")
                var uTR: String? = ""
            )

            data class JMP(
                @b("MobNumber")
                var mobNumber: String? = ""
            )
        }

        data class Footer(
            @b("signature")
            var signature: Any? = Any()
        )

    }
}
