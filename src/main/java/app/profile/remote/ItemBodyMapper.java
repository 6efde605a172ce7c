package app.profile.remote;

import a2a.custprofile.messages.UpdateCustProfileMerchantResponse;
import b3.x;
import t2.a.n.c;
import v2.i.b.g;

/**
 * Maps a response with a non-null body to SubmitOutcome.Success. The shared INSTANCE keeps no
 * state.
 */
public final class ItemBodyMapper<T, R> implements c<T, R> {

  public static final ItemBodyMapper INSTANCE = new ItemBodyMapper();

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
    // The body must be an UpdateCustProfileMerchantResponse, or ClassCastException follows.
    UpdateCustProfileMerchantResponse updateResponse = (UpdateCustProfileMerchantResponse) body;
    return new DocOutcomes.SubmitOutcome.Success(updateResponse);
  }
}
