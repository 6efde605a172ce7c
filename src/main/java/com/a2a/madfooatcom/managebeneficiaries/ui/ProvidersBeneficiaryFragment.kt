/*
 * Lets the user pick a beneficiary provider or bank from two lookup lists and hands the choice
 * back to the screen that opened it. The view model is created in onCreate. onViewCreated then
 * asks it for the PSP provider lookups, gives each list its own adapter and observes the view
 * model's result events through observer classes that receive this fragment. A tap comes back
 * through onItemSelected2 with the adapter's tag, which selects the lookup list. The chosen entry
 * goes to the callback passed in the navigation arguments, and the fragment pops itself off the
 * back stack.
 */
package com.a2a.madfooatcom.managebeneficiaries.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ResourceIds
import app.beneficiaries.listeners.BanksStateObserver
import app.beneficiaries.listeners.LookupAdapter
import app.beneficiaries.listeners.ProvidersFragmentArgs
import app.beneficiaries.listeners.ProvidersStateObserver
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.application.data.model.BaseLookup
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.a2a.madfooatcom.callback.BankIPSResultListener
import com.a2a.madfooatcom.managebeneficiaries.viewmodel.ProvidersBeneficiariesViewModel
import io.reactivex.disposables.CompositeDisposable

class ProvidersBeneficiaryFragment : AbstractBaseFragment(), AdapterOnClickListener {

    lateinit var viewModel: ProvidersBeneficiariesViewModel

    /**
     * Each label is given to an adapter as its tag and matched again in onItemSelected2, so the
     * labels must stay distinct from one another.
     */
    enum class Types(val label: String) {
        Providers("Providers"), Banks("Banks"), RequestType("RequestType"), SelectedType("SelectedType")
    }

    /**
     * Carries the result listener whose onResult receives the chosen lookup before this screen
     * closes.
     */
    val navArgs by navArgs<ProvidersFragmentArgs>()

    lateinit var providersAdapter: LookupAdapter
    lateinit var banksAdapter: LookupAdapter
    private val disposables = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.fragment_providers_beneficiary,
                container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreate having already set viewModel, since reading the lateinit field before
        // that would throw.
        viewModel.fetchProviders(ProvidersBeneficiariesViewModel.ProvidersTypes.PSP.lookupKey)
        providersAdapter = LookupAdapter(Types.Providers.label).also {
            it.onClickListener = this@ProvidersBeneficiaryFragment
        }
        view.findViewById<RecyclerView>(ResourceIds.rvRecyclerViewProviders).apply {
            adapter = providersAdapter
        }
        banksAdapter = LookupAdapter(Types.Banks.label).also {
            it.onClickListener = this@ProvidersBeneficiaryFragment
        }
        view.findViewById<RecyclerView>(ResourceIds.rvRecyclerViewBanks).apply {
            adapter = banksAdapter
        }
        viewModel.banksResultEvent.observe(
                viewLifecycleOwner,
                ProvidersStateObserver<Any>(this)
        )
        viewModel.pspResultEvent.observe(
                viewLifecycleOwner,
                BanksStateObserver<Any>(this)
        )
    }

    /**
     * The tag tells which adapter was tapped, and position indexes the lookup list chosen for that
     * tag. If that list holds no value yet, an empty BaseLookup is sent instead. Any other tag
     * does nothing.
     */
    override fun onItemSelected2(position: Int, tag: String) {
        when (tag) {
            Types.Providers.label -> {
                navArgs.bankIPSResult.onResult(viewModel.banksLookups.value?.get(position) ?: BaseLookup())
                findNavController().popBackStack()
            }
            Types.Banks.label -> {
                navArgs.bankIPSResult.onResult(viewModel.pspLookups.value?.get(position) ?: BaseLookup())
                findNavController().popBackStack()
            }
            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same instance survives configuration changes and keeps
        // its loaded lookups.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory).get(
                ProvidersBeneficiariesViewModel::class.java
        )
    }

    companion object {
        /** The screen's view model, for the listeners of this screen. */
        @JvmStatic
        fun getViewModel(fragment: ProvidersBeneficiaryFragment) = fragment.viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes of any held subscriptions while leaving the container usable.
        disposables.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
