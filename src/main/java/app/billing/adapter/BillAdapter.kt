/*
 * Shows registered bills mixed with section title rows, each bill row having a swipe-reveal menu,
 * history/edit/delete actions and a selection checkbox, and filters the bills by a text query.
 * Each row's content is cast by its type: type 1 holds a title String, and any other type holds a
 * Bill. Every tap is reported to adapterOnClickListener as the row position plus the id of the
 * tapped view, so that listener must be assigned before the first click. Filtering only swaps
 * newsFeedSearchDataList, which the other methods read, and the adapter never modifies
 * newsFeedDataList.
 */
package app.billing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.GetRegBillingResponse
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import app.billing.request.BillListItem
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import app.util.localize
import app.util.throttleClicks

class BillAdapter(val newsFeedDataList: ArrayList<BillListItem>?,
                   val compositeDisposable: CompositeDisposable) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Declared lateinit, so a tap before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterOnClickListener: AdapterOnClickListener

    /**
     * Holds the swipe open/closed state per key; bill rows use their position as a string for the
     * key.
     */
    val viewBinderHelper = ViewBinderHelper()

    /**
     * The list actually displayed; it starts as the same reference as newsFeedDataList and is
     * replaced only in publishResults.
     */
    var newsFeedSearchDataList: ArrayList<BillListItem>? = newsFeedDataList

    /**
     * This adapter only reads this value, in the checkbox enable rule at bind time, and never
     * updates it.
     */
    var selectedCount = 0

    /**
     * Type 1 maps to a title row, 2 stays 2, and any other or null type becomes 0;
     * onCreateViewHolder and onBindViewHolder treat both 0 and 2 as bill rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when (newsFeedSearchDataList?.get(position)?.type) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val titleHolder: TitleViewHolder = holder as TitleViewHolder
                // A null content makes the title text empty.
                titleHolder.titleText.text = newsFeedSearchDataList?.get(position)?.content as String?
            }
            else -> {
                val cardHolder: BillViewHolder = holder as BillViewHolder
                // If the cast gives null, each text below is set to null and the checkbox is left
                // unchecked.
                val item = newsFeedSearchDataList?.get(position)?.content as GetRegBillingResponse.A2AResponse.Body.Bill?

                cardHolder.mobileText.text = item?.billingNo
                cardHolder.nameText.text = item?.nickName
                // The type label is built by localize from the two service type descriptions.
                cardHolder.typeText.text = item?.serviceTypeEDesc?.localize(item.serviceTypeADesc)
                cardHolder.selectCheckBox.isChecked = item?.selected ?: false

                // These subscriptions belong to the caller's compositeDisposable. They stay alive
                // until the caller clears or disposes it. Each bind replaces the holder's previous set.
                compositeDisposable.remove(cardHolder.clickDisposables)
                // Removing the old set from the parent container also disposes it, so clicks wired
                // on an earlier bind stop firing; the fresh set is added back so the caller can
                // still clear it.
                cardHolder.clickDisposables = CompositeDisposable()
                compositeDisposable.add(cardHolder.clickDisposables)
                // Each action image is throttled and reports its own view id; the position passed
                // is the one captured at this bind.
                cardHolder.historyImage.clicks()
                    .throttleClicks()
                    .subscribe {
                        adapterOnClickListener.onItemSelected2(position, cardHolder.historyImage.id.toString())
                    }.addTo(cardHolder.clickDisposables)

                cardHolder.editImage.clicks()
                    .throttleClicks()
                    .subscribe {
                        adapterOnClickListener.onItemSelected2(position, cardHolder.editImage.id.toString())
                    }.addTo(cardHolder.clickDisposables)

                cardHolder.deleteImage.clicks()
                    .throttleClicks()
                    .subscribe {
                        adapterOnClickListener.onItemSelected2(position, cardHolder.deleteImage.id.toString())
                    }.addTo(cardHolder.clickDisposables)

                // Worked example: with selectedCount 5, an unselected row's checkbox is disabled
                // while a selected row's stays enabled so it can be unchecked; with selectedCount
                // 4, every checkbox is enabled.
                cardHolder.selectCheckBox.isEnabled =  selectedCount < 5 || item?.selected == true

                // Tapping the row body reports the same id as a checkbox tap, but only while the
                // checkbox is enabled.
                cardHolder.beneficiariesLayout.setOnClickListener {
                    if (cardHolder.selectCheckBox.isEnabled)
                        adapterOnClickListener.onItemSelected2(position, cardHolder.selectCheckBox.id.toString())
                }

                cardHolder.selectCheckBox.setOnClickListener {
                    adapterOnClickListener.onItemSelected2(position, cardHolder.selectCheckBox.id.toString())
                }

                // Binding under the position key restores that row's open or closed state onto the
                // reused layout.
                viewBinderHelper.bind(cardHolder.swipeLayout, position.toString())
                // Toggling goes through the helper, so the open-only-one rule still applies to
                // menus opened from the options icon.
                cardHolder.optionsImage.setOnClickListener {
                    if (cardHolder.swipeLayout.isOpened)
                        viewBinderHelper.closeLayout(position.toString())
                    else
                        viewBinderHelper.openLayout(position.toString())
                }

                // Drag edge depends on the app language
                if (Locale.getDefault().language == "en") {
                    cardHolder.swipeLayout.setDragEdge(2)
                } else  {
                    cardHolder.swipeLayout.setDragEdge(1)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This runs on every holder creation but sets the same flag each time; opening one row
        // then closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true)

        return when (viewType) {
            1 -> TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pay_list_title, parent, false))
            else -> BillViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pay_list, parent, false))
        }
    }

    /**
     * Views are looked up once, when the holder is created; clickDisposables is replaced on every
     * bind.
     */
    inner class BillViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val nameText: AppCompatTextView
        val mobileText: AppCompatTextView
        val typeText: AppCompatTextView
        val optionsImage: ImageView
        val editImage: ImageView
        val deleteImage: ImageView
        val historyImage: ImageView
        val swipeLayout: SwipeRevealLayout
        val selectCheckBox: AppCompatCheckBox
        val beneficiariesLayout: LinearLayout
        var clickDisposables = CompositeDisposable()

        init {
            nameText = itemView.findViewById<View>(R.id.mNamePayAppCompatTextView) as AppCompatTextView
            mobileText = itemView.findViewById<View>(R.id.mMobileNumberPayAppCompatTextView) as AppCompatTextView
            typeText = itemView.findViewById<View>(R.id.mTypePayAppCompatTextView) as AppCompatTextView
            optionsImage = itemView.findViewById<View>(R.id.mImageViewOption) as ImageView
            editImage = itemView.findViewById<View>(R.id.mImageViewEdit) as ImageView
            deleteImage = itemView.findViewById<View>(R.id.mImageViewDelete) as ImageView
            historyImage = itemView.findViewById<View>(R.id.mImageViewHistory) as ImageView
            swipeLayout = itemView.findViewById<View>(R.id.mSwipeRevealLayout) as SwipeRevealLayout
            selectCheckBox = itemView.findViewById<View>(R.id.selectCheckBox) as AppCompatCheckBox
            beneficiariesLayout = itemView.findViewById<View>(R.id.mLinerLayoutBeneficiariesInfo) as LinearLayout
        }
    }

    inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleText: AppCompatTextView = itemView.findViewById<View>(R.id.mPayListTitleAppCompatTextView) as AppCompatTextView
    }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int {
        return newsFeedSearchDataList?.size ?: 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread, so it only builds a result list and
             * leaves newsFeedSearchDataList alone.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                var resultList: ArrayList<BillListItem>? = newsFeedDataList
                // An empty query restores the full list, title rows included.
                if (charString.isEmpty()) {
                    resultList = newsFeedDataList
                } else {
                    val locale = Locale.getDefault()
                    val filteredList = ArrayList<BillListItem>()
                    // Only type 2 rows are searched, so a non-empty query never yields title rows
                    // or rows of any other type.
                    for (row in newsFeedDataList.orEmpty()) {
                        if (row?.type == 2) {
                            // Each field is compared as a case-insensitive substring in the
                            // default locale; e.g. the query "ELEC" matches a nickname "My
                            // electric".
                            val item = row.content as GetRegBillingResponse.A2AResponse.Body.Bill?
                            // match on nick name, service type or billing number

                            if ("${item?.nickName}".lowercase(locale).contains(charString.lowercase(locale))
                                || "${item?.serviceTypeEDesc?.localize(item.serviceTypeADesc)}".lowercase(locale).contains(charString.lowercase(locale))
                                || "${item?.billingNo}".lowercase(locale).contains(charString.lowercase(locale))
                            ) {
                                // A match is added as a new BillListItem of type 2 wrapping the
                                // same Bill, not as the original row object.
                                filteredList.add(BillListItem(2, item))
                            }
                        }
                    }
                    // The displayed list is only replaced in publishResults, on the main thread.
                    resultList = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Every row is rebound, since the new list can differ from the old one in both
                // length and order.
                newsFeedSearchDataList = filterResults.values as ArrayList<BillListItem>?
                notifyDataSetChanged()
            }
        }
    }
}
