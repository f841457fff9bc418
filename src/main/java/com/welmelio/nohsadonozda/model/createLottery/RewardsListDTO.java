/*
 * Carries one listing and its rewards between JSON and the app. Gson fills each public field from
 * the key named in its @SerializedName, and most getters and setters pass the field through
 * unchanged. Nested DTOs hold the place, organization, category, reward type and segment, counts
 * and money values use BigDecimal, and dates and times stay strings. Three getters differ:
 * getFavourite turns null into false, while getInstagram and getTelegram turn a stored handle into
 * a profile URL and rewrite the stored field as they do so.
 */
package com.welmelio.nohsadonozda.model.createLottery;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.CityDTO;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.ProvinceDTO;

import java.math.BigDecimal;
import java.util.List;

public class RewardsListDTO extends BaseDTO {

    /**
     * Java serialization checks this value on read, so changing it makes instances serialized
     * under the old value fail to load.
     */
    public static final long serialVersionUID = -5723091878929516314L;

    /**
     * BigDecimal, so whatever number the JSON holds arrives unchanged, and a missing key leaves
     * null.
     */
    @Expose
    @SerializedName("accessType")
    public BigDecimal accessType;

    /**
     * Plain Long values kept apart from the TagDTO objects in tags. Nothing in this class keeps
     * the two lists in step, and setAddedTags stores the caller's list itself, not a copy.
     */
    @Expose
    @SerializedName("addedTags")
    public List<Long> addedTags;

    @Expose
    @SerializedName("address")
    public String address;

    @Expose
    @SerializedName("bonus")
    public String bonus;

    /**
     * A CcardSegmentDTO, which may itself link to parent segments.
     */
    @Expose
    @SerializedName("ccardSegment")
    public CcardSegmentDTO ccardSegment;

    @Expose
    @SerializedName("city")
    public CityDTO city;

    /**
     * Counters are BigDecimal so large JSON numbers parse without overflow; each is null, not
     * zero, when its key is absent, so callers must check before doing arithmetic.
     */
    @Expose
    @SerializedName("commentCount")
    public BigDecimal commentCount;

    /**
     * Like needToConfirm, a Boolean that stays null when the key is absent; only getFavourite maps
     * null to false.
     */
    @Expose
    @SerializedName("confirmed")
    public Boolean confirmed;

    @Expose
    @SerializedName("deletedTags")
    public List<Long> deletedTags;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("dislikeCount")
    public BigDecimal dislikeCount;

    @Expose
    @SerializedName("documents")
    public List<FileDTO> documents;

    @Expose
    @SerializedName("favoriteCount")
    public BigDecimal favoriteCount;

    @Expose
    @SerializedName("favourite")
    public Boolean favourite;

    /**
     * fromDate, fromTime, toDate and toTime keep the raw JSON strings, and no parsing or format
     * check happens in this class.
     */
    @Expose
    @SerializedName("fromDate")
    public String fromDate;

    @Expose
    @SerializedName("fromTime")
    public String fromTime;

    @Expose
    @SerializedName("instagram")
    public String instagram;

    /**
     * Boxed Double, so a listing without coordinates has null latitude and longitude rather than
     * 0.0, which would be a real point.
     */
    @Expose
    @SerializedName("latitude")
    public Double latitude;

    @Expose
    @SerializedName("likeCount")
    public BigDecimal likeCount;

    @Expose
    @SerializedName("longitude")
    public Double longitude;

    @Expose
    @SerializedName("lotteryCategory")
    public ComboValDTO lotteryCategory;

    /**
     * Money values use BigDecimal to keep the exact decimal digits from the JSON, which a double
     * could round.
     */
    @Expose
    @SerializedName("mostValuableRewardPrice")
    public BigDecimal mostValuableRewardPrice;

    @Expose
    @SerializedName("name")
    public String name;

    /**
     * The Java name differs from the JSON key: requestForGuarantee in the JSON lands in
     * needToConfirm here, so a search for either name must look at this annotation.
     */
    @Expose
    @SerializedName("requestForGuarantee")
    public Boolean needToConfirm;


