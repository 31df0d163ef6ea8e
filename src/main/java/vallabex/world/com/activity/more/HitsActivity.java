/*
 * Runs the membership screen for Hits: onCreate reads the stored user, resets two load flags and
 * calls checkMembership, whose reply either loads the generation tabs or shows the add-membership
 * prompt. Levels of referred users are fetched on demand by loadReferralLevel, and dialogs handle
 * referral codes and plan payment. Several static helpers take the activity as a parameter and
 * queue requests whose listener classes receive it, so views, lists and status live in public
 * fields those classes can reach. All requests share one progress bar through showLoader and
 * hideLoader, and every request is a Volley POST carrying the stored security id, token and user
 * id.
 */
package vallabex.world.com.activity.more;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.home.adapter.GenerationAdapter;
import app.home.adapter.PaymentAdapter;
import app.home.adapter.SectionAdapter;
import app.activity.callbacks.HitsAddMembershipClickListener;
import app.activity.callbacks.HitsAccountsErrorListener;
import app.activity.callbacks.HitsResponseListener;
import app.activity.callbacks.HitsAccountsRequest;
import app.activity.callbacks.HitsAccountsRetryPolicy;
import app.activity.callbacks.HitsShiftGenerationErrorListener;
import app.activity.callbacks.HitsStatusListener;
import app.activity.callbacks.HitsShiftGenerationRequest;
import app.activity.callbacks.HitsShiftGenerationRetryPolicy;
import app.activity.callbacks.HitsNavigationListener;
import app.activity.callbacks.HitsNextGenerationErrorListener;
import app.activity.callbacks.HitsNextGenerationListener;
import app.activity.callbacks.HitsNextGenerationRequest;
import app.activity.callbacks.HitsNextGenerationRetryPolicy;
import app.activity.callbacks.HitsMembershipPlanErrorListener;
import app.activity.callbacks.HitsPaymentLinkListener;
import app.activity.callbacks.HitsMembershipPlanRequest;
import app.activity.callbacks.HitsMembershipPlanRetryPolicy;
import app.activity.callbacks.HitsFailureListener;
import app.activity.callbacks.HitsMembershipPlanListener;
import app.activity.callbacks.HitsPaymentLinkRequest;
import app.activity.callbacks.HitsPaymentLinkRetryPolicy;
import app.activity.callbacks.DialogCloseListener;
import app.activity.callbacks.HitsWalletErrorListener;
import app.activity.callbacks.WalletShiftResponse;
import app.activity.callbacks.HitsWalletRequest;
import app.activity.callbacks.HitsWalletRetryPolicy;
import app.activity.callbacks.ReferralCheckClickListener;
import app.hits.model.GenerationUsers;
import app.hits.model.GenerationUsersList;
import app.hits.model.ItemInfo;
import app.hits.model.Level3User;
import app.hits.model.Level4User;
import app.hits.model.Level1User;
import app.hits.model.SectionGroup;
import app.hits.model.Level2User;
import app.hits.model.UserItem;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are public because the helper and listener classes, which get this activity passed
 * in, read and assign them directly.
 */
public class HitsActivity extends AppCompatActivity {
    public TextView personName;
    public CircleImageView personImage;
    public TextView messageText;
    public LinearLayout emptyLayout, referralLayout,generationLayout;
    public ProgressBar progressBar;
    public BottomNavigationView bottomNavigation;
    /**
     * userId comes from preferences in onCreate and is sent with every request built here.
     * memberStatus starts as "0" and is overwritten by the membership reply; onRestart tests it.
     */
    public String userId="",memberStatus="0",referralAmount="",walletAmount="";
    public StatusPrefs prefs;
    public Button addButton;
    public RecyclerView usersList,generationList;
    public ArrayList<UserItem> users;
    /**
     * Sections built by loadReferralLevel, one SectionGroup per "generation" element in the reply;
     * a new list is made on each call.
     */
    public ArrayList<SectionGroup> generations;
    public LinearLayoutManager usersLayoutManager,generationLayoutManager;
    public TabLayout generationsTab,labelTab;
    /**
     * Set only when a referral-level reply contains an element with a hits_total_referral array,
     * and left unchanged otherwise.
     */
    public String totalReferralAmount;
    public ArrayList<GenerationUsers> levelGroups;
    /**
     * Indexed by tab position in loadTabItems, so it must hold an entry for every tab position
     * passed there.
     */
    public ArrayList<GenerationUsersList> tabItems;
    public ArrayList<Level1User> firstLevelUsers;
    public ArrayList<Level2User> secondLevelUsers;
    public ArrayList<Level3User> thirdLevelUsers;
    public ArrayList<Level4User> fourthLevelUsers;
    public GenerationAdapter levelAdapter;
    public PaymentAdapter referralAdapter;
    public SectionAdapter generationAdapter;
    public LinearLayout nextLayout;
    public TextView newGenerationText;
    public double walletBalance = 0.0;


