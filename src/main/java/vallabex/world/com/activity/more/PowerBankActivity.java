/*
 * Runs a screen that lists a user's power bank levels and the generations under each level. Every
 * request is built on a queue from AppUtils.newRequestQueue. onCreate binds the views, resets two
 * loaded flags in StatusPrefs, shows the stored name and picture, and then posts the membership
 * request. The static helpers, loadGenerations, loadLevel and showPaymentsDialog start the later
 * requests. Each of them hands the activity to its callback objects, which can then reach its
 * public fields. Most of these requests first show the shared loader, and loadLevel's own handlers
 * hide it again. showLevelUsers reads levels, which stays null until loadGenerations has run.
 */
package vallabex.world.com.activity.more;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import support.base.compat.helpers.AppUtils;

import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.home.adapter.PowerBankGenerationAdapter;
import app.home.adapter.PaymentAdapter;
import app.home.adapter.SectionAdapter;
import app.hits.model.GenerationUsers;
import app.hits.model.GenerationUsersList;
import app.hits.model.ItemInfo;
import app.hits.model.Level3User;
import app.hits.model.Level4User;
import app.hits.model.Level1User;
import app.hits.model.SectionGroup;
import app.hits.model.Level2User;
import app.hits.model.UserItem;
import app.activity.callbacks.DismissListener;
import app.activity.callbacks.PowerBankPaymentLinkListener;
import app.activity.callbacks.PowerBankErrorCallback;
import app.activity.callbacks.PowerBankAccountsErrorListener;
import app.activity.callbacks.PowerBankNextGenerationErrorListener;
import app.activity.callbacks.PowerBankMembershipPlanErrorListener;
import app.activity.callbacks.PowerBankWalletErrorListener;
import app.activity.callbacks.PowerBankShiftGenerationErrorListener;
import app.activity.callbacks.PowerBankFailListener;
import app.activity.callbacks.PowerBankGenerationListener;
import app.activity.callbacks.PowerBankNextGenerationListener;
import app.activity.callbacks.PowerBankMembershipPlanRequest;
import app.activity.callbacks.PowerBankMembershipPlanListener;
import app.activity.callbacks.PowerBankPaymentLinkRequest;
import app.activity.callbacks.PowerBankMenuListener;
import app.activity.callbacks.PowerBankMembershipPlanRetryPolicy;
import app.activity.callbacks.PowerBankPlanCallback;
import app.activity.callbacks.PowerBankMembershipRequest;
import app.activity.callbacks.PowerBankAccountsRequest;
import app.activity.callbacks.PowerBankWalletRequest;
import app.activity.callbacks.PowerBankShiftGenerationRequest;
import app.activity.callbacks.PowerBankMembershipRetryPolicy;
import app.activity.callbacks.PowerBankAccountsRetryPolicy;
import app.activity.callbacks.PowerBankNextGenerationRetryPolicy;
import app.activity.callbacks.PowerBankWalletRetryPolicy;
import app.activity.callbacks.PowerBankNextGenerationRequest;
import app.activity.callbacks.PowerBankShiftGenerationRetryPolicy;
import app.activity.callbacks.PowerBankStatusListener;
import app.activity.callbacks.PowerBankPaymentLinkRetryPolicy;
import app.activity.callbacks.PowerBankWalletListener;
import app.activity.callbacks.ReferralClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vallabex.world.com.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for the power bank feature. onCreate requests the plan from powerbankMembershipUrl, and the static
 * helpers below send the other requests, handing this activity to the listener objects that fill
 * its fields and views.
 */
public class PowerBankActivity extends AppCompatActivity {
    /**
     * Opened with the application context in onCreate; it supplies userId, the displayed name, the
     * image URL, and the security values that loadLevel posts.
     */
    public StatusPrefs preferences;

    public RecyclerView generationRecycler;
    /**
     * Both sections start hidden in onCreate; showLevelUsers shows generationLayout and hides
     * emptyLayout, or the reverse.
     */
    public LinearLayout generationLayout,referralLayout;
    public TextView emptyText;
    public LinearLayout emptyLayout;
    public TextView personName;
    public BottomNavigationView navigationView;
    public CircleImageView personImage;
    /**
     * Assigned by showPaymentsDialog, whose close button dismisses the dialog through this field.
     */
    public Dialog paymentsDialog;
    public  Button addButton;

    /**
     * Activity-wide spinner shared by every request that calls showLoader; it only toggles
     * visibility and keeps no count of open requests.
     */
    public ProgressBar loader;

