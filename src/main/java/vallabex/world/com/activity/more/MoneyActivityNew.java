/*
 * Shows the logged-in user's wallet and starts money transfers. onCreate reads the user id, name
 * and image from StatusPrefs, then posts to the wallet URL with the progress bar showing; the
 * wallet response and error listeners receive the activity. sendMoney goes on only when
 * moneyLoaded is true and amount parses above zero, then opens SearchDialogFragment. That
 * fragment's host callback reparses the typed amount and calls addMoney, whose dialog hands its
 * continue button, progress bar and password field to AddMoneyClickListener. requestStatement
 * separately posts for the statement of one MoneyItem, and these steps share amount, amountValue,
 * moneyLoaded and addDialog as public fields.
 */
package vallabex.world.com.activity.more;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import app.activity.callbacks.AddMoneyClickListener;
import app.activity.callbacks.DismissDialogListener;
import app.activity.callbacks.MoneyStatementErrorListener;
import app.activity.callbacks.MoneyWalletRequest;
import app.activity.callbacks.MoneyWalletRetryPolicy;
import app.activity.callbacks.MoneyStatementRetryPolicy;
import app.activity.callbacks.MoneyStatementRequest;
import app.activity.callbacks.MoneyStatementListener;
import app.activity.callbacks.WalletErrorListener;
import app.activity.callbacks.WalletResponseListener;
import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.hits.model.MoneyItem;
import app.home.adapter.MoneyAdapter;
import app.search.SearchDialogFragment;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

import java.util.ArrayList;

