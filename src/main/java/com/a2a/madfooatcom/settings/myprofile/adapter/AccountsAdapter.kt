/*
 * Binds a profile's bank accounts into swipeable RecyclerView rows and reports taps on each row's
 * actions to an AdapterOnClickListener. onBindViewHolder fills each row from `accounts`, but it
 * decides the primary badge from `viewModelAccount.accounts` at the same position. So the two
 * lists must line up index by index. Each clickable area gets an AccountItemClickListener holding
 * an option code and the bound position. That listener turns the code into an Options tag string
 * and passes the tag with the position to onItemSelected2. The default-account state comes from
 * `checkedStates` and applies to every row at once, not to one row.
 */
package com.a2a.madfooatcom.settings.myprofile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.account.viewmodel2.AccountViewModel
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.account.model.Account
import com.a2a.madfooatcom.callback.AdapterOnClickListener
import com.chauthai.swipereveallayout.SwipeRevealLayout
import app.util.ViewUtils
import unnamed.SessionHolder
import java.util.Locale

/**
 * A null `accounts` list gives zero items, so onBindViewHolder never runs against it.
 */
class AccountsAdapter(
        val accounts: List<Account>?,
        var itemClickListener: AdapterOnClickListener,
        val viewModelAccount: AccountViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only checked for whether any entry is true. If any entry is true, every row shows the
     * default label. If the list is empty or all false, every row offers the "set as default"
     * action.
     */
    var checkedStates = arrayListOf<Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The layout must
        // contain every id that AccountViewHolder looks up.
        return AccountViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_account_profile,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe as a cast because onCreateViewHolder only ever creates AccountViewHolder.
        val viewHolder = holder as AccountViewHolder

        val account = accounts?.get(position)

        // ViewUtils.localized gets both the English and Arabic values. If the currency is null,
        // the text is set to null.
        viewHolder.currencyView.text = account?.currency?.let { ViewUtils.localized(it, account.currencyAr) }
        val n = viewHolder.accountTypeView.context.getString(R.string.account) + " "
        // The localized account type is prefixed with the "account" string and a space.
        viewHolder.accountTypeView.text = n + account?.accountType?.let { ViewUtils.localized(it, account.accountTypeAr) }
        viewHolder.amountView.text = account?.balance

        // Each listener keeps the position from this bind. If rows move without a rebind, a tap
        // reports the old index.
        viewHolder.primaryLayout.setOnClickListener(
                AccountItemClickListener(
                        optionPrimary,
                        position,
                        this
                )
        )

        viewHolder.defaultLayout.setOnClickListener(
                AccountItemClickListener(
                        optionDefault,
                        position,
                        this
                )
        )

        viewHolder.editMobileLayout.setOnClickListener(
                AccountItemClickListener(
                        optionEditMobile,
                        position,
                        this
                )
        )

        viewHolder.setupAliasLayout.setOnClickListener(
                AccountItemClickListener(
                        optionSetupAlias,
                        position,
                        this
                )
        )

        // The swipe edge follows the device language. English ("en") uses value 2 and every other
        // language uses 1, so the actions open from the opposite side for right-to-left languages.
        val loc = Locale.getDefault()

        val lang = loc.language

        if(lang == "en") {
            viewHolder.swipeLayout.setDragEdge(2)
        } else {
            viewHolder.swipeLayout.setDragEdge(1)
        }

        viewHolder.itemView.setOnClickListener(
                AccountItemClickListener(
                        optionItem,
                        position,
                        this
                )
        )

        // find returns the first true entry or null, so x is either true or null.
        val x = checkedStates.find { it == true }

        if (x == true) {
            viewHolder.defaultLabelView.text =
                viewHolder.defaultView.context.getText(R.string.default_account)
            ViewUtils.setVisible(viewHolder.defaultLayout, false)
            ViewUtils.setVisible(viewHolder.defaultLabelView, true)
        }
        else {
            viewHolder.defaultView.text =
                viewHolder.defaultLabelView.context.getText(R.string.set_this_account_as_default_account_for_receiving_payments)
            ViewUtils.setVisible(viewHolder.defaultLayout, true)
            ViewUtils.setVisible(viewHolder.defaultLabelView, false)
        }

        // An account whose alias matches the signed-in user's mobile number is the primary one
        val accountAlias = viewModelAccount.accounts[position]?.aliasValue?.takeIf { it.length >= 14 }?.substring(2,14)

        // accountAlias keeps characters 2 through 13 of the alias, so a 16-character alias gives
        // 12 characters. A shorter alias, the local mobile number itself, is compared whole below.
        // viewModelAccount.accounts is read at the same position as accounts, so the two
        // lists must keep the same order and length.
        if(accountAlias == SessionHolder.profileStore.profile?.mobileNumber) {
            viewHolder.primaryView.text =
                viewHolder.primaryView.context.getText(R.string.primary_account)
            // Hiding primaryLayout removes the "make primary" action from a row that is already
            // primary.
            ViewUtils.setVisible(viewHolder.primaryLayout, false)
        } else if(viewModelAccount.accounts[position]?.aliasValue == SessionHolder.profileStore.profile?.mobileNumber) {
            viewHolder.primaryView.text =
                viewHolder.primaryView.context.getText(R.string.primary_account)
            ViewUtils.setVisible(viewHolder.primaryLayout, false)
        } else {
            ViewUtils.setVisible(viewHolder.primaryLayout, true)
        }

        // Only the exact string "ALIAS" counts. For any other type, or no alias, both texts fall
        // back to the layout defaults saved in the holder. That reset is needed because recycled
        // holders would otherwise keep a previous row's alias.
        if(account?.alias?.aliasType == "ALIAS"){
            viewHolder.setupAliasView.text =
                viewHolder.setupAliasView.context.getString(R.string.edit_alias)
            viewHolder.accountNameView.text = account?.alias?.aliasValue
        } else {
            viewHolder.setupAliasView.text = viewHolder.setupAliasText
            viewHolder.accountNameView.text = viewHolder.accountNameText
        }
    }

    override fun getItemCount(): Int {
        // Zero when the list is null, so RecyclerView shows no rows.
        return accounts?.size ?: 0
    }

    companion object {
        /**
         * Internal option codes. AccountItemClickListener maps codes 0 to 3 to Options tags and
         * code 4 to an empty tag.
         */
        private const val optionPrimary = 0
        private const val optionDefault = 1
        private const val optionEditMobile = 2
        private const val optionSetupAlias = 3
        private const val optionItem = 4
    }

    /**
     * The tag strings are what the receiving listener gets in onItemSelected2. Changing one means
     * changing the code that compares against it.
     */
    internal enum class Options(val tag: String) {
        Primary("Primary"),
        Default("Default"),
        EditMobile("EditMobileNumber"),
        SetupAlias("Setup Alias")
    }

    /**
     * The views are looked up once per holder.
     */
    inner class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountNameView: AppCompatTextView = itemView.findViewById(R.id.tvAccountName)
        val currencyView: AppCompatTextView = itemView.findViewById(R.id.tvCurrency)
        val amountView: AppCompatTextView = itemView.findViewById(R.id.tvAmount)
        val accountTypeView: AppCompatTextView = itemView.findViewById(R.id.tvAccountType)
        val swipeLayout: SwipeRevealLayout = itemView.findViewById(R.id.mSwipeRevealLayout)
        val setupAliasLayout: LinearLayout = itemView.findViewById(R.id.llcSetupAlias)
        val editMobileLayout: LinearLayout = itemView.findViewById(R.id.llcEditMobile)
        val defaultLayout: LinearLayout = itemView.findViewById(R.id.llDefault)
        val primaryLayout: LinearLayout = itemView.findViewById(R.id.llcPrimary)
        val primaryView: AppCompatTextView = itemView.findViewById(R.id.tvPrimary)
        val defaultView: AppCompatTextView = itemView.findViewById(R.id.tvDefault)
        val defaultLabelView: AppCompatTextView = itemView.findViewById(R.id.tvDefaultLabel)
        val setupAliasView: AppCompatTextView = itemView.findViewById(R.id.mTextViewViewSetupAlias)
        /**
         * Captured at creation, before any bind changes the text, so onBindViewHolder can restore
         * the layout's original label.
         */
        val setupAliasText: CharSequence = setupAliasView.text
        val accountNameText: CharSequence = accountNameView.text
    }

    /**
     * Reads itemClickListener from the adapter at click time, so replacing that var also affects
     * listeners bound earlier.
     */
    class AccountItemClickListener internal constructor(
            private val option: Int,
            private val position: Int,
            private val adapter: AccountsAdapter
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (option) {
                optionPrimary -> {
                    adapter.itemClickListener.onItemSelected2(position, Options.Primary.tag)
                }
                optionDefault -> {
                    adapter.itemClickListener.onItemSelected2(position, Options.Default.tag)
                }
                optionEditMobile -> {
                    adapter.itemClickListener.onItemSelected2(position, Options.EditMobile.tag)
                }
                optionSetupAlias -> {
                    adapter.itemClickListener.onItemSelected2(position, Options.SetupAlias.tag)
                }
                optionItem -> {
                    // A tap on the row outside the action areas sends an empty tag.
                    adapter.itemClickListener.onItemSelected2(position, "")
                }
                else -> throw NullPointerException()
            }
        }
    }
}
