/*
 * Builds one shared Retrofit client and wraps each server call in a method that assembles its
 * request and returns a Retrofit Call that has not yet run. Requests take two shapes: flat string
 * maps for simple actions, and Filter objects for list queries, which carry a page number, a page
 * size and a list of PairValue conditions. Nearly every method reads the session ticket from
 * PreferenceHandler at the moment it is called, so that ticket must already be stored. The
 * activation-code methods instead share a device UUID and a phone number kept in
 * PreferenceHandler. Callbacks of enqueued calls are delivered on the Android main thread.
 */
package com.welmelio.nohsadonozda.webservice;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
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
import com.welmelio.nohsadonozda.model.PairValue;
import com.welmelio.nohsadonozda.model.PersonOrganizationRelationDTO;
import com.welmelio.nohsadonozda.model.PreferenceHandler;
import com.welmelio.nohsadonozda.model.ProvinceDTO;
import com.welmelio.nohsadonozda.model.SupportProblemTypeModel;
import com.welmelio.nohsadonozda.model.UseCaseDTO;
import com.welmelio.nohsadonozda.model.UserInfo;
import com.welmelio.nohsadonozda.model.VPersonRewardsDTO;
import com.welmelio.nohsadonozda.model.VerificationRes;
import com.welmelio.nohsadonozda.model.VersionDTO;
import com.welmelio.nohsadonozda.model.comment.CommentDTO;
import com.welmelio.nohsadonozda.model.comment.CommentReqModel;
import com.welmelio.nohsadonozda.model.comment.Usecase;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;
import com.welmelio.nohsadonozda.model.createLottery.RewardsListDTO;
import com.welmelio.nohsadonozda.model.createLottery.TagDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceHelper {

    public static final String ENDPOINT = "https://lottery.example";
    public static final String IMG_PATH = "https://lottery.example/service/file/img/";
    /**
     * Created eagerly when the class loads, so the client exists before first use. The field is
     * public and not final, so any code may replace it, and getInstance returns whatever it holds
     * at that moment.
     */
    public static ServiceHelper instance = new ServiceHelper(ENDPOINT);
    public IRestService service;
    public Retrofit restAdapter;

    /**
     * The adapter is built before the IRestService proxy is created, because create relies on the
     * converter and client configured there. A second ServiceHelper with another endpoint gets its
     * own independent OkHttp client and proxy.
     */
    public ServiceHelper(String endPoint) {
        restAdapter = createAdapter(endPoint);
        service = restAdapter.create(IRestService.class);
    }

    // Retrofit with snake_case JSON field names and a custom BaseResponse deserializer
    private Retrofit createAdapter(String endPoint) {


        // Read and connect timeouts are both 70 seconds, so a stalled server fails a call with a
        // timeout only after that long.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().
                readTimeout(70, TimeUnit.SECONDS).
                connectTimeout(70, TimeUnit.SECONDS);
        // The naming policy renames DTO fields between Java and JSON, for example a field pageSize
        // is written and read as page_size.
        GsonBuilder gsonBuilder = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        // Binds the custom Deserializer to BaseResponse, the wrapper type every method in this
        // class returns.
        gsonBuilder.registerTypeAdapter(BaseResponse.class, new Deserializer());

        return new Retrofit.Builder().
                baseUrl(endPoint).
                addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).
                client(builder.build()).
                callbackExecutor(new Handler(Looper.getMainLooper())::post).
                build();
    }

    public static ServiceHelper getInstance() {
        return instance;
    }

    /**
     * Returns an unexecuted Call; a Retrofit Call can run only once, so a retry needs clone().
     * isActive goes through String.valueOf(Object), so a null Boolean is sent as the text "null".
     */
    public Call<BaseResponse<String>> activeReward(String rewardsListId, Boolean isActive ) {
        HashMap<String, String> request = new HashMap<>(3);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("active", String.valueOf(isActive));
        request.put("rewardsListId", rewardsListId);
        return service.activeReward(request);
    }

    /**
     * Replaces the stored UUID with a fresh one, although this request does not carry it. As a
     * result, a later sendActivationCodee or resendCode sends the new value as deviceId.
     * lotteryRowId is sent under the key lotteryId.
     */
    public Call<BaseResponse<String>> lotteryTicket(String name, String text, int lotteryRowId, int contentItemRowId) {
        HashMap<String, String> request = new HashMap<>(6);
        PreferenceHandler.setUuid(UUID.randomUUID().toString());
        request.put("ticket", PreferenceHandler.getToken());
        request.put("lotteryId", String.valueOf(lotteryRowId));
        request.put("name", name);
        request.put("text", text);
        // Zero means no attachment: the attache key is left out entirely rather than sent as 0.
        if (contentItemRowId != 0)
            request.put("attache", String.valueOf(contentItemRowId));
        // Posts to the same endpoint as lotterySuggest. The type string separates a violation
        // report, which names a lottery, from an offer, which has no lotteryId.
        request.put("lotteryTicketType", "Violation");
        return service.lotteryTicket(request);
    }

    /**
     * Also regenerates the stored UUID before building the request, with the same effect on later
     * verification calls as in lotteryTicket.
     */
    public Call<BaseResponse<String>> lotterySuggest(String lotteryName, String lotteryDescription, int contentItemRowId) {
        HashMap<String, String> request = new HashMap<>(6);
        PreferenceHandler.setUuid(UUID.randomUUID().toString());
        request.put("ticket", PreferenceHandler.getToken());
        request.put("name", lotteryName);
        request.put("text", lotteryDescription);
        request.put("lotteryTicketType", "Offer");
        if (contentItemRowId != 0)
            request.put("attache", String.valueOf(contentItemRowId));
        return service.lotteryTicket(request);
    }


    /**
     * deviceId is sent under the key userId and code under personId. No ticket is included, unlike
     * the other session calls.
     */
    public Call<BaseResponse<UserInfo>> login(String deviceId, String code) {
        HashMap<String, String> request = new HashMap<>(2);
        request.put("userId", deviceId);
        request.put("personId", code);

        return service.login(request);
    }


    /**
     * Selects organizations whose rowId equals the stored user's organizationId.
     * PreferenceHandler.getUserInfo() must return an object here, otherwise a NullPointerException
     * is thrown before any request exists.
     */
    public Call<BaseResponse<List<OrganizationDTO>>> getInfo() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        // Page 1 with size 10000 asks for the whole result in a single page. The same pair is used
        // by most Filter queries below.
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("rowId", String.valueOf(PreferenceHandler.getUserInfo().getOrganizationId()), PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);

        return service.getInfo(filter);
    }


    public Call<BaseResponse<List<GalleryDTO>>> advertiseGalleryList() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.advertiseGalleryList(request);
    }

    /**
     * Mutates the caller's DTO by writing the current token into it, so the passed object keeps
     * that ticket afterwards.
     */
    public Call<BaseResponse<String>> profileImprovement(PersonOrganizationRelationDTO relationDTO) {
        relationDTO.setTicket(PreferenceHandler.getToken());
        return service.profileImprovement(relationDTO);
    }

    public Call<BaseResponse<Boolean>> profileStatus() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.profileStatus(request);
    }

    public Call<BaseResponse<Boolean>> logout() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.logout(request);
    }

    /**
     * Starts phone verification. A new random UUID is stored first and then read back as deviceId,
     * so this call and the following sendActivationCodee or resendCode share one deviceId. Calling
     * it again replaces that UUID. The phone argument is only sent, not stored; the later calls
     * read PreferenceHandler.getPhone() instead.
     */
    public Call<BaseResponse<String>> getActiveCode(String phone) {
        HashMap<String, String> request = new HashMap<>(2);
        PreferenceHandler.setUuid(UUID.randomUUID().toString());
        request.put("deviceId", PreferenceHandler.getUuid());
        request.put("phone", phone);
        return service.getActivationCode(request);
    }

    /**
     * Takes deviceId and phone from PreferenceHandler rather than from arguments. Both therefore
     * need to be set, normally by the getActiveCode step, before this runs.
     */
    public Call<BaseResponse<VerificationRes>> sendActivationCodee(String code) {
        HashMap<String, String> request = new HashMap<>(3);
        request.put("deviceId", PreferenceHandler.getUuid());
        request.put("phone", PreferenceHandler.getPhone());
        request.put("code", code);

        return service.sendActivationCodee(request);
    }

    /**
     * Uses the same deviceId and phone pair as sendActivationCodee, minus the code. No new UUID is
     * created here, so the deviceId stays the one stored earlier.
     */
    public Call<BaseResponse<String>> resendCode() {
        HashMap<String, String> request = new HashMap<>(2);
        request.put("deviceId", PreferenceHandler.getUuid());
        request.put("phone", PreferenceHandler.getPhone());
        return service.resendCode(request);
    }


    /**
     * The page number and page size strings are passed through unchecked, unlike the fixed paging
     * of the Filter queries.
     */
    public Call<BaseResponse<List<LotteryDTO>>> getLottery(String pageNo, String pageSize) {
        HashMap<String, String> request = new HashMap<>(3);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("pageNo", pageNo);
        request.put("pageSize", pageSize);
        return service.getLottery(request);
    }

    /**
     * getProblemType, getCategoryLottery, getTypeSupport and getPriority all call
     * service.getProblemType and differ only in their conditions. This one keeps entries whose
     * parent val is SUPPORT_PROBLEM_TYPE and whose active field equals 1.
     */
    public Call<BaseResponse<List<SupportProblemTypeModel>>> getProblemType() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("parent.val", "SUPPORT_PROBLEM_TYPE", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("active", "1", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);

        return service.getProblemType(filter);
    }

    public Call<BaseResponse<List<SupportProblemTypeModel>>> getCategoryLottery() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        // Matches the parent field directly against a fixed id instead of parent.val, and adds no
        // active condition.
        params.add(new PairValue("parent", "1000100", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);

        return service.getProblemType(filter);
    }

    public Call<BaseResponse<List<SupportProblemTypeModel>>> getTypeSupport() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        // Three EQUAL conditions go together: the entry's own val, its parent's val and the active
        // flag.
        params.add(new PairValue("val", "TICKET", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("parent.val", "CONVERSATON_TYPE", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("active", "1", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);

        return service.getProblemType(filter);
    }

    /**
     * Uses a map rather than a Filter, so paging travels as the strings "1" and "10000" under the
     * pageNo and pageSize keys.
     */
    public Call<BaseResponse<List<NotificationSendJobDTO>>> getNotifications() {
        HashMap<String, String> request = new HashMap<>(3);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("pageSize", "10000");
        request.put("pageNo", "1");
        return service.getNotifications(request);
    }

    /**
     * Sends the stored FCM token under the key value, next to the ticket. Both must be in
     * PreferenceHandler before the call, because each is read at build time.
     */
    public Call<BaseResponse<String>> SetNotificationId() {
        HashMap<String, String> request = new HashMap<>(2);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("value", PreferenceHandler.getFCMToken());
        return service.SetNotificationId(request);
    }

    public Call<BaseResponse<List<VersionDTO>>> checkUpdate() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        // Version records are matched by a fixed appName code.
        params.add(new PairValue("appName", "919", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);
        return service.checkUpdate(filter);
    }


    /**
     * Chooses the endpoint by radius. A null or empty radius produces an attribute search on
     * filterLottery. Any non-empty radius produces a location search on getLotteryByLocation,
     * which ignores name, category, city, province, reward, guaranteed and date. Each optional
     * value is added only when non-empty, so an empty argument adds no condition.
     */
    public Call<BaseResponse<List<LotteryDTO>>> filterLottery(String name, String category, String radius, String cityId, String latitude, String longitude,
                                                             String mostValuableReward, String provinceId, boolean isGuaranted, String resultAnnouncementDate) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        // Example: radius null, name "car", cityId "12", all other strings empty and isGuaranted
        // false. This yields two params, name CONTAINS car and cityId EQUAL 12.
        if (TextUtils.isEmpty(radius)) {
            if (!TextUtils.isEmpty(name))
                params.add(new PairValue("name", name, PairValue.TYPE.TEXT, PairValue.CONDITION.CONTAINS));
            if (!TextUtils.isEmpty(cityId))
                params.add(new PairValue("cityId", cityId, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            if (!TextUtils.isEmpty(provinceId))
                params.add(new PairValue("provinceId", provinceId, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            if (!TextUtils.isEmpty(category))
                params.add(new PairValue("categoryId", category, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            // False adds no condition at all, rather than a guaranteed = 0 condition.
            if (isGuaranted)
                params.add(new PairValue("guaranteed", String.valueOf(1), PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            if (!TextUtils.isEmpty(resultAnnouncementDate))
                params.add(new PairValue("resultAnnouncementDate", resultAnnouncementDate, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            if (!TextUtils.isEmpty(mostValuableReward)) {
                params.add(new PairValue("mostValuableReward", mostValuableReward, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            }
            filter.setParams(params);
            return service.filterLottery(filter);
        } else {
            // Unlike the three-argument getLotteryByLocation, missing coordinates here are simply
            // omitted, not defaulted. For example, radius "5" with an empty latitude sends only
            // radius and longitude.
            params.add(new PairValue("radius", radius, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            if (!TextUtils.isEmpty(latitude))
                params.add(new PairValue("latitude", latitude, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            if (!TextUtils.isEmpty(longitude))
                params.add(new PairValue("longitude", longitude, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
            filter.setParams(params);
            return service.getLotteryByLocation(filter);
        }

    }

    public Call<BaseResponse<List<SupportProblemTypeModel>>> getPriority() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("parent.val", "PRIORITY", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);
        return service.getProblemType(filter);
    }

    /**
     * Sorting travels as an ORDER-type entry in the same params list as the conditions. Here
     * "rowId desc" sorts by rowId descending.
     */
    public Call<BaseResponse<List<TagDTO>>> getTags() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("tagName", "", PairValue.TYPE.TEXT, PairValue.CONDITION.CONTAINS));
        params.add(new PairValue("order", "rowId desc", PairValue.TYPE.TEXT, PairValue.CONDITION.ORDER));
        filter.setParams(params);
        return service.getTags(filter);
    }

    /**
     * Writes the current ticket into the caller's RewardsListDTO before sending it, so the object
     * passed in is modified.
     */
    public Call<BaseResponse<String>> createLottery(RewardsListDTO dto) {
        dto.setTicket(PreferenceHandler.getToken());
        return service.createLottery(dto);
    }

    /**
     * The categoryId argument is matched against the rowId field. An empty categoryId leaves the
     * params list empty, so the filter carries no condition.
     */
    public Call<BaseResponse<List<LotteryDTO>>> getSimilar(String categoryId) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        if (!TextUtils.isEmpty(categoryId))
            params.add(new PairValue("rowId", categoryId, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);

        return service.getSimilar(filter);
    }

    public Call<BaseResponse<List<ProvinceDTO>>> getState() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("provinceName", "", PairValue.TYPE.TEXT, PairValue.CONDITION.CONTAINS));
        filter.setParams(params);
        return service.getState(filter);
    }

    public Call<BaseResponse<List<CityDTO>>> getCity(int provinceId) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        // The province is put into a WHERE-type entry built by string concatenation; provinceId 7
        // yields province = '7'. Cities are then sorted by rowId descending.
        params.add(new PairValue("WHERE", "province = '" + provinceId + "'", PairValue.TYPE.TEXT, PairValue.CONDITION.WHERE));
        params.add(new PairValue("order", "rowId desc", PairValue.TYPE.TEXT, PairValue.CONDITION.ORDER));
        filter.setParams(params);
        return service.getCity(filter);
    }

    /**
     * rowId goes through String.valueOf(Object), so a null Long becomes the text "null". Matching
     * uses CONTAINS, not EQUAL.
     */
    public Call<BaseResponse<List<LotteryDTO>>> getDetailLottery(Long rowId) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("rowId", String.valueOf(rowId), PairValue.TYPE.TEXT, PairValue.CONDITION.CONTAINS));
        filter.setParams(params);

        return service.getDetailLottery(filter);
    }

    /**
     * The response is typed as rows of plain strings, List<List<String>>, rather than DTOs.
     */
    public Call<BaseResponse<List<List<String>>>> userRewardDetail() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());
        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("is_active", "", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);

        return service.userRewardDetail(filter);
    }

    /**
     * All three conditions are fixed values. The result therefore depends on the signed-in user
     * only through the ticket.
     */
    public Call<BaseResponse<List<VPersonRewardsDTO>>> vPersonRewardsDashboard() {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());
        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("ccardSegmentId", String.valueOf(1000), PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("rewardTypeId", "1000", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("organizationId", "99991", PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);
        return service.vPersonRewardsDashboard(filter);
    }

    /**
     * appCount becomes the page size of page 1, so the caller controls how many comments come
     * back. The two WHERE entries limit results to the fixed use case and to comments without a
     * parent, and ORDER sorts them by rowId descending.
     */
    public Call<BaseResponse<List<CommentDTO>>> getComments(String subjectId, int appCount) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(appCount);
        filter.setTicket(PreferenceHandler.getToken());
        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("subjectId", subjectId, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("WHERE", "useCase = '100050'", PairValue.TYPE.TEXT, PairValue.CONDITION.WHERE));
        params.add(new PairValue("WHERE", "parentComment = null", PairValue.TYPE.TEXT, PairValue.CONDITION.WHERE));
        params.add(new PairValue("order", "rowId desc", PairValue.TYPE.TEXT, PairValue.CONDITION.ORDER));
        filter.setParams(params);
        return service.getComments(filter);
    }

    /**
     * Same query as getComments except that the parent clause names parentCommentId and the page
     * size is fixed at 100. For example, "42" yields parentComment = 42, and the text is inserted
     * unquoted.
     */
    public Call<BaseResponse<List<CommentDTO>>> getReplayComments(String subjectId, String parentCommentId) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(100);
        filter.setTicket(PreferenceHandler.getToken());
        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("subjectId", subjectId, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("WHERE", "useCase = '100050'", PairValue.TYPE.TEXT, PairValue.CONDITION.WHERE));
        params.add(new PairValue("WHERE", "parentComment = " + parentCommentId, PairValue.TYPE.TEXT, PairValue.CONDITION.WHERE));
        params.add(new PairValue("order", "rowId desc", PairValue.TYPE.TEXT, PairValue.CONDITION.ORDER));
        filter.setParams(params);
        return service.getComments(filter);
    }

    /**
     * commentType "1" and rowId "0" are fixed values. The use case is attached through setUsecase
     * with a Usecase object holding a string id, not the numeric UseCaseDTO used by the like
     * methods.
     */
    public Call<BaseResponse<String>> sendComment(String text, String subjectId) {
        CommentReqModel reqModel = new CommentReqModel();
        reqModel.setContent(text);
        reqModel.setCommentType("1");

        Usecase UseCaseDTO = new Usecase();
        UseCaseDTO.setRowId("100050");
        reqModel.setUsecase(UseCaseDTO);
        reqModel.setSubjectId(subjectId);
        reqModel.setRowId("0");
        reqModel.setTicket(PreferenceHandler.getToken());
        return service.sendComment(reqModel);
    }

    /**
     * Built like sendComment, plus a CommentDTO holding only parentRowId. That object is attached
     * as the parent comment, which links the reply to it.
     */
    public Call<BaseResponse<String>> sendReplay(String text, String subjectId, Long parentRowId) {
        CommentReqModel reqModel = new CommentReqModel();
        reqModel.setContent(text);
        reqModel.setCommentType("1");
        Usecase UseCaseDTO = new Usecase();
        UseCaseDTO.setRowId("100050");
        reqModel.setUsecase(UseCaseDTO);
        reqModel.setSubjectId(subjectId);
        reqModel.setRowId("0");
        reqModel.setTicket(PreferenceHandler.getToken());
        CommentDTO commentDTO = new CommentDTO();
        commentDTO.setRowId(parentRowId);

        reqModel.setParentCommentDTO(commentDTO);
        return service.sendComment(reqModel);
    }

    /**
     * deleteFavorite sends the same ticket, subjectId and useCaseId keys, without a description.
     */
    public Call<BaseResponse<Integer>> addToFavorite(String subjectId) {
        HashMap<String, String> request = new HashMap<>(4);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("useCaseId", "100050");
        request.put("subjectId", subjectId);
        request.put("description", "");

        return service.addToFavorite(request);
    }

    public Call<BaseResponse<List<LotteryDTO>>> favourites() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.favourites(request);
    }

    public Call<BaseResponse<String>> deleteFavorite(String subjectId) {
        HashMap<String, String> request = new HashMap<>(3);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("subjectId", subjectId);
        request.put("useCaseId", "100050");
        return service.deleteFavorite(request);
    }

    /**
     * value is passed through unchanged, and the request carries no comment reference. likeComment
     * builds the same request, posts to the same service method and additionally attaches a
     * CommentDTO with commentRowId.
     */
    public Call<BaseResponse<String>> likePost(int value, String subjectId) {
        LikeReqModel reqModel = new LikeReqModel();
        CommentDTO commentDTO = new CommentDTO();
        commentDTO.setRowId(null);
        UseCaseDTO UseCaseDTO = new UseCaseDTO();
        UseCaseDTO.setRowId(100050L);
        reqModel.setUseCaseDTO(UseCaseDTO);
        reqModel.setSubjectId(subjectId);
        reqModel.setValue(value);
        reqModel.setTicket(PreferenceHandler.getToken());

        return service.likePost(reqModel);
    }

    public Call<BaseResponse<String>> likeComment(int value, String subjectId, long commentRowId) {
        LikeReqModel reqModel = new LikeReqModel();
        CommentDTO commentDTO = new CommentDTO();
        commentDTO.setRowId(commentRowId);
        reqModel.setCommentDTO(commentDTO);
        UseCaseDTO UseCaseDTO = new UseCaseDTO();
        UseCaseDTO.setRowId(100050L);
        reqModel.setUseCaseDTO(UseCaseDTO);
        reqModel.setSubjectId(subjectId);
        reqModel.setValue(value);
        reqModel.setTicket(PreferenceHandler.getToken());

        return service.likePost(reqModel);
    }

    /**
     * Takes no comment id, so it cannot name a particular comment liked through likeComment.
     */
    public Call<BaseResponse<String>> deleteLike(String subjectId) {
        HashMap<String, String> request = new HashMap<>(4);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("useCaseId", "100050");
        request.put("subjectId", subjectId);
        request.put("commentId", "");
        return service.deleteLike(request);
    }

    /**
     * Writes the ticket into the caller's ConversationRoomDTO, which is then sent as the body.
     */
    public Call<BaseResponse<Integer>> sendNewTicket(ConversationRoomDTO conversation) {
        conversation.setTicket(PreferenceHandler.getToken());

        return service.sendNewTicket(conversation);
    }

    /**
     * All conditions come from the caller, and the given list is handed to the Filter as it is;
     * only paging and the ticket are set here.
     */
    public Call<BaseResponse<List<ConversationRoomDTO>>> getConversations(List<PairValue> values) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());
        filter.setParams(values);
        return service.getConversations(filter);
    }

    /**
     * Messages are matched through the nested path conversationRoom.rowId, compared as text with
     * EQUAL.
     */
    public Call<BaseResponse<List<ConversationDTO>>> getHistoryConversation(String ConversationRoomId) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("conversationRoom.rowId", ConversationRoomId, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));

        filter.setParams(params);

        return service.getHistoryConversation(filter);
    }

    /**
     * Writes the ticket into the caller's ConversationDTO before sending, so the passed object is
     * modified.
     */
    public Call<BaseResponse<String>> answerTheTicket(ConversationDTO dto) {
        dto.setTicket(PreferenceHandler.getToken());
        return service.answerTheTicket(dto);
    }

    public Call<BaseResponse<String>> getReferencePersonInvitationCode() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.getReferencePersonInvitationCode(request);
    }

    public Call<BaseResponse<Boolean>> setHintUser() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.setHintUser(request);
    }

    public Call<BaseResponse<String>> deActivate() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.deActivate(request);
    }

    /**
     * Name-only overload of filterLottery on the same endpoint. An empty or null name sends an
     * empty condition list.
     */
    public Call<BaseResponse<List<LotteryDTO>>> filterLottery(String name) {
        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        if (!TextUtils.isEmpty(name))
            params.add(new PairValue("name", name, PairValue.TYPE.TEXT, PairValue.CONDITION.CONTAINS));
        filter.setParams(params);
        return service.filterLottery(filter);

    }

    /**
     * A null or empty latitude or longitude is replaced with a fixed default coordinate, so every
     * location search carries a position. radius gets no default and is sent as given, even when
     * empty.
     */
    public Call<BaseResponse<List<LotteryDTO>>> getLotteryByLocation(String latitude, String longitude, String radius) {
        if (TextUtils.isEmpty(latitude))
            latitude = "35.6892";

        if (TextUtils.isEmpty(longitude))
            longitude = "51.3890";

        Filter filter = new Filter();
        filter.setPageNo(1);
        filter.setPageSize(10000);
        filter.setTicket(PreferenceHandler.getToken());

        List<PairValue> params = new ArrayList<>();
        params.add(new PairValue("radius", radius, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("latitude", latitude, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        params.add(new PairValue("longitude", longitude, PairValue.TYPE.TEXT, PairValue.CONDITION.EQUAL));
        filter.setParams(params);
        return service.getLotteryByLocation(filter);
    }

    public Call<BaseResponse<List<InvitedUsrModel>>> ListInvited() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());
        return service.ListInvited(request);
    }

    /**
     * entityId is fixed, and paging asks only for the first 10 rows.
     */
    public Call<BaseResponse<List<InvitedSumModel>>> listInvitedSum() {
        HashMap<String, String> request = new HashMap<>(4);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("entityId", "1000");
        request.put("pageSize", "10");
        request.put("pageNo", "1");

        return service.listInvitedSum(request);
    }

    /**
     * The code is sent as given, next to the current ticket.
     */
    public Call<BaseResponse<String>> invitationCode(String invitationCode) {
        HashMap<String, String> request = new HashMap<>(2);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("invitationCode", invitationCode);

        return service.invitationCode(request);
    }

    /**
     * Reuses CommentReqModel with only the use case, subject, rowId "0" and ticket set. Unlike
     * sendComment, the use case goes through setUseCaseDTO with a numeric id.
     */
    public Call<BaseResponse<Integer>> viewSubjectSave(String subjectId) {
        CommentReqModel reqModel = new CommentReqModel();
        UseCaseDTO UseCaseDTO = new UseCaseDTO();
        UseCaseDTO.setRowId(100050L);
        reqModel.setUseCaseDTO(UseCaseDTO);
        reqModel.setSubjectId(subjectId);
        reqModel.setRowId("0");
        reqModel.setTicket(PreferenceHandler.getToken());
        return service.viewSubjectSave(reqModel);
    }

    public Call<BaseResponse<List<LotteryDTO>>> getMyLotteryDto() {
        HashMap<String, String> request = new HashMap<>(3);
        request.put("ticket", PreferenceHandler.getToken());
        request.put("pageNo", "1");
        // Page size is the string "100000", ten times the size used by the Filter queries.
        request.put("pageSize", "100000");

        return service.getMyLotteryDto(request);
    }

    /**
     * Only the ticket is sent, so the profile returned is the one tied to the current session.
     */
    public Call<BaseResponse<PersonOrganizationRelationDTO>> loadProfile() {
        HashMap<String, String> request = new HashMap<>(1);
        request.put("ticket", PreferenceHandler.getToken());

        return service.loadProfile(request);
    }

}