public class MoneyActivityNew extends AppCompatActivity
{
    /**
     * Parsed form of amount; set by sendMoney and by the search callback, where unreadable text
     * makes it 0.
     */
    public double amountValue=0.0;
    public RecyclerView moneyList;
    public MoneyAdapter adapter;
    public ProgressBar progressBar;
    public TextView amountText,nameText;
    public StatusPrefs prefs;
    public CircleImageView avatarImage;
    /**
     * Amount text as last received; the search callback overwrites it with what the user typed,
     * commas kept.
     */
    public String amount = "";
    /**
     * Starts false; sendMoney shows "Money Not Loaded" until something sets it true.
     */
    public boolean moneyLoaded=false;
    public ArrayList<MoneyItem> itemList;
    /**
     * Rebuilt by every addMoney call, so only the latest dialog is held here.
     */
    public Dialog addDialog;
    public String userId="";
    /**
     * Opens SearchDialogFragment over the whole content area, passing it userId, and puts the
     * transaction on the back stack so back removes the fragment.
     */
    public final void showDetailFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SearchDialogFragment searchDialogFragment = new SearchDialogFragment();
        searchDialogFragment.userId = userId;
        FragmentTransaction supportFragmentTransaction = supportFragmentManager.beginTransaction();
        // fragment open transition
        supportFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // add the fragment over the content and keep it on the back stack
        supportFragmentTransaction.add(android.R.id.content, searchDialogFragment);
        supportFragmentTransaction.addToBackStack(null);
        supportFragmentTransaction.commit();
        // commit() only schedules the transaction, so assigning the host here still happens before
        // the fragment is attached.
        searchDialogFragment.searchHost = new MoneySearchHost(MoneyActivityNew.this) {
            // amount keeps the text as typed, commas included. Only the parsed copy has them
            // removed, so "1,500" gives amountValue 1500.0. Empty text does nothing, and zero or
            // less shows the not-enough-money message.
            // Text that is not a number counts as zero.
            public void onSearchResult(String txt_amount) {
                amount = txt_amount;
                if (txt_amount.length() > 0) {
                    txt_amount=txt_amount.replace(",","");
                    try {
                        amountValue=Double.parseDouble(txt_amount);
                    } catch (NumberFormatException e) {
                        amountValue = 0;
                    }
                    if (amountValue>0) {
                        addMoney(findViewById(R.id.progressBar));
                    }
                    else {
                        Toast.makeText(MoneyActivityNew.this,"You don't have enough money to send",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }
    public void addMoney(View v) {
        addDialog = new Dialog(this, R.style.Theme_Dialog);
        addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        addDialog.setCancelable(true);
        // A transparent window background means only the dialog layout itself is drawn.
        addDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = addDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The dialog sits at the bottom of the screen, and clearing FLAG_DIM_BEHIND keeps the
        // activity behind it undimmed.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // This later call overrides setCancelable(true) above, so back presses and outside touches
        // do not close the dialog.
        addDialog.setCancelable(false);
        addDialog.setContentView(R.layout.dialog_add_money);
        Button button_continue_dialog = (Button) addDialog.findViewById(R.id.bt_cont);
        ProgressBar progBar = (ProgressBar) addDialog.findViewById(R.id.progress_bar);
        Button button_cancel_dialog=(Button)addDialog.findViewById(R.id.button_cancel);
        EditText edt_txt_pass=(EditText)addDialog.findViewById(R.id.txtPass);
        // The continue listener receives the button, the dialog's own progress bar and the
        // password field.
        button_continue_dialog.setOnClickListener(new AddMoneyClickListener(this,button_continue_dialog,progBar,edt_txt_pass));
        button_cancel_dialog.setOnClickListener(new DismissDialogListener(this));
        addDialog.show();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_money_new);
        moneyList = (RecyclerView) findViewById(R.id.rvMoney);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        moneyList.setLayoutManager(linearLayoutManager);
        amountText = (TextView) findViewById(R.id.txtAmount);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        avatarImage = (CircleImageView) findViewById(R.id.image);
        nameText = (TextView) findViewById(R.id.txtName);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.setBarColor(this, R.color.grey_5);
        AppUtils.setLightStatusBar(this);
        prefs = new StatusPrefs(getApplicationContext());
        // userId comes from the stored login preference, not from intent extras.
        userId = prefs.readString(getResources().getString(R.string.pref_userID));
        nameText.setText(prefs.readString("name"));
        RequestCreator imageRequest = Picasso.get().load(prefs.readString("image"));
        imageRequest.placeholder(R.drawable.jw);
        imageRequest.into(avatarImage, null);
        itemList=new ArrayList<>();

        // The progress bar is shown before the wallet request is queued.
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = AppUtils.newRequestQueue(this);
        Request<String> walletRequest=new MoneyWalletRequest(this,Request.Method.POST, ApiUrls.myWalletUrl,new WalletResponseListener(this),new WalletErrorListener(this));
        // Retry and timeout behaviour come from MoneyWalletRetryPolicy.
        walletRequest.setRetryPolicy(new MoneyWalletRetryPolicy(this));
        requestQueue.add(walletRequest);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // finish() closes the screen; any other item only shows a toast with its title. Both
            // paths still return super's result rather than true.
            finish();
        } else {
            Toast.makeText(getApplicationContext(), menuItem.getTitle() + " clicked", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * The money must be loaded and amount must parse above zero before the search fragment opens.
     * Commas are not stripped here, so an amount of "1,500" throws, is caught and ends at the
     * not-enough-money message; a value of 0 or less ends there too.
     */
    public void sendMoney(View v)
    {
        String error_message = "You don't have enough money to send";
        if (moneyLoaded) {
            try {
                amountValue=Double.parseDouble(amount);
                if(amountValue>0)
                {
                    // Asks for the soft keyboard to show as the search fragment opens.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    showDetailFragment();
                    return;
                }
            } catch (Exception e) {
                // an unreadable amount falls through to the message below
            }
        } else {
            error_message = "Money Not Loaded";
        }
        Toast.makeText(MoneyActivityNew.this, error_message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Takes the activity explicitly, so code holding it can call this. It shows the activity's
     * progressBar view and posts to the statement URL on a new queue; itemValue goes to both the
     * request and its listener, so each gets the chosen item.
     */
    public static void requestStatement(final MoneyActivityNew activity, MoneyItem itemValue) {
        activity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        RequestQueue requestQueue = AppUtils.newRequestQueue(activity);
        Request<String> statementRequest=new MoneyStatementRequest(activity,Request.Method.POST, ApiUrls.accountStatementUrl,new MoneyStatementListener(activity,itemValue),new MoneyStatementErrorListener(activity),itemValue);
        statementRequest.setRetryPolicy(new MoneyStatementRetryPolicy(activity));
        requestQueue.add(statementRequest);
    }

    /**
     * The search host; SearchItemClickHandler reads the activity from it.
     */
    public static class MoneySearchHost implements SearchDialogFragment.SearchHost {
        /**
         * Final, so the host stays tied to the activity it was created for.
         */
        public final MoneyActivityNew activity;

        public MoneySearchHost(MoneyActivityNew activity) {
            this.activity = activity;
        }
    }
}
