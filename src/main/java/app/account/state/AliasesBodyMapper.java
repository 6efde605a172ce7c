package app.account.state;

import app.account.dto.CustomerAccountResponse;
import b3.x;
import t2.a.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class AliasesBodyMapper<T, R> implements c<T, R> {
    public static final AliasesBodyMapper INSTANCE = new AliasesBodyMapper();

    public final Object apply(Object obj) {
        x it = (x) obj;
        if (it != null) {
            Object obj2 = it.b;
            if (obj2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(obj2, "it.body()!!");
                return new AccountStates.AccountResult.Success((CustomerAccountResponse) obj2);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }
}
