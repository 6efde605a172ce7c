/*
 * Shows bill history in groups: each outer row holds a group title and a nested list of that
 * group's history entries, which BillHistoryAdapter2 draws.
 */
package app.billing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import app.billing.request.BillHistoryGroup

/**
 * BillHistoryAdapter Class, Its implements RecyclerView Adapter.
 */
class BillHistoryAdapter(val items: ArrayList<BillHistoryGroup>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BillHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bill_history, parent, false))
    }

    /**
     * A new inner adapter is created on every bind, so a reused row always shows the history of
     * its current group.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyHolder: BillHistoryViewHolder = holder as BillHistoryViewHolder
        historyHolder.titleText.text = items[position].title


        val adapterHistory = BillHistoryAdapter2(items[position].history)
        // With nested scrolling off, the inner list does not scroll on its own and scroll gestures
        // go to the outer list.
        historyHolder.historyRecyclerView.isNestedScrollingEnabled = false

        historyHolder.historyRecyclerView.adapter = adapterHistory
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both views are looked up once, when the holder is created.
     */
    inner class BillHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val historyRecyclerView: RecyclerView =
            itemView.findViewById<View>(R.id.mIncludeBillHistoryRecyclerView) as RecyclerView
        val titleText: AppCompatTextView = itemView.findViewById<View>(R.id.mTitleTransactionTitle) as AppCompatTextView
    }
}
