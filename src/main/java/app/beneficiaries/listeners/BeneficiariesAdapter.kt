/*
 * Shows beneficiaries as swipeable rows whose edit and delete buttons report to onClickListener
 * with the row position, an intent constant and the beneficiary id as text. Each bind links the
 * row's swipe layout to viewBinderHelper by that id. It also subscribes throttled clicks on the
 * edit and delete layouts and adds those subscriptions to the CompositeDisposable passed in by the
 * owner. The option image toggles the swipe layout open or closed, and the drag edge follows the
 * device language.
 */
package app.beneficiaries.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.managebeneficiaries.model.Beneficiary
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import app.util.ButtonBinder
import app.util.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class BeneficiariesAdapter(
  @JvmField val beneficiaries: List<Beneficiary?>,
  private val compositeDisposable: CompositeDisposable
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  @JvmField
  val viewBinderHelper = ViewBinderHelper()
  var onClickListener: AdapterOnClickListener? = null


  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as BeneficiaryViewHolder
    val beneficiary = beneficiaries[position]
    // The id string is the key the helper uses to remember each row's open state. A null
    // beneficiary or id becomes the text "null", so such rows share one key.
    viewBinderHelper.bind(viewHolder.swipeLayout, beneficiary?.id.toString())
    val disposableEdit = ViewUtils.throttleClicks(ButtonBinder.clicks(viewHolder.editLayout)).subscribe(
        io.reactivex.functions.Consumer {
          // position is the value captured when the row was bound, so the listener receives the
          // index the row had at its last bind.
          onClickListener?.onAdapterItemClick(position, AdapterOnClickListener.EDIT_INTENT, beneficiary?.id.toString())
        }
    )

    ButtonBinder.addTo(disposableEdit, compositeDisposable)

    val disposableDelete = ViewUtils.throttleClicks(ButtonBinder.clicks(viewHolder.deleteLayout)).subscribe(
        io.reactivex.functions.Consumer {
          onClickListener?.onAdapterItemClick(position, AdapterOnClickListener.DELETE_INTENT, beneficiary?.id.toString())
        }
    )

    ButtonBinder.addTo(disposableDelete, compositeDisposable)
    // When eDesc is null the let is skipped and the text is set to null. Otherwise eDesc and aDesc
    // both go to ViewUtils.localizedDescription.
    viewHolder.nameText.text = beneficiary?.eDesc?.let {
      ViewUtils.localizedDescription(it, beneficiary?.aDesc)
    }

    // Account id first, then mobile number, falling back to the alias
    val mobileNumber =  if (!beneficiary?.accId.isNullOrEmpty()) {
      beneficiary?.accId
    }else if (beneficiary?.mobileNumber.isNullOrEmpty()){
      beneficiary?.alias
    }else{
      beneficiary?.mobileNumber
    }
    viewHolder.mobileText.text = mobileNumber
    viewHolder.optionImage.setOnClickListener {
      toggleUpDown(viewHolder)
    }
    // Any language other than "en" makes the row drag from the left edge.
    if (Locale.getDefault().language == "en") viewHolder.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT)
    else viewHolder.swipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_LEFT)
    // image must be non-null: a null beneficiary or image throws NullPointerException from the !!
    // at the end of the bind.
    ViewUtils.loadImage(viewHolder.avatarImage, beneficiary?.image!!)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return BeneficiaryViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_beneficiarie, parent, false
      )
    )
  }

  override fun getItemCount(): Int {
    return beneficiaries.size
  }

  private fun toggleUpDown(
    viewHolder: BeneficiariesAdapter.BeneficiaryViewHolder
  ) {
    // The false argument turns off the animation, so the row snaps open or shut.
    if (viewHolder.swipeLayout.isOpened)
      viewHolder.swipeLayout.close(false)
    else
      viewHolder.swipeLayout.open(false)
  }


  class BeneficiaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val optionImage: ImageView = itemView.findViewById(ResourceIds.mImageViewOption)
    val editImage: ImageView = itemView.findViewById(ResourceIds.mImageViewEdit)
    val deleteImage: ImageView = itemView.findViewById(ResourceIds.mImageViewDelete)
    val editLayout: LinearLayout = itemView.findViewById(ResourceIds.llEdit)
    val deleteLayout: LinearLayout = itemView.findViewById(ResourceIds.llDelete)
    @JvmField
    val swipeLayout: SwipeRevealLayout = itemView.findViewById(ResourceIds.mSwipeRevealLayout)
    val nameText: AppCompatTextView = itemView.findViewById(ResourceIds.mUserNameBeneficiariesInfoTextView)
    val mobileText: AppCompatTextView = itemView.findViewById(ResourceIds.mMobileNumberBeneficiariesInfoTextView)
    val avatarImage: CircleImageView = itemView.findViewById(ResourceIds.mImageViewAvatar)
  }
}
