package app.bill.inquiry

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bill.payment.MirefenBillServiceTypeLookupCustomerPostData
import app.net.rx.BillRepository
import app.net.rx.FeesRepository
import app.net.rx.ServiceTypeRepository
import app.common.live.SingleLiveEvent
import app.network.api.ApiClient
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.mirefenServices.model.BillInqueryCustomerBody

class BillInquiryViewModel3 : ViewModel() {

    var disposables = t2.a.m.a()

    var isLoading = MutableLiveData(false)

    val serviceTypeRepository = ServiceTypeRepository()

    val billRepository = BillRepository()

    var serviceTypesEvent = SingleLiveEvent<ServiceTypeRepository.ServiceTypeResult>()

    var billResultEvent = SingleLiveEvent<BillRepository.BillResult>()

    var phoneNumber = MutableLiveData("")

    val customerBody = MutableLiveData<BillInqueryCustomerBody>()

    val errorMessage = MutableLiveData<String>()

    val amount = MutableLiveData("")
    var submitEnabled = MutableLiveData(false)


    val feesRepository = FeesRepository()
    var feesEvent = SingleLiveEvent<FeesRepository.FeesResult>()

    fun        calculateFees() {
        // The amount is sent as raw text, and the !! throws if amount was set to null.
        val disposable: t2.a.m.b = feesRepository.calculateFees(amount = amount.value!!)
            .b(t2.a.q.a.b_4)
            .a(t2.a.l.b.a.a())
            .a(t2.a.n.b<FeesRepository.FeesResult> { result ->
                feesEvent.postValue(result)
            })
        e.g.a.d.k.b.a(disposable, disposables)

    }

    fun loadServiceTypes() {


        // Each field is set through safe calls, so a null request, header or body leaves that
        // field unset without error.
        val body = MirefenBillServiceTypeLookupCustomerPostData()
            .apply {
                request?.footer?.signature = null
                request?.header?.srvID = "GetLookUp"
                request?.body?.lookupType = "UPOSTPAID"
            }


        val disposable: t2.a.m.b = ApiClient.processService.getServiceTypes(body)
            .a(mapNetworkErrors)
            .a(mapResponseErrors)
            .b()
            .a<ServiceTypeRepository.ServiceTypeResult>({ response ->
                ServiceTypeRepository.ServiceTypeResult.Success(response.b!!)
            })

            .b({ throwable ->
                ServiceTypeRepository.ServiceTypeResult.Failure(throwable)
            })
            .a(
                ServiceTypeRepository.ServiceTypeResult.ServiceTypeLoading
            )
            .b(t2.a.q.a.b_4)
            .a(t2.a.l.b.a.a())
            .a(t2.a.n.b<ServiceTypeRepository.ServiceTypeResult> { result ->
                serviceTypesEvent.postValue(result)
            })
        e.g.a.d.k.b.a(disposable, disposables)


    }



    fun updateSubmitEnabled() {
        // When both fields are null or empty, this returns early and leaves submitEnabled at its
        // previous value. Otherwise, a single empty field gives false.
        submitEnabled.value = if (
            (amount.value.isNullOrEmpty() && phoneNumber.value.isNullOrEmpty())
        ) {
            return
        } else if(amount.value.equals("")
            || phoneNumber.value.equals("")
        ) {
            false
        } else if(amount.value!!.endsWith(".") && amount.value!!.length<=1){
            false
        }else
            (amount.value?.toDouble() ?: 0.0) >= 1 && phoneNumber.value != ""
    }



}
