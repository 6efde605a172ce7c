/*
 * Shows a list of agent locations in a RecyclerView and narrows it by search text. The adapter
 * holds the full list and a filtered list, and only the filtered one is counted and bound.
 * AgentFilter matches the text against each agent's two descriptions, and publishResults swaps in
 * the result and redraws every row. Each row's two buttons get a listener that holds the filtered
 * list and the row position.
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
import app.agent.request.GetAgentListResponse
import com.a2a.madfooatcom.R
import java.util.Locale
import app.util.ViewUtils
import unnamed.AgentLocationClickListener

class AgentAdapter(
    private val agents: ArrayList<GetAgentListResponse.A2AResponse.A2AResponseBody.Agent>?,
    @JvmField
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Starts as the same list object as agents, so every agent shows until a filter result
     * replaces it. A null list gives zero rows.
     */
    private var filteredAgents: ArrayList<GetAgentListResponse.A2AResponse.A2AResponseBody.Agent>? =
        agents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AgentViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_locator_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderAgent: AgentViewHolder = holder as AgentViewHolder
        // Binding reads the filtered list, so position indexes the rows now shown, not the full
        // agents list. While that list is null, getItemCount is 0 and no row is bound.
        val agents = filteredAgents as? ArrayList<GetAgentListResponse.A2AResponse.A2AResponseBody.Agent>
        // The name stays null when edesc is null. Otherwise it comes from ViewUtils.localized with both
        // descriptions.
        holderAgent.locationName.text =
            agents!![position].edesc?.let { ViewUtils.localized(it, agents[position].adesc) }
        holderAgent.openingHours.text = agents[position].openingHours
        holderAgent.services.text = agents[position].eliteSrvType
        // Both buttons get the same listener type with the same position and list. Only the first
        // argument differs: 0 for navigate, 1 for call.
        holderAgent.navigateButton.setOnClickListener(
            AgentLocationClickListener(0, position, this, agents)
        )
        holderAgent.callButton.setOnClickListener(
            AgentLocationClickListener(1, position, this, agents)
        )
    }

    override fun getFilter(): Filter {
        // A new filter is made on each call. It keeps no state and reads the adapter's lists
        // directly.
        return AgentFilter()
    }

    override fun getItemCount(): Int {
        return filteredAgents?.size ?: 0
    }

    inner class AgentViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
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

    inner class AgentFilter : Filter() {
        /**
         * Android's Filter runs this off the main thread and hands the result to publishResults.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val enteredText = charSequence.toString()
            // Empty text gives back the full agents list itself, not a copy, so every row returns.
            val matchedAgents = if (enteredText.isEmpty()) {
                agents
            } else {
                val resultList = ArrayList<GetAgentListResponse.A2AResponse.A2AResponseBody.Agent>()
                for (row in agents!!) {
                    row as GetAgentListResponse.A2AResponse.A2AResponseBody.Agent
                    // A row matches if either description, lowercased in the default locale,
                    // contains the lowercased text. A null description counts as empty. For
                    // example, "mall" matches an edesc of "City Mall" whatever adesc holds, and
                    // matches keep their original order.
                    if (row.edesc.orEmpty().lowercase(Locale.getDefault()).contains(
                            enteredText.lowercase(
                                Locale.getDefault()
                            )
                        ) || row.adesc.orEmpty().lowercase(Locale.getDefault()).contains(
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
            filterResults.values = matchedAgents
            return filterResults
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Replaces the shown list and redraws all rows rather than only the ones that changed.
            filteredAgents =
                filterResults.values as ArrayList<GetAgentListResponse.A2AResponse.A2AResponseBody.Agent>?
            notifyDataSetChanged()
        }
    }
}
