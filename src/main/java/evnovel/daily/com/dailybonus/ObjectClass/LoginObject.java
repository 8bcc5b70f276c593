/*
 * Plain holder for the user record, filled from JSON by field name. The id, email and sponsor id
 * have only getters; the name, phone, address, picture URL and balance also have setters, so a
 * screen can change its copy after an edit or a bid and store it back as JSON. A getter returns
 * null for any field missing from the JSON.
 */
package evnovel.daily.com.dailybonus.ObjectClass;

import java.io.Serializable;

/**
 * The signed-in user, as the server sends it and as AppComman stores it in JSON. The balance is a
 * string, so parse it before doing arithmetic.
 */
public class LoginObject implements Serializable {
    String id;
    String firstName;
    String lastName;
    String userEmail;
    String phoneNumber;
    String address;
    String imageUrl;
    String balancePoint;
    String sponsorId;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBalancePoint() {
        return balancePoint;
    }

    /**
     * Takes the balance as text, so a caller that computed a new number must turn it back into a
     * string, such as "0" after spending 30 of 30 points.
     */
    public void setBalancePoint(String balancePoint) {
        this.balancePoint = balancePoint;
    }

    public String getSponsorId() {
        return sponsorId;
    }
}
