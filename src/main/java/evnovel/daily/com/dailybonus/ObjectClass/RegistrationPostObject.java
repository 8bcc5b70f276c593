package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * Registration payload. Argument order is first name, last name, phone, email, sponsor id.
 */
public class RegistrationPostObject implements Serializable {
    String firstName;
    String lastName;
    String phoneNumber;
    String email;
    String sponsorId;

    public RegistrationPostObject(String firstName, String lastName, String phoneNumber, String email, String sponsorId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.sponsorId = sponsorId;
    }
}
