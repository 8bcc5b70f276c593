package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Sign-in payload. tokenId is the Firebase instance ID token the server sends pushes to.
 */
public class LoginEntityObject implements Serializable {
    String email;
    String password;
    String tokenId;

    public LoginEntityObject(String email, String password, String tokenId) {
        this.email = email;
        this.password = password;
        this.tokenId = tokenId;
    }
}
