package vallabex.world.com.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.h_2;
import b.b.k.k;

import c.a.b.n;
import c.a.b.o;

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

public class ChangeLanguageActivity extends h_2 {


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
        userId = prefHelper.readString(getResources().getString(R.string.pref_userID));

        languageList = findViewById(R.id.rvLanguage);
        progressLayout = findViewById(R.id.progress);
        closeLayout = findViewById(R.id.close);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),3,1,false);
        languageList.setLayoutManager(gridLayoutManager);
        progressLayout.setVisibility(View.VISIBLE);

        languages = new ArrayList<>();
        KeyValue keyValue = new KeyValue("0","All");
        languages.add(keyValue);

        // Load the language list from the server (POST)
        o requestQueue = k.i.X0(getApplicationContext());
        n stringRequest = new LanguageRequest(ChangeLanguageActivity.this, 1,
                ApiUrls.hitsLanguageUrl,
                new LanguageListResponseListener(ChangeLanguageActivity.this),
                new LanguageErrorListener(ChangeLanguageActivity.this)
        );
        requestQueue.a(stringRequest);
        // Retry policy of the request
        stringRequest.n_2 = new LanguageRetryPolicy(ChangeLanguageActivity.this);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
