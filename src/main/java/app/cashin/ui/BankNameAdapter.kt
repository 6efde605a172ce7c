/*
 * RecyclerView adapter that shows one image per drawable resource id in items. Taps are reported
 * through a per-row listener built from the adapter and the row position.
 */
package app.cashin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener

class BankNameAdapter(
    val items: ArrayList<Int>,
    val context: Context,
    var itemClickListener: AdapterOnClickListener
) :
    RecyclerView.Adapter<BankNameAdapter.BankViewHolder>() {


    inner class BankViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        private val mBankImage: AppCompatImageView =
            view.findViewById<View>(R.id.mDirectPayBankAppCompatImageView) as AppCompatImageView

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The image view is looked up again on each bind rather than through the holder. The position
     * is captured in a new listener on every bind, so it reflects the position at bind time.
     */
    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.itemView.findViewById<AppCompatImageView>(R.id.mDirectPayBankAppCompatImageView)
            .setImageResource(items[position])
        holder.itemView.setOnClickListener(PositionClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_direct_pay_bank_name, parent, false)
        return BankViewHolder(view)
    }

}
