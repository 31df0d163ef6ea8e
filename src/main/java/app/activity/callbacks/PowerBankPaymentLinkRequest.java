/*
 * Volley request for a power-bank payment link. The listener and error listener go straight to
 * StringRequest and receive the raw reply string or the failure.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.PowerBankActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the same POST fields as PowerBankShiftGenerationRequest, plus the member id given to the constructor.
 */
public class PowerBankPaymentLinkRequest extends StringRequest {

    public final PowerBankActivity activity;
    public final String memberId;

    public PowerBankPaymentLinkRequest(PowerBankActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String memberId) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        // memberId is fixed here, while user_id is read from the activity each time getParams()
        // runs, so a later change to userId is sent but a changed member id is not.
        this.memberId = memberId;
    }

    @Override
    public Map<String, String> getParams() {

        Map<String, String> params = new HashMap<>();

        // Credentials come from the activity's preferences and are keyed and looked up by the same
        // resource strings.
        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));
        params.put("user_id", activity.userId);
        params.put("mem_id", memberId);

        return params;
    }
}
