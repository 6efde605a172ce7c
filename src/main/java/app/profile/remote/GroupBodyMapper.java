/*
 * Maps a Retrofit Response whose body is a GetCustProfileMerchantResponse into
 * DocOutcomes.FetchOutcome.Success. A null response, a null body or another body type throws
 * instead of yielding an outcome.
 */
package app.profile.remote;

import a2a.custprofile.messages.GetCustProfileMerchantResponse;
import retrofit2.Response;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GroupBodyMapper<T, R> implements Function<T, R> {

  /**
   * The type parameters name a Response of GetCustProfileMerchantResponse as input and a
   * FetchOutcome as output, while apply itself takes and returns Object.
   */
  public static final GroupBodyMapper<Response<GetCustProfileMerchantResponse>, DocOutcomes.FetchOutcome> INSTANCE = new GroupBodyMapper<>();

  @Override
  public Object apply(Object obj) {
    Response it = (Response) obj;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    Object body = it.body();
    // Retrofit gives a null body for unsuccessful responses, and that ends here in a null-pointer
    // exception.
    if (body == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(body, "it.body()!!");
    GetCustProfileMerchantResponse foodMerchantResponse = (GetCustProfileMerchantResponse) body;

    return new DocOutcomes.FetchOutcome.Success(foodMerchantResponse);
  }
}
