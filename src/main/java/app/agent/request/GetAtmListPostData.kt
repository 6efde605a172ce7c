/*
 * Models the JSON request body for an ATM list: an a2ARequest envelope holding a body with the
 * OperationType string, a footer signature and a Header from app.model.header. Every constructor
 * parameter has a default, so a fresh GetAtmListPostData() already holds a complete tree of empty
 * values to fill in. Each class compares, hashes and prints field by field, and the envelope's
 * results also depend on Header's own methods.
 */
package app.agent.request

import app.model.header.Header
import com.google.gson.annotations.SerializedName

/**
 * Keys here are lowercase (a2ARequest, body, footer, header, signature) unlike the capitalized
 * response keys, while OperationType is capitalized; Gson writes each name exactly as annotated.
 */
class GetAtmListPostData(@field:SerializedName("a2ARequest") var a2ARequest: A2ARequest? = A2ARequest()) {

    override fun hashCode(): Int = a2ARequest.hashCode()

    override fun equals(other: Any?): Boolean =
            this === other
                    || (other is GetAtmListPostData
                    && this.a2ARequest == other.a2ARequest)

    override fun toString(): String = "GetAtmListPostData(a2ARequest=$a2ARequest)"


    class A2ARequest(
            @field:SerializedName("body") var body: A2ARequestBody? = A2ARequestBody(),
            @field:SerializedName("footer") var footer: A2ARequestFooter? = A2ARequestFooter(),
            @field:SerializedName("header") var header: Header? = Header()) {

        override fun hashCode(): Int {
            // Combines body, footer and header in that order with the multiply-by-31 scheme; a
            // null part contributes 0.
            var result = body.hashCode()
            result = 31 * result + footer.hashCode()
            result = 31 * result + header.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean =
                this === other
                        || (other is A2ARequest
                        && this.body == other.body
                        && this.footer == other.footer
                        && this.header == other.header)

        override fun toString(): String = "A2ARequest(body=$body, footer=$footer, header=$header)"


        /**
         * OperationType defaults to an empty string, which Gson writes as is.
         */
        class A2ARequestBody(@field:SerializedName("OperationType") var operationType: String? = "") {

            override fun hashCode(): Int = operationType.hashCode()

            override fun equals(other: Any?): Boolean =
                    this === other
                            || (other is A2ARequestBody
                            && this.operationType == other.operationType)

            override fun toString(): String = "Body(operationType=$operationType)"

        }

        /**
         * signature is Any? and defaults to a fresh Any() that equals only itself, so two footers
         * left at their defaults compare unequal.
         */
        class A2ARequestFooter(@field:SerializedName("signature") var signature: Any? = Any()) {

            override fun hashCode(): Int = signature.hashCode()

            override fun equals(other: Any?): Boolean =
                    this === other
                            || (other is A2ARequestFooter
                            && this.signature == other.signature)

            override fun toString(): String = "Footer(signature=$signature)"
        }
    }
}
