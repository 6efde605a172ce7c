package app.addbill.nav

import androidx.lifecycle.ViewModelProvider
import app.bill.viewmodel.CategoryViewModel
import com.a2a.madfooatcom.efawateercom.addbill.ui.AddNewBillFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get

/**
 * After the remote config fetch, activates it and posts to the add-bill screen's latestId how
 * many minutes the stored categories stay fresh ("updateEfawateercomBillers"; 0 when it is not a
 * number or the fetch failed, so the categories are reloaded).
 */
class BillersUpdateListener<T>(val fragment: AddNewBillFragment) : OnCompleteListener<T> {

    override fun onComplete(task: Task<T>) {
        val viewModel = ViewModelProvider(fragment).get(CategoryViewModel::class.java)
        if (!task.isSuccessful) {
            viewModel.latestId.postValue(0L)
            return
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.activate().addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener<Boolean> {
            viewModel.latestId.postValue(remoteConfig["updateEfawateercomBillers"].asString().toLongOrNull() ?: 0L)
        })
    }
}
