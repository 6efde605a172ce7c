/*
 * Observes the alias result for the profile screen in the same way as MyProfileAccountsObserver.
 * It stores the response in aliasesResponse instead, attaches the first ALIAS alias to the account
 * at index 0 and refreshes through updateAccountList rather than building an adapter itself. Idle
 * shows the progress indicator and every other state hides it. A Failure goes to mapPayError with
 * a MyProfileClickListener built around this observer.
 */
package app.myprofile.ui.listeners;

import androidx.lifecycle.Observer;

import com.a2a.madfooatcom.account.model.Account;
import com.a2a.madfooatcom.settings.myprofile.model.Aliase;
import com.a2a.madfooatcom.settings.myprofile.ui.MyProfileFragment;

import a2a.custprofile.messages.AliasesResponseData;
import app.account.state.AccountResults;

public final class MyProfileAliasObserver<T> implements Observer {
    public final MyProfileFragment fragment;

    public MyProfileAliasObserver(MyProfileFragment myProfileFragment) {
        this.fragment = myProfileFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Iterable<?> list;
        AccountResults.OtherResult otherResult = (AccountResults.OtherResult) obj;
        this.fragment.showProgress(kotlin.jvm.internal.Intrinsics.areEqual(otherResult, AccountResults.OtherResult.Idle.INSTANCE));
        if (otherResult instanceof AccountResults.OtherResult.Success) {
            MyProfileFragment.getAccountViewModel(this.fragment).aliasesResponse.setValue(((AccountResults.OtherResult.Success) otherResult).getResponse());
            AliasesResponseData value = MyProfileFragment.getAccountViewModel(this.fragment).aliasesResponse.getValue();
            if (value != null) {
                AliasesResponseData.A2AResponse a2AResponse = value.a2AResponse;
                // If any level of the response chain is null, the list is neither walked nor
                // refreshed.
                if (!(a2AResponse == null || a2AResponse.body == null || a2AResponse.body.getAliasesOfAccount == null || (list = a2AResponse.body.getAliasesOfAccount.aliases) == null)) {
                    int i = 0;
                    for (Object item : list) {
                        int i2 = i + 1;
                        if (i >= 0) {
                            Aliase aliase = (Aliase) item;
                            // Attach the first "ALIAS" alias to the first account
                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) (aliase != null ? aliase.aliasType : null), (Object) "ALIAS")) {
                                // Index 0 is the first account. A null entry gets no alias, but
                                // the list is still refreshed.
                                Account account = MyProfileFragment.getAccountViewModel(this.fragment).accounts.get(0);
                                if (account != null) {
                                    account.alias = aliase;
                                }
                                // Returning stops the walk at the first ALIAS item, so later
                                // aliases of that type are never attached.
                                MyProfileFragment.updateAccountList(this.fragment);
                                return;
                            }
                            // Each item before the match triggers its own refresh. For example, an
                            // alias list of four items with no ALIAS type calls updateAccountList
                            // four times.
                            MyProfileFragment.updateAccountList(this.fragment);
                            i = i2;
                        } else {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            }
        } else if (otherResult instanceof AccountResults.OtherResult.Failure) {
            this.fragment.mapPayError(new MyProfileClickListener(this), ((AccountResults.OtherResult.Failure) otherResult).getThrowable());
        }
    }
}
