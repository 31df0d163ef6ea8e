/*
 * Collects the password for a pending transfer and drives two network steps with it. A tap on the
 * send button hides the button, shows the progress bar and queues a POST to the login URL. The
 * static submitPayment does the same hide-and-show and then queues a POST to the send-money URL.
 * Each request, its listeners and its retry policy are built with this activity, whose public
 * fields hold the recipient id, the amount, the stored own user id and the password view.
 * showToast gives that code a styled long toast.
 */
package vallabex.world.com.activity.more;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.activity.callbacks.InsertPasswordErrorListener;
import app.activity.callbacks.SendMoneyErrorListener;
import app.activity.callbacks.InsertPasswordRequest;
import app.activity.callbacks.SendMoneyRequest;
import app.activity.callbacks.SendMoneyResponseListener;
import app.activity.callbacks.InsertPasswordRetryPolicy;
import app.activity.callbacks.PasswordResponseListener;
import app.activity.callbacks.SendMoneyRetryPolicy;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

/**
 * Second step of a transfer, opened from ActivitySendMoney with the "userID" and "amount" extras.
 * A tap on the button checks the password with a request to login. submitPayment then sends one to
 * sendMoneyUrl.
 */
public class ActivityInsertPassword extends AppCompatActivity {

    public Button sendButton;
    public EditText passwordInput;
    public StatusPrefs preferences;
    public ProgressBar progressBar;

    /**
     * Set in onCreate: userId and amount come from the intent extras, and myUserId comes from the
     * stored preferences.
     */
    public String userId = "";
    public String amount = "";
    public String myUserId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_password);
        AppUtils.setBarColor(this, R.color.deep_purple_500);

        sendButton = (Button) findViewById(R.id.btnSend);
        // The password field is looked up under the txtAmount view id of this layout.
        passwordInput = (EditText) findViewById(R.id.txtAmount);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // getExtras() must be non-null, so the activity has to be started with extras; an intent
        // without any throws here.
        userId = getIntent().getExtras().getString("userID");
        amount = getIntent().getExtras().getString("amount");

        // Opens the keyboard together with the screen, so the password can be typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        preferences = new StatusPrefs(getApplicationContext());
        myUserId = preferences.readString(getResources().getString(R.string.pref_userID));

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is hidden whenever the field becomes empty and shown again as soon as
                // it has text.
                if (passwordInput.length() == 0) {
                    sendButton.setVisibility(View.GONE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button before queueing stops repeated taps from sending more requests
                // while the progress bar is up.
                sendButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
                InsertPasswordRequest passwordRequest = new InsertPasswordRequest(ActivityInsertPassword.this, Request.Method.POST, ApiUrls.loginUrl, new PasswordResponseListener(ActivityInsertPassword.this), new InsertPasswordErrorListener(ActivityInsertPassword.this));
                passwordRequest.setRetryPolicy(new InsertPasswordRetryPolicy(ActivityInsertPassword.this));
                requestQueue.add(passwordRequest);
            }
        });
    }

    /**
     * Static and takes the activity as an argument, so it can be called from code that holds only
     * the instance. It repeats the click handler's visibility steps before posting to the
     * send-money URL.
     */
    public static void submitPayment(final ActivityInsertPassword activity) {
        activity.sendButton.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = AppUtils.newRequestQueue(activity.getApplicationContext());
        SendMoneyRequest paymentRequest = new SendMoneyRequest(activity, Request.Method.POST, ApiUrls.sendMoneyUrl, new SendMoneyResponseListener(activity), new SendMoneyErrorListener(activity));
        paymentRequest.setRetryPolicy(new SendMoneyRetryPolicy(activity));
        requestQueue.add(paymentRequest);
    }

    /**
     * Takes a View so it fits the click-handler signature; it only ends the screen.
     */
    public void closeWindow(View v) {
        finish();
    }

    public void showToast(String msg, int backgroundColor) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_custom, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
        TextView tv_msg = (TextView) layout.findViewById(R.id.text);
        tv_msg.setTextColor(Color.WHITE);
        tv_msg.setText(msg);
        CardView lyt_card = (CardView) layout.findViewById(R.id.lyt_card);
        // backgroundColor must be a color resource id, because it is resolved through
        // getResources().getColor. A plain ARGB value would not be found as a resource.
        lyt_card.setCardBackgroundColor(getResources().getColor(backgroundColor));
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
