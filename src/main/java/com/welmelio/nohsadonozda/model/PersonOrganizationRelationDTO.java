package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import java.math.BigDecimal;

/**
 * Holds the nested person, user and organization objects together with its own flat copies of
 * personal fields such as firstName, mobileNumber and nationalId. Nothing here keeps the two in
 * step: a change to person does not update the flat fields, and a change to the flat fields does
 * not update person.
 */
public class PersonOrganizationRelationDTO extends BaseDTO {
    /**
     * The field name starts with "get", so its accessors become getGetNotification and
     * setGetNotification. The value is a Boolean and may be null.
     */
    @c_2("getNotification")
    @a_2
    public Boolean getNotification;
    @c_2("invitationCode")
    @a_2
    public String invitationCode;
    @c_2("companyName")
    @a_2
    public String companyName;
    @c_2("businessCertificate")
    @a_2
    public FileDTO businessCertificate;
    @c_2("businessInfoConfirmed")
    @a_2
    public Boolean businessInfoConfirmed;
    @c_2("businessInfoConfirmDesc")
    @a_2
    public String businessInfoConfirmDesc;
    @c_2("organization")
    @a_2
    public OrganizationDTO organization;
    @c_2("user")
    @a_2
    public UserDTO user;
    /**
     * person and referencePerson are both PersonDTO but are independent references. Setting one
     * never touches the other.
     */
    @c_2("person")
    @a_2
    public PersonDTO person;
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
    @c_2("emailConfirmed")
    @a_2
    public Boolean emailConfirmed;
    @c_2("personalInfoConfirmed")
    @a_2
    public Boolean personalInfoConfirmed;
    @c_2("personalInfoConfirmDesc")
    @a_2
    public String personalInfoConfirmDesc;
    @c_2("nationalId")
    @a_2
    public String nationalId;
    @c_2("sex")
    @a_2
    public Integer sex;
    @c_2("birthDate")
    @a_2
    public String birthDate;
    @c_2("fatherName")
    @a_2
    public String fatherName;
    @c_2("identityDocument")
    @a_2
    public FileDTO identityDocument;
    @c_2("birthCertificate")
    @a_2
    public String birthCertificate;
    @c_2("anniversary")
    @a_2
    public String anniversary;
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
     * BigDecimal equals also compares scale, so 2 and 2.0 are unequal; use compareTo.
     */
    @c_2("personType")
    @a_2
    public BigDecimal personType;
    @c_2("firstChildBirthDate")
    @a_2
    public String firstChildBirthDate;
    @c_2("secondChildBirthDate")
    @a_2
    public String secondChildBirthDate;
    /**
     * membershipDate, like the other dates here, is a plain String. This class does no parsing or
     * format check on it.
     */
    @c_2("membershipDate")
    @a_2
    public String membershipDate;
    @c_2("maritalStatus")
    @a_2
    public Integer maritalStatus;
    @c_2("education")
    @a_2
    public Integer education;
    @c_2("description")
    @a_2
    public String description;
    @c_2("image")
    @a_2
    public FileDTO image;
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
     * latitude and longitude can each be null without the other, so check both before using them
     * as a position.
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
    @c_2("referencePerson")
    @a_2
    public PersonDTO referencePerson;
    @c_2("invitationLink")
    @a_2
    public String invitationLink;
    /**
     * paramM is a Double, paramL and paramF are Long, and paramR is a String. All of them are
     * boxed or references and are null when absent.
     */
    @c_2("paramM")
    @a_2
    public Double paramM;
    @c_2("paramL")
    @a_2
    public Long paramL;
    @c_2("paramR")
    @a_2
    public String paramR;
    @c_2("paramF")
    @a_2
    public Long paramF;
    @c_2("sourceDbId")
    @a_2
    public String sourceDbId;
    /**
     * Fixed version id for Java serialization. A changed value makes previously serialized
     * instances fail to load.
     */
    public final static long serialVersionUID = -8548764221013651825L;

    public Boolean getGetNotification() {
        return getNotification;
    }

    public void setGetNotification(Boolean getNotification) {
        this.getNotification = getNotification;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }


    public FileDTO getBusinessCertificate() {
        return businessCertificate;
    }

    public void setBusinessCertificate(FileDTO businessCertificate) {
        this.businessCertificate = businessCertificate;
    }

    /**
     * Maps a null field to false, so "not known" and "not confirmed" look the same here. Read the
     * field directly to tell them apart.
     */
    public boolean isBusinessInfoConfirmed() {
        return businessInfoConfirmed == null ? false : businessInfoConfirmed;
    }

