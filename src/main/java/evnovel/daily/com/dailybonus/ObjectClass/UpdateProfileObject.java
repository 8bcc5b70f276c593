package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Result of a profile update. imageURL is where the server serves the user's picture.
 */
public class UpdateProfileObject implements Serializable {
    String message;
    String imageURL;

    public String getMessage() {
        return message;
    }

    public String getImageURL() {
        return imageURL;
    }
}
