/*
 * Keeps one shared helper for the screens: small UI tasks (hiding the keyboard, blocking touches,
 * a one-button dialog, Fresco image loading), a network check, and typed access to one private
 * preferences file. Every preference getter and setter goes through the preferences field, which
 * getInstance sets, so callers must obtain the helper through getInstance before reading or
 * writing. All writes use apply, so a value written on one screen is readable at once through any
 * later getInstance, while the disk write finishes in the background.
 */
package evnovel.daily.com.dailybonus.CoustomControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import evnovel.daily.com.dailybonus.R;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Helpers shared by the screens. The signed-in user and the date of the last bid are kept in
 * SharedPreferences.
 */
public class AppComman {
    /**
     * Name of the single preferences file shared by all keys below.
     */
    private static final String PREFERENCES = "DailyBonus";
    private static final String USER_ID = "userId";
    private static final String USER_OBJECT = "userObject";
    private static final String LAST_BIT_DATE = "lastUpdateBitDate";
    private static final String COUNT = "count";

    /**
     * Created lazily by the first getInstance and then reused by every caller.
     */
    private static AppComman instance;
    private SharedPreferences preferences;

    /**
     * The one instance, reading the preferences of the given context's application.
     */
    public static synchronized AppComman getInstance(Context context) {
        if (instance == null) {
            instance = new AppComman();
        }
        // Reassigned on every call, always from the application context, so the stored reference
        // does not hold on to the activity or service that was passed in.
        instance.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * The window token comes from the focused view, so with nothing focused the call does nothing.
     */
    public void onHideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Blocks touches on the activity's window while a request runs.
     */
    public void setNonTouchableFlags(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Undoes setNonTouchableFlags; until it runs, the whole window ignores touches.
     */
    public void clearNonTouchableFlags(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * False when there is no active network, as when a test sets the active network info to null.
     */
    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void setUserLogin(String userId) {
        preferences.edit().putString(USER_ID, userId).apply();
    }

    public String getUserId() {
        // Null until setUserLogin has run, and again after clearPreference.
        return preferences.getString(USER_ID, null);
    }

    /**
     * The user as LoginObject JSON.
     */
    public void setUserObject(String userObject) {
        preferences.edit().putString(USER_OBJECT, userObject).apply();
    }

    public String getUserObject() {
        return preferences.getString(USER_OBJECT, null);
    }

    /**
     * Empty until the first accepted bid.
     */
    public String getLastUpdateBitDate() {
        return preferences.getString(LAST_BIT_DATE, "");
    }

    public void setLastUpdateBitDate(String date) {
        preferences.edit().putString(LAST_BIT_DATE, date).apply();
    }

    /**
     * Stored under its own key and removed by clearPreference along with the rest.
     */
    public void setCount(int count) {
        preferences.edit().putInt(COUNT, count).apply();
    }

    /**
     * Forgets the signed-in user and everything stored with it.
     */
    public void clearPreference() {
        // Clears every key in the file, so getUserId and getUserObject then return null and
        // getLastUpdateBitDate returns an empty string.
        preferences.edit().clear().apply();
    }

    /**
     * Titled with the app name, with a single OK button that only dismisses the dialog.
     */
    public void showDialog(Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.app_name));
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * A controller that loads the picture at url, decoded at about size by size pixels.
     */
    public DraweeController getDraweeController(SimpleDraweeView draweeView, String url, int size) {
        // The resize options make the pipeline decode a downscaled bitmap instead of the full-size
        // picture.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(size, size))
                .build();
        // Passing the view's current controller lets Fresco reuse it instead of building a new
        // one.
        return Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .build();
    }
}
