/*
 * Observes the account-aliases result for the profile screen. Idle turns the progress indicator on
 * and any other state turns it off. A Success stores the response in the account view model's
 * accountAliases and walks its alias list. When it finds the first alias of type ALIAS it attaches
 * it to the account at index 1, rebuilds the accounts adapter and sets it on the rvAccounts list.
 * A Failure is handed to mapPayError together with a click listener that asks for a new token.
 */
package app.myprofile.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.settings.myprofile.adapter.AccountsAdapter;
import com.a2a.madfooatcom.settings.myprofile.model.Aliase;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

import a2a.custprofile.messages.AliasesResponseData;
import app.ResourceIds;
import app.account.state.AccountResults;

public final class MyProfileAccountsObserver<T> implements Observer {
    public final MyProfileFragment fragment;

    public MyProfileAccountsObserver(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Iterable<?> list;
        AccountResults.OtherResult otherResult = (AccountResults.OtherResult) obj;
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(otherResult, AccountResults.OtherResult.Idle.INSTANCE));
        if (otherResult instanceof AccountResults.OtherResult.Success) {
            MyProfileFragment.getAccountViewModel(this.fragment).accountAliases.setValue(((AccountResults.OtherResult.Success) otherResult).getResponse());
            // The response is read back from the LiveData rather than used directly; a null value
            // ends the handling and no adapter is rebuilt.
            AliasesResponseData value = MyProfileFragment.getAccountViewModel(this.fragment).accountAliases.getValue();
            if (value != null) {
                AliasesResponseData.A2AResponse a2AResponse = value.a2AResponse;
                // If any level of the chain a2AResponse, body, getAliasesOfAccount, aliases is
                // null, the walk is skipped and the current adapter stays in place.
                if (!(a2AResponse == null || a2AResponse.body == null || a2AResponse.body.getAliasesOfAccount == null || (list = a2AResponse.body.getAliasesOfAccount.aliases) == null)) {
                    int i = 0;
                    for (Object item : list) {
                        int i2 = i + 1;
                        // i counts items the way Kotlin's indexed loops do. It only turns negative
                        // after wrapping past Integer.MAX_VALUE, which throwIndexOverflow reports.
                        // The index is used for nothing else.
                        if (i >= 0) {
                            Aliase aliase = (Aliase) item;
                            // Attach the first "ALIAS" alias to the second account
                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) (aliase != null ? aliase.aliasType : null), (Object) "ALIAS")) {
                                // Index 1 is the second entry of the view model's accounts. A null
                                // entry gets no alias, but the adapter is still rebuilt.
                                Account account = MyProfileFragment.getAccountViewModel(this.fragment).accounts.get(1);
                                if (account != null) {
                                    account.alias = aliase;
                                }
                                MyProfileFragment myProfileFragment = this.fragment;
                                MyProfileFragment myProfileFragment2 = this.fragment;
                                RecyclerView recyclerView = null;
                                // A new adapter is built over the same accounts list so that the
                                // attached alias shows. The fragment keeps it in accountsAdapter,
                                // where the next line reads it.
                                myProfileFragment.accountsAdapter = new AccountsAdapter(MyProfileFragment.getAccountViewModel(myProfileFragment).accounts, myProfileFragment2, MyProfileFragment.getAccountViewModel(myProfileFragment2));
                                View view = this.fragment.getView();
                                if (view != null) {
                                    recyclerView = (RecyclerView) view.findViewById(ResourceIds.rvAccounts);
                                }
                                if (recyclerView != null) {
                                    recyclerView.setAdapter(this.fragment.accountsAdapter);
                                    // Returning here ends the walk, so only the first ALIAS item
                                    // is attached and any later ones are ignored.
                                    return;
                                }
                                return;
                            }
                            // This path runs for each item that comes before the first ALIAS
                            // match. For example, three non-ALIAS aliases create and set three
                            // adapters in turn.
                            MyProfileFragment myProfileFragment3 = this.fragment;
                            MyProfileFragment myProfileFragment4 = this.fragment;
                            RecyclerView recyclerView2 = null;
                            myProfileFragment3.accountsAdapter = new AccountsAdapter(MyProfileFragment.getAccountViewModel(myProfileFragment3).accounts, myProfileFragment4, MyProfileFragment.getAccountViewModel(myProfileFragment4));
                            View view2 = this.fragment.getView();
                            if (view2 != null) {
                                recyclerView2 = (RecyclerView) view2.findViewById(ResourceIds.rvAccounts);
                            }
                            if (recyclerView2 != null) {
                                recyclerView2.setAdapter(this.fragment.accountsAdapter);
                            }
                            i = i2;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            }
        } else if (otherResult instanceof AccountResults.OtherResult.Failure) {
            // The progress indicator was already hidden above. MyProfileClickListener2 is given to
            // mapPayError, and a click on it asks the account view model for a new token.
            this.fragment.mapPayError(new MyProfileClickListener2(this), ((AccountResults.OtherResult.Failure) otherResult).getThrowable());
        }
    }
}
