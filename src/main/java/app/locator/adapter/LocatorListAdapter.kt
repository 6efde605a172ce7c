/*
 * Shows merchants in a RecyclerView and narrows them by a text query. The constructor's list is
 * never changed; filteredMerchants holds what is shown, and both getItemCount and onBindViewHolder
 * read it. MerchantFilter builds a new list from the full one, swaps it into filteredMerchants,
 * and asks for a full redraw. Each row shows a name, opening hours and service type. Its two
 * buttons open a map at the merchant's coordinates or the dialer with its phone number.
 */
package app.locator.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import app.agent.request.GetMerchantListResponse.A2AResponse.Body.Merchant
import kotlin.jvm.internal.Ref

class LocatorListAdapter (
    private val merchants: ArrayList<Merchant>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * This starts as the same reference as merchants, so every merchant shows until a filter runs.
     * A null list gives no rows.
     */
    private var filteredMerchants: ArrayList<Merchant>? = merchants

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_locator_list, viewGroup, false)
        return MerchantViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val merchantViewHolder = viewHolder as MerchantViewHolder
        // The ObjectRef keeps the list as it was at bind time. The click lambdas below read that
        // list with the bound position, not whatever filteredMerchants holds when the tap happens.
        val merchants = Ref.ObjectRef<ArrayList<Merchant>?>()
        merchants.element = filteredMerchants as? ArrayList<Merchant>

        // A null edesc shows an empty name. Otherwise edesc and adesc both go to ViewUtils.localized.
        merchantViewHolder.nameText.text = merchants.element!![position].edesc?.let { app.util.ViewUtils.localized(it, merchants.element!![position].adesc) } ?: ""
        merchantViewHolder.hoursText.text = merchants.element!![position].openingHours
        // The service type is shown as its toString text.
        merchantViewHolder.servicesText.text = merchants.element!![position].eliteSrvType.toString()

        merchantViewHolder.navigateButton.setOnClickListener {
            // Both coordinates must be present, or the tap does nothing. For example, 31.9 and
            // 35.9 give "geo:0,0?q=31.9,35.9", a map query at that point.
            if (merchants.element!![position].latitude != null && merchants.element!![position].longitude != null) {
                val gmmIntentUri = Uri.parse("geo:0,0?q=${merchants.element!![position].latitude},${merchants.element!![position].longitude}")
                val mapIntent =  Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // This limits the intent to one app package. resolveActivity returns null when
                // that app can't handle it, and then the tap is ignored instead of startActivity
                // throwing.
                mapIntent.setPackage("com.google.android.apps.maps")

                if (mapIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(mapIntent)
                }
            }
        }

        merchantViewHolder.callButton.setOnClickListener {
            // A null or empty number skips the tap. ACTION_DIAL only fills the number into the
            // dialer and places no call, so no call permission is involved.
            if (!merchants.element!![position].condactPhoneNumber.isNullOrEmpty()) {
                val callIntent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${merchants.element!![position].condactPhoneNumber}")
                }
                context.startActivity(callIntent)
            }
        }
    }

    /**
     * A null filtered list reports zero rows.
     */
    override fun getItemCount(): Int = filteredMerchants?.size ?: 0

    override fun getFilter(): Filter = MerchantFilter()

    /**
     * Looks up each row's views once per inflated row, so binding only sets text and listeners.
     */
    inner class MerchantViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: AppCompatTextView = view.findViewById(R.id.mLocationNameAppCompatTextView)

        init {
            // The distance view is looked up but never filled in
            val distanceText: AppCompatTextView = view.findViewById(R.id.mLocationDistanceAppCompatTextView)
        }

        val servicesText: AppCompatTextView = view.findViewById(R.id.mLocationServicesAppCompatTextView)
        val hoursText: AppCompatTextView = view.findViewById(R.id.mOpeningHoursValueAppCompatTextView)
        val navigateButton: AppCompatButton = view.findViewById(R.id.mNavigateAppCompatButton)
        val callButton: AppCompatButton = view.findViewById(R.id.mCallAppCompatButton)
    }

    inner class MerchantFilter : Filter() {
        /**
         * An empty query returns the original list itself, which shows everything again. Otherwise
         * a merchant is kept when its lowercased edesc or adesc contains the lowercased query. For
         * example, "Ab" matches "Cabin". A merchant with both descriptions null never matches.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            var result: ArrayList<Merchant>? = null
            when (Integer.valueOf(constraint.toString().length)) {
                0 -> result = merchants
                else -> {
                    val arrayList = arrayListOf<Merchant>()
                    merchants!!.forEach {
                        val merchant = it as Merchant
                        if (merchant.edesc?.toString()?.toLowerCase()?.contains(constraint.toString().toLowerCase()) == true ||
                            merchant.adesc?.toString()?.toLowerCase()?.contains(constraint.toString().toLowerCase()) == true
                        ) {
                            arrayList.add(merchant)
                        }
                    }
                    result = arrayList
                }
            }

            // Only values is filled; publishResults reads nothing else.
            return FilterResults().apply {
                values = result
            }
        }

        /**
         * Filter calls this on the main thread after performFiltering. notifyDataSetChanged
         * rebinds every row, since any subset may have changed.
         */
        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            filteredMerchants = (results.values as ArrayList<Merchant>?)
            notifyDataSetChanged()
        }
    }
}
