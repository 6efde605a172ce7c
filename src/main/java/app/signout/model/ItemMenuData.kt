/*
 * Models one dashboard menu entry: its title, an Int icon value, a destination from a closed set
 * of singleton targets, and an enabled flag.
 */
package app.signout.model

/**
 * Because enabled is a var in the constructor, toggling it changes the entry's equals and hashCode
 * results.
 */
data class ItemMenuData(
    val title:String,
    val icon:Int,
    val itemDashboardNavigation:ItemDashboardNavigation,
    var enabled:Boolean){
    /**
     * Sealed with only object subclasses, so a when over a destination can be exhaustive without
     * an else branch.
     */
    sealed class ItemDashboardNavigation() {
        object ItemDashboardHome : ItemDashboardNavigation()
        object ItemDashboardMessages : ItemDashboardNavigation()
        object ItemDashboardOrders : ItemDashboardNavigation()
        object ItemDashboardWallet : ItemDashboardNavigation()
        object ItemDashboardAccount : ItemDashboardNavigation()
        object ItemDashboardRewards: ItemDashboardNavigation()
        object ItemDashboardPromotions : ItemDashboardNavigation()
        object ItemDashboardHelp : ItemDashboardNavigation()
        object ItemDashboardSupport : ItemDashboardNavigation()
        object ItemDashboardSettings : ItemDashboardNavigation()
        object ItemDashboardProfile : ItemDashboardNavigation()
        object ItemDashboardAlerts : ItemDashboardNavigation()
        object ItemDashboardFavorites : ItemDashboardNavigation()
        object ItemDashboardHistory   : ItemDashboardNavigation()

    }
}
