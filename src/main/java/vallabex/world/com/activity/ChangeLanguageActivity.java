/*
 * Shows a three-column grid of languages and asks the server for the list with a POST request as
 * soon as the screen is created. The request, its response and error listeners and its retry
 * policy are separate classes that each receive this activity, so they can reach its public fields
 * such as the list, the adapter and the progress layout. The list starts with a single "All" entry
 * keyed "0", and the close button simply finishes the activity.
 */
package vallabex.world.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import support.base.compat.helpers.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import app.home.adapter.LanguageAdapter;
import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.screens.LanguageErrorListener;
import app.screens.LanguageListResponseListener;
import app.screens.LanguageRequest;
import app.screens.LanguageRetryPolicy;
import app.hits.model.KeyValue;

import vallabex.world.com.R;

import java.util.ArrayList;

public class ChangeLanguageActivity extends AppCompatActivity {


    public StatusPrefs prefHelper;
    public String userId = "";
    public RecyclerView languageList;
    public RelativeLayout progressLayout,closeLayout;
    public LanguageAdapter languageAdapter;
    public ArrayList<KeyValue>languages;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        prefHelper = new StatusPrefs(getApplicationContext());
        // The preference key is the text of the pref_userID string resource, not the resource ID
        // itself.
        userId = prefHelper.readString(getResources().getString(R.string.pref_userID));

        languageList = findViewById(R.id.rvLanguage);
        progressLayout = findViewById(R.id.progress);
        closeLayout = findViewById(R.id.close);

        // Three columns, scrolling vertically, with the layout not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),3,GridLayoutManager.VERTICAL,false);
        languageList.setLayoutManager(gridLayoutManager);
        // Shown before the request is queued, so it covers the wait for the first response.
        progressLayout.setVisibility(View.VISIBLE);

        languages = new ArrayList<>();
        // Added before the request is sent, so "All" with key "0" is the first entry of the list.
        KeyValue keyValue = new KeyValue("0","All");
        languages.add(keyValue);

        // Load the language list from the server (POST)
        RequestQueue requestQueue = AppUtils.newRequestQueue(getApplicationContext());
        Request<String> stringRequest = new LanguageRequest(ChangeLanguageActivity.this, Request.Method.POST,
                ApiUrls.hitsLanguageUrl,
                new LanguageListResponseListener(ChangeLanguageActivity.this),
                new LanguageErrorListener(ChangeLanguageActivity.this)
        );
        // Retry policy of the request
        stringRequest.setRetryPolicy(new LanguageRetryPolicy(ChangeLanguageActivity.this));
        requestQueue.add(stringRequest);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only ends this activity and saves nothing.
                finish();
            }
        });
    }
}
