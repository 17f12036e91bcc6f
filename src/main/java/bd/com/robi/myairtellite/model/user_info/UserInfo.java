/*
 * Gson model for a user info response: profile strings, a new-user flag, a cap on secondary
 * accounts and an unread-notification count, each bound to one JSON key. The accessors only read
 * and write the fields.
 */
package bd.com.robi.myairtellite.model.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserInfo {

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The field is named image but is filled from the "avatar" key, so getImage and setImage read
     * and write that avatar value.
     */
    @Expose
    @SerializedName("avatar")
    private String image;

    /**
     * Primitive boolean, so a missing "new_user" key leaves it false rather than null. Its getter
     * is isNewUser and its setter is setNewUser.
     */
    @Expose
    @SerializedName("new_user")
    private boolean isNewUser;

    /**
     * Boxed Integer that is null when the key is absent, so unboxing it to int for a comparison
     * throws NullPointerException unless it is checked first.
     */
    @Expose
    @SerializedName("max_number_of_secondary_account")
    private Integer maxSecondaryAccountNumber;

    @Expose
    @SerializedName("msisdn")
    private String msisdn;

    @Expose
    @SerializedName("msisdn_type")
    private String msisdnType;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("nickname")
    private String nickname;

    /**
     * The count is kept as a String. A JSON number under this key still decodes, because Gson's
     * String adapter keeps a number's text, but callers must parse it, handling null and
     * non-numeric text, before comparing it with zero.
     */
    @Expose
    @SerializedName("number_of_unread_notification")
    private String number_of_unread_notification;

    public final String getAddress() {
        return address;
    }

    public final String getEmail() {
        return email;
    }

    public final String getImage() {
        return image;
    }

    public final Integer getMaxSecondaryAccountNumber() {
        return maxSecondaryAccountNumber;
    }

    public final String getMsisdn() {
        return msisdn;
    }

    public final String getMsisdnType() {
        return msisdnType;
    }

    public final String getName() {
        return name;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getNumber_of_unread_notification() {
        return number_of_unread_notification;
    }

    public final boolean isNewUser() {
        return isNewUser;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setMaxSecondaryAccountNumber(Integer maxSecondaryAccountNumber) {
        this.maxSecondaryAccountNumber = maxSecondaryAccountNumber;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void setMsisdnType(String msisdnType) {
        this.msisdnType = msisdnType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setNumber_of_unread_notification(String number_of_unread_notification) {
        this.number_of_unread_notification = number_of_unread_notification;
    }
}
