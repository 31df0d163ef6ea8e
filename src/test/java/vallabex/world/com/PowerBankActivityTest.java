/*
 * Exercises the membership screen for the "powerbank" plan: joining through a referral and a plan
 * choice, browsing the member tree, reading referral income per level, and shifting to the next
 * generation. Tests arrange server state through stub (markPaid, join) before logging in, then
 * wait for asynchronous loads by polling activity fields such as addButton, levelAdapter or
 * generationAdapter. Row, text, join and alert helpers are shared from HitsActivityTest. Each
 * result is checked both on screen and in stub state.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vallabex.world.com.HitsActivityTest.join;
import static vallabex.world.com.HitsActivityTest.row;
import static vallabex.world.com.HitsActivityTest.texts;
import static vallabex.world.com.HitsActivityTest.waitForAlert;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.hits.model.GenerationUsers;
import vallabex.world.com.activity.ActivityWebView;
import vallabex.world.com.activity.more.MoneyActivityNew;
import vallabex.world.com.activity.more.PBNextLevelActivity;
import vallabex.world.com.activity.more.PowerBankActivity;

@RunWith(RobolectricTestRunner.class)
public class PowerBankActivityTest extends AppTestSupport {

    @Test
    public void nonMemberJoinsThroughReferralPlanAndPaymentPage() throws IOException {
        logInAs("1006", "Neha Joshi");
        PowerBankActivity bank = Robolectric.buildActivity(PowerBankActivity.class).setup().get();
        // Membership is fetched asynchronously; the add button only becomes visible once the user
        // is known to be a non-member.
        waitUntil(() -> bank.addButton.getVisibility() == View.VISIBLE);
        assertEquals("You're Not A Power Bank member, Add membership and enjoy powerban benefits now", bank.emptyText.getText().toString());

        bank.addButton.performClick();
        Dialog referral = ShadowDialog.getLatestDialog();
        EditText input = referral.findViewById(R.id.txt);
        TextView message = referral.findViewById(R.id.txtMessage);
        View submit = referral.findViewById(R.id.btn);
        // Submitting an empty field sends nothing, and the user's own ID 1006 is refused too; the
        // button stays visible in both cases.
        submit.performClick();
        input.setText("1006");
        submit.performClick();
        assertEquals(View.VISIBLE, submit.getVisibility());
        input.setText("9999");
        submit.performClick();
        // Submit hides while the lookup runs and shows again when the reply arrives, so its
        // visibility marks the end of the request.
        waitUntil(() -> submit.getVisibility() == View.VISIBLE);
        assertEquals("Referral ID Doesn't Exists", message.getText().toString());
        // Asha already has the 2 direct members a generation holds.
        input.setText("1001");
        submit.performClick();
        waitUntil(() -> submit.getVisibility() == View.VISIBLE);
        assertEquals("1001 has already maximum members, please use different ID", message.getText().toString());
        // A full sponsor also clears the input so another ID can be typed.
        assertEquals("", input.getText().toString());

        input.setText("1003");
        submit.performClick();
        // A valid sponsor closes the referral dialog and opens a payments dialog once both plans
        // have loaded.
        waitUntil(() -> bank.paymentsDialog != null && bank.payments.size() == 2);
        assertFalse(referral.isShowing());
        RecyclerView plans = bank.paymentsDialog.findViewById(R.id.recycler_view_comment_dialog_comments);
        assertEquals(List.of("Basic", "Premium"), texts(plans, R.id.txtName));
        assertEquals(List.of("Rs. 300", "Rs. 900"), texts(plans, R.id.txtAmount));
        // Picking the first plan starts the web payment page instead of joining directly.
        row(plans, 0).findViewById(R.id.clickMe).performClick();

        Intent page = nextStarted();
        assertEquals(ActivityWebView.class.getName(), page.getComponent().getClassName());
        ActivityWebView web = Robolectric.buildActivity(ActivityWebView.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Basic", web.getSupportActionBar().getSubtitle().toString());
        // Opening the page alone does not make 1006 a member; only after markPaid does the plan
        // name show in emptyText, with 1003 stored as sponsor.
        assertFalse(stub.isMember("1006", "powerbank"));

        stub.markPaid("1006", "powerbank");
        PowerBankActivity again = Robolectric.buildActivity(PowerBankActivity.class).setup().get();
        waitUntil(() -> again.emptyText.getText().toString().equals("Basic"));
        assertEquals("1003", stub.sponsor("1006", "powerbank"));
    }

    @Test
    public void memberSeesTreeAndOpensAMembersTree() {
        stub.markPaid("1001", "powerbank");
        logInAs("1001", "Asha Rao");
        PowerBankActivity bank = Robolectric.buildActivity(PowerBankActivity.class).setup().get();
        // A non-null levelAdapter means the generation tree has loaded.
        waitUntil(() -> bank.levelAdapter != null);
        assertEquals("Basic", bank.emptyText.getText().toString());
        assertEquals(View.VISIBLE, bank.navigationView.getVisibility());
        assertEquals("Generation 1", bank.generationsTab.getTabAt(0).getText().toString());
        View generation = row(bank.generationRecycler, 0);
        RecyclerView level1 = generation.findViewById(R.id.rvGeneration1);
        RecyclerView level2 = generation.findViewById(R.id.rvGeneration2);
        assertEquals(List.of("Ravi Kumar", "Meena Shah"), texts(level1, R.id.person_name));
        assertEquals(List.of("Farhan Ali"), texts(level2, R.id.person_name));
        // A row that showed a generation with nobody in it shows the arrows of the one bound to it next.
        RecyclerView.ViewHolder holder = bank.generationRecycler.getChildViewHolder(generation);
        // Appending an empty generation and binding it into the same holder, then rebinding
        // position 0, checks that a reused row brings back the arrows hidden for the empty one.
        bank.levelAdapter.generations.add(new GenerationUsers("Generation 2", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
        bank.levelAdapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, generation.findViewById(R.id.one).getVisibility());
        bank.levelAdapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, generation.findViewById(R.id.one).getVisibility());
        assertEquals(View.VISIBLE, generation.findViewById(R.id.two).getVisibility());

        // Tapping a level-2 member starts an intent carrying that member's ID, 1005.
        row(level2, 0).findViewById(R.id.clickMe).performClick();
        assertEquals("1005", nextStarted().getStringExtra("id"));
        row(level1, 1).findViewById(R.id.clickMe).performClick();
        Intent member = nextStarted();
        assertEquals(PBNextLevelActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("1003", member.getStringExtra("id"));
        // The next-level screen loads the tree rooted at 1003, so that member's direct recruit is
        // listed at its level 1.
        PBNextLevelActivity next = Robolectric.buildActivity(PBNextLevelActivity.class, member).setup().get();
        waitUntil(() -> next.adapter != null);
        assertEquals("Meena Shah", next.personName.getText().toString());
        assertEquals(List.of("Farhan Ali"), texts(row(next.generationList, 0).findViewById(R.id.rvGeneration1), R.id.person_name));
    }

    @Test
    public void referralIncomeListsTenLevels() {
        stub.markPaid("1001", "powerbank");
        logInAs("1001", "Asha Rao");
        PowerBankActivity bank = Robolectric.buildActivity(PowerBankActivity.class).setup().get();
        waitUntil(() -> bank.levelAdapter != null);
        // Switching the bottom navigation to referral income rebuilds labelTab with ten level
        // tabs.
        bank.navigationView.setSelectedItemId(R.id.referal_income);
        assertEquals(10, bank.labelTab.getTabCount());
        assertEquals("Level 10", bank.labelTab.getTabAt(9).getText().toString());
        // Level 1 earns 2 x 60, level 2 earns 30.
        assertEquals(bank.getString(R.string.referral_income) + " Rs. 150.00", bank.getSupportActionBar().getTitle().toString());
        // The per-level user list loads separately from the title total, so the test waits for its
        // adapter and for the list to be visible.
        waitUntil(() -> bank.generationAdapter != null && bank.usersRecycler.getVisibility() == View.VISIBLE);
        RecyclerView users = row(bank.usersRecycler, 0).findViewById(R.id.recyclerView);
        assertEquals(List.of("Ravi Kumar", "Meena Shah"), texts(users, R.id.txtName));
        assertEquals(List.of("Rs. 60.00", "Rs. 60.00"), texts(users, R.id.txtAmount));

        // Clearing generationAdapter lets the next wait tell a fresh load apart from the earlier
        // one.
        bank.generationAdapter = null;
        bank.labelTab.getTabAt(1).select();
        waitUntil(() -> bank.generationAdapter != null);
        RecyclerView level2 = row(bank.usersRecycler, 0).findViewById(R.id.recyclerView);
        // The level-2 row shows the member ID 1005 in txtUsers and Rs. 30.00, the 30 included in
        // the Rs. 150.00 total.
        assertEquals(List.of("1005"), texts(level2, R.id.txtUsers));
        assertEquals(List.of("Rs. 30.00"), texts(level2, R.id.txtAmount));

        // Leaving for the tree and returning reloads the income list; after half a second more of
        // running it must still hold a single row rather than gaining extra ones.
        bank.navigationView.setSelectedItemId(R.id.generation_tree);
        bank.generationAdapter = null;
        bank.navigationView.setSelectedItemId(R.id.referal_income);
        waitUntil(() -> bank.generationAdapter != null);
        runFor(500);
        assertEquals(1, bank.usersRecycler.getAdapter().getItemCount());
    }

    @Test
    public void nextGenerationShiftsWithEnoughMoneyElseOffersAddMoney() throws IOException {
        // Meena (Rs. 150) fills her generation when Kiran joins under her.
        join(stub, "powerbank", "1004", "1003");
        // Only after markPaid does the screen treat 1003 as a member and offer the next-generation
        // button.
        stub.markPaid("1003", "powerbank");
        logInAs("1003", "Meena Shah");
        PowerBankActivity poor = Robolectric.buildActivity(PowerBankActivity.class).setup().get();
        // nextButtonLayout is created only after loading, hence the null check inside the wait.
        waitUntil(() -> poor.nextButtonLayout != null && poor.nextButtonLayout.getVisibility() == View.VISIBLE);
        poor.nextButtonLayout.performClick();
        AlertDialog addMoney = waitForAlert();
        assertEquals("Shift to Generation 2", shadowOf(addMoney).getTitle().toString());
        assertEquals("Sorry, You don't have enough amount in your wallet\n\nADD MONEY NOW", shadowOf(addMoney).getMessage().toString());
        // The positive button leads to MoneyActivityNew, and the generation stays at 1 because
        // nothing was charged.
        addMoney.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(MoneyActivityNew.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, stub.generation("1003", "powerbank"));

        stub.markPaid("1001", "powerbank");
        logInAs("1001", "Asha Rao");
        PowerBankActivity bank = Robolectric.buildActivity(PowerBankActivity.class).setup().get();
        waitUntil(() -> bank.nextButtonLayout != null && bank.nextButtonLayout.getVisibility() == View.VISIBLE);
        bank.nextButtonLayout.performClick();
        AlertDialog confirm = waitForAlert();
        // The shift costs Rs. 600; confirming restarts PowerBankActivity, finishes this instance
        // and leaves 1001 at generation 2 with a balance of 1900.00.
        assertEquals("Are you sure?\nAn amount of Rs. 600 will be deducted from your wallet", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(PowerBankActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(bank.isFinishing());
        assertEquals(2, stub.generation("1001", "powerbank"));
        assertEquals("1900.00", stub.balance("1001"));
    }
}
