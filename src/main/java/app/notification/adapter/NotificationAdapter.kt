/*
 * Shows a list of notifications in a RecyclerView, using one row layout for read items and another
 * for unread ones, and reports taps to the supplied listener. RecyclerView asks getItemViewType
 * for each position and creates a holder of the matching kind in onCreateViewHolder.
 * onBindViewHolder then fills that holder, working out the type again to decide which holder class
 * to cast to. A null list is treated as empty.
 */
package app.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.notifications.model.Notification
import com.a2a.madfooatcom.notifications.model.NotificationDataType.Type
import app.util.ViewUtils

/**
 * items may be null, and context is used only to get the LayoutInflater for new rows.
 */
class NotificationAdapter(val items: List<Notification>?, private val context: Context, private var itemClickListener: AdapterOnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Binding works out the type again instead of reading the holder's own type. The cast below
     * therefore holds only while an item's readFlag stays as it was when its holder was created,
     * or while the adapter is notified of the change.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            Type.read -> {
                val mReadViewHolder = (holder as ReadViewHolder)
                mReadViewHolder.mTitleAppCompatTextView.text = items?.get(position)?.title
                // A missing msgDate leaves the date empty.
                mReadViewHolder.mDateAppCompatTextView.text = ViewUtils.formatDate(ViewUtils.parseDate(items?.get(position)?.msgDate))
                mReadViewHolder.mDescAppCompatTextView.text = items?.get(position)?.text
                // The lambda captures the position given at bind time, so the listener receives
                // that index with the "read" tag; a row that moves without being bound again
                // reports its old index.
                mReadViewHolder.mItemConstraintLayout.setOnClickListener {
                    itemClickListener.onItemSelected2(position, "read")
                }
            }
            Type.unRead -> {
                val mUnReadViewHolder = (holder as UnreadViewHolder)
                mUnReadViewHolder.mTitleAppCompatTextView.text = items?.get(position)?.title
                mUnReadViewHolder.mDateAppCompatTextView.text = ViewUtils.formatDate(ViewUtils.parseDate(items?.get(position)?.msgDate))
                mUnReadViewHolder.mDescAppCompatTextView.text = items?.get(position)?.text
                mUnReadViewHolder.mItemConstraintLayout.setOnClickListener {
                    // Unread rows report their index with "unread", so the listener can tell which
                    // state the tapped row was shown in.
                    itemClickListener.onItemSelected2(position, "unread")
                }
            }
            else -> {
                // This branch runs only for a type other than the two above, which getItemViewType
                // never returns, and the row is then left unfilled.
                return
            }
        }
    }

    /**
     * Every type other than Type.read gets the unread layout, and attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Type.read) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_notification_read, parent, false)
            ReadViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_notification_unread, parent, false)
            UnreadViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so RecyclerView never asks the other methods about a
        // position.
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A readFlag of true picks the read layout, while false, a null flag or a null item all
        // count as unread.
        return if (items?.get(position)?.readFlag == true) {
            Type.read
        } else {
            Type.unRead
        }
    }

    /**
     * The four views are looked up once per inflated row, so binding does not search the view tree
     * again. Each cast fails if the layout lacks that id or holds a different view type there.
     */
    inner class ReadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mItemConstraintLayout = view.findViewById(R.id.mNotificationDetailsReadItemConstraintLayout) as ConstraintLayout
        val mTitleAppCompatTextView = view.findViewById(R.id.mTitleNotificationReadItemTextAppCompatTextView) as AppCompatTextView
        val mDateAppCompatTextView = view.findViewById(R.id.mDateNotificationReadItemTextAppCompatTextView) as AppCompatTextView
        val mDescAppCompatTextView = view.findViewById(R.id.mDescriptionNotificationReadItemTextAppCompatTextView) as AppCompatTextView
    }

    inner class UnreadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mItemConstraintLayout = view.findViewById(R.id.mNotificationDetailsUnReadItemConstraintLayout) as ConstraintLayout
        val mTitleAppCompatTextView = view.findViewById(R.id.mTitleNotificationUnReadItemTextAppCompatTextView) as AppCompatTextView
        val mDateAppCompatTextView = view.findViewById(R.id.mDateNotificationUnReadItemTextAppCompatTextView) as AppCompatTextView
        val mDescAppCompatTextView = view.findViewById(R.id.mDescriptionNotificationUnReadItemTextAppCompatTextView) as AppCompatTextView
    }
}
