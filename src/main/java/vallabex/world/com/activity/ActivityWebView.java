/*
 * Shows one web page inside the app. onCreate reads the "title" and "url" extras and puts the
 * title as the toolbar subtitle. It enables JavaScript and hands page events to WebViewPageClient
 * and progress to WebProgressClient, both given this activity, before loading the URL. The up
 * arrow closes the screen.
 */
package vallabex.world.com.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.screens.WebProgressClient;
import app.screens.WebViewPageClient;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

/**
 * In-app browser. Reads the extras "url" and "title" (shown as the bar's subtitle), as
 * AppUtils.openWebView puts them.
 */
public class ActivityWebView extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;
    public ActionBar titleBar;
    public String subtitleText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        AppUtils.setBarColor(this, R.color.bottomnavigationbgcolor);
        // getStringExtra returns null when the extra is absent, replacing the empty default with
        // null.
        subtitleText = getIntent().getStringExtra("title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Not null here, because setSupportActionBar has just installed the toolbar as the action
        // bar.
        titleBar = getSupportActionBar();
        titleBar.setSubtitle(subtitleText);
        titleBar.setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Both clients are set before loadUrl so that the first page's events and progress already
        // reach them.
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled above; the item is still passed on to the
        // superclass after finishing.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
