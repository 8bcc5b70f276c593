/*
 * Forgot-password request body holding only the entered email address.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

public class ForgotPasswordEntity implements Serializable {
    String email;

    public ForgotPasswordEntity(String email) {
        this.email = email;
    }
}
