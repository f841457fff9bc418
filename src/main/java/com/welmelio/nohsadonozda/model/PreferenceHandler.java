/*
 * Keeps the app's stored settings and cached data in the Hawk key-value store behind static
 * methods, so callers never handle keys directly. Each String constant is a storage key, and most
 * keys have a setter that puts a value and a getter that reads it back under the same key. Getters
 * called without a default return null for a key that was never written, while those given a
 * default (false, 0 or null) return that default instead. Login state is spread over the TOKEN and
 * IS_LOGIN keys, which isLogin reads together and logOut resets together; clearBasket and
 * deleteHint remove smaller groups of keys.
 */
package com.welmelio.nohsadonozda.model;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.welmelio.nohsadonozda.model.comment.CommentDTO;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.createLottery.TagDTO;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.List;

public class PreferenceHandler {
    /**
     * Each constant's value is the Hawk key itself, not just a label: changing a string makes data
     * already stored under the old string unreachable, and two constants with equal strings would
     * share one entry.
     */
    public static final String VERSION_DATA = "VERSION_DATA_21";
    public static final String STATE = "STATE";
    public static final String REG = "REG_DIGI";
    public static final String IS_LOGIN = "IS_LOGIN";
    public static final String CONFIG = "CONFIG_DIGI";
    public static final String TAGS = "TAGS";
    public static final String CATEGORY = "CATEGORY_DIGI";
    public static final String LIST_ADDRESS = "LIST_ADDRESS";
    public static final String HOME = "HOM";
    public static final String HOME_DATA = "HOME_ROW";
    public static final String DOCUMENT = "DOCUMENT_DIGI";
    public static final String SEARCH_RES = "SEARCH_RES";
    public static final String SELECTED_ADDRESS = "SELECTED_ADDRESS";
    public static final String BASKET = "BASKET_DIGI";
    public static final String TOKEN = "TOKEN_USER_21";
    public static final String USER_ID = "USER_ID_21";
    public static final String PHONE = "PHONE_DIGI";
    public static final String ORG = "ORG";
    public static final String USER = "USER_DIGI_21";
    public static final String DeliveryType = "DeliveryType";
    public static final String PROFILE = "PROFILE_21";
    public static final String AVATAR_USER = "AVATAR_USER";
    public static final String MSG_COUNT = "MSG_COUNT_DIGI";
    public static final String DATA_PROFILE = "DATA_PROFILE";
    public static final String URL_IMAGE_PROFILE = "URL_IMAGE_PROFILE";
    public static final String USER_INFO = "USER_INFO";
    public static final String FACTORS = "FACTORS";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String SPLASH = "SPLASH";
    public static final String INTRO = "INTRO";
    public static final String LAST_LOCATION = "LAST_LOCATION";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String NOTIF = "NOTIF";
    public static final String COMMENT_SELECTED = "COMMENT_SELECTED";
    public static final String REPLAY_SELECTED = "REPLAY_SELECTED";
    public static final String FACTOR_DATA = "FACTOR_DATA";
    public static final String TOKEN_UPLOAD = "TOKEN_UPLOAD";
    public static final String HINT_APP_HOME = "HINT_APP_HOME";
    public static final String HINT_APP_FILTER = "HINT_APP_FILTER";
    public static final String HINT_APP_PROFILE = "HINT_APP_PROFILE";
    public static final String HINT_APP_SEARCH = "HINT_APP_SEARCH";
    public static final String HINT_APP_GIFT = "HINT_APP_GIFT";
    public static final String HINT_APP_INTRO_GIFT = "HINT_APP_INTRO_GIFT";
    public static final String SELECTED_LOTTERY = "SELECTED_LOTTERY";
    public static final String SHOW_INVITE = "SHOW_INVITE";
    public static final String ALL_INVITE_CODE = "ALL_INVITE_CODE";
    public static final String LOTTERY = "LOTTERY";
    public static final String PRIORITY = "PRIORITY";
    public static final String SELECTED_REWARD = "SELECTED_REWARD";
    public static final String MINSTOCK = "MINSTOCK";
    public static final String TOATAL_PRICE = "TOTAL_PRICE";
    public static final String SELECTED_CHAT = "SELECTED_CHAT";
    public static final String CONVERSATON_TYPE = "CONVERSATON_TYPE";
    public static final String LotteryCategoty = "LotteryCategoty";
    public static final String TYPE_PROBLEM = "TYPE_PROBLEM";
    public static final String UUID = "UUID";
    public static final String Gallery = "GalleryDTO";
    public static final String REGISTER = "REGISTER";

    /**
     * Reads false until setRegister is called, and false again after logOut deletes the key.
     */
    @Keep
    public static boolean getRegister() {
        return Hawk.get(REGISTER, false);
    }

