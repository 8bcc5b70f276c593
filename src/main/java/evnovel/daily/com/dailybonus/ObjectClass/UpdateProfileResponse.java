package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Reply to a profile update. On success the result carries the message and the picture's URL.
 */
public class UpdateProfileResponse implements Serializable {
    boolean success;
    UpdateProfileObject result;
    /**
     * The server's reason when success is false.
     */
    String error;

    public boolean isSuccess() {
        return success;
    }

    public UpdateProfileObject getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
