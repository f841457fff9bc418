/*
 * Holds one lottery record as Gson maps it from JSON. Each @Expose/@SerializedName field binds one
 * JSON key, and most getters and setters only read or write that field. A few getters derive
 * display values instead. getFirstimage and getUserImagePath build file-service image URLs from
 * stored paths, getInstagram and getTelegram turn a handle into a profile link, and getToTime
 * fills in an end time. getInstagram, getTelegram and getUserImagePath also rewrite their own
 * field while building the result, so the stored value can differ after the first call.
 * Implementing Serializable lets the whole object be written with Java serialization.
 */
package com.welmelio.nohsadonozda.model;

import android.text.TextUtils;

import app.ui.util.TextHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.createLottery.TagDTO;

import java.io.Serializable;
import java.util.List;

public class LotteryDTO implements Serializable
{

    @Expose
    @SerializedName("address")
    public String address;

    /**
     * Primitive long: a missing or null JSON key leaves 0, unlike the boxed Long counts below,
     * which stay null.
     */
    @Expose
    @SerializedName("categoryId")
    public long categoryId;

    @Expose
    @SerializedName("cityId")
    public long cityId;

    @Expose
    @SerializedName("cityName")
    public String cityName;

    /**
     * Boxed, so null marks a count absent from the JSON; callers that unbox it need a null check
     * first.
     */
    @Expose
    @SerializedName("commentCount")
    public Long commentCount;

    /**
     * An Integer taken as sent; this class attaches no meaning to its values.
     */
    @Expose
    @SerializedName("confirmed")
    public Integer confirmed;

    @Expose
    @SerializedName("description")
    public String description;

    /**
     * The JSON key "favourite" binds to isFavourite; it is read through isFavourite() and written
     * through setFavourite().
     */
    @Expose
    @SerializedName("favourite")
    public boolean isFavourite;

    @Expose
    @SerializedName("favouriteCount")
    public Long favouriteCount;

    /**
     * getFirstimage reads only the first entry; a null or empty list makes that getter return an
     * empty string.
     */
    @Expose
    @SerializedName("filesPath")
    public List<String> filesPath;

    /**
     * Any exception while reading the path is caught and yields "". That covers a null list
     * (NullPointerException), an empty list (IndexOutOfBoundsException) and a null first entry.
     * Example: a first path "lot/12\\a.jpg" becomes "lot-12-a.jpg", appended to the domain.
     */
    public String getFirstimage()
    {
        // Builds the image URL from the first file path, with path separators replaced by "-"
        String replaceLocalhost = "";
        // Same base URL as getUserImagePath; the file name is appended as is, with no encoding.
        String domain = "https://files.example/service/file/img/";
        try
        {
            String imageName = filesPath.get(0);
            // Slashes are replaced here and backslashes on the next line, so both separator styles
            // collapse to "-". The name then sits as one path segment under the domain.
            replaceLocalhost =
                    imageName.contains("/") ? (imageName.replace("/", "-")) : (imageName);
            return domain + replaceLocalhost.replace("\\", "-");
        }
        catch (Exception exception)
        {
            return "";
        }
    }

    /**
     * Dates and times stay as the server's strings; nothing in this class parses them.
     */
    @Expose
    @SerializedName("fromDate")
    public String fromDate;

    @Expose
    @SerializedName("fromTime")
    public String fromTime;

    @Expose
    @SerializedName("guaranteed")
    public boolean guaranteed;

    @Expose
    @SerializedName("instagram")
    public String instagram;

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

    /**
     * The JSON key "active" binds to isActive, read through isActive().
     */
    @Expose
    @SerializedName("active")
    public boolean isActive;

    /**
     * Boxed so it can stay null; both setLatitude overloads write here.
     */
    @Expose
    @SerializedName("latitude")
    public Double latitude;

    @Expose
    @SerializedName("likeCount")
    public Long likeCount;

    @Expose
    @SerializedName("longitude")
    public Double longitude;

    @Expose
    @SerializedName("mostValuableReward")
    public Long mostValuableReward;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("organizationName")
    public String organizationName;

    @Expose
    @SerializedName("participateHelp")
    public String participateHelp;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("provinceId")
    public long provinceId;

    @Expose
    @SerializedName("provinceName")
    public String provinceName;

