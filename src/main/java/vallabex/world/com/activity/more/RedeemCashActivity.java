/*
 * Shows the user's redeem history, grouped into tabs that the server defines, and runs the
 * cash-out flow. fetchRedeemData sends the stored security id, security token and user id. It
 * turns each group in the response into a tab with Receipt rows, and reads a special "check" group
 * that holds PAN and bank status. updateListForTab then shows only the rows of the selected tab.
 * The cash-out button acts on those two statuses: missing proof opens an image upload dialog, and
 * complete proof opens an amount dialog that posts a redeem request and reloads the history on
 * success.
 */
package vallabex.world.com.activity.more;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.google.android.material.tabs.TabLayout;

import app.common.core.actions.ActionCallback;
import app.home.adapter.RedeemAdapter;
import app.api.ApiUrls;
import app.api.StatusPrefs;
import app.activity.callbacks.RedeemCashCallback;
import app.activity.callbacks.RedeemCashErrorListener;
import app.activity.callbacks.RedeemCashUploadRetryPolicy;
import app.activity.callbacks.RedeemCashUploadRequest;
import app.activity.callbacks.RedeemCashWalletRequest;
import app.activity.callbacks.RedeemCashWalletRetryPolicy;
import app.activity.callbacks.RedeemCashWalletListener;
import app.activity.callbacks.RedeemErrorListener;
import app.activity.callbacks.RedeemUploadListener;
import app.hits.model.Receipt;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemCashActivity extends AppCompatActivity {

    /**
     * Views, lists and flags are public so the static helpers and the request and listener objects
     * that receive this activity can reach them.
     */
    public TextView nameText, noItemText;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Holds every Receipt parsed from the last history response, across all tabs. It is rebuilt on
     * each fetchRedeemData call.
     */
    public ArrayList<Receipt> redeemEntries;
    /**
     * Holds fresh copies of the redeemEntries rows whose name equals the selected tab heading. It
     * is replaced on every tab change.
     */
    public ArrayList<Receipt> filteredEntries;
    /**
     * Runs in step with the tabs: heading i is the text of tab i, because the parser adds a
     * heading and a tab together and skips both for "check".
     */
    public ArrayList<String> tabHeadings;
    public RedeemAdapter adapter;
    public RelativeLayout noItemLayout;
    public StatusPrefs prefs;
    /**
     * The wallet balance parsed from moneyText when cash-out is tapped. The amount dialog compares
     * what the user types against it.
     */
    public double amount = 0;

    //PAN, BANK Mode
    public boolean moneyLoaded = false;
    /**
     * Must parse as a double greater than 0, and moneyLoaded must be true, before the amount
     * dialog opens. For example "250.50" gives 250.5 and opens it, while "0" or "abc" only shows a
     * toast.
     */
    public String moneyText = "";
    /**
     * PAN_MODE and BANK_MODE are also the request codes for the image chooser, and
     * onActivityResult matches on them. selectedMode stores the same values to pick the upload
     * URL.
     */
    public int PAN_MODE = 1;
    /**
     * Neither mode constant is final, so any code that changes one also changes which activity
     * results onActivityResult accepts.
     */
    public int BANK_MODE = 2;
    /**
     * It is 0 until an upload dialog opens. Submit picks the upload URL from it, so it must equal
     * PAN_MODE or BANK_MODE by then.
     */
    public int selectedMode = 0;
    public Dialog dialog;


    public Uri selectedUri;
    public File selectedFile;
    public Button selectButton;
    public TextView errorText;
    public ImageView previewImage;
    /**
     * The size in bytes of the last chosen content image, as reported by its input stream. It
     * feeds the size limit in handleSelectedFile.
     */
    public int fileSize = 0;
    /**
     * Only 1 lets submit upload. It is set to 1 only when an image passes the size check, and
     * reset to 0 on each new pick and on any failure.
     */
    public int imageReady = 0;
    public String encodedImage = "";
    public String userId = "";

    /**
     * Both statuses come from the "check" group. In the button logic 0 means the proof is still
     * required and 1 means it is on file.
     */
    public int panStatus = 0;
    public int bankStatus = 0;

    /**
     * Replaced on each tap of the select button with a new callback built for that dialog's mode.
     */
    public ActionCallback imagePicker;

    public Button cashOutButton;

    /**
     * *****************Update List According to Tab Selection***********************************
     */
    public static void updateListForTab(RedeemCashActivity activity) {
        // When redeemEntries is empty nothing here runs, so the list and the no-item panel keep
        // the state fetchRedeemData gave them. Otherwise it keeps the rows whose name equals the
        // selected heading. For example, with headings ["Pending", "Approved"] and tab 1 selected,
        // only "Approved" rows are shown, and if there are none the text reads "No Approved Amount
        // Found".
        if (activity.redeemEntries.size() > 0) {
            activity.filteredEntries = new ArrayList<>();
            activity.noItemLayout.setVisibility(View.GONE);
            try {
                int index = activity.tabLayout.getSelectedTabPosition();
                String currentHeading = activity.tabHeadings.get(index);
                Log.d("heading__", currentHeading + " " + index);
                Log.d("heading__", activity.redeemEntries.toString());

                for (int i = 0; i < activity.redeemEntries.size(); i++) {
                    if (activity.redeemEntries.get(i).name.equals(currentHeading)) {
                        // Each match is copied into a new Receipt, so the adapter never holds the
                        // same objects as redeemEntries.
                        Receipt entry = new Receipt(activity.redeemEntries.get(i).name, activity.redeemEntries.get(i).requestDate, activity.redeemEntries.get(i).amount, activity.redeemEntries.get(i).mode, activity.redeemEntries.get(i).approveDate);
                        activity.filteredEntries.add(entry);
                    }
                }
                if (activity.filteredEntries.size() > 0) {
                    activity.recyclerView.setVisibility(View.VISIBLE);
                    // A new adapter is made for every tab change instead of updating the existing
                    // one.
                    activity.adapter = new RedeemAdapter(activity, activity.filteredEntries);
                    activity.recyclerView.setAdapter(activity.adapter);
                } else {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.noItemLayout.setVisibility(View.VISIBLE);
                    activity.noItemText.setText("No " + activity.tabHeadings.get(activity.tabLayout.getSelectedTabPosition()) + " Amount Found");
                }
            } catch (Exception ignored) {
                // Any exception while filtering or binding falls back to the empty-state message
                // for the selected tab.
                activity.recyclerView.setVisibility(View.GONE);
                activity.noItemLayout.setVisibility(View.VISIBLE);
                activity.noItemText.setText("No " + activity.tabHeadings.get(activity.tabLayout.getSelectedTabPosition()) + " Amount Found");
            }
        }
    }

    // Reloads the redeem history
    public static void reloadData(RedeemCashActivity activity) {
        // A static entry point to fetchRedeemData. The amount dialog calls it after a successful
        // redeem so the history and button label refresh.
        activity.fetchRedeemData();
    }

    /**
     * *******************FetchRedeemData******************************
     */
    public final void fetchRedeemData() {
        // All tabs, headings and rows are cleared and the list, button and main container are
        // hidden first. This way a reload never shows stale data while the request is in flight.
        tabLayout.removeAllTabs();
        tabHeadings = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        redeemEntries = new ArrayList<>();
        recyclerView.setVisibility(View.GONE);
        noItemLayout.setVisibility(View.GONE);
        cashOutButton.setVisibility(View.GONE);
        findViewById(R.id.main_container).setVisibility(View.GONE);
        RequestQueue queue = AppUtils.newRequestQueue(this);
        // The response is expected to be a JSON array of objects. Each object has "heading_name"
        // and a "heading" array of rows.
        Request<String> stringRequest = new StringRequest(Request.Method.POST, ApiUrls.redeemInfoUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("MONEY_W", "WALLET " + response);

                try {
                    // Volley calls this listener on the main thread, so views can be changed here
                    // directly.
                    progressBar.setVisibility(View.GONE);
                    tabLayout.removeAllTabs();
                    JSONArray array = new JSONArray(response);
                    for (int n = 0; n < array.length(); n++) {
                        JSONObject object = array.getJSONObject(n);
                        // This inner try sits around each group, so a group with a missing key or
                        // a bad number is skipped silently and the groups after it are still
                        // parsed.
                        try {
                            String heading_name = object.getString("heading_name");
                            // A group named "check" becomes no tab. Its rows carry the PAN and
                            // bank status instead of receipts.
                            if (!heading_name.equals("check")) {
                                TabLayout.Tab tab = tabLayout.newTab();
                                tab.setText(heading_name);
                                tabLayout.addTab(tab);
                                tabHeadings.add(heading_name);
                            }
                            JSONArray heading = object.getJSONArray("heading");
                            for (int i = 0; i < heading.length(); i++) {
                                // This reuses the object variable for the row, which is safe
                                // because the group object is not read again after its "heading"
                                // array is taken.
                                object = heading.getJSONObject(i);
                                if (!heading_name.equals("check")) {

                                    String date = object.getString("request_date");
                                    String amount = object.getString("amount");
                                    String mode = object.getString("mode");
                                    String approveDate = object.getString("approve_date");
                                    Receipt receipt = new Receipt(heading_name, date, amount, mode, approveDate);
                                    redeemEntries.add(receipt);
                                } else {
                                    String pan_s = object.getString("pan");
                                    String bank_s = object.getString("bank");
                                    panStatus = Integer.parseInt(pan_s);
                                    bankStatus = Integer.parseInt(bank_s);
                                    // The cash-out button and main container become visible only
                                    // once a "check" row has parsed. If the server sends no such
                                    // row, they stay hidden.
                                    cashOutButton.setVisibility(View.VISIBLE);
                                    findViewById(R.id.main_container).setVisibility(View.VISIBLE);
                                    // The label names the missing proof. When both statuses are
                                    // non-zero the button keeps the text from its layout.
                                    if (Integer.parseInt(pan_s) == 0) {
                                        if (Integer.parseInt(bank_s) == 0) {
                                            cashOutButton.setText(Html.fromHtml("CASH OUT <b style='color:red'>[BANK/PAN INFO REQD.]</b>"));
                                        } else {
                                            cashOutButton.setText(Html.fromHtml("CASH OUT <b style='color:red'>[PAN CARD REQD.]</b>"));
                                        }
                                    } else {
                                        if (Integer.parseInt(bank_s) == 0) {
                                            cashOutButton.setText(Html.fromHtml("CASH OUT <b style='color:red'>[BANK INFO REQD.]</b>"));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    Log.d("JSONOBJSTC", e.toString());
                } finally {
                    // This runs even after a parse error, so the list area always reflects
                    // whatever rows were collected before the failure.
                    updateListForTab(RedeemCashActivity.this);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the spinner is hidden. Tabs, list and cash-out button
                // stay hidden until the next fetch.
                progressBar.setVisibility(View.GONE);
            }
        }) {

            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // The security id and token are sent under keys read from string resources, with
                // values read from StatusPrefs under those same keys.
                map.put(getResources().getString(R.string.security_id), prefs.readString(getResources().getString(R.string.security_id)));
                map.put(getResources().getString(R.string.security_token), prefs.readString(getResources().getString(R.string.security_token)));
                map.put("user_id", userId);
                return map;
            }
        };
        // Because retry rethrows the error at once, the first timeout or failure ends the request.
        // Each attempt waits up to 50000 ms.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        queue.add(stringRequest);

    }


    /**
     * Binds the views and reads the user id and name from StatusPrefs before the first fetch,
     * since the request parameters read userId. A separate wallet request is also queued, built
     * with objects that receive this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem_cash);
        nameText = (TextView) findViewById(R.id.txtName);
        tabLayout = (TabLayout) findViewById(R.id.label_tab);
        recyclerView = (RecyclerView) findViewById(R.id.rvMoney);
        cashOutButton = (Button) findViewById(R.id.btnCashOut);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        noItemLayout = (RelativeLayout) findViewById(R.id.noItem);
        noItemText = (TextView) findViewById(R.id.txtNoItem);

        //------------------------------------RECYCLER VIEW------------------------
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        //------------------------------toolBar -----------------

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.setBarColor(this, R.color.grey_5);
        AppUtils.setLightStatusBar(this);

        prefs = new StatusPrefs(getApplicationContext());
        userId = prefs.readString(getResources().getString(R.string.pref_userID));
        nameText.setText(prefs.readString("name"));
        // The history is fetched before the tab listener is attached.
        fetchRedeemData();
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateListForTab(RedeemCashActivity.this);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Selecting a tab refilters the list. Unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(tabListener);

        cashOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not submitted PAN/BANK INFO
                if (panStatus == 0 && bankStatus == 0) {
                    showUploadDialog(PAN_MODE);
                } // Available PAN/BANK INFO
                else if (panStatus == 1 && bankStatus == 1) {
                    if (moneyLoaded) {
                        try {
                            amount = Double.parseDouble(moneyText);
                            if (amount > 0) {
                                // The keyboard is shown before the amount dialog opens so the user
                                // can type at once.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                                showAmountDialog();
                            } else
                                Toast.makeText(getApplicationContext(), "You don't have enough money to send", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "You don't have enough money to send", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Money Not Loaded", Toast.LENGTH_SHORT).show();
                    }
                } // Available PAN INFO
                else if (panStatus == 1 && bankStatus == 0) {
                    showUploadDialog(BANK_MODE);
                } // Available BANK INFO
                else if (panStatus == 0 && bankStatus == 1) {
                    showUploadDialog(PAN_MODE);
                }
            }
        });

        //Call request for wallet amount

        RequestQueue queue = AppUtils.newRequestQueue(RedeemCashActivity.this);
        // The wallet request and its listener, error listener and retry policy all receive this
        // activity, so they can use its public fields.
        Request<String> walletRequest = new RedeemCashWalletRequest(RedeemCashActivity.this, Request.Method.POST, ApiUrls.myWalletUrl, new RedeemCashWalletListener(RedeemCashActivity.this), new RedeemCashErrorListener(RedeemCashActivity.this));
        walletRequest.setRetryPolicy(new RedeemCashWalletRetryPolicy(RedeemCashActivity.this));
        queue.add(walletRequest);

    }

    /**
     * Checks the image chosen for the given mode. It accepts the image when fileSize / 1024, using
     * integer division, is at most 999. For example 1,023,999 bytes gives 999 and is accepted,
     * while 1,024,000 bytes gives 1000 and is rejected. A null scheme or any other exception shows
     * the error text and a "File Not Supported" toast.
     */
    public void handleSelectedFile(int mode) {
        try {
            String scheme = selectedUri.getScheme();
            System.out.println("Scheme type " + scheme);
            if (scheme.equals("content")) {
                try {
                    InputStream fileInputStream = getApplicationContext().getContentResolver().openInputStream(selectedUri);
                    // The size is what available() reports on the freshly opened content stream.
                    // If opening fails, fileSize keeps its earlier value.
                    fileSize = fileInputStream.available();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("File size in bytes" + fileSize);
            } else if (scheme.equals("file")) {
                String filePath = selectedUri.getPath();
                File file = null;
                try {
                    file = new File(filePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("File size in bytes" + file.length());
            }

            if (fileSize / 1024 <= 999) {
                // The preview and select-button label show the user which proof is ready for
                // submit.
                previewImage.setImageURI(selectedUri);
                previewImage.setVisibility(View.VISIBLE);
                imageReady = 1;
                if (mode == PAN_MODE) {
                    selectButton.setText("PAN CARD SELECTED");
                }
                if (mode == BANK_MODE) {
                    selectButton.setText("BANK INFO SELECTED");
                }
            } else {
                imageReady = 0;
                // A rejected image clears selectedUri and shows the size error.
                selectedUri = null;
                errorText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            errorText.setVisibility(View.VISIBLE);
            imageReady = 0;
            Toast.makeText(this, "File Not Supported", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Streams the file through a Base64OutputStream in 10 KB chunks and returns the text. On any
     * failure it returns "". With Base64.DEFAULT the output has line breaks added and is padded;
     * for example 3 bytes become 4 characters, and 1 byte becomes 4 characters ending in "==".
     */
    public String encodeFileToBase64(File file) {
        String encoding = "";
        try {
            InputStream in = new FileInputStream(file.getAbsolutePath());
            byte[] buffer = new byte[10240];
            int bytesRead = 0;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

            while ((bytesRead = in.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }
            // Closing the Base64 stream writes the last partial group and its padding. Reading
            // output before this would drop the final characters.
            output64.close();
            encoding = output.toString();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        return encoding;
    }

    /**
     * Builds a bottom-anchored dialog with no dimming for PAN or bank proof upload. It stores
     * selectedMode and the dialog views in fields so handleSelectedFile can update them after the
     * chooser returns.
     */
    public void showUploadDialog(int mode) {

        dialog = new Dialog(RedeemCashActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // This sets the layout of the activity window, not the dialog window.
        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // This overrides the earlier setCancelable(true), so back and outside taps do not close
        // the dialog. Only the cancel button does.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_bank_pan);


        Button submitButton = (Button) dialog.findViewById(R.id.bt_cont);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        final Button cancel = (Button) dialog.findViewById(R.id.button_cancel);
        // The select button, error text and preview are stored in fields, not locals, because
        // handleSelectedFile writes to them later.
        selectButton = (Button) dialog.findViewById(R.id.btnSelect);
        errorText = (TextView) dialog.findViewById(R.id.txtError);
        previewImage = (ImageView) dialog.findViewById(R.id.imageView);
        if (mode == PAN_MODE) {
            selectButton.setText("SELECT PAN CARD");
            selectedMode = PAN_MODE;
        }
        if (mode == BANK_MODE) {
            selectButton.setText("SELECT BANK INFO");
            selectedMode = BANK_MODE;
        }
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap resets the label, mode, error, preview and ready flag, so a fresh pick
                // must pass the size check again before submit.
                if (mode == PAN_MODE) {
                    selectButton.setText("SELECT PAN CARD");
                    selectedMode = PAN_MODE;
                }
                if (mode == BANK_MODE) {
                    selectButton.setText("SELECT BANK INFO");
                    selectedMode = BANK_MODE;
                }
                errorText.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                imageReady = 0;

                // Ask for storage permission, or open the image chooser when it is granted
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                imagePicker = new RedeemCashCallback(RedeemCashActivity.this, mode);
                int denied = 0;
                for (int i = 0; i < permissions.length; i++) {
                    // checkSelfPermission returns 0 when a permission is granted and a negative
                    // value when it is denied, so a non-zero sum means at least one permission is
                    // missing.
                    denied += ContextCompat.checkSelfPermission(RedeemCashActivity.this, permissions[i]);
                }
                if (denied != 0) {
                    // When permission is missing only the system prompt is shown here. The chooser
                    // opens on a later tap once permission is granted.
                    ActivityCompat.requestPermissions(RedeemCashActivity.this, permissions, 100);
                } else if (imagePicker != null) {
                    RedeemCashCallback callback = (RedeemCashCallback) imagePicker;
                    Intent intent = new Intent();
                    intent.setTypeAndNormalize("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // The chooser is started through the callback's activity and request code.
                    // onActivityResult only acts on codes equal to PAN_MODE or BANK_MODE.
                    callback.activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), callback.requestCode);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageReady == 1) {
                    try {
                        // The chosen URI is turned into a File and encoded only at submit time.
                        // The result is stored in encodedImage on this activity, which the upload
                        // request receives.
                        selectedFile = AppUtils.fileFromUri(RedeemCashActivity.this, selectedUri);
                        encodedImage = encodeFileToBase64(selectedFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Stays "" if selectedMode is neither PAN_MODE nor BANK_MODE.
                    String uploadUrl = "";
                    if (selectedMode == PAN_MODE)
                        uploadUrl = ApiUrls.updatePanProofUrl;
                    else if (selectedMode == BANK_MODE)
                        uploadUrl = ApiUrls.updateBankProofUrl;

                    // Cancel is disabled and submit hidden while the upload runs, so the dialog
                    // cannot be closed or resubmitted mid-request. The listeners receive these
                    // same views.
                    cancel.setEnabled(false);
                    submitButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Upload the selected proof image
                    RequestQueue queue = AppUtils.newRequestQueue(getApplicationContext());
                    Request<String> request = new RedeemCashUploadRequest(RedeemCashActivity.this, Request.Method.POST, uploadUrl, new RedeemUploadListener(RedeemCashActivity.this, submitButton, progressBar, cancel), new RedeemErrorListener(RedeemCashActivity.this, submitButton, progressBar, cancel));
                    request.setRetryPolicy(new RedeemCashUploadRetryPolicy(RedeemCashActivity.this));
                    queue.add(request);

                } else {
                    Toast.makeText(RedeemCashActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /******************************MONEY_AMOUNT**********************************************/

    public void showAmountDialog() {

        // Builds a bottom-anchored amount dialog. It compares the typed value with amount and, if
        // it is covered, posts a redeem request to ApiUrls.redeemUrl with the security id, token,
        // user id and the raw amount text.
        dialog = new Dialog(RedeemCashActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // As in the upload dialog, only the cancel button closes this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_add_money);


        final Button submitButton = (Button) dialog.findViewById(R.id.bt_cont);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        final Button cancel = (Button) dialog.findViewById(R.id.button_cancel);
        final EditText amountText = (EditText) dialog.findViewById(R.id.txtPass);


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    double userAmount = Double.parseDouble(amountText.getText().toString());
                    // The redeem goes ahead only when the balance covers the typed value. With
                    // amount 250.5, typing 100 sends the request and typing 300 shows the
                    // not-enough-money toast.
                    if (amount >= userAmount) {
                        submitButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        RequestQueue queue = AppUtils.newRequestQueue(getApplicationContext());
                        final Request<String> request = new StringRequest(Request.Method.POST, ApiUrls.redeemUrl, new Response.Listener<String>() {


                            @Override
                            public void onResponse(String response) {
                                // The response is expected to be a JSON array whose objects carry
                                // a "message" field.
                                Log.d("JSONOBJSTC", response.toString());

                                try {
                                    JSONArray array = new JSONArray(response);
                                    for (int n = 0; n < array.length(); n++) {
                                        JSONObject object = array.getJSONObject(n);
                                        // A "message" of "1" counts as success and triggers a full
                                        // history reload. Any other value shows the once-per-day
                                        // toast. Either way the dialog is dismissed for each
                                        // object in the array.
                                        if (object.getString("message").equals("1")) {
                                            reloadData(RedeemCashActivity.this);
                                            Toast.makeText(RedeemCashActivity.this, "Success", Toast.LENGTH_SHORT).show();
                                        } else
                                            Toast.makeText(RedeemCashActivity.this, "You have already Request for today", Toast.LENGTH_SHORT).show();

                                        dialog.dismiss();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // On a parse error or a network error the submit button comes
                                    // back and the spinner hides, so the user can try again.
                                    submitButton.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }, new Response.ErrorListener() {


                            @Override
                            public void onErrorResponse(VolleyError error) {
                                submitButton.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }) {

                            @Override
                            public Map<String, String> getParams() {
                                HashMap<String, String> map = new HashMap<>();
                                map.put(getResources().getString(R.string.security_id), prefs.readString(getResources().getString(R.string.security_id)));
                                map.put(getResources().getString(R.string.security_token), prefs.readString(getResources().getString(R.string.security_token)));
                                map.put("user_id", userId);
                                // The amount is sent as the text the user typed, not the parsed
                                // double.
                                map.put("amount", amountText.getText().toString());
                                return map;
                            }
                        };
                        // As in fetchRedeemData, retry rethrows at once, so the redeem is
                        // attempted only one time with a 50000 ms timeout.
                        request.setRetryPolicy(new RetryPolicy() {
                            @Override
                            public int getCurrentTimeout() {
                                return 50000;
                            }

                            @Override
                            public void retry(VolleyError error) throws VolleyError {
                                throw error;
                            }

                            @Override
                            public int getCurrentRetryCount() {
                                return 50000;
                            }
                        });
                        queue.add(request);
                    } else {
                        Toast.makeText(RedeemCashActivity.this, "You don't have enough money to redeem", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }


    /**
     * Only a RESULT_OK result whose request code equals PAN_MODE or BANK_MODE is handled. The
     * returned URI is stored and checked for that mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PAN_MODE) {
            selectedUri = data.getData();
            handleSelectedFile(PAN_MODE);
        }

        if (resultCode == RESULT_OK && requestCode == BANK_MODE) {
            selectedUri = data.getData();
            handleSelectedFile(BANK_MODE);
        }
    }

    /**
     * The toolbar home arrow closes the activity. Any other item only shows a toast with its
     * title, and super is still called in both cases.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle() + " clicked", Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adds nothing to the default restart, so returning to this screen does not refetch the
     * history.
     */
    @Override
    public void onRestart() {
        super.onRestart();
    }
}
