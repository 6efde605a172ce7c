/*
 * Shows a list of BillEntry rows as either a title row or a payable bill row, choosing the layout
 * from each entry's viewType. A bill row pairs the registered bill in value with an optional
 * inquiry result in inquiry. From these two it derives the amount, the fees, which edit controls
 * are visible and whether the row can be selected. Edit-icon and checkbox clicks go to
 * adapterOnClickListener as the row position plus the clicked view's id string. Edit-click
 * subscriptions live in the owner's CompositeDisposable, and one ViewBinderHelper keyed by
 * position string keeps each row's swipe state across recycling.
 */
package app.billing.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.request.BillEntry
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.BulkInquiryResponse
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import app.util.fromLanguageToNonTransformWithSpace
import app.util.prepareClicks
import app.util.setAmountText
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class PayListAdapter(
    private val items: ArrayList<BillEntry>?,
    private val compositeDisposable: CompositeDisposable
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes come from BillEntry.viewType. getItemViewType maps any other value to 0, and both
     * onCreateViewHolder and onBindViewHolder treat 0 as a bill row.
     */
    companion object {
        const val TITLE = 1
        const val SELECT_PAY = 2
        const val NO_DUE_AMOUNT_PAY = 3
    }

    /**
     * Read only when a click fires, so it must be assigned before the user can click a bill row,
     * or Kotlin throws for an uninitialized lateinit.
     */
    lateinit var adapterOnClickListener: AdapterOnClickListener

    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    /**
     * A null list or a null entry also yields 0, so such a row is inflated and bound as a bill
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items?.get(position)?.viewType) {
            TITLE -> {
                TITLE
            }
            SELECT_PAY -> {
                SELECT_PAY
            }
            NO_DUE_AMOUNT_PAY -> {
                NO_DUE_AMOUNT_PAY
            }
            else -> {
                0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TITLE) {
            (holder as TitleViewHolder).titleText.text = items?.get(position)?.value as String?
        } else {
            (holder as SelectPayViewHolder).apply {

                // Each bill-type entry must hold these two types or null in value and inquiry,
                // because any other type fails the cast.
                val bill = items?.get(position)?.value as GetRegBillingResponse.A2AResponse.Body.Bill?
                val selectedBill =
                    items?.get(position)?.inquiry as BulkInquiryResponse.A2AResponse.Body.Bill?

                selectedBill?.apply {
                    // Copies the registered bill's selection flag onto the inquiry object, so the
                    // inquiry follows the row's checked state.
                    selected = bill?.selected ?: false
                    amountText.setAmountText(
                        when {
                            // Without amountToPay, the amount is dueAmount plus feesAmt, and both
                            // must be non-null here. For example, 12.5 + 0.35 gives the Double
                            // 12.85, whose string builds BigDecimal 12.85 and then "12.850" at
                            // scale 3. Going through toString keeps the short decimal form instead
                            // of the Double's binary expansion.
                            amountToPay.isNullOrEmpty() -> {
                                BigDecimal(dueAmount?.plus(feesAmt!!)!!.toString()).setScale(
                                    3,
                                    RoundingMode.HALF_EVEN
                                ).toString()
                            }
                            else -> amountToPay.toString()
                        }
                    )
                    // Every view is reset to visible and enabled first because holders are
                    // recycled, and the branches below only hide or disable.
                    checkBox.apply {
                        isEnabled = true
                    }
                    optionImage.visibility = View.VISIBLE
                    editImage.visibility = View.VISIBLE
                    editText.visibility = View.VISIBLE
                    amountInfoLayout.visibility = View.VISIBLE
                    noDueAmountText.visibility = View.GONE
                    feesText.setAmountText(feesAmt.toString())
                    // A null allowPart counts as allowing partial payment, so only an explicit
                    // false hides editing. With a nonzero due amount the row stays selectable at
                    // the fixed amount; with zero due it becomes a disabled no-due row.
                    if (allowPart == false) {
                        if (dueAmount != 0.0) {
                            optionImage.visibility = View.GONE
                            editImage.visibility = View.GONE
                            editText.visibility = View.GONE
                        } else {
                            checkBox.apply {
                                isEnabled = false
                            }
                            editText.visibility = View.GONE
                            optionImage.visibility = View.GONE
                            editImage.visibility = View.GONE
                            amountInfoLayout.visibility = View.GONE
                            noDueAmountText.visibility = View.VISIBLE
                        }
                    }
                } ?: run {
                    // Without an inquiry result the row looks like a no-due row and cannot be
                    // selected.
                    editText.visibility = View.GONE
                    optionImage.visibility = View.GONE
                    editImage.visibility = View.GONE
                    amountInfoLayout.visibility = View.GONE
                    noDueAmountText.visibility = View.VISIBLE
                    checkBox.apply {
                        isEnabled = false
                    }
                }

                mobileNumberText.text = bill?.billingNo
                nameText.text = bill?.nickName
                // This is null when the bill or its serviceTypeEDesc is null; otherwise the helper
                // combines serviceTypeEDesc with serviceTypeADesc.
                typeText.text = ((bill?.serviceTypeEDesc)
                    ?.fromLanguageToNonTransformWithSpace((bill.serviceTypeADesc)))

                checkBox.isChecked = bill?.selected ?: false


                // Each bind replaces this holder's previous subscription in the shared
                // compositeDisposable. The current one is released when its owner clears it.
                editClicksDisposable?.let { compositeDisposable.remove(it) }
                // The position is captured at bind time, so if rows move without a rebind, the
                // listener reports the old index.
                editClicksDisposable = editImage.clicks().prepareClicks().subscribe {
                    adapterOnClickListener.onItemSelected2(
                        position,
                        "${editImage.id}"
                    )
                }.addTo(compositeDisposable)

                // setOnClickListener replaces the previous listener on a recycled view, so unlike
                // the edit subscription nothing needs removing. Setting isChecked above does not
                // fire this listener.
                checkBox.setOnClickListener {
                    adapterOnClickListener.onItemSelected2(
                        position,
                        "${checkBox.id}"
                    )
                }

                viewBinderHelper.apply {
                    // Binding under the position key restores this row's open or closed swipe
                    // state when the view is recycled.
                    bind(swipeRevealLayout, "$position")
                }

                // Toggle this row's swipe layout
                optionImage.setOnClickListener {
                    // Opening and closing go through the helper with the same key so its stored
                    // state matches the view. Because open-only-one is set, opening this row
                    // closes any other open row.
                    if (swipeRevealLayout.isOpened) {
                        viewBinderHelper.closeLayout(
                            "$position"
                        )
                    } else {
                        viewBinderHelper.openLayout("$position")
                    }
                }

                val currentLocale: Locale = Locale.getDefault()
                // Only the language code "en" gets the right drag edge, and every other language
                // gets the left edge. This is checked on every bind, so a locale change takes
                // effect as rows rebind.
                if (currentLocale.language == "en") {
                    swipeRevealLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT)
                } else {
                    swipeRevealLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        viewBinderHelper.apply {
            setOpenOnlyOne(true)
        }
        // Only TITLE gets the title layout; SELECT_PAY, NO_DUE_AMOUNT_PAY and 0 all use the bill
        // row layout.
        return when (viewType) {
            TITLE -> {
                return TitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_pay_list_title, parent, false
                    )
                )
            }
            else -> {
                SelectPayViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_select_pay, parent, false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list means zero rows, so nothing is bound and the casts in onBindViewHolder never
        // run.
        return items?.size ?: 0
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<View>(R.id.mPayListTitleAppCompatTextView) as AppCompatTextView
    }

    inner class SelectPayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText = view.findViewById<View>(R.id.mNamePayAppCompatTextView) as AppCompatTextView
        val mobileNumberText =
            view.findViewById<View>(R.id.mMobileNumberPayAppCompatTextView) as AppCompatTextView
        val typeText = view.findViewById<View>(R.id.mTypePayAppCompatTextView) as AppCompatTextView
        val feesText = view.findViewById<View>(R.id.mFeesAppCompatTextView) as AppCompatTextView
        val editText = view.findViewById<View>(R.id.mTextViewViewEdit) as AppCompatTextView
        val amountText = view.findViewById<View>(R.id.mAmountAppCompatTextView) as AppCompatTextView
        val noDueAmountText =
            view.findViewById<View>(R.id.mNoDueAmountAppTextView) as AppCompatTextView
        val amountInfoLayout = view.findViewById<View>(R.id.mLinerLayoutAmountInfo) as LinearLayout
        val optionImage = view.findViewById<View>(R.id.mImageViewOption) as ImageView
        val editImage = view.findViewById<View>(R.id.mImageViewEdit) as ImageView
        val swipeRevealLayout = view.findViewById<View>(R.id.mSwipeRevealLayout) as SwipeRevealLayout
        val checkBox = view.findViewById<View>(R.id.selectCheckBox) as AppCompatCheckBox
        /**
         * Holds the subscription from this holder's latest bind, so the next bind can remove it
         * from the shared set.
         */
        var editClicksDisposable: Disposable? = null
    }

}
