package app.profile.remote;

import a2a.custprofile.messages.GetCustProfileMerchantResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response with a non-null body to FetchOutcome.Success. The shared INSTANCE keeps no
 * state.
 */
public final class GroupBodyMapper<T, R> implements c<T, R> {

  public static final GroupBodyMapper INSTANCE = new GroupBodyMapper();

  @Override
  public Object apply(Object obj) {
    x it = (x) obj;
    if (it == null) {
      g.a("it");
      throw null;
    }
    Object body = it.b;
    if (body == null) {
      g.b();
      throw null;
    }
    g.a(body, "it.body()!!");
    // The body must be a GetCustProfileMerchantResponse, or ClassCastException follows.
    GetCustProfileMerchantResponse foodMerchantResponse = (GetCustProfileMerchantResponse) body;

    return new DocOutcomes.FetchOutcome.Success(foodMerchantResponse);
  }
}
