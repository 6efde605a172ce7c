/*
 * Shows the user's saved beneficiaries in a list whose rows can be opened for editing or deleted
 * after a confirm dialog. onCreate gets the view model, and onViewCreated starts the load and
 * observes its streams: two for list loads (regular and merchant), one for the list itself that
 * rebuilds the adapter, and two for delete results. A delete click stores the row's id in
 * selectedBeneficiaryId before the dialog opens, and deleteCallback reads it later to build the
 * request. Each delete result, success or failure, offers a reload through loadBeneficiaries.
 * Click positions index into the current value of beneficiariesEvent, so the list must be loaded
 * first.
 */
package com.a2a.madfooatcom.managebeneficiaries.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.beneficiaries.callbacks.BeneficiaryResultConsumer
import app.beneficiaries.callbacks.ManageBeneficiariesViewModel
import app.beneficiaries.callbacks.SelectionResultConsumer
import app.beneficiaries.listeners.ActionNavManageBeneficiariesToDeleteDialog
import app.beneficiaries.listeners.BeneficiariesAdapter
import app.network.mapping.DeleteBeneficiariesResponseMapper as DeleteResponseMapper
import app.network.mapping.ErrorToFailureMapper
import app.network.mapping.ResultSetsResultErrorMapper as MerchantDeleteErrorMapper
import app.network.mapping.DeleteBeneficiariesMerchantResponseMapper as MerchantDeleteResponseMapper
import app.network.mapping.RequestResults
import app.network.mapping.ResultSets
import a2a.beneficiary.merchant.DeleteBeneficiariesMerchantPostData
import a2a.beneficiary.merchant.DeleteBeneficiariesPostData
import app.beneficiary.store.BeneficiaryHolder
import app.common.live.EmptyText
import app.network.api.ApiClient
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.network.common.mapNetworkErrors
import com.a2a.madfooatcom.application.network.common.mapResponseErrors
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.CommunicationListener
import io.reactivex.rxkotlin.addTo
import app.util.ViewUtils
import unnamed.SessionHolder

class ManageBeneficiariesFragment : AbstractBaseFragment(), AdapterOnClickListener {
    /**
     * Handed to every adapter built below and cleared in onDestroy; delete requests are kept in
     * the view model's own disposables instead.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var viewModel: ManageBeneficiariesViewModel
    private lateinit var adapter: BeneficiariesAdapter
    /**
     * Written on a delete click and read only when the dialog confirms; a missing list or row
     * leaves the text "null" here, since toString is called on a nullable id.
     */
    private var selectedBeneficiaryId: String = ""

