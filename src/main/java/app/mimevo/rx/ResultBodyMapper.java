/*
 * An RxJava mapping function that unwraps a Retrofit Response's body as a CategoryResponse and
 * wraps it in ResultOfCategoryResponse.Result.Success, paired with ErrorResultMapper's Failure.
 */
package app.mimevo.rx;

import app.billing.request.CategoryResponse;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ResultBodyMapper<T, R> implements io.reactivex.functions.Function {
    public static final ResultBodyMapper INSTANCE = new ResultBodyMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Response response = (Response) obj;
        if (response == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        Object body = response.body();
        // A null body, which Retrofit returns for unsuccessful responses, throws here, and a body
        // of another type fails the cast below.
        if (body == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
        CategoryResponse categoryResponse = (CategoryResponse) body;
        return new ResultOfCategoryResponse.Result.Success(categoryResponse);
    }
}
