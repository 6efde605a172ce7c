package app.util

import com.a2a.madfooatcom.financialServices.moneytransfer.model.BankNameIPS
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Helpers the money transfer confirmation reaches under this name. */
object AppExtensions {

    /** The bank list handed to the screen, as a list. */
    @JvmStatic
    fun checkBankList(bankList: Array<BankNameIPS>?): List<BankNameIPS> = bankList?.toList().orEmpty()

    @JvmStatic
    fun addTo(disposable: Disposable?, disposables: CompositeDisposable) = ButtonBinder.bind(disposable, disposables)
}
