/*
 * Robolectric tests that drive the account screens against a local backend replacement: sign-in,
 * registration, forgot password, change password and log out. Each test types into views and taps
 * buttons through the Host helpers, then checks the snackbar, dialog, next activity or stored
 * preferences. The validation tests depend on each screen checking its fields in a fixed order, so
 * filling in one more field each step brings up the next message. Passwords are never hard-coded;
 * they are read back from the backend with Host.mailedPassword after it has generated them.
 */
package evnovel.daily.com.dailybonus;

import static evnovel.daily.com.dailybonus.Host.assertSnackbar;
import static evnovel.daily.com.dailybonus.Host.idleUntil;
import static evnovel.daily.com.dailybonus.Host.launch;
import static evnovel.daily.com.dailybonus.Host.next;
import static evnovel.daily.com.dailybonus.Host.tap;
import static evnovel.daily.com.dailybonus.Host.text;
import static evnovel.daily.com.dailybonus.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.Activity.LoginActivity;
import evnovel.daily.com.dailybonus.Activity.RegistrationActivity;
import evnovel.daily.com.dailybonus.Activity.ResetPassword;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit applies this rule around each test method; its backend field is the server that the
     * tests seed and query.
     */
    @Rule
    public final Host.BackendRule server = new Host.BackendRule();

    /**
     * Returns right after the tap without waiting for the reply; callers then wait with idleUntil
     * or assertSnackbar.
     */
    private static void signIn(Activity login, String email, String password) {
        type(login, R.id.etEmail, email);
        type(login, R.id.etPassword, password);
        tap(login, R.id.btnSign);
    }

    /**
     * Per step, types the step's text into its field (none for 0), taps the button and waits for
     * the step's snackbar.
     */
    private static void checksInOrder(Activity screen, int button, int[] fields, String[][] steps) throws InterruptedException {
        for (int i = 0; i < steps.length; i++) {
            // A 0 entry types nothing, as in the first step, where the button is tapped with every
            // field still empty; text typed in earlier steps stays in its field.
            if (fields[i] != 0) {
                type(screen, fields[i], steps[i][0]);
            }
            tap(screen, button);
            // Example: step 3 types "phone" into the phone field, and the expected reply is the
            // valid-phone-number message rather than the email message, because the phone check
            // still fails.
            assertSnackbar(screen, steps[i][1]);
        }
    }

    @Test
    public void signInWithEmptyPasswordAsksForIt() throws Exception {
        // The email is filled and the password is left empty, so the password check is the one
        // that fails.
        Activity login = launch();
        type(login, R.id.etEmail, "someone@example.com");
        tap(login, R.id.btnSign);
        assertSnackbar(login, "Please enter password");
    }

    @Test
    public void registeredUserSignsInWithMailedPasswordAndLandsOnHome() throws Exception {
        Activity login = launch();
        tap(login, R.id.txtCreateNewAccount);
        Activity registration = next(login);
        assertTrue(registration instanceof RegistrationActivity);
        type(registration, R.id.etFirstName, "Asha");
        type(registration, R.id.etLastName, "Rao");
        type(registration, R.id.phoneNumber, "9876543210");
        type(registration, R.id.etEmailAddress, "asha@example.com");
        type(registration, R.id.etSponsorId, "S100");
        tap(registration, R.id.btnCreateAccount);
        // The dialog appears only after the server replies, so the test idles the looper until it
        // exists.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your account is created. Your password has been sent to asha@example.com",
                shadowOf(dialog).getMessage().toString());
        // Pressing the dialog's negative button is what finishes the registration screen.
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(registration.isFinishing());

        // The login activity is still live under registration and is reused; the password is the
        // one the backend generated and "mailed" at registration.
        signIn(login, "asha@example.com", Host.mailedPassword(server.backend, "asha@example.com"));
        // The login screen finishes only when sign-in succeeds and the home screen starts.
        idleUntil(login::isFinishing);
        Activity home = next(login);
        assertTrue(home instanceof HomePage);
        assertEquals("Asha", text(home, R.id.userName));
        assertEquals("asha@example.com", text(home, R.id.emailId));
    }

    @Test
    public void registrationChecksItsFieldsInOrderAndShowsRefusals() throws Exception {
        // Registers this email first, so the last step gets past every local check and reaches the
        // server's refusal.
        Host.signedInUser(server.backend, "taken@example.com", 0);
        Activity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Each step types the value that satisfies the previous message; trailing spaces in some
        // messages are part of the expected text.
        String[][] steps = {
                {"", "Please enter first name"},
                {"Asha", "Please enter last name "},
                {"Rao", "Please enter phone number "},
                {"phone", "Please enter valid phone number "},
                {"9876543210", "please enter email id"},
                {"asha", "please enter valid email id"},
                {"taken@example.com", "please enter sponsor id"},
                {"S100", "This email is already registered"},
        };
        // The phone and email fields appear twice each: first with a badly formed value, then with
        // a valid one.
        int[] fields = {0, R.id.etFirstName, R.id.etLastName, R.id.phoneNumber, R.id.phoneNumber,
                R.id.etEmailAddress, R.id.etEmailAddress, R.id.etSponsorId};
        checksInOrder(registration, R.id.btnCreateAccount, fields, steps);
    }

    @Test
    public void signInShowsServerRefusalAndNoNetwork() throws Exception {
        Host.signedInUser(server.backend, "asha@example.com", 0);
        Activity login = launch();
        signIn(login, "asha@example.com", "wrong");
        assertSnackbar(login, "Invalid email or password");

        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, even the correct password produces the connection message, so
        // connectivity is checked before any request is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        signIn(login, "asha@example.com", Host.mailedPassword(server.backend, "asha@example.com"));
        assertSnackbar(login, "Please check your internet connection");
    }

    @Test
    public void forgotPasswordMailsANewOneThatSignsIn() throws Exception {
        // Sets up a registered account so that the last address tried is one the server knows.
        Host.signedInUser(server.backend, "asha@example.com", 0);
        Activity login = launch();
        tap(login, R.id.tvForgotPasswrod);
        Activity forgot = next(login);
        // The checks come in order: empty address, badly formed address, unknown address, then
        // success.
        tap(forgot, R.id.submit);
        assertSnackbar(forgot, "Please enter email address");
        type(forgot, R.id.editTextEmail, "asha@");
        tap(forgot, R.id.submit);
        assertSnackbar(forgot, "please enter valid email id");
        type(forgot, R.id.editTextEmail, "nobody@example.com");
        tap(forgot, R.id.submit);
        assertSnackbar(forgot, "This email is not registered");
        type(forgot, R.id.editTextEmail, "asha@example.com");
        tap(forgot, R.id.submit);
        assertSnackbar(forgot, "A new password has been sent to asha@example.com");
        tap(forgot, R.id.backBtn);
        assertTrue(forgot.isFinishing());

        // The password read here is the new one sent by the forgot-password request, not the one
        // from registration.
        signIn(login, "asha@example.com", Host.mailedPassword(server.backend, "asha@example.com"));
        idleUntil(login::isFinishing);
    }

    @Test
    public void changePasswordChecksInOrderAndTheNewOneSignsIn() throws Exception {
        Host.signedInUser(server.backend, "asha@example.com", 0);
        String old = Host.mailedPassword(server.backend, "asha@example.com");
        Activity home = Robolectric.buildActivity(HomePage.class).setup().get();
        // Drawer row 2 opens the change-password screen.
        Host.drawerRow(home, 2);
        Activity reset = next(home);
        assertTrue(reset instanceof ResetPassword);
        // "wrong" passes every local check; only the server can tell that the old password does
        // not match, so that message comes last.
        String[][] steps = {
                {"", "Please enter old password"},
                {"wrong", "Please enter new password"},
                {"secret1", "please enter confirm password"},
                {"secret2", "confirm password not match"},
                {"secret1", "Old password does not match"},
        };
        int[] fields = {0, R.id.etOldPassword, R.id.etNewPassword, R.id.etConfirmPassowrd, R.id.etConfirmPassowrd};
        checksInOrder(reset, R.id.btnUpdate, fields, steps);
        // After the server refuses, the fields keep what was typed.
        assertEquals("wrong", text(reset, R.id.etOldPassword));

        type(reset, R.id.etOldPassword, old);
        tap(reset, R.id.btnUpdate);
        assertSnackbar(reset, "Your password has been changed");
        // Concatenating the three texts gives an empty string only if every field was cleared
        // after the change succeeded.
        assertEquals("", text(reset, R.id.etOldPassword) + text(reset, R.id.etNewPassword) + text(reset, R.id.etConfirmPassowrd));

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // "secret1" is the new password confirmed above, so sign-in succeeds with it.
        signIn(login, "asha@example.com", "secret1");
        idleUntil(login::isFinishing);
    }

    @Test
    public void logOutAsksThenClearsTheUserAndReturnsToSignIn() throws Exception {
        Host.signedInUser(server.backend, "asha@example.com", 0);
        Activity home = Robolectric.buildActivity(HomePage.class).setup().get();
        // Drawer row 4 opens the log-out confirmation dialog.
        Host.drawerRow(home, 4);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.logoutText), shadowOf(dialog).getMessage().toString());
        Host.press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(!dialog.isShowing() && !home.isFinishing());
        // Cancelling leaves the stored user id in place.
        assertEquals("1", AppComman.getInstance(home).getUserId());

        Host.drawerRow(home, 4);
        Host.press(DialogInterface.BUTTON_POSITIVE);
        idleUntil(home::isFinishing);
        // Confirming clears the preferences, so the stored user object reads as null.
        assertNull(AppComman.getInstance(home).getUserObject());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
