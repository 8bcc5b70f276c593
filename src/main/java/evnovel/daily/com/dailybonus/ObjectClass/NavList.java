/*
 * Navigation entry made of a label, an icon resource ID and a selection marker, all changeable
 * through setters.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

public class NavList {
    String navName;
    int imageIcon;

    /**
     * The selection marker is an int rather than a boolean, so callers decide which values count
     * as selected.
     */
    public NavList(String navName, int imageIcon, int isSelected) {
        this.navName = navName;
        this.imageIcon = imageIcon;
        this.isSelected = isSelected;

    }

    int isSelected;

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}
