/*
 * Shows ResultPair entries in a RecyclerView, where each entry's code chooses between a date
 * header and a transaction row. getItemViewType turns the code into a view type, and
 * onCreateViewHolder inflates a header or a transaction layout for that type. onBindViewHolder
 * then fills the holder from the entry's value, a String for headers and a TrxDetail for rows.
 * Rows of codes 2 and 3 bind the same way except for the icon and the amount label style, and a
 * tap on either reports its position to the shared listener.
 */
package transaction.history.ui

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ResultPair
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.financialServices.requesthistory.model.TrxDetail

/**
 * A null items list is shown as empty. The adapter reads items by position on every bind and never
 * changes the list. context is used for inflation, for drawables and for the pre-M text appearance
 * call.
 */
class TransactionHistoryAdapter(val items: ArrayList<ResultPair>?, val context: Context, var itemClickListener: AdapterOnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 1 = date header, 2 = row with plus icon, 3 = row with minus icon, anything else = 0
    override fun getItemViewType(position: Int): Int {
        // A null list or a null code falls through to 0.
        return when (items?.get(position)?.code) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            else -> {
                0
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View type 0 has no branch here, so nothing is written into its holder.
        when (getItemViewType(position)) {
            1 -> {
                val dataContainer: TitleViewHolder = holder as TitleViewHolder
                // The cast requires a String or null value for code 1 entries, and any other type
                // throws ClassCastException.
                dataContainer.dateText.text = (items?.get(position)?.value as String?)
            }
            3 -> {
                // Codes 2 and 3 require a TrxDetail or null value, or the cast throws
                // ClassCastException.
                val data: TrxDetail? = (items?.get(position)?.value as TrxDetail?)
                val transactionContainer: TransactionViewHolder = holder as TransactionViewHolder
                transactionContainer.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_minus))
                // Only direction "O" gets the outward label, and any other value, including null,
                // gets the inward label.
                transactionContainer.amountText.text = if (data?.paymentDirection == "O") {
                    transactionContainer.amountText.context.getString(R.string.outword_payemnt)
                } else {
                    transactionContainer.amountText.context.getString(R.string.inword_payment)
                }
                // setTextAppearance(int) exists only from API 23, so older devices use the
                // deprecated overload that also takes a Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    transactionContainer.amountText.setTextAppearance(context, R.style.RedTextAmountLastTransaction11sspAppCompactTextView)
                else
                    transactionContainer.amountText.setTextAppearance(R.style.RedTextAmountLastTransaction11sspAppCompactTextView)

                // The color follows the sign of amount's string form parsed as a Double: "12.5" is
                // green, while "0" and "-3" are red. That string must parse, so amount has to hold
                // a numeric value.
                transactionContainer.totalAmountText.setTextColor(if (data?.amount.toString().toDouble() > 0) (ContextCompat.getColor(transactionContainer.statusText.context, R.color.green)) else (ContextCompat.getColor(transactionContainer.statusText.context, R.color.red)))
                transactionContainer.totalAmountText.text = "${data?.amount}"
                transactionContainer.transactionIdText.text = data?.transactionId
                // The listener captures the position given to this bind and reports it, with an
                // empty string, to onItemSelected2.
                transactionContainer.itemView.setOnClickListener {

                    itemClickListener.onItemSelected2(position, "")
                }

                // Only PEND, ACSP and RJCT set a status label; any other code clears statusText.
                if (data?.status == "PEND")
                    transactionContainer.statusText.text = transactionContainer.statusText.context.getString(R.string.pending)
                else if (data?.status == "ACSP")
                    transactionContainer.statusText.text = transactionContainer.statusText.context.getString(R.string.success)
                else if (data?.status == "RJCT")
                    transactionContainer.statusText.text = transactionContainer.statusText.context.getString(R.string.rejected)
                else
                    transactionContainer.statusText.text = ""


            }
            // Same binding as code 3, except for the plus icon and the gray 14ssp amount style in
            // place of the minus icon and red 11ssp style.
            2 -> {
                val data: TrxDetail? = (items?.get(position)?.value as TrxDetail?)
                val transactionContainer: TransactionViewHolder = holder as TransactionViewHolder
                transactionContainer.iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_plus))
                transactionContainer.amountText.text = if (data?.paymentDirection == "O") {
                    transactionContainer.amountText.context.getString(R.string.outword_payemnt)
                } else {
                    transactionContainer.amountText.context.getString(R.string.inword_payment)
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    transactionContainer.amountText.setTextAppearance(context, R.style.GrayTextAmountLastTransaction14sspAppCompactTextView)
                else
                    transactionContainer.amountText.setTextAppearance(R.style.GrayTextAmountLastTransaction14sspAppCompactTextView)

                transactionContainer.totalAmountText.setTextColor(if (data?.amount.toString().toDouble() > 0) (ContextCompat.getColor(transactionContainer.statusText.context, R.color.green)) else (ContextCompat.getColor(transactionContainer.statusText.context, R.color.red)))
                transactionContainer.totalAmountText.text = "${data?.amount}"
                transactionContainer.transactionIdText.text = data?.transactionId
                transactionContainer.itemView.setOnClickListener {

                    itemClickListener.onItemSelected2(position, "")
                }

                // Every path writes statusText, so a recycled holder never keeps the label of the
                // row it showed before.
                if (data?.status == "PEND")
                    transactionContainer.statusText.text = transactionContainer.statusText.context.getString(R.string.pending)
                else if (data?.status == "ACSP")
                    transactionContainer.statusText.text = transactionContainer.statusText.context.getString(R.string.success)
                else if (data?.status == "RJCT")
                    transactionContainer.statusText.text = transactionContainer.statusText.context.getString(R.string.rejected)
                else
                    transactionContainer.statusText.text = ""

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the header layout, and types 0, 2 and 3 share the transaction layout.
        if (viewType == 1) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_transaction_title, parent, false)
            return TitleViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_transaction_history, parent, false)
            return TransactionViewHolder(view)
        }
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: AppCompatTextView = itemView.findViewById(R.id.mTransactionDateAppCompatTextView)
    }

    /**
     * onBindViewHolder casts to this type for codes 2 and 3, which holds because
     * onCreateViewHolder inflates it for every type but 1. Its views are looked up once here and
     * reused on each bind.
     */
    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconImage: AppCompatImageView = itemView.findViewById(R.id.mIconTransactionItemAppCompatImageView)
        val amountText: AppCompatTextView = itemView.findViewById(R.id.mAmountTransactionItemAppCompatTextView)
        val transactionIdText: AppCompatTextView = itemView.findViewById(R.id.mTransactionIDValueTransactionItemAppCompatTextView)
        val statusText: AppCompatTextView = itemView.findViewById(R.id.mStatusAppCompatTextView)
        val totalAmountText: AppCompatTextView = itemView.findViewById(R.id.mTotalAmountValueAppCompatTextView)
    }


}
