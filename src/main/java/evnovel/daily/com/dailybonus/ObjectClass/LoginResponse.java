package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Reply to a sign-in. On success the result is the user.
 */
public class LoginResponse implements Serializable {
    boolean success;
    LoginObject result;
    /**
     * The server's reason when success is false.
     */
    String error;

    public boolean isSuccess() {
        return success;
    }

    public LoginObject getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
