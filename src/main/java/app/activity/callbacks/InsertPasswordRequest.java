/*
 * Volley string request for the password screen whose body fields are read from
 * ActivityInsertPassword when Volley calls getParams(). It sends the security id and token, each
 * stored in preferences under a key equal to its resource string and sent under that same key,
 * plus the user id and the typed password. Method, URL and both listeners come from the caller.
 */
package app.activity.callbacks;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ActivityInsertPassword;

import java.util.HashMap;
import java.util.Map;

public class InsertPasswordRequest extends StringRequest {

    public final ActivityInsertPassword activity;

    public InsertPasswordRequest(ActivityInsertPassword activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(this.activity.getResources().getString(R.string.security_id), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_id)));
        params.put(this.activity.getResources().getString(R.string.security_token), this.activity.preferences.readString(this.activity.getResources().getString(R.string.security_token)));
        params.put("user_id", this.activity.myUserId);
        // The password value is taken from passwordInput as it reads when getParams() runs.
        params.put("password", this.activity.passwordInput.getText().toString());
        return params;
    }
}
