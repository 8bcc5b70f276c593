/*
 * Starts the Fresco image library once, when the application is created and before any activity
 * runs.
 */
package evnovel.daily.com.dailybonus.Activity;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

public class DailyBonus extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
    }
}
