package com.syradex.one.api;

import com.syradex.one.model.body.BatchPrepayBody;
import com.syradex.one.model.body.ExerciseAnswerBody;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.body.ExerciseNextBody;
import com.syradex.one.model.body.ExerciseShopListBody;
import com.syradex.one.model.body.PayRepayBody;
import com.syradex.one.model.body.PayRepaySubmitBody;
import com.syradex.one.model.body.RechargeRepayBody;
import com.syradex.one.model.body.RechargeSubmitBody;
import com.syradex.one.model.entity.AlipayBean;
import com.syradex.one.model.entity.PrePayOrderBean;
import com.syradex.one.model.response.AfterClassListResponse;
import com.syradex.one.model.response.CategoryResponse;
import com.syradex.one.model.response.ClassList2Response;
import com.syradex.one.model.response.ClassListResponse;
import com.syradex.one.model.response.ClassVideoResponse;
import com.syradex.one.model.response.DifficultyResponse;
import com.syradex.one.model.response.ExerciseBatchPrepayResponse;
import com.syradex.one.model.response.ExerciseCheckResponse;
import com.syradex.one.model.response.ExerciseNextResponse;
import com.syradex.one.model.response.ExerciseResultResponse;
import com.syradex.one.model.response.ExerciseShopListResponse;
import com.syradex.one.model.response.ExerciseShopsResponse;
import com.syradex.one.model.response.ExerciseStartResponse;
import com.syradex.one.model.response.HelpResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.LkcoinResponse;
import com.syradex.one.model.response.LoginResponse;
import com.syradex.one.model.response.MainPageDataResponse;
import com.syradex.one.model.response.MusicAlbumListResponse;
import com.syradex.one.model.response.MusicAlbumResponse;
import com.syradex.one.model.response.MusicListResponse;
import com.syradex.one.model.response.MyCourseListResponse;
import com.syradex.one.model.response.MyExchangeCodeListResponse;
import com.syradex.one.model.response.MyTestListResponse;
import com.syradex.one.model.response.PrePayResponse;
import com.syradex.one.model.response.RechargeDetailResponse;
import com.syradex.one.model.response.RechargeResponse;
import com.syradex.one.model.response.RechargeSubmitResponse;
import com.syradex.one.model.response.RedeemListResponse;
import com.syradex.one.model.response.RegisterResponse;
import com.syradex.one.model.response.SMSResponse;
import com.syradex.one.model.response.ShopListResponse;
import com.syradex.one.model.response.SystemMsgResponse;
import com.syradex.one.model.response.SystemReadmsgResponse;
import com.syradex.one.model.response.TestAnswerResponse;
import com.syradex.one.model.response.TestDetailResponse;
import com.syradex.one.model.response.TestQuestionResponse;
import com.syradex.one.model.response.TestResultResponse;
import com.syradex.one.model.response.TestStartResponse;
import com.syradex.one.model.response.UCenterExerciseLogsResponse;
import com.syradex.one.model.response.UCenterExerciseResponse;
import com.syradex.one.model.response.UcenterAccountResponse;
import com.syradex.one.model.response.VersionResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * This is a Retrofit service interface and each method returns an RxJava 1 Observable. Every path
 * starts with "/", so Retrofit resolves it from the host root, and any path segment in the base
 * URL is not kept.
 */
public interface NMApiService {

    /**
     * The auth paths below spell out this prefix in full, so changing this constant alone does not
     * move them.
     */
    String AUTH_PREFIX = "/api/app/auth";


    /**
     * 首页
     *
     * @return
     */
    String MAIN_PAGE_DATA = "/home/xiao/index";
    /**
     * Interface fields are implicitly static final. Annotation arguments must be compile-time
     * constants, which is why each path is a String literal constant and never computed at
     * runtime.
     */
    @GET(NMApiService.MAIN_PAGE_DATA)
    Observable<MainPageDataResponse> getHomePageData();

