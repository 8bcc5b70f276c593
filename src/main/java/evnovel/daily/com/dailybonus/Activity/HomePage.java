/*
 * Runs the screen where a logged-in user stakes points on one of 40 numbers, buys more points, and
 * opens a side drawer for history, password reset and logout. onCreate binds the views, fills the
 * drawer and the seven-column number grid, restores the user from JSON kept by AppComman, and
 * fetches the timeline. The timeline sets the balance, the lucky numbers and the scrolling banner.
 * A bid goes from a number tap (updateNumber) to btnBit (clickBtn), then the amount sheet with add
 * and remove steps, then the BtnSubmit confirmation, then btnConfirm, which posts the bid;
 * setBidResult applies the reply. All overlays sit on transBG, whose visibility steers
 * onBackPressed, and the shared call field holds the most recently started request.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.Adpter.BitNumberAdapter;
import evnovel.daily.com.dailybonus.Adpter.SideNavigatonAdapter;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.BidEntity;
import evnovel.daily.com.dailybonus.ObjectClass.BidResponseClass;
import evnovel.daily.com.dailybonus.ObjectClass.BitNumber;
import evnovel.daily.com.dailybonus.ObjectClass.BuyEntity;
import evnovel.daily.com.dailybonus.ObjectClass.LoginObject;
import evnovel.daily.com.dailybonus.ObjectClass.NavList;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationResponseClass;
import evnovel.daily.com.dailybonus.ObjectClass.TimeLineObject;
import evnovel.daily.com.dailybonus.ObjectClass.TimeLineResponse;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemSelectedListener for the buy-points spinner, so buyPoint follows whatever entry
 * is chosen there.
 */
