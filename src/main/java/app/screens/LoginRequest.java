package app.screens;

import c.a.b.p;
import c.a.b.w.h_2;

import vallabex.world.com.R;
import vallabex.world.com.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends h_2
{
    public final LoginActivity loginActivity;
    public final String  userId;
    public final String  password;

    public LoginRequest(LoginActivity loginActivity,int method, String url, p.b_2 listener, p.a errorListener,String userId,String password)
    {
        super(method, url,listener,errorListener);
        this.loginActivity          = loginActivity;
        this.userId                 = userId;
        this.password               = password;
    }


    /**
     * Sends the stored id and token together with the entered user id and password under the
     * literal keys "user_id" and "password".
     */
    @Override
    public Map<String, String> g() {
        Map<String,String> MyData = new HashMap<String,String>();
        MyData.put(loginActivity.getResources().getString(R.string.security_id),loginActivity.prefHelper.getString(loginActivity.getResources().getString(R.string.security_id)));
        MyData.put(loginActivity.getResources().getString(R.string.security_token),loginActivity.prefHelper.getString(loginActivity.getResources().getString(R.string.security_token)));
        MyData.put("user_id",userId);
        MyData.put("password",password);
        return MyData;
    }

}
