/*
 * Carries one person's profile as Gson maps it to and from JSON: each field is public and tied to
 * a JSON key by @SerializedName, and Gson reads and writes those fields directly rather than
 * through the accessors. Most accessors only get or set one field. getFullName builds a display
 * name from the first and last name, getUsername hands out the mobile number, and getRowId
 * supplies the id that the BaseDTO parent asks for. Each field is boxed, so a key missing from the
 * JSON leaves that field null.
 */
package com.welmelio.nohsadonozda.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PersonDTO extends BaseDTO {
    /**
     * Boxed so a person can carry no id at all; getRowId returns it unchanged, and the only setter
     * takes a primitive long, so it cannot set the id back to null.
     */
    @SerializedName("rowId")
    @Expose
    public Long rowId;
    @SerializedName("firstName")
    @Expose
    public String firstName;
    @SerializedName("lastName")
    @Expose
    public String lastName;
    @SerializedName("mobileNumber")
    @Expose
    public String mobileNumber;
    @SerializedName("phoneNumber")
    @Expose
    public String phoneNumber;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("nationalId")
    @Expose
    public String nationalId;
    @SerializedName("birthCertificate")
    @Expose
    public String birthCertificate;
    @SerializedName("fatherName")
    @Expose
    public String fatherName;
    /**
     * sex, maritalStatus and education are integer codes whose meaning is not defined in this
     * class; nothing here checks their range.
     */
    @SerializedName("sex")
    @Expose
    public Integer sex;
    @SerializedName("maritalStatus")
    @Expose
    public Integer maritalStatus;
    /**
     * birthDate, anniversary and the two child birth dates stay strings exactly as received; no
     * parsing or format check happens here.
     */
    @SerializedName("birthDate")
    @Expose
    public String birthDate;
    @SerializedName("anniversary")
    @Expose
    public String anniversary;
    @SerializedName("firstChildBirthDate")
    @Expose
    public String firstChildBirthDate;
    @SerializedName("secondChildBirthDate")
    @Expose
    public String secondChildBirthDate;
    @SerializedName("bloodType")
    @Expose
    public String bloodType;
    @SerializedName("birthPlace")
    @Expose
    public String birthPlace;
    @SerializedName("economicCode")
    @Expose
    public String economicCode;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("postalCode")
    @Expose
    public String postalCode;
    @SerializedName("job")
    @Expose
    public String job;
    /**
     * A BigDecimal keeps whatever numeric value the JSON holds in its exact decimal form,
     * fractional or not.
     */
    @SerializedName("personType")
    @Expose
    public BigDecimal personType;
    @SerializedName("education")
    @Expose
    public Integer education;
    @SerializedName("notificationId")
    @Expose
    public String notificationId;
    @SerializedName("isApproved")
    @Expose
    public Boolean isApproved;
    @SerializedName("cityId")
    @Expose
    public Long cityId;
    @SerializedName("provinceId")
    @Expose
    public Long provinceId;
    /**
     * latitude and longitude are null when the JSON omits them, so callers must check before
     * unboxing to double.
     */
    @SerializedName("latitude")
    @Expose
    public Double latitude;
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    /**
     * birthCity and birthProvince are numbers like cityId and provinceId, while birthPlace is free
     * text; the class keeps no rule tying them together.
     */
    @SerializedName("birthCity")
    @Expose
    public Long birthCity;
    @SerializedName("birthProvince")
    @Expose
    public Long birthProvince;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    /**
     * Returns the raw Boolean, so when isApproved was never set the result is null and unboxing it
     * throws a NullPointerException.
     */
    public Boolean getApproved() {
        return isApproved;
    }

    public void setApproved(Boolean approved) {
        isApproved = approved;
    }

    public String getBirthCertificate() {
        return birthCertificate;
    }

    public void setBirthCertificate(String birthCertificate) {
        this.birthCertificate = birthCertificate;
    }

    public Long getBirthCity() {
        return birthCity;
    }

    public void setBirthCity(Long birthCity) {
        this.birthCity = birthCity;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public Long getBirthProvince() {
        return birthProvince;
    }

    public void setBirthProvince(Long birthProvince) {
        this.birthProvince = birthProvince;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getEconomicCode() {
        return economicCode;
    }

    public void setEconomicCode(String economicCode) {
        this.economicCode = economicCode;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFirstChildBirthDate() {
        return firstChildBirthDate;
    }

    public void setFirstChildBirthDate(String firstChildBirthDate) {
        this.firstChildBirthDate = firstChildBirthDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public BigDecimal getPersonType() {
        return personType;
    }

    public void setPersonType(BigDecimal personType) {
        this.personType = personType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getSecondChildBirthDate() {
        return secondChildBirthDate;
    }

    public void setSecondChildBirthDate(String secondChildBirthDate) {
        this.secondChildBirthDate = secondChildBirthDate;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Joins the two names with one space and drops whichever is null or empty. For example,
     * firstName Ann with lastName Ray gives "Ann Ray", a null firstName with lastName Ray gives
     * "Ray", and if both are missing the result is an empty string, never null. TextUtils.isEmpty
     * does not trim, so a name made only of spaces is kept as it is.
     */
    public String getFullName() {
        String s = "";
        if (!TextUtils.isEmpty(firstName)) {
            s = firstName;
            if (!TextUtils.isEmpty(lastName))
                s += " " + lastName;
        } else if (!TextUtils.isEmpty(lastName))
            s = lastName;

        return s;
    }

    /**
     * The mobile number doubles as the username, so this returns null whenever mobileNumber is
     * unset.
     */
    public String getUsername() {
        return mobileNumber;
    }

    /**
     * Takes a primitive long, which is boxed into the Long field.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Overrides the parent's getRowId with this class's own rowId field, which stays null until
     * Gson or setRowId fills it.
     */
    @Override
    public Long getRowId() {
        return rowId;
    }
}
