/*
 * Tests the wallet screens under Robolectric against the served stub: balance and income headings,
 * statement and add-money web pages, and the send-money flow through user search, amount entry and
 * password check. Each wallet is opened through openWallet, which waits until the balance has
 * loaded. Balances on the server are checked with stub.balance, both before and after the app
 * acts. Messages are read from plain toasts with ShadowToast, or from custom-layout toasts through
 * customToastText.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.search.SearchDialogFragment;
import vallabex.world.com.activity.ActivityWebView;
import vallabex.world.com.activity.home.HomeActivity;
import vallabex.world.com.activity.more.ActivityInsertPassword;
import vallabex.world.com.activity.more.ActivitySendMoney;
import vallabex.world.com.activity.more.MoneyActivityNew;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestSupport {

    @Test
    public void walletFromMenuShowsBalanceAndHeadings() {
        logInAs("1001", "Asha Rao");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomNavigationView nav = home.findViewById(R.id.main_bottom_nav_view);
        // Calls the listener directly with the browse item, which shows the menu dialog holding
        // the money entry.
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.navigation_browse));
        ShadowDialog.getLatestDialog().findViewById(R.id.money).performClick();
        Intent open = nextStarted();
        assertEquals(MoneyActivityNew.class.getName(), open.getComponent().getClassName());

        MoneyActivityNew wallet = openWallet(open);
        // The list starts with "Hits Income", so the "Wallet Balance" heading appears only in
        // amountText, not as a list row.
        assertEquals("₹2500.00", wallet.amountText.getText().toString());
        assertEquals("Hits Income", rowText(wallet.moneyList, 0, R.id.txtName));
        assertEquals("₹275.00", rowText(wallet.moneyList, 0, R.id.txtAmount));
        assertEquals("Power Bank Income", rowText(wallet.moneyList, 1, R.id.txtName));
        assertEquals("₹150.00", rowText(wallet.moneyList, 1, R.id.txtAmount));
    }

    @Test
    public void headingOpensItsStatement() throws Exception {
        logInAs("1001", "Asha Rao");
        MoneyActivityNew wallet = openWallet(null);
        row(wallet.moneyList, 0).findViewById(R.id.lyt_parent).performClick();
        // The toast shows the TDS deducted from the ₹275.00 Hits Income, with two spaces after
        // "TDS". The statement page opens after it.
        assertEquals("TDS  ₹13.75", ShadowToast.getTextOfLatestToast());
        Intent web = nextStarted();
        assertWebView(web, "Hits Income");
    }

    @Test
    public void addMoneyOpensPendingPaymentPage() throws Exception {
        logInAs("1001", "Asha Rao");
        MoneyActivityNew wallet = openWallet(null);
        // Buttons are found by their visible text, taken from the string resource.
        button(wallet, R.string.add_money).performClick();
        Dialog dialog = wallet.addDialog;
        ((EditText) dialog.findViewById(R.id.txtPass)).setText("500");
        dialog.findViewById(R.id.bt_cont).performClick();
        Intent web = nextStarted();
        assertWebView(web, "ADD MONEY");
        // Requesting the payment page does not credit anything; the balance stays 2500.00 until
        // the payment is completed.
        assertEquals("2500.00", stub.balance("1001"));

        stub.completePayment("1001");
        // After completion the balance is 2500.00 + 500 = 3000.00.
        assertEquals("₹3000.00", openWallet(null).amountText.getText().toString());
    }

    @Test
    public void sendMoneyFindsUserChecksPasswordAndMovesMoney() {
        logInAs("1001", "Asha Rao");
        MoneyActivityNew wallet = openWallet(null);
        button(wallet, R.string.send_money).performClick();
        // Idling commits the search dialog fragment, so it can be taken as the first fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SearchDialogFragment search = (SearchDialogFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        // The server matches a query against names and against the start of user ids, leaving out
        // the caller. "10" therefore matches five other users.
        search.searchInput.setText("10");
        waitUntil(() -> search.adapter != null && search.adapter.getItemCount() == 5);
        search.searchInput.setText("ravi");
        // Comparing adapter.users with users by identity ensures the adapter shows this search's
        // result, not the one for "10".
        waitUntil(() -> search.users.size() == 1 && search.adapter.users == search.users);
        row(search.resultsList, 0).performClick();

        Intent pay = nextStarted();
        assertEquals(ActivitySendMoney.class.getName(), pay.getComponent().getClassName());
        assertEquals("1002", pay.getStringExtra("userID"));
        ActivitySendMoney send = Robolectric.buildActivity(ActivitySendMoney.class, pay).setup().get();
        assertEquals("Paying Ravi Kumar", send.recipientNameText.getText().toString());
        send.amountInput.setText("300");
        send.sendButton.performClick();

        Intent check = nextStarted();
        ActivityInsertPassword password = Robolectric.buildActivity(ActivityInsertPassword.class, check).setup().get();
        password.passwordInput.setText("asha@123");
        password.sendButton.performClick();
        Intent back = nextStarted();
        assertEquals(MoneyActivityNew.class.getName(), back.getComponent().getClassName());
        assertEquals("Money Sent Successful", customToastText());
        // 300 moves from 1001 to 1002: 2500.00 - 300 = 2200.00, and 1002's 800.00 + 300 = 1100.00.
        assertEquals("2200.00", stub.balance("1001"));
        assertEquals("1100.00", stub.balance("1002"));
        assertEquals("₹2200.00", openWallet(back).amountText.getText().toString());
    }

    @Test
    public void sendMoneyNeedsLoadedWalletAndBalance() {
        logInAs("1004", "Kiran Das");
        MoneyActivityNew empty = openWallet(null);
        button(empty, R.string.send_money).performClick();
        // User 1004's wallet loads, but its balance is too low to send anything, so a toast
        // appears and no search opens.
        assertEquals("You don't have enough money to send", ShadowToast.getTextOfLatestToast());

        stub.stop();
        // With the server stopped, the wallet never loads. Waiting for the progress bar to go
        // ensures the load attempt has ended before the button is pressed.
        MoneyActivityNew offline = Robolectric.buildActivity(MoneyActivityNew.class).setup().get();
        waitUntil(() -> offline.progressBar.getVisibility() == View.GONE);
        button(offline, R.string.send_money).performClick();
        assertEquals("Money Not Loaded", ShadowToast.getTextOfLatestToast());
        // Refusing here must not add the search dialog fragment.
        assertTrue(offline.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void sendMoneyRefusesAmountAboveBalanceAndWrongPassword() {
        logInAs("1001", "Asha Rao");
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), ActivitySendMoney.class)
                .putExtra("userID", "1002").putExtra("userName", "Ravi Kumar").putExtra("amount", "2500.00");
        ActivitySendMoney send = Robolectric.buildActivity(ActivitySendMoney.class, pay).setup().get();
        // 2500.01 exceeds the 2500.00 balance by one paisa, which is enough to refuse without
        // starting the password screen.
        send.amountInput.setText("2500.01");
        send.sendButton.performClick();
        assertEquals("You don't have enough money to send", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Intent check = new Intent(RuntimeEnvironment.getApplication(), ActivityInsertPassword.class)
                .putExtra("userID", "1002").putExtra("amount", "300");
        ActivityInsertPassword password = Robolectric.buildActivity(ActivityInsertPassword.class, check).setup().get();
        // "ravi@123" is not 1001's password ("asha@123" above), so the server refuses and neither
        // balance changes.
        password.passwordInput.setText("ravi@123");
        password.sendButton.performClick();
        // The send button becomes visible again once the answer arrives, so this marks the
        // request's end.
        waitUntil(() -> password.sendButton.getVisibility() == View.VISIBLE);
        assertEquals("Invalid Password", customToastText());
        assertEquals("2500.00", stub.balance("1001"));
        assertEquals("800.00", stub.balance("1002"));
    }

    private static MoneyActivityNew openWallet(Intent intent) {
        // A null intent is accepted, which is how tests open the wallet without coming from the
        // menu.
        MoneyActivityNew wallet = Robolectric.buildActivity(MoneyActivityNew.class, intent).setup().get();
        waitUntil(() -> wallet.moneyLoaded);
        return wallet;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static View button(Activity activity, int text) {
        // Searches the whole decor view, since these buttons are found by their text rather than
        // by an id.
        return find(activity.getWindow().getDecorView(), activity.getString(text));
    }

    /** The app opens the web view on the page's URL, with this title under the bar's title. */
    private static void assertWebView(Intent web, String title) {
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        ActivityWebView view = Robolectric.buildActivity(ActivityWebView.class, web).setup().get();
        // The page must load exactly the URL passed in the intent's "url" extra.
        assertEquals(web.getStringExtra("url"), shadowOf(view.webView).getLastLoadedUrl());
        assertEquals(title, view.getSupportActionBar().getSubtitle().toString());
    }

    private static String customToastText() {
        // Custom-layout toasts keep their text in the view's R.id.text, not in the toast text that
        // ShadowToast reports.
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
    }
}
