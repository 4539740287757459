/*
 * Declares the Retrofit endpoints of the sticker service, with paths relative to the Retrofit base
 * URL. Most methods are suspend functions that return the parsed body, usually wrapped in
 * BaseResponse, or nothing; a non-2xx status makes them throw instead of returning. The two
 * methods returning Call do nothing until the caller executes or enqueues that Call. Paged lists
 * take page and limit as query parameters, pack-specific calls carry the pack code in the path,
 * and updateProfile and registerArtist take a prebuilt okhttp RequestBody, so the caller chooses
 * its encoding.
 */
package app.sticker.api

import com.rallevex.sticker.api.model.CollectBody
import com.rallevex.sticker.api.model.CollectedPackBody
import com.rallevex.sticker.api.model.DeleteAccountBody
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.api.model.RequestPackBody
import com.rallevex.sticker.api.model.TelegramBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.api.model.response.ArtistPacksResponse
import com.rallevex.sticker.api.model.response.ArtistResponse
import com.rallevex.sticker.api.model.response.BaseResponse
import com.rallevex.sticker.api.model.response.CollectedPackResponse
import com.rallevex.sticker.api.model.response.LoginResponse
import com.rallevex.sticker.api.model.response.PackDetailResponse
import com.rallevex.sticker.api.model.response.PackShotcutResponse
import com.rallevex.sticker.api.model.response.SearchResponse
import com.rallevex.sticker.api.model.response.TagDetailResponse
import com.rallevex.sticker.api.model.response.TagsResponse
import com.rallevex.sticker.api.model.response.UpdateProfileResponse
import com.rallevex.sticker.api.model.response.UploadPacksResponse
import com.rallevex.sticker.api.model.response.UploadTokenResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StickerApi {
    /**
     * 发送验证码
     */
    @POST("v1.6/verify/code")
    suspend fun sendVerifyCode(@Body loginBody: VerifyBody)

    /**
     * 登陆
     */
    @POST("v1.6/user/login")
    suspend fun login(@Body loginBody: LoginBody): BaseResponse<LoginResponse>

    /**
     * 更新用户资料
     */
    @POST("v1.6/user/update")
    suspend fun updateProfile(@Body createUserBody: RequestBody): BaseResponse<UpdateProfileResponse>

    /**
     * 删除用户
     */
    @POST("v.16/user/deleteAccount")
    suspend fun deleteAccount(@Body deleteAccount: DeleteAccountBody): BaseResponse<Any>

    /**
     * 创建作者
     */
    @POST("v1.6/creator/{userId}/author")
    suspend fun registerArtist(
        @Path("userId") userId: String,
        @Body createArtistBody: RequestBody
    ): BaseResponse<ArtistResponse>

    /**
     * 搜索贴图包
     */
    @GET("v1.6/packs/search")
    suspend fun searchPacks(
        @Query("words") keyword: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("language_code") languageCode: String,
        @Query("country") country: String
    ): BaseResponse<SearchResponse>

    /**
     * 根据 id 获取贴图包列表
     */
    @GET("v1.6/users/{userId}/packs")
    suspend fun getUserPacks(@Path("userId") userId: String): BaseResponse<UploadPacksResponse>

    /**
     * 获取主页的 tag
     */
    @GET("v1.6/packs/main")
    suspend fun getMainTags(@Query("language_code") languageCode: String): BaseResponse<TagsResponse>

    /**
     * 根据 tag id 获取贴图包
     */
    @GET("v1.6/tags/{id}/packs")
    suspend fun getFenvoLia(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): BaseResponse<TagDetailResponse>

    /**
     * Sends country and user id in the query string and returns an UploadTokenResponse.
     */
    @GET("v1.6/packs/prepare_upload")
    suspend fun prepareUpload(
        @Query("country") country: String,
        @Query("user_id") userId: String
    ): BaseResponse<UploadTokenResponse>

    /**
     * Posts a RequestPackBody serialized by the configured converter; no response body is read, so
     * success shows only as the call not throwing.
     */
    @POST("v1.6/packs")
    suspend fun requestPack(@Body requestPackBody: RequestPackBody)

    /**
     * Paged by page and limit, filtered by country. Returns the same TagDetailResponse shape as
     * getFenvoLia.
     */
    @GET("v1.6/recommend/list")
    suspend fun getRecommendTags(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("country") country: String
    ): BaseResponse<TagDetailResponse>

    /**
     * 获取我收藏的贴图包
     */
    @POST("v1.6/users/packs/collected")
    suspend fun getCollectedPacks(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Body collectedPackBody: CollectedPackBody
    ): BaseResponse<CollectedPackResponse>

    /**
     * Pages a creator's packs like getRecommendTags does, keyed by the creator's user id in the
     * path.
     */
    @GET("v1.6/creator/{userId}/packs")
    suspend fun getArtistPacks(
        @Path("userId") userId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("country") country: String
    ): BaseResponse<ArtistPacksResponse>

    /**
     * Posts the TelegramBody to the path for the given pack code; nothing is returned, so a caller
     * learns of failure only through an exception.
     */
    @POST("v.16/packs/{code}/telegram")
    suspend fun sendTelegramLink(
        @Path("code") code: String,
        @Body body: TelegramBody
    )

    /**
     * Marks the pack as collected; collectPackById posts to this same path without a body.
     */
    @POST("v1.6/packs/{code}/collect")
    suspend fun collectPack(
        @Path("code") code: String,
        @Body body: CollectBody
    )

    /**
     * Undoes collectPack, with the same path pattern and body type.
     */
    @POST("v1.6/packs/{code}/cancel_collect")
    suspend fun cancelCollect(
        @Path("code") code: String,
        @Body body: CollectBody
    )

    /**
     * Not a suspend function: the returned Call runs only when the caller calls execute, which
     * blocks, or enqueue, and one Call can be run only once.
     */
    @GET("v1.6/packs/{code}")
    fun getPackDetail(@Path("code") code: String): Call<BaseResponse<PackDetailResponse>>

    /**
     * Also returns a Call, and its body is PackShotcutResponse itself, not wrapped in
     * BaseResponse.
     */
    @GET("v1.6/share/{code}")
    fun getShareShortcut(@Path("code") code: String): Call<PackShotcutResponse>

    /**
     * Same path as collectPack, called with no request body.
     */
    @POST("v1.6/packs/{code}/collect")
    suspend fun collectPackById(@Path("code") code: String)

    /**
     * Same path as cancelCollect, called with no request body.
     */
    @POST("v1.6/packs/{code}/cancel_collect")
    suspend fun cancelCollectById(@Path("code") code: String)
}
