/*
 * Changes the signed-in user's password: updatePassword checks the old, new and confirm fields in
 * order and passes only valid input to callApi. callApi blocks touches and shows the spinner, then
 * sends the user id read from AppComman with both passwords through Retrofit, or reports that
 * there is no connection. The reply is parsed as RegistrationResponseClass. On success its message
 * is shown and all three fields are emptied; otherwise the server error, the failure message or a
 * generic error appears in a Snackbar. Unlike the other screens, the activity stays open after
 * success.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationResponseClass;
import evnovel.daily.com.dailybonus.ObjectClass.ResetObjectEntitiy;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPassword extends Activity {
    @BindView(R.id.etOldPassword)
    EditText etOldPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassowrd)
    EditText etConfirmPassowrd;

    @BindView(R.id.fullView)
    RelativeLayout fullView;

    @BindView(R.id.progressBar)
    SpinKitView progressBar;
    /**
     * Latest password reset request, assigned each time callApi finds a connection.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        ButterKnife.bind(this);
        CubeGrid cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);
    }

    @OnClick(R.id.btnUpdate)
    void updatePassword() {
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String confirmPassword = etConfirmPassowrd.getText().toString().trim();

        // All comparisons use trimmed text, so a new password "abc " and a confirmation "abc"
        // count as equal and "abc" is sent.
        if (oldPassword.isEmpty()) {
            callSnakBar("Please enter old password");
        } else if (newPassword.isEmpty()) {
            callSnakBar("Please enter new password");
        } else if (confirmPassword.isEmpty()) {
            callSnakBar("please enter confirm password");
        } else if (!newPassword.equals(confirmPassword)) {
            callSnakBar("confirm password not match");
        } else {
            callApi(oldPassword, newPassword);
        }
    }

    private void callApi(String oldPassword, String newPassword) {
        AppComman.getInstance(this).onHideKeyBoard(ResetPassword.this);
        AppComman.getInstance(this).setNonTouchableFlags(ResetPassword.this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(ResetPassword.this)) {
            // The user id comes from AppComman rather than an input field, so this screen relies
            // on a user already being stored there.
            call = ServiceGenerator.createService(AppService.class).ResetPasswordCall(new ResetObjectEntitiy(AppComman.getInstance(ResetPassword.this).getUserId(), oldPassword, newPassword));
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    AppComman.getInstance(ResetPassword.this).clearNonTouchableFlags(ResetPassword.this);
                    progressBar.setVisibility(View.GONE);
                    // body() is null for an unsuccessful HTTP status, which leads to the generic
                    // server error.
                    RegistrationResponseClass registrationResponseClass = (RegistrationResponseClass) response.body();
                    if (registrationResponseClass != null) {
                        if (registrationResponseClass.isSuccess()) {
                            Log.i("resetData::", new Gson().toJson(registrationResponseClass));
                            callSnakBar(registrationResponseClass.getResult());
                            // Because the fields are cleared on success, a second tap on Update
                            // hits the empty-old-password check instead of resending.
                            etOldPassword.setText("");
                            etNewPassword.setText("");
                            etConfirmPassowrd.setText("");
                        } else {
                            callSnakBar(registrationResponseClass.getError());
                        }
                    } else {
                        callSnakBar("Server error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(ResetPassword.this).clearNonTouchableFlags(ResetPassword.this);
                    progressBar.setVisibility(View.GONE);
                    callSnakBar(t.getMessage());

                }
            });
        } else {
            // No connection: nothing is sent, and the touch block and spinner set above are
            // removed at once.
            AppComman.getInstance(this).clearNonTouchableFlags(ResetPassword.this);
            progressBar.setVisibility(View.GONE);
            callSnakBar("Please check your internet connection");
        }
    }
    private void callSnakBar(String msg) {
        Snackbar.make(fullView, msg, Snackbar.LENGTH_LONG).show();
    }

}
