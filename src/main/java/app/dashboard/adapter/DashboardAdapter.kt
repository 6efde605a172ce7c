/*
 * Shows dashboard entries in a RecyclerView, picking one of two row layouts from each entry's
 * itemType. getItemViewType turns the type into 0 or 1, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder fills in the name and icon and attaches a
 * PositionClickListener. A click passes the bound position to the itemPosition callback, which
 * must be assigned first.
 */
package app.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.callback.PositionCallback
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.dashboard.model.ItemDashboardData

class DashboardAdapter(dataDashboard: List<ItemDashboardData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the list passed to the constructor; getItemCount and every bind read entries from it
     * by position.
     */
    private var items = dataDashboard
     /**
      * Must be assigned before any row is clicked, since a click reads this lateinit property and
      * throws if it was never set.
      */
     lateinit var itemPosition : PositionCallback

    class DashboardItemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once, when the holder is created, and reused on every later bind.
         */
        val layout = itemView.findViewById<ConstraintLayout>(ResourceIds.constraintLayout)
        val icon = itemView.findViewById<ImageView>(ResourceIds.mItemDashboardImageView)
        val title = itemView.findViewById<AppCompatTextView>(ResourceIds.mNameDashboardAppCompatTextView)
    }

    class SecondaryItemViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val layout = itemView.findViewById<ConstraintLayout>(ResourceIds.ConstrainLayout)
        val icon = itemView.findViewById<AppCompatImageView>(ResourceIds.mNameDashboard)
        val title = itemView.findViewById<AppCompatTextView>(ResourceIds.mItemDashboard)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so 0 means an entry with itemType 0; an entry with
        // itemType 3 gets 1 and the secondary layout.
        return if (viewType == 0) {
            DashboardItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard, parent, false)
            )
        } else {
            SecondaryItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.testt_adapter, parent, false)
            )
        }
    }

    /**
     * kind records which holder type bound the row; kinds 0 and 1 both forward the same position,
     * and any other kind does nothing.
     */
    class PositionClickListener(private val kind:Int, private val position:Int, private val adapter: DashboardAdapter): View.OnClickListener {
        override fun onClick(view: View?) {
            when(kind){
                0->adapter.itemPosition.getPosition(position)
                1->adapter.itemPosition.getPosition(position)
            }
        }

    }
    /**
     * The position is captured when the row is bound, so a click reports the position from that
     * view's last bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DashboardItemViewHolder -> {
                // title is set only if its lookup found a view; the icon is set without that
                // check.
                holder.title?.text = items[position].name
                holder.icon.setImageResource(items[position].icon)
                holder.itemView.setOnClickListener(
                    PositionClickListener(0,
                        position,
                        this
                    )
                )
            }
            is SecondaryItemViewHolder -> {
                holder.title?.text = items[position].name
                holder.icon.setImageResource(items[position].icon)
                holder.itemView.setOnClickListener(
                    PositionClickListener(1,
                        position,
                        this
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Item type 0 uses the dashboard layout, anything else the secondary layout
    override fun getItemViewType(position: Int): Int {
        return if (items[position].itemType == 0) {
            0
        } else {
            1
        }
    }
}
