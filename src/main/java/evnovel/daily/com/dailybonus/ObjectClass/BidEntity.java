/*
 * Serializable holder for one bid: the user's full name and ID, the bid number and its value, set
 * once by the constructor.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

public class BidEntity implements Serializable {

    String fullUserName;
    String userId;
    String bidNumber;

    String BidValue;

    public BidEntity(String fullUserName, String userId, String bidNumber, String bidValue) {
        this.fullUserName = fullUserName;
        this.userId = userId;
        this.bidNumber = bidNumber;
        BidValue = bidValue;
    }
}
