/*
 * Shows a searchable list of Category rows in a RecyclerView. The adapter keeps the full list in
 * allCategories and the rows on screen in displayedCategories, and both start as the same list. A
 * CategoryFilter from getFilter narrows the full list by a search term and passes the result to
 * publishResults, which swaps displayedCategories and redraws every row. Binding, counting and
 * click positions all use displayedCategories, never the full list.
 */
package app.mimevo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import app.util.ViewUtils
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.Category
import java.util.Locale

class BillCategoryAdapter(data: List<Category?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        Filterable {
        /**
         * Never reassigned, so every search starts again from this list, and clearing the term
         * brings back all rows.
         */
        val allCategories = data
        var displayedCategories = data

        inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val mCategoryNameAppCompatTextView: AppCompatTextView =
                    view.findViewById(R.id.mCategoryNameAppCompatTextView)
        }

        inner class CategoryFilter : Filter() {

            /**
             * Filter runs this on a worker thread, so it only reads allCategories and builds a new
             * list without touching the adapter. A category is kept when the lowercased term
             * appears in the lowercased string form of its code or its aDesc. For example, the
             * term "Wa" keeps a category whose code is "WATER".
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val searchTerm = charSequence.toString()
                // An empty term skips matching and returns the full list itself.
                val filteredCategories = if (searchTerm.isEmpty()) {
                    allCategories
                } else {
                    allCategories!!.filter {
                        val category = it as Category
                        category.code.toString().lowercase(Locale.getDefault())
                                .contains(searchTerm.lowercase(Locale.getDefault())) ||
                                category.aDesc.toString().lowercase(Locale.getDefault())
                                .contains(searchTerm.lowercase(Locale.getDefault()))
                    }
                }

                val filteredResults = Filter.FilterResults()
                filteredResults.values = filteredCategories
                return filteredResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: Filter.FilterResults
            ) {
                // The values hold any list, or null when the full list is null.
                @Suppress("UNCHECKED_CAST")
                displayedCategories = filterResults.values as List<Category?>?
                notifyDataSetChanged()
            }
        }

        override fun getFilter(): Filter {
            return CategoryFilter()
        }

        @JvmField
        var clickListener: AdapterOnClickListener? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view =
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_bill_category, parent, false)
            return CategoryViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val categoryViewHolder = holder as CategoryViewHolder
            val currentCategory = displayedCategories?.get(position)

            // The row is blank when the category or its name is null. Otherwise the text comes
            // from ViewUtils.getDisplayText with eDesc and aDesc.
            categoryViewHolder.mCategoryNameAppCompatTextView.text =
                    currentCategory?.eDesc?.let {
                        ViewUtils.getDisplayText(it, currentCategory.aDesc)
                    } ?: ""

            // The position is an index into displayedCategories. If the filter leaves only the
            // third category, tapping it reports 0, not 2, so the listener must look it up in the
            // filtered list.
            categoryViewHolder.itemView.setOnClickListener {
                clickListener?.onClick(position)
            }
        }

        override fun getItemCount(): Int {
            // A null list shows no rows.
            return displayedCategories?.size ?: 0
        }
    }
