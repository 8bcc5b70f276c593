package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of bonus history. On success the result is the user's bids, newest first.
 */
public class BonusHistorResponse implements Serializable {
    boolean success;
    ArrayList<BonusHistorObjectList> result;
    /**
     * The server's reason when success is false.
     */
    String error;

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<BonusHistorObjectList> getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
