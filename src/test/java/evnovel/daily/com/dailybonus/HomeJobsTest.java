/*
 * Robolectric tests of the home screen and bonus history against a local backend replacement:
 * ticker, bidding, buying points, the drawer and back navigation. Most tests start from
 * Host.signedInHome with a seeded balance, then check that the balance agrees in the top bar, the
 * first drawer row and the stored user JSON. Server state is changed through the backend (drawing
 * numbers, approving a purchase), and the home screen is told to reload by a local broadcast.
 * Helpers locate number cells and drawer rows by adapter position, so those views must already be
 * bound.
 */
package evnovel.daily.com.dailybonus;

import static evnovel.daily.com.dailybonus.Host.assertSnackbar;
import static evnovel.daily.com.dailybonus.Host.idleUntil;
import static evnovel.daily.com.dailybonus.Host.tap;
import static evnovel.daily.com.dailybonus.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.Activity.BonusHistory;
import evnovel.daily.com.dailybonus.Activity.UserProfile;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.BidEntity;
import evnovel.daily.com.dailybonus.ObjectClass.LoginObject;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * The ticker text expected when the reload finds no network.
     */
    private static final String FIXED_TICKER = "*Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto*";
    @Rule
    public final Host.BackendRule server = new Host.BackendRule();

    private Activity home(int points) throws Exception {
        // Signs a user in with the given balance and returns the home screen.
        return Host.signedInHome(server.backend, points);
    }

    private static TextView drawerPoints(Activity home) {
        RecyclerView rows = home.findViewById(R.id.navRecycleView);
        // Reads the point text in the first drawer row.
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPoint);
    }

    private static TextView cell(Activity home, int number) {
        RecyclerView grid = home.findViewById(R.id.recycleView);
        // Cell numbers start at 1 while adapter positions start at 0, so cell 7 is position 6.
        return grid.findViewHolderForAdapterPosition(number - 1).itemView.findViewById(R.id.tvBit_num);
    }

    private static void tapCell(Activity home, int number) {
        tap(cell(home, number));
    }

    /** A finger's touch, down and up, at the centre of a view, dispatched to the window. */
    private static void touch(Activity home, int id) {
        // Unlike a direct click, this goes through the window, so it reaches whatever view lies on
        // top at that point.
        View view = home.findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates, for example a 200 by 100 view at (40, 900) is
        // touched at (140, 950).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            home.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs the click handlers that the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity home, int id) {
        // True only if the view and every ancestor are visible and attached.
        return home.findViewById(id).isShown();
    }

    /** Renders frames, as a device's screen would, until the drawer has slid open or shut. */
    private static void drawerSettles(Activity home, boolean open) throws InterruptedException {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer's slide advances only as frames are drawn, so each check draws one frame onto
        // a 1 by 1 pixel canvas.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        idleUntil(() -> {
            home.getWindow().getDecorView().draw(frame);
            return drawer.isDrawerOpen(GravityCompat.START) == open;
        });
    }

    private static String storedBalance(Activity home) {
        // Reads the balance from the user JSON kept in preferences, not from the screen.
        return new Gson().fromJson(AppComman.getInstance(home).getUserObject(), LoginObject.class).getBalancePoint();
    }

    private static void reloadBroadcast(Activity home) {
        // The home screen reloads its time line when it receives this broadcast, as the reload
        // steps below show.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("112"));
    }

    @Test
    public void tickerShowsAdminTextBalanceAndLuckyNumbers() throws Exception {
        server.backend.setTicker("Draw at nine");
        Activity home = home(40);
        // The admin's text is repeated nine times, joined by single spaces.
        assertEquals(String.join(" ", java.util.Collections.nCopies(9, "Draw at nine")), text(home, R.id.toplbarText));
        assertEquals("40", text(home, R.id.point));
        assertEquals("40", drawerPoints(home).getText().toString());
        assertEquals("40", storedBalance(home));
        assertEquals("Yesterday Lucky", text(home, R.id.txt_lucky));
        // Before any draw, the label reads "Yesterday Lucky" and the numbers read 0,0,0.
        assertEquals("0,0,0", text(home, R.id.todayNumbers));

        server.backend.drawToday(3, 17, 25);
        reloadBroadcast(home);
        idleUntil(() -> text(home, R.id.todayNumbers).equals("3,17,25"));
        // Once today's numbers are drawn and reloaded, the label switches to "Today Lucky".
        assertEquals("Today Lucky", text(home, R.id.txt_lucky));

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        reloadBroadcast(home);
        // Without a network, the reload falls back to the fixed ticker text.
        idleUntil(() -> text(home, R.id.toplbarText).equals(FIXED_TICKER));
    }

    @Test
    public void bidOnANumberTakesThePointsAndCelebrates() throws Exception {
        Activity home = home(30);
        TextView seven = cell(home, 7);
        View column = (View) seven.getParent();
        // Each number cell is a square as wide as its column's inner width.
        assertEquals(column.getWidth() - column.getPaddingLeft() - column.getPaddingRight(), seven.getWidth());
        assertEquals(seven.getWidth(), seven.getHeight());
        tapCell(home, 7);
        tapCell(home, 12);
        // Only one number is selected at a time: tapping 12 clears 7.
        assertFalse(cell(home, 7).isSelected());
        assertTrue(cell(home, 12).isSelected());
        assertEquals("continue", text(home, R.id.btnBit));

        tap(home, R.id.btnBit);
        assertTrue(shown(home, R.id.bottomDailog));
        tap(home, R.id.removeBtn);
        // The bid starts at 10, the minimum, so removing is refused and the value stays at 10.
        assertSnackbar(home, "Sorry you can not bid less then 10 point");
        assertEquals("10", text(home, R.id.bitValue));
        tap(home, R.id.addBtn);
        tap(home, R.id.addBtn);
        tap(home, R.id.addBtn);
        // Each add raises the bid by 10: 10 to 20 to 30, and the third add, to 40, is refused
        // because the balance is 30.
        assertSnackbar(home, "Please buy more points...");
        assertEquals("30", text(home, R.id.bitValue));

        // A finger waits for the snackbar over the sheet's bottom to go before it touches Submit.
        idleUntil(() -> Host.snackbar(home) == null);
        touch(home, R.id.BtnSubmit);
        assertTrue(shown(home, R.id.cardViewConfirmpopUp));
        assertEquals("30 Points on number 12 ?", text(home, R.id.setBidConfirmText));
        tap(home, R.id.btnConfirm);
        idleUntil(() -> shown(home, R.id.tvSuccessMessage));
        assertEquals("You have successfully submit \n 30 point on 12", text(home, R.id.tvSuccessMessage));
        // Balance 30 minus the 30-point bid leaves 0 on screen, in the drawer and in the stored
        // JSON.
        assertEquals("0", text(home, R.id.point));
        assertEquals("0", drawerPoints(home).getText().toString());
        assertEquals("0", storedBalance(home));
        assertTrue(shown(home, R.id.gidFile));
        assertFalse(cell(home, 12).isSelected());
        assertEquals("Please select number", text(home, R.id.btnBit));

        // Two seconds later the celebration image and the dimmed background are hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown(home, R.id.gidFile));
        assertFalse(shown(home, R.id.transBG));

        tapCell(home, 5);
        // With 0 points, below the 10-point minimum, selecting a number is refused.
        assertSnackbar(home, "Sorry you have less then 10 point please buy more point");
        assertFalse(cell(home, 5).isSelected());
    }

    @Test
    public void refusedBidShowsTheReasonAndClearsTheSelection() throws Exception {
        Activity home = home(50);
        // Drawing today's numbers before the bid makes the server refuse it.
        server.backend.drawToday(1, 2, 3);
        tapCell(home, 9);
        tap(home, R.id.btnBit);
        tap(home, R.id.BtnSubmit);
        tap(home, R.id.btnConfirm);
        assertSnackbar(home, "Today's lucky numbers are drawn: bid again tomorrow");
        assertFalse(cell(home, 9).isSelected());
        // A refused bid leaves the balance at 50.
        assertEquals("50", text(home, R.id.point));
    }

    @Test
    public void buyingPointsWaitsForApproval() throws Exception {
        Activity home = home(0);
        tap(home, R.id.addPoints);
        assertTrue(shown(home, R.id.addPointPopUp));
        Spinner spinner = home.findViewById(R.id.spinner);
        // The first spinner entry is a "Points" placeholder, which the confirm button refuses.
        assertEquals("Points", spinner.getSelectedItem());
        tap(home, R.id.buyConfirm);
        assertSnackbar(home, "Please select the point... ");

        // Entry 3 is the 250-point offer named in the dialog below.
        spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        tap(home, R.id.buyConfirm);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Your request to buy 250 points is received. They are added once it is approved.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Host.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown(home, R.id.addPointPopUp));
        // The request is only pending, so the balance stays 0 until the backend approves it.
        assertEquals("0", text(home, R.id.point));

        server.backend.approvePurchase(AppComman.getInstance(home).getUserId());
        reloadBroadcast(home);
        idleUntil(() -> text(home, R.id.point).equals("250"));
    }

    @Test
    public void drawerOpensItsScreensAndBackClosesLayersInTurn() throws Exception {
        Activity home = home(60);
        tap(home, R.id.menuButton);
        drawerSettles(home, true);
        // Row 0 shows the points and closes the drawer.
        Host.drawerRow(home, 0);
        assertEquals("60", drawerPoints(home).getText().toString());
        drawerSettles(home, false);

        Host.drawerRow(home, 1);
        assertEquals(BonusHistory.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home, R.id.profileLayout);
        assertEquals(UserProfile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home, R.id.menuButton);
        drawerSettles(home, true);
        // Back closes layers one at a time: first the open drawer, then the add-points pop-up, and
        // only then the activity itself.
        home.onBackPressed();
        drawerSettles(home, false);
        tap(home, R.id.addPoints);
        home.onBackPressed();
        assertFalse(shown(home, R.id.transBG));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Texts of one history row in order: date, bid number, points, state.
     */
    private static String[] row(Activity history, int position) {
        RecyclerView rows = history.findViewById(R.id.recycleView);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        String[] texts = new String[4];
        int[] ids = {R.id.dateValue, R.id.bidValue, R.id.bidPoint, R.id.luckyNumValues};
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) row.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    private static int stateColour(Activity history, int position) {
        RecyclerView rows = history.findViewById(R.id.recycleView);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.luckyNumValues)).getCurrentTextColor();
    }

    @Test
    public void bonusHistoryShowsBidsPendingThenWonOrClosed() throws Exception {
        // Seeds 100 points, enough for both bids below.
        LoginObject user = Host.signedInUser(server.backend, "asha@example.com", 100);
        AppService service = ServiceGenerator.createService(AppService.class);
        // Bids are placed straight through the service and run synchronously, so both exist before
        // the history screen loads.
        service.FinalBidCall(new BidEntity("Asha Rao", user.getId(), "5", "10")).execute();
        service.FinalBidCall(new BidEntity("Asha Rao", user.getId(), "9", "20")).execute();
        String today = java.time.LocalDate.now().toString();

        Activity history = Robolectric.buildActivity(BonusHistory.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycleView);
        // With two bids the adapter holds four items; the bids sit at positions 1 and 2, the
        // newest (number 9) first.
        idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals(java.util.Arrays.asList(today, "9", "20", "Pending"), java.util.Arrays.asList(row(history, 1)));
        assertEquals(java.util.Arrays.asList(today, "5", "10", "Pending"), java.util.Arrays.asList(row(history, 2)));
        // Pending is shown in yellow.
        assertEquals(history.getResources().getColor(R.color.yellow), stateColour(history, 1));
        tap(history, R.id.backBtn);
        assertTrue(history.isFinishing());

        // Drawing 5, 6, 7 settles both bids: number 9 closes in red and number 5 wins in the
        // accent colour.
        server.backend.drawToday(5, 6, 7);
        Activity settled = Robolectric.buildActivity(BonusHistory.class).setup().get();
        RecyclerView settledRows = settled.findViewById(R.id.recycleView);
        idleUntil(() -> settledRows.getAdapter().getItemCount() == 4);
        assertEquals("Close", row(settled, 1)[3]);
        assertEquals(settled.getResources().getColor(R.color.red), stateColour(settled, 1));
        assertEquals("Win", row(settled, 2)[3]);
        assertEquals(settled.getResources().getColor(R.color.colorAccent), stateColour(settled, 2));

        // An id the server does not know makes the history request fail with its reason shown as a
        // snackbar.
        AppComman.getInstance(settled).setUserLogin("99");
        Activity refused = Robolectric.buildActivity(BonusHistory.class).setup().get();
        assertSnackbar(refused, "Unknown user");
    }
}