    @Expose
    @SerializedName("organization")
    public OrganizationDTO organization;

    @Expose
    @SerializedName("participateHelp")
    public String participateHelp;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("photo")
    public String photo;

    @Expose
    @SerializedName("province")
    public ProvinceDTO province;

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
    @SerializedName("rewardCount")
    public BigDecimal rewardCount;

    /**
     * The JSON key itself includes the DTO suffix, so renaming this field means keeping the
     * annotation value as it is.
     */
    @Expose
    @SerializedName("rewardGroupDTO")
    public ComboValDTO rewardGroupDTO;

    /**
     * Nothing here ties rewardRemainedCount to rewardCount; both come from the JSON as they are.
     */
    @Expose
    @SerializedName("rewardRemainedCount")
    public BigDecimal rewardRemainedCount;

    @Expose
    @SerializedName("rewardType")
    public RewardTypeDTO rewardType;

    @Expose
    @SerializedName("rewardValue")
    public BigDecimal rewardValue;

    @Expose
    @SerializedName("rewards")
    public String rewards;

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    /**
     * Full tag objects with rowId and tagName, as opposed to the bare Long values in addedTags and
     * deletedTags.
     */
    @Expose
    @SerializedName("tags")
    public List<TagDTO> tags;

    @Expose
    @SerializedName("telegram")
    public String telegram;

    @Expose
    @SerializedName("toDate")
    public String toDate;

    @Expose
    @SerializedName("toTime")
    public String toTime;

    @Expose
    @SerializedName("viewCount")
    public BigDecimal viewCount;

    @Expose
    @SerializedName("webSite")
    public String webSite;

    public BigDecimal getAccessType() {
        return accessType;
    }

    public List<Long> getAddedTags() {
        return addedTags;
    }

    public String getAddress() {
        return address;
    }

    public String getBonus() {
        return bonus;
    }

    public CcardSegmentDTO getCcardSegment() {
        return ccardSegment;
    }

    public CityDTO getCity() {
        return city;
    }

    public BigDecimal getCommentCount() {
        return commentCount;
    }

    public Boolean getConfirmed() {
        return confirmed;
    }

