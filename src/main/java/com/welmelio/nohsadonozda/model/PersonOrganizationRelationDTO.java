/*
 * Carries one JSON record that ties a person to an organization, as Gson reads and writes it
 * through the @SerializedName keys on its public fields. Besides a nested OrganizationDTO, a User
 * and two PersonDTO values (person and referencePerson), it repeats most PersonDTO profile fields
 * flat at the top level, and nothing here keeps the nested and flat copies in step. Three
 * confirmation flags are read through is... methods that turn a missing value into false. Every
 * other getter returns its field as stored, null included. getRowId supplies the id that the
 * BaseDTO parent asks for.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PersonOrganizationRelationDTO extends BaseDTO {
    /**
     * getNotification is a field, not a method, so its accessors come out as getGetNotification
     * and setGetNotification; it stays null when the JSON omits the key.
     */
    @SerializedName("getNotification")
    @Expose
    public Boolean getNotification;
    /**
     * invitationCode and invitationLink are kept as separate strings, and nothing here derives one
     * from the other.
     */
    @SerializedName("invitationCode")
    @Expose
    public String invitationCode;
    @SerializedName("companyName")
    @Expose
    public String companyName;
    /**
     * businessCertificate, identityDocument and image are nested FileDTO objects in the JSON,
     * unlike birthCertificate further down, which is a plain string.
     */
    @SerializedName("businessCertificate")
    @Expose
    public FileDTO businessCertificate;
    /**
     * businessInfoConfirmed, emailConfirmed and personalInfoConfirmed are boxed so the JSON can
     * leave them out; their is... getters turn that missing case into false.
     */
    @SerializedName("businessInfoConfirmed")
    @Expose
    public Boolean businessInfoConfirmed;
    /**
     * Text stored beside businessInfoConfirmed; the class keeps no rule between the two, so either
     * can be set whatever the other holds.
     */
    @SerializedName("businessInfoConfirmDesc")
    @Expose
    public String businessInfoConfirmDesc;
    @SerializedName("organization")
    @Expose
    public OrganizationDTO organization;
    @SerializedName("user")
    @Expose
    public User user;
    /**
     * person and referencePerson are two separate nested PersonDTO values, and either can be null
     * on its own.
     */
    @SerializedName("person")
    @Expose
    public PersonDTO person;
    /**
     * Boxed Long returned unchanged by getRowId; the only setter takes a primitive long, so code
     * here cannot set the id back to null.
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
    @SerializedName("emailConfirmed")
    @Expose
    public Boolean emailConfirmed;
    @SerializedName("personalInfoConfirmed")
    @Expose
    public Boolean personalInfoConfirmed;
    @SerializedName("personalInfoConfirmDesc")
    @Expose
    public String personalInfoConfirmDesc;
    @SerializedName("nationalId")
    @Expose
    public String nationalId;
    @SerializedName("sex")
    @Expose
    public Integer sex;
    @SerializedName("birthDate")
    @Expose
    public String birthDate;
    @SerializedName("fatherName")
    @Expose
    public String fatherName;
    @SerializedName("identityDocument")
    @Expose
    public FileDTO identityDocument;
    @SerializedName("birthCertificate")
    @Expose
    public String birthCertificate;
    @SerializedName("anniversary")
    @Expose
    public String anniversary;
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
     * BigDecimal, matching PersonDTO.personType, so a value can be copied between the two without
     * conversion.
     */
    @SerializedName("personType")
    @Expose
    public BigDecimal personType;
    @SerializedName("firstChildBirthDate")
    @Expose
    public String firstChildBirthDate;
    @SerializedName("secondChildBirthDate")
    @Expose
    public String secondChildBirthDate;
    /**
     * Kept as the string received, like the other dates in this class; nothing parses or checks
     * it.
     */
    @SerializedName("membershipDate")
    @Expose
    public String membershipDate;
    @SerializedName("maritalStatus")
    @Expose
    public Integer maritalStatus;
    @SerializedName("education")
    @Expose
    public Integer education;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("image")
    @Expose
    public FileDTO image;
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
    @SerializedName("latitude")
    @Expose
    public Double latitude;
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    @SerializedName("birthCity")
    @Expose
    public Long birthCity;
    @SerializedName("birthProvince")
    @Expose
    public Long birthProvince;
    @SerializedName("referencePerson")
    @Expose
    public PersonDTO referencePerson;
    @SerializedName("invitationLink")
    @Expose
    public String invitationLink;
    /**
     * paramM, paramL, paramR and paramF are stored and returned exactly as received, with no
     * checks or defaults.
     */
    @SerializedName("paramM")
    @Expose
    public Double paramM;
    @SerializedName("paramL")
    @Expose
    public Long paramL;
    @SerializedName("paramR")
    @Expose
    public String paramR;
    @SerializedName("paramF")
    @Expose
    public Long paramF;
    @SerializedName("sourceDbId")
    @Expose
    public String sourceDbId;
    /**
     * Gson skips static fields by default, so this constant never appears in the JSON; Java
     * serialization reads it only when the class is Serializable.
     */
    public final static long serialVersionUID = -8548764221013651825L;

    /**
     * Returns the raw Boolean, so a missing getNotification key gives null rather than false.
     */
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
     * Turns a missing value into false so callers never unbox null. For example, JSON without
     * businessInfoConfirmed gives false, and an explicit true gives true.
     */
    public boolean isBusinessInfoConfirmed() {
        return businessInfoConfirmed == null ? false : businessInfoConfirmed;
    }

    /**
     * Takes a primitive, so a value set here is always true or false; a null can come only from
     * the JSON or from writing the public field directly.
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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public PersonDTO getPerson() {
        return person;
    }

    public void setPerson(PersonDTO person) {
        this.person = person;
    }

    /**
     * Takes a primitive long, which is boxed into the Long field.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    /**
     * Overrides the parent's getRowId with this class's own rowId, not person.rowId; the two ids
     * can differ or be null independently.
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
     * Same null-to-false rule as isBusinessInfoConfirmed, applied to emailConfirmed.
     */
    public boolean isEmailConfirmed() {
        return emailConfirmed == null ? false : emailConfirmed;
    }

    /**
     * Primitive parameter, so this setter cannot restore the null state that a missing JSON key
     * produces.
     */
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
     * Same null-to-false rule, applied to personalInfoConfirmed.
     */
    public boolean isPersonalInfoConfirmed() {
        return personalInfoConfirmed == null ? false : personalInfoConfirmed;
    }

    /**
     * Primitive parameter, as with the other confirmation setters.
     */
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
     * Unlike the three is... getters, this returns the raw Boolean, so a missing isApproved gives
     * null and unboxing it throws a NullPointerException.
     */
    public Boolean getApproved() {
        return isApproved;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this prefix; the JSON
     * key stays isApproved.
     */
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

    /**
     * latitude and longitude are null when the JSON omits them, so check them before unboxing to
     * double.
     */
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

    /**
     * Returns the nested PersonDTO as stored; it is not the same field as person, and either may
     * be null.
     */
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

    /**
     * Returns paramM as stored; null when the JSON omitted it.
     */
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

    /**
     * Returns sourceDbId as the string received, with no check or default.
     */
    public String getSourceDbId() {
        return sourceDbId;
    }

    public void setSourceDbId(String sourceDbId) {
        this.sourceDbId = sourceDbId;
    }

}