    @Expose
    @SerializedName("rejectionMessage")
    public String rejectionMessage;

    @Expose
    @SerializedName("requestForGuarantee")
    public boolean requestForGuarantee;

    @Expose
    @SerializedName("resultAnnouncementDate")
    public String resultAnnouncementDate;

    @Expose
    @SerializedName("resultAnnouncementMethod")
    public String resultAnnouncementMethod;

    @Expose
    @SerializedName("resultAnnouncementTime")
    public String resultAnnouncementTime;

    @Expose
    @SerializedName("rewards")
    public String rewards;

    /**
     * Primitive long, so it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("rowId")
    public long rowId;

    /**
     * Nested TagDTO objects, which Gson builds from the JSON array.
     */
    @Expose
    @SerializedName("tags")
    public List<TagDTO> tags;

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

    @Expose
    @SerializedName("toDate")
    public String toDate;

    @Expose
    @SerializedName("toTime")
    public String toTime;

    @Expose
    @SerializedName("userImagePath")
    public String userImagePath;

    @Expose
    @SerializedName("viewCount")
    public Long viewCount;

    @Expose
    @SerializedName("webSite")
    public String webSite;

    /**
     * The JSON key is "vote"; the accessor is isVote() and the setter setVote().
     */
    @Expose
    @SerializedName("vote")
    public boolean isVote;

    public String getAddress()
    {
        return address;
    }

    public long getCategoryId()
    {
        return categoryId;
    }

    public long getCityId()
    {
        return cityId;
    }

    public String getCityName()
    {
        return cityName;
    }

    public Long getCommentCount()
    {
        return commentCount;
    }

    public Integer getConfirmed()
    {
        return confirmed;
    }

    public String getDescription()
    {
        return description;
    }

    public Long getFavouriteCount()
    {
        return favouriteCount;
    }

    public List<String> getFilesPath()
    {
        return filesPath;
    }

    public String getFromDate()
    {
        return fromDate;
    }

    public String getFromTime()
    {
        return fromTime;
    }

    public Double getLatitude()
    {
        return latitude;
    }

    public Long getLikeCount()
    {
        return likeCount;
    }

    /**
     * Returns the boxed value, null when the lottery has no location, as getLatitude does.
     */
    public Double getLongitude()
    {
        return longitude;
    }

    public Long getMostValuableReward()
    {
        return mostValuableReward;
    }

    public String getName()
    {
        return name;
    }

    public String getOrganizationName()
    {
        return organizationName;
    }

    public String getParticipateHelp()
    {
        return participateHelp;
    }

    public String getPhone()
    {
        return phone;
    }

    public long getProvinceId()
    {
        return provinceId;
    }

    public String getProvinceName()
    {
        return provinceName;
    }

    public String getRejectionMessage()
    {
        return rejectionMessage;
    }

    public String getResultAnnouncementDate()
    {
        return resultAnnouncementDate;
    }

    public String getResultAnnouncementMethod()
    {
        return resultAnnouncementMethod;
    }

    public String getResultAnnouncementTime()
    {
        return resultAnnouncementTime;
    }

    public String getRewards()
    {
        return rewards;
    }

    public long getRowId()
    {
        return rowId;
    }

    public List<TagDTO> getTags()
    {
        return tags;
    }

    public String getToDate()
    {
        return toDate;
    }

    /**
     * Normalises the end time. Null or empty gives "24:00:00", "00:00:00" also gives "24:00:00",
     * and any other value, such as "18:30:00", is returned as stored. Only the exact text
     * "00:00:00" is mapped, so "00:00" passes through. The field itself is not changed, and
     * getFromTime has no such mapping.
     */
    public String getToTime()
    {
        return TextUtils.isEmpty(toTime) ? "24:00:00" :
                (toTime.equals("00:00:00") ? "24:00:00" : toTime);
    }

    /**
     * Builds the image URL the same way as getFirstimage, but writes the slash-replaced path back
     * to userImagePath. Backslashes are replaced only in the returned string. Example:
     * "u/7\\p.png" is stored as "u-7\\p.png" and returned as the domain plus "u-7-p.png". A null
     * path throws inside the try and yields "".
     */
    public String getUserImagePath()
    {
        try
        {
            if (userImagePath.contains("/"))
            {
                userImagePath = userImagePath.replace("/", "-");
            }
            return "https://files.example/service/file/img/" + userImagePath.replace("\\", "-");
        }
        catch (Exception exception)
        {
            return "";
        }
    }

