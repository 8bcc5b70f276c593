package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Reply of registration, and also of forgot-password, reset-password, buy-points and logout. On success the result is the message to show.
 */
public class RegistrationResponseClass implements Serializable {
    boolean success;
    String result;
    /**
     * The server's reason when success is false.
     */
    String error;

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
