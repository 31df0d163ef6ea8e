/*
 * First transfer screen. It shows the recipient id and name from the intent, the user's own id
 * from preferences, and an amount field whose send button appears only while the field has text.
 * On a tap, the balance passed in as the "amount" extra is compared with the typed amount. If the
 * balance covers it, ActivityInsertPassword starts with the recipient id, the typed amount and the
 * balance, and this screen finishes; otherwise a toast refuses the transfer.
 */
package vallabex.world.com.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.StatusPrefs;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

public class ActivitySendMoney extends AppCompatActivity {

    public Button sendButton;
    public EditText amountInput;
    public TextView myUserIdText;
    public TextView recipientIdText;
    public TextView recipientNameText;

    public StatusPrefs preferences;

    /**
     * balance holds this screen's "amount" extra, which is the sum compared against. In the next
     * screen, the "amount" extra is the typed sum to send instead.
     */
    public String balance = "";
    public String myUserId = "";

    public double balanceValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);
        AppUtils.setBarColor(this, R.color.deep_purple_500);

        sendButton = (Button) findViewById(R.id.btnSend);
        amountInput = (EditText) findViewById(R.id.txtAmount);
        myUserIdText = (TextView) findViewById(R.id.txtMyUserID);
        recipientIdText = (TextView) findViewById(R.id.txtHisUserID);
        recipientNameText = (TextView) findViewById(R.id.txtName);

        balance = getIntent().getStringExtra("amount");

        recipientIdText.setText(getIntent().getExtras().getString("userID"));
        // getExtras() must be non-null. A missing userName extra is concatenated as null, so the
        // text reads "Paying null".
        recipientNameText.setText("Paying " + getIntent().getExtras().getString("userName"));

        preferences = new StatusPrefs(getApplicationContext());
        myUserId = preferences.readString(getResources().getString(R.string.pref_userID));
        myUserIdText.setText(myUserId);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (amountInput.length() == 0) {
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
                try {
                    balanceValue = Double.parseDouble(balance);

                    // Equal amounts pass. With balance "100" and typed "100", 100 >= 100 and the
                    // password step opens; typed "100.5" shows the refusal toast.
                    if(balanceValue >= Double.parseDouble(amountInput.getText().toString())) {
                        Intent i = new Intent(getApplicationContext(), ActivityInsertPassword.class);
                        i.putExtra("userID", getIntent().getStringExtra("userID"));
                        i.putExtra("amount", amountInput.getText().toString());
                        i.putExtra("amount_he_have", balance);
                        startActivity(i);
                        // Finishing here means that going back from the password screen does not
                        // return to this one.
                        finish();
                    }else {
                        Toast.makeText(getApplicationContext(), "You don't have enough money to send", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "You don't have enough money to send", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void closeWindow(View v) {
        finish();
    }
}
