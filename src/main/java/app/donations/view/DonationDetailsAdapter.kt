/*
 * RecyclerView adapter that shows donation detail rows, each with a title and a logo, and reports
 * taps by position to an assigned listener. Rows are inflated from row_donations_details. Binding
 * reads the item at the bound position and forwards that same position through PositionCallback,
 * so the listener has to be set before any row is tapped.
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
import app.donations.model.DonationsDetails
import app.util.letLangText
import app.util.loadUrl
import com.a2a.madfooatcom.R

class DonationDetailsAdapter(private var data: List<DonationsDetails>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: PositionCallback? = null
    override fun getItemCount(): Int = data.size
    class DetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: AppCompatTextView = view.findViewById(ResourceIds.mTitleDonationsTextView)
        val logo: ImageView = view.findViewById(ResourceIds.mIconDonationsImageView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches because onCreateViewHolder only ever creates DetailsViewHolder.
        val viewHolder = holder as DetailsViewHolder
        viewHolder.title.text = data[position].eTitle?.letLangText(data[position].aTitle)
        viewHolder.itemView.setOnClickListener {
            listener!!.getPosition(position)
        }
        // A null logo becomes an empty string, and ic_donations is passed as the second argument
        // to loadUrl.
        viewHolder.logo.loadUrl(data[position].logo ?: "", R.drawable.ic_donations)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_donations_details, parent, false))
}
