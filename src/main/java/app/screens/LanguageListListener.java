/*
 * Selection listener for LanguageAdapter that holds the response listener which created it and
 * overrides no methods.
 */
package app.screens;

import app.home.adapter.LanguageAdapter;

public class LanguageListListener implements LanguageAdapter.LanguageSelectionListener {
    public final LanguageListResponseListener responseListener;

    public LanguageListListener(LanguageListResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