    /**
     * Dispatches on the row's tag, and any unmatched tag does nothing; get throws if position is
     * past the end of the current list.
     */
    override fun onItemSelected2(position: Int, tag: String) {
        when (tag) {
            "2131297182" -> {
                selectedBeneficiaryId = viewModel.beneficiariesEvent.value?.get(position)?.id.toString()
                val action = ActionNavManageBeneficiariesToDeleteDialog(
                        getString(R.string.are_you_sure_you_want_to_delete_the_beneficiary), deleteCallback)
                // Navigating only while this screen is current stops a second tap from calling
                // navigate after the screen has left, where NavController would reject an action
                // it can't resolve from the new destination.
                if (this.findNavController().currentDestination?.id == R.id.manageBeneficiariesFragment) {
                    findNavController().navigate(action)

                }
            }

            "2131297183" -> {
                // The chosen row goes to the add screen through a shared holder, not through
                // navigation arguments.
                BeneficiaryHolder.selectedBeneficiary = viewModel.beneficiariesEvent.value?.get(position)
                if (this.findNavController().currentDestination?.id == R.id.manageBeneficiariesFragment)
                    findNavController().navigate(R.id.action_manageBeneficiariesFragment_to_addBeneficiariesFragment)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_manage_beneficiaries, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflates with the activity's inflater, not the one passed in; nothing is added while the
        // fragment is detached.
        activity?.menuInflater?.inflate(R.menu.manage_beneficiary_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add -> {
                // A user counts as logged in if either loginData or accountData is set; only when
                // both are null is the guest alert shown.
                if (SessionHolder.profileData.loginData != null || SessionHolder.profileData.accountData != null) {
                    if (this.findNavController().currentDestination?.id == R.id.manageBeneficiariesFragment)
                        findNavController().navigate(R.id.action_nav_manage_beneficiaries_to_addBeneficiaryFragment)
                } else {
                    // guest users are not allowed to add beneficiaries
                    showGuestModeAlert()
                    return false
                }
                // True tells the menu system the click was handled.
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
        // Scoped to this fragment, so the list and its streams survive a configuration change.
        viewModel =
                ViewModelProviders.of(this, defaultViewModelProviderFactory)
                        .get(ManageBeneficiariesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back from the add screen reloads the list.
        viewModel.loadBeneficiaries()

        viewModel.repositoryEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // Progress is shown only for Loading; Success and Failure both hide it.
                showProgress(it is RequestResults.Outcome.Loading)
                when (it) {
                    is RequestResults.Outcome.Loading -> {
                        view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                View.VISIBLE
                    }
                    is RequestResults.Outcome.Success -> {
                        // Pushing the list into beneficiariesEvent triggers the adapter observer
                        // below; a missing body gives null, which that observer skips.
                        viewModel.beneficiariesEvent.value =
                                it.response.a2AResponse?.body?.beneficiary

                        viewModel.beneficiariesEvent.value?.let {
                            // return@Observer exits the lambda, so the fall-through below shows
                            // the empty group only for a null or empty list.
                            if (it.isNotEmpty()) {
                                view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                        View.GONE
                                return@Observer
                            }
                        }
                        view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                View.VISIBLE
                    }
                    is RequestResults.Outcome.Failure -> {
                        view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                View.VISIBLE
                        // The empty retry action means dismissing the error does not reload.
                        mapPayError({}, it.throwable)
                    }

                }
            }
        })

        // Merchant load stream with the same flow over ResultSets types, except that Failure
        // leaves the empty group as it was.
        viewModel.merchantEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                showProgress(it is ResultSets.Status.Loading)
                when (it) {
                    is ResultSets.Status.Loading -> {
                        view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                View.VISIBLE
                    }
                    is ResultSets.Status.Success -> {
                        viewModel.beneficiariesEvent.value =
                                it.response.a2AResponse?.body?.beneficiary

                        viewModel.beneficiariesEvent.value?.let {
                            if (it.isNotEmpty()
                            ) {
                                view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                        View.GONE
                                return@Observer
                            }
                        }
                        view.findViewById<Group>(R.id.mEmptyBeneficiariesGroup).visibility =
                                View.VISIBLE
                    }
                    is ResultSets.Status.Failure -> {
                        mapPayError({}, it.throwable)
                    }

                }

            }
        })

