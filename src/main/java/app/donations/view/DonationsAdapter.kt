/*
 * Adapter for the donations list, where each row_donations row shows an item's logo and
 * description text, and a tap sends the row's position to the listener. The data list is set once,
 * at construction. The listener has to be assigned before any taps occur.
 */
package app.donations.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.callback.PositionCallback
import app.donations.model.Donations
import app.util.letLangText
import app.util.loadUrl
import com.a2a.madfooatcom.R

internal class DonationsAdapter (private var data: List<Donations>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: PositionCallback? = null
    class DonationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(ResourceIds.mIconDonationsImageView)
        val title: AppCompatTextView = view.findViewById(ResourceIds.mTitleDonateAppCompatTextView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DonationsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_donations, parent, false))
    override fun getItemCount(): Int = data.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only DonationsViewHolder is created in onCreateViewHolder, so this cast matches every
        // holder.
        val viewHolder = holder as DonationsViewHolder
        viewHolder.logo.loadUrl(data[position].logo ?: "", R.drawable.ic_donations)
        // The text comes from eDesc, with aDesc passed to letLangText. When eDesc is null, the
        // text is set to null.
        viewHolder.title.text = data[position].eDesc?.letLangText(data[position].aDesc)
            viewHolder.itemView.setOnClickListener {
            listener!!.getPosition(position)
        }

    }
}
