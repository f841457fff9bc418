/*
 * Holds one organization record as Gson maps it from JSON. Each @Expose/@SerializedName field
 * binds one key, and getters and setters mostly just read or write it. Records can nest: parentOrg
 * points to another OrganizationDTO and organizations holds child records, so Gson parses a whole
 * tree in one pass. Status, grade, ownership and road type arrive as nested ComboValDTO objects,
 * and type arrives as an ORG_TYPE constant. getTelegram and getInstagram are the only accessors
 * that compute a value. They turn a stored handle into a profile link and rewrite the field while
 * doing so.
 */
package com.welmelio.nohsadonozda.model;

import android.text.TextUtils;

import app.ui.util.TextHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizationDTO extends BaseDTO
{

    public static final Long serialVersionUID = -6446049439379019023L;
    /**
     * Overrides BaseDTO's getRowId with this class's rowId field, declared further down.
     */
    @Override
    public Long getRowId()
    {
        return rowId;
    }


    public void setRowId(Long rowId)
    {
        this.rowId = rowId;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }


    public void setCode(String code)
    {
        this.code = code;
    }

    public void setCredit(Double credit)
    {
        this.credit = credit;
    }


    public void setFax(String fax)
    {
        this.fax = fax;
    }


    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public void setLogoImage(FileDTO logoImage)
    {
        this.logoImage = logoImage;
    }

    /**
     * Writes the capitalised Longitude field, the one bound to the JSON key "Longitude".
     */
    public void setLongitude(Double longitude)
    {
        Longitude = longitude;
    }

    public void setMarketerCode(String marketerCode)
    {
        this.marketerCode = marketerCode;
    }

    public void setMarketerFirstName(String marketerFirstName)
    {
        this.marketerFirstName = marketerFirstName;
    }

    public void setMarketerLastName(String marketerLastName)
    {
        this.marketerLastName = marketerLastName;
    }

    public void setMarketerMobile(String marketerMobile)
    {
        this.marketerMobile = marketerMobile;
    }

    /**
     * Boolean flags in this class are boxed, so each has three states: true, false, and null when
     * the key is missing. Unboxing a null one throws NullPointerException.
     */
    @Expose
    @SerializedName("nationalIdImportant")
    public Boolean nationalIdImportant;
    /**
     * Child organizations of the same type. Gson parses each element recursively, so the list can
     * hold nested trees of any depth.
     */
    @Expose
    @SerializedName("organizations")
    public List<OrganizationDTO> organizations;
    /**
     * ComboValDTO values arrive as nested objects, not as plain ids.
     */
    @Expose
    @SerializedName("orgStatus")
    public ComboValDTO orgStatus;
    @Expose
    @SerializedName("point")
    public Double point;

    public void setCanJoinInApp(Boolean canJoinInApp)
    {
        this.canJoinInApp = canJoinInApp;
    }

    public void setClubUrl(String clubUrl)
    {
        this.clubUrl = clubUrl;
    }

    @Expose
    @SerializedName("ownershipType")
    public ComboValDTO ownershipType;
    @Expose
    @SerializedName("ownerLastName")
    public String ownerLastName;
    @Expose
    @SerializedName("ownerFirstName")
    public String ownerFirstName;
    @Expose
    @SerializedName("instagram")
    public String instagram;
    @Expose
    @SerializedName("roadType")
    public ComboValDTO roadType;
    /**
     * Gson matches the JSON string against the ORG_TYPE constant names; a string that matches none
     * leaves this field null.
     */
    @Expose
    @SerializedName("type")
    public ORG_TYPE type;
    @Expose
    @SerializedName("canJoinInApp")
    public Boolean canJoinInApp;
    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;
    @Expose
    @SerializedName("hasDefaultSmses")
    public Boolean hasDefaultSmses;
    @Expose
    @SerializedName("hasDefaultReports")
    public Boolean hasDefaultReports;
    @Expose
    @SerializedName("hasDefaultRules")
    public Boolean hasDefaultRules;
    @Expose
    @SerializedName("isMember")
    public Boolean isMember;
    @Expose
    @SerializedName("fullName")
    public String fullName;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("clubUrl")
    public String clubUrl;
    /**
     * Bound to the JSON key "orderr", spelled with two r's. The key string, not the field name,
     * must match the JSON.
     */
    @Expose
    @SerializedName("orderr")
    public Long orderr;
    @Expose
    @SerializedName("name")
    public String name;


    public void setOrgStatus(ComboValDTO orgStatus)
    {
        this.orgStatus = orgStatus;
    }

    public String getFullName()
    {
        return fullName;
    }

    public void setFullName(String fullName)
    {
        this.fullName = fullName;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getMobileNumber()
    {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;
    }


    @Expose
    @SerializedName("logoImage")
    public FileDTO logoImage;

    public FileDTO getLogoImage()
    {
        return logoImage;
    }

    public OrganizationDTO getParentOrg()
    {
        return parentOrg;
    }

    public void setParentOrg(OrganizationDTO parentOrg)
    {
        this.parentOrg = parentOrg;
    }

    /**
     * Boxed Long returned by the overridden getRowId; null when the JSON has no rowId.
     */
    @Expose
    @SerializedName("rowId")
    public Long rowId;
    /**
     * Parent record of the same type. Gson serializes it by recursion, so the graph of parents and
     * children must stay free of loops.
     */
    @Expose
    @SerializedName("parentOrg")
    public OrganizationDTO parentOrg;
    @Expose
    @SerializedName("telegram")
    public String telegram;

    public String getTelegram()
    {
        if (!TextUtils.isEmpty(telegram))
        {
            if (telegram.startsWith("@"))
            {
                telegram = telegram.substring(1);
            }
            return TextHelper.startWith("https://t.me/").append(telegram).toString();
        }
        return telegram;
    }

    public void setTelegram(String telegram)
    {
        this.telegram = telegram;
    }

    public String getOwnerFirstName()
    {
        return ownerFirstName;
    }

    public void setOwnerFirstName(String ownerFirstName)
    {
        this.ownerFirstName = ownerFirstName;
    }

    public String getOwnerLastName()
    {
        return ownerLastName;
    }

    public void setOwnerLastName(String ownerLastName)
    {
        this.ownerLastName = ownerLastName;
    }

    public String getClubUrl()
    {
        return clubUrl;
    }

    /**
     * Same steps as getTelegram with the instagram.com base. The field loses one leading "@" per
     * call, and the result is the base plus the remaining handle.
     */
    public String getInstagram()
    {
        if (!TextUtils.isEmpty(instagram))
        {
            if (instagram.startsWith("@"))
            {
                instagram = instagram.substring(1);
            }
            return TextHelper.startWith("https://instagram.com/")
                    .append(instagram)
                    .toString();
        }

        return instagram;
    }


    public void setInstagram(String instagram)
    {
        this.instagram = instagram;
    }

    public ComboValDTO getRoadType()
    {
        return roadType;
    }


    /**
     * A Long year number, null when absent; no range is checked.
     */
    @Expose
    @SerializedName("establishingYear")
    public Long establishingYear;

    public Long getEstablishingYear()
    {
        return establishingYear;
    }

    public void setEstablishingYear(Long establishingYear)
    {
        this.establishingYear = establishingYear;
    }


    public String getAddress()
    {
        return address;
    }

    /**
     * @return the code
     */
    public String getCode()
    {
        return code;
    }


    public Double getCredit()
    {
        return credit;
    }

    public String getFax()
    {
        return fax;
    }


    public String getImageName()
    {
        return imageName;
    }


    /**
     * @return the latitude
     */
    public Double getLatitude()
    {
        return latitude;
    }


    /**
     * @return the longitude
     */
    public Double getLongitude()
    {
        return Longitude;
    }

    public String getMarketerCode()
    {
        return marketerCode;
    }

    public String getMarketerFirstName()
    {
        return marketerFirstName;
    }

    public String getMarketerLastName()
    {
        return marketerLastName;
    }

    public String getMarketerMobile()
    {
        return marketerMobile;
    }


    @Expose
    @SerializedName("fax")
    public String fax;


    @Expose
    @SerializedName("imageName")
    public String imageName;
    @Expose
    @SerializedName("latitude")
    public Double latitude;
    /**
     * Capitalised to match the JSON key "Longitude", while latitude above uses a lowercase key. A
     * lowercase "longitude" in the JSON would not bind here.
     */
    @Expose
    @SerializedName("Longitude")
    public Double Longitude;
    @Expose
    @SerializedName("marketerCode")
    public String marketerCode;
    @Expose
    @SerializedName("marketerFirstName")
    public String marketerFirstName;
    @Expose
    @SerializedName("marketerLastName")
    public String marketerLastName;
    @Expose
    @SerializedName("marketerMobile")
    public String marketerMobile;

    /**
     * Returns the boxed flag as is; a caller using it directly in a condition must handle null
     * first.
     */
    public Boolean getCanJoinInApp()
    {
        return canJoinInApp;
    }

    public Boolean getIsMember()
    {
        return isMember;
    }

    public Boolean getHasDefaultSmses()
    {
        return hasDefaultSmses;
    }

    /**
     * @param hasDefaultSmses
     *            the hasDefaultSmses to set
     */
    public void setHasDefaultSmses(Boolean hasDefaultSmses)
    {
        this.hasDefaultSmses = hasDefaultSmses;
    }

    /**
     * @return the ownershipType
     */
    public ComboValDTO getOwnershipType()
    {
        return ownershipType;
    }


    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * @param hasDefaultReports
     *            the hasDefaultReports to set
     */
    public void setHasDefaultReports(Boolean hasDefaultReports)
    {
        this.hasDefaultReports = hasDefaultReports;
    }



    public void setOwnershipType(ComboValDTO ownershipType)
    {
        this.ownershipType = ownershipType;
    }
    /**
     * @param hasDefaultRules
     *            the hasDefaultRules to set
     */
    public void setHasDefaultRules(Boolean hasDefaultRules)
    {
        this.hasDefaultRules = hasDefaultRules;
    }

    public void setType(ORG_TYPE type)
    {
        this.type = type;
    }

    /**
     * @return the nationalIdImportant
     */
    public Boolean getNationalIdImportant()
    {
        return nationalIdImportant;
    }


    public ORG_TYPE getType()
    {
        return type;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Boolean getHasDefaultReports()
    {
        return hasDefaultReports;
    }

    /**
     * @param nationalIdImportant
     *            the nationalIdImportant to set
     */
    public void setNationalIdImportant(Boolean nationalIdImportant)
    {
        this.nationalIdImportant = nationalIdImportant;
    }

    public Boolean getHasDefaultRules()
    {
        return hasDefaultRules;
    }

    public List<OrganizationDTO> getOrganizations()
    {
        return organizations;
    }

    public void setOrganizations(List<OrganizationDTO> organizations)
    {
        this.organizations = organizations;
    }

    public Long getOrderr()
    {
        return orderr;
    }

    public void setOrderr(Long orderr)
    {
        this.orderr = orderr;
    }


    public void setRoadType(ComboValDTO roadType)
    {
        this.roadType = roadType;
    }

    public ComboValDTO getOrgStatus()
    {
        return orgStatus;
    }


    public void setOrgGrade(ComboValDTO orgGrade)
    {
        this.orgGrade = orgGrade;
    }

    public String getTel()
    {
        return tel;
    }

    public void setIsMember(Boolean isMember)
    {
        this.isMember = isMember;
    }

    /**
     * A String id taken as sent; this class only stores and returns it.
     */
    @Expose
    @SerializedName("sourceDbId")
    public String sourceDbId;
    /**
     * Boxed Double, null when absent; no rounding or range check is done here.
     */
    @Expose
    @SerializedName("credit")
    public Double credit;

    public void setTel(String tel)
    {
        this.tel = tel;
    }

    public Double getPoint()
    {
        return point;
    }

    public void setPoint(Double point)
    {
        this.point = point;
    }

    public String getDescription()
    {
        return description;
    }

    @Expose
    @SerializedName("tel")
    public String tel;
    @Expose
    @SerializedName("orgGrade")
    public ComboValDTO orgGrade;


    public void setSourceDbId(String sourceDbId)
    {
        this.sourceDbId = sourceDbId;
    }


    public String getSourceDbId()
    {
        return sourceDbId;
    }


    public ComboValDTO getOrgGrade()
    {
        return orgGrade;
    }

}
