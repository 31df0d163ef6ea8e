/*
 * Parses the login reply as a JSON array and handles each element in turn. An element whose
 * message is "0" is a rejected login: the user is told and the login controls return. Any other
 * message saves the profile fields to preferences, opens HomeActivity and finishes the login
 * screen. Malformed JSON or a missing field shows a generic error and also restores the controls.
 */
package app.screens;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import vallabex.world.com.R;
import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.home.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements Response.Listener<String>
{
    public final LoginActivity loginActivity;

    public LoginResponseListener(LoginActivity loginActivity)
    {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(String response)
    {
        Log.d("JSONOBJSTC",response.toString());

        try
        {
            JSONArray array = new JSONArray(response);
            for (int i=0; i<array.length();i++)
            {
                JSONObject object = array.getJSONObject(i);
                // An element lacking error_code throws here and goes to the catch branch before
                // message is checked.
                String errorCode = object.getString("error_code");

                // Comparing with "0" ignoring case acts like plain equality; "0" means failure and
                // any other value, such as "1", is taken as success.
                if(object.getString("message").equalsIgnoreCase("0"))
                {
                    Toast.makeText(loginActivity,"Invalid Username or Password",Toast.LENGTH_SHORT).show();
                    loginActivity.loginButton.setVisibility(View.VISIBLE);
                    loginActivity.progressBar.setVisibility(View.GONE);
                }
                else
                {
                    // pref_login is stored as the string "true"; each field below must exist,
                    // because a missing one throws after the earlier values have already been
                    // written.
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_login),"true");
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_userID),object.getString("user_id"));
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_name),object.getString("user_name"));
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_email),object.getString("user_email_id"));
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_phone),object.getString("user_phone_no"));
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_image),object.getString("user_profile_pic"));
                    loginActivity.prefHelper.writeString(loginActivity.getResources().getString(R.string.pref_pin),object.getString("user_pincode"));
                    Intent intent = new Intent(loginActivity,HomeActivity.class);
                    loginActivity.startActivity(intent);
                    // Finishing the login screen means Back from HomeActivity does not return to
                    // it.
                    loginActivity.finish();
                }
                Log.d("JSONOBJSTC"+i+" ",object.toString());

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(loginActivity,"Something Went Wrong",Toast.LENGTH_SHORT).show();
            Log.d("JSONOBJSTC",e.toString());
            loginActivity.loginButton.setVisibility(View.VISIBLE);
            loginActivity.progressBar.setVisibility(View.GONE);

        }
    }
}
