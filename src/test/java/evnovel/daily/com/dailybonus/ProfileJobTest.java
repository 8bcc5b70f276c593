/*
 * Robolectric tests of the profile screen. Each test signs a user in against the backend
 * replacement, drives UserProfile as a user would, and checks the result in three places: the
 * snackbar, the user JSON that AppComman holds, and the bytes the server serves at the returned
 * image URL. MediaStoreHost takes the device media store's place under MediaStore.AUTHORITY and is
 * installed before each test. The BackendRule starts before it. The gallery and camera flows run
 * the same chain: tap the picture, pick a source in the dialog, answer the permission prompt, take
 * the started intent, then hand back a result.
 */
package evnovel.daily.com.dailybonus;

import static evnovel.daily.com.dailybonus.Host.assertSnackbar;
import static evnovel.daily.com.dailybonus.Host.tap;
import static evnovel.daily.com.dailybonus.Host.text;
import static evnovel.daily.com.dailybonus.Host.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.Activity.UserProfile;
import evnovel.daily.com.dailybonus.CoustomControl.AppComman;
import evnovel.daily.com.dailybonus.ObjectClass.LoginObject;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    /**
     * A fixed payload. Each picture test writes it and then compares it byte for byte with what
     * the server serves.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
    /**
     * A fresh backend per test, which also points ServiceGenerator's base URL at it; it is stopped
     * after the test.
     */
    @Rule
    public final Host.BackendRule server = new Host.BackendRule();

    /**
     * The device's media store, the host's part: pictures in files, their paths in the DATA
     * column.
     */
    public static class MediaStoreHost extends ContentProvider {
        /**
         * Returning true reports the provider as loaded, so the resolver routes its authority
         * here.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media-" + ContentUris.parseId(uri));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids count the media files already in the cache, so the first insert in a test gets
            // id 1 and file media-1.
            File[] existing = getContext().getCacheDir().listFiles((dir, name) -> name.startsWith("media-"));
            Uri picture = ContentUris.withAppendedId(uri, existing.length + 1);
            try {
                // The empty file has to exist now: openFile opens it for writing, and FileUtils
                // only uses the DATA path when that file exists.
                file(picture).createNewFile();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return picture;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // parseMode turns the resolver's mode string, such as "w" from openOutputStream, into
            // open flags.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row holding the file's path, whatever projection it is
            // given. This sends FileUtils down its DATA-column route instead of the copy route.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Reports one row updated without changing anything.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes the backing file and reports 1 only if it was removed.
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as a PNG picture.
            return "image/png";
        }
    }

    @Before
    public void installMediaStore() {
        // Registered per test, so URIs under EXTERNAL_CONTENT_URI resolve to MediaStoreHost in
        // both the tests and the app.
        Robolectric.buildContentProvider(MediaStoreHost.class).create(MediaStore.AUTHORITY);
    }

    private static void chooseInDialog(int option) {
        // The newest dialog is the picture-source chooser that tapping R.id.profile_img opens; the
        // option is clicked inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
    }

    /** The permission prompt, answered as a user would. */
    private static ShadowActivity.PermissionsRequest answerPermissions(Activity profile, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting in the shadow application as well means the activity's later permission
            // checks see the grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the answer straight to the activity, as the system does once the prompt closes.
        profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /** The intent started for a result after the permission prompt's own, or null. */
    private static Intent startedForResult(Activity profile) {
        ShadowActivity.IntentForResult started;
        do {
            // Robolectric records the permission prompt as an activity started for result, so
            // those REQUEST_PERMISSIONS entries are skipped. The loop returns the first other
            // intent, or null once nothing more was started.
            started = shadowOf(profile).getNextStartedActivityForResult();
        } while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction()));
        return started == null ? null : started.intent;
    }

    private static LoginObject stored(Activity activity) {
        // Reads back the JSON that AppComman holds, in the form Host.signedInUser stored it.
        return new Gson().fromJson(AppComman.getInstance(activity).getUserObject(), LoginObject.class);
    }

    private static byte[] served(String url) throws Exception {
        // Fetches the URL from the backend replacement and returns every byte it serves.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void updateWithGalleryPictureIsStoredAndShownOnHome() throws Exception {
        Host.signedInUser(server.backend, "asha@example.com", 0);
        ActivityController<HomePage> homeScreen = Robolectric.buildActivity(HomePage.class).setup();
        Activity home = homeScreen.get();
        tap(home, R.id.profileLayout);
        Activity profile = Host.next(home);
        // Stopping home now lets the restart at the end run the lifecycle that returning from the
        // profile screen runs.
        homeScreen.pause().stop();
        // The fields come from the user Host registered: Asha Rao, that phone number, sponsor S1.
        assertEquals("Asha Rao", text(profile, R.id.user_name_txt));
        assertEquals("asha@example.com", text(profile, R.id.user_emailid_txt));
        assertEquals("9876543210", text(profile, R.id.editTextPhoneNumber));
        assertEquals("Sponsor ID : S1", text(profile, R.id.mySpoonserId));

        tap(profile, R.id.profile_img);
        chooseInDialog(R.id.gallery);
        ShadowActivity.PermissionsRequest request = answerPermissions(profile, true);
        assertEquals(201, request.requestCode);
        Intent chooser = startedForResult(profile);
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // This plays the gallery's part: the insert makes media-1, and writing PICTURE into it
        // gives the picked picture its bytes.
        Uri picture = profile.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = profile.getContentResolver().openOutputStream(picture)) {
            out.write(PICTURE);
        }
        shadowOf(profile).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));

        type(profile, R.id.editTextFirstName, "Meera");
        type(profile, R.id.editTextAddress, "12 Hill Road");
        tap(profile, R.id.update_profile_btn);
        // Waits up to ten seconds of main-looper time for the reply's message.
        assertSnackbar(profile, "Your profile has been updated");
        LoginObject user = stored(profile);
        assertEquals("Meera", user.getFirstName());
        assertEquals("12 Hill Road", user.getAddress());
        // The served bytes match PICTURE only if the upload sent the file FileUtils resolved
        // through the DATA column.
        assertArrayEquals(PICTURE, served(user.getImageUrl()));

        profile.onBackPressed();
        homeScreen.restart().start().resume();
        // After the restart, home shows the first name saved by the update.
        assertEquals("Meera", text(home, R.id.userName));
    }

    @Test
    public void updateWithCameraPictureUploadsWhatTheCameraTook() throws Exception {
        Host.signedInUser(server.backend, "asha@example.com", 0);
        Activity profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        tap(profile, R.id.profile_img);
        chooseInDialog(R.id.camera);
        ShadowActivity.PermissionsRequest request = answerPermissions(profile, true);
        assertEquals(200, request.requestCode);
        // The camera request asks for several permissions; CAMERA is the third.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[2]);
        Intent capture = startedForResult(profile);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture writes to a URI on the app's own provider authority, not to the media store.
        assertEquals("evnovel.daily.com.dailybonus.provider", output.getAuthority());
        // This writes what the camera would have written to the output URI.
        try (OutputStream out = profile.getContentResolver().openOutputStream(output)) {
            out.write(PICTURE);
        }
        // The camera returns no data intent, so the app has to work from the output URI it passed
        // in.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);

        type(profile, R.id.editTextAddress, "12 Hill Road");
        tap(profile, R.id.update_profile_btn);
        assertSnackbar(profile, "Your profile has been updated");
        // The test inserts nothing into MediaStoreHost here, so media-1 exists only if the app's
        // capture handling inserted the picture. The upload has to carry those same bytes.
        File inMediaStore = new File(profile.getCacheDir(), "media-1");
        assertArrayEquals(Files.readAllBytes(inMediaStore.toPath()), served(stored(profile).getImageUrl()));
    }

    @Test
    public void updateChecksFieldsInOrderAndRefusalsStartNothing() throws Exception {
        Host.signedInUser(server.backend, "asha@example.com", 0);
        Activity profile = Robolectric.buildActivity(UserProfile.class).setup().get();
        int[] fields = {R.id.editTextFirstName, R.id.editTextLastName, R.id.editTextPhoneNumber, R.id.editTextAddress};
        String[] messages = {"Please enter first name", "Please enter last name", "Please enter phone no.", "Please enter address"};
        // Clearing all four fields first makes each tap fail on the earliest field still empty.
        for (int field : fields) {
            type(profile, field, "");
        }
        for (int i = 0; i < fields.length; i++) {
            tap(profile, R.id.update_profile_btn);
            // Each message names the first empty field; filling it moves the refusal to the next
            // one. This proves the check order is first name, last name, phone, address.
            assertSnackbar(profile, messages[i]);
            type(profile, fields[i], "x" + i);
        }
        tap(profile, R.id.update_profile_btn);
        assertSnackbar(profile, "Your profile has been updated");
        assertEquals("x3", stored(profile).getAddress());
        // With no picture chosen, the stored image URL is an empty string.
        assertEquals("", stored(profile).getImageUrl());

        tap(profile, R.id.profile_img);
        chooseInDialog(R.id.gallery);
        answerPermissions(profile, false);
        // A denied prompt starts nothing for result.
        assertNull(startedForResult(profile));
        tap(profile, R.id.profile_img);
        chooseInDialog(R.id.cancel);
        // Cancel only closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Switching the stored login id to "99" makes the update go out for that id, and the
        // backend's refusal reaches the snackbar.
        AppComman.getInstance(profile).setUserLogin("99");
        tap(profile, R.id.update_profile_btn);
        assertSnackbar(profile, "Unknown user");
    }
}
