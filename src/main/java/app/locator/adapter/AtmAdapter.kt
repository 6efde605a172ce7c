/*
 * Shows ATM locations in a RecyclerView and filters them by search text. The full list stays
 * fixed, while a second filtered list drives the row count and binding. AtmFilter builds the
 * matching rows from the full list, and publishResults installs them and refreshes the view. Row
 * buttons use BranchLocationClickListener, which receives the filtered list and the position.
 */
package app.locator.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.agent.request.GetAtmListResponse
import com.a2a.madfooatcom.R
import java.util.Locale
import app.util.ViewUtils
import unnamed.BranchLocationClickListener

class AtmAdapter(
    private val atms: ArrayList<GetAtmListResponse.A2AResponse.Body.Atm>?,
    @JvmField
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Shares the atms list object at first, so every ATM is visible before any search. It is
     * reassigned only by publishResults.
     */
    private var filteredAtms: ArrayList<GetAtmListResponse.A2AResponse.Body.Atm>? = atms

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AtmViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_locator_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderAtm: AtmViewHolder = holder as AtmViewHolder
        // Rows come from the filtered list, so a position always refers to what is on screen after
        // the latest search. getItemCount keeps binding from running while the list is null.
        val atms = filteredAtms as? ArrayList<GetAtmListResponse.A2AResponse.Body.Atm>
        // The name stays null when ename is null. A null aname reaches ViewUtils.localized as the text "null".
        holderAtm.locationName.text =
            atms!![position].ename?.let { ViewUtils.localized(it, atms[position].aname.toString()) }
        holderAtm.services.text = atms[position].eliteSrvType
        holderAtm.openingHours.text = atms[position].openingHours
        // The navigate button passes 0 and the call button passes 1. The rest of each listener's
        // arguments are the same.
        holderAtm.navigateButton.setOnClickListener(
            BranchLocationClickListener(0, position, this, atms)
        )
        holderAtm.callButton.setOnClickListener(
            BranchLocationClickListener(1, position, this, atms)
        )
    }

    override fun getFilter(): Filter {
        // Each call returns a fresh filter object that works on this adapter's fields.
        return AtmFilter()
    }

    override fun getItemCount(): Int {
        return filteredAtms?.size ?: 0
    }

    inner class AtmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val locationName: AppCompatTextView =
            view.findViewById<View>(R.id.mLocationNameAppCompatTextView) as AppCompatTextView

        init {
            // The distance view is looked up but not kept.
            view.findViewById<View>(R.id.mLocationDistanceAppCompatTextView) as AppCompatTextView
        }

        val services: AppCompatTextView =
            view.findViewById<View>(R.id.mLocationServicesAppCompatTextView) as AppCompatTextView
        val openingHours: AppCompatTextView =
            view.findViewById<View>(R.id.mOpeningHoursValueAppCompatTextView) as AppCompatTextView
        val navigateButton: AppCompatButton =
            view.findViewById<View>(R.id.mNavigateAppCompatButton) as AppCompatButton
        val callButton: AppCompatButton =
            view.findViewById<View>(R.id.mCallAppCompatButton) as AppCompatButton

    }

    inner class AtmFilter : Filter() {
        /**
         * Runs on a worker thread under Android's Filter contract. publishResults then applies the
         * result on the main thread.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val enteredText = charSequence.toString()
            // An empty query returns the original list reference, which clears any earlier
            // narrowing.
            val filtered = if (enteredText.isEmpty()) {
                atms
            } else {
                val resultList = ArrayList<GetAtmListResponse.A2AResponse.Body.Atm>()
                for (row in atms!!) {
                    row as GetAtmListResponse.A2AResponse.Body.Atm
                    // Compares ename and aname case-insensitively in the default locale, treating
                    // null as empty. For example, "gate" keeps an ATM whose aname is null but
                    // whose ename is "North Gate", and rows stay in list order.
                    if (row.ename.orEmpty().lowercase(Locale.getDefault()).contains(
                            enteredText.lowercase(
                                Locale.getDefault()
                            )
                        ) || row.aname.orEmpty().lowercase(Locale.getDefault()).contains(
                            enteredText.lowercase(
                                Locale.getDefault()
                            )
                        )
                    ) {
                        resultList.add(row)
                    }
                }
                resultList
            }
            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Stores the new list and rebinds every visible row.
            filteredAtms =
                filterResults.values as ArrayList<GetAtmListResponse.A2AResponse.Body.Atm>?
            notifyDataSetChanged()
        }
    }
}
