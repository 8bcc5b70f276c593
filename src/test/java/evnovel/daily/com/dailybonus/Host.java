package evnovel.daily.com.dailybonus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.BuyEntity;
import evnovel.daily.com.dailybonus.ObjectClass.LoginEntityObject;
import evnovel.daily.com.dailybonus.ObjectClass.LoginObject;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationPostObject;
import phpbackend.Backend;

/**
 * What tests do as the device and its user would: type, wait for the backend's reply on the main
 * looper, read what a snackbar shows.
 */
final class Host {
    private Host() {
    }

    /** Starts the backend's replacement and points ServiceGenerator at it. */
    static Backend startBackend() throws Exception {
        Backend backend = Backend.start();
        System.setProperty("dailybonus.baseUrl", backend.baseUrl());
        return backend;
    }

    /** The backend's replacement, started for each test and stopped after it. */
    static final class BackendRule extends ExternalResource {
        Backend backend;

        @Override
        protected void before() throws Exception {
            backend = startBackend();
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /** The launcher activity, started as the manifest starts the app. */
    static Activity launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /**
     * A user registered and signed in through the app's own AppService calls, stored as
     * LoginActivity stores it, with the points of an approved purchase.
     */
    static LoginObject signedInUser(Backend backend, String email, int points) throws Exception {
        AppService service = ServiceGenerator.createService(AppService.class);
        service.REGISTRATION_RESPONSE_CLASS_CALL(new RegistrationPostObject("Asha", "Rao", "9876543210", email, "S1")).execute();
        LoginObject user = service.LOGIN_RESPONSE_CALL(new LoginEntityObject(email, mailedPassword(backend, email), "")).execute().body().getResult();
        if (points > 0) {
            service.buyPointCall(new BuyEntity(user.getId(), "Asha Rao", String.valueOf(points))).execute();
            backend.approvePurchase(user.getId());
            user.setBalancePoint(String.valueOf(points));
        }
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setUserLogin(user.getId());
        AppComman.getInstance(RuntimeEnvironment.getApplication()).setUserObject(new com.google.gson.Gson().toJson(user));
        return user;
    }

    /** The password in the newest mail to the address. */
    static String mailedPassword(Backend backend, String email) {
        String password = null;
        for (Backend.Mail mail : backend.outbox()) {
            if (mail.to.equals(email)) {
                password = mail.text.substring(mail.text.lastIndexOf(' ') + 1);
            }
        }
        return password;
    }

    /** The activity that the given one started last, created and shown. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, time passing, until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and runs what the click posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Presses a button of the newest dialog. */
    static void press(int which) {
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(which));
    }

    /** HomePage as sign-in opens it, once its first ticker load has been handled. */
    static Activity signedInHome(Backend backend, int points) throws Exception {
        signedInUser(backend, "asha@example.com", points);
        Activity home = Robolectric.buildActivity(HomePage.class).setup().get();
        idleUntil(() -> text(home, R.id.toplbarText).length() > 0);
        return home;
    }

    /** Taps the drawer's row as a user would, with the drawer open. */
    static void drawerRow(Activity home, int row) {
        tap(home, R.id.menuButton);
        RecyclerView rows = home.findViewById(R.id.navRecycleView);
        tap(rows.findViewHolderForAdapterPosition(row).itemView);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the newest snackbar on screen, or null. */
    static String snackbar(Activity activity) {
        return newestSnackbar(activity.getWindow().getDecorView());
    }

    private static String newestSnackbar(View view) {
        String found = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            found = ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inChild = newestSnackbar(((ViewGroup) view).getChildAt(i));
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** Waits for the snackbar to show the message, as after a request. */
    static void assertSnackbar(Activity activity, String message) throws InterruptedException {
        String[] seen = {null};
        try {
            idleUntil(() -> {
                seen[0] = snackbar(activity) != null ? snackbar(activity) : seen[0];
                return message.equals(seen[0]);
            });
        } catch (AssertionError e) {
            org.junit.Assert.assertEquals(message, seen[0]);
        }
    }
}
