/*
 * Shows one user's Power Bank generation levels, with the user's id, name and photo taken from
 * intent extras. onCreate binds the activity_hits layout, hides everything but its generation
 * section, sets the header and calls loadUsers. loadUsers clears every level list, shows the
 * loader and posts to the power bank accounts URL; the request, tree listener and error listener
 * are each handed this activity. showLevel, given a level index, either swaps in a
 * PowerBankGenerationAdapter or shows itemLayout, and hideLoader hides the spinner.
 */
package vallabex.world.com.activity.more;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import support.base.compat.helpers.AppUtils;

import app.activity.callbacks.PBNextLevelErrorListener;
import app.activity.callbacks.PBNextLevelRequest;
import app.activity.callbacks.PBNextLevelRetryPolicy;
import app.activity.callbacks.PBNextLevelTreeListener;
import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.hits.model.GenerationUsersList;
import app.hits.model.GenerationUsers;
import app.hits.model.Level3User;
import app.hits.model.Level4User;
import app.hits.model.Level1User;
import app.hits.model.Level2User;
import app.home.adapter.PowerBankGenerationAdapter;

import vallabex.world.com.R;

import java.util.ArrayList;

public class PBNextLevelActivity extends AppCompatActivity {

    /**
     * Null until loadUsers, which gives each level list and generationItems a new empty list on
     * every call.
     */
    public ArrayList<Level3User> thirdLevelUsers;
    public ArrayList<Level4User> fourthLevelUsers;
    public RecyclerView generationList;

    public Button addButton;

    public LinearLayoutManager layoutManager;
    public StatusPrefs prefs;
    public LinearLayout generationLayout;
    public LinearLayout itemLayout;
    /**
     * Set only by showLevel, and only for a non-empty level; null before that.
     */
    public PowerBankGenerationAdapter adapter;

    public ProgressBar loader;
    public CircleImageView personImage;
    public TextView personName;
    public BottomNavigationView navigationBar;
    public TabLayout generationsTab;
    public LinearLayout referralLayout;

    public ArrayList<GenerationUsers> levelGroups;
    public ArrayList<Level1User> firstLevelUsers;
    public ArrayList<Level2User> secondLevelUsers;
    public ArrayList<GenerationUsersList> generationItems;

    public String referralAmount;
    /**
     * Overwritten in onCreate with the "id" extra; null if that extra is absent.
     */
    public String userId = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hits);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Power Bank");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigationBar = (BottomNavigationView) findViewById(R.id.navigation);
        TextView textView = (TextView) findViewById(R.id.txtText);
        itemLayout = (LinearLayout) findViewById(R.id.rlItem);
        loader = (ProgressBar) findViewById(R.id.loader);
        generationLayout = (LinearLayout) findViewById(R.id.hits_generation);
        referralLayout = (LinearLayout) findViewById(R.id.hits_referral);
        addButton = (Button) findViewById(R.id.btnAdd);
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.rvUsers);
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.label_tab);
        // Hiding the add button, referral section and bottom navigation leaves only the header and
        // generation section in view.
        addButton.setVisibility(View.GONE);
        generationsTab = (TabLayout) findViewById(R.id.generations_tab);
        referralLayout.setVisibility(View.GONE);
        generationLayout.setVisibility(View.VISIBLE);
        navigationBar.setVisibility(View.GONE);
        generationList = (RecyclerView) findViewById(R.id.rvGeneration);
        personImage = (CircleImageView) findViewById(R.id.person);
        personName = (TextView) findViewById(R.id.person_name);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        generationList.setLayoutManager(layoutManager);
        prefs = new StatusPrefs(getApplicationContext());
        // getExtras() must be non-null, or this line throws; whoever starts this screen has to
        // pass the extras.
        userId = getIntent().getExtras().getString("id");
        personName.setText(getIntent().getExtras().getString("name"));
        // The jw placeholder stays until Picasso delivers the photo; no callback is attached.
        RequestCreator imageRequest = Picasso.get().load(getIntent().getExtras().getString("photo"));
        imageRequest.placeholder(R.drawable.jw);
        imageRequest.into(personImage, null);
        // Runs after loader is bound, since loadUsers makes it visible.
        loadUsers();
        AppUtils.setBarColor(this, R.color.bottomnavigationbgcolor);
    }

    public final void loadUsers() {
        // New lists mean a repeat call forgets earlier results instead of adding to them.
        generationItems = new ArrayList<>();
        levelGroups = new ArrayList<>();
        firstLevelUsers = new ArrayList<>();
        secondLevelUsers = new ArrayList<>();
        thirdLevelUsers = new ArrayList<>();
        fourthLevelUsers = new ArrayList<>();
        loader.setVisibility(View.VISIBLE);
        // Each call builds its own Volley queue.
        com.android.volley.RequestQueue requestQueue = AppUtils.newRequestQueue(this);
        com.android.volley.Request<String> pbNextLevelRequest = new PBNextLevelRequest(this, com.android.volley.Request.Method.POST, ApiUrls.powerbankAccountsUrl, new PBNextLevelTreeListener(this), new PBNextLevelErrorListener(this));
        // PBNextLevelRetryPolicy, also given the activity, decides timeouts and retries.
        pbNextLevelRequest.setRetryPolicy(new PBNextLevelRetryPolicy(this));
        requestQueue.add(pbNextLevelRequest);
    }

    /**
     * i must be a valid index into generationItems. A level with generations gets a fresh
     * PowerBankGenerationAdapter and the list is shown. An empty level shows itemLayout and leaves the old
     * adapter attached but hidden.
     */
    public static void showLevel(PBNextLevelActivity activity, int i) {
        if (activity.generationItems.get(i).generations.size() > 0) {
            activity.adapter = new PowerBankGenerationAdapter(activity, activity.generationItems.get(i).generations, 1);
            activity.generationList.setAdapter(activity.adapter);
            activity.itemLayout.setVisibility(View.GONE);
            activity.generationLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.itemLayout.setVisibility(View.VISIBLE);
        activity.generationLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // Up goes through the back dispatcher, matching system back, and the event is
            // consumed.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Hands back presses to the dispatcher; registered callbacks run first, then the default
        // behaviour.
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Public so any code holding the activity, such as the listeners passed it in loadUsers, can
     * hide the loader.
     */
    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

}