    /**
     * Hands back handling to the dispatcher, which the toolbar home arrow also uses in
     * onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
       getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hits);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Vistaro Hits");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        messageText = (TextView) findViewById(R.id.txtText);
        emptyLayout = (LinearLayout) findViewById(R.id.rlItem);
        progressBar = (ProgressBar) findViewById(R.id.loader);
        generationLayout = (LinearLayout) findViewById(R.id.hits_generation);
        referralLayout = (LinearLayout) findViewById(R.id.hits_referral);
        addButton = (Button) findViewById(R.id.btnAdd);
        usersList = (RecyclerView) findViewById(R.id.rvUsers);
        labelTab = (TabLayout) findViewById(R.id.label_tab);
        // The add button, both content layouts and the bottom navigation start hidden; only the
        // membership reply decides which ones appear.
        addButton.setVisibility(View.GONE);
        generationsTab = (TabLayout) findViewById(R.id.generations_tab);
        referralLayout.setVisibility(View.GONE);
        generationLayout.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.GONE);
        generationList = (RecyclerView) findViewById(R.id.rvGeneration);
        personImage = (CircleImageView) findViewById(R.id.person);
        personName = (TextView) findViewById(R.id.person_name);


        usersLayoutManager = new LinearLayoutManager(HitsActivity.this, LinearLayoutManager.VERTICAL, false);
        usersList.setLayoutManager(usersLayoutManager);


        generationLayoutManager = new LinearLayoutManager(HitsActivity.this, LinearLayoutManager.VERTICAL, false);
        generationList.setLayoutManager(generationLayoutManager);


        bottomNavigation.setOnNavigationItemSelectedListener(new HitsNavigationListener(this, toolbar));


        prefs = new StatusPrefs(getApplicationContext());
        userId = prefs.readString(getResources().getString(R.string.pref_userID));
        // Both flags are reset to "0" on every creation, and each put is committed straight away.
        prefs.editor.putString("referalLoaded", "0");
        prefs.editor.commit();
        prefs.editor.putString("generationLoaded", "0");
        prefs.editor.commit();
        personName.setText(prefs.readString("name"));
        // The placeholder image shows while the stored profile image loads; a null callback means
        // load results are not reported back.
        RequestCreator imageRequest = Picasso.get().load(prefs.readString("image"));
        imageRequest.placeholder(R.drawable.jw);
        imageRequest.into(personImage, null);

        // The first network call; everything else shown on this screen follows from its reply.
        checkMembership();
         AppUtils.setBarColor(this,R.color.bottomnavigationbgcolor);


    }

    /**
     * Posts user_id with the security pair to the membership endpoint and shows the loader until
     * the reply or error arrives. It is called from onCreate and again from onRestart while
     * memberStatus is still "0".
     */
    public final void checkMembership() {
        showLoader();
        RequestQueue queue = AppUtils.newRequestQueue(HitsActivity.this);


        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.membershipUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                hideLoader();
                Log.i("JSONOBJSTC", "HITS CHECK " + response);


                JSONArray json = null;

                try {

                    json = new JSONArray(response);

                    // Each array element is handled in turn and memberStatus is overwritten each
                    // time, so with several elements the last one decides the status that
                    // onRestart later checks.
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);

                        memberStatus = jsonObject.getString("message");

                        // Only the exact text "1", case ignored, counts as a member; any other
                        // message, including "0", goes to the add-membership branch.
                        if(memberStatus.equalsIgnoreCase("1")) {

                            String plan = jsonObject.getString("plan");
                            String planPaid = jsonObject.getString("amount_paid");
                            String genTree = jsonObject.getString("generation_tree");
                            messageText.setText(plan);

                            // Members with generation_tree "1" get the bottom navigation and the
                            // tab request; other members only see the plan name in the empty
                            // layout.
                            if(genTree.equalsIgnoreCase("1")) {

                                bottomNavigation.setVisibility(View.VISIBLE);
                                loadGenerationTabs();

                            }else{

                                emptyLayout.setVisibility(View.VISIBLE);

                            }

                        }else{

                            emptyLayout.setVisibility(View.VISIBLE);
                            addButton.setVisibility(View.VISIBLE);
                            messageText.setText("You're Not A Hits member, Add membership and enjoy hits benefits now");
                            // The listener gets an AddMembershipOwner wrapper around this activity
                            // rather than the activity itself.
                            addButton.setOnClickListener(new HitsAddMembershipClickListener(new AddMembershipOwner(HitsActivity.this)));

                        }


                    }

                }  catch (JSONException e) {
                    // A reply that is not a JSON array, or lacks one of the read keys, lands here
                    // and the exception text is shown to the user in messageText.
                    e.printStackTrace();
                    hideLoader();
                    emptyLayout.setVisibility(View.VISIBLE);
                    messageText.setText("Something Went Wrong"+e.toString());
                    Log.d("JSONOBJSTC",e.toString());
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures show a fixed message in the empty layout; memberStatus keeps
                // its prior value, so onRestart retries while it is "0".
                hideLoader();
                emptyLayout.setVisibility(View.VISIBLE);
                messageText.setText("Unable to Connect");
            }
        }) {
            // The security id and token are stored in preferences under the same keys that are
            // sent, both taken from string resources.
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put(getResources().getString(R.string.security_id), prefs.readString(getResources().getString(R.string.security_id)));
                params.put(getResources().getString(R.string.security_token), prefs.readString(getResources().getString(R.string.security_token)));

                params.put("user_id", userId);

                return params;
            }
        };

        // With a 50000 ms timeout and retry rethrowing the error, Volley does not retry: the first
        // timeout or failure goes straight to the error listener.
        RetryPolicy policy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        request.setRetryPolicy(policy);
        queue.add(request);
    }

    /**
     * Clears the generation tabs, replaces every level list with an empty one, and posts to the
     * hits_accounts endpoint; HitsResponseListener and HitsAccountsErrorListener get this activity
     * to fill or report on these fields.
     */
    public final void loadGenerationTabs(){

        generationsTab.removeAllTabs();
        bottomNavigation.setVisibility(View.GONE);
        // Fresh lists are created before the request is queued, so anything reading them after
        // this call starts from empty rather than from an earlier load.
        tabItems = new ArrayList<GenerationUsersList>();
        levelGroups = new ArrayList<GenerationUsers>();
        firstLevelUsers = new ArrayList<Level1User>();
        secondLevelUsers = new ArrayList<Level2User>();
        thirdLevelUsers = new ArrayList<Level3User>();
        fourthLevelUsers = new ArrayList<Level4User>();

        showLoader();

        RequestQueue queue = AppUtils.newRequestQueue(HitsActivity.this);
        HitsAccountsRequest tabsRequest = new HitsAccountsRequest(HitsActivity.this, Request.Method.POST, ApiUrls.hitsBase + "hits_accounts", new HitsResponseListener(HitsActivity.this), new HitsAccountsErrorListener(HitsActivity.this));
        tabsRequest.setRetryPolicy(new HitsAccountsRetryPolicy(HitsActivity.this));
        queue.add(tabsRequest);
    }
    /**
     * Levels 1 to 4 each choose their own accounts URL; any other value leaves url empty and the
     * request is still built and queued with it.
     */
    public final void loadReferralLevel(int level){

        showLoader();

        // The users list stays hidden from the request until a reply arrives; it is shown again
        // before parsing, so it is visible even if parsing fails.
        usersList.setVisibility(View.GONE);
        generations = new ArrayList<SectionGroup>();

        String url="";

        if(level==1){

            url= ApiUrls.firstLevelAccountsUrl;

        }else if(level==2){

            url= ApiUrls.secondLevelAccountsUrl;

        }else if(level==3){

            url= ApiUrls.thirdLevelAccountsUrl;

        }else if(level==4){

            url= ApiUrls.fourthLevelAccountsUrl;

        }

        RequestQueue queue = AppUtils.newRequestQueue(HitsActivity.this);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                hideLoader();

                Log.i("JSONOBJSTC","GENERATION TREE " +response);

                JSONArray  json = null;

                try {
                    usersList.setVisibility(View.VISIBLE);
                    json = new JSONArray(response);


                    // An element is either a section with "generation" and "users", or the
                    // total-referral element. Example:
                    // [{generation:"1",users:[a,b]},{hits_total_referral:[{hits_total_referral_amount:"40"}]}]
                    // gives one section of two users and sets totalReferralAmount to "40".
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonObject = json.getJSONObject(i);

                        try{
                            // A new users list per section keeps each SectionGroup holding only
                            // its own users.
                            users = new ArrayList<>();

                            String section = jsonObject.getString("generation");

                            JSONArray jTreeArray = jsonObject.getJSONArray("users");

                            for(int t=0;t<jTreeArray.length();t++){

                                JSONObject jTreeObj = jTreeArray.getJSONObject(t);

                                UserItem userItem = new UserItem(
                                        jTreeObj.getString("user_id"),
                                        jTreeObj.getString("user_name"),
                                        jTreeObj.getString("reward"),
                                        jTreeObj.getString("user_profile_pic")

                                );

                                users.add(userItem);

                            }

                            SectionGroup sectionGroup = new SectionGroup(section, users);

                            generations.add(sectionGroup);

                            // The adapter is rebuilt after every section, so the one left on
                            // usersList after the loop covers all sections parsed.
                            generationAdapter = new SectionAdapter(HitsActivity.this, generations);

                            usersList.setAdapter(generationAdapter);



                        }catch (Exception e){

                            // Any failure reading a section, including a missing key in a single
                            // user, falls through to here. If the element has no
                            // hits_total_referral either, the JSONException leaves the loop and
                            // the outer catch shows it as a toast; sections added before that stay
                            // in generations.
                            JSONArray jIntArray = jsonObject.getJSONArray("hits_total_referral");
                            JSONObject jReferralObj = jIntArray.getJSONObject(0);

                            totalReferralAmount = jReferralObj.getString("hits_total_referral_amount");

                        }

                    }

                }  catch (JSONException e) {
                    // Reached when the reply is not a JSON array or an element matches neither
                    // shape; the loader is hidden and the exception text is shown as a toast.
                    e.printStackTrace();
                    hideLoader();
                    Toast.makeText(HitsActivity.this, e.toString(),Toast.LENGTH_SHORT).show();
                    Log.d("JSONOBJSTC",e.toString());
                }

            }

        }, new Response.ErrorListener() {
            // Failures, including the immediate one from the non-retrying policy below, show the
            // Volley error text as a toast.
            @Override
            public void onErrorResponse(VolleyError error) {
                hideLoader();
                Toast.makeText(HitsActivity.this, error.toString(),Toast.LENGTH_SHORT).show();
            }
        }) {
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put(getResources().getString(R.string.security_id), prefs.readString(getResources().getString(R.string.security_id)));
                params.put(getResources().getString(R.string.security_token), prefs.readString(getResources().getString(R.string.security_token)));
                params.put("user_id", userId);
                return params;
            }
        };

        RetryPolicy policy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        request.setRetryPolicy(policy);
        queue.add(request);
    }

    /**
     * Requests the payment link for memberId. The dialog's own progress bar is shown here, and the
     * listeners receive it to hide it again.
     */
    public static void requestPaymentLink(HitsActivity activity, String memberId, ProgressBar progressBar, String title) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue queue = AppUtils.newRequestQueue(activity);
        HitsPaymentLinkRequest paymentLinkRequest = new HitsPaymentLinkRequest(activity, Request.Method.POST, ApiUrls.paymentLinkUrl, new HitsPaymentLinkListener(activity, title, progressBar), new HitsFailureListener(activity, progressBar), memberId);
        paymentLinkRequest.setRetryPolicy(new HitsPaymentLinkRetryPolicy(activity));
        queue.add(paymentLinkRequest);
    }

    /**
     * Builds the referral-code dialog anchored to the bottom of the screen and gives
     * ReferralCheckClickListener the input, progress bar, button, dialog and message view so the
     * check can update them itself.
     */
    public static void showReferralDialog(HitsActivity activity) {

        Dialog referralDialog = new Dialog(activity, R.style.Theme_Dialog);
        referralDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        referralDialog.setCancelable(true);

        // A transparent window background lets the layout draw its own shape around the content.
        referralDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = referralDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        referralDialog.setContentView(R.layout.dialog_referral);

        ImageView imageViewDialogClose = (ImageView) referralDialog.findViewById(R.id.image_view_comment_dialog_close);
        imageViewDialogClose.setOnClickListener(new DialogCloseListener(activity, referralDialog));

        EditText referralText = (EditText) referralDialog.findViewById(R.id.txt);
        Button submitButton = (Button) referralDialog.findViewById(R.id.btn);
        TextView dialogMessage = (TextView) referralDialog.findViewById(R.id.txtMessage);
        ProgressBar dialogProgress = (ProgressBar) referralDialog.findViewById(R.id.pr);
        // The dialog's progress bar starts hidden; it is passed to the submit listener instead of
        // being shown here.
        dialogProgress.setVisibility(View.GONE);

        submitButton.setOnClickListener(new ReferralCheckClickListener(activity, referralText, dialogProgress, submitButton, referralDialog, dialogMessage));

        referralDialog.show();
    }

    /**
     * Shows the generations of the tab at position. position must be a valid index into tabItems,
     * which must already be filled; an empty generations list shows the empty layout and hides the
     * generation layout instead.
     */
    public static void loadTabItems(HitsActivity activity, int position) {
        if (activity.tabItems.get(position).generations.size() > 0) {
            // A new GenerationAdapter is created on each tab change rather than updating the old
            // one, and it is kept in levelAdapter.
            activity.levelAdapter = new GenerationAdapter(activity, activity.tabItems.get(position).generations, 1);
            activity.generationList.setAdapter(activity.levelAdapter);
            activity.emptyLayout.setVisibility(View.GONE);
            activity.generationLayout.setVisibility(View.VISIBLE);
        } else {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.generationLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Binds newGenerationText and nextLayout from the activity layout before the request, so
     * HitsNextGenerationListener, which gets the activity, finds them set; each call binds them
     * again.
     */
    public static void loadNewGeneration(HitsActivity activity) {
        activity.newGenerationText = (TextView) activity.findViewById(R.id.txtNewGeneration);
        activity.nextLayout = (LinearLayout) activity.findViewById(R.id.btnNext);
        activity.showLoader();
        RequestQueue queue = AppUtils.newRequestQueue(activity);
        HitsNextGenerationRequest generationRequest = new HitsNextGenerationRequest(activity, Request.Method.POST, ApiUrls.nextGenerationUrl, new HitsNextGenerationListener(activity), new HitsNextGenerationErrorListener(activity));
        generationRequest.setRetryPolicy(new HitsNextGenerationRetryPolicy(activity));
        queue.add(generationRequest);
    }

    /**
     * Posts to the wallet endpoint with the loader shown; WalletShiftResponse and
     * HitsWalletErrorListener get the activity and handle the reply.
     */
    public static void checkWalletForShift(HitsActivity activity) {
        activity.showLoader();
        RequestQueue queue = AppUtils.newRequestQueue(activity);
        HitsWalletRequest walletRequest = new HitsWalletRequest(activity, Request.Method.POST, ApiUrls.myWalletUrl, new WalletShiftResponse(activity), new HitsWalletErrorListener(activity));
        walletRequest.setRetryPolicy(new HitsWalletRetryPolicy(activity));
        queue.add(walletRequest);
    }

    /**
     * Posts the shift-generation request with the loader shown; HitsStatusListener handles success
     * and HitsShiftGenerationErrorListener failure, each given this activity.
     */
    public static void shiftGeneration(HitsActivity activity) {
        activity.showLoader();
        RequestQueue queue = AppUtils.newRequestQueue(activity);
        HitsShiftGenerationRequest shiftRequest = new HitsShiftGenerationRequest(activity, Request.Method.POST, ApiUrls.shiftGenerationUrl, new HitsStatusListener(activity), new HitsShiftGenerationErrorListener(activity));
        shiftRequest.setRetryPolicy(new HitsShiftGenerationRetryPolicy(activity));
        queue.add(shiftRequest);
    }

    /**
     * Both are replaced each time showPaymentDialog runs, so they always refer to the latest
     * dialog and its plan items.
     */
    public Dialog paymentDialog;
    public ArrayList<ItemInfo> paymentItems;

    /**
     * Opens the payment dialog and requests the membership plans. Each opening replaces paymentDialog
     * and resets paymentItems.
     */
    public void showPaymentDialog() {

        paymentDialog = new Dialog(HitsActivity.this, R.style.Theme_Dialog);
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setCancelable(true);

        paymentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = paymentDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        paymentDialog.setContentView(R.layout.dialog_hits_payments);

        ImageView imageViewCommentDialogClose = (ImageView) paymentDialog.findViewById(R.id.image_view_comment_dialog_close);

        final ProgressBar progressBarCommentDialogComments = (ProgressBar) paymentDialog.findViewById(R.id.progress_bar_comment_dialog_comments);
        final ProgressBar progressBarCommentDialogAddComment = (ProgressBar) paymentDialog.findViewById(R.id.progress_bar_comment_dialog_add_comment);


        final RecyclerView paymentList = (RecyclerView) paymentDialog.findViewById(R.id.recycler_view_comment_dialog_comments);
        paymentList.setVisibility(View.GONE);
        // The comments progress bar stays visible until the membership plan listener, which receives
        // it, takes over.
        progressBarCommentDialogComments.setVisibility(View.VISIBLE);
        final Button payNow = (Button) paymentDialog.findViewById(R.id.payNow);

        paymentList.setLayoutManager(new LinearLayoutManager(HitsActivity.this, LinearLayoutManager.VERTICAL, false));


        paymentItems = new ArrayList<>();

        paymentList.setVisibility(View.VISIBLE);
        payNow.setVisibility(View.GONE);


        RequestQueue queue = AppUtils.newRequestQueue(HitsActivity.this);

        HitsMembershipPlanRequest request = new HitsMembershipPlanRequest(HitsActivity.this, Request.Method.POST, ApiUrls.membershipPlanUrl, new HitsMembershipPlanListener(HitsActivity.this, progressBarCommentDialogComments, payNow, paymentList), new HitsMembershipPlanErrorListener(HitsActivity.this));
        request.setRetryPolicy(new HitsMembershipPlanRetryPolicy(HitsActivity.this));
        queue.add(request);


        imageViewCommentDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paymentDialog.dismiss();
            }
        });

        paymentDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home arrow turned on in onCreate is routed through the back dispatcher, so it
            // behaves the same as the back key.
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Static entry point into loadReferralLevel for code that holds the activity; level must be 1
     * to 4 to choose a URL.
     */
    public static void selectGeneration(HitsActivity activity, int level) {
        activity.loadReferralLevel(level);
    }

    /**
     * The single progress bar is a plain visibility switch with no count, so with two requests
     * running the first to finish hides it while the other is still pending.
     */
    public void showLoader() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Checks membership again on return only while memberStatus is "0", meaning either no reply
     * set it yet or the server answered "0"; other non-member values are not re-checked.
     */
    @Override
    public void onRestart() {

        if(memberStatus.equals("0")){
                checkMembership();
        }

        super.onRestart();
    }

    /**
     * Holds the activity for HitsAddMembershipClickListener, which opens the referral dialog on it.
     */
    public static class AddMembershipOwner {
        public final HitsActivity activity;

        public AddMembershipOwner(HitsActivity activity) {
            this.activity = activity;
        }
    }
}
