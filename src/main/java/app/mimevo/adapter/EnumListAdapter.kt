/*
 * Shows a list of Enum entries in a RecyclerView with the category row layout, one row per entry
 * and no filtering. Each row's text comes from ViewUtils.getDisplayText with the entry's eDesc and
 * aDesc. A tap hands the row position to clickListener when one is set.
 */
package app.mimevo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import app.util.ViewUtils
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.Enum

class EnumListAdapter(data: List<Enum>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val enums = data

        inner class EnumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val mCategoryNameAppCompatTextView: AppCompatTextView =
                    view.findViewById(R.id.mCategoryNameAppCompatTextView)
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
            return EnumViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val enumViewHolder = holder as EnumViewHolder

            // The label is built from eDesc with aDesc. A null eDesc leaves the row blank.
            enumViewHolder.mCategoryNameAppCompatTextView.text =
                enums[position].eDesc?.let { ViewUtils.getDisplayText(it, enums[position].aDesc) } ?: ""

            enumViewHolder.itemView.setOnClickListener {
                clickListener?.onClick(position)
            }
        }

        /**
         * The row count is the list size, so an empty list shows nothing and positions run from 0
         * to size minus 1.
         */
        override fun getItemCount(): Int {
            return enums.size
        }
    }
