/*
 * Gson request for the agent list: a Filter in the body, a footer signature and a Header, under
 * lowercase keys.
 */
package app.agent.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

data class AgentListPostData(
    @field:SerializedName("a2ARequest")
    var a2ARequest: A2ARequest = A2ARequest()
) {
    data class A2ARequest(
        @field:SerializedName("body")
        var body: Body = Body(),
        @field:SerializedName("footer")
        var footer: Footer = Footer(),
        @field:SerializedName("header")
        var header: Header = Header()
    ) {
        class Body(
            @field:SerializedName("Filter")
            var filter: Any? = null
        )

        data class Footer(
            @field:SerializedName("signature")
            var signature: Any = Any()
        )
    }
}
