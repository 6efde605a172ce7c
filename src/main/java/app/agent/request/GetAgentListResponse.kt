/*
 * Models a JSON response for a list of agents, read through Gson by the SerializedName keys: a
 * top-level object holds an A2AResponse envelope and a separate ErrorMsg. The envelope holds a
 * body with the Agents array, a footer with a signature, and a header that nests its own result.
 * Every class is a mutable holder whose constructor parameters all have defaults, so each can be
 * built with no arguments and absent keys keep those defaults. Each class overrides equals,
 * hashCode and toString field by field, so comparing two whole responses recurses through the
 * nested objects down to each Agent.
 */
package app.agent.request

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper; both properties are nullable, and the equals and hashCode below handle null
 * through Kotlin's null-safe == and Any?.hashCode(), which returns 0 for null.
 */
class GetAgentListResponse(
        @field:SerializedName("A2AResponse") var a2AResponse: A2AResponse? = A2AResponse(),
        @field:SerializedName("ErrorMsg") var errorMsg: ErrorMsg? = ErrorMsg()
) {
    /**
     * Identity short-circuits first; otherwise only another GetAgentListResponse whose two parts
     * are equal matches, which hands the work to the nested classes' own equals.
     */
    override fun equals(other: Any?): Boolean =
            this === other
                    || (other is GetAgentListResponse
                    && this.a2AResponse == other.a2AResponse
                    && this.errorMsg == other.errorMsg)

    override fun hashCode(): Int {
        // Uses the multiply-by-31 scheme, so objects equal under equals get equal hashes, and Int
        // arithmetic wraps silently on overflow; for example, parts hashing to 2 and 3 give 31*2+3
        // = 65, and a null part contributes 0.
        var result = a2AResponse.hashCode()
        result = 31 * result + errorMsg.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetAgentListResponse(a2AResponse=$a2AResponse, errorMsg=$errorMsg)"
    }


    /**
     * Envelope under the A2AResponse key; Gson matches keys case-sensitively, so Body, Footer and
     * Header must arrive capitalized exactly as written.
     */
    class A2AResponse(
            @field:SerializedName("Body") var body: A2AResponseBody? = A2AResponseBody(),
            @field:SerializedName("Footer") var footer: A2AResponseFooter? = A2AResponseFooter(),
            @field:SerializedName("Header") var header: A2AResponseHeader? = A2AResponseHeader()
    ) {
        override fun equals(other: Any?): Boolean =
                this === other
                        || (other is A2AResponse
                        && this.body == other.body
                        && this.footer == other.footer
                        && this.header == other.header)

        /**
         * The fixed order body, footer, header determines the value; reordering these lines
         * changes every hash without changing equality.
         */
        override fun hashCode(): Int {
            var result = body.hashCode()
            result = 31 * result + footer.hashCode()
            result = 31 * result + header.hashCode()
            return result
        }

        override fun toString(): String {
            return "A2AResponse(body=$body, footer=$footer, header=$header)"
        }


        /**
         * Holds the Agents array; the empty-list default means a response without the Agents key
         * yields an empty list rather than null.
         */
        class A2AResponseBody(
                @field:SerializedName("Agents") var agents: ArrayList<Agent>? = ArrayList()
        ) {
            /**
             * ArrayList equality compares elements pairwise in order, so two bodies holding the
             * same agents in a different order are unequal.
             */
            override fun equals(other: Any?): Boolean =
                    this === other
                            || (other is A2AResponseBody
                            && this.agents == other.agents)

            override fun hashCode(): Int {
                // A null list hashes to 0; otherwise the list hash folds in each Agent.hashCode in
                // list order.
                return agents.hashCode()
            }

            override fun toString(): String {
                // The label reads Body rather than the class name, and the Footer, Header and
                // Result strings below are shortened the same way.
                return "Body(agents=$agents)"
            }


            class Agent(
                    @field:SerializedName("Adesc") var adesc: String? = "",
                    @field:SerializedName("Attr") var attr: String? = "",
                    @field:SerializedName("BranchCode") var branchCode: String? = "",
                    @field:SerializedName("BranchEmail") var branchEmail: String? = "",
                    @field:SerializedName("DirectLine") var directLine: Any? = Any(),
                    @field:SerializedName("Edesc") var edesc: String? = "",
                    @field:SerializedName("EliteSrvType") var eliteSrvType: String? = "",
                    @field:SerializedName("Enabled") var enabled: Boolean? = false,
                    @field:SerializedName("Id") var id: Int? = 0,
                    @field:SerializedName("IsAgent") var isAgent: Boolean? = false,
                    @field:SerializedName("LocationA") var locationA: String? = "",
                    @field:SerializedName("LocationE") var locationE: String? = "",
                    @JvmField
                    @field:SerializedName("LocationX") var locationX: Any? = Any(),
                    @JvmField
                    @field:SerializedName("LocationY") var locationY: Any? = Any(),
                    @field:SerializedName("ManagerName") var managerName: Any? = Any(),
                    @field:SerializedName("OpeningHours") var openingHours: String? = "",
                    @field:SerializedName("ParkingType") var parkingType: String? = "",
                    @JvmField
                    @field:SerializedName("PhoneNo") var phoneNo: String? = "",
                    @field:SerializedName("QueueSystem") var queueSystem: Boolean? = false,
                    @field:SerializedName("TblLubranchDetails") var tblLubranchDetails: Any? = Any(),
                    @field:SerializedName("Url") var url: String? = "",
                    @field:SerializedName("VoiceFile") var voiceFile: String? = "",
                    @field:SerializedName("WalletId") var walletId: Int? = 0
            ) {
                // Compares all 23 properties; any single difference, including null against a
                // value, makes two agents unequal.
                override fun equals(other: Any?): Boolean =
                        this === other
                                || (other is Agent
                                && this.adesc == other.adesc
                                && this.attr == other.attr
                                && this.branchCode == other.branchCode
                                && this.branchEmail == other.branchEmail
                                && this.directLine == other.directLine
                                && this.edesc == other.edesc
                                && this.eliteSrvType == other.eliteSrvType
                                && this.enabled == other.enabled
                                && this.id == other.id
                                && this.isAgent == other.isAgent
                                && this.locationA == other.locationA
                                && this.locationE == other.locationE
                                && this.locationX == other.locationX
                                && this.locationY == other.locationY
                                && this.managerName == other.managerName
                                && this.openingHours == other.openingHours
                                && this.parkingType == other.parkingType
                                && this.phoneNo == other.phoneNo
                                && this.queueSystem == other.queueSystem
                                && this.tblLubranchDetails == other.tblLubranchDetails
                                && this.url == other.url
                                && this.voiceFile == other.voiceFile
                                && this.walletId == other.walletId)

                override fun hashCode(): Int {
                    // Folds the same 23 properties in the same order as equals; a property added
                    // to one must be added to the other, or agents that are equal could hash
                    // differently.
                    var result = adesc.hashCode()
                    result = 31 * result + attr.hashCode()
                    result = 31 * result + branchCode.hashCode()
                    result = 31 * result + branchEmail.hashCode()
                    result = 31 * result + directLine.hashCode()
                    result = 31 * result + edesc.hashCode()
                    result = 31 * result + eliteSrvType.hashCode()
                    // Boolean hashes follow the JVM Boolean.hashCode, 1231 for true and 1237 for
                    // false, while null gives 0, so enabled can add three distinct values.
                    result = 31 * result + enabled.hashCode()
                    // An Int hashes to itself, so id 7 adds exactly 7 after the running total is
                    // multiplied by 31.
                    result = 31 * result + id.hashCode()
                    result = 31 * result + isAgent.hashCode()
                    result = 31 * result + locationA.hashCode()
                    result = 31 * result + locationE.hashCode()
                    result = 31 * result + locationX.hashCode()
                    result = 31 * result + locationY.hashCode()
                    result = 31 * result + managerName.hashCode()
                    result = 31 * result + openingHours.hashCode()
                    result = 31 * result + parkingType.hashCode()
                    result = 31 * result + phoneNo.hashCode()
                    result = 31 * result + queueSystem.hashCode()
                    result = 31 * result + tblLubranchDetails.hashCode()
                    result = 31 * result + url.hashCode()
                    result = 31 * result + voiceFile.hashCode()
                    result = 31 * result + walletId.hashCode()
                    return result
                }

                override fun toString(): String {
                    // The Any?-typed fields print through their own toString, so a default Any()
                    // shows as java.lang.Object@ followed by its hash in hex.
                    return "Agent(adesc=$adesc, attr=$attr, branchCode=$branchCode, branchEmail=$branchEmail, directLine=$directLine, edesc=$edesc, eliteSrvType=$eliteSrvType, enabled=$enabled, id=$id, isAgent=$isAgent, locationA=$locationA, locationE=$locationE, locationX=$locationX, locationY=$locationY, managerName=$managerName, openingHours=$openingHours, parkingType=$parkingType, phoneNo=$phoneNo, queueSystem=$queueSystem, tblLubranchDetails=$tblLubranchDetails, url=$url, voiceFile=$voiceFile, walletId=$walletId)"
                }

            }


        }

        /**
         * Carries the Signature string; an absent key keeps the empty-string default.
         */
        class A2AResponseFooter(
                @field:SerializedName("Signature") var signature: String? = ""
        ) {
            override fun equals(other: Any?): Boolean =
                    this === other
                            || (other is A2AResponseFooter
                            && this.signature == other.signature)

            override fun hashCode(): Int {
                return signature.hashCode()
            }

            override fun toString(): String {
                return "Footer(signature=$signature)"
            }

        }

        /**
         * Response header; referanceNumber and sessionID are typed Any? so any JSON type fits, and
         * result nests a HeaderResult.
         */
        class A2AResponseHeader(
                @field:SerializedName("GuidID") var guidID: String? = "",
                @field:SerializedName("ReferanceNumber") var referanceNumber: Any? = Any(),
                @field:SerializedName("Result") var result: HeaderResult? = HeaderResult(),
                @field:SerializedName("SessionID") var sessionID: Any? = Any(),
                @field:SerializedName("SrvID") var srvID: Int? = 0,
                @field:SerializedName("TimeStamp") var timeStamp: String? = ""
        ) {
            override fun equals(other: Any?): Boolean =
                    this === other
                            || (other is A2AResponseHeader
                            && this.guidID == other.guidID
                            && this.referanceNumber == other.referanceNumber
                            && this.result == other.result
                            && this.sessionID == other.sessionID
                            && this.srvID == other.srvID
                            && this.timeStamp == other.timeStamp)

            override fun hashCode(): Int {
                var result = guidID.hashCode()
                result = 31 * result + referanceNumber.hashCode()
                // The this. qualifier is required because the local var result shadows the
                // property; without it the local Int's own hash would be mixed in instead of the
                // HeaderResult's.
                result = 31 * result + this.result.hashCode()
                result = 31 * result + sessionID.hashCode()
                result = 31 * result + srvID.hashCode()
                result = 31 * result + timeStamp.hashCode()
                return result
            }

            override fun toString(): String {
                return "Header(guidID=$guidID, referanceNumber=$referanceNumber, result=$result, sessionID=$sessionID, srvID=$srvID, timeStamp=$timeStamp)"
            }


            /**
             * Status block inside the header with the same three keys as ErrorMsg, but it is a
             * separate type, so a HeaderResult never equals an ErrorMsg even with identical
             * values.
             */
            class HeaderResult(
                    @field:SerializedName("ADesc") var aDesc: String? = "",
                    @field:SerializedName("EDesc") var eDesc: String? = "",
                    @field:SerializedName("ErrorCode") var errorCode: Int? = 0
            ) {
                override fun equals(other: Any?): Boolean =
                        this === other
                                || (other is HeaderResult
                                && this.aDesc == other.aDesc
                                && this.eDesc == other.eDesc
                                && this.errorCode == other.errorCode)


                override fun hashCode(): Int {
                    // Example: with aDesc and eDesc null and errorCode 5, result goes 0, then
                    // 31*0+0 = 0, then 31*0+5 = 5.
                    var result = aDesc.hashCode()
                    result = 31 * result + eDesc.hashCode()
                    result = 31 * result + errorCode.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Result(aDesc=$aDesc, eDesc=$eDesc, errorCode=$errorCode)"
                }

            }

        }
    }

    /**
     * Top-level error block, a sibling of A2AResponse under the outer object rather than part of
     * the envelope.
     */
    class ErrorMsg(
            @field:SerializedName("ADesc") var aDesc: String? = "",
            @field:SerializedName("EDesc") var eDesc: String? = "",
            @field:SerializedName("ErrorCode") var errorCode: Int? = 0
    ) {
        override fun equals(other: Any?): Boolean =
                this === other
                        || ((other is ErrorMsg)
                        && (aDesc == other.aDesc)
                        && (eDesc == other.eDesc)
                        && (errorCode == other.errorCode))


        override fun hashCode(): Int {
            // Same scheme and field order as HeaderResult, so an ErrorMsg and a HeaderResult with
            // equal values share a hash while still comparing unequal.
            var result = aDesc.hashCode()
            result = 31 * result + eDesc.hashCode()
            result = 31 * result + errorCode.hashCode()
            return result
        }

        override fun toString(): String =
                "ErrorMsg(aDesc=$aDesc, eDesc=$eDesc, errorCode=$errorCode)"
    }
}
