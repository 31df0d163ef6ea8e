/*
 * Volley login request: the form body sends the stored security id and token, read from prefHelper
 * whenever getParams runs, together with the user id and password captured at construction.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest
{
    public final LoginActivity loginActivity;
    public final String  userId;
    public final String  password;

    public LoginRequest(LoginActivity loginActivity,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,String userId,String password)
    {
        super(method, url,listener,errorListener);
        this.loginActivity          = loginActivity;
        this.userId                 = userId;
        this.password               = password;
    }


    @Override
    public Map<String, String> getParams() {
        Map<String,String> params = new HashMap<String,String>();
        // The resource text is used both as the parameter name and as the preferences key for its
        // value.
        params.put(loginActivity.getResources().getString(R.string.security_id),loginActivity.prefHelper.readString(loginActivity.getResources().getString(R.string.security_id)));
        params.put(loginActivity.getResources().getString(R.string.security_token),loginActivity.prefHelper.readString(loginActivity.getResources().getString(R.string.security_token)));
        // Credentials go out as form fields under the literal keys user_id and password; the
        // reply's user_id is what LoginResponseListener later stores.
        params.put("user_id",userId);
        params.put("password",password);
        return params;
    }

}
