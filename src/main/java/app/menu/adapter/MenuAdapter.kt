/*
 * Shows ChargeLimitItem rows in a RecyclerView. Each row inflates row_charge_and_limit, and
 * binding copies the item's title and value into the holder's two text views. dataMenu is read on
 * every bind and count, so after replacing it the adapter must be notified before the list
 * refreshes.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import app.wallet.core.features.chargeandlimit.model.ChargeLimitItem

class MenuAdapter(internal var dataMenu: List<ChargeLimitItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_charge_and_limit, parent, false)
        return MenuViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns MenuViewHolder.
        val menuViewHolder = holder as MenuViewHolder
        menuViewHolder.titleTextView.text = dataMenu[position].title
        menuViewHolder.valueTextView.text = dataMenu[position].value
    }

    override fun getItemCount(): Int {
        return dataMenu.size
    }

    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Views are looked up once per holder, not on each bind.
         */
        val valueTextView = view.findViewById<AppCompatTextView>(R.id.mValueAppCompatTextView)
        val titleTextView = view.findViewById<AppCompatTextView>(R.id.mTileTextView)


    }

}