public class HomePage extends Activity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.navRecycleView)
    RecyclerView navRecycleView;
    @BindView(R.id.sdvUserProfile)
    SimpleDraweeView sdvUserProfile;

    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.emailId)
    TextView emailId;
    @BindView(R.id.fullView)
    RelativeLayout fullView;
    @BindView(R.id.transBG)
    RelativeLayout transBG;
    @BindView(R.id.tvSuccessMessage)
    TextView tvSuccessMessage;
    @BindView(R.id.BtnSubmit)
    Button BtnSubmit;
    @BindView(R.id.rrLayour)
    LinearLayout bitDailog;
    @BindView(R.id.bottomDailog)
    RelativeLayout bottomDailog;
    @BindView(R.id.btnBit)
    Button btnBit;
    @BindView(R.id.progressBar)
    SpinKitView progressBar;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.cardViewConfirmpopUp)
    CardView cardViewConfirmpopUp;
    @BindView(R.id.setBidConfirmText)
    TextView setBidConfirmText;
    @BindView(R.id.bitValue)
    TextView bitValue;
    @BindView(R.id.addPointPopUp)
    CardView addPointPopUp;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.toplbarText)
    TextView toplbarText;
    @BindView(R.id.todayNumbers)
    TextView todayNumbers;
    @BindView(R.id.gidFile)
    GifImageView gidFile;
    @BindView(R.id.addPoints)
    ImageView addPoints;
    @BindView(R.id.txt_lucky)
    TextView txt_lucky;

    /**
     * Drawer labels from the nav_string resource; getNavObj pairs each one with the icon at the
     * same index.
     */
    String[] navlist;
    ArrayList<NavList> navObjLists;
    SideNavigatonAdapter sideNavigatonAdapter;
    /**
     * Indexed in parallel with navlist, so it needs at least as many entries as nav_string, or
     * getNavObj throws ArrayIndexOutOfBoundsException.
     */
    int[] imageIcon = {R.drawable.rupia, R.drawable.crown, R.drawable.lock, R.drawable.text, R.drawable.logout};
    /**
     * Entry 0 is a prompt that is never parsed; every other entry must parse as an int, because
     * onItemSelected turns it into buyPoint.
     */
    String points[]={"Points", "50", "100","250","500","1000", "2500", "5000", "10000"};
    BitNumberAdapter bitNumberAdapter;
    /**
     * The user restored from the stored JSON; after each balance change setAppData writes it back,
     * so onResume and a later onCreate see the same balance.
     */
    LoginObject loginObject;
    /**
     * Holds 40 entries, where index i holds number i + 1; the grid adapter shares this list and
     * redraws it after in-place selection changes.
     */
    ArrayList<BitNumber> bitNumberArrayList;
    Animation animation;
    /**
     * The number picked in updateNumber, sent by callBidApi and reset to 0 by setBidResult.
     */
    int finalBid;
    /**
     * finalPoint is read from bitValue when the bid is submitted; buyPoint comes from the spinner,
     * and 0 means no priced entry is chosen.
     */
    int finalPoint,buyPoint;
    /**
     * The request most recently enqueued by any of the three API methods; onBackPressed cancels it
     * when the screen is left.
     */
    Call call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        gidFile.setVisibility(View.GONE);
        navlist = getResources().getStringArray(R.array.nav_string);
        LinearLayoutManager navLayoutManager = new LinearLayoutManager(this);
        navRecycleView.setLayoutManager(navLayoutManager);
        navObjLists = new ArrayList<>();
        getNavObj();
        setAdapter();
        // setData skips all its work when this yields null, so the header stays blank until a
        // stored user exists.
        loginObject = new Gson().fromJson(AppComman.getInstance(this).getUserObject(), LoginObject.class);
        setData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With seven columns the 40 numbers fill five full rows, and the sixth row holds 5 (40 = 5
        // × 7 + 5).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        recycleView.setLayoutManager(gridLayoutManager);
        bitNumberArrayList = new ArrayList<>();
        getNumber();
        setBitAdapter();
        // The bid button starts unselected, so clickBtn refuses to open the amount sheet until
        // updateNumber selects a number.
        buttonStateChange(false);
        // The selected state is what lets a TextView with marquee ellipsizing scroll its text.
        toplbarText.setSelected(true);
        CubeGrid cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);
        getTimeLineApi();

        // buyPoint stays 0 until the user picks an entry other than the leading prompt.
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter pointsAdapter = new ArrayAdapter(this,R.layout.simple_spinner, points);
        pointsAdapter.setDropDownViewResource(R.layout.simple_spinner);
        spinner.setAdapter(pointsAdapter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so a "112" broadcast refreshes the timeline only
        // while the screen is visible.
        LocalBroadcastManager.getInstance(HomePage.this).registerReceiver(mMessageReceiver, new IntentFilter("112"));
    }


    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    // Reloads the timeline whenever a local "112" broadcast arrives
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String message = intent.getStringExtra("Key");
                getTimeLineApi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void getTimeLineApi() {
        // Blocks touches and shows the spinner; the response, failure and offline branches each
        // clear the flag and hide the spinner again.
        try {
            AppComman.getInstance(this).onHideKeyBoard(this);
            AppComman.getInstance(this).setNonTouchableFlags(this);
            progressBar.setVisibility(View.VISIBLE);
            if (AppComman.getInstance(this).isConnectingToInternet(this)) {
                AppService apiService = ServiceGenerator.createService(AppService.class);
                call = apiService.TimeLineCall(AppComman.getInstance(this).getUserId());
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                        progressBar.setVisibility(View.GONE);
                        // The body is null for a response without a parsed body, for example a
                        // non-2xx status; that case shows a "Server error" snackbar.
                        TimeLineResponse body = (TimeLineResponse) response.body();
                        if (body != null) {
                            Log.i("LoginData::", new Gson().toJson(body));
                            if (body.isSuccess()) {
                                if (body != null && !body.equals("")) {
                                    TimeLineObject timeLineObject = body.getResult();
                                    String string = timeLineObject.getTimeLineText();
                                    // Repeats the timeline text nine times with spaces between, so
                                    // "A" becomes "A A A A A A A A A" in the banner.
                                    String decStr = string + " " + string + " " + string + " " + string
                                            + " " + string + " " + string + " " + string + " " + string + " " + string;
                                    toplbarText.setText(decStr);

                                    // The balance, the lucky label and the stored user change only
                                    // when the server sends a non-empty balance; otherwise they
                                    // keep their previous values.
                                    if (timeLineObject.getBalancePoints() != null && !timeLineObject.getBalancePoints().equals("")) {
                                        loginObject.setBalancePoint(timeLineObject.getBalancePoints());
                                        // isToday picks the label that sits above todayNumbers.
                                        if(timeLineObject.isToday()){
                                            txt_lucky.setText("Today Lucky");
                                        }
                                        else {
                                            txt_lucky.setText("Yesterday Lucky");
                                        }
                                        // setData redraws the header and drawer with the new
                                        // balance, and setAppData saves it so that onResume, which
                                        // reloads from the store, does not bring back an older
                                        // value.
                                        setData();
                                        setAppData();
                                    }
                                    if (timeLineObject.getBonusNumber() != null && !timeLineObject.getBonusNumber().equals("")) {
                                        // A bonus value such as "12-5-33" is shown as "12,5,33"; a
                                        // missing or empty value shows "0,0,0".
                                        todayNumbers.setText(timeLineObject.getBonusNumber().replace("-", ","));
                                    } else {
                                        todayNumbers.setText("0,0,0");
                                    }

                                } else {
                                    // Default banner shown when the body carries success=false.
                                    toplbarText.setText("*Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto*");
                                }

                            } else {
                                toplbarText.setText("*Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto*");

                            }
                        } else {
                            callSnakBar("Server error");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                        progressBar.setVisibility(View.GONE);
                        // A network failure only resets the banner; unlike the other API calls, it
                        // shows no snackbar.
                        toplbarText.setText("*Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto*");


                    }
                });
            } else {
                AppComman.getInstance(this).clearNonTouchableFlags(this);
                progressBar.setVisibility(View.GONE);
                toplbarText.setText("*Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto**Khel Khel Mein Jeeto*");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serialises loginObject into the AppComman store, the same store that onCreate and onResume
     * read from.
     */
    private void setAppData() {
        AppComman.getInstance(this).setUserObject(new Gson().toJson(loginObject));
    }

    /**
     * Copies name, email and balance into the header and drawer; the balance text in point is
     * parsed as an int by updateNumber and addValue, so it must be a whole number.
     */
    private void setData() {
        if (loginObject != null) {
            userName.setText(loginObject.getFirstName());
            emailId.setText(loginObject.getUserEmail().trim());
            point.setText(loginObject.getBalancePoint());
            sideNavigatonAdapter.updatePoint( loginObject.getBalancePoint());
            if (loginObject.getImageUrl() != null) {
            // A non-empty URL removes the placeholder background; the image controller is set for
            // any non-null URL, empty included.
            if(!loginObject.getImageUrl().equals("")){
                sdvUserProfile.setBackground(null);
            }
                sdvUserProfile.setController(AppComman.getInstance(this).getDraweeController(sdvUserProfile, loginObject.getImageUrl(), 200));
            }

        }


    }

    /**
     * The adapter keeps a reference to bitNumberArrayList, so updateNumber and setBidResult change
     * entries in place and then call notifyDataSetChanged.
     */
    private void setBitAdapter() {
        bitNumberAdapter = new BitNumberAdapter(this, bitNumberArrayList);
        recycleView.setAdapter(bitNumberAdapter);
    }

    /**
     * Adds numbers 1 to 40, all unselected, in order, so each grid position maps to number
     * position + 1.
     */
    void getNumber() {
        for (int i = 1; i <= 40; i++) {
            bitNumberArrayList.add(new BitNumber(i, false));
        }
    }

    /**
     * Maps a drawer row position to an action: 0 closes the drawer, 1 opens BonusHistory, 2 opens
     * ResetPassword, 4 asks to confirm logout, and 3 or any other position does nothing.
     */
    public void setOnClickNavigation(int position) {
        switch (position) {
            case 0:
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                }
                break;
            case 1:
                Intent intent1 = new Intent(this, BonusHistory.class);
                startActivity(intent1);
                break;
            case 2:
                Intent intent = new Intent(this, ResetPassword.class);
                startActivity(intent);
                break;
            case 4:
                showDialogLogOut(this, getString(R.string.logoutText));

                break;
        }
    }

    /**
     * Only the OK button starts callLogoutApi; Cancel just dismisses, so the user stays logged in.
     */
    private void showDialogLogOut(Activity activity, String msg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(getResources().getString(R.string.app_name));
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setMessage(msg);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callLogoutApi();

            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * Closes the drawer first so the progress spinner and later snackbars are not hidden behind
     * it.
     */
    private void callLogoutApi() {
        AppComman.getInstance(this).onHideKeyBoard(this);
        AppComman.getInstance(this).setNonTouchableFlags(this);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            AppService apiService = ServiceGenerator.createService(AppService.class);
            call = apiService.logOutCall(AppComman.getInstance(this).getUserId());
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                    progressBar.setVisibility(View.GONE);
                    RegistrationResponseClass logoutResponse = (RegistrationResponseClass) response.body();
                    if (logoutResponse != null) {
                        Log.i("LoginData::", new Gson().toJson(logoutResponse));
                        if (logoutResponse.isSuccess()) {
                            try {
                                // An IOException here is only printed, and the logout still goes
                                // on to clear the stored data.
                                FirebaseInstanceId.getInstance().deleteInstanceId();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Clearing preferences drops the stored user; FLAG_ACTIVITY_CLEAR_TOP
                            // with finishAffinity closes this task's activities, so Back cannot
                            // return to the home screen.
                            AppComman.getInstance(HomePage.this).clearPreference();
                            Intent intent = new Intent(HomePage.this, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finishAffinity();
                        } else {
                            callSnakBar(logoutResponse.getError());
                        }
                    } else {
                        callSnakBar("Server error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                    progressBar.setVisibility(View.GONE);
                    callSnakBar(t.getMessage());
                }
            });
        } else {
            AppComman.getInstance(this).clearNonTouchableFlags(this);
            progressBar.setVisibility(View.GONE);
            callSnakBar("Please check your internet connection");
        }
    }

    private void getNavObj() {
        // Every row starts with a count of 0; the label and icon for row i come from index i of
        // the two arrays.
        for (int i = 0; i < navlist.length; i++) {
            navObjLists.add(new NavList(navlist[i], imageIcon[i], 0));
        }
    }

    private void setAdapter() {
        sideNavigatonAdapter = new SideNavigatonAdapter(this, navObjLists);
        navRecycleView.setAdapter(sideNavigatonAdapter);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (transBG.getVisibility() == View.VISIBLE) {
            transBG.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            if(call!=null){
                call.cancel();
            }

        }
    }

    @OnClick(R.id.addPoints)
    void setPoints() {
        addPointPopUp.setVisibility(View.VISIBLE);
        transBG.setVisibility(View.VISIBLE);
        tvSuccessMessage.setVisibility(View.GONE);
        BtnSubmit.setVisibility(View.GONE);
        bitDailog.setVisibility(View.GONE);
        bottomDailog.setVisibility(View.GONE);
        cardViewConfirmpopUp.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Selects the grid item at pos, making it the only selected one, and enables the bid button;
     * for example pos 6 sets finalBid to 7. The displayed balance must be at least 10, the
     * smallest stake.
     */
    public void updateNumber(int pos) {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // The "ddMMMyyyy" string must match the one setBidResult stores, since the two are
        // compared as plain strings to tell whether a bid was already placed today.
        SimpleDateFormat df = new SimpleDateFormat("ddMMMyyyy");
        String formattedDate = df.format(c);
        // Parses the header balance; text that is not an integer throws NumberFormatException.
        if (Integer.parseInt(point.getText().toString().trim()) >= 10) {
            // A bid was already recorded today; this branch also checks the stored balance string
            // before selecting.
            if (AppComman.getInstance(this).getLastUpdateBitDate().equals(formattedDate)) {
                if (loginObject.getBalancePoint().equals("0")) {
                    callSnakBar("You haven't point for bid");
                } else {
                    for (int i = 0; i < bitNumberArrayList.size(); i++) {
                        if (i == pos) {
                            bitNumberArrayList.get(i).setSelected(true);
                            finalBid = bitNumberArrayList.get(i).getBitNum();
                        } else {
                            bitNumberArrayList.get(i).setSelected(false);
                        }
                    }
                    bitNumberAdapter.notifyDataSetChanged();
                    buttonStateChange(true);
                }
            } else {
                // On the first tap of a new day (no bid recorded for today's date), the stored
                // count is reset to 0 before selecting.
                AppComman.getInstance(this).setCount(0);
                for (int i = 0; i < bitNumberArrayList.size(); i++) {
                    if (i == pos) {
                        bitNumberArrayList.get(i).setSelected(true);
                        finalBid = bitNumberArrayList.get(i).getBitNum();
                    } else {
                        bitNumberArrayList.get(i).setSelected(false);
                    }
                }
                bitNumberAdapter.notifyDataSetChanged();
                buttonStateChange(true);

            }
        } else {
            callSnakBar("Sorry you have less then 10 point please buy more point");
        }
    }

    /**
     * The button's selected state also acts as the flag clickBtn reads, so text, colour and that
     * flag change together.
     */
    private void buttonStateChange(boolean b) {
        if (b) {
            btnBit.setSelected(b);
            btnBit.setTextColor(getResources().getColor(R.color.white));
            btnBit.setText("continue");
        } else {
            btnBit.setSelected(b);
            btnBit.setTextColor(getResources().getColor(R.color.colorAccent));
            btnBit.setText("Please select number");
        }
    }


    @OnClick(R.id.profileLayout)
    void setProfile() {
        Intent i = new Intent(HomePage.this, UserProfile.class);
        startActivity(i);
    }


    @OnClick(R.id.buyConfirm)
    void setBuyConfirm() {
        if(buyPoint != 0){
            callBuyApi();}
        else
            callSnakBar("Please select the point... ");
    }

    /**
     * Posts the user id, the full name ("first last") and the chosen amount; on success the
     * server's result text is shown in a dialog.
     */
    private void callBuyApi() {
        AppComman.getInstance(this).onHideKeyBoard(this);
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            AppService apiService = ServiceGenerator.createService(AppService.class);
            String bidUserName = loginObject.getFirstName() + " " + loginObject.getLastName();
            call =
                    apiService.buyPointCall(new BuyEntity(AppComman.getInstance(this).getUserId(), bidUserName,String.valueOf(buyPoint)));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                    progressBar.setVisibility(View.GONE);
                    RegistrationResponseClass buyResponse = (RegistrationResponseClass) response.body();
                    if (buyResponse != null) {
                        Log.i("buyPointData::", new Gson().toJson(buyResponse));
                        if (buyResponse.isSuccess()) {
                            AppComman.getInstance(HomePage.this).showDialog(HomePage.this,buyResponse.getResult());
                        } else {
                            callSnakBar(buyResponse.getError());
                        }
                    } else {
                        callSnakBar("Server error");
                    }
                    // Every reply closes the buy card and overlay; the displayed balance is not
                    // changed here and is only updated by a later timeline or bid reply.
                    transBG.setVisibility(View.GONE);
                    addPointPopUp.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                    progressBar.setVisibility(View.GONE);
                    callSnakBar(t.getMessage());
                    transBG.setVisibility(View.GONE);
                    addPointPopUp.setVisibility(View.GONE);
                }
            });
        } else {
            AppComman.getInstance(this).clearNonTouchableFlags(this);
            progressBar.setVisibility(View.GONE);
            callSnakBar("Please check your internet connection");
            transBG.setVisibility(View.GONE);
            addPointPopUp.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.buyCancel)
    void buyCancel() {
        addPointPopUp.setVisibility(View.GONE);
        onBackPressed();
    }

    @OnClick(R.id.btnBit)
    void clickBtn() {
        if (btnBit.isSelected()) {
            transBG.setVisibility(View.VISIBLE);
            tvSuccessMessage.setVisibility(View.GONE);
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            bottomDailog.startAnimation(animation);
            BtnSubmit.setVisibility(View.VISIBLE);
            bitDailog.setVisibility(View.VISIBLE);
            bottomDailog.setVisibility(View.VISIBLE);
            cardViewConfirmpopUp.setVisibility(View.GONE);
            addPointPopUp.setVisibility(View.GONE);
        } else {
            callSnakBar("Please select number");
        }
    }


    @OnClick(R.id.BtnSubmit)
    void submitBtn() {
        getValues();
        if (finalPoint != 0) {
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
            bottomDailog.startAnimation(animation);
            transBG.setVisibility(View.VISIBLE);
            tvSuccessMessage.setVisibility(View.GONE);
            BtnSubmit.setVisibility(View.GONE);
            bottomDailog.setVisibility(View.GONE);
            bitDailog.setVisibility(View.GONE);
            cardViewConfirmpopUp.setVisibility(View.VISIBLE);
            setBidConfirmText.setText(finalPoint + " Points on number " + finalBid + " ?");
        } else {
            Toast.makeText(this, "Please add the point", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Parses the amount shown in bitValue, which the add and remove buttons keep at steps of 10.
     */
    private void getValues() {
        finalPoint = Integer.parseInt(bitValue.getText().toString().trim());
    }

    @OnClick(R.id.btnCancel)
    void cancelPopup() {
        transBG.setVisibility(View.GONE);
        tvSuccessMessage.setVisibility(View.GONE);
        BtnSubmit.setVisibility(View.GONE);
        bitDailog.setVisibility(View.GONE);
        cardViewConfirmpopUp.setVisibility(View.GONE);
    }


    @OnClick(R.id.btnConfirm)
    void setBtnSubmit() {
        callBidApi();
    }

    /**
     * Sends the full name, user id, chosen number and stake, all as strings; both success and
     * failure replies go to setBidResult, which branches on isSuccess itself.
     */
    private void callBidApi() {
        AppComman.getInstance(this).onHideKeyBoard(this);
        AppComman.getInstance(this).setNonTouchableFlags(this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(this)) {
            AppService apiService = ServiceGenerator.createService(AppService.class);
            String bidUserName = loginObject.getFirstName() + " " + loginObject.getLastName();
            call =
                    apiService.FinalBidCall(new BidEntity(bidUserName, AppComman.getInstance(this).getUserId(), String.valueOf(finalBid), String.valueOf(finalPoint)));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                    progressBar.setVisibility(View.GONE);
                    BidResponseClass bidResponse = (BidResponseClass) response.body();
                    if (bidResponse != null) {
                        Log.i("FinalBidData::", new Gson().toJson(bidResponse));
                        if (bidResponse.isSuccess()) {
                            setBidResult(bidResponse);
                        } else {
                            setBidResult(bidResponse);
                        }
                    } else {
                        callSnakBar("Server error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(HomePage.this).clearNonTouchableFlags(HomePage.this);
                    progressBar.setVisibility(View.GONE);
                    callSnakBar(t.getMessage());
                }
            });
        } else {
            AppComman.getInstance(this).clearNonTouchableFlags(this);
            progressBar.setVisibility(View.GONE);
            callSnakBar("Please check your internet connection");
        }

    }

    /**
     * On success, resets the stake to 10 and shows the success text in the sheet with a
     * celebration animation. It also applies and stores the new balance from the server and
     * records today's date, which updateNumber checks.
     */
    private void setBidResult(BidResponseClass bidResponse) {
        if (bidResponse.isSuccess()) {
            bitValue.setText("10");
            transBG.setVisibility(View.VISIBLE);
            animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
            bottomDailog.startAnimation(animation);
            tvSuccessMessage.setVisibility(View.VISIBLE);
            BtnSubmit.setVisibility(View.GONE);
            bottomDailog.setVisibility(View.VISIBLE);
            bitDailog.setVisibility(View.GONE);
            cardViewConfirmpopUp.setVisibility(View.GONE);
            loginObject.setBalancePoint(bidResponse.getResult().getNewBalancePoint());
            setData();
            setAppData();

            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);
            SimpleDateFormat df = new SimpleDateFormat("ddMMMyyyy");
            String formattedDate = df.format(c);
            AppComman.getInstance(this).setLastUpdateBitDate(formattedDate);


            tvSuccessMessage.setText("You have successfully submit \n " + finalPoint + " point on " + finalBid);
            gidFile.setVisibility(View.VISIBLE);
            gidFile.setImageResource(R.drawable.celebration);
            // After 2000 ms the celebration is hidden and, if transBG is still visible,
            // onBackPressed runs. It hides the overlay instead of leaving the screen, unless the
            // drawer is open. An overlay the user already hid leaves nothing to go back from.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    gidFile.setVisibility(View.GONE);
                    if (transBG.getVisibility() == View.VISIBLE) {
                        onBackPressed();
                    }
                }
            }, 2000);

        } else {
            transBG.setVisibility(View.GONE);
            tvSuccessMessage.setVisibility(View.GONE);
            BtnSubmit.setVisibility(View.GONE);
            bottomDailog.setVisibility(View.GONE);
            bitDailog.setVisibility(View.GONE);
            cardViewConfirmpopUp.setVisibility(View.GONE);
            callSnakBar(bidResponse.getError());
        }
        // Both outcomes clear the number, stake and grid selection and disable the button, so the
        // next bid starts again from choosing a number.
        finalBid = 0;
        finalPoint = 0;
        for (int i = 0; i < bitNumberArrayList.size(); i++) {
            bitNumberArrayList.get(i).setSelected(false);
        }
        bitNumberAdapter.notifyDataSetChanged();
        buttonStateChange(false);
    }

    /**
     * Long snackbar anchored to fullView; all error and notice messages on this screen go through
     * here.
     */
    private void callSnakBar(String error) {
        Snackbar.make(fullView, error, Snackbar.LENGTH_LONG).show();
    }


    @OnClick(R.id.menuButton)
    void setMenuButton() {
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(position!=0){
            buyPoint = Integer.parseInt(points[position]);
        }
        else{
            buyPoint = 0;
        }
    }

    @OnClick(R.id.removeBtn)
    void less_bid_less(){
        int addPoint = Integer.parseInt(bitValue.getText().toString().trim())-10;
       if(addPoint>=10){
           bitValue.setText(String.valueOf(addPoint));
       }
       else{
           callSnakBar("Sorry you can not bid less then 10 point");
       }
    }

    @OnClick(R.id.addBtn)
    void addValue() {
        int addPoint = Integer.parseInt(bitValue.getText().toString().trim());
        int balance = Integer.parseInt(point.getText().toString().trim());
        addPoint = addPoint + 10;
        if(addPoint <= balance){
            bitValue.setText(String.valueOf(addPoint));

        }
        else{
            callSnakBar("Please buy more points...");
        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        loginObject = new Gson().fromJson(AppComman.getInstance(this).getUserObject(), LoginObject.class);
        setData();
    }

}
