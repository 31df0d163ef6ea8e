/*
 * Fills ProfileActivity from the profile-details reply. It hides the progress bar and shows the
 * card view before parsing. Then, for each object in the JSON array, it shows the cash-out button
 * and copies six address fields into their text views. PAN and bank photo values other than "0"
 * are loaded with Glide as bitmaps, and their layouts are made visible. A missing key silently
 * stops work on that entry. A reply that is not a JSON array only hides the progress bar again.
 */
package app.activity.callbacks;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.ProfileActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDetailsResponse implements Response.Listener<String> {
    public final ProfileActivity activity;

    @Override
    public void onResponse(String response) {
        Log.d("MONEY_W", "WALLET " + response);
        try {
            activity.progressBar.setVisibility(View.GONE);
            // The card is shown before parsing, so it appears even when the reply cannot be
            // parsed.
            activity.findViewById(R.id.cardView).setVisibility(View.VISIBLE);
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // All fields are read in order inside one try. If the city key is missing, for
                // example, the address is set but pin, street, state, country and both photos are
                // left untouched.
                try {
                    activity.cashOutButton.setVisibility(View.VISIBLE);
                    String address1 = object.getString("address");
                    activity.addressText.setText(address1);
                    String city = object.getString("city");
                    activity.cityText.setText(city);
                    String pin = object.getString("pin");
                    activity.pinText.setText(pin);
                    String street = object.getString("street");
                    activity.streetText.setText(street);
                    String state = object.getString("state");
                    activity.stateText.setText(state);
                    String country = object.getString("country");
                    activity.countryText.setText(country);
                    String pan = object.getString("pan_photo");
                    // The value "0" means there is no photo. Any other value goes to Glide.load as
                    // given.
                    if (!pan.equals("0")) {
                        // load the photo URL into the image view
                        RequestBuilder<Bitmap> panRequest = Glide.with(activity.getApplicationContext()).asBitmap();
                        panRequest = panRequest.load(pan);
                        // The result is cached on disk but the memory cache is skipped, so each
                        // load decodes from disk or the network again.
                        RequestBuilder<Bitmap> panBuilder = panRequest.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                        panBuilder.transition(BitmapTransitionOptions.withCrossFade());
                        panBuilder.skipMemoryCache(true).into(activity.panImage);
                        activity.panCardLayout.setVisibility(View.VISIBLE);
                    }
                    String bank = object.getString("bank_photo");
                    if (!bank.equals("0")) {
                        // load the photo URL into the image view
                        RequestBuilder<Bitmap> bankRequest = Glide.with(activity.getApplicationContext()).asBitmap();
                        bankRequest = bankRequest.load(bank);
                        RequestBuilder<Bitmap> bankBuilder = bankRequest.dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
                        bankBuilder.transition(BitmapTransitionOptions.withCrossFade());
                        bankBuilder.skipMemoryCache(true).into(activity.bankImage);
                        activity.bankCardLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    public ProfileDetailsResponse(ProfileActivity activity) {
        this.activity = activity;
    }
}
