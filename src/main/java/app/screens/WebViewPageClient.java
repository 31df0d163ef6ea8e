/*
 * Keeps ActivityWebView's title bar and progress bar in step with page loads: a starting page
 * clears the title, sets the activity's subtitle text and shows the bar, and a finished page sets
 * its title and hides the bar.
 */
package app.screens;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vallabex.world.com.activity.ActivityWebView;

public class WebViewPageClient extends WebViewClient
{
    public final ActivityWebView webActivity;

    public WebViewPageClient(ActivityWebView webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view,url);
        webActivity.titleBar.setTitle(view.getTitle());
        webActivity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
        // Clearing the title keeps the previous page's title from showing while the new one loads.
        webActivity.titleBar.setTitle(null);
        webActivity.titleBar.setSubtitle(webActivity.subtitleText);
        webActivity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,WebResourceRequest request)
    {
        webActivity.progressBar.setVisibility(View.VISIBLE);
        // Navigation keeps the default handling; only the progress bar is shown first.
        return super.shouldOverrideUrlLoading(view, request);
    }

}