        viewModel.beneficiariesEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                // A fresh adapter is built for every emission and shares the fragment's
                // disposables.
                adapter = BeneficiariesAdapter(it, disposables)
                // Lets only one swiped row stay open at a time.
                adapter.viewBinderHelper.setOpenOnlyOne(true)
                adapter.onClickListener = this
                // Setting the layout animation before the adapter makes the fall-down animation
                // replay on each new list.
                val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)!!
                requireView().findViewById<RecyclerView>(R.id.mBeneficiariesRecyclerView).layoutAnimation = controller
                requireView().findViewById<RecyclerView>(R.id.mBeneficiariesRecyclerView).adapter = adapter

            }
        })

        // Results of a regular delete, which reach the view model through
        // BeneficiaryResultConsumer in deleteCallback.
        viewModel.repositoryListEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                showProgress(it == RequestResults.Result.Loading)
                when (it) {
                    is RequestResults.Result.Success -> {
                        // The message is eDesc localized with aDesc, or null when the header,
                        // result or eDesc is missing; either way the action reloads the list.
                        showSuccessResponse(
                                { viewModel.loadBeneficiaries() },
                                it.response.a2AResponse?.header?.result?.let { result ->
                                    result.eDesc?.let { description -> ViewUtils.localized(description, result.aDesc) }
                                }
                        )
                    }
                    is RequestResults.Result.Failure -> {
                        mapPayError(
                                { viewModel.loadBeneficiaries() },
                                it.throwable
                        )
                    }

                }

            }
        })

        // Results of a merchant delete, fed through SelectionResultConsumer.
        viewModel.merchantListEvent.observe(viewLifecycleOwner, Observer {
            it?.let {
                showProgress(it == ResultSets.Result.Loading)
                when (it) {
                    is ResultSets.Result.Success -> {
                        showSuccessResponse(
                                { viewModel.loadBeneficiaries() },
                                it.response.a2AResponse?.header?.result?.let { result ->
                                    result.eDesc?.let { description -> ViewUtils.localized(description, result.aDesc) }
                                }
                        )
                    }
                    is ResultSets.Result.Failure -> {
                        mapPayError({ viewModel.loadBeneficiaries() }, it.throwable)
                    }
                }

            }
        })


    }

    /**
     * Parcelable so the dialog's navigation action can carry it; writeToParcel writes nothing, and
     * onExecute works on this fragment's fields and view model.
     */
    @JvmField val deleteCallback: CommunicationListener = object : CommunicationListener, Parcelable {
        override fun onExecute() {
            // EmptyText.text picks the endpoint: "1" sends a merchant delete with service id
            // EntityManageBenef, "0" a regular one with MngBenf, and any other value sends
            // nothing.
            when (EmptyText.text) {
                "1" -> {
                    val model = DeleteBeneficiariesMerchantPostData()
                    // Each assignment goes through safe calls, so a null part of the request model
                    // skips it silently.
                    model.a2ARequest?.body?.stepNumber = "3"
                    model.a2ARequest?.body?.beneficiary?.iD = selectedBeneficiaryId
                    model.a2ARequest?.footer?.signature = null
                    model.a2ARequest?.header?.srvID = "EntityManageBenef"
                    // Errors are mapped into failure items by onErrorReturn so the stream ends
                    // normally; startWith emits Loading first so progress appears; work runs on
                    // the io scheduler and results arrive on the main thread for the consumer.
                    val disposable = ApiClient.processService.deleteBeneficiariesMerchant(model)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors())
                            .toObservable().map(MerchantDeleteResponseMapper.INSTANCE)
                            .onErrorReturn(MerchantDeleteErrorMapper.INSTANCE)
                            .startWith(ResultSets.Result.Loading)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(SelectionResultConsumer<Any>(viewModel))
                    // Kept in the view model's disposables, so the fragment's own clear in
                    // onDestroy leaves this request untouched.
                    disposable.addTo(viewModel.disposables)
                }
                "0" -> {
                    val model = DeleteBeneficiariesPostData()
                    model.a2ARequest?.body?.stepNumber = "3"
                    model.a2ARequest?.body?.beneficiary?.id = selectedBeneficiaryId
                    model.a2ARequest?.footer?.signature = null
                    model.a2ARequest?.header?.srvID = "MngBenf"
                    // Same chain as the merchant branch, built on RequestResults types and their
                    // mappers.
                    val disposable = ApiClient.processService.deleteBeneficiaries(model)
                            .compose(mapNetworkErrors())
                            .compose(mapResponseErrors()).toObservable()
                            .map(DeleteResponseMapper.INSTANCE)
                            .onErrorReturn(ErrorToFailureMapper.INSTANCE)
                            .startWith(RequestResults.Result.Loading)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(BeneficiaryResultConsumer<Any>(viewModel))
                    disposable.addTo(viewModel.disposables)

                }
            }
        }

        override fun describeContents(): Int {
            // Zero: no special objects such as file descriptors in the parcel.
            return 0
        }

        override fun writeToParcel(dest: Parcel?, flags: Int) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear rather than dispose, so the composite can still accept new disposables afterwards.
        disposables.clear()
    }

    /** The owners that unnamed/ManageBeneficiaries{Back,Click}Listener take: this screen, as this$0. */
    class ListStateObserver(@JvmField val `this$0`: ManageBeneficiariesFragment)
    /**
     * Holds the same owner reference as ListStateObserver.
     */
    class DeleteStateObserver(@JvmField val `this$0`: ManageBeneficiariesFragment)

    companion object {
        /** The screen's view model, for those listeners. */
        @JvmStatic
        fun getViewModel(fragment: ManageBeneficiariesFragment): ManageBeneficiariesViewModel = fragment.viewModel
    }
}
