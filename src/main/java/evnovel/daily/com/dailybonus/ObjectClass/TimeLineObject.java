/*
 * Serializable timeline entry with a bonus number, display text, balance points and a today flag.
 * It has no constructor, so every string starts as null and the flag starts as false until the
 * setters run.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

public class TimeLineObject implements Serializable {
    String bonusNumber;
    String timeLineText;
    String balancePoints;
    boolean isToday;

    /**
     * False by default; only setToday changes it.
     */
    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public String getBonusNumber() {
        return bonusNumber;
    }

    public void setBonusNumber(String bonusNumber) {
        this.bonusNumber = bonusNumber;
    }

    public String getTimeLineText() {
        return timeLineText;
    }

    public void setTimeLineText(String timeLineText) {
        this.timeLineText = timeLineText;
    }


    public String getBalancePoints() {
        return balancePoints;
    }

    public void setBalancePoints(String balancePoints) {
        this.balancePoints = balancePoints;
    }
}
