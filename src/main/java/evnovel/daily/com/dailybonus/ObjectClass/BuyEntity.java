/*
 * Serializable purchase request made of user ID, full name and point amount. The constructor takes
 * the ID before the name, the reverse of BidEntity's order.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

public class BuyEntity implements Serializable {

    String fullUserName;
    String userId;

    String buyPoint;

    public BuyEntity(String userId, String fullUserName, String buyPoint) {

        this.userId = userId;
        this.fullUserName = fullUserName;
        this.buyPoint = buyPoint;
    }
}
