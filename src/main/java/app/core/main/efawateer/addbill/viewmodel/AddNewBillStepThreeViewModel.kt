package app.core.main.efawateer.addbill.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.a2a.madfooatcom.efawateercom.model.BillerSrvType

/** Add-bill step three: the biller's postpaid services and whether the bill can go on. */
class AddNewBillStepThreeViewModel : ViewModel() {

    val billerList = ArrayList<BillerSrvType>()

    val billerListLive = MutableLiveData<ArrayList<BillerSrvType>>()

    /** The add button is enabled only when both the bill number and the nickname are filled in. */
    val buttonState = MutableLiveData(false)

    fun updateButtonState(billNumber: String, nickName: String) {
        buttonState.value = billNumber.isNotBlank() && nickName.isNotBlank()
    }
}
