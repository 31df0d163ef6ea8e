/*
 * Handles the generation-tree reply for PowerBankActivity. It hides the loader, then reads each
 * entry of the JSON array, and when an entry's status is "1" it shows the next-button layout with
 * that entry's new_generation text. The finally block runs however parsing ends and sets the
 * layout's click handler to PowerBankShiftClickListener, which starts the wallet check for the
 * shift.
 */
package app.activity.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import vallabex.world.com.activity.more.PowerBankActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerBankNextGenerationListener implements Response.Listener<String> {
    public final PowerBankActivity activity;

    @Override
    public void onResponse(String response) {
        activity.hideLoader();
        Log.d("JSONOBJSTC", "GENERATION TREE " + response);
        try {
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String status = object.getString("status");
                    String newGeneration = object.getString("new_generation");
                    // If several entries have status "1", the last one's generation text is the
                    // one left showing. Any other status leaves the layout as it was.
                    if (status.equals("1")) {
                        activity.nextButtonLayout.setVisibility(View.VISIBLE);
                        activity.newGenerationText.setText(newGeneration);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.hideLoader();
                Log.d("JSONOBJSTC", e.toString());
            }
        } finally {
            activity.nextButtonLayout.setOnClickListener(new PowerBankShiftClickListener(PowerBankNextGenerationListener.this));
        }
    }

    public PowerBankNextGenerationListener(PowerBankActivity activity) {
        this.activity = activity;
    }
}
