/*
 * Gson model for a customer profile object: eleven String fields, each bound to one JSON key by
 * @SerializedName. The getters and setters only read and write those fields, with no validation or
 * conversion.
 */
package bd.com.robi.myairtellite.model.user_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Customer {

    @Expose
    @SerializedName("alternate_number")
    private String alternateNumber;

    /**
     * Dates are kept as the raw JSON text and nothing here parses them, so format checks fall to
     * callers.
     */
    @Expose
    @SerializedName("anniversary")
    private String anniversary;

    @Expose
    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("gender")
    private String gender;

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
     * Points is held as a String. A JSON number under this key still decodes, because Gson's
     * String adapter accepts numbers and keeps their text, but callers must parse the value before
     * doing arithmetic.
     */
    @Expose
    @SerializedName("points")
    private String points;

    /**
     * The URL text is kept as received, nothing checks that it is well formed, and it is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("profile_picture_url")
    private String profilePictureUrl;

    public final String getAlternateNumber() {
        return alternateNumber;
    }

    public final String getAnniversary() {
        return anniversary;
    }

    public final String getDateOfBirth() {
        return dateOfBirth;
    }

    public final String getEmail() {
        return email;
    }

    public final String getGender() {
        return gender;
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

    public final String getPoints() {
        return points;
    }

    public final String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public final void setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public final void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public final void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setGender(String gender) {
        this.gender = gender;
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

    public final void setPoints(String points) {
        this.points = points;
    }

    public final void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }
}
