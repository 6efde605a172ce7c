/*
 * Lists BillerSrvType entries in a RecyclerView, using the same row layout as the category list.
 * The list given to the constructor is shown as it is, with no filtering. Each row shows text
 * built by ViewUtils.getDisplayText from its eDesc and aDesc. A tap passes the row's position to
 * clickListener, if one is set.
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
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType

class BillerSrvTypeAdapter(data: List<BillerSrvType>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The row count and the bound rows both come from this list, so the position handed to
         * clickListener indexes it directly.
         */
        val billerSrvTypes = data

        inner class BillerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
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
            return BillerViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val billerViewHolder = holder as BillerViewHolder

            // The text is built from eDesc and aDesc. A null eDesc shows an empty row instead of
            // failing.
            billerViewHolder.mCategoryNameAppCompatTextView.text =
                    billerSrvTypes[position].eDesc?.let {
                        ViewUtils.getDisplayText(it, billerSrvTypes[position].aDesc)
                    } ?: ""

            // The listener is set on each bind and replaces the one from any earlier row this view
            // held, so the reported position follows the row now shown.
            billerViewHolder.itemView.setOnClickListener {
                clickListener?.onClick(position)
            }
        }

        override fun getItemCount(): Int {
            return billerSrvTypes.size
        }
    }
