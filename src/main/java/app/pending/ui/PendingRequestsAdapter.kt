/*
 * Binds a nullable list of TransactionData to rows inflated from row_pending_requests. Each row
 * shows the amount, the reference number, a counterparty name and a direction icon. The
 * transactionType value decides which name, amount colour and icon a row gets. Row taps go to a
 * TransactionItemClickListener built with this adapter and the bound position.
 */
package app.pending.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.financialServices.pendingrequests.model.TransactionData
import app.util.ViewUtils

class PendingRequestsAdapter(
    val transactions: List<TransactionData>?,
    context: Context, var clickListener: AdapterOnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PendingRequestViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val referenceView = view.findViewById<AppCompatTextView>(ResourceIds.mReferenceValueAppCompatTextView)
        val amountView = view.findViewById<AppCompatTextView>(ResourceIds.mAmountValueAppCompatTextView)
        val iconView = view.findViewById<AppCompatImageView>(ResourceIds.mIconTransactionItemAppCompatImageView)
        val receiverView = view.findViewById<AppCompatTextView>(ResourceIds.mReceiverItemAppCompatTextView)
        /**
         * Captured once, when the holder is created, so a recycled row that was tinted red can be
         * restored to its original colours.
         */
        val defaultAmountColors = amountView.textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PendingRequestViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_pending_requests, parent, false)
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: PendingRequestViewHolder = holder as PendingRequestViewHolder
        // The listener keeps the position from bind time. A fresh listener replaces the old one on
        // every bind of a recycled view.
        viewHolder.itemView.setOnClickListener(TransactionItemClickListener(this, position))
        // A null list or null item yields an empty amount and reference rather than a crash.
        ViewUtils.setAmountText(viewHolder.amountView, transactions?.get(position)?.amount ?: "")
        viewHolder.referenceView.text = transactions?.get(position)?.referenceNumber ?: ""
        val transactionType = transactions?.get(position)?.transactionType

        // "O" marks an outgoing request
        if (transactionType != "O") {
            viewHolder.receiverView.text = transactions?.get(position)?.receiverName
            viewHolder.amountView.setTextColor(
                ContextCompat.getColor(viewHolder.amountView.context, R.color.red)
            )
        } else {
            viewHolder.receiverView.text = transactions?.get(position)?.senderName
            viewHolder.amountView.setTextColor(viewHolder.defaultAmountColors)
        }
        viewHolder.iconView.setImageResource(
            if (transactionType == "O") {
                R.drawable.ic_outgoing
            } else {
                R.drawable.ic_incoming
            }
        )
    }

    /**
     * A null list reports zero rows, so onBindViewHolder is never called with it.
     */
    override fun getItemCount() = transactions?.size ?: 0

}
