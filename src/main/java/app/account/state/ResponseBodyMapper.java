package app.account.state;

import a2a.custprofile.messages.AliasesResponseData;
import b3.x;
import t2.a.n.c;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyMapper<T, R> implements c<T, R> {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    public final Object apply(Object obj) {
        x it = (x) obj;
        if (it != null) {
            Object obj2 = it.b;
            if (obj2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(obj2, "it.body()!!");
                return new AccountStates.OtherResult.Succeeded((AliasesResponseData) obj2);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwParameterIsNullException("it");
        throw null;
    }
}
