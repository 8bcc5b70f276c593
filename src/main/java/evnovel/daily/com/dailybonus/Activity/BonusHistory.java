/*
 * Shows the bonus history for the user id held by AppComman, as a vertical list fetched from the
 * server. onCreate builds the RecyclerView with an empty list and its adapter, then calls
 * callHistoryAPI. callHistoryAPI blocks touch input, shows the spinner and queues a Retrofit
 * request. The callback either hands the result list to updateAdapter, which adds a blank entry
 * before and after the results, or reports the problem in a Snackbar on bonusPage. Every outcome,
 * including having no connection, clears the touch block and hides the spinner.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.Adpter.BounsHistoryAdapter;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.BonusHistorObjectList;
import evnovel.daily.com.dailybonus.ObjectClass.BonusHistorResponse;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BonusHistory extends Activity {
    /**
     * BonusHistory_ViewBinding, in the same package, assigns these three fields directly, so they
     * cannot be made private.
     */
    @BindView(R.id.recycleView) RecyclerView recycleView;
    @BindView(R.id.progressBar) SpinKitView progressBar;
    @BindView(R.id.bonusPage) RelativeLayout bonusPage;


    Call call;

    BounsHistoryAdapter bounsHistoryAdapter;
    /**
     * Starts as the empty list given to the adapter; after a successful response it refers to the
     * server's list, with the two blank entries added.
     */
    ArrayList<BonusHistorObjectList> bonusHistoryObjectArrayList ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bonus_history);
        // Must come after setContentView: the binding searches the window's decor view, and a
        // required view that is not found makes it throw.
        ButterKnife.bind(this);

        Sprite cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);
        bonusHistoryObjectArrayList = new ArrayList<BonusHistorObjectList>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BonusHistory.this);
        recycleView.setLayoutManager(linearLayoutManager);
        // The adapter is set up before any data arrives, so the list can be drawn at once;
        // updateAdapter later gives it the real rows.
        bounsHistoryAdapter = new BounsHistoryAdapter(BonusHistory.this,bonusHistoryObjectArrayList);
        recycleView.setAdapter(bounsHistoryAdapter);

        callHistoryAPI();
    }

    private void callHistoryAPI() {
        AppComman.getInstance(BonusHistory.this).onHideKeyBoard(BonusHistory.this);
        // Touch input stays blocked until one of the three paths below clears it: a response, a
        // failure, or no connection.
        AppComman.getInstance(BonusHistory.this).setNonTouchableFlags(BonusHistory.this);

        progressBar.setVisibility(View.VISIBLE);
        if(AppComman.getInstance(BonusHistory.this).isConnectingToInternet(BonusHistory.this)){
            AppService apiService = ServiceGenerator.createService(AppService.class);
            call = apiService.BONUS_HISTOR_RESPONSE_CALL(AppComman.getInstance(BonusHistory.this).getUserId());
            // enqueue returns at once and the callback runs later, so the spinner stays visible
            // until one of its methods runs.
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(BonusHistory.this).clearNonTouchableFlags(BonusHistory.this);
                    progressBar.setVisibility(View.GONE);
                    // Retrofit gives a null body when the HTTP status is not a success or no body
                    // could be read; that case ends in the generic "Server error" message.
                    BonusHistorResponse bonusResponse = (BonusHistorResponse) response.body();
                    if(bonusResponse!=null){
                        Gson gson = new Gson();
                        Log.i("LoginData::",gson.toJson(bonusResponse));
                        if(bonusResponse.isSuccess()){
                            bonusHistoryObjectArrayList = bonusResponse.getResult();
                            updateAdapter(bonusHistoryObjectArrayList);
                        }else {
                            // The body arrived but reports failure, so the server's own error text
                            // is shown.
                            callSnakBar(bonusResponse.getError());
                        }
                    }else {
                        callSnakBar("Server error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(BonusHistory.this).clearNonTouchableFlags(BonusHistory.this);
                    progressBar.setVisibility(View.GONE);
                    // Network and conversion failures end here, and the exception's message is
                    // shown as it is.
                    callSnakBar(t.getMessage());
                }
            });
        }else {
            AppComman.getInstance(BonusHistory.this).clearNonTouchableFlags(BonusHistory.this);
            progressBar.setVisibility(View.GONE);
            callSnakBar("Please check your internet connection");
        }
    }

    private void updateAdapter(ArrayList<BonusHistorObjectList> bonusHistoryObjectArrayList) {
        this.bonusHistoryObjectArrayList = bonusHistoryObjectArrayList;
        // A blank entry flagged true goes at index 0 and another at the end. For example, three
        // results become five rows, with rows 0 and 4 blank. Both adds change the list that was
        // passed in.
        this.bonusHistoryObjectArrayList.add(0,new BonusHistorObjectList("","","","","",true));
        this.bonusHistoryObjectArrayList.add(new BonusHistorObjectList("","","","","",true));
        // The framed list is passed to the adapter, and notifyDataSetChanged makes the
        // RecyclerView redraw every row.
        bounsHistoryAdapter.update(this.bonusHistoryObjectArrayList);
        bounsHistoryAdapter.notifyDataSetChanged();
    }

    private void callSnakBar(String msg) {
        // bonusPage gives Snackbar a view from which it finds the parent to show in.
        Snackbar.make(bonusPage,msg, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.backBtn) void setBackBtn() {
        onBackPressed();
    }
}
