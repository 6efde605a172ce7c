package app.signout.model

/**
 * Equality compares all four fields; object targets compare by identity.
 */
data class ItemMenuData(
    val name:String,
    val icon:Int,
    val itemDashboardNavigation:ItemDashboardNavigation,
    val isEnable:Boolean){
    sealed class ItemDashboardNavigation() {
        object ItemDashboardHome : ItemDashboardNavigation()
        object ItemDashboardMessages : ItemDashboardNavigation()
        object ItemDashboardOrders : ItemDashboardNavigation()
        object ItemDashboardWallet : ItemDashboardNavigation()
        object ItemDashboardAccount : ItemDashboardNavigation()
        object ItemDashboardRewards: ItemDashboardNavigation()
        object ItemDashboardPromotions : ItemDashboardNavigation()
        /**
         * Entries declared as classes need an is check in a when, and their protected constructors
         * can be called only from inside each class.
         */
        class ItemDashboardHelp protected constructor() : ItemDashboardNavigation()
        object ItemDashboardSupport : ItemDashboardNavigation()
        class ItemDashboardSettings protected constructor() : ItemDashboardNavigation()
        class ItemDashboardProfile protected constructor() : ItemDashboardNavigation()
        class ItemDashboardAlerts protected constructor(): ItemDashboardNavigation()
        class ItemDashboardFavorites protected constructor()   : ItemDashboardNavigation()
        object ItemDashboardHistory   : ItemDashboardNavigation()

    }
}
