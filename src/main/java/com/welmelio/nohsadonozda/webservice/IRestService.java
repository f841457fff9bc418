/*
 * Declares the app's backend calls for Retrofit, which builds the implementation from these
 * annotations. Every method issues a POST and returns a Call that sends nothing until execute or
 * enqueue is called. A Call runs once, so a repeat needs clone. Replies are parsed into
 * BaseResponse with the payload type each method gives. Request bodies are a Filter, a
 * string-to-string HashMap or a model object. Each path starts with a slash, so Retrofit resolves
 * it against the host of the base URL and drops any path the base URL has.
 */
package com.welmelio.nohsadonozda.webservice;

import com.welmelio.nohsadonozda.model.BaseResponse;
import com.welmelio.nohsadonozda.model.CityDTO;
import com.welmelio.nohsadonozda.model.Filter;
import com.welmelio.nohsadonozda.model.GalleryDTO;
import com.welmelio.nohsadonozda.model.InvitedSumModel;
import com.welmelio.nohsadonozda.model.InvitedUsrModel;
import com.welmelio.nohsadonozda.model.LikeReqModel;
import com.welmelio.nohsadonozda.model.LotteryDTO;
import com.welmelio.nohsadonozda.model.NotificationSendJobDTO;
import com.welmelio.nohsadonozda.model.OrganizationDTO;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.ProvinceDTO;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.model.UserInfo;
import com.welmelio.nohsadonozda.model.VPersonRewardsDTO;
import com.welmelio.nohsadonozda.model.VerificationRes;
import com.welmelio.nohsadonozda.model.VersionDTO;
import com.welmelio.nohsadonozda.model.comment.CommentDTO;
import com.welmelio.nohsadonozda.model.comment.CommentReqModel;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;
import com.welmelio.nohsadonozda.model.createLottery.RewardsListDTO;
import com.welmelio.nohsadonozda.model.createLottery.TagDTO;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface IRestService {

    /**
     * List queries that take a Filter body share one request type across cities, provinces,
     * organizations, tags, versions and the other Filter calls below.
     */
    @POST("/service/city/list")
    Call<BaseResponse<List<CityDTO>>>  getCity(@Body Filter filter);

    @POST("/service/gallery/advertiseGalleryList")
    Call<BaseResponse<List<GalleryDTO>>> advertiseGalleryList(@Body HashMap<String,String> map);

    /**
     * Posts to the province list, although the Java name says state.
     */
    @POST("/service/province/list")
    Call<BaseResponse<List<ProvinceDTO>>> getState(@Body Filter filter);

    @POST("/service/organization/list")
    Call<BaseResponse<List<OrganizationDTO>>> getInfo(@Body Filter filter);

    /**
     * Map bodies allow only string values, so numbers and ids must be sent as text.
     */
    @POST("/service/person/listInvitedSum")
    Call<BaseResponse<List<InvitedSumModel>>> listInvitedSum(@Body HashMap<String,String> map);

    @POST("/service/person/ListInvited")
    Call<BaseResponse<List<InvitedUsrModel>>> ListInvited(@Body HashMap<String,String> map);

    /**
     * Shares its path with getLottery below; this one sends a Filter, while getLottery sends a
     * string map.
     */
    @POST("/service/rewardsList/activeList")
    Call<BaseResponse<List<LotteryDTO>>> filterLottery(@Body Filter filter);

    /**
     * The payload is a table: a list of rows, each row a list of string cells.
     */
    @POST("/service/ReportService/userRewardDetail")
    Call<BaseResponse<List<List<String>>>> userRewardDetail(@Body Filter filter);

    @POST("/service/tag/list")
    Call<BaseResponse<List<TagDTO>>> getTags(@Body Filter filter);

    @POST("/service/version/list")
    Call<BaseResponse<List<VersionDTO>>> checkUpdate(@Body Filter Filter);

    /**
     * Multipart upload: each PartMap entry becomes a form part named by its key. The file part
     * carries its own name and headers, so its Part annotation takes no name. The reply is a list
     * of integers.
     */
    @Multipart
    @POST("/service/file/save")
    Call<BaseResponse<List<Integer>>> saveFile(@PartMap HashMap<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * The numeric path segment is sent literally, as in the later paths that contain it; it is not
     * a path parameter.
     */
    @POST("/service/rewardsList/919/save")
    Call<BaseResponse<String>> createLottery(@Body RewardsListDTO rewardsListDTO);

    @POST("/service/vPersonRewardsService/vPersonRewardsDashboard")
    Call<BaseResponse<List<VPersonRewardsDTO>>> vPersonRewardsDashboard(@Body Filter filter);

    @POST("/service/rewardsList/favourites")
    Call<BaseResponse<List<LotteryDTO>>> favourites(@Body HashMap<String,String> map);

    @POST("/service/rewardsList/myList")
    Call<BaseResponse<List<LotteryDTO>>> getMyLotteryDto(@Body HashMap<String,String> map);

    @POST("/service/rewardsList/rewardsListActive")
    Call<BaseResponse<String>> activeReward(@Body HashMap<String, String> map);

    @POST("/service/verification/resendCode")
    Call<BaseResponse<String>> resendCode(@Body HashMap<String, String> map);

    /**
     * The reply type is a list even though the path is a single get, so callers take the entries
     * from it.
     */
    @POST("/service/rewardsList/get")
    Call<BaseResponse<List<LotteryDTO>>> getDetailLottery(@Body Filter filter);

    /**
     * Removal uses the favorite path while adding uses rewardsList. The add reply is an integer
     * and the removal reply is a string.
     */
    @POST("/service/favorite/deleteSubjectIdFav")
    Call<BaseResponse<String>> deleteFavorite(@Body HashMap<String,String> map);

    @POST("/service/rewardsList/addToFavorite")
    Call<BaseResponse<Integer>> addToFavorite(@Body HashMap<String,String> map);

    @POST("/service/conversationroom/list")
    Call<BaseResponse<List<ConversationRoomDTO>>> getConversations(@Body Filter filter);

    @POST("/service/conversation/list")
    Call<BaseResponse<List<ConversationDTO>>> getHistoryConversation(@Body Filter filter);

    /**
     * Creates a conversation room together with its first conversation in one request and replies
     * with an integer.
     */
    @POST("/service/conversationroom/saveRoomAndConversation")
    Call<BaseResponse<Integer>> sendNewTicket(@Body ConversationRoomDTO conversationRoomDTO);

    /**
     * Saves one ConversationDTO; getHistoryConversation above lists them.
     */
    @POST("/service/conversation/save")
    Call<BaseResponse<String>> answerTheTicket(@Body ConversationDTO conversationDTO);

    @POST("/service/conversationroom/lotteryTicket")
    Call<BaseResponse<String>> lotteryTicket(@Body HashMap<String,String> map);

    @POST("/service/Notification/listForUser")
    Call<BaseResponse<List<NotificationSendJobDTO>>> getNotifications(@Body HashMap<String,String> map);

    @POST("/service/coUserService/getReferencePersonInvitationCode")
    Call<BaseResponse<String>> getReferencePersonInvitationCode(@Body HashMap<String,String> map);

    @POST("/service/combo/list")
    Call<BaseResponse<List<SupportProblemTypeModel>>> getProblemType(@Body Filter filter);

    @POST("/service/comment/list")
    Call<BaseResponse<List<CommentDTO>>> getComments(@Body Filter filter);

    /**
     * sendComment and viewSubjectSave post the same CommentReqModel type to different paths.
     */
    @POST("/service/comment/save")
    Call<BaseResponse<String>> sendComment(@Body CommentReqModel commentReqModel);

    @POST("/service/viewSubject/viewSubjectSave")
    Call<BaseResponse<Integer>> viewSubjectSave(@Body CommentReqModel commentReqModel);

    @POST("/service/rewardsList/similar")
    Call<BaseResponse<List<LotteryDTO>>> getSimilar(@Body Filter filter);

    @POST("/service/coUserService/919/profileImprovement")
    Call<BaseResponse<String>> profileImprovement(@Body PersonOrganizationRelationDTO PersonOrganizationRelationDTOs);

    @POST("/service/user/hint")
    Call<BaseResponse<Boolean>> setHintUser(@Body HashMap<String,String> map);

    /**
     * Unlike resendCode and signup, which reply with a string, this verification call replies with
     * a VerificationRes object.
     */
    @POST("/service/verification/verifyAndGetPersonsForLogin")
    Call<BaseResponse<VerificationRes>> sendActivationCodee(@Body HashMap<String,String> map);

    @POST("/service/coUserService/919/profileStatus")
    Call<BaseResponse<Boolean>> profileStatus(@Body HashMap<String,String> map);

    @POST("/service/coUserService/919/profile")
    Call<BaseResponse<PersonOrganizationRelationDTO>> loadProfile(@Body HashMap<String,String> map);

    @POST("/service/coUserService/invitationCode")
    Call<BaseResponse<String>> invitationCode(@Body HashMap<String,String> map);

    @POST("/service/rewardsList/ByLocation")
    Call<BaseResponse<List<LotteryDTO>>> getLotteryByLocation(@Body Filter filter);

    @POST("/service/rewardsList/activeList")
    Call<BaseResponse<List<LotteryDTO>>> getLottery(@Body HashMap<String, String> map);

    /**
     * Posts to the signup path despite its name.
     */
    @POST("/service/verification/signup")
    Call<BaseResponse<String>> getActivationCode(@Body HashMap<String,String> map);

    /**
     * The only call here whose payload is UserInfo.
     */
    @POST("/service/verification/login")
    Call<BaseResponse<UserInfo>> login(@Body HashMap<String,String> map);

    @POST("/service/Notification/SetNotificationId")
    Call<BaseResponse<String>> SetNotificationId(@Body HashMap<String,String> map);

    @POST("/service/person/919/deActivate")
    Call<BaseResponse<String>> deActivate(@Body HashMap<String,String> map);

    /**
     * Vote removal takes a string map, while voteSave takes a LikeReqModel.
     */
    @POST("/service/vote/delete")
    Call<BaseResponse<String>> deleteLike(@Body HashMap<String,String> map);

    @POST("/service/vote/voteSave")
    Call<BaseResponse<String>> likePost(@Body LikeReqModel likeReqModel);

    /**
     * Like setHintUser and profileStatus, logout replies with a Boolean payload.
     */
    @POST("/service/auth/logout")
    Call<BaseResponse<Boolean>> logout(@Body HashMap<String,String> map);
}
