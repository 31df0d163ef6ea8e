package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;
import vallabex.world.com.activity.ChangeLanguageActivity;

import app.screens.HomeRedirectListener;
import app.screens.IgnoreErrorListener;
import app.screens.LanguageListListener;
import app.screens.LanguageSelectRequest;
import app.screens.LanguageSelectRetryPolicy;
import app.hits.model.KeyValue;
import app.api.ApiUrls;
import app.api.StatusPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one button per language entry. A tap saves the choice locally and posts it to the server.
 * The list is held by reference, not copied.
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<KeyValue> items = new ArrayList<>();
    public LanguageSelectionListener listener;

    /**
     * The context argument is not stored.
     */
    public LanguageAdapter(Context context, List<KeyValue> items) {
        this.items = items;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public Button languageButton;

        public LanguageViewHolder(View v) {
            super(v);
            languageButton = (Button) v.findViewById(R.id.btnLanguage);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language_select, parent, false);
        return new LanguageViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LanguageViewHolder) {
            final LanguageViewHolder vh = (LanguageViewHolder) holder;
            final KeyValue item = items.get(position);

            vh.languageButton.setText(item.value);
            // The listener is set again on every bind, so a recycled button never keeps the
            // handler of a row it showed before.
            vh.languageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing until listener is assigned.
                    if (null != listener) {
                        KeyValue selected = items.get(position);
                        // Stores the chosen language and sends it to the server
                        LanguageListListener languageListener = (LanguageListListener) listener;
                        languageListener.responseListener.languageActivity.progressLayout.setVisibility(View.VISIBLE);
                        StatusPrefs prefs = languageListener.responseListener.languageActivity.prefHelper;
                        // The "language" preference stores the entry's display value, but the
                        // request below sends its key. commit writes synchronously, so the
                        // preference is saved before the request is queued.
                        prefs.editor.putString("language", selected.value);
                        prefs.editor.commit();
                        ChangeLanguageActivity activity = languageListener.responseListener.languageActivity;
                        RequestQueue requestQueue = AppUtils.newRequestQueue(activity.getApplicationContext());
                        Request<String> request = new LanguageSelectRequest(activity, Request.Method.POST, ApiUrls.hitsLanguageSetUrl,
                                new HomeRedirectListener(activity), new IgnoreErrorListener(activity), activity.userId, selected.key);
                        request.setRetryPolicy(new LanguageSelectRetryPolicy(activity));
                        requestQueue.add(request);
                    }
                }
            });

        }
    }

    // Get how many items there are to display
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Marker type with no methods; its only use here is the cast to LanguageListListener.
     */
    public static interface LanguageSelectionListener {
    }
}
