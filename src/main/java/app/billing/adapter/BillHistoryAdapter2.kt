/*
 * Shows bill history entries as a vertical timeline in a RecyclerView. onCreateViewHolder inflates
 * one row layout, and the inner holder looks up its views once at creation. onBindViewHolder reads
 * the entry at the given position, fills in its date, reference and amounts, and then sets the
 * connector lines so the first row has no top line and the last row has no lines below. A null
 * list counts as empty through getItemCount, so no rows are created for it.
 */
package app.billing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.billing.request.BillInquiryResponse.A2AResponse.Body.Bill.SubBill.HisBill
import app.util.setAmountText
import app.util.toDate
import com.a2a.madfooatcom.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list is read directly on every bind, so changing it without notifying the adapter can leave
 * stale or out-of-range rows.
 */
class BillHistoryAdapter2(
    val items: MutableList<HisBill>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BillHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_include_bill_history, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BillHistoryViewHolder).apply {
            // Both visibility branches are always set below because recycled holders keep the
            // previous row's state. The day name follows the device locale, while the day number
            // uses English digits. A missing or unparseable processDate leaves both day fields empty.
            val processDate = items?.get(position)?.processDate?.toString()?.toDate()
            dayName.text = processDate?.let {
                SimpleDateFormat("E", Locale.getDefault()).format(it)
            } ?: ""
            dayNumber.text =
                processDate?.let { SimpleDateFormat("dd", Locale.ENGLISH).format(it) } ?: ""
            referenceNumberValue.text = items?.get(position)?.jOEBPPSTrx
            dueAmountValue.setAmountText(items?.get(position)?.dueAmount.toString())

            paidAmount.setAmountText(items?.get(position)?.paidAmt.toString())
            // Hiding the top line on the first row makes the timeline start at the first entry,
            // not above it.
            if (position == 0) {
                topLine.visibility = View.GONE
            } else {
                topLine.visibility = View.VISIBLE
            }

            // The last entry has no connecting line below it
            if (position == (items?.size ?: 0) - 1) {
                lineView.visibility = View.GONE
                finalLineView.visibility = View.GONE
            } else {
                lineView.visibility = View.VISIBLE
                finalLineView.visibility = View.VISIBLE
            }

        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The view references are resolved once here, so each bind only sets values and does not
     * search the layout again.
     */
    inner class BillHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dayName: AppCompatTextView = view.findViewById<AppCompatTextView>(ResourceIds.mIncludeBillHistoryDayName)
        val dayNumber: AppCompatTextView = view.findViewById<AppCompatTextView>(ResourceIds.mIncludeBillHistoryDayNumber)
        val lineView: View = view.findViewById<View>(ResourceIds.mLineView)
        val referenceNumberValue: AppCompatTextView = view.findViewById<AppCompatTextView>(ResourceIds.mIncludeBillHistoryReferenceNumberValue)
        val dueAmountValue: AppCompatTextView = view.findViewById<AppCompatTextView>(ResourceIds.mIncludeBillHistoryDueAmountValue)
        val paidAmount: AppCompatTextView = view.findViewById<AppCompatTextView>(ResourceIds.mIncludePaidAmount)
        val finalLineView: View = view.findViewById<View>(ResourceIds.mFinalLineView)
        val topLine: View = view.findViewById<View>(ResourceIds.mTopLine)

    }
}