    @Keep
    public static void setRegister(boolean register) {
        Hawk.put(REGISTER, register);
    }

    @Keep
    public static void setGalleryDTO(List<GalleryDTO> registerBaskets) {
        Hawk.put(Gallery, registerBaskets);
    }

    /**
     * No default is passed, so this returns null when nothing has been stored; callers must check
     * before iterating.
     */
    @Keep
    public static List<GalleryDTO> getGalleryDTO() {
        return Hawk.get(Gallery);
    }

    @Keep
    public static void setUuid(String uuid) {
        Hawk.put(UUID, uuid);
    }

    @Keep
    public static String getUuid() {
        return Hawk.get(UUID);
    }

    @Keep
    public static List<SupportProblemTypeModel> getLotteryCategory() {
        return Hawk.get(LotteryCategoty);
    }

    @Keep
    public static void setLotteryCategoty(List<SupportProblemTypeModel> lotteries) {
        Hawk.put(LotteryCategoty, lotteries);
    }

    @Keep
    public static List<SupportProblemTypeModel> getConversatonType() {
        return Hawk.get(CONVERSATON_TYPE);
    }


    @Keep
    public static void setConversationType(List<SupportProblemTypeModel> conversatonType) {
        Hawk.put(CONVERSATON_TYPE, conversatonType);
    }

    @Keep
    public static void setTypeProblem(List<SupportProblemTypeModel> typeProblem) {
        Hawk.put(TYPE_PROBLEM, typeProblem);
    }

    @Keep
    public static List<SupportProblemTypeModel> getTypeProblem() {
        return Hawk.get(TYPE_PROBLEM);
    }

    @Keep
    public static void setSelectedChat(List<ConversationDTO> selectedChat) {
        Hawk.put(SELECTED_CHAT, selectedChat);
    }

    @Keep
    public static List<ConversationDTO> getSelectedChat() {
        return Hawk.get(SELECTED_CHAT);
    }

    @Keep
    public static void setOrg(OrganizationDTO org) {
        Hawk.put(ORG, org);
    }

    @Keep
    public static boolean getShowInvite() {
        return Hawk.get(SHOW_INVITE, false);
    }

    @Keep
    public static void setShowInvite(boolean showInvite) {
        Hawk.put(SHOW_INVITE, showInvite);
    }

    @Keep
    public static OrganizationDTO getOrg() {
        return Hawk.get(ORG);
    }

    @Keep
    public static void setMinStock(int minStock) {
        Hawk.put(MINSTOCK, minStock);
    }

    /**
     * Returns a boxed Integer that is null until setMinStock runs, so assigning it to an int
     * without a check throws NullPointerException.
     */
    @Keep
    public static Integer getMinStock() {
        return Hawk.get(MINSTOCK, null);
    }

    @Keep
    public static void setPriority(List<SupportProblemTypeModel> priority) {
        Hawk.put(PRIORITY, priority);
    }

    @Keep
    public static void setSelectedReward(LotteryDTO lottery) {
        Hawk.put(SELECTED_REWARD, lottery);
    }

    @Keep
    public static LotteryDTO getSelectedReward() {
        return Hawk.get(SELECTED_REWARD);
    }

    @Keep
    public static List<SupportProblemTypeModel> getPriority() {
        return Hawk.get(PRIORITY);
    }


    public static void setFCMToken(String token) {
        Hawk.put(FCM_TOKEN, token);
    }

    /**
     * Null until setFCMToken is called; logOut deletes the key, so this reads null again after
     * logging out.
     */
    @Keep
    public static String getFCMToken() {
        return Hawk.get(FCM_TOKEN, null);
    }

    @Keep
    public static NotificationSendJobDTO getNotif() {
        return Hawk.get(NOTIF);
    }

    @Keep
    public static void setNotif(NotificationSendJobDTO orders) {
        Hawk.put(NOTIF, orders);
    }

    @Keep
    public static void setLastLocation(Location activeOrders) {
        Hawk.put(LAST_LOCATION, activeOrders);
    }

    @Keep
    public static Location getLastLocation() {
        return Hawk.get(LAST_LOCATION);
    }

    @Keep
    public static void setSelectedLottery(LotteryDTO lotteries) {
        Hawk.put(SELECTED_LOTTERY, lotteries);
    }

    @Keep
    public static LotteryDTO getSelectedLottery() {
        return Hawk.get(SELECTED_LOTTERY);
    }

    @Keep
    public static List<LotteryDTO> getLottery() {
        return Hawk.get(LOTTERY);
    }

