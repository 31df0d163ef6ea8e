/*
 * Robolectric tests of login, sign-up, the forgotten-password OTP flow and logout, run against the
 * PortalStub server that AppTestSupport starts before each test. Each test builds real activities,
 * sets their public input fields, clicks, then idles the main looper until the server's answer
 * shows. Checks read the next started activity, the latest toast or dialog text, the stored prefs,
 * and the stub's own records of passwords, OTPs and sent messages. The private helpers at the end
 * open the login screen and drive its dialog.
 */
package vallabex.world.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vallabex.world.com.activity.LoginActivity;
import vallabex.world.com.activity.SignUpActivity;
import vallabex.world.com.activity.home.HomeActivity;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest extends AppTestSupport {

    @Test
    public void logInOpensHome() {
        // The stub's records must hold user 1001 with this password, name and phone, which the
        // prefs are then expected to mirror.
        LoginActivity login = logInWith("1001", "asha@123");
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("true", pref(R.string.pref_login));
        assertEquals("1001", pref(R.string.pref_userID));
        assertEquals("Asha Rao", pref(R.string.pref_name));
        assertEquals("9000000001", pref(R.string.pref_phone));
    }

    @Test
    public void wrongPasswordOrEmptyFieldIsRefused() {
        // A password of only spaces is refused on the spot: the button stays visible and no toast
        // appears.
        LoginActivity login = logInWith("1001", "  ");
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        // A wrong password does reach the server; the looper is idled until its refusal shows as a
        // toast.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.loginButton.getVisibility());
        assertEquals(View.GONE, login.progressBar.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithTheOtp() {
        LoginActivity login = askOtp("9000000002");
        // The dialog's main text changes only once the OTP request has been answered.
        waitUntil(() -> text(login.dialog, R.id.txtMain).startsWith("OTP has been sent"));
        EditText field = login.dialog.findViewById(R.id.txtPass);
        // Types the real OTP plus a 9, then presses delete with the cursor after the seventh
        // character. With a six-digit code, "123456" becomes "1234569" and the delete leaves
        // "123456", so key editing in the dialog is exercised.
        field.setText(stub.otp("1002") + "9");
        field.setSelection(7);
        field.requestFocus();
        login.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        submit(login.dialog, field.getText().toString());
        // The reset answer replaces the OTP dialog with a new info dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != login.dialog);
        assertEquals("Your Password has successfully Reset and Sent To Registered Mobile Number",
                text(ShadowDialog.getLatestDialog(), R.id.dataBinding));
        String password = stub.password("1002");
        assertNotEquals("ravi@123", password);
        // The new password must appear in the second message (index 1) the stub sent to 1002.
        assertTrue(stub.outbox("1002").get(1).contains(password));
    }

    @Test
    public void wrongOtpOrUnknownUserIsRefused() {
        LoginActivity login = askOtp("1003");
        waitUntil(() -> text(login.dialog, R.id.txtMain).startsWith("OTP has been sent"));
        // An empty OTP is refused without a toast.
        submit(login.dialog, "");
        assertNull(ShadowToast.getLatestToast());
        // Picks a six-digit code that is sure to differ from the real OTP.
        submit(login.dialog, "000000".equals(stub.otp("1003")) ? "111111" : "000000");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("OTP does not match. Please Resend OTP", ShadowToast.getTextOfLatestToast());
        // The failed attempt leaves the stored password unchanged.
        assertEquals("meena@123", stub.password("1003"));

        // An unknown user id gets an info dialog instead of the OTP text.
        LoginActivity other = askOtp("4242");
        waitUntil(() -> ShadowDialog.getLatestDialog() != other.dialog);
        assertEquals("No User Found", text(ShadowDialog.getLatestDialog(), R.id.dataBinding));
    }

    @Test
    public void registeredUserLogsInWithThePasswordSent() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.nameInput.setText("Lata Iyer");
        signUp.phoneInput.setText("9000000077");
        signUp.signUpButton.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
        // The stub assigns the user id. The password it stored must be in the first message sent
        // to the phone, and logging in with it shows the two match.
        String userId = stub.userIdOf("9000000077");
        String password = stub.password(userId);
        assertTrue(stub.outbox("9000000077").get(0).contains(password));

        logInWith(userId, password);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("Lata Iyer", pref(R.string.pref_name));
    }

    @Test
    public void signUpNeedsNameAndANewPhone() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.phoneInput.setText("9000000088");
        signUp.signUpButton.performClick();
        // The name is checked before the phone; each missing field shows an info dialog right
        // away, with no waiting.
        assertEquals("Please Enter Name", text(ShadowDialog.getLatestDialog(), R.id.dataBinding));
        signUp.nameInput.setText("Lata Iyer");
        signUp.phoneInput.setText("");
        signUp.signUpButton.performClick();
        assertEquals("Please Enter Phone Number", text(ShadowDialog.getLatestDialog(), R.id.dataBinding));

        // 1001 already has this phone. The refusal arrives asynchronously, so the test waits for
        // the button to reappear before reading the dialog.
        signUp.phoneInput.setText("9000000001");
        signUp.signUpButton.performClick();
        waitUntil(() -> signUp.signUpButton.getVisibility() == View.VISIBLE);
        assertEquals("Mobile Number already Exists", text(ShadowDialog.getLatestDialog(), R.id.dataBinding));
        assertEquals("CHANGE PHONE", text(ShadowDialog.getLatestDialog(), R.id.txtBack));
        // The refused sign-up adds no user and leaves the existing one in place.
        assertEquals("1001", stub.userIdOf("9000000001"));
        assertNull(stub.userIdOf("9000000088"));
    }

    @Test
    public void signUpLinkSwitchesBetweenTheScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // These links have no id, so click finds them by their text.
        click(login, R.string.action_create_account);
        assertEquals(SignUpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(signUp, R.string.action_have_account);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void logOutClearsTheUserAndNextStartGoesToLogin() {
        // Only the prefs are written here; no login request is made.
        logIn("1001", "Asha Rao");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the browse item opens the bottom sheet that holds the logout button.
        home.bottomNav.setSelectedItemId(R.id.navigation_browse);
        home.sheetDialog.findViewById(R.id.logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("false", pref(R.string.pref_login));
        assertEquals("", pref(R.string.pref_userID));

        // A fresh splash reads the "false" flag and opens LoginActivity without the test driving
        // openNextScreen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aRefusedRequestEndsInsteadOfBeingSentAgain() throws Exception {
        // From here on, every request gets a 403 and is counted.
        AtomicInteger requests = refusingServer();
        LoginActivity login = logInWith("1001", "asha@123");
        waitUntil(() -> login.loginButton.getVisibility() == View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to Connect"));

        askOtp("1001");
        // After the OTP progress bar hides, 300 ms more of looper time lets any resent request
        // arrive. A count of exactly two, one per action, shows neither was retried.
        ProgressBar asking = (ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.progressBar);
        waitUntil(() -> asking.getVisibility() == View.GONE);
        runFor(300);
        assertEquals(2, requests.get());
    }

    /**
     * Builds a fresh login screen, types both fields and clicks, without waiting for the answer.
     */
    private static LoginActivity logInWith(String userId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userIdInput.setText(userId);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return login;
    }

    /** Opens the forgotten-password dialog from the login screen and asks an OTP for this user. */
    private static LoginActivity askOtp(String userId) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userIdInput.setText(userId);
        click(login, R.string.action_forgot_password);
        // The dialog's field starts out holding the user id typed on the login screen.
        assertEquals(userId, ((EditText) login.dialog.findViewById(R.id.txtPass)).getText().toString());
        login.dialog.findViewById(R.id.button_submit).performClick();
        return login;
    }

    /**
     * The same txtPass field takes the user id first and the OTP later.
     */
    private static void submit(Dialog dialog, String typed) {
        ((EditText) dialog.findViewById(R.id.txtPass)).setText(typed);
        dialog.findViewById(R.id.button_submit).performClick();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String pref(int key) {
        // Reads through a new StatusPrefs, with the key string taken from the app's resources.
        return prefs().readString(RuntimeEnvironment.getApplication().getString(key));
    }

    /** Clicks the view of the screen that shows this text (the links that have no id). */
    private static void click(Activity activity, int textId) {
        // Searches the whole window depth-first and clicks the first text view whose text matches
        // exactly.
        View view = find(activity.getWindow().getDecorView(), activity.getString(textId));
        assertNotNull(view);
        view.performClick();
    }

}
