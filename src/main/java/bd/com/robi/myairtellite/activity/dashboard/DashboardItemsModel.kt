/*
 * Holds one dashboard tile: a drawable resource id and its title text.
 */
package bd.com.robi.myairtellite.activity.dashboard

data class DashboardItemsModel(val image: Int, val title: String)