    @Keep
    public static void setLottery(List<LotteryDTO> lottery) {
        Hawk.put(LOTTERY, lottery);
    }

    @Keep
    public static void setActiveOrder(Integer activeOrders) {
        Hawk.put(ORDER_ID, activeOrders);
    }

    /**
     * Null when no active order was stored, and again after logOut deletes ORDER_ID; unboxing it
     * unchecked can throw.
     */
    @Keep
    public static Integer getOrderActive() {
        return Hawk.get(ORDER_ID, null);
    }

    @Keep
    public static void setCommentSelected(List<CommentDTO> factors) {
        Hawk.put(COMMENT_SELECTED, factors);
    }

    @Keep
    public static List<CommentDTO> getCommentSelected() {
        return Hawk.get(COMMENT_SELECTED);
    }

    @Keep
    public static void setReplaySelected(List<CommentDTO> factors) {
        Hawk.put(REPLAY_SELECTED, factors);
    }

    @Keep
    public static List<CommentDTO> getReplaySelected() {
        return Hawk.get(REPLAY_SELECTED);
    }

    @Keep
    public static void setSplash(List<File> state) {
        Hawk.put(SPLASH, state);
    }

    @Keep
    public static List<File> getSplash() {
        return Hawk.get(SPLASH, null);
    }

    /**
     * The id is stored as a String; getUserId converts it to Long on every read.
     */
    @Keep
    public static void setUserId(String userId) {
        Hawk.put(USER_ID, userId);
    }

    /**
     * Parses the stored String on each call. For example, "42" gives 42L. A missing key passes
     * null to Long.valueOf, which throws NumberFormatException; a non-numeric or out-of-range
     * string also throws, and a value of another type fails the cast. Every one of these cases
     * returns null.
     */
    @Keep
    public static Long getUserId() {
        try {
            return Long.valueOf((String) Hawk.get(USER_ID));
        } catch (Exception e) {
            return null;
        }
    }

    @Keep
    public static void setIsLogin(Boolean userId) {
        Hawk.put(IS_LOGIN, userId);
    }

