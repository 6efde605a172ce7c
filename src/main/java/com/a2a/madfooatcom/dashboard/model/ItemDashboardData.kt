/*
 * Describes one dashboard tile by its label, icon, navigation target, optional code, enabled flag
 * and type. It carries no serialization names, so instances are built in code.
 */
package com.a2a.madfooatcom.dashboard.model

import androidx.annotation.Keep

@Keep
data class ItemDashboardData(
    var name: String,
    var icon: Int,
    var itemDashboardNavigation: ItemDashboardNavigation,
    var itemCode: String = "",
    var isEnable: Boolean,
    var itemType: Int
) {
    /**
     * Sealed, so a when over these cases needs no else branch.
     */
    sealed class ItemDashboardNavigation {
        /**
         * Each case is a singleton, so equality checks compare identity.
         */
        object CashOut : ItemDashboardNavigation()
        object CashIn : ItemDashboardNavigation()
        object Efawateercom : ItemDashboardNavigation()
        object Transfer : ItemDashboardNavigation()
        object ScanQrCode : ItemDashboardNavigation()
        object MirefenServices : ItemDashboardNavigation()
        object GenerateQrCode : ItemDashboardNavigation()
        object RequestPayment : ItemDashboardNavigation()
    }
}
