/*
 * Volley request that sends a profile address update. Its body holds the stored security id and
 * token, the activity's user id, and six address fields taken from the activity's text views.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ProfileActivity;

import java.util.HashMap;
import java.util.Map;

public class ProfileUpdateRequest extends StringRequest {
    public final ProfileActivity activity;

    public ProfileUpdateRequest(ProfileActivity profileActivity, int method, String profileUpdateUrl, Response.Listener<String> profileUpdateSuccessListener, Response.ErrorListener profileUpdateErrorListener) {
        super(method, profileUpdateUrl, profileUpdateSuccessListener, profileUpdateErrorListener);
        this.activity = profileActivity;

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // Credentials are read from preferences under the same resource strings that name their
        // keys.
        params.put(activity.getResources().getString(R.string.security_id), activity.preferences.readString(activity.getResources().getString(R.string.security_id)));
        params.put(activity.getResources().getString(R.string.security_token), activity.preferences.readString(activity.getResources().getString(R.string.security_token)));

        // The keys from here on are literal names, unlike the credential keys, which come from
        // string resources.
        params.put("user_id", activity.userId);
        // Text is read from the views when getParams() runs, so the values sent are whatever the fields hold
        // at that moment.
        params.put("address", activity.addressText.getText().toString());
        // No field is checked here. Whatever text each view holds, including none, is sent as is.
        params.put("city", activity.cityText.getText().toString());
        params.put("pin", activity.pinText.getText().toString());
        params.put("street", activity.streetText.getText().toString());
        params.put("state", activity.stateText.getText().toString());
        params.put("country", activity.countryText.getText().toString());
        return params;

    }
}
