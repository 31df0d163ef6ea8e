/*
 * Mirrors page-load progress into ActivityWebView's progress bar and, once loading reaches 100,
 * copies the page title into the title bar.
 */
package app.screens;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import vallabex.world.com.activity.ActivityWebView;

public class WebProgressClient extends WebChromeClient
{

    public final ActivityWebView webActivity;

    public WebProgressClient(ActivityWebView webActivity) {
        this.webActivity = webActivity;
    }
    @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            // Adds 5, so 0 shows as 5 and 100 as 105, which a bar whose max is 100 clamps.
            webActivity.progressBar.setProgress(newProgress+5);
            if(newProgress >=100)
            {
                webActivity.titleBar.setTitle(view.getTitle());
            }
    }

}