    public TabLayout generationsTab;
    public RecyclerView usersRecycler;
    public LinearLayoutManager usersLayoutManager;
    public LinearLayoutManager generationLayoutManager;
    public LinearLayout nextButtonLayout;
    public TextView newGenerationText;

    /**
     * Null until loadGenerations assigns a new list; showLevelUsers indexes it by tab position.
     */
    public ArrayList<GenerationUsersList> levels;
    public PowerBankGenerationAdapter levelAdapter;

    /**
     * Rebuilt by loadLevel after each generation it parses, each time wrapping the whole
     * generations list so far.
     */
    public SectionAdapter generationAdapter;
    public ArrayList<UserItem> generationUsers;
    public ArrayList<SectionGroup> generations;

    /**
     * userId is read from preferences in onCreate and posted as user_id; totalReferralAmount stays
     * null until loadLevel meets an entry that carries powerbank_total_referral.
     */
    public String userId="", referralAmount="", totalReferralAmount;

    public ArrayList<ItemInfo> payments;
    public PaymentAdapter referralAdapter;
    public TabLayout labelTab;

    public ArrayList<GenerationUsers> levelGroups;
    public ArrayList<Level1User> firstLevelUsers;
    public ArrayList<Level2User> secondLevelUsers;
    public ArrayList<Level3User> thirdLevelUsers;
    public ArrayList<Level4User> fourthLevelUsers;


