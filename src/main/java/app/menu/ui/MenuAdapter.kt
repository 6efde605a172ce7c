/*
 * Shows a fixed list of menu entries in a RecyclerView, each with a title and an icon resource.
 * Every row is inflated from one layout. A tap reports the row's position through the callback
 * held in the resources property, which the caller sets after construction.
 */
package app.menu.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.callback.PositionCallback
import app.signout.model.ItemMenuData
import com.a2a.madfooatcom.R

class MenuAdapter(private var dataMenu: List<ItemMenuData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = dataMenu.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as MenuViewHolder).run {
            name.text = dataMenu[position].title
            icon.setImageResource(dataMenu[position].icon)
            // Each bind installs a new listener that captures this position, so a recycled view
            // reports its latest row.
            itemView.setOnClickListener(PositionClickListener(this@MenuAdapter, position))
        }
    }

    /**
     * Stays null until a caller assigns it, and while it is null taps do nothing.
     */
    var resources: PositionCallback? = null

    private class PositionClickListener(
        private var adapter: MenuAdapter,
        private var position: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            adapter.resources?.getPosition(this.position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MenuViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_menu, parent, false)
        )

    class MenuViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val name = itemView.findViewById<AppCompatTextView>(ResourceIds.mNameMenuAppCompatTextView)
        val icon = itemView.findViewById<ImageView>(ResourceIds.mIconMenuImageView)
    }
}
