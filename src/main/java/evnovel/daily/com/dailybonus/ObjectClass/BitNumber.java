/*
 * Pairs an integer with a selected flag; both can be changed after construction, so one object can
 * be toggled in place.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

public class BitNumber {
    int bitNum;
    boolean isSelected;

    public BitNumber(int bitNum, boolean isSelected) {
        this.bitNum = bitNum;
        this.isSelected = isSelected;
    }

    public int getBitNum() {
        return bitNum;
    }

    public void setBitNum(int bitNum) {
        this.bitNum = bitNum;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