    /**
     * 课后练习首页数据
     *
     * @return
     */
    String GET_AFTER_CLASS_LIST_DATA = "/home/xiao/course/list";

    /**
     * 获取课后练习数据
     * page	是	int	当前页码
     * size	是	int	每页大小
     * type	是	int	分类ID
     *
     * @param page
     * @param size
     * @return
     */
    @GET(NMApiService.GET_AFTER_CLASS_LIST_DATA)
    Observable<AfterClassListResponse> getAfterClassListData(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    /**
     * 获取课后练习课程列表
     * cid	是	int	课程id
     *
     * @param cid
     * @return
     */
    String GET_CLASS_list = "/home/xiao/course/detail";

    /**
     * String ids let callers pass values straight from intents or views. A null cid makes Retrofit
     * leave the query out instead of sending "null".
     */
    @GET(NMApiService.GET_CLASS_list)
    Observable<ClassListResponse> getClassListData(@Query("cid") String cid);

    /**
     * 获取视频信息
     * cid	是	int	课程id
     * lid	是	int	课次id
     *
     * @param cid
     * @param lid
     * @return
     */
    String GET_CLASS_VIDEO_INFO = "/home/xiao/course/lesson";

    @GET(NMApiService.GET_CLASS_VIDEO_INFO)
    Observable<ClassVideoResponse> getClassVideoData(@Query("cid") String cid, @Query("lid") String lid);

    /**
     * 获取课后练习列表2
     * type	是	int	分类ID
     *
     * @param page
     * @param size
     * @param type 分类ID
     * @return
     */
    String GET_CLASS_LIST_DATA = "/home/xiao/course/list";

    /**
     * This is the same path as GET_AFTER_CLASS_LIST_DATA, with the same three queries. The two
     * methods differ only in the response class the JSON is parsed into.
     */
    @GET(NMApiService.GET_CLASS_LIST_DATA)
    Observable<ClassList2Response> getClassList2Data(@Query("page") int page, @Query("size") int size, @Query("type") int type);

    /**
     * 获取专辑/分集
     * cid	是	int	专辑id 6
     *
     * @param cid
     * @return
     */
    String GET_MUSIC_ALBUM_DATA = "/home/xiao/music/collection";

    @GET(NMApiService.GET_MUSIC_ALBUM_DATA)
    Observable<MusicAlbumResponse> getMusicAlbumData(@Query("cid") String cid);

    /**
     * 获取专辑列表
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param isTuijian
     * @return
     */
    String GET_MUSIC_ALBUM_LIST = "/home/xiao/music/list?page=1&size=800";

    /**
     * The constant already carries page=1 and size=800, so callers cannot page through this list.
     * Retrofit appends the is_tuijian query after that fixed query string, and leaves is_tuijian
     * out when it is null.
     */
    @GET(NMApiService.GET_MUSIC_ALBUM_LIST)
    Observable<MusicAlbumListResponse> getMusicAlbumListData(@Query("is_tuijian") String isTuijian);

    /**
     * 获取可兑换课程列表
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @return
     */
    String GET_REDEEM_LIST_DATA = "/home/xiao/index/redeem?page=1&size=800";

    /**
     * Same fixed page=1 and size=800 as the album list. The optional is_tuijian value is appended
     * after them and is dropped when null.
     */
    @GET(NMApiService.GET_REDEEM_LIST_DATA)
    Observable<RedeemListResponse> getRedeemListData(@Query("is_tuijian") String isTuijian);

    /**
     * 获取歌曲列表
     *
     * @return
     */
    String GET_MUSIC_LIST = "/home/xiao/course/lesson?cid=6&lid=9998";

    /**
     * Both ids are fixed inside the path string, so this reuses the lesson endpoint without
     * arguments. To change which lesson it loads, edit the constant, because no parameter can
     * override it.
     */
    @GET(NMApiService.GET_MUSIC_LIST)
    Observable<MusicListResponse> getMusicListData();

    /**
     * 我的课程列表
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_MY_COURSE_LIST_DATA = "/home/xiao/ucenter/course";

    /**
     * Page and size are primitive ints and are always sent. The same pair is used by every
     * user-centre list below.
     */
    @GET(NMApiService.GET_MY_COURSE_LIST_DATA)
    Observable<MyCourseListResponse> queryMyCourseList(@Query("page") int page, @Query("size") int size);

    /**
     * 课后练习-上线学习视频
     * cid	是	int	课程ID
     * lid	是	int	课次ID
     *
     * @param cid
     * @param lid
     * @return
     */
    String GET_COURSE_EXERCISE_START = "/home/xiao/course/exerciseStart";

    @GET(NMApiService.GET_COURSE_EXERCISE_START)
    Observable<ExerciseStartResponse> courseExerciseStart(@Query("cid") String cid, @Query("lid") String lid);

    /**
     * 课后练习-回答问题
     * cid	是	int	课程ID
     * lid	是	int	课次ID
     * eid	是	int	练习ID
     * oid	否	int	选项ID
     * answerFlag	否	int 是否回答
     *
     * @param cid
     * @param lid
     * @param eid
     * @return
     */
    String GET_COURSE_EXERCISE_ANSWER = "/home/xiao/course/exerciseAnswer";

    /**
     * This POST has no body. Every value travels in the URL query string. The docs mark oid and
     * answerFlag as optional, but as primitive ints they are always sent, with 0 when the caller
     * has nothing to send.
     */
    @POST(NMApiService.GET_COURSE_EXERCISE_ANSWER)
    Observable<ExerciseStartResponse> courseExerciseAnswer(@Query("cid") int cid, @Query("lid") int lid, @Query("eid") int eid, @Query("oid") int oid, @Query("answerFlag") int answerFlag);

    /**
     * 课后练习-查看结果
     * id	是	int	课程ID
     *
     * @param id
     * @return
     */
    String GET_COURSE_EXERCISE_RESULT = "/home/xiao/course/exerciseResult";

    @GET(NMApiService.GET_COURSE_EXERCISE_RESULT)
    Observable<ExerciseResultResponse> courseExerciseResult(@Query("id") int id);

    /**
     * 课后练习-下一关
     *
     * @param cid
     * @param lid
     * @return
     */
    String GET_COURSE_EXERCISE_NEXT = "/home/xiao/course/exerciseNext ";

    @GET(NMApiService.GET_COURSE_EXERCISE_NEXT)
    Observable<ExerciseNextResponse> courseExerciseNext(@Query("cid") String cid, @Query("lid") String lid);

    /**
     * 我的测试列表
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_MY_TEST_LIST_DATA = "/home/xiao/ucenter/exam";

    @GET(NMApiService.GET_MY_TEST_LIST_DATA)
    Observable<MyTestListResponse> queryMyTestList(@Query("page") int page, @Query("size") int size);

    /**
     * 测试详情
     * eid	是	int	测试ID
     *
     * @param eid
     * @return
     */
    String GET_TEST_DETAIL_DATA = "/home/xiao/exam/detail";

    @GET(NMApiService.GET_TEST_DETAIL_DATA)
    Observable<TestDetailResponse> getTestDetailData(@Query("eid") int eid);

    /**
     * 开始测试
     *
     * @param eid
     * @return
     */
    String GET_TEST_START_DATA = "/home/xiao/exam/start";

    @GET(NMApiService.GET_TEST_START_DATA)
    Observable<TestStartResponse> getTestStart(@Query("eid") int eid);

    /**
     * 获取单次测试问题（多题）
     * eid	是	int	测试ID
     * qid	是	int	问题ID
     *
     * @param eid
     * @param qid
     * @return
     */
    String GET_TEST_QUESTION_DATA = "/home/xiao/exam/question";

    /**
     * A test question is addressed by both the test id and the question id.
     */
    @GET(NMApiService.GET_TEST_QUESTION_DATA)
    Observable<TestQuestionResponse> getQuestionData(@Query("eid") int eid, @Query("qid") int qid);

    /**
     * 获取单次测试问题回答（多题）
     * eid	是	int	测试ID
     * qid	是	int	问题ID
     *
     * @param eid
     * @param qid
     * @param aid
     * @return
     */
    String GET_TEST_ANSWER_DATA = "/home/xiao/exam/answer";

    /**
     * The aid value is the chosen answer for the given question in the given test.
     */
    @GET(NMApiService.GET_TEST_ANSWER_DATA)
    Observable<TestAnswerResponse> getAnswerData(@Query("eid") int eid, @Query("qid") int qid, @Query("aid") int aid);

    /**
     * 测试-查看测试结果
     * eid	是	int	测试ID
     *
     * @param eid
     * @return
     */
    String GET_TEST_RESULT_DATA = "/home/xiao/exam/result";

    @GET(NMApiService.GET_TEST_RESULT_DATA)
    Observable<TestResultResponse> getTestResultData(@Query("eid") int eid);


    String GET_RE_TEST_DATA = "/home/xiao/ucenter/examDel";

    /**
     * The response is read as a bare LKBaseResponse, so only its base fields are available to the
     * caller.
     */
    @GET(NMApiService.GET_RE_TEST_DATA)
    Observable<LKBaseResponse> getReTestData(@Query("eid") int eid);


    /**
     * 兑换课程
     *
     * @param cid
     * @param code
     * @param mobile
     * @return
     */
    @GET("/home/xiao/course/redeem")
    Observable<LKBaseResponse> doRedeemClass(@Query("cid") String cid, @Query("code") String code, @Query("mobile") String mobile);

    /**
     * 兑换测试
     *
     * @param eid
     * @param code
     * @param mobile
     * @return
     */
    @GET("/home/xiao/exam/redeem")
    Observable<LKBaseResponse> doRedeemExam(@Query("eid") String eid, @Query("code") String code, @Query("mobile") String mobile);


    /**
     * 查询测试兑换码列表
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_MY_TEST_CODE_LIST_DATA = "/home/xiao/ucenter/examCode";

    @GET(NMApiService.GET_MY_TEST_CODE_LIST_DATA)
    Observable<MyExchangeCodeListResponse> queryMyTestCodeList(@Query("page") int page, @Query("size") int size);

    /**
     * 查询课程兑换码列表（已学习）
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_MY_LEARN_CODE_LIST_DATA = "/home/xiao/ucenter/courseCode";

    @GET(NMApiService.GET_MY_LEARN_CODE_LIST_DATA)
    Observable<MyExchangeCodeListResponse> queryMyLearnCodeList(@Query("page") int page, @Query("size") int size);

    /**
     * 获取UCenter账户
     *
     * @return
     */
    String GET_UCENTER_ACCOUNT = "/home/xiao/ucenter/account";

    @GET(NMApiService.GET_UCENTER_ACCOUNT)
    Observable<UcenterAccountResponse> getUcenterAccount();

    /**
     * 获取学康币记录
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_LKCOIN_LIST = "/home/xiao/ucenter/lkcoinList";

    @GET(NMApiService.GET_LKCOIN_LIST)
    Observable<LkcoinResponse> getLkcoinList(@Query("page") int page, @Query("size") int size);

    /**
     * 获取充值记录
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_USER_RECHARGE_LIST = "/home/xiao/ucenter/rechargeList";

    @GET(NMApiService.GET_USER_RECHARGE_LIST)
    Observable<RechargeDetailResponse> getUserRechargeList(@Query("page") int page, @Query("size") int size);

    /**
     * 获取UCenter课后练习
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    String GET_UCENTER_EXERCISE = "/home/xiao/ucenter/exercise";

    @GET(NMApiService.GET_UCENTER_EXERCISE)
    Observable<UCenterExerciseResponse> getUCenterExercise(@Query("page") int page, @Query("size") int size);

    /**
     * 获取UCenter课后练习兑换码
     */
    String GET_UCENTER_EXERCISE_LOGS = "/home/xiao/ucenter/exerciseLogs";

    /**
     * 查询课后练习兑换码列表（已学习）
     * page	是	int	当前页码
     * size	是	int	每页大小
     *
     * @param page
     * @param size
     * @return
     */
    @GET(NMApiService.GET_UCENTER_EXERCISE_LOGS)
    Observable<UCenterExerciseLogsResponse> getUCenterExerciseLogs(@Query("page") int page, @Query("size") int size);

    /**
     * 获取类目列表
     *
     * @return
     */
    String GET_CATEGORY = "/api/exercise/category";

    /**
     * The category ids returned here are the values getDifficulty and getShopList take as
     * "category".
     */
    @GET(NMApiService.GET_CATEGORY)
    Observable<CategoryResponse> getCategory();

    /**
     * 获取难度列表
     * category	是	int	类目ID
     *
     * @param categoryId
     * @return
     */
    String GET_DIFFICULTY = "/api/exercise/difficulty";

    @GET(NMApiService.GET_DIFFICULTY)
    Observable<DifficultyResponse> getDifficulty(@Query("category") int categoryId);

    /**
     * 获取充值列表
     *
     * @return
     */
    String GET_RECHARGE_LIST = "/api/recharge/list";

    @GET(NMApiService.GET_RECHARGE_LIST)
    Observable<RechargeResponse> getRechargeList();

    /**
     * 获取套题列表
     * category	是	int	类目ID
     * difficulty	否	int	难度ID
     *
     * @param categoryId
     * @param difficultyId
     * @return
     */
    String GET_SHOP_LIST = "/api/exercise/shopList";

    /**
     * This shares "/api/exercise/shopList" with GET_EXERCISE_SHOP_LIST. Here it is a GET with
     * query parameters, and there it is a POST with a JSON body. Difficulty is documented as
     * optional but is always sent as an int.
     */
    @GET(NMApiService.GET_SHOP_LIST)
    Observable<ShopListResponse> getShopList(@Query("category") int categoryId, @Query("difficulty") int difficultyId);

    /**
     * 开始答题
     * <p>
     * shopID	是	int	套题ID
     *
     * @param body
     * @return
     */
    String POST_EXERCISE_START = "/api/exercise/start";

    /**
     * This shares ExerciseCheckBody with exerciseCheck, so any field added to that body is sent to
     * both endpoints.
     */
    @POST(NMApiService.POST_EXERCISE_START)
    Observable<ExerciseStartResponse> exerciseStart(@Body ExerciseCheckBody body);

    /**
     * 回答问题
     * lessonID	是	int	课次ID
     * shopID	是	int	套题ID
     * questionID	是	int	问题ID
     * optionID	是	int	选项ID
     *
     * @param body
     * @return
     */
    String POST_EXERCISE_ANSWER = "/api/exercise/answer";

    @POST(NMApiService.POST_EXERCISE_ANSWER)
    Observable<ExerciseStartResponse> exerciseAnswer(@Body ExerciseAnswerBody body);

    /**
     * 查看结果
     * id	是	int
     *
     * @param lessonID
     * @return
     */
    String GET_EXERCISE_RESULT = "/api/exercise/result";

    /**
     * This is a POST with no body, so the id goes in the query string.
     */
    @POST(NMApiService.GET_EXERCISE_RESULT)
    Observable<ExerciseResultResponse> exerciseResult(@Query("id") int lessonID);

    /**
     * 下一关
     * lessonID	是	int	课次ID
     * shopID	是	int	套题ID
     *
     * @param body
     * @return
     */
    String POST_EXERCISE_NEXT = "/api/exercise/next";

    @POST(NMApiService.POST_EXERCISE_NEXT)
    Observable<ExerciseNextResponse> exerciseNext(@Body ExerciseNextBody body);

    /**
     * 获取商家列表
     * shopID	是	int	套题ID
     *
     * @param body
     * @return
     */
    String GET_EXERCISE_SHOPS = "/api/exercise/shops";

    /**
     * ExerciseShopListBody is shared with exerciseShopList. Changing it affects both requests.
     */
    @POST(NMApiService.GET_EXERCISE_SHOPS)
    Observable<ExerciseShopsResponse> exerciseShops(@Body ExerciseShopListBody body);

    /**
     * 获取商品清单
     * shopID	是	int	套题ID
     * barList	是	array
     *
     * @param body
     * @return
     */
    String GET_EXERCISE_SHOP_LIST = "/api/exercise/shopList";

    /**
     * This is the same path as GET_SHOP_LIST, but sent as a POST with a body and parsed into a
     * different response type.
     */
    @POST(NMApiService.GET_EXERCISE_SHOP_LIST)
    Observable<ExerciseShopListResponse> exerciseShopList(@Body ExerciseShopListBody body);

    /**
     * 检查是否需要优惠、推荐
     * lessonID	是	int	课次ID
     * shopID	是	int	套题ID
     *
     * @param body
     * @return
     */
    String POST_EXERCISE_CHECK = "/api/exercise/check";

    @POST(NMApiService.POST_EXERCISE_CHECK)
    Observable<ExerciseCheckResponse> exerciseCheck(@Body ExerciseCheckBody body);

    /**
     * 下单
     * lessonID	是	int	课次ID
     * shopID	是	int	套题ID
     * barcodes	是	array
     *
     * @param body
     * @return
     */
    String POST_EXERCISE_BATCH_PREPAY = "/api/exercise/batchPrepay";

    @POST(NMApiService.POST_EXERCISE_BATCH_PREPAY)
    Observable<ExerciseBatchPrepayResponse> exerciseBatchPrepay(@Body BatchPrepayBody body);

    /**
     * 获取帮助文档
     *
     * @param category
     * @return
     */
    String GET_SYSTEM_DOC = "/api/system/doc";

    @GET(NMApiService.GET_SYSTEM_DOC)
    Observable<HelpResponse> getSystemDoc(@Query("category") int category);

    /**
     * 获取消息
     *
     * @param channel
     * @param version
     * @param page
     * @return
     */
    String GET_SYSTEM_MSG = "/api/system/msg";

    /**
     * Page is passed as a String, and any null argument is omitted from the query.
     */
    @GET(NMApiService.GET_SYSTEM_MSG)
    Observable<SystemMsgResponse> getSystemMsg(@Query("channel") String channel, @Query("version") String version, @Query("page") String page);

    /**
     * 阅读消息
     *
     * @return
     */
    String GET_SYSTEM_READMSG = "/api/system/readmsg";

    /**
     * The template is a String query and is omitted when null, while the id is always sent.
     */
    @GET(NMApiService.GET_SYSTEM_READMSG)
    Observable<SystemReadmsgResponse> getSystemReadmsg(@Query("id") int id, @Query("template") String template);

    /**
     * 获取发布新版本
     *
     * @param channel
     * @param version
     * @return
     */
    String GET_VERSION = "/api/system/version";

    @GET(NMApiService.GET_VERSION)
    Observable<VersionResponse> getVersion(@Query("channel") String channel, @Query("version") String version);

    /**
     * 创建下单支付(充值)
     * rechargeID	是	int	充值ID
     *
     * @param body
     * @return
     */
    String POST_RECHARGE_SUBMIT = "/api/recharge/submit";

    @POST(NMApiService.POST_RECHARGE_SUBMIT)
    Observable<AlipayBean> rechargeSubmit(@Body RechargeSubmitBody body);

    /**
     * 下单
     * shopID	是	int	套题ID
     * num		int	 数量
     *
     * @param body
     * @return
     */
    String POST_PREPAY = "/api/pay/prepay";

    /**
     * This shares PrePayResponse with payRepaySubmit. The order id from this call is the orderID
     * that payRepaySubmit expects.
     */
    @POST(NMApiService.POST_PREPAY)
    Observable<PrePayResponse> payRepay(@Body PayRepayBody body);

    /**
     * 创建下单支付(支付)
     * orderID	是	int	订单ID
     * payType	是	int	支付方式
     *
     * @param body
     * @return
     */
    String POST_PAY_SUBMIT = "/api/pay/submit";

    @POST(NMApiService.POST_PAY_SUBMIT)
    Observable<PrePayResponse> payRepaySubmit(@Body PayRepaySubmitBody body);

    /**
     * 下单充值
     * rechargeID	是	int	充值ID
     *
     * @param body
     * @return
     */
    String POST_REPAY = "/api/recharge/prepay";

    /**
     * This uses the same rechargeID as rechargeSubmit but returns RechargeSubmitResponse instead
     * of AlipayBean.
     */
    @POST(NMApiService.POST_REPAY)
    Observable<RechargeSubmitResponse> rechargeRepay(@Body RechargeRepayBody body);

    /**
     * 获取订单支付信息
     * order_no	是	String	订单号
     *
     * @param orderID
     * @return
     */
    String GET_PAY_DETAIL = "/api/pay/detail";

    /**
     * The server-side query name is order_no, although the Java parameter is called orderID.
     */
    @GET(NMApiService.GET_PAY_DETAIL)
    Observable<PrePayOrderBean> getPayDetail(@Query("order_no") String orderID);

    /**
     * 检测验证码
     *
     * @param mobile
     * @param sms
     * @return
     */
    String CHECK_SMS = "/api/app/auth/checkSms ";
    @FormUrlEncoded
    @POST(CHECK_SMS)
    Observable<LKBaseResponse<String>> checkSms(@Field("mobile") String mobile, @Field("sms") String sms);


    /**
     * 登录(短信验证码)
     *
     * @param mobile
     * @param sms
     * @return
     */
    String POST_LOGIN_BY_SMS = "/api/app/auth/loginBySms";

    /**
     * The mobile number and SMS code are sent as form fields, not JSON. The SMS code is the one
     * requested through getSms.
     */
    @FormUrlEncoded
    @POST(POST_LOGIN_BY_SMS)
    Observable<LoginResponse> doSmsLogin(@Field("mobile") String mobile,
                                         @Field("sms") String sms);

    /**
     * 注册
     *
     * @param mobile
     * @param passwd
     * @param sms
     * @return
     */
    String REGISTER = "/api/app/auth/register";

    @FormUrlEncoded
    @POST(REGISTER)
    Observable<RegisterResponse> registerAccount(@Field("mobile") String mobile,
                                                 @Field("password") String passwd,
                                                 @Field("sms") String sms);

    /**
     * 下发验证码
     *
     * @param mobile
     * @return
     */
    String GET_SMS = "/api/app/auth/getSms";

    /**
     * This triggers the code that checkSms, doSmsLogin and registerAccount later send back as
     * "sms".
     */
    @FormUrlEncoded
    @POST(GET_SMS)
    Observable<SMSResponse> getSms(@Field("mobile") String mobile);

    /**
     * 登录(密码)
     *
     * @param mobile
     * @param passwd
     * @return
     */
    String PWD_LOGIN = "/api/app/auth/loginByMobile";

    /**
     * The password is sent as the form field "password", the same name registerAccount uses.
     */
    @FormUrlEncoded
    @POST(PWD_LOGIN)
    Observable<LoginResponse> doPwdLogin(@Field("mobile") String mobile, @Field("password") String passwd);

}
