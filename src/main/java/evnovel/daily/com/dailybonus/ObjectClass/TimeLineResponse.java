package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Reply of the admin time line: ticker text, balance and the latest lucky numbers.
 */
public class TimeLineResponse implements Serializable {
    boolean success;
    TimeLineObject result;
    /**
     * The server's reason when success is false.
     */
    String error;

    public boolean isSuccess() {
        return success;
    }

    public TimeLineObject getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
