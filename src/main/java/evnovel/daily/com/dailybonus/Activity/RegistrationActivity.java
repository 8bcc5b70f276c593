/*
 * Collects a new account's first name, last name, email, phone number and sponsor id, validates
 * them in a fixed order, and posts them through Retrofit. setBtnCreateAccount stops at the first
 * failing check and shows its message; only fully valid input reaches callRegistrationApi, which
 * blocks touches and shows the spinner before sending the request. A successful reply is shown in
 * a non-cancelable dialog whose OK button closes the screen. Server errors, network failures and a
 * missing connection are reported in a Snackbar. The call field lets onBackPressed cancel a
 * pending request.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationPostObject;
import evnovel.daily.com.dailybonus.ObjectClass.RegistrationResponseClass;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends Activity {
    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etEmailAddress)
    EditText etEmail;


    @BindView(R.id.phoneNumber)
    EditText etPhoneNumber;
    @BindView(R.id.etSponsorId)
    EditText etSponsorId;

    @BindView(R.id.fullView)
    RelativeLayout fullView;

    @BindView(R.id.progressBar)
    SpinKitView progressBar;

    /**
     * Latest registration request, kept for onBackPressed; null until the first valid submission.
     */
    Call call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);
        ButterKnife.bind(this);
        CubeGrid cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);

    }

    @OnClick(R.id.btnCreateAccount)
    void setBtnCreateAccount() {
        String firstName = etFirstName.getText().toString().trim();
        String lastName = etLastName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhoneNumber.getText().toString().trim();
        String sponserId = etSponsorId.getText().toString().trim();

        // Checks run top to bottom and only the first failure is shown: with first name "Ann", an
        // empty last name and an empty phone, the last-name message appears. Phone is checked
        // before email, even though email is read first.
        if (firstName.isEmpty()) {
            callSnakBar("Please enter first name");
        } else if (lastName.isEmpty()) {
            callSnakBar("Please enter last name ");
        } else if (phone.isEmpty()) {
            callSnakBar("Please enter phone number ");
        } else if (!Patterns.PHONE.matcher(phone).matches()) {
            callSnakBar("Please enter valid phone number ");
        } else if (email.isEmpty()) {
            callSnakBar("please enter email id");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            callSnakBar("please enter valid email id");
        } else if (sponserId.isEmpty()) {
            callSnakBar("please enter sponsor id");
        } else {
            callRegistrationApi(firstName, lastName, email, phone, sponserId);
        }
    }

    private void callRegistrationApi(String firstName, String lastName, String email, String phone, String sponserId) {
        AppComman.getInstance(RegistrationActivity.this).onHideKeyBoard(RegistrationActivity.this);
        AppComman.getInstance(this).setNonTouchableFlags(RegistrationActivity.this);
        progressBar.setVisibility(View.VISIBLE);
        if (AppComman.getInstance(this).isConnectingToInternet(RegistrationActivity.this)) {

            // RegistrationPostObject takes phone before email, the reverse of this method's
            // parameter order, so keep the two apart when editing either signature.
            call = ServiceGenerator.createService(AppService.class).REGISTRATION_RESPONSE_CLASS_CALL(new RegistrationPostObject(firstName, lastName, phone, email, sponserId));

            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    // Touches are re-enabled and the spinner hidden first in every callback path,
                    // because setNonTouchableFlags above left the screen blocked.
                    AppComman.getInstance(RegistrationActivity.this).clearNonTouchableFlags(RegistrationActivity.this);
                    progressBar.setVisibility(View.GONE);
                    RegistrationResponseClass registrationResponseClass = (RegistrationResponseClass) response.body();
                    if (registrationResponseClass != null) {
                        if (registrationResponseClass.isSuccess()) {
                            // Skips the dialog when the activity is already finishing, since a
                            // dialog needs a live window to attach to.
                            if (!isFinishing()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                                // Non-cancelable, so the only way out is OK, which dismisses the
                                // dialog and finishes this screen, returning to the one that
                                // started it.
                                builder.setCancelable(false);
                                builder.setTitle(getResources().getString(R.string.app_name));
                                // On success getResult holds a message string from the server,
                                // shown as the dialog body.
                                builder.setMessage(registrationResponseClass.getResult());
                                builder.setCancelable(false);
                                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            callSnakBar(registrationResponseClass.getError());
                        }
                    } else {
                        callSnakBar("Server error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    AppComman.getInstance(RegistrationActivity.this).clearNonTouchableFlags(RegistrationActivity.this);
                    progressBar.setVisibility(View.GONE);
                    callSnakBar(t.getMessage());

                }
            });
        } else {
            // Offline path: the request is never built, call keeps its previous value, and the
            // blocking state set above is undone at once.
            AppComman.getInstance(this).clearNonTouchableFlags(RegistrationActivity.this);
            progressBar.setVisibility(View.GONE);
            callSnakBar("Please check your internet connection");
        }
    }

    private void callSnakBar(String msg) {
        Snackbar.make(fullView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(call != null){
            call.cancel();
        }
    }
}
