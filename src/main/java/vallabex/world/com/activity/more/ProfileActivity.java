/*
 * Presents the user's name, editable address fields, document card views and a button that sends
 * the profile back to the server. onCreate binds the views and reads userId and name from
 * StatusPrefs. It then posts to fetchProfileInfoUrl, and ProfileDetailsResponse and
 * ProfileErrorListener each receive the activity. Pressing the button hides it, shows progressBar
 * and posts to updateProfileInfoUrl. Any menu item other than Up opens a bottom dialog whose
 * submit, cancel and back-key handling are delegated to listener objects.
 */
package vallabex.world.com.activity.more;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.activity.callbacks.PasswordChangeClickListener;
import app.activity.callbacks.ProfileDismissClickListener;
import app.activity.callbacks.ProfileBackKeyListener;
import app.activity.callbacks.ProfileDetailsResponse;
import app.activity.callbacks.ProfileErrorListener;
import app.activity.callbacks.ProfileRequest;
import app.activity.callbacks.ProfileRetryPolicy;
import app.activity.callbacks.ProfileUpdateResponse;
import app.activity.callbacks.ProfileUpdateErrorListener;
import app.activity.callbacks.ProfileUpdateRequest;
import app.activity.callbacks.ProfileUpdateRetryPolicy;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

/**
 * Profile screen. It shows the stored name, requests the profile from fetchProfileInfoUrl on creation, and
 * offers a password change from the menu.
 */
public class ProfileActivity extends AppCompatActivity {

    public TextView nameText;
    /**
     * Editable fields bound in onCreate and public, like the other views.
     */
    public EditText addressText,cityText, streetText,pinText,stateText,countryText;
    public Button cashOutButton;
    public RelativeLayout panCardLayout,bankCardLayout;
    public ImageView panImage, bankImage;
    public ProgressBar progressBar;

    /**
     * Reassigned on each password menu press. ProfileDismissClickListener and
     * ProfileBackKeyListener receive only the activity, so this field is how they can reach the
     * dialog.
     */
    public Dialog passwordDialog;
    public StatusPrefs preferences;
    public String userId = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        nameText = (TextView) findViewById(R.id.txtName);
        addressText = (EditText) findViewById(R.id.txtAddress);
        cityText = (EditText) findViewById(R.id.txtCity);
        pinText = (EditText) findViewById(R.id.txtPin);
        streetText = (EditText) findViewById(R.id.txtStreet);
        stateText = (EditText) findViewById(R.id.txtState);
        countryText = (EditText) findViewById(R.id.txtCountry);
        panCardLayout = (RelativeLayout) findViewById(R.id.panCard);
        bankCardLayout = (RelativeLayout) findViewById(R.id.bankCard);
        panImage = (ImageView) findViewById(R.id.imgPAN);
        bankImage = (ImageView) findViewById(R.id.imgBANK);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        cashOutButton = (Button) findViewById(R.id.btnCashOut);

        // Starts hidden; onCreate does not show it again.
        cashOutButton.setVisibility(View.GONE);

        this.preferences = new StatusPrefs(getApplicationContext());
        this.userId = this.preferences.readString(getResources().getString(R.string.pref_userID));

        nameText.setText(this.preferences.readString("name"));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is cleared, so the toolbar shows only the Up arrow and the menu item.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        AppUtils.setBarColor(ProfileActivity.this, R.color.grey_5);
        AppUtils.setLightStatusBar(ProfileActivity.this);

        // The fetch starts right away; both of its callbacks receive the activity, whose views are
        // public.
        RequestQueue requestQueue = AppUtils.newRequestQueue(this);
        Request<String> postRequest = new ProfileRequest(this, Request.Method.POST, ApiUrls.fetchProfileInfoUrl, new ProfileDetailsResponse(this), new ProfileErrorListener(this));
        postRequest.setRetryPolicy(new ProfileRetryPolicy(this));
        requestQueue.add(postRequest);


        // The button is hidden and the progress bar shown before the request, so it cannot be
        // pressed again while the updateProfileInfoUrl request is in flight.
        cashOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cashOutButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                RequestQueue requestQueue = AppUtils.newRequestQueue(ProfileActivity.this);
                Request<String> postRequest = new ProfileUpdateRequest(ProfileActivity.this, Request.Method.POST, ApiUrls.updateProfileInfoUrl, new ProfileUpdateResponse(ProfileActivity.this), new ProfileUpdateErrorListener(ProfileActivity.this));
                postRequest.setRetryPolicy(new ProfileUpdateRetryPolicy(ProfileActivity.this));
                requestQueue.add(postRequest);

            }
        });


    }







    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only android.R.id.home is matched; every other id, action_cart included, opens the
        // password dialog.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // finish closes the screen directly instead of going through back handling.
                finish();
                break;
            default:

                passwordDialog = new Dialog(this,R.style.Theme_Dialog);
                // hide to default title for Dialog
                passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // This is set to true here and to false below, so the dialog ends up not
                // cancelable, and key events go to ProfileBackKeyListener.
                passwordDialog.setCancelable(true);
                passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                Window window = passwordDialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();
                // Let the activity window match its parent
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Set the gravity of dialog
                wlp.gravity = Gravity.BOTTOM;
                // Set the flag to remove the dim behind the dialog
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                // Applies the bottom gravity and the cleared dim flag to the dialog window.
                window.setAttributes(wlp);

                // Set the layout of dialog
                passwordDialog.setCancelable(false);
                passwordDialog.setContentView(R.layout.dialog_change_password);
                // Get the reference of dialog widgets
                Button btnSubmit = (Button) passwordDialog.findViewById(R.id.button_submit);
                Button btnCancel = (Button) passwordDialog.findViewById(R.id.button_cancel);
                EditText txtPassword = (EditText) passwordDialog.findViewById(R.id.txtPass);
                EditText txtCPassword = (EditText) passwordDialog.findViewById(R.id.txtCPass);
                ProgressBar progressBar = (ProgressBar) passwordDialog.findViewById(R.id.progressBar);

                // The submit listener receives both password fields, the submit button and the
                // dialog's own spinner.
                btnSubmit.setOnClickListener(new PasswordChangeClickListener(ProfileActivity.this,txtPassword,txtCPassword,btnSubmit,progressBar));
                btnCancel.setOnClickListener(new ProfileDismissClickListener(this));
                passwordDialog.setOnKeyListener(new ProfileBackKeyListener(this));

                //Show dialog
                passwordDialog.show();
                // This branch also returns the superclass result after showing the dialog.
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_channel; returning true lets the menu appear.
        getMenuInflater().inflate(R.menu.menu_channel, menu);
        MenuItem item = menu.findItem(R.id.action_cart);
        // Menu titles accept a CharSequence, so the Spanned from Html.fromHtml shows the text in
        // the font colour it sets.
        item.setTitle(Html.fromHtml("<font color='#673AB7'>" + "Change Password" + "</font>"));
        return true;
    }
}
