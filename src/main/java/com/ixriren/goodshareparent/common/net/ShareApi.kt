/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. The
 * endpoints cover login, activities and their comments, stores, orders, finance, bank cards,
 * shipping addresses, favorites, services and coupons. Retrofit builds the implementation: each
 * call takes the path from the annotation, puts @Query arguments into the URL query string, and
 * serializes @Body beans with the converter registered on the Retrofit instance. Every method
 * except loadStoreByUserId returns LiveData wrapping a ResponseBean, so that Retrofit instance
 * must also have a call adapter factory that produces LiveData, and callers get results by
 * observing it. The interface holds no state of its own.
 */
package com.ixriren.goodshareparent.common.net

import androidx.lifecycle.LiveData
import com.ixriren.goodshareparent.common.bean.BankCardBean
import com.ixriren.goodshareparent.common.bean.BannerBean
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.bean.CommentPraiseBean
import com.ixriren.goodshareparent.common.bean.CommentReplayMeBean
import com.ixriren.goodshareparent.common.bean.CommentReplyBean
import com.ixriren.goodshareparent.common.bean.CouponBean
import com.ixriren.goodshareparent.common.bean.CouponInfoBean
import com.ixriren.goodshareparent.common.bean.DictBean
import com.ixriren.goodshareparent.common.bean.FavoriteBean
import com.ixriren.goodshareparent.common.bean.FeedbackBean
import com.ixriren.goodshareparent.common.bean.FinanceBean
import com.ixriren.goodshareparent.common.bean.IncomeBean
import com.ixriren.goodshareparent.common.bean.JoinMoveBean
import com.ixriren.goodshareparent.common.bean.MineStatBean
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.bean.MoveCommentBean
import com.ixriren.goodshareparent.common.bean.MoveJoinBean
import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.bean.MoveTaskBean
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.bean.OrderStatBean
import com.ixriren.goodshareparent.common.bean.PagingBean
import com.ixriren.goodshareparent.common.bean.PraiseBean
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.bean.ShippingAddressBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.StoreFilterBean
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.bean.UserCouponBean
import com.ixriren.goodshareparent.common.bean.WithdrawBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShareApi {
    @POST("api/app/login")
    fun login(@Query("phone") phone: String?, @Query("password") pwd: String?): LiveData<ResponseBean<UserBean?>>

    /**
     * The result is nullable at two levels, LiveData<ResponseBean<UserBean?>?>, unlike login.
     * Observers must therefore handle a null ResponseBean as well as a ResponseBean whose user is
     * null.
     */
    @POST("api/app/loginWithCode")
    fun loginWithCode(@Query("phone") phone: String?, @Query("code") code: String?): LiveData<ResponseBean<UserBean?>?>

    @GET("api/app/getSmsCode")
    fun getSmsCode(@Query("phone") phone: String?): LiveData<ResponseBean<String?>>

    @GET("api/app/getUserFavoriteStatistics")
    fun getUserFavoriteStatistics(@Query("uid") uid: String): LiveData<ResponseBean<MineStatBean>>

    @POST("api/app/getUserByPhone")
    fun getUserByPhone(@Query("phone") phone: String): LiveData<ResponseBean<UserBean>>

    @POST("api/app/updateUser")
    fun updateUser(@Body bean: UserBean): LiveData<ResponseBean<Any?>>

    @POST("api/app/getMoves")
    fun getMoves(
        @Query("phone") phone: String?,
        @Query("address") address: String?,
        @Query("payMode") payMode: String?,
        @Query("order") order: String?,
        @Query("activityTag") activityTag: String?
    ): LiveData<ResponseBean<PagingBean<List<MoveBean>>>>

    @POST("api/app/getActivityById")
    fun getActivityById(@Query("id") id: Long?): LiveData<ResponseBean<MoveBean>>

    @POST("api/app/getTasks")
    fun getTasks(@Query("activityId") activityId: Long?): LiveData<ResponseBean<List<MoveTaskBean>?>>

    /**
     * taskId defaults to null. Calling getTaskRecords(activityId) therefore sends only activityId,
     * because Kotlin fills in the default before the call reaches the Retrofit proxy and the null
     * value is then dropped from the URL.
     */
    @POST("api/app/getRecords")
    fun getTaskRecords(@Query("activityId") activityId: Long?, @Query("taskId") taskId: Long? = null): LiveData<ResponseBean<List<MoveRecordBean>?>>

    @POST("api/app/joinActivity")
    fun joinActivity(@Body bean: JoinMoveBean): LiveData<ResponseBean<Any?>>

    @POST("api/app/addLike")
    fun addLike(@Body bean: PraiseBean?): LiveData<ResponseBean<Any?>>

    /**
     * This path begins with a slash, as do the other comment endpoints, selectJoinUserByAid,
     * updateMove and cancelMove. Retrofit resolves such a path against the host root and discards
     * any path segment in the base URL. Paths without the slash, such as "api/app/addMove", are
     * appended to the base URL's own path. The two forms reach the same server path only when the
     * base URL has nothing after the host.
     */
    @POST("/api/activity/comment/addActivityComment")
    fun addActivityComment(@Body comment: MoveCommentBean?): LiveData<ResponseBean<Any?>>

    @POST("/api/activity/comment/likeActivityComment")
    fun likeActivityComment(@Body comment: CommentPraiseBean?): LiveData<ResponseBean<Any?>>

    /**
     * Both the PagingBean and its contents may be null. The order string goes into the URL
     * unchanged.
     */
    @POST("/api/activity/comment/getActivityComment")
    fun getActivityComments(@Query("aid") aid: Long?, @Query("order") order: String?): LiveData<ResponseBean<PagingBean<List<MoveCommentBean>>?>>

    @POST("/api/app/selectJoinUserByAid")
    fun selectJoinUserByAid(@Query("aid") aid: Long?): LiveData<ResponseBean<List<MoveJoinBean>>>

    @POST("api/app/addMove")
    fun addMove(@Body move: MoveBean?): LiveData<ResponseBean<Any?>>

    @POST("/api/app/updateMove")
    fun updateMove(@Body move: MoveBean?): LiveData<ResponseBean<Any?>>

    @POST("api/app/addActivityRecord")
    fun addActivityRecord(@Body move: MoveRecordBean?): LiveData<ResponseBean<Any?>>

    @POST("/api/app/cancelMove")
    fun cancelMove(@Query("aid") aid: Long?): LiveData<ResponseBean<Any?>>

    /**
     * Takes uid as a String. The suspend variant below hits the same path with a Long.
     */
    @GET("api/store/getStoreByUserId")
    fun getStoreByUserId(@Query("uid") uid: String?): LiveData<ResponseBean<StoreBean?>>

    /**
     * Retrofit runs this as a coroutine call and returns the decoded ResponseBean directly instead
     * of through LiveData. A non-2xx status throws HttpException, and a network failure throws
     * IOException, so callers need their own try/catch.
     */
    @GET("api/store/getStoreByUserId")
    suspend fun loadStoreByUserId(@Query("uid") uid: Long?): ResponseBean<StoreBean?>

    @GET("api/store/getStoreById")
    fun getStoreById(@Query("id") id: Long?): LiveData<ResponseBean<StoreBean?>>

    @GET("api/store/getStoreTypes")
    fun getStoreTypes(): LiveData<ResponseBean<List<DictBean>?>>

    /**
     * The argument named storeId is sent as the query parameter "type". With the default null, the
     * request carries no parameters at all.
     */
    @GET("api/store/getStoreTagsBase")
    fun getStoreTags(@Query("type") storeId: Int? = null): LiveData<ResponseBean<List<StoreTagBean>?>>

    @GET("api/finance/getUserFinance")
    fun getUserFinance(@Query("uid") uid: String?): LiveData<ResponseBean<FinanceBean>>

    /**
     * start and end are non-null strings placed into the URL exactly as given. No date formatting
     * happens here, so callers must pass whatever form the server parses.
     */
    @GET("api/finance/getTotalMoneyPeriod")
    fun getTotalMoneyPeriod(@Query("uid") uid: String?, @Query("start") start: String, @Query("end") end: String): LiveData<ResponseBean<IncomeBean>>

    @POST("api/order/getOrder")
    fun getOrder(@Query("uid") uid: String): LiveData<ResponseBean<PagingBean<List<OrderBean>>?>>

    @GET("api/order/getOrderStatistics")
    fun getOrderStatistics(@Query("uid") userId: String): LiveData<ResponseBean<OrderStatBean>>

    @GET("api/banner/getBanner")
    fun getBanners(): LiveData<ResponseBean<List<BannerBean>?>>

    /**
     * Unlike most list endpoints here, the declared list is non-null.
     */
    @POST("api/bank/getBankCard")
    fun getBankCard(@Query("uid") uid: String?): LiveData<ResponseBean<List<BankCardBean>>>

    @POST("api/bank/addBankCard")
    fun addBankCard(@Body bean: BankCardBean?): LiveData<ResponseBean<Any?>>

    @POST("api/bank/updateBankCard")
    fun updateBankCard(@Body bean: BankCardBean?): LiveData<ResponseBean<Any?>>

    @POST("api/store/addStore")
    fun addStore(@Body bean: StoreBean?): LiveData<ResponseBean<Any?>>

    @POST("api/store/updateStore")
    fun updateStore(@Body bean: StoreBean?): LiveData<ResponseBean<Any?>>

    @POST("api/shippingAddress/addShippingAddress")
    fun addShippingAddress(@Body bean: ShippingAddressBean): LiveData<ResponseBean<Any?>>

    @POST("api/shippingAddress/getShippingAddress")
    fun getShippingAddress(@Query("uid") uid: String): LiveData<ResponseBean<List<ShippingAddressBean>?>>

    @POST("api/shippingAddress/updateShippingAddress")
    fun updateShippingAddress(@Body bean: ShippingAddressBean): LiveData<ResponseBean<Any?>>

    @POST("api/shippingAddress/deleteShippingAddress")
    fun deleteShippingAddress(@Query("id") id: String): LiveData<ResponseBean<Any?>>

    @POST("api/order/addOrder")
    fun addOrder(@Body bean: OrderBean): LiveData<ResponseBean<Any?>>

    @POST("api/order/updateOrder")
    fun updateOrder(@Body bean: OrderBean): LiveData<ResponseBean<Any?>>

    /**
     * Both the order id and the code are required strings sent as query parameters.
     */
    @POST("api/order/finishOrder")
    fun finishOrder(@Query("oid") oid: String, @Query("code") code: String): LiveData<ResponseBean<Any?>>

    @GET("api/order/getStoreOrderByUserId")
    fun getStoreOrderByUserId(@Query("uid") uid: String): LiveData<ResponseBean<List<OrderBean>?>>

    @POST("api/suggest/addSuggest")
    fun addSuggest(@Body bean: FeedbackBean): LiveData<ResponseBean<Any?>>

    /**
     * Shares the "api/store/searchStore" path with searchStorePage. Only the declared result type
     * differs: here the converter decodes the body's data as a bare list of stores.
     */
    @POST("api/store/searchStore")
    fun searchStoreList(@Body bean: StoreFilterBean): LiveData<ResponseBean<List<StoreBean>?>>

    @POST("api/store/getStoreByScore")
    fun getStoreByScore(@Body bean: StoreFilterBean): LiveData<ResponseBean<PagingBean<List<StoreBean>>?>>

    @POST("api/cashOut/addCashOut")
    fun addCashOut(@Body bean: WithdrawBean?): LiveData<ResponseBean<Any?>>

    /**
     * uid may be null and is then omitted, but both time bounds are required strings passed
     * through unformatted.
     */
    @POST("api/cashOut/getCashOut")
    fun getCashOut(
        @Query("uid") uid: String?,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): LiveData<ResponseBean<List<WithdrawBean>?>>

    @POST("api/favorite/addFavorite")
    fun addFavorite(@Body bean: FavoriteBean): LiveData<ResponseBean<Any?>>

    /**
     * When lng and lat are present, Retrofit converts them with toString, so 116.4 becomes "116.4"
     * in the URL. A null coordinate is left out of the query.
     */
    @POST("api/favorite/getFavorite")
    fun getFavorite(
        @Query("uid") uid: String,
        @Query("type") type: Int?,
        @Query("lng") lng: Double?,
        @Query("lat") lat: Double?
    ): LiveData<ResponseBean<List<FavoriteBean>?>>

    /**
     * Sends uid, fkId and type as query parameters, omitting type when it is null. The result is
     * declared as a nullable FavoriteBean.
     */
    @POST("api/favorite/isFavorite")
    fun isFavorite(
        @Query("uid") uid: String,
        @Query("fkId") fkId: String,
        @Query("type") type: Int?
    ): LiveData<ResponseBean<FavoriteBean?>>

    @POST("api/favorite/deleteFavorite")
    fun deleteFavorite(@Query("id") id: String): LiveData<ResponseBean<Any?>>

    @POST("api/order/comment/addComment")
    fun addOrderComment(@Body bean: CommentBean): LiveData<ResponseBean<Any?>>

    @POST("api/order/comment/getComment")
    fun getComment(@Query("uid") uid: String): LiveData<ResponseBean<List<CommentBean>?>>

    @POST("api/order/comment/getStoreCommentByUid")
    fun getStoreCommentByUid(@Query("uid") uid: String): LiveData<ResponseBean<List<CommentBean>?>>

    @POST("api/order/comment/getStoreCommentByServiceId")
    fun getStoreCommentByServiceId(@Query("serviceId") serviceId: String): LiveData<ResponseBean<List<CommentBean>?>>

    @POST("api/order/comment/getStoreCommentByStoreId")
    fun getStoreCommentByStoreId(@Query("storeId") storeId: String): LiveData<ResponseBean<List<CommentBean>?>>

    @POST("api/comment/reply/addCommentReply")
    fun addCommentReply(@Body bean: CommentReplyBean): LiveData<ResponseBean<Any?>>

    @POST("api/comment/reply/getCommentReplyMe")
    fun getCommentReplyMe(@Query("uid") uid: String): LiveData<ResponseBean<CommentReplayMeBean?>>

    @POST("api/service/addService")
    fun addService(@Body bean: ServiceBean?): LiveData<ResponseBean<Any?>>

    @POST("api/service/getService")
    fun getService(@Query("uid") uid: String?): LiveData<ResponseBean<List<ServiceBean>?>>

    @POST("api/service/getServiceByStoreId")
    fun getServiceByStoreId(@Query("storeId") storeId: Long?): LiveData<ResponseBean<List<ServiceBean>?>>

    @POST("api/service/updateService")
    fun updateService(@Body bean: ServiceBean?): LiveData<ResponseBean<Any?>>

    @POST("api/service/deleteService")
    fun deleteService(@Query("id") id: String?): LiveData<ResponseBean<Any?>>

    /**
     * Returns a single UserCouponBean. The other coupon lookups return lists of CouponInfoBean.
     */
    @POST("api/coupon/getCouponById")
    fun getCouponById(@Query("id") id: String): LiveData<ResponseBean<UserCouponBean?>>

    @POST("api/coupon/getCouponByUserId")
    fun getCouponByUserId(@Query("uid") uid: String): LiveData<ResponseBean<List<CouponInfoBean>?>>

    /**
     * Both storeId and uid are required here.
     */
    @POST("api/coupon/getCouponByStoreId")
    fun getCouponByStoreId(
        @Query("storeId") storeId: String,
        @Query("uid") uid: String
    ): LiveData<ResponseBean<List<CouponInfoBean>?>>

    @POST("api/coupon/userGetCoupon")
    fun userGetCoupon(@Query("uid") uid: String, @Query("cid") cid: String): LiveData<ResponseBean<Any?>>

    @POST("api/coupon/addCoupon")
    fun addCoupon(@Body bean: CouponBean): LiveData<ResponseBean<Any?>>

    @POST("api/coupon/deleteCoupon")
    fun deleteCoupon(@Query("id") id: String): LiveData<ResponseBean<Any?>>

    /**
     * The nullability is reversed from getStoreByScore. Here the PagingBean itself is non-null but
     * the list inside it may be null, so observers check the inner list.
     */
    @POST("api/coupon/getAllCoupons")
    fun getAllCoupons(@Query("uid") uid: String): LiveData<ResponseBean<PagingBean<List<CouponInfoBean>?>>>

    /**
     * Takes the same StoreFilterBean body as searchStoreList, searchStorePage and getStoreByScore,
     * and returns paged stores.
     */
    @POST("api/store/doorToDoor")
    fun doorToDoor(@Body bean: StoreFilterBean): LiveData<ResponseBean<PagingBean<List<StoreBean>>?>>

    /**
     * Sends the same request as searchStoreList. This method expects the data to be a PagingBean
     * of stores, so the converter must find that shape in the response for decoding to succeed.
     */
    @POST("api/store/searchStore")
    fun searchStorePage(@Body bean: StoreFilterBean): LiveData<ResponseBean<PagingBean<List<StoreBean>>?>>
}
