/*
 * Unwraps a Retrofit Response that carries an UpdateCustProfileMerchantResponse and wraps the body
 * in DocOutcomes.SubmitOutcome.Success. A null response or body throws, and a body of another type
 * fails the cast.
 */
package app.profile.remote;

import a2a.custprofile.messages.UpdateCustProfileMerchantResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ItemBodyMapper<T, R> implements Function<T, R> {

  public static final ItemBodyMapper INSTANCE = new ItemBodyMapper();

  @Override
  public Object apply(Object obj) {
    Response it = (Response) obj;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    Object body = it.body();
    // Retrofit leaves the body null on unsuccessful responses, so those throw here instead of
    // reaching Success.
    if (body == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
    UpdateCustProfileMerchantResponse updateResponse = (UpdateCustProfileMerchantResponse) body;
    return new DocOutcomes.SubmitOutcome.Success(updateResponse);
  }
}
