/*
 * Shows a fixed table of service charges and per-transaction limits in one RecyclerView, switching
 * content with a TabLayout. Both tabs write into the same `items` list: each switch clears it,
 * adds eight rows built from string resources, and sets a new MenuAdapter on the list. The charges
 * tab is filled once when the view is created, and the tab listener rebuilds whichever tab is then
 * selected. Both tabs use the same eight labels in the same order, so each row position names the
 * same service on either tab.
 */
package com.a2a.madfooatcom.settings.chargeandlimit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.a2a.madfooatcom.R
import com.google.android.material.tabs.TabLayout

import app.menu.adapter.MenuAdapter
import app.wallet.core.features.chargeandlimit.model.ChargeLimitItem
import app.wallet.core.features.chargeandlimit.viewmodel.ChargeAndLimitViewModel
import app.common.Constants
import kotlinx.android.synthetic.main.charge_and_limit_fragment.*
import kotlinx.android.synthetic.main.charge_and_limit_fragment.view.*
import app.util.localized

/**
 * Lists the service charges on the first tab and the per-transaction limits on the second.
 */
class ChargeAndLimitFragment : Fragment() {
    /**
     * Backing list shared by both tabs. Every fill clears it first, so it holds only the eight
     * rows of the tab shown last.
     */
    var items = mutableListOf<ChargeLimitItem>()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gets, creating it on first request, the ChargeAndLimitViewModel scoped to this fragment.
        ViewModelProviders.of(this).get(ChargeAndLimitViewModel::class.java)

    }

    /**
     * Fills the charges tab. Each row's value is either a resource text or an amount string. It
     * takes the root view because both onViewCreated and the tab listener call it, and it needs
     * the view to reach mRecyclerView.
     */
    private fun populateItems(it: View) {
        items.clear()
        items.add(
            ChargeLimitItem(
                getString(R.string.cash_in_at_agent),
                getString(R.string.free)
            )
        )
        items.add(
            ChargeLimitItem(
                getString(R.string.cash_in_through_nefawateercom),
                getString(R.string.free)
            )
        )
        items.add(
            ChargeLimitItem(
                getString(R.string.cardless_atm_cash_withdawal),
                getString(R.string.bank_fees_apply)
            )
        )
        // Amount values join a number and a space with the localized currency text, so this row
        // shows "1 " followed by that text.
        items.add(
            ChargeLimitItem(
                getString(R.string.cash_out_at_agent),
                "1 " + Constants.currency.localized("")
            )
        )
        items.add(
            ChargeLimitItem(
                getString(R.string.card_less_atm_cash_out),
                "1 " + Constants.currency.localized("")
            )
        )
        items.add(
            ChargeLimitItem(
                getString(R.string.p2p_transfer_massage),
                getString(R.string.free)
            )
        )
        items.add(
            ChargeLimitItem(
                getString(R.string.to_other_wallets_transfer),
                getString(R.string.less_than_20_jod_all_jod)
            )
        )
        items.add(
            ChargeLimitItem(
                getString(R.string.pay_to_merchant_using_the_qr),
                getString(R.string.free)
            )
        )
        // A new adapter is attached on every fill instead of notifying the previous one.
        it.mRecyclerView.adapter = MenuAdapter(items)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.charge_and_limit_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the first tab right away. Adding a listener does not report the tab that is
        // already selected, and reselecting a tab goes to the empty onTabReselected.
        populateItems(view)
        mChargesLimitListTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab or any position other than 0 or 1 matches no branch and leaves
                    // the list unchanged.
                    when(tab?.position) {
                        0 ->  {
                            populateItems(view)
                        }
                        1 ->  {

                            items.clear()
                            // Limit values pass an amount plus currency, such as "1000 " and the
                            // currency, as the argument of the per_transaction format string. The
                            // rows follow the order used in populateItems.
                            items.add(ChargeLimitItem(getString(R.string.cash_in_at_agent), getString(R.string.per_transaction, "1000 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.cash_in_through_nefawateercom), getString(R.string.per_transaction, "1000 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.cardless_atm_cash_withdawal), getString(R.string.per_transaction, "300 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.cash_out_at_agent), getString(R.string.per_transaction, "500 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.card_less_atm_cash_out), getString(R.string.per_transaction, "500 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.p2p_transfer_massage), getString(R.string.per_transaction, "1000 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.to_other_wallets_transfer), getString(R.string.per_transaction, "1000 " + Constants.currency.localized(""))))
                            items.add(ChargeLimitItem(getString(R.string.pay_to_merchant_using_the_qr), getString(R.string.per_transaction, "1500 " + Constants.currency.localized(""))))
                            view.mRecyclerView.adapter = MenuAdapter(items)
                        }

                    }

                }
        })
    }
}
