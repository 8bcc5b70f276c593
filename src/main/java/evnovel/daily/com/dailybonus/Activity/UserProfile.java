/*
 * Shows the signed-in user's profile from a cached JSON LoginObject and lets the user edit name,
 * phone and address, and optionally replace the picture, before posting the changes as a multipart
 * request. onCreate parses the cached user and setData fills the views; the update button
 * validates the fields before callEditProfileApi sends them. Tapping the picture opens a dialog
 * whose camera or gallery choice checks permissions, requests them under code 200 or 201 if
 * needed, and then starts the picker. onActivityResult stores the chosen Uri in outPutfileUri and
 * sets isAttachment to "1", which makes the next upload include the image. On success, the edited
 * LoginObject and the returned image URL are saved back as JSON.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import evnovel.daily.com.dailybonus.API_Classes.AppService;
import evnovel.daily.com.dailybonus.API_Classes.ServiceGenerator;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.CoustomControl.FileUtils;
import evnovel.daily.com.dailybonus.ObjectClass.LoginObject;
import evnovel.daily.com.dailybonus.ObjectClass.UpdateProfileResponse;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserProfile extends Activity {

    @BindView(R.id.toplbarText)
    TextView toplbarText;
    @BindView(R.id.user_name_txt)
    TextView user_name_txt;
    @BindView(R.id.user_emailid_txt)
    TextView user_emailid_txt;
    @BindView(R.id.mySpoonserId)
    TextView mySpoonserId;
    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;
    @BindView(R.id.editTextLastName)
    EditText editTextLastName;
    @BindView(R.id.editTextPhoneNumber)
    EditText editTextPhoneNumber;
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;
    @BindView(R.id.fullView)
    RelativeLayout fullView;
    @BindView(R.id.progressBar)
    SpinKitView progressBar;
    @BindView(R.id.profile_img)
    SimpleDraweeView profile_img;

    /**
     * Parsed in onCreate from the cached JSON. callEditProfileApi changes it before sending, but
     * it is written back to AppComman only when the server reports success.
     */
    LoginObject loginObject;
    /**
     * Holds the most recently enqueued update request; each press of the update button replaces
     * it.
     */
    Call call;
    /**
     * Holds the picked or captured picture.
     */
    Uri outPutfileUri = Uri.parse("");
    /**
     * The camera's file. It is set before the camera starts because the camera result carries no
     * data when EXTRA_OUTPUT is given, and becomes outPutfileUri only once a picture is taken.
     */
    Uri cameraFileUri;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; the two values
     * must stay different so camera and gallery results can be told apart.
     */
    private int REQUEST_CAMERA = 0;
    private int SELECT_FILE = 1;
    /**
     * Kept as a string: it is "0" until onActivityResult accepts a gallery or camera picture, then
     * "1", which makes callEditProfileApi attach outPutfileUri as a file part. Nothing here sets
     * it back to "0", so later updates resend the same picture.
     */
    String isAttachment = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile);
        ButterKnife.bind(this);
        toplbarText.setText("Profile");
        // Reads the cached user JSON through AppComman and maps it to LoginObject; setData, called
        // below, dereferences the result directly.
        loginObject = new Gson().fromJson(AppComman.getInstance(UserProfile.this).getUserObject(), LoginObject.class);
        // Replaces the spinner's default drawable with a CubeGrid animation.
        Sprite cubeGrid = new CubeGrid();
        progressBar.setIndeterminateDrawable(cubeGrid);
        setData();
    }

    private void setData() {
        editTextFirstName.setText(loginObject.getFirstName());
        editTextLastName.setText(loginObject.getLastName());
        user_name_txt.setText(loginObject.getFirstName() + " " + loginObject.getLastName());
        user_emailid_txt.setText(loginObject.getUserEmail());

        // Only a non-null, non-empty URL replaces the placeholder. The background is cleared and
        // AppComman builds a Fresco controller for the URL, with 200 passed through as given.
        if (loginObject.getImageUrl() != null && !loginObject.getImageUrl().equals("")) {
            profile_img.setBackground(null);
            profile_img.setController(AppComman.getInstance(UserProfile.this).getDraweeController(profile_img, loginObject.getImageUrl(), 200));
        }
        editTextAddress.setText(loginObject.getAddress());
        editTextPhoneNumber.setText(loginObject.getPhoneNumber());
        mySpoonserId.setText("Sponsor ID : " + loginObject.getSponsorId());
    }

    @OnClick(R.id.update_profile_btn)
    void setUpdateUserData() {
        String UserFirstName = editTextFirstName.getText().toString().trim();
        String UserLastName = editTextLastName.getText().toString().trim();
        String userAddress = editTextAddress.getText().toString().trim();
        String userPhoneNumber = editTextPhoneNumber.getText().toString().trim();
        // Fields are checked in the order first name, last name, phone, address, and only the
        // first empty one is reported. For example, if both last name and address are blank, only
        // the last-name message appears. The values are trimmed, so input made only of spaces
        // counts as empty.
        if (UserFirstName.isEmpty()) {
            callSnakBar("Please enter first name");
        } else if (UserLastName.isEmpty()) {
            callSnakBar("Please enter last name");
        } else if (userPhoneNumber.isEmpty()) {
            callSnakBar("Please enter phone no.");
        } else if (userAddress.isEmpty()) {
            callSnakBar("Please enter address");
        } else {
            callEditProfileApi(UserFirstName, UserLastName, userPhoneNumber, userAddress);
        }
    }


    private void callEditProfileApi(String userFirstName, String userLastName, String userPhoneNumber, String userAddress) {
        // The screen is made non-touchable and the spinner is shown before the connectivity check.
        // Both callbacks and the offline branch undo both steps; any new exit path must do the
        // same, or the screen stays locked.
        AppComman.getInstance(UserProfile.this).setNonTouchableFlags(UserProfile.this);
        progressBar.setVisibility(View.VISIBLE);
        // The cached object is edited before the request, so a failed or offline attempt still
        // leaves these values in memory. They reach storage only in the success branch.
        loginObject.setFirstName(userFirstName);
        loginObject.setLastName(userLastName);
        loginObject.setPhoneNumber(userPhoneNumber);
        loginObject.setAddress(userAddress);
        if (AppComman.getInstance(UserProfile.this).isConnectingToInternet(UserProfile.this)) {
            AppService service = ServiceGenerator.createService(AppService.class);
            // Each text value becomes a form-encoded part. The user id comes from AppComman, not
            // from loginObject.
            RequestBody mUserFirstName = RequestBody.create(MultipartBody.FORM, userFirstName);
            RequestBody mUserLastName = RequestBody.create(MultipartBody.FORM, userLastName);
            RequestBody mUserId = RequestBody.create(MultipartBody.FORM, AppComman.getInstance(UserProfile.this).getUserId());
            RequestBody mUserPhoneNumber = RequestBody.create(MultipartBody.FORM, userPhoneNumber);
            RequestBody mUserAddress = RequestBody.create(MultipartBody.FORM, userAddress);
            // Remains null when no picture has been chosen and is passed to updateProfile as null.
            MultipartBody.Part body = null;
            if (isAttachment.equals("1")) {
                File file = FileUtils.getFile(UserProfile.this, outPutfileUri);
                RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), file);
                body = MultipartBody.Part.createFormData("imageUri", file.getName(), fbody);
            }
            // The argument order here is id, first name, last name, address, phone, image, which
            // differs from this method's own parameter order. It must keep matching
            // AppService.updateProfile.
            call = service.updateProfile(mUserId, mUserFirstName, mUserLastName, mUserAddress, mUserPhoneNumber, body);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(UserProfile.this).clearNonTouchableFlags(UserProfile.this);
                    if (response != null) {
                        UpdateProfileResponse uploadResponse = (UpdateProfileResponse) response.body();
                        if (uploadResponse != null) {
                            // On success, the server message is logged and shown, the returned
                            // image URL replaces the cached one, and the whole LoginObject is
                            // re-serialized into AppComman.
                            if (uploadResponse.isSuccess()) {
                                Log.i("updateProfileData::", uploadResponse.getResult().getMessage());
                                callSnakBar(uploadResponse.getResult().getMessage());
                                loginObject.setImageUrl(uploadResponse.getResult().getImageURL());
                                AppComman.getInstance(UserProfile.this).setUserObject(new Gson().toJson(loginObject));
                            } else {
                                // When the success flag is false, the server's error text is shown
                                // instead.
                                callSnakBar(uploadResponse.getError());
                            }
                        } else {
                            if (uploadResponse != null) {
                                AppComman.getInstance(UserProfile.this).showDialog(UserProfile.this, uploadResponse.getError());
                            } else {
                                callSnakBar("Server Error");
                            }
                        }
                    } else {
                        callSnakBar("Server Error");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    AppComman.getInstance(UserProfile.this).clearNonTouchableFlags(UserProfile.this);
                    callSnakBar("Server Error");
                }
            });
        } else {
            // Offline path: no request is built, but the edits made to loginObject above stay in
            // memory.
            progressBar.setVisibility(View.GONE);
            AppComman.getInstance(UserProfile.this).clearNonTouchableFlags(UserProfile.this);
            callSnakBar("Please check your internet connection");
        }
    }

    /**
     * Anchored on fullView, the root layout bound by ButterKnife.
     */
    private void callSnakBar(String messageTxt) {
        //show snak bar
        Snackbar.make(fullView, messageTxt, Snackbar.LENGTH_LONG).show();
    }

    @OnClick(R.id.backBtn)
    void setBackBtn() {
        onBackPressed();
    }

    @OnClick(R.id.profile_img)
    void attachmentLayout() {

        // Builds the picker dialog. Camera and Gallery start their permission check and then
        // dismiss it; Cancel only dismisses.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.choose_option_dialog);
        dialog.setTitle(getResources().getString(R.string.app_name));

        // set the custom dialog components
        TextView camera = dialog.findViewById(R.id.camera);
        TextView gallery = dialog.findViewById(R.id.gallery);
        TextView cancel = dialog.findViewById(R.id.cancel);
        // if button is clicked, close the custom dialog
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
                dialog.dismiss();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGalleryPermission();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The camera path needs both storage permissions and CAMERA. If all three are granted, the
     * camera starts at once; otherwise all three are requested under code 200, and
     * onRequestPermissionsResult starts the camera after a full grant.
     */
    private void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(UserProfile.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(UserProfile.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(UserProfile.this, android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            startCameraIntent();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA},
                    200);
        }
    }

    /**
     * Same pattern as the camera path, but with the two storage permissions only and request code
     * 201.
     */
    private void requestGalleryPermission() {
        if (ContextCompat.checkSelfPermission(UserProfile.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(UserProfile.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            startGalleryIntent();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE},
                    201);
        }
    }

    /**
     * Opens a chooser for image content. The picked Uri comes back in onActivityResult under
     * SELECT_FILE.
     */
    private void startGalleryIntent() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_FILE);
    }

    private void startCameraIntent() {
        Intent CamIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to a fixed file name at the root of external storage, so each capture
        // overwrites the previous one. The authority string must match the app's FileProvider
        // configuration, or getUriForFile throws.
        File file = new File(Environment.getExternalStorageDirectory(), "attachment.jpg");
        cameraFileUri = FileProvider.getUriForFile(this,
                "evnovel.daily.com.dailybonus.provider", //(use your app signature + ".provider" )
                file);
        CamIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraFileUri);
        startActivityForResult(CamIntent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch requires every requested permission, indexed in the same order as the array
        // sent with the request; a partial grant starts nothing and the user must tap again.
        switch (requestCode) {
            case 200:
                // results are empty when the request was interrupted
                if (grantResults.length > 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    startCameraIntent();
                }
                break;
            case 201:
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startGalleryIntent();
                }
                break;
            default:
                // Codes not issued by this activity go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous picture and isAttachment stay
        // as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                // The gallery Uri is used as-is for both the preview and the later upload.
                outPutfileUri = data.getData();
                isAttachment = "1";
                profile_img.setBackground(null);
                profile_img.setImageURI(outPutfileUri);
            } else if (requestCode == REQUEST_CAMERA) {
                // The captured file is copied into MediaStore, and outPutfileUri switches to the
                // content Uri it returns. If reading the bitmap throws IOException, outPutfileUri
                // stays the FileProvider Uri and the upload uses that instead.
                outPutfileUri = cameraFileUri;
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), outPutfileUri);
                    String insertImage = MediaStore.Images.Media.insertImage(
                            getContentResolver(), bitmap,
                            "attachment", null);
                    outPutfileUri = Uri.parse(insertImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isAttachment = "1";
                // The preview shows whichever Uri was settled on above, so what the user sees is
                // what callEditProfileApi will send.
                profile_img.setImageURI(outPutfileUri);
            }
        }
    }
}
