/*
 * Serializable reply to a bid, holding a message and the new point balance, both kept as text,
 * with plain getters and setters.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

public class BidResponseObject implements Serializable {
    String message;
    String newBalancePoint;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNewBalancePoint() {
        return newBalancePoint;
    }

    public void setNewBalancePoint(String newBalancePoint) {
        this.newBalancePoint = newBalancePoint;
    }
}
