/*
 * A mutable title and value pair, both starting as empty text.
 */
package app.wallet.core.features.chargeandlimit.model

data class ChargeLimitItem(
    var title: String? = "",
    var value: String? = ""
)
