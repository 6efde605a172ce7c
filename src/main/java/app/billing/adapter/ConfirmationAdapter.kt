/*
 * Shows a read-only summary row for each bill in a bulk payment and, when present, its status
 * after payment. onCreateViewHolder inflates the row and stores the parent's context, which
 * onBindViewHolder needs to resolve status colours. RecyclerView creates a holder before binding
 * it, so the context is set before it is used. Each bind derives the net due, the amount to pay
 * and the total from dueAmount, feesAmt, eWalletFees and the optional amountToPay text.
 */
package app.billing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class ConfirmationAdapter(val bills : ArrayList<BulkInquiryResponse.A2AResponse.Body.Bill>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context
        return ConfirmationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_confirmation_bulk_inquir, parent, false))
    }

    override fun getItemCount(): Int = bills.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ConfirmationViewHolder
        viewHolder.nickName.text = bills[position].nickName
        viewHolder.serviceType.text = bills[position].serviceTitle
        viewHolder.referenceNumber.text = bills[position].billNo
        viewHolder.billerName.text = bills[position].billerName
        // The net due excludes the fee, so dueAmount 10.0 with feesAmt 0.5 shows 9.500.
        var amountDue = bills[position].dueAmount!! - bills[position].feesAmt!!
        viewHolder.amountDue.text = (BigDecimal(amountDue.toString()).setScale(3,RoundingMode.HALF_EVEN).toString())
        // Both branches give total = amount to pay + feesAmt + eWalletFees. They differ only in
        // where the amount to pay comes from.
        if (!bills[position].amountToPay.isNullOrEmpty()) {
            viewHolder.amountToPay.text = bills[position].amountToPay.toString()
            val amountAfterFees = bills[position].feesAmt?.let { BigDecimal(bills[position].amountToPay?.toDouble()!!.plus(it).plus(bills[position].eWalletFees!!).toString()).setScale(3,RoundingMode.HALF_EVEN) }
            viewHolder.totalAmount.text = amountAfterFees.toString()
        }else {
            // The amount to pay is the net due, shown unrounded, unlike the due amount above.
            val amountAfterFees = bills[position].dueAmount?.let { it - bills[position].feesAmt!! }
            viewHolder.amountToPay.text = amountAfterFees.toString()
            // Since the amount to pay is dueAmount - feesAmt, adding the fee back leaves dueAmount
            // + eWalletFees. For example, 10.0 and 0.25 give 10.250.
            val totalAmount = bills[position].dueAmount!! + bills[position].eWalletFees!!
            viewHolder.totalAmount.text = (BigDecimal(totalAmount.toString()).setScale(3,RoundingMode.HALF_EVEN).toString())
        }
        // With no status text, the label and the value are both hidden. The other branch sets them
        // visible again because a recycled row may have hidden them.
        if (bills[position].billStatusAfterPay.isNullOrEmpty()){
            viewHolder.billStatusTitle.visibility = View.GONE
            viewHolder.billStatus.visibility = View.GONE
        }else{
            // Any non-zero errorCode shows the status in red; zero shows it in green.
            var color = if (bills[position].errorCode != 0) {
                R.color.red
            } else {
                R.color.green
            }
            viewHolder.billStatus.setTextColor(context.resources.getColor(color))
            viewHolder.billStatusTitle.visibility = View.VISIBLE
            viewHolder.billStatus.visibility = View.VISIBLE
            viewHolder.billStatus.text = bills[position].billStatusAfterPay
        }
        viewHolder.efawateercomFee.text = bills[position].feesAmt.toString()
        viewHolder.walletFees.text = bills[position].eWalletFees.toString()
        viewHolder.contactNumber.text = bills[position].contactNumber
        // An empty or null contact number replaces the plain assignment above with a dash
        // placeholder.
        if (bills[position].contactNumber.isNullOrEmpty())
            viewHolder.contactNumber.text = "-----"

    }


    inner class ConfirmationViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val nickName: AppCompatTextView = view.findViewById(R.id.mNickNameAppCompatTextView)
        val serviceType : AppCompatTextView = view.findViewById(R.id.mServiceTypeAppCompatTextView)
        val referenceNumber : AppCompatTextView = view.findViewById(R.id.mReferenceNumberTextView)
        val amountDue : AppCompatTextView = view.findViewById(R.id.mAmountDuaTextView)
        val amountToPay : AppCompatTextView = view.findViewById(R.id.mAmountToPayTextView)
        val efawateercomFee : AppCompatTextView = view.findViewById(R.id.mEfawateercomFeeTextView)
        val walletFees : AppCompatTextView = view.findViewById(R.id.mWalletFeesTextView)
        val contactNumber : AppCompatTextView = view.findViewById(R.id.mContactNumberAppCompatTextView)
        val totalAmount : AppCompatTextView = view.findViewById(R.id.mTotalAmountTextView)
        val billerName : AppCompatTextView = view.findViewById(R.id.mBillerNameAppCompatTextView)
        val billStatusTitle : AppCompatTextView = view.findViewById(R.id.mBillStatusTitleTextView)
        val billStatus : AppCompatTextView = view.findViewById(R.id.mBillStatusTextView)

    }
}
