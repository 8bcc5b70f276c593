package evnovel.daily.com.dailybonus;

import com.facebook.soloader.SoLoader;
import com.google.firebase.FirebaseApp;

import evnovel.daily.com.dailybonus.Activity.DailyBonus;

/**
 * The app's Application as a device runs it. Robolectric creates no ContentProvider from the
 * manifest, so FirebaseInitProvider's work is done here, from the project's own Firebase strings,
 * and it leaves nativeLibraryDir null, so SoLoader runs in its test mode for Fresco.
 */
public class HostApplication extends DailyBonus {
    @Override
    public void onCreate() {
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
