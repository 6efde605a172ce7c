/*
 * Shows the second step of adding a bill: it lists the options of one biller category and moves to
 * step three when one is tapped. When the view is created, it looks for a locally stored Bill
 * whose code matches the category in the navigation arguments. If one is found, that bill's enums
 * are passed to filterBillers; otherwise loadBillers requests the category. Two LiveData observers
 * then react: billersResult caches a downloaded bill in Realm and filters its enums, and
 * filteredBillers rebuilds the adapter or shows the empty-state layout. The Realm instance opened
 * with the fragment is closed in onDestroy.
 */
package com.a2a.madfooatcom.efawateercom.addbill.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.mimevo.rx.ResultOfResponseK
import app.addbill.nav.AddNewBillStepTwoFragmentArgs
import app.addbill.nav.AddNewBillStepTwoToStepThreeDirections
import app.bill.viewmodel.BillersListViewModel
import app.billing.request.Bill
import app.mimevo.adapter.EnumListAdapter
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.efawateercom.model.Enum
import app.util.ViewUtils
import io.realm.Realm
import io.realm.kotlin.where

class AddNewBillStepTwoFragment : AbstractBaseFragment(), AdapterOnClickListener {

    val navArgs by navArgs<AddNewBillStepTwoFragmentArgs>()
    lateinit var viewModel: BillersListViewModel
    private lateinit var adapter: EnumListAdapter
    private var enumList: List<Enum> = emptyList()

    private val realm: Realm = Realm.getDefaultInstance()
    private var bills: List<Bill> = emptyList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_new_bill_step_two, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empties the list left in filteredBillers in place; this changes the held list without
        // emitting a new value to observers.
        viewModel.filteredBillers.value?.clear()

        val title = view.findViewById<AppCompatTextView>(R.id.mAddBllStepTowTitle)
        title.text = ViewUtils.safeEnglishTextView(navArgs.category.eDesc, navArgs.category.aDesc)

        val results = realm.where<Bill>().findAll()

        if (results.isEmpty()) {
            // Nothing is stored yet: the billers are requested once, below.
        } else {
            // Only stored bills whose code equals the category code are kept, so a category with
            // code 5 picks the bill cached under code 5.
            bills = results.filter { it.code == navArgs.category.code }
        }

        if (bills.isNotEmpty()) {

            // Uses the enums of the first match; the !! throws if that stored bill has null enums.
            enumList = bills[0].enums!!

            viewModel.filterBillers(enumList)
        } else {
            viewModel.loadBillers(navArgs.category)
        }

        viewModel.billersResult.observe(viewLifecycleOwner, { result ->
            result?.run {

                // The progress indicator is visible only while the result is Empty and is hidden
                // for Success and Failure.
                showProgress(result == ResultOfResponseK.Result2.Empty)

                when (result) {
                    is ResultOfResponseK.Result2.Success -> {

                        // Stamps the category code onto the downloaded bill so the code match in
                        // onViewCreated finds it on a later visit.
                        result.response.a2aResponse?.body?.bill?.code = navArgs.category.code
                        // When the response carries no bill, a new empty Bill is used instead.
                        val realmBill = result.response.a2aResponse?.body?.bill ?: Bill()

                        // Cache the downloaded bill locally
                        if (realm.where<Bill>().findAll().none { it.code == realmBill.code }) {
                            // The none check above keeps at most one stored bill per code, so
                            // repeated downloads add no duplicates.
                            realm.beginTransaction()
                            realm.copyToRealm(realmBill)
                            realm.commitTransaction()
                        }

                        // A missing bill or null enums yields an empty list rather than null.
                        enumList = result.response.a2aResponse?.body?.bill?.enums.orEmpty()

                        viewModel.filterBillers(enumList)

                    }



                    is ResultOfResponseK.Result2.Failure -> {

                        val view =
                            view.findViewById<LinearLayoutCompat>(R.id.mNoBillsFoundLinearLayoutCompat)
                        view.visibility = View.VISIBLE

                        // The retry action passed to mapPayError reloads the same category.
                        mapPayError({ viewModel.loadBillers(navArgs.category) }, result.throwable)
                    }
                    else -> {
                    }
                }
            }
        })

        viewModel.filteredBillers.observe(viewLifecycleOwner, {


            it?.run {
                if (isNotEmpty()) {
                    view.findViewById<LinearLayoutCompat>(R.id.mNoBillsFoundLinearLayoutCompat).visibility =
                        View.GONE
                    // enumList is replaced by the filtered list, so positions from the adapter
                    // index the same list in onItemSelected2.
                    enumList = this
                    adapter = EnumListAdapter(this)
                    adapter.clickListener = this@AddNewBillStepTwoFragment

                    view.findViewById<RecyclerView>(R.id.mRecyclerViewBillCategoryStepTow).layoutAnimation =
                        AnimationUtils.loadLayoutAnimation(
                            context,
                            R.anim.layout_animation_fall_down
                        )!!

                    view.findViewById<RecyclerView>(R.id.mRecyclerViewBillCategoryStepTow).adapter =
                        adapter
                } else {
                    view.findViewById<LinearLayoutCompat>(R.id.mNoBillsFoundLinearLayoutCompat).visibility =
                        View.VISIBLE

                }
            }
        })
    }


    override fun onItemSelected2(position: Int, tag: String) {
        val action =
            AddNewBillStepTwoToStepThreeDirections(navArgs.category, enumList[position])
        findNavController().navigate(action)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel =
            ViewModelProvider(this, defaultViewModelProviderFactory).get(BillersListViewModel::class.java)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Closes the Realm instance opened when the fragment was constructed, before the
        // superclass teardown.
        realm.close()
        super.onDestroy()
    }


}
