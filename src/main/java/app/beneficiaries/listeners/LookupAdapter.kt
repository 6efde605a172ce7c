/*
 * Lists lookup entries as single text rows and reports a throttled tap on any row to
 * onClickListener with its position and the adapter's tag string. lookups can be replaced or set
 * to null from outside, and a null list counts as zero rows.
 */
package app.beneficiaries.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import app.util.ButtonBinder
import app.util.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class LookupAdapter(@JvmField val tag: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  @JvmField
  var lookups: MutableList<BaseLookup>? = mutableListOf()
  var onClickListener: AdapterOnClickListener? = null


  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as LookupViewHolder
    // The list is read again for aDesc at the same position. A null entry or a null eDesc leaves
    // the row text null.
    viewHolder.nameText.text = lookups?.get(position)?.eDesc?.let {
      ViewUtils.localizedDescription(it, lookups?.get(position)?.aDesc)
    }
    val disposable = ViewUtils.throttleClicks(ButtonBinder.clicks(viewHolder.itemView)).subscribe(Consumer {
      // position is fixed when the row is bound, not looked up at tap time.
      onClickListener?.onAdapterItemClick(position, tag)

    })
    val compositeDisposable = CompositeDisposable()
    compositeDisposable.add(disposable)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return LookupViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_text, parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return lookups?.size ?: 0
  }

  class LookupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: AppCompatTextView = itemView.findViewById(ResourceIds.mNameTextView)
  }
}
