/*
 * Asks the server to start a password reset for an email address. setSubmit checks the typed
 * address, and only an address that is non-empty and well formed reaches callForgotApi.
 * callForgotApi blocks touches, shows the spinner and queues a Retrofit request carrying a
 * ForgotPasswordEntity. Whatever comes back is shown in a Snackbar: the server's result text, its
 * error, a missing body or a network failure. Every path releases the touch block and hides the
 * spinner.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.ForgotPasswordEntity;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationResponseClass;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends Activity{

    /**
     * ForgotPassword_ViewBinding fills these fields from the same package, so they cannot be
     * private.
     */
    @BindView(R.id.toplbarText) TextView toplbarText;
    @BindView(R.id.editTextEmail) EditText editTextEmail;
    @BindView(R.id.tvForgotPasswrod) RelativeLayout tvForgotPasswrod;
    @BindView(R.id.progressBar) SpinKitView progressBar;

    /**
     * Holds the most recent request once one has been queued; it is null until the first valid
     * submit.
     */
    Call call;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password);
        ButterKnife.bind(this);

        toplbarText.setText("Forgot Password");

        Sprite cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);
    }

    @OnClick(R.id.submit) void setSubmit(){
        String email = editTextEmail.getText().toString().trim();
        if(email.isEmpty()){
            callSnakBar("Please enter email address");
        }else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            callSnakBar("please enter valid email id");
        }else {
            callForgotApi(email);
        }
    }

    private void callForgotApi(String email) {
        AppComman.getInstance(ForgotPassword.this).onHideKeyBoard(ForgotPassword.this);
        // Touches stay blocked until the response, the failure or the no-connection branch clears
        // them.
        AppComman.getInstance(ForgotPassword.this).setNonTouchableFlags(ForgotPassword.this);

        progressBar.setVisibility(View.VISIBLE);
        if(AppComman.getInstance(ForgotPassword.this).isConnectingToInternet(ForgotPassword.this)){
            AppService apiService = ServiceGenerator.createService(AppService.class);
            call = apiService.forgotPasswordCall(new ForgotPasswordEntity(email));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(ForgotPassword.this).clearNonTouchableFlags(ForgotPassword.this);
                    progressBar.setVisibility(View.GONE);
                    // A null body means the HTTP call did not succeed or had no readable body, and
                    // leads to "Server error".
                    RegistrationResponseClass registrationResponse = (RegistrationResponseClass) response.body();
                    if(registrationResponse!=null){
                        Gson gson = new Gson();
                        Log.i("forgotData::",gson.toJson(registrationResponse));
                        if(registrationResponse.isSuccess()){
                            // On success, the result field is itself the message shown to the
                            // user.
                            callSnakBar(registrationResponse.getResult());
                        }else {
                            callSnakBar(registrationResponse.getError());
                        }
                    }else {
                        callSnakBar("Server error");
                    }
                }
                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(ForgotPassword.this).clearNonTouchableFlags(ForgotPassword.this);
                    progressBar.setVisibility(View.GONE);
                    // Connection and parsing failures show the exception's message as it is.
                    callSnakBar(t.getMessage());
                }
            });
        }else {
            AppComman.getInstance(ForgotPassword.this).clearNonTouchableFlags(ForgotPassword.this);
            progressBar.setVisibility(View.GONE);
            // No request is made here; the connection is checked before any call is created.
            callSnakBar("Please check your internet connection");
        }

    }
    private void callSnakBar(String msg) {
        // The Snackbar is anchored on tvForgotPasswrod, from which it finds the parent to show in.
        Snackbar.make(tvForgotPasswrod,msg, Snackbar.LENGTH_LONG).show();

    }
    @OnClick(R.id.backBtn) void setBack(){
        onBackPressed();
    }
}
