/*
 * Lists transaction history as a mix of date titles and transaction rows, chosen by the code of
 * each ResultPair. Code 1 rows use the title layout and expect a String value. Codes 2 and 3 use
 * the transaction layout and expect a TransactionHistory, shown as outgoing or incoming. Any other
 * code becomes view type 0, which gets the transaction layout but stays unbound. Taps on
 * transaction rows report their position to the click listener.
 */
package app.transaction.ui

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
import com.a2a.madfooatcom.transaction.model.TransactionHistory
import app.util.ViewUtils

class TransactionAdapter (
    private val items: ArrayList<ResultPair>?,
    private val context: Context,
    private var itemClickListener: AdapterOnClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps the item code directly to the view type; a null list, a null item or an unknown code
     * gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val code = this.items?.get(position)?.code
        return when (code){
            1-> {
                1 // Title ViewHolder
            }
            2 -> {
                2 //  Outgoing ViewHolder
            }
            3 -> {
                3 //  Incoming ViewHolder
            }
            else ->{
                0
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       // Types 3 and 2 are transaction rows. Type 1 is bound as a title whose value is read as a
       // String. Any other type is left unbound.
       when(getItemViewType(position)){
           3 -> {

               val viewHolder = holder as TransactionViewHolder
               // The cast allows a null value, but a value of any other type throws
               // ClassCastException.
               val data: TransactionHistory? = this.items?.get(position)?.value as TransactionHistory?
               val outgoingIcon = ContextCompat.getDrawable(context, R.drawable.ic_incoming)
               viewHolder.icon.setImageDrawable(outgoingIcon)
               viewHolder.apply {
               // Each text is localized through ViewUtils from its English and Arabic fields; a
               // null item or a null English field leaves the text null.
               viewHolder.statusText.text = data?.let { dets -> dets.status?.let { status -> ViewUtils.getLocalizedText(status,dets.statusAr)
                   }}
               viewHolder.amountValue.text = data?.let { dets -> dets.amount?.let { amount -> ViewUtils.getLocalizedText(amount,dets.amountAr) }}
                // The reference number is shown without localization.
                viewHolder.referenceValue.text = data?.referanceNumber
                viewHolder.receiverLabel.text = data?.let {dets -> dets.name?.let { ViewUtils.getLocalizedText(it,dets.nameAr)}}
               // Before API 23 only the setTextAppearance overload that takes a context exists, so
               // both branches apply the same style.
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                   viewHolder.amountValue.setTextAppearance(context,R.style.RedTextAmountLastTransaction11sspAppCompactTextView)
               }
               else
               {
                   viewHolder.amountValue.setTextAppearance(R.style.RedTextAmountLastTransaction11sspAppCompactTextView)
               }
               // The listener captures the position at bind time and sends an empty string as the
               // second argument.
               viewHolder.itemView.setOnClickListener {
                   itemClickListener.onItemSelected2(position,"")
               }
               }
           }
           // Outgoing row, bound the same way as type 3 but with the outgoing icon.
           2 -> {
               val viewHolder = holder as TransactionViewHolder
               val data: TransactionHistory? = this.items?.get(position)?.value as TransactionHistory?
               val outgoingIcon = ContextCompat.getDrawable(context, R.drawable.ic_outgoing)
               viewHolder.icon.setImageDrawable(outgoingIcon)
               viewHolder.apply {
                viewHolder.statusText.text = data?.let { dets -> dets.status?.let { status -> ViewUtils.getLocalizedText(status,dets.statusAr) } }
                viewHolder.amountValue.text = data?.let { dets -> dets.amount?.let { amount -> ViewUtils.getLocalizedText(amount,dets.amountAr) }}
                viewHolder.referenceValue.text = data?.referanceNumber
                viewHolder.receiverLabel.text = data?.let {dets -> dets.name?.let { ViewUtils.getLocalizedText(it,dets.nameAr) } }
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                   viewHolder.amountValue.setTextAppearance(context,R.style.GrayTextAmountLastTransaction14sspAppCompactTextView)
               }
               else
               {
                   viewHolder.amountValue.setTextAppearance(R.style.GrayTextAmountLastTransaction14sspAppCompactTextView)
               }
               viewHolder.itemView.setOnClickListener {
                   itemClickListener.onItemSelected2(position,"")
               }

            // This runs after the gray style above, so outgoing amounts end up with the green
            // style.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                viewHolder.amountValue.setTextAppearance(context,R.style.GreenMyriadProRegular11sspAppCompactTextView)
            }
            else
            {
                viewHolder.amountValue.setTextAppearance(R.style.GreenMyriadProRegular11sspAppCompactTextView)
            }
               }


           }
           1 -> {
           // Title rows hold a String that is shown as-is; a null value clears the text.
           val viewHolder = holder as DateViewHolder
           val data: String? = this.items?.get(position)?.value as String?
           viewHolder.dateText.text = data

       }}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder:  RecyclerView.ViewHolder
        // Only type 1 gets the title layout; every other type, including 0, gets the transaction
        // layout and a TransactionViewHolder.
        viewHolder = if (viewType == 1){
            val v = LayoutInflater.from(context).inflate(R.layout.item_transaction_title, parent, false)
            DateViewHolder(v)
        } else {
            val v = LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false)
            TransactionViewHolder(v)
        }

        return viewHolder
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = this.items?.size ?: 0

    /**
     * Looks up the five row views once per holder, so each bind only sets their contents.
     */
    inner class TransactionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val icon: AppCompatImageView = itemView.findViewById<View>(R.id.mIconTransactionItemAppCompatImageView) as AppCompatImageView
        val receiverLabel: AppCompatTextView = itemView.findViewById<View>(R.id.mReceiverLabelAppCompatTextView) as AppCompatTextView
        val amountValue: AppCompatTextView = itemView.findViewById<View>(R.id.mAmountValueAppCompatTextView) as AppCompatTextView
        val referenceValue:AppCompatTextView = itemView.findViewById<View>(R.id.mReferenceValueAppCompatTextView) as AppCompatTextView
        val statusText:AppCompatTextView = itemView.findViewById<View>(R.id.mStatusTransactionItemAppCompatTextView) as AppCompatTextView
    }

    inner class DateViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val dateText: AppCompatTextView = itemView.findViewById<View>(R.id.mTransactionDateAppCompatTextView) as AppCompatTextView
    }

}
