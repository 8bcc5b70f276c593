/*
 * Serializable record of one past bid: the chosen number, points spent, date, bonus number, and
 * what the bid was for, all kept as strings. It also holds two flags, one set by the constructor
 * and one only by its setter. Callers must parse the points and date themselves, since nothing
 * here converts or checks them.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

public class BonusHistorObjectList implements Serializable {
    String selectedBiddingNumber;
    String spendPoints;
    String biddingDate;
    String bonusNumber;
    String biddingForBonus;
    boolean isLuckyNumber;
    /**
     * The constructor never sets this flag, so it stays false until setActive is called.
     */
    boolean isActive;

    /**
     * The order here is number, points, date, bonus number, bid target, lucky flag; swapping two
     * string arguments compiles silently and stores them in the wrong fields.
     */
    public BonusHistorObjectList(String selectedBiddingNumber, String spendPoints, String biddingDate, String bonusNumber, String biddingForBonus, boolean isLuckyNumber) {


        this.selectedBiddingNumber = selectedBiddingNumber;
        this.spendPoints = spendPoints;
        this.biddingDate = biddingDate;
        this.bonusNumber = bonusNumber;
        this.biddingForBonus = biddingForBonus;
        this.isLuckyNumber = isLuckyNumber;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getSelectedBiddingNumber() {
        return selectedBiddingNumber;
    }

    public void setSelectedBiddingNumber(String selectedBiddingNumber) {
        this.selectedBiddingNumber = selectedBiddingNumber;
    }

    public String getSpendPoints() {
        return spendPoints;
    }

    public void setSpendPoints(String spendPoints) {
        this.spendPoints = spendPoints;
    }

    public String getBiddingDate() {
        return biddingDate;
    }

    public void setBiddingDate(String biddingDate) {
        this.biddingDate = biddingDate;
    }

    public String getBonusNumber() {
        return bonusNumber;
    }

    public void setBonusNumber(String bonusNumber) {
        this.bonusNumber = bonusNumber;
    }

    public String getBiddingForBonus() {
        return biddingForBonus;
    }

    public void setBiddingForBonus(String biddingForBonus) {
        this.biddingForBonus = biddingForBonus;
    }

    public boolean isLuckyNumber() {
        return isLuckyNumber;
    }

    public void setLuckyNumber(boolean luckyNumber) {
        isLuckyNumber = luckyNumber;
    }
}
