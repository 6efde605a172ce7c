/*
 * Click handler for an agent row: variant 0 opens a maps view with the agent's coordinates as the
 * destination, and variant 1 opens the phone dialer for the agent's number. Both look up the agent
 * in the list by the stored position at click time, and both start the activity through the
 * adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.agent.request.GetAgentListResponse;
import app.locator.adapter.AgentAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AgentLocationClickListener implements View.OnClickListener {
    // Selects which of the two click actions this instance performs.
    public final int variant;
    public final int position;
    public final Object adapter;
    public final Object items;

    public AgentLocationClickListener(int i, int i2, Object obj, Object obj2) {
        this.variant = i;
        this.position = i2;
        this.adapter = obj;
        this.items = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((AgentAdapter) this.adapter).context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?saddr=&daddr=" + ((GetAgentListResponse.A2AResponse.A2AResponseBody.Agent) ((ArrayList) this.items).get(this.position)).locationX + "," + ((GetAgentListResponse.A2AResponse.A2AResponseBody.Agent) ((ArrayList) this.items).get(this.position)).locationY)));
                return;
            case 1:
                Intent intent = new Intent("android.intent.action.DIAL");
                // Only an exactly empty number leaves the intent without data, which opens the
                // dialer with nothing filled in.
                if (!Intrinsics.areEqual((Object) ((GetAgentListResponse.A2AResponse.A2AResponseBody.Agent) ((ArrayList) this.items).get(this.position)).phoneNo, (Object) "")) {
                    intent.setData(Uri.parse("tel:" + ((GetAgentListResponse.A2AResponse.A2AResponseBody.Agent) ((ArrayList) this.items).get(this.position)).phoneNo));
                }
                ((AgentAdapter) this.adapter).context.startActivity(intent);
                return;
            default:
                throw null;
        }
    }
}