    public String walletAmount = "";
    public double walletBalance = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hits);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Power Bank");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the Up arrow it enables reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView = findViewById(R.id.navigation);
        emptyText = findViewById(R.id.txtText);
        emptyLayout = findViewById(R.id.rlItem);
        loader = findViewById(R.id.loader);
        generationLayout = findViewById(R.id.hits_generation);
        referralLayout = findViewById(R.id.hits_referral);
        addButton = (Button) findViewById(R.id.btnAdd);
        usersRecycler = findViewById(R.id.rvUsers);
        labelTab = findViewById(R.id.label_tab);

        // The add button and both content sections start hidden, so only the header and loader
        // show until a later step reveals them.
        addButton.setVisibility(View.GONE);
        generationsTab = findViewById(R.id.generations_tab);
        referralLayout.setVisibility(View.GONE);
        generationLayout.setVisibility(View.GONE);

        navigationView.setVisibility(View.GONE);
        generationRecycler = findViewById(R.id.rvGeneration);
        personImage = findViewById(R.id.person);
        personName = findViewById(R.id.person_name);

        // Each recycler gets its own layout manager, since RecyclerView refuses a LayoutManager
        // that is already attached to another one.
        usersLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        usersRecycler.setLayoutManager(usersLayoutManager);

        generationLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        generationRecycler.setLayoutManager(generationLayoutManager);

        // Pass the toolbar to a PowerBankMenuListener and set it on the BottomNavigationView.
        navigationView.setOnNavigationItemSelectedListener(new PowerBankMenuListener(PowerBankActivity.this,toolbar));

        this.preferences = new StatusPrefs(getApplicationContext());
        userId = preferences.readString(getResources().getString(R.string.pref_userID));

        // Both flags are reset to "0" every time the screen is created, and each write is
        // committed before the next one.
        preferences.editor.putString("referalLoaded","0");
        preferences.editor.commit();

        preferences.editor.putString("generationLoaded","0");
        preferences.editor.commit();

        personName.setText(this.preferences.readString("name"));

        // Picasso loads the stored image URL asynchronously and shows the placeholder until the
        // image arrives; the null callback means the load result is not observed.
        RequestCreator imageRequest =  Picasso.get().load(this.preferences.readString("image"));
        imageRequest.placeholder(R.drawable.jw);
        imageRequest.into(personImage,null);

        AppUtils.setBarColor(PowerBankActivity.this, R.color.bottomnavigationbgcolor);


        // Shown before the membership request; nothing in onCreate hides it again.
        showLoader();
        {
            // The block scopes requestQueue and stringRequest. The request posts to
            // powerbankMembershipUrl, success goes to PowerBankPlanCallback and failure goes to
            // PowerBankErrorCallback.
            RequestQueue requestQueue = AppUtils.newRequestQueue(this);
            Request<String> stringRequest = new PowerBankMembershipRequest(this, Request.Method.POST, ApiUrls.powerbankMembershipUrl, new PowerBankPlanCallback(this), new PowerBankErrorCallback(this));
            stringRequest.setRetryPolicy(new PowerBankMembershipRetryPolicy(this));
            requestQueue.add(stringRequest);
        }
    }

    /**
     * The caller's loader is shown before the request and handed to both the success and failure
     * listeners. The title is passed on to the success listener.
     */
    public static void requestPaymentLink(PowerBankActivity activity, String memberId, ProgressBar progressBar, String title){
        // Only the caller's progress bar is touched here, not the activity's shared loader.
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = AppUtils.newRequestQueue(activity);
        Request<String> stringRequest = new PowerBankPaymentLinkRequest(activity, Request.Method.POST, ApiUrls.powerbankPaymentLinkUrl, new PowerBankPaymentLinkListener(activity,title,progressBar), new PowerBankFailListener(activity,progressBar), memberId);
        stringRequest.setRetryPolicy(new PowerBankPaymentLinkRetryPolicy(activity));
        requestQueue.add(stringRequest);

    }

    /**
     * Builds a new cancelable dialog, anchored to the bottom, on every call. It is kept in no
     * field, so only DismissListener and ReferralClickListener hold it.
     */
    public static void showReferralDialog(PowerBankActivity activity) {
        Dialog referralDialog = new Dialog(activity,R.style.Theme_Dialog);
        // hide to default title for Dialog
        referralDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        referralDialog.setCancelable(true);
        // The transparent window background lets the dialog layout's own shape show through.
        referralDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        Window window = referralDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Let the activity window match its parent
        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Set the gravity of dialog
        wlp.gravity = Gravity.BOTTOM;
        // setAttributes pushes the changed gravity to the window; editing wlp alone does not
        // update it.
        window.setAttributes(wlp);
        // Set the layout of dialog
        referralDialog.setContentView(R.layout.dialog_referral);
        // Get the reference of dialog widgets

        // Set click listener of dialog cross button
        ImageView closeImageButton = referralDialog.findViewById(R.id.image_view_comment_dialog_close);
        closeImageButton.setOnClickListener(new DismissListener(activity, referralDialog));

        EditText referralText = referralDialog.findViewById(R.id.txt);
        TextView messageText = referralDialog.findViewById(R.id.txtMessage);
        Button referralButton = referralDialog.findViewById(R.id.btn);
        ProgressBar referralLoader = referralDialog.findViewById(R.id.pr);
        // The dialog's spinner starts hidden; ReferralClickListener receives it together with the
        // input field, button, message view and dialog.
        referralLoader.setVisibility(View.GONE);

        referralButton.setOnClickListener(new ReferralClickListener(activity,referralText,referralLoader, referralButton, messageText, referralDialog));


        referralDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the dispatcher, so any registered OnBackPressedCallback runs
        // before the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar Up arrow takes the same dispatcher path as the back key; any other item goes
        // to the superclass.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the tab strip, hides the bottom navigation and replaces all six lists with empty ones
     * before powerbankAccountsUrl is requested.
     */
    public final void loadGenerations(){

        // Removing the old tabs first means tabs from an earlier load do not remain next to new
        // ones.
        generationsTab.removeAllTabs();
        navigationView.setVisibility(View.GONE);


        // Fresh lists on every call, so entries from a previous load cannot mix in; any adapter
        // still holding an old list keeps showing it until it is replaced.
        levels = new ArrayList<>();
        levelGroups = new ArrayList<>();
        firstLevelUsers = new ArrayList<>();
        secondLevelUsers = new ArrayList<>();
        thirdLevelUsers = new ArrayList<>();
        fourthLevelUsers = new ArrayList<>();


        showLoader();

        {
            RequestQueue requestQueue = AppUtils.newRequestQueue(this);
            // Posts to powerbankAccountsUrl; PowerBankGenerationListener handles the reply and
            // PowerBankAccountsErrorListener handles the failure.
            Request<String> stringRequest = new PowerBankAccountsRequest(this, Request.Method.POST, ApiUrls.powerbankAccountsUrl, new PowerBankGenerationListener(this), new PowerBankAccountsErrorListener(this));
            stringRequest.setRetryPolicy(new PowerBankAccountsRetryPolicy(this));
            requestQueue.add(stringRequest);
        }

    }



    /**
     * Static hook that lets objects holding the activity start a level load; position is passed
     * straight through as the level number.
     */
    public static void selectLevel(PowerBankActivity activity, int position) {
        activity.loadLevel(position);
    }

    /**
     * Posts user_id, the level and the two security values to powerbankLevelAccountsUrl, then lists each
     * generation with its users in usersRecycler, which stays hidden until a response arrives.
     */
    public final void loadLevel(final int level) {
        // The list is hidden and generations is reset before the request, so sections from an
        // earlier level are not shown while this one loads.
        showLoader();
        usersRecycler.setVisibility(View.GONE);
        generations = new ArrayList<>();

        RequestQueue requestQueue = AppUtils.newRequestQueue(this);
        Request<String> stringRequest = new StringRequest(Request.Method.POST, ApiUrls.powerbankLevelAccountsUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // hideLoader runs before parsing, so the loader goes away even when the body fails
                // to parse.
                hideLoader();
                Log.d("JSONOBJSTC", "GENERATION TREE " + response);
                try {
                    // Made visible before parsing, so after a parse error any sections already
                    // added stay on screen.
                    usersRecycler.setVisibility(View.VISIBLE);
                    JSONArray array = new JSONArray(response);
                    // Example: for
                    // [{"generation":"1","users":[u1,u2]},{"powerbank_total_referral":[{"powerbank_total_referral_amount":"500"}]}],
                    // the first pass adds SectionGroup "1" with two UserItems. The second entry
                    // then fails getString("generation"), and totalReferralAmount becomes "500".
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        try {
                            // A new list for each generation, since each SectionGroup keeps its
                            // own users.
                            generationUsers = new ArrayList<>();
                            String generation = jsonObject.getString("generation");
                            JSONArray users = jsonObject.getJSONArray("users");
                            for (int j = 0; j < users.length(); j++) {
                                JSONObject user = users.getJSONObject(j);
                                // All four user fields must be present. A missing one throws into
                                // the catch below, which then looks for the total instead and
                                // drops this generation's users.
                                UserItem userItem = new UserItem(user.getString("user_id"), user.getString("user_name"),
                                        user.getString("reward"), user.getString("user_profile_pic"));
                                generationUsers.add(userItem);
                            }
                            SectionGroup group = new SectionGroup(generation, generationUsers);
                            generations.add(group);
                            // The adapter is rebuilt and reattached after every group, so the
                            // recycler ends up showing every group parsed so far.
                            generationAdapter = new SectionAdapter(PowerBankActivity.this, generations);
                            usersRecycler.setAdapter(generationAdapter);
                        } catch (Exception e) {
                            // An entry without a generation carries the total referral amount
                            JSONObject total = jsonObject.getJSONArray("powerbank_total_referral").getJSONObject(0);
                            // If this entry has no powerbank_total_referral either, the
                            // JSONException leaves the loop through the outer catch, and later
                            // entries are skipped.
                            totalReferralAmount = total.getString("powerbank_total_referral_amount");
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON array, or an entry that fits neither shape, ends
                    // here with the exception text shown in a toast.
                    e.printStackTrace();
                    hideLoader();
                    Toast.makeText(PowerBankActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                    Log.d("JSONOBJSTC", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts come here, and usersRecycler stays hidden.
                hideLoader();
                Toast.makeText(PowerBankActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Both security keys are string resources, and the same resource string also names
                // the preference its value is read from.
                HashMap<String, String> params = new HashMap<>();
                String securityId = PowerBankActivity.this.getResources().getString(R.string.security_id);
                params.put(securityId, PowerBankActivity.this.preferences.readString(PowerBankActivity.this.getResources().getString(R.string.security_id)));
                String securityToken = PowerBankActivity.this.getResources().getString(R.string.security_token);
                params.put(securityToken, PowerBankActivity.this.preferences.readString(PowerBankActivity.this.getResources().getString(R.string.security_token)));
                params.put("user_id", PowerBankActivity.this.userId);
                // level is the final parameter of loadLevel, captured by this anonymous request.
                params.put("level", String.valueOf(level));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may take up to 50000 ms.
                return 50000;
            }

            @Override
            public void retry(VolleyError error) {
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        requestQueue.add(stringRequest);
    }


    /**
     * levels must already hold an entry at position, otherwise get throws. levels is null until
     * loadGenerations has run. When the level has no generations, the empty view replaces the
     * generation list.
     */
    public static void showLevelUsers(PowerBankActivity activity, int position) {
        if(activity.levels.get(position).generations.size() > 0) {
            activity.levelAdapter = new PowerBankGenerationAdapter(activity,activity.levels.get(position).generations,1);
            activity.generationRecycler.setAdapter(activity.levelAdapter);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.generationLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.generationLayout.setVisibility(View.GONE);
        }
    }





    public static void loadNewGenerationData(PowerBankActivity activity){
        // These views are looked up on each call, not in onCreate, and stored in public fields of
        // the activity.
        activity.newGenerationText = activity.findViewById(R.id.txtNewGeneration);
        activity.nextButtonLayout = activity.findViewById(R.id.btnNext);
        activity.showLoader();

        RequestQueue requestQueue = AppUtils.newRequestQueue(activity);
        // Posts to powerbankNextGenerationUrl, with the activity handed to both the success and
        // error listeners.
        Request<String> stringRequest = new PowerBankNextGenerationRequest(activity, Request.Method.POST, ApiUrls.powerbankNextGenerationUrl, new PowerBankNextGenerationListener(activity), new PowerBankNextGenerationErrorListener(activity));
        stringRequest.setRetryPolicy(new PowerBankNextGenerationRetryPolicy(activity));
        requestQueue.add(stringRequest);
    }

    /**
     * Posts to myWalletUrl while the shared loader shows; PowerBankWalletListener receives the
     * reply.
     */
    public static void checkWalletForShift(PowerBankActivity activity) {
        activity.showLoader();

        RequestQueue requestQueue = AppUtils.newRequestQueue(activity);
        Request<String> stringRequest = new PowerBankWalletRequest(activity, Request.Method.POST, ApiUrls.myWalletUrl, new PowerBankWalletListener(activity), new PowerBankWalletErrorListener(activity));
        stringRequest.setRetryPolicy(new PowerBankWalletRetryPolicy(activity));
        requestQueue.add(stringRequest);

    }

    /**
     * Posts to powerbankShiftGenerationUrl; PowerBankStatusListener handles the reply and
     * PowerBankShiftGenerationErrorListener handles the failure.
     */
    public static void shiftGeneration(PowerBankActivity activity) {
        activity.showLoader();

        RequestQueue requestQueue = AppUtils.newRequestQueue(activity);
        Request<String> stringRequest = new PowerBankShiftGenerationRequest(activity, Request.Method.POST, ApiUrls.powerbankShiftGenerationUrl, new PowerBankStatusListener(activity), new PowerBankShiftGenerationErrorListener(activity));
        stringRequest.setRetryPolicy(new PowerBankShiftGenerationRetryPolicy(activity));
        requestQueue.add(stringRequest);

    }


    /**
     * Visibility only: one hideLoader call undoes any number of earlier showLoader calls.
     */
    public void showLoader() {
        loader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }


    /**
     * Opens the payments dialog and keeps it in paymentsDialog. The progress bar, the Pay Now
     * button (hidden at first) and the list all go to PowerBankMembershipPlanListener.
     */
    public void showPaymentsDialog(){
        paymentsDialog = new Dialog(this,R.style.Theme_Dialog);
        // hide to default title for Dialog
        paymentsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentsDialog.setCancelable(true);
        paymentsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


        Window window = paymentsDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Let the activity window match its parent
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Set the gravity of dialog
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // Set the layout of dialog
        paymentsDialog.setContentView(R.layout.dialog_hits_payments);
        // Get the reference of dialog widgets

        ImageView closeImageButton = paymentsDialog.findViewById(R.id.image_view_comment_dialog_close);

        final ProgressBar progressBar = (ProgressBar)paymentsDialog.findViewById(R.id.progress_bar_comment_dialog_comments);
        final ProgressBar progressBar2 = (ProgressBar)paymentsDialog.findViewById(R.id.progress_bar_comment_dialog_add_comment);

        final RecyclerView paymentList = (RecyclerView) paymentsDialog.findViewById(R.id.recycler_view_comment_dialog_comments);
        // The list is hidden here and shown again before the request, so it ends up visible and
        // empty while progressBar spins.
        paymentList.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        Button payNowButton = paymentsDialog.findViewById(R.id.payNow);

        paymentList.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        // payments starts empty on each opening and is not passed to the plan listener here.
        payments = new ArrayList<>();
        paymentList.setVisibility(View.VISIBLE);
        payNowButton.setVisibility(View.GONE);

        final RequestQueue requestQueue = AppUtils.newRequestQueue(this);
        // Posts to powerbankMembershipPlanUrl; the listener gets the spinner, the hidden Pay Now
        // button and the list to fill.
        final Request<String> planRequest = new PowerBankMembershipPlanRequest(this, Request.Method.POST, ApiUrls.powerbankMembershipPlanUrl, new PowerBankMembershipPlanListener(this,progressBar,payNowButton,paymentList), new PowerBankMembershipPlanErrorListener(this));
        planRequest.setRetryPolicy(new PowerBankMembershipPlanRetryPolicy(this));
        requestQueue.add(planRequest);

        // Set click listener of dialog cross button
        closeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentsDialog.dismiss();
            }
        });
        // The dialog is shown after the request is queued, so the reply may arrive while the
        // dialog is still opening.
        paymentsDialog.show();


    }
}