    public List<Long> getDeletedTags() {
        return deletedTags;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getDislikeCount() {
        return dislikeCount;
    }

    public List<FileDTO> getDocuments() {
        return documents;
    }

    public BigDecimal getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Returns false when the field is null, so callers can unbox the result directly; the field
     * itself stays null.
     */
    public Boolean getFavourite() {
        return favourite == null ? false : favourite;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getInstagram() {
        if (!TextUtils.isEmpty(instagram)) {
            // strip a leading "@" from the stored handle
            if (instagram.startsWith("@")){
                // The stripped handle is written back to the field, so the first call changes what
                // later getters, and any serialization of this object, see.
                instagram = instagram.substring(1);
            }
            return new StringBuilder("https://instagram.com/").append(instagram).toString();
        }
        return instagram;
    }

    public Double getLatitude() {
        return latitude;
    }

    public BigDecimal getLikeCount() {
        return likeCount;
    }

    public Double getLongitude() {
        return longitude;
    }

    public ComboValDTO getLotteryCategory() {
        return lotteryCategory;
    }

    public BigDecimal getMostValuableRewardPrice() {
        return mostValuableRewardPrice;
    }

    public String getName() {
        return name;
    }

    public Boolean getNeedToConfirm() {
        return needToConfirm;
    }

    public OrganizationDTO getOrganization() {
        return organization;
    }

    public String getParticipateHelp() {
        return participateHelp;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public ProvinceDTO getProvince() {
        return province;
    }

    public String getResultAnnouncementDate() {
        return resultAnnouncementDate;
    }

    public String getResultAnnouncementMethod() {
        return resultAnnouncementMethod;
    }

    public String getResultAnnouncementTime() {
        return resultAnnouncementTime;
    }

    public BigDecimal getRewardCount() {
        return rewardCount;
    }

    public ComboValDTO getRewardGroupDTO() {
        return rewardGroupDTO;
    }

    public BigDecimal getRewardRemainedCount() {
        return rewardRemainedCount;
    }

    public RewardTypeDTO getRewardType() {
        return rewardType;
    }

    public BigDecimal getRewardValue() {
        return rewardValue;
    }

    public String getRewards() {
        return rewards;
    }

    @Override
    public Long getRowId() {
        // Returns the boxed field directly, so unlike ConversationUserDTO this can be null.
        return rowId;
    }

    public List<TagDTO> getTags() {
        return tags;
    }

    public String getTelegram() {
        if (!TextUtils.isEmpty(telegram)) {
            // strip a leading "@" from the stored handle
            if (telegram.startsWith("@")){
                // Writes back to the field as in the Instagram case, so the field keeps the
                // stripped form after this call.
                telegram = telegram.substring(1);
            }
            return new StringBuilder("https://t.me/").append(telegram).toString();
        }
        return telegram;
    }

    public String getToDate() {
        return toDate;
    }

    public String getToTime() {
        return toTime;
    }

    public BigDecimal getViewCount() {
        return viewCount;
    }

    /**
     * Unlike instagram and telegram, webSite is stored and returned without any URL building.
     */
    public String getWebSite() {
        return webSite;
    }

    public void setAccessType(BigDecimal accessType) {
        this.accessType = accessType;
    }

    public void setAddedTags(List<Long> addedTags) {
        this.addedTags = addedTags;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCcardSegment(CcardSegmentDTO ccardSegment) {
        this.ccardSegment = ccardSegment;
    }

    public void setCity(CityDTO city) {
        this.city = city;
    }

    public void setCommentCount(BigDecimal commentCount) {
        this.commentCount = commentCount;
    }

    public void setConfirmed(Boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setDeletedTags(List<Long> deletedTags) {
        this.deletedTags = deletedTags;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDislikeCount(BigDecimal dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setDocuments(List<FileDTO> documents) {
        this.documents = documents;
    }

    public void setFavoriteCount(BigDecimal favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    /**
     * Stores the handle as given, including any leading @; the stripping happens only when
     * getInstagram runs.
     */
    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLikeCount(BigDecimal likeCount) {
        this.likeCount = likeCount;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLotteryCategory(ComboValDTO lotteryCategory) {
        this.lotteryCategory = lotteryCategory;
    }

    public void setMostValuableRewardPrice(BigDecimal mostValuableRewardPrice) {
        this.mostValuableRewardPrice = mostValuableRewardPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedToConfirm(Boolean needToConfirm) {
        this.needToConfirm = needToConfirm;
    }

    public void setOrganization(OrganizationDTO organization) {
        this.organization = organization;
    }

    public void setParticipateHelp(String participateHelp) {
        this.participateHelp = participateHelp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProvince(ProvinceDTO province) {
        this.province = province;
    }

    public void setResultAnnouncementDate(String resultAnnouncementDate) {
        this.resultAnnouncementDate = resultAnnouncementDate;
    }

    public void setResultAnnouncementMethod(String resultAnnouncementMethod) {
        this.resultAnnouncementMethod = resultAnnouncementMethod;
    }

    public void setResultAnnouncementTime(String resultAnnouncementTime) {
        this.resultAnnouncementTime = resultAnnouncementTime;
    }

    public void setRewardCount(BigDecimal rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardGroupDTO(ComboValDTO rewardGroupDTO) {
        this.rewardGroupDTO = rewardGroupDTO;
    }

    public void setRewardRemainedCount(BigDecimal rewardRemainedCount) {
        this.rewardRemainedCount = rewardRemainedCount;
    }

    public void setRewardType(RewardTypeDTO rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardValue(BigDecimal rewardValue) {
        this.rewardValue = rewardValue;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setTags(List<TagDTO> tags) {
        this.tags = tags;
    }

    /**
     * Stored raw like setInstagram; getTelegram does the stripping and URL building when the value
     * is read.
     */
    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setViewCount(BigDecimal viewCount) {
        this.viewCount = viewCount;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

}
