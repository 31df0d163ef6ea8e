/*
 * Handles the sign-up reply by reading only the first element of the returned JSON array.
 * error_code "1" means the phone number is already registered; otherwise message "1" means success
 * and the user is sent to LoginActivity, and any other message asks them to retry later. Each
 * outcome is shown through SignUpActivity.showInfoDialog.
 */
package app.screens;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.SignUpActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpResponseListener implements Response.Listener<String> {
    public final SignUpActivity signUpActivity;

    public SignUpResponseListener(SignUpActivity signUpActivity)
    {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public void onResponse(String response)
    {
        // Controls are restored before parsing, so the form is usable again whatever the reply
        // holds.
        signUpActivity.signUpButton.setVisibility(View.VISIBLE);
        signUpActivity.progressBar.setVisibility(View.GONE);
        Log.d("RECHARGE_API",response.toString());
        try
        {
            JSONArray array     = new JSONArray(response);
            // An empty array throws here and lands in the catch block; elements after the first
            // are ignored.
            JSONObject object   = array.getJSONObject(0);
            String message      = object.getString("message");
            // error_code is checked first, so a "1" there wins even if message is also "1".
            if(object.getString("error_code").equals("1"))
            {
                SignUpActivity.showInfoDialog(signUpActivity,"Mobile Number already Exists","CHANGE PHONE");
            }
            else
            {
                if(message.equals("1"))
                {

                    SignUpActivity.showInfoDialog(signUpActivity,"Registration Successful, Password has been sent to your mobile number","OK");
                    Intent intent = new Intent(signUpActivity,LoginActivity.class);
                    signUpActivity.startActivity(intent);
                    signUpActivity.finish();
                }
                else
                {
                    SignUpActivity.showInfoDialog(signUpActivity,"Please try sometime later","OK");
                }
            }
        } catch (JSONException e) {
            signUpActivity.signUpButton.setVisibility(View.VISIBLE);
            signUpActivity.progressBar.setVisibility(View.GONE);
        }
    }
}
