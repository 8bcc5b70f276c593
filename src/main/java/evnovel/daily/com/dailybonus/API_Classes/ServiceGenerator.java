package evnovel.daily.com.dailybonus.API_Classes;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The backend's base URL is the system property
 * "dailybonus.baseUrl"; by default the backend's replacement on this machine.
 */
public class ServiceGenerator {

    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * Callbacks run on the main looper, as Retrofit does on a device.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("dailybonus.baseUrl", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build();
        return retrofit.create(serviceClass);
    }
}
