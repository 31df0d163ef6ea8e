/*
 * Volley sign-up request whose form body holds the stored security id and token plus the name,
 * phone and email given to the constructor. The credentials are looked up in prefHelper each time
 * getParams runs, while the three user fields are fixed when the request is built.
 */
package app.screens;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import vallabex.world.com.R;
import vallabex.world.com.activity.SignUpActivity;

import java.util.HashMap;
import java.util.Map;

public class SignUpRequest extends StringRequest {
    public final SignUpActivity signUpActivity;
    public final String  userName;
    public final String  userPhone;
    public final String  userEmail;

    public SignUpRequest(SignUpActivity signUpActivity,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,String userName,
                         String userPhone,String userEmail)
    {
        super(method, url,listener,errorListener);
        this.signUpActivity = signUpActivity;
        this.userName       = userName;
        this.userPhone      = userPhone;
        this.userEmail      = userEmail;
    }


    @Override
    public Map<String, String> getParams()
    {
        Map<String,String> params = new HashMap<String,String>();
        // Resource text serves as both the parameter name and the preferences key holding its
        // value.
        params.put(signUpActivity.getResources().getString(R.string.security_id),signUpActivity.prefHelper.readString(signUpActivity.getResources().getString(R.string.security_id)));
        params.put(signUpActivity.getResources().getString(R.string.security_token),signUpActivity.prefHelper.readString(signUpActivity.getResources().getString(R.string.security_token)));
        // User fields go under jworld_-prefixed keys, unlike the plain user_id key of the login
        // and language requests.
        params.put("jworld_user_name",userName);
        params.put("jworld_user_phone",userPhone);
        params.put("jworld_user_email_id",userEmail);
        return params;
    }

}
