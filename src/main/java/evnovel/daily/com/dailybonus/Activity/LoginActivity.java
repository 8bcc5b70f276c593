/*
 * Signs a user in: onCreate binds the views through ButterKnife and asks Firebase Instance ID for
 * a token in the background. The sign-in button (login) reads the email and password fields and
 * passes them, with that token, to callLoginApi. callLoginApi hides the keyboard, blocks touches
 * and shows the spinner, then either sends the request through Retrofit or reports that there is
 * no connection. On a successful reply the user id and the serialized result are stored through
 * AppComman, HomePage is started and the login task is closed; every other outcome ends in a
 * Snackbar message. The call field shares the pending request with onBackPressed so it can be
 * cancelled.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.LoginEntityObject;
import evnovel.daily.com.dailybonus.ObjectClass.LoginResponse;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Activity {
    /**
     * Most recent login request, kept so onBackPressed can cancel it; null until the first request
     * is sent.
     */
    Call  call;
    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.progressBar)
    SpinKitView progressBar;
    @BindView(R.id.fullView)
    RelativeLayout fullView;


    /**
     * Firebase token sent with the login request. It keeps this initial value until the Instance
     * ID task below succeeds, so a sign-in tapped before then sends the initial value.
     */
    String tokenId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        CubeGrid cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);
        // The token request runs asynchronously and its listener writes tokenId; a failed task is
        // only logged and leaves tokenId unchanged.
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("ContentValues", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        tokenId = task.getResult().getToken();
                        Log.d("tokenValue:: ", tokenId);
                    }
                });

    }

    @OnClick(R.id.btnSign)
    void login() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (password.isEmpty()) {
            callSnakBar("Please enter password");
        } else {
            callLoginApi(email, password);
        }
    }

    private void callLoginApi(String email, String password) {
        AppComman.getInstance(this).onHideKeyBoard(this);
        // Touches stay blocked and the spinner stays visible until one of the three outcomes below
        // (response, failure, no connection) clears them, so each branch must undo both.
        AppComman.getInstance(this).setNonTouchableFlags(LoginActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(LoginActivity.this)) {
            call = ServiceGenerator.createService(AppService.class).LOGIN_RESPONSE_CALL(new LoginEntityObject(email, password,tokenId));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
                    progressBar.setVisibility(View.GONE);
                    // Retrofit's body() is null for an unsuccessful HTTP status, which falls
                    // through to the generic server error message.
                    LoginResponse loginResponse = (LoginResponse) response.body();
                    if (loginResponse != null) {
                        if (loginResponse.isSuccess()) {
                            Log.i("LoginData::", new Gson().toJson(loginResponse));
                            // Stores the returned id and the whole result as JSON so later screens
                            // can read the signed-in user.
                            AppComman.getInstance(LoginActivity.this).setUserLogin(loginResponse.getResult().getId());
                            AppComman.getInstance(LoginActivity.this).setUserObject(new Gson().toJson(loginResponse.getResult()));
                            Intent intent = new Intent(LoginActivity.this, HomePage.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and the ones beneath it in the
                            // task, so Back from HomePage does not return to the login screen.
                            finishAffinity();
                        } else {
                            callSnakBar(loginResponse.getError());
                        }
                    } else {
                        callSnakBar("Server error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(LoginActivity.this).clearNonTouchableFlags(LoginActivity.this);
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

    @OnClick(R.id.txtCreateNewAccount)
    void registration() {
        Intent intent = new Intent(this, RegistrationActivity.class);
        startActivity(intent);
    }

    private void callSnakBar(String msg) {
        Snackbar.make(fullView, msg, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.tvForgotPasswrod)
    void setEtPassword() {
        Intent intent = new Intent(this, ForgotPassword.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling a pending request makes Retrofit report it through onFailure rather than
        // running the sign-in success path.
        if(call != null){
            call.cancel();
        }
    }
}
