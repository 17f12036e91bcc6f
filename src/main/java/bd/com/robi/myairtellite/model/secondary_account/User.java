/*
 * Gson maps each account object inside Embedded onto this class, both the "primary_user" entry and
 * each element of "users". All nine fields are Strings, and the getters and setters read and write
 * them with no checks or conversion.
 */
package bd.com.robi.myairtellite.model.secondary_account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class User {

    /**
     * Gson fills fields by reflection, not through these setters, so logic added to a setter is
     * skipped during decoding. Any key absent from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("gender")
    private String gender;

    /**
     * The annotation value must match the server's key character for character. Renaming the Java
     * field or its accessors does not affect decoding, but editing this string breaks the mapping
     * and leaves the field null.
     */
    @Expose
    @SerializedName("loayality_status")
    private String loayalityStatus;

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

    public final String getAddress() {
        return address;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getEmail() {
        return email;
    }

    public final String getGender() {
        return gender;
    }

    public final String getLoayalityStatus() {
        return loayalityStatus;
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

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setLoayalityStatus(String loayalityStatus) {
        this.loayalityStatus = loayalityStatus;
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

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }


}
