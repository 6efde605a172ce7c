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
     * Sealed, so a when over these cases needs no else branch. Navigation8 is a class, not an
     * object: match it with is.
     */
    sealed class ItemDashboardNavigation {
        object Navigation1 : ItemDashboardNavigation()
        object Navigation7 : ItemDashboardNavigation()
        object Navigation3 : ItemDashboardNavigation()
        object Navigation2 : ItemDashboardNavigation()
        class Navigation8 protected constructor() : ItemDashboardNavigation()
        object Navigation4 : ItemDashboardNavigation()
        object Navigation5 : ItemDashboardNavigation()
        object Navigation6 : ItemDashboardNavigation()
    }
}
