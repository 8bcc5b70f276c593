package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Reply to a bid. On success the result carries the new balance.
 */
public class BidResponseClass implements Serializable {
    boolean success;
    BidResponseObject result;
    /**
     * The server's reason when success is false.
     */
    String error;

    public boolean isSuccess() {
        return success;
    }

    public BidResponseObject getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
