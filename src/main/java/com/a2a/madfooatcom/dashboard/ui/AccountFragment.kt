/*
 * Shows one account's balance and type label. newInstance stores the account in the fragment
 * arguments under the key "balance". onCreate reads it back into the account field, and
 * onViewCreated, which the lifecycle runs after onCreate, writes it into the two text views.
 */
package com.a2a.madfooatcom.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.ResourceIds
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import app.util.localize

class AccountFragment : Fragment() {

    private var account: Account? = null

    companion object {

        @JvmStatic
        fun newInstance(account: Account) = AccountFragment().apply {
            arguments = Bundle().apply {
                putParcelable("balance", account)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentAccount = account
        // Copied into a local val because a var property can't be smart-cast, and the copy lets
        // currentAccount.accountTypeAr be read without another null check. With no account,
        // description is empty and the label becomes the account string plus a trailing space.
        val description =  currentAccount?.accountType?.localize(currentAccount.accountTypeAr) ?: ""

        view.findViewById<AppCompatTextView>(ResourceIds.tvAmount).text = account?.balance ?: ""
        view.findViewById<AppCompatTextView>(ResourceIds.tvAccountType).text =
            getString(R.string.account) + " " + description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments the field stays null, so both text views get empty or default text
            // instead of failing.
            account = it.getParcelable("balance")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