    /**
     * Primitive parameter, so this setter never stores null. The field returns to null only by
     * direct assignment.
     */
    public void setBusinessInfoConfirmed(boolean business_info_confirmed) {
        this.businessInfoConfirmed = business_info_confirmed;
    }

    public String getBusinessInfoConfirmDesc() {
        return businessInfoConfirmDesc;
    }

    public void setBusinessInfoConfirmDesc(String businessInfoConfirmDesc) {
        this.businessInfoConfirmDesc = businessInfoConfirmDesc;
    }

    public OrganizationDTO getOrganization() {
        return organization;
    }

    public void setOrganization(OrganizationDTO organization) {
        this.organization = organization;
    }

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public PersonDTO getPerson() {
        return person;
    }

    public void setPerson(PersonDTO person) {
        this.person = person;
    }

    /**
     * Primitive parameter, so rowId cannot be cleared through this setter. A null Long argument
     * throws NullPointerException on unboxing.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Returns the boxed field, which stays null until set.
     */
    @Override
    public Long getRowId() {
        return rowId;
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Same null-to-false rule as isBusinessInfoConfirmed.
     */
    public boolean isEmailConfirmed() {
        return emailConfirmed == null ? false : emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    /**
     * Same null-to-false rule. personalInfoConfirmDesc is held separately and is not cleared when
     * this flag changes.
     */
    public boolean isPersonalInfoConfirmed() {
        return personalInfoConfirmed == null ? false : personalInfoConfirmed;
    }

    public void setPersonalInfoConfirmed(boolean personalInfoConfirmed) {
        this.personalInfoConfirmed = personalInfoConfirmed;
    }

    public String getPersonalInfoConfirmDesc() {
        return personalInfoConfirmDesc;
    }

    public void setPersonalInfoConfirmDesc(String personalInfoConfirmDesc) {
        this.personalInfoConfirmDesc = personalInfoConfirmDesc;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public FileDTO getIdentityDocument() {
        return identityDocument;
    }

    public void setIdentityDocument(FileDTO identityDocument) {
        this.identityDocument = identityDocument;
    }

    public String getBirthCertificate() {
        return birthCertificate;
    }

    public void setBirthCertificate(String birthCertificate) {
        this.birthCertificate = birthCertificate;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getEconomicCode() {
        return economicCode;
    }

    public void setEconomicCode(String economicCode) {
        this.economicCode = economicCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public BigDecimal getPersonType() {
        return personType;
    }

    public void setPersonType(BigDecimal personType) {
        this.personType = personType;
    }

    public String getFirstChildBirthDate() {
        return firstChildBirthDate;
    }

    public void setFirstChildBirthDate(String firstChildBirthDate) {
        this.firstChildBirthDate = firstChildBirthDate;
    }

    public String getSecondChildBirthDate() {
        return secondChildBirthDate;
    }

    public void setSecondChildBirthDate(String secondChildBirthDate) {
        this.secondChildBirthDate = secondChildBirthDate;
    }

    public String getMembershipDate() {
        return membershipDate;
    }

    public void setMembershipDate(String membershipDate) {
        this.membershipDate = membershipDate;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public Integer getEducation() {
        return education;
    }

    public void setEducation(Integer education) {
        this.education = education;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FileDTO getImage() {
        return image;
    }

    public void setImage(FileDTO image) {
        this.image = image;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Unlike the is-getters above, this returns the raw Boolean and passes null through.
     */
    public Boolean getApproved() {
        return isApproved;
    }

    public void setApproved(Boolean approved) {
        isApproved = approved;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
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

    public Long getBirthCity() {
        return birthCity;
    }

    public void setBirthCity(Long birthCity) {
        this.birthCity = birthCity;
    }

    public Long getBirthProvince() {
        return birthProvince;
    }

    public void setBirthProvince(Long birthProvince) {
        this.birthProvince = birthProvince;
    }

    public PersonDTO getReferencePerson() {
        return referencePerson;
    }

    public void setReferencePerson(PersonDTO referencePerson) {
        this.referencePerson = referencePerson;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public Double getParamM() {
        return paramM;
    }

    public void setParamM(Double paramM) {
        this.paramM = paramM;
    }

    public Long getParamL() {
        return paramL;
    }

    public void setParamL(Long paramL) {
        this.paramL = paramL;
    }

    public String getParamR() {
        return paramR;
    }

    public void setParamR(String paramR) {
        this.paramR = paramR;
    }

    public Long getParamF() {
        return paramF;
    }

    public void setParamF(Long paramF) {
        this.paramF = paramF;
    }

    public String getSourceDbId() {
        return sourceDbId;
    }

    public void setSourceDbId(String sourceDbId) {
        this.sourceDbId = sourceDbId;
    }

}