    /**
     * True only when a non-empty token is stored and IS_LOGIN is true; either one alone is not
     * enough. After logOut the token is "" and IS_LOGIN is false, so this returns false. Any
     * exception from the read, such as a stored value of the wrong type failing a cast or
     * unboxing, also gives false.
     */
    @Keep
    public static Boolean isLogin() {
        try {
            return !TextUtils.isEmpty(getToken()) && Hawk.get(IS_LOGIN, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * isLogin treats a null token and an empty one alike as logged out, and logOut relies on this
     * when it writes "".
     */
    @Keep
    public static void setToken(String token) {
        Hawk.put(TOKEN, token);
    }

    @Keep
    public static String getToken() {
        return Hawk.get(TOKEN, null);
    }

    @Keep
    public static void setMsgCount(int count) {
        Hawk.put(MSG_COUNT, count);
    }

    /**
     * Defaults to 0, so the boxed result is not null for a missing key; logOut deletes the key,
     * which brings it back to that default.
     */
    @Keep
    public static Integer getMsgCount() {
        return Hawk.get(MSG_COUNT, 0);
    }

    @Keep
    public static void setHintGift(boolean hint) {
        Hawk.put(HINT_APP_GIFT, hint);
    }

    /**
     * The gift and intro-gift flags default to false and, unlike the home, filter, profile and
     * search flags, are removed neither by deleteHint nor by logOut.
     */
    public static boolean getHintGift() {
        return Hawk.get(HINT_APP_GIFT, false);
    }

    @Keep
    public static void setHintIntroGift(boolean hint) {
        Hawk.put(HINT_APP_INTRO_GIFT, hint);
    }

    public static boolean getHintIntroGift() {
        return Hawk.get(HINT_APP_INTRO_GIFT, false);
    }

    @Keep
    public static void setHintHome(boolean hint) {
        Hawk.put(HINT_APP_HOME, hint);
    }

    @Keep
    public static boolean getHintHome() {
        return Hawk.get(HINT_APP_HOME, false);
    }

    @Keep
    public static void setHintFilter(boolean hint) {
        Hawk.put(HINT_APP_FILTER, hint);
    }

    @Keep
    public static Boolean getHintFilter() {
        return Hawk.get(HINT_APP_FILTER, false);
    }

    @Keep
    public static void setHintProfile(boolean hint) {
        Hawk.put(HINT_APP_PROFILE, hint);
    }

    @Keep
    public static boolean getHintProfile() {
        return Hawk.get(HINT_APP_PROFILE, false);
    }

    @Keep
    public static Boolean getHintSearch() {
        return Hawk.get(HINT_APP_SEARCH, false);
    }

    /**
     * Removes the home, filter, profile and search hint flags, so each of their getters falls back
     * to false; the gift and intro-gift flags are kept.
     */
    @Keep
    public static void deleteHint() {
        Hawk.delete(HINT_APP_HOME);
        Hawk.delete(HINT_APP_FILTER);
        Hawk.delete(HINT_APP_PROFILE);
        Hawk.delete(HINT_APP_SEARCH);
        Hawk.delete(HINT_APP_SEARCH);
    }

    @Keep
    public static void setDataProfile(PersonOrganizationRelationDTO dataProfile) {
        Hawk.put(DATA_PROFILE, dataProfile);
    }

    @Keep
    public static PersonOrganizationRelationDTO getDataProfile() {
        return Hawk.get(DATA_PROFILE);
    }

    @Keep
    public static void setPhone(String phone) {
        Hawk.put(PHONE, phone);
    }

    @Keep
    public static String getPhone() {
        return Hawk.get(PHONE);
    }

    @Keep
    public static void setAvatarUser(String url) {
        Hawk.put(AVATAR_USER, url);
    }

    @Keep
    public static void setUserInfo(UserInfo userInfo) {
        Hawk.put(USER_INFO, userInfo);
    }

    @Keep
    public static UserInfo getUserInfo() {
        return Hawk.get(USER_INFO);
    }

    @Keep
    public static String getAvatarUser() {
        return Hawk.get(AVATAR_USER, null);
    }

    @Keep
    public static void setVersionData(VersionDTO apppp) {
        Hawk.put(VERSION_DATA, apppp);
    }

    @Keep
    public static VersionDTO getVersionData() {
        return Hawk.get(VERSION_DATA);
    }

    @Keep
    public static void setIntro(boolean intro) {
        Hawk.put(INTRO, intro);
    }

    @Keep
    public static Boolean getIntro() {
        return Hawk.get(INTRO, false);
    }

    @Keep
    public static void setTags(List<TagDTO> tags) {
        Hawk.put(TAGS, tags);
    }

    @Keep
    public static List<TagDTO> getTags() {
        return Hawk.get(TAGS);
    }

    @Keep
    public static void setState(List<ProvinceDTO> state) {
        Hawk.put(STATE, state);
    }

    @Keep
    public static List<ProvinceDTO> getState() {
        return Hawk.get(STATE);
    }

    @Keep
    public static List<LotteryDTO> getSearchRes() {
        return Hawk.get(SEARCH_RES);
    }

    @Keep
    public static void setSearchRes(List<LotteryDTO> searchRes) {
        Hawk.put(SEARCH_RES, searchRes);
    }

    /**
     * Deletes the session, profile, order, location and version keys listed below. Data such as
     * TAGS, STATE, INTRO and the hint flags stays stored. BASKET, FACTORS and TOATAL_PRICE are
     * cleared here as in clearBasket, but FACTOR_DATA is not.
     */
    @Keep
    public static void logOut() {
        Hawk.delete(TOKEN);
        Hawk.delete(BASKET);
        Hawk.delete(FCM_TOKEN);
        Hawk.delete(MSG_COUNT);
        Hawk.delete(PROFILE);
        Hawk.delete(USER);
        Hawk.delete(AVATAR_USER);
        Hawk.delete(FACTORS);
        Hawk.delete(PHONE);
        Hawk.delete(IS_LOGIN);
        Hawk.delete(USER_ID);
        Hawk.delete(DATA_PROFILE);
        Hawk.delete(UUID);
        Hawk.delete(SHOW_INVITE);
        // These writes come after IS_LOGIN and TOKEN were deleted above, so both keys end up
        // present, holding false and "", rather than absent. isLogin returns false either way, but
        // moving these lines above the deletes would leave both keys absent.
        PreferenceHandler.setIsLogin(false);
        PreferenceHandler.setToken("");
        Hawk.delete(DOCUMENT);
        Hawk.delete(SELECTED_ADDRESS);
        Hawk.delete(REG);
        Hawk.delete(TOKEN_UPLOAD);
        Hawk.delete(TOATAL_PRICE);
        Hawk.delete(ORDER_ID);
        Hawk.delete(LOTTERY);
        Hawk.delete(LAST_LOCATION);
        Hawk.delete(REGISTER);
        Hawk.delete(VERSION_DATA);
    }

    /**
     * Removes only the four basket and invoice keys and leaves login state untouched; afterwards
     * their reads return null.
     */
    @Keep
    public static void clearBasket() {
        Hawk.delete(BASKET);
        Hawk.delete(FACTORS);
        Hawk.delete(TOATAL_PRICE);
        Hawk.delete(FACTOR_DATA);
    }

}
