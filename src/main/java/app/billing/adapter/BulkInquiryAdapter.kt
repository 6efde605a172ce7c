/*
 * Binds a nullable list of bills into item_bulk_inquiry rows, one row per bill, and lets each
 * row's contact-number field be edited. onCreateViewHolder inflates a row, and
 * BulkInquiryViewHolder looks up its views once. onBindViewHolder then copies one bill's fields
 * into those views each time a row is shown or recycled. Each holder keeps the text watcher from
 * its latest bind, so the watcher can be swapped when the holder moves to another position.
 */
package app.billing.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class BulkInquiryAdapter(val bills : ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BulkInquiryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bulk_inquiry, parent, false))



    /**
     * A null list counts as empty, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int = bills?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BulkInquiryViewHolder
        // Detach the watcher left from this holder's previous bind first; otherwise the setText
        // calls below would fire it with the old position.
        viewHolder.contactNumber.removeTextChangedListener(viewHolder.amountWatcher)

        viewHolder.contactNumber.setText(bills?.get(position)?.contactNumber)
        viewHolder.nickName.setText(bills?.get(position)?.nickName)
        viewHolder.serviceType.setText(bills?.get(position)?.serviceTitle)
        viewHolder.billerName.setText(bills?.get(position)?.billerName)
        viewHolder.walletFees.setText(bills?.get(position)?.eWalletFees.toString())
        viewHolder.referenceNumber.setText(bills?.get(position)?.billNo)
        // The shown due amount excludes the fee. Both dueAmount and feesAmt must be non-null here,
        // since !! throws otherwise.
        var amountDue = bills?.get(position)?.dueAmount?.minus(bills[position]?.feesAmt!!)!!
        // Going through toString keeps the Double's short decimal text before rounding to three
        // places, so 12.0 - 0.5 = 11.5 shows as 11.500. HALF_EVEN sends a tie to the even digit,
        // so 1.2345 becomes 1.234.
        viewHolder.amountDue.setText(BigDecimal(amountDue.toString()).setScale(3, RoundingMode.HALF_EVEN).toString())
        // A blank amountToPay falls back to the net due amount. That value is not rounded, so it
        // may not have three decimals.
        val amountToPay = if (bills[position]?.amountToPay.isNullOrEmpty())
        bills?.get(position)?.dueAmount?.minus(bills[position]?.feesAmt!!)
        else bills?.get(position)?.amountToPay
        viewHolder.amountToPay.setText(amountToPay.toString())
        viewHolder.efawateercomFee.setText(bills?.get(position)?.feesAmt.toString())

        // A fresh watcher for this position is attached only after all the text is set.
        viewHolder.amountWatcher = AmountTextWatcher(this, position, viewHolder)
        viewHolder.contactNumber.addTextChangedListener(viewHolder.amountWatcher)

    }


    inner class BulkInquiryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nickName:AppCompatTextView = view.findViewById(R.id.mNickNameAppCompatTextView)
        val serviceType :AppCompatTextView = view.findViewById(R.id.mServiceTypeAppCompatTextView)
        val billerName:AppCompatTextView = view.findViewById(R.id.mBillerNameAppCompatTextView)
        val walletFees:AppCompatTextView = view.findViewById(R.id.mWalletFeesTextView)
        val referenceNumber:AppCompatTextView = view.findViewById(R.id.mReferenceNumberTextView)
        val amountDue:AppCompatTextView = view.findViewById(R.id.mAmountDuaTextView)
        val amountToPay:AppCompatTextView = view.findViewById(R.id.mAmountToPayTextView)
        val efawateercomFee:AppCompatTextView = view.findViewById(R.id.mEfawateercomFeeTextView)
        val contactNumber:TextInputEditText = view.findViewById(R.id.mContactNumberTextInputEditText)
        /**
         * This is null until the first bind and is replaced on every bind.
         */
        var amountWatcher: TextWatcher? = null

    }
}
