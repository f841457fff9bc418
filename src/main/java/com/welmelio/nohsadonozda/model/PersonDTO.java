package com.welmelio.nohsadonozda.model;

import android.text.TextUtils;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import java.math.BigDecimal;

/**
 * Person record. Every field is a boxed type or a reference, so any of them may be null when not
 * set; check before unboxing.
 */
public class PersonDTO extends BaseDTO {
    @c_2("rowId")
    @a_2
    public Long rowId;
    @c_2("firstName")
    @a_2
    public String firstName;
    @c_2("lastName")
    @a_2
    public String lastName;
    @c_2("mobileNumber")
    @a_2
    public String mobileNumber;
    @c_2("phoneNumber")
    @a_2
    public String phoneNumber;
    @c_2("email")
    @a_2
    public String email;
    @c_2("nationalId")
    @a_2
    public String nationalId;
    @c_2("birthCertificate")
    @a_2
    public String birthCertificate;
    @c_2("fatherName")
    @a_2
    public String fatherName;
    @c_2("sex")
    @a_2
    public Integer sex;
    @c_2("maritalStatus")
    @a_2
    public Integer maritalStatus;
    /**
     * birthDate, anniversary and the child birth dates are plain Strings. This class does no
     * parsing or format check on them.
     */
    @c_2("birthDate")
    @a_2
    public String birthDate;
    @c_2("anniversary")
    @a_2
    public String anniversary;
    @c_2("firstChildBirthDate")
    @a_2
    public String firstChildBirthDate;
    @c_2("secondChildBirthDate")
    @a_2
    public String secondChildBirthDate;
    @c_2("bloodType")
    @a_2
    public String bloodType;
    @c_2("birthPlace")
    @a_2
    public String birthPlace;
    @c_2("economicCode")
    @a_2
    public String economicCode;
    @c_2("address")
    @a_2
    public String address;
    @c_2("postalCode")
    @a_2
    public String postalCode;
    @c_2("job")
    @a_2
    public String job;
    /**
     * personType is a BigDecimal while the other coded fields (sex, maritalStatus, education) are
     * Integer. BigDecimal equals also compares scale, so 2 and 2.0 are unequal; use compareTo.
     */
    @c_2("personType")
    @a_2
    public BigDecimal personType;
    @c_2("education")
    @a_2
    public Integer education;
    @c_2("notificationId")
    @a_2
    public String notificationId;
    @c_2("isApproved")
    @a_2
    public Boolean isApproved;
    @c_2("cityId")
    @a_2
    public Long cityId;
    @c_2("provinceId")
    @a_2
    public Long provinceId;
    /**
     * latitude and longitude are separate Doubles, and either can be null without the other. Check
     * both before building a position.
     */
    @c_2("latitude")
    @a_2
    public Double latitude;
    @c_2("longitude")
    @a_2
    public Double longitude;
    @c_2("birthCity")
    @a_2
    public Long birthCity;
    @c_2("birthProvince")
    @a_2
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
     * These accessors drop the "is" prefix of the field isApproved. The getter returns the raw
     * Boolean, which may be null.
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
     * Joins first and last name with one space and skips parts that are null or empty. Never
     * returns null; with both missing the result is "". "A" and "B" give "A B", null and "B" give
     * "B", and "A" and "" give "A". A name made only of spaces is not empty and is kept.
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
     * The username is the mobile number itself, not a separate field. It is null whenever
     * mobileNumber is, and changing mobileNumber changes it.
     */
    public String getUsername() {
        return mobileNumber;
    }

    /**
     * Takes a primitive, so this setter cannot put rowId back to null. A null Long argument throws
     * NullPointerException on unboxing.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Returns the boxed field, so it is null until a row id is set.
     */
    @Override
    public Long getRowId() {
        return rowId;
    }
}