    public Long getViewCount()
    {
        return viewCount;
    }

    public String getWebSite()
    {
        return webSite;
    }

    public boolean isActive()
    {
        return isActive;
    }

    public boolean isFavourite()
    {
        return isFavourite;
    }

    public boolean isGuaranteed()
    {
        return guaranteed;
    }

    public boolean isRequestForGuarantee()
    {
        return requestForGuarantee;
    }

    public boolean isVote()
    {
        return isVote;
    }

    public void setActive(boolean active)
    {
        isActive = active;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setCategoryId(long categoryId)
    {
        this.categoryId = categoryId;
    }

    public void setCityId(long cityId)
    {
        this.cityId = cityId;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public void setCommentCount(Long commentCount)
    {
        this.commentCount = commentCount;
    }

    public void setConfirmed(Integer confirmed)
    {
        this.confirmed = confirmed;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setFavourite(boolean favourite)
    {
        isFavourite = favourite;
    }

    public void setFavouriteCount(Long favouriteCount)
    {
        this.favouriteCount = favouriteCount;
    }

    public void setFilesPath(List<String> filesPath)
    {
        this.filesPath = filesPath;
    }

    public void setFromDate(String fromDate)
    {
        this.fromDate = fromDate;
    }

    public void setFromTime(String fromTime)
    {
        this.fromTime = fromTime;
    }

    public void setGuaranteed(boolean guaranteed)
    {
        this.guaranteed = guaranteed;
    }

    public void setInstagram(String instagram)
    {
        this.instagram = instagram;
    }

    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    public void setLikeCount(Long likeCount)
    {
        this.likeCount = likeCount;
    }

    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    public void setMostValuableReward(Long mostValuableReward)
    {
        this.mostValuableReward = mostValuableReward;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOrganizationName(String organizationName)
    {
        this.organizationName = organizationName;
    }

    public void setParticipateHelp(String participateHelp)
    {
        this.participateHelp = participateHelp;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setProvinceId(long provinceId)
    {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName)
    {
        this.provinceName = provinceName;
    }

    public void setRejectionMessage(String rejectionMessage)
    {
        this.rejectionMessage = rejectionMessage;
    }

    public void setRequestForGuarantee(boolean requestForGuarantee)
    {
        this.requestForGuarantee = requestForGuarantee;
    }

    public void setResultAnnouncementDate(String resultAnnouncementDate)
    {
        this.resultAnnouncementDate = resultAnnouncementDate;
    }

    public void setResultAnnouncementMethod(String resultAnnouncementMethod)
    {
        this.resultAnnouncementMethod = resultAnnouncementMethod;
    }

    public void setResultAnnouncementTime(String resultAnnouncementTime)
    {
        this.resultAnnouncementTime = resultAnnouncementTime;
    }

    public void setRewards(String rewards)
    {
        this.rewards = rewards;
    }

    public void setRowId(long rowId)
    {
        this.rowId = rowId;
    }

    public void setTags(List<TagDTO> tags)
    {
        this.tags = tags;
    }

    public void setTelegram(String telegram)
    {
        this.telegram = telegram;
    }

    public void setToDate(String toDate)
    {
        this.toDate = toDate;
    }

    public void setToTime(String toTime)
    {
        this.toTime = toTime;
    }

    public void setUserImagePath(String userImagePath)
    {
        this.userImagePath = userImagePath;
    }

    public void setViewCount(Long viewCount)
    {
        this.viewCount = viewCount;
    }

    public void setVote(boolean vote)
    {
        isVote = vote;
    }

    public void setWebSite(String webSite)
    {
        this.webSite = webSite;
    }

    /**
     * Primitive overload; the value is boxed into the Double field. A double argument picks this
     * one, while a Double argument, including null, picks setLatitude(Double).
     */
    public void setLatitude(double latitude)
    {
        this.latitude = latitude;
    }

    /**
     * Same overloading as setLatitude: a double argument lands here and is boxed, while a Double
     * or null goes to setLongitude(Double).
     */
    public void setLongitude(double longitude)
    {
        this.longitude = longitude;
    }
}
