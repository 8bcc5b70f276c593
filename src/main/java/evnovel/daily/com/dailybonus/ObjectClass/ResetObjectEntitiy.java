package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Password change payload. Argument order is user id, old password, new password.
 */
public class ResetObjectEntitiy implements Serializable {
    String userId;
    String oldPassword;
    String newPassword;

    public ResetObjectEntitiy(String userId, String oldPassword, String newPassword) {
        this.userId = userId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
