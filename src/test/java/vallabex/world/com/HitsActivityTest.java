/*
 * Exercises the hits membership screens against the portal stub, each test logging a user in,
 * building HitsActivity and waiting for its asynchronous answers to reach the views. The tests
 * cover four paths: a refused check, joining as a non-member through the referral dialog, plan
 * list and payment page, a member's generation tree and per-level referral income, and shifting to
 * the next generation with or without enough wallet money. Besides the views, each path checks
 * what the stub recorded afterwards: membership, sponsor, generation and balance.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import portal.PortalStub;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import vallabex.world.com.activity.ActivityWebView;
import vallabex.world.com.activity.more.HitsActivity;
import vallabex.world.com.activity.more.HitsNextLevelActivity;
import vallabex.world.com.activity.more.MoneyActivityNew;

@RunWith(RobolectricTestRunner.class)
public class HitsActivityTest extends AppTestSupport {

    @Test
    public void aRefusedMembershipCheckEndsInsteadOfBeingSentAgain() throws Exception {
        logInAs("1006", "Neha Joshi");
        // The counter grows with each request the refusing server receives; after the error text
        // shows, running 300 ms more and still reading 1 proves the failed membership check was
        // not sent again.
        AtomicInteger requests = refusingServer();
        HitsActivity hits = Robolectric.buildActivity(HitsActivity.class).setup().get();
        waitUntil(() -> hits.messageText.getText().toString().equals("Unable to Connect"));
        runFor(300);
        assertEquals(1, requests.get());
    }

    /**
     * User 1006 walks the whole join path: the non-member prompt, referral ids rejected before and
     * after a request, sponsor 1001 leading to a two-plan list, and the second plan opening the
     * payment page; membership only shows once the stub marks it paid.
     */
    @Test
    public void nonMemberJoinsThroughReferralPlanAndPaymentPage() throws IOException {
        logInAs("1006", "Neha Joshi");
        ActivityController<HitsActivity> controller = Robolectric.buildActivity(HitsActivity.class).setup();
        HitsActivity hits = controller.get();
        // The add button turning visible is the sign that the membership answer arrived, so the
        // prompt text and hidden navigation are read only after it.
        waitUntil(() -> hits.addButton.getVisibility() == View.VISIBLE);
        assertEquals("You're Not A Hits member, Add membership and enjoy hits benefits now", hits.messageText.getText().toString());
        assertEquals(View.GONE, hits.bottomNavigation.getVisibility());

        hits.addButton.performClick();
        Dialog referral = ShadowDialog.getLatestDialog();
        EditText input = referral.findViewById(R.id.txt);
        TextView message = referral.findViewById(R.id.txtMessage);
        View submit = referral.findViewById(R.id.btn);
        // An empty id and one's own id send nothing.
        submit.performClick();
        // The user's own id is refused without leaving the dialog: the submit button stays
        // visible, and this test takes that visibility as meaning no check is pending.
        input.setText("1006");
        submit.performClick();
        assertEquals(View.VISIBLE, submit.getVisibility());
        input.setText("9999");
        submit.performClick();
        // Waiting for the button to come back lets the server's answer for 9999 arrive before its
        // message is read.
        waitUntil(() -> submit.getVisibility() == View.VISIBLE);
        assertEquals("Referral ID Doesn't Exists", message.getText().toString());

        input.setText("1001");
        submit.performClick();
        // An accepted sponsor closes the referral dialog and fills paymentItems; a size of 2
        // matches the Silver and Gold rows checked below.
        waitUntil(() -> hits.paymentDialog != null && hits.paymentItems.size() == 2);
        assertFalse(referral.isShowing());
        RecyclerView plans = hits.paymentDialog.findViewById(R.id.recycler_view_comment_dialog_comments);
        assertEquals(List.of("Silver", "Gold"), texts(plans, R.id.txtName));
        assertEquals(List.of("Rs. 500", "Rs. 1000"), texts(plans, R.id.txtAmount));
        // Row 1 is Gold, so the payment page must carry Gold as its action bar subtitle.
        row(plans, 1).findViewById(R.id.clickMe).performClick();

        Intent page = nextStarted();
        assertEquals(ActivityWebView.class.getName(), page.getComponent().getClassName());
        String link = page.getStringExtra("url");
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, page).setup().get();
        // The web view has to load exactly the url handed over in the intent extra.
        assertEquals(link, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Gold", web.getSupportActionBar().getSubtitle().toString());
        // Opening the payment page alone does not make 1006 a member.
        assertFalse(stub.isMember("1006", "hits"));

        // Back from the page before billing confirms: still the prompt. After it: the plan.
        controller.pause().stop().restart().start().resume();
        // The progress bar going away marks the re-check done after the restart; the add button
        // still showing means the screen kept the non-member state.
        waitUntil(() -> hits.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, hits.addButton.getVisibility());
        // markPaid records the payment as confirmed, so the next resume's check returns the plan
        // name as the message.
        stub.markPaid("1006", "hits");
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> hits.messageText.getText().toString().equals("Gold"));
        // Gold comes without a generation tree: the plan only.
        assertEquals(View.GONE, hits.bottomNavigation.getVisibility());
        assertEquals(View.VISIBLE, hits.emptyLayout.getVisibility());
        // The sponsor kept is 1001, the id accepted in the dialog, not the unknown 9999 tried
        // before it.
        assertEquals("1001", stub.sponsor("1006", "hits"));
    }

    /**
     * Paid member 1001 sees one generation tab holding two level-1 members and one level-2 member;
     * tapping the first level-1 member opens HitsNextLevelActivity for that member, whose own tree
     * starts one level lower.
     */
    @Test
    public void memberSeesTreeAndOpensAMembersTree() {
        stub.markPaid("1001", "hits");
        logInAs("1001", "Asha Rao");
        HitsActivity hits = Robolectric.buildActivity(HitsActivity.class).setup().get();
        // tabItems holding one entry is what yields the single Generation 1 tab read below.
        waitUntil(() -> hits.tabItems != null && hits.tabItems.size() == 1 && hits.levelAdapter != null);
        assertEquals("Silver", hits.messageText.getText().toString());
        assertEquals(View.VISIBLE, hits.bottomNavigation.getVisibility());
        assertEquals("Generation 1", hits.generationsTab.getTabAt(0).getText().toString());
        View generation = row(hits.generationList, 0);
        RecyclerView level1 = generation.findViewById(R.id.rvGeneration1);
        assertEquals(List.of("Ravi Kumar", "Meena Shah"), texts(level1, R.id.person_name));
        assertEquals(List.of("Kiran Das"), texts(generation.findViewById(R.id.rvGeneration2), R.id.person_name));

        row(level1, 0).findViewById(R.id.clickMe).performClick();
        Intent member = nextStarted();
        assertEquals(HitsNextLevelActivity.class.getName(), member.getComponent().getClassName());
        // 1002 is the id of the first level-1 row, the same id the referral income test lists
        // first.
        assertEquals("1002", member.getStringExtra("id"));
        HitsNextLevelActivity next = Robolectric.buildActivity(HitsNextLevelActivity.class, member).setup().get();
        waitUntil(() -> next.adapter != null);
        assertEquals("Ravi Kumar", next.personName.getText().toString());
        View tree = row(next.generationList, 0);
        // In member 1002's tree the earlier level-2 member moves up to level 1 and a further
        // member appears at level 2.
        assertEquals(List.of("Kiran Das"), texts(tree.findViewById(R.id.rvGeneration1), R.id.person_name));
        assertEquals(List.of("Farhan Ali"), texts(tree.findViewById(R.id.rvGeneration2), R.id.person_name));
    }

    /**
     * The referral income tab builds four level tabs and a title with the total; level 1 lists two
     * members at 100.00 each, level 3 one member at 25.00, and a second visit must not add a
     * duplicate section.
     */
    @Test
    public void referralIncomeListsEachLevel() {
        stub.markPaid("1001", "hits");
        logInAs("1001", "Asha Rao");
        HitsActivity hits = Robolectric.buildActivity(HitsActivity.class).setup().get();
        waitUntil(() -> hits.levelAdapter != null);
        hits.bottomNavigation.setSelectedItemId(R.id.referal_income);
        assertEquals(4, hits.labelTab.getTabCount());
        assertEquals("Level 4", hits.labelTab.getTabAt(3).getText().toString());
        // Levels 1-3 earn 200 + 50 + 25 from the seeded tree.
        assertEquals(hits.getString(R.string.referral_income) + " Rs. 275.00", hits.getSupportActionBar().getTitle().toString());
        waitUntil(() -> hits.generationAdapter != null && hits.usersList.getVisibility() == View.VISIBLE);
        View section = row(hits.usersList, 0);
        assertEquals("Generation 1", ((TextView) section.findViewById(R.id.person_name)).getText().toString());
        RecyclerView users = section.findViewById(R.id.recyclerView);
        assertEquals(List.of("Ravi Kumar", "Meena Shah"), texts(users, R.id.txtName));
        assertEquals(List.of("1002", "1003"), texts(users, R.id.txtUsers));
        // Two rows of Rs. 100.00 make level 1's 200 in the title's 275.00 total.
        assertEquals(List.of("Rs. 100.00", "Rs. 100.00"), texts(users, R.id.txtAmount));

        // Clearing the field first means the wait below ends only on the adapter built for level
        // 3, not on the level-1 one already set.
        hits.generationAdapter = null;
        hits.labelTab.getTabAt(2).select();
        waitUntil(() -> hits.generationAdapter != null);
        RecyclerView level3 = row(hits.usersList, 0).findViewById(R.id.recyclerView);
        assertEquals(List.of("Farhan Ali"), texts(level3, R.id.txtName));
        assertEquals(List.of("Rs. 25.00"), texts(level3, R.id.txtAmount));

        // A second visit loads level 1 once: each section is listed once.
        hits.bottomNavigation.setSelectedItemId(R.id.generation_tree);
        // Cleared again so the wait sees the adapter made for this second visit to the tab.
        hits.generationAdapter = null;
        hits.bottomNavigation.setSelectedItemId(R.id.referal_income);
        waitUntil(() -> hits.generationAdapter != null);
        // The extra 500 ms gives a repeated level-1 load time to land before the sections are
        // counted.
        runFor(500);
        assertEquals(List.of("Generation 1"), texts(hits.usersList, R.id.person_name));
    }

    @Test
    public void nextGenerationShiftsWithEnoughMoneyElseOffersAddMoney() throws IOException {
        // Kiran (no money) fills his generation when Neha joins under him.
        join(stub, "hits", "1006", "1004");
        // With 1004 paid, the next-generation layout appears for him, and his empty wallet turns
        // the tap into the add money alert instead of a confirmation.
        stub.markPaid("1004", "hits");
        logInAs("1004", "Kiran Das");
        HitsActivity poor = Robolectric.buildActivity(HitsActivity.class).setup().get();
        waitUntil(() -> poor.nextLayout != null && poor.nextLayout.getVisibility() == View.VISIBLE);
        poor.nextLayout.performClick();
        AlertDialog addMoney = waitForAlert();
        assertEquals("Shift to Generation 2", shadowOf(addMoney).getTitle().toString());
        assertEquals("Sorry, You don't have enough amount in your wallet\n\nADD MONEY NOW", shadowOf(addMoney).getMessage().toString());
        addMoney.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MoneyActivityNew.class.getName(), nextStarted().getComponent().getClassName());
        // Going to the add money screen leaves 1004 at generation 1.
        assertEquals(1, stub.generation("1004", "hits"));

        stub.markPaid("1001", "hits");
        logInAs("1001", "Asha Rao");
        HitsActivity hits = Robolectric.buildActivity(HitsActivity.class).setup().get();
        waitUntil(() -> hits.nextLayout != null && hits.nextLayout.getVisibility() == View.VISIBLE);
        // newGenerationText shows the generation the shift leads to.
        assertEquals("2", hits.newGenerationText.getText().toString());
        hits.nextLayout.performClick();
        AlertDialog confirm = waitForAlert();
        // The confirmation quotes the Rs. 600 cost; accepting it restarts HitsActivity and
        // finishes this instance.
        assertEquals("Are you sure?\nAn amount of Rs. 600 will be deducted from your wallet", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(HitsActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(hits.isFinishing());
        assertEquals(2, stub.generation("1001", "hits"));
        // 1900.00 after a 600 deduction means 1001 held 2500.00 before the shift.
        assertEquals("1900.00", stub.balance("1001"));
    }

    // Helpers shared with PowerBankActivityTest.

    /** Another user joins under the sponsor: the referral check from their phone, then billing confirms. */
    static void join(PortalStub stub, String scheme, String user, String sponsor) throws IOException {
        // The endpoint path is built from the scheme, e.g. hits gives
        // /portal_API/hits/check_hits_referral_id, and the form body carries user_id and
        // referral_id.
        HttpURLConnection c = (HttpURLConnection) new URL(stub.origin() + "/portal_API/" + scheme + "/check_" + scheme + "_referral_id").openConnection();
        // Enabling output makes HttpURLConnection send the form as a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("user_id=" + user + "&referral_id=" + sponsor).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the whole body makes the request complete before the user is marked paid; the
        // answer itself is not checked.
        c.getInputStream().readAllBytes();
        stub.markPaid(user, scheme);
    }

    static AlertDialog waitForAlert() {
        // Resetting clears alerts shown before this call, so only one shown afterwards ends the
        // wait; an alert shown during the click itself would be lost here.
        ShadowAlertDialog.reset();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The texts of the views with this id, one per row of the list. */
    static List<String> texts(RecyclerView list, int id) {
        // Every item up to the adapter's count must have a laid-out row with a TextView of this
        // id, or the call fails.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
