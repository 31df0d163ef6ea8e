/*
 * Covers the cash-out and profile screens: opening them from the home menu sheet, listing redeem
 * requests by status tab, uploading a proof image, limiting cash-out to the balance and to one
 * request a day, saving address fields and changing the password. Images reach the activity
 * through the shadow content resolver (picked) and a faked chooser result (pick), so no gallery is
 * involved. Each logged-in user's server record decides which proof is still required, which shows
 * in the cash-out button label. Server effects are read back from stub.
 */
package vallabex.world.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import app.hits.model.Receipt;
import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.ProfileActivity;
import vallabex.world.com.activity.more.RedeemCashActivity;

@RunWith(RobolectricTestRunner.class)
public class RedeemProfileTest extends AppTestSupport {

    @Test
    public void redeemRequestsFromMenuByStatus() {
        logIn("1001", "Asha Rao");
        // fromSheet drives the home screen first, so this activity is built from the exact intent
        // the menu item starts.
        RedeemCashActivity redeem = Robolectric.buildActivity(RedeemCashActivity.class, fromSheet(R.id.cashOut)).setup().get();
        waitUntil(() -> redeem.cashOutButton.getVisibility() == View.VISIBLE);
        assertEquals("CASH OUT [BANK INFO REQD.]", redeem.cashOutButton.getText().toString());
        assertEquals(2, redeem.tabLayout.getTabCount());
        // The first tab holds pending requests; user 1001 has none, so the empty text shows.
        assertEquals("No Pending Amount Found", redeem.noItemText.getText().toString());

        // The second tab holds approved requests, and its first row shows amount, mode and both
        // dates.
        redeem.tabLayout.getTabAt(1).select();
        View row = row(redeem.recyclerView, 0);
        assertEquals("Amount : ₹800.00", text(row, R.id.txtAmount));
        assertEquals("Mode : Bank", text(row, R.id.txtMode));
        assertEquals("Requested : 20 Apr 2024", text(row, R.id.txtReqDate));
        assertEquals("Approved : 22 Apr 2024", text(row, R.id.txtApproved));

        // A row that showed a request still pending shows the approval of the one bound to it next.
        RecyclerView.ViewHolder holder = redeem.recyclerView.getChildViewHolder(row);
        Receipt approved = redeem.filteredEntries.get(0);
        // The copy has an empty approval value, so binding it must hide txtApproved, and rebinding
        // position 0 into the same holder must show it again.
        redeem.filteredEntries.add(new Receipt(approved.name, approved.requestDate, approved.amount, approved.mode, ""));
        redeem.adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, row.findViewById(R.id.txtApproved).getVisibility());
        redeem.adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtApproved).getVisibility());
    }

    @Test
    public void proofUploadSendsPickedImage() throws Exception {
        logIn("1002", "Ravi Kumar");
        RedeemCashActivity redeem = openRedeem();
        // User 1002 still lacks a PAN proof, so the dialog asks for a PAN card image.
        assertEquals("CASH OUT [BANK/PAN INFO REQD.]", redeem.cashOutButton.getText().toString());
        redeem.cashOutButton.performClick();
        Dialog dialog = redeem.dialog;
        TextView select = dialog.findViewById(R.id.btnSelect);
        assertEquals("SELECT PAN CARD", select.getText().toString());
        // Continuing with no image selected only shows a toast and uploads nothing.
        dialog.findViewById(R.id.bt_cont).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());

        byte[] image;
        // The image bytes come from the server's media path so the uploaded copy can be compared
        // byte for byte.
        try (InputStream in = new URL(stub.origin() + "/media/pan.png").openStream()) {
            image = in.readAllBytes();
        }
        pick(redeem, picked("pan.png", image));
        assertEquals("PAN CARD SELECTED", select.getText().toString());
        dialog.findViewById(R.id.bt_cont).performClick();
        // A successful upload restarts RedeemCashActivity, and the new instance no longer asks for
        // PAN.
        Intent reopened = nextStarted();
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals(RedeemCashActivity.class.getName(), reopened.getComponent().getClassName());
        assertArrayEquals(image, stub.proof("1002", "pan"));
        RedeemCashActivity again = Robolectric.buildActivity(RedeemCashActivity.class, reopened).setup().get();
        waitUntil(() -> again.cashOutButton.getVisibility() == View.VISIBLE);
        assertEquals("CASH OUT [BANK INFO REQD.]", again.cashOutButton.getText().toString());
    }

    @Test
    public void proofLargerThanAMegabyteIsRefused() {
        logIn("1001", "Asha Rao");
        RedeemCashActivity redeem = openRedeem();
        redeem.cashOutButton.performClick();
        assertEquals("SELECT BANK INFO", ((TextView) redeem.dialog.findViewById(R.id.btnSelect)).getText().toString());
        // 1024 * 1024 + 1 bytes is one byte over a megabyte, the smallest size that must be
        // refused.
        pick(redeem, picked("bank.png", new byte[1024 * 1024 + 1]));
        TextView tooLarge = redeem.dialog.findViewById(R.id.txtError);
        assertEquals(View.VISIBLE, tooLarge.getVisibility());
        assertEquals(redeem.getString(R.string.image_too_large), tooLarge.getText().toString());
        // The refusal shows in txtError rather than as a toast, and no image stays selected, so
        // continue still asks for one and nothing reaches the server.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        redeem.dialog.findViewById(R.id.bt_cont).performClick();
        assertEquals("Please Select Image", ShadowToast.getTextOfLatestToast());
        assertEquals(null, stub.proof("1001", "bank"));
    }

    @Test
    public void cashOutOncePerDayUpToBalance() {
        logIn("1005", "Farhan Ali");
        RedeemCashActivity redeem = openRedeem();
        // Waiting for moneyLoaded keeps the amount check from running before the balance has
        // arrived.
        waitUntil(() -> redeem.moneyLoaded);
        assertEquals("CASH OUT", redeem.cashOutButton.getText().toString());
        EditText amount = cashOutDialog(redeem);
        // 1000.01 is just above what user 1005 may redeem, so it is refused with a toast and no
        // request is sent.
        amount.setText("1000.01");
        redeem.dialog.findViewById(R.id.bt_cont).performClick();
        assertEquals("You don't have enough money to redeem", ShadowToast.getTextOfLatestToast());

        amount.setText("400");
        redeem.dialog.findViewById(R.id.bt_cont).performClick();
        waitUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps the amount with two decimals, so "400" is stored as "400.00" and shown
        // as ₹400.00.
        assertEquals("400.00", stub.redeemRequests("1005").get(0).amount());
        waitUntil(() -> redeem.recyclerView.getAdapter() != null);
        assertEquals("Amount : ₹400.00", text(row(redeem.recyclerView, 0), R.id.txtAmount));

        // A second request on the same day closes the dialog with a toast, and the server still
        // holds a single request.
        cashOutDialog(redeem).setText("100");
        redeem.dialog.findViewById(R.id.bt_cont).performClick();
        waitUntil(() -> !redeem.dialog.isShowing());
        assertEquals("You have already Request for today", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stub.redeemRequests("1005").size());
    }

    @Test
    public void profileFromMenuShowsAndSavesAddress() {
        logIn("1001", "Asha Rao");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, fromSheet(R.id.profile)).setup().get();
        waitUntil(() -> profile.cashOutButton.getVisibility() == View.VISIBLE);
        // Address and pin come from the server profile of 1001; for this user only the PAN card
        // section is shown.
        assertEquals("12 Lake Road", profile.addressText.getText().toString());
        assertEquals("411001", profile.pinText.getText().toString());
        assertEquals(View.VISIBLE, profile.panCardLayout.getVisibility());
        assertEquals(View.GONE, profile.bankCardLayout.getVisibility());

        profile.cityText.setText("Nashik");
        // On this screen cashOutButton saves the profile; the changed city is stored and the
        // address stays as it was.
        profile.cashOutButton.performClick();
        waitUntil(() -> "Profile Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Nashik", stub.profile("1001", "city"));
        assertEquals("12 Lake Road", stub.profile("1001", "address"));
    }

    @Test
    public void changePasswordNeedsMatchThenLogsIn() {
        logIn("1001", "Asha Rao");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The action_cart menu item opens the password dialog.
        shadowOf(profile).clickMenuItem(R.id.action_cart);
        Dialog dialog = profile.passwordDialog;
        ((EditText) dialog.findViewById(R.id.txtPass)).setText("new@123");
        ((EditText) dialog.findViewById(R.id.txtCPass)).setText("new@124");
        // Mismatched fields are refused on the screen, leaving the server password unchanged.
        dialog.findViewById(R.id.button_submit).performClick();
        assertEquals("Password Not Matched", ShadowToast.getTextOfLatestToast());
        assertEquals("asha@123", stub.password("1001"));

        ((EditText) dialog.findViewById(R.id.txtCPass)).setText("new@123");
        dialog.findViewById(R.id.button_submit).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("Password Updated", ShadowToast.getTextOfLatestToast());

        // Logging in with the new password and reaching HomeActivity shows the server accepted the
        // change.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUserID)).setText("1001");
        ((EditText) login.findViewById(R.id.txtPassWord)).setText("new@123");
        login.loginButton.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Opens the home screen's menu sheet, taps the item and returns the intent it starts. */
    @Test
    public void refusedRedeemRequestsEndInsteadOfBeingSentAgain() throws Exception {
        logIn("1001", "Asha Rao");
        Intent open = fromSheet(R.id.cashOut);
        // The intent is taken before refusingServer, so the home screen's own loading happens
        // before the counter is obtained.
        AtomicInteger requests = refusingServer();
        RedeemCashActivity redeem = Robolectric.buildActivity(RedeemCashActivity.class, open).setup().get();
        waitUntil(() -> redeem.progressBar.getVisibility() == View.GONE && requests.get() > 0);
        // Once loading has stopped, no further request may arrive during 300 ms, so a refusal ends
        // the loading instead of repeating it.
        int sent = requests.get();
        runFor(300);
        assertEquals(sent, requests.get());
    }

    /**
     * Selecting navigation_browse opens the menu as a dialog; tapping the given item there starts
     * the target screen, and the intent it started is returned unbuilt.
     */
    private static Intent fromSheet(int item) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.main_bottom_nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navigation_browse));
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return nextStarted();
    }

    private static RedeemCashActivity openRedeem() {
        RedeemCashActivity redeem = Robolectric.buildActivity(RedeemCashActivity.class).setup().get();
        waitUntil(() -> redeem.cashOutButton.getVisibility() == View.VISIBLE);
        return redeem;
    }

    /**
     * The amount field in the cash-out dialog uses the id txtPass, so that is the view returned.
     */
    private static EditText cashOutDialog(RedeemCashActivity redeem) {
        redeem.cashOutButton.performClick();
        return redeem.dialog.findViewById(R.id.txtPass);
    }

    /** A picked image as a gallery answers it: a content Uri that reads these bytes. */
    private static Uri picked(String name, byte[] bytes) {
        // The uri only has to be known to the shadow resolver; the supplier gives a fresh stream
        // over the same bytes each time the uri is opened.
        Uri uri = Uri.parse("content://vallabex.world.com.test/images/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps "select", allows storage, and answers the image chooser with this picked image. */
    private static void pick(RedeemCashActivity redeem, Uri uri) {
        // Permission is granted first so the select tap goes straight to the chooser instead of
        // asking for storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        redeem.dialog.findViewById(R.id.btnSelect).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult hands the activity RESULT_OK with the uri as the chooser's answer, as a
        // real pick would.
        shadowOf(redeem).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Reads the displayed text of a TextView inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
