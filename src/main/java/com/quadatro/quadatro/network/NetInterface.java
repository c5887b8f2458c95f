/*
 * Declares the shop's HTTP API for Retrofit. Each method stands for one request whose relative
 * path is resolved against the base URL of the Retrofit instance that builds the implementation.
 * Each returns an RxJava 1 Observable typed with the expected response class. Write calls take a
 * RequestBody the caller builds and send JSON content-type and accept headers, while read calls
 * take only path and query values. Calls tied to a user get the session token as an access-token
 * header argument on each call, and the caller also supplies every order, line-item, address and
 * user id, so the interface itself puts no order on the calls.
 */
package com.quadatro.quadatro.network;

import com.quadatro.quadatro.network.respone.AddOrSubtractGoodsResponse;
import com.quadatro.quadatro.network.respone.AuthCodeResponse;
import com.quadatro.quadatro.network.respone.AuthTokenResponse;
import com.quadatro.quadatro.network.respone.BanksResponse;
import com.quadatro.quadatro.network.respone.CategoryResponse;
import com.quadatro.quadatro.network.respone.CheckCouponResponse;
import com.quadatro.quadatro.network.respone.GetAddressResponse;
import com.quadatro.quadatro.network.respone.GetAreaResponse;
import com.quadatro.quadatro.network.respone.GetBalanceResponse;
import com.quadatro.quadatro.network.respone.GetBanksResponse;
import com.quadatro.quadatro.network.respone.GetBanner;
import com.quadatro.quadatro.network.respone.GetCountryResponse;
import com.quadatro.quadatro.network.respone.GetHomeThemeResponse;
import com.quadatro.quadatro.network.respone.GetTopicResponse;
import com.quadatro.quadatro.network.respone.IsExistResponse;
import com.quadatro.quadatro.network.respone.MyOrderResponse;
import com.quadatro.quadatro.network.respone.QueryCategoryResponse;
import com.quadatro.quadatro.network.respone.RgisterResponse;
import com.quadatro.quadatro.network.respone.SendSmsResponse;
import com.quadatro.quadatro.network.respone.SetDefaultAddress;
import com.quadatro.quadatro.network.respone.SettingPasswordResponse;
import com.quadatro.quadatro.network.respone.ShoppingCartResponse;
import com.quadatro.quadatro.network.respone.UpPhotoResponse;
import com.quadatro.quadatro.network.respone.UserInfoResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface NetInterface {

    /**
     * sendAuthCode and resetPasswordCode both return SendSmsResponse, so the two SMS flows differ
     * only in the path they post the caller's JSON body to.
     */
    @POST("sms/register")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<SendSmsResponse> sendAuthCode(@Body RequestBody body);

    /**
     * Checks a code that was sent earlier; nothing here links it to a send call, so callers must
     * do the sequencing themselves.
     */
    @POST("sms/verify_code")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AuthCodeResponse> authAuthCode(@Body RequestBody body);

    /**
     * register and login share RgisterResponse, so one parser handles both sign-up and sign-in
     * results.
     */
    @POST("auth")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<RgisterResponse> register(@Body RequestBody body);

    @POST("auth/sign_in")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<RgisterResponse> login(@Body RequestBody body);

    /**
     * Unlike findPassword, this call carries the session token; Retrofit leaves out a header whose
     * value is null, so a null token sends the request without it.
     */
    @PUT("auth/password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<SettingPasswordResponse> settingPassword(@Body RequestBody body,
                                                        @Header("access-token") String token);

    /**
     * Both query values are Strings, and Retrofit drops a null one from the URL; for example,
     * phone "123" with type "x" gives users/exist?type=x&phone=123.
     */
    @GET("users/exist")
    Observable<IsExistResponse> isExistPhone(@Query("type") String type,
                                             @Query("phone") String phone);

    @PUT("users/reset_password")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<SettingPasswordResponse> findPassword(@Body RequestBody body);

    @POST("sms/reset")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<SendSmsResponse> resetPasswordCode(@Body RequestBody body);

    /**
     * The product id goes in the query string, not the path, so id 42 requests products?id=42.
     */
    @GET("products")
    Observable<QueryCategoryResponse> getGoodsDetail(@Query("id") int id);

    /**
     * topicsId is URL-encoded into the path, so a slash inside it stays within one segment; page
     * and per_page are ints and are always sent.
     */
    @GET("topics/{topicsId}/products")
    Observable<QueryCategoryResponse> getTopicsProducts(@Path("topicsId") String topicsId,
                                                        @Query("page") int page, @Query("per_page") int per_page);

    @GET("users/addresses")
    Observable<GetAddressResponse> getAllAddress(@Header("access-token") String token);

    @PUT("users/addresses/{address_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CheckCouponResponse> changeAddress(@Path("address_id") String address_id,
                                                  @Body RequestBody body,
                                                  @Header("access-token") String token);

    /**
     * The coupon code travels in the body and the order number fills the path, so order R1 gives
     * orders/R1/apply_coupon_code.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT("orders/{order_number}/apply_coupon_code")
    Observable<CheckCouponResponse> checkPromotionCode(@Path("order_number") String order_number,
                                                       @Body RequestBody body,
                                                       @Header("access-token") String token);

    /**
     * Sends no token or parameters, so the request carries no user state.
     */
    @GET("carousels")
    Observable<GetBanner> getBanner();

    /***********
     * 专题模块
     ******/
    @GET("taxonomies/5/taxons")
    Observable<GetTopicResponse> getTopic();

    /**
     * Shares the taxons/products path with getCategoryCotent but adds without_sub_taxon. The ints
     * are appended in declaration order, so 1, 20, 1, 7 gives
     * taxons/products?page=1&per_page=20&without_sub_taxon=1&id=7.
     */
    @GET("taxons/products")
    Observable<QueryCategoryResponse> getTopicProducts(@Query("page") int page,
                                                       @Query("per_page") int per_page,
                                                       @Query("without_sub_taxon") int without_sub_taxon,
                                                       @Query("id") int id);

    @GET("orders/cart")
    Observable<ShoppingCartResponse> getShoppingCart(@Header("access-token") String token);

    /**
     * Updates one cart line: both ids fill the path and the new values go in the JSON body.
     */
    @PUT("orders/{order_number}/line_items/{line_item_id}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AddOrSubtractGoodsResponse> addLineItem(@Path("order_number") String order_number,
                                                       @Path("line_item_id") String line_item_id,
                                                       @Body RequestBody body,
                                                       @Header("access-token") String token);

    /**
     * nonCardsPay and cardsPay send the same request shape to the same path, so only the body the
     * caller builds tells the two payment kinds apart.
     */
    @PUT("checkouts/{order_number}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ShoppingCartResponse> nonCardsPay(@Path("order_number") String order_number,
                                                 @Body RequestBody body,
                                                 @Header("access-token") String token);

    @PUT("checkouts/{order_number}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ShoppingCartResponse> cardsPay(@Path("order_number") String order_number,
                                              @Body RequestBody body,
                                              @Header("access-token") String token);

    @GET("orders/mine")
    Observable<MyOrderResponse> getMyOrder(@Header("access-token") String token);

    @GET("orders")
    Observable<GetBanksResponse> getOrders(@Header("access-token") String token);

    /**
     * Targets the same checkout resource as the payment calls but adds a .json suffix, so order R1
     * gives checkouts/R1.json.
     */
    @PUT("checkouts/{order_number}.json")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CheckCouponResponse> changeOrderAddress(@Path("order_number") String order_nimber,
                                                       @Body RequestBody body,
                                                       @Header("access-token") String token);

    /**
     * This DELETE sends no body; only the path id and the token identify the address.
     */
    @DELETE("users/addresses/{address_id}")
    Observable<ShoppingCartResponse> deleteAddress(@Path("address_id") String address_id,
                                                   @Header("access-token") String token);

    @POST("users/addresses")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<GetAddressResponse> creationAddress(@Body RequestBody body,
                                                   @Header("access-token") String token);

    @PUT("users/addresses/{addressId}/default")
    Observable<SetDefaultAddress> setDefaultAddress(@Path("addressId") String addressId,
                                                    @Header("access-token") String token);

    /**
     * The part name embeds quotes, so the part's Content-Disposition reads name="attachment";
     * filename="image.jpg". The upload therefore always arrives as a file named image.jpg, and its
     * content type comes from the RequestBody.
     */
    @Multipart
    @POST("users/avatars")
    Observable<UpPhotoResponse> uploadPhoto(@Part("attachment\"; filename=\"image.jpg") RequestBody file,
                                            @Header("access-token") String token);

    @GET("users/mine")
    Observable<UserInfoResponse> getUserInfo( @Header("access-token") String token);

    /**
     * Returns the same UserInfoResponse type as getUserInfo, so the updated profile can be read by
     * the same parsing code.
     */
    @PUT("users/{userId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<UserInfoResponse> changeUserInfo(@Path("userId") String userId,
                                                @Body RequestBody body,
                                                @Header("access-token") String token);

    /**
     * The search text goes into q, and a null name leaves q out entirely, while page and per_page
     * are always sent.
     */
    @GET("search")
    Observable<QueryCategoryResponse> querGoods(@Query("page") int page,
                                                @Query("per_page")int per_page,
                                                @Query("q") String name);

    /**
     * Sends only the token header, with no body or query.
     */
    @GET("auth/validate_token")
    Observable<AuthTokenResponse> authToken(@Header("access-token") String token);

    @GET("countries")
    Observable<GetCountryResponse> getCountry();

    /**
     * The country id becomes a path segment, so 12 gives countries/12/states.
     */
    @GET("countries/{countryId}/states")
    Observable<GetAreaResponse> getArea(@Path("countryId") String countryId);

    /**
     * Uses the same path as addLineItem but with DELETE and no body.
     */
    @DELETE("orders/{order_number}/line_items/{line_item_id}")
    Observable<ShoppingCartResponse> deleteLineItem(@Path("order_number") String order_nimber,
                                                    @Path("line_item_id") String line_item_id,
                                                    @Header("access-token") String token);

    /**
     * Adding uses the fixed cart/line_items path with no order number, unlike the update and
     * delete line-item calls, which need one.
     */
    @POST("cart/line_items")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ShoppingCartResponse> addShoppingCart(@Body RequestBody body,
                                                     @Header("access-token") String token);

    /**
     * The taxonomy id is fixed in the path, as in getTopic and getHomeCategory, so targeting
     * another taxonomy means editing the annotation.
     */
    @GET("taxonomies/3/taxons")
    Observable<CategoryResponse> getCategory();

    /**
     * Uses the same path as getTopicProducts but without the without_sub_taxon value.
     */
    @GET("taxons/products")
    Observable<QueryCategoryResponse> getCategoryCotent(@Query("page") int page  ,
                                                        @Query("per_page") int per_page,
                                                        @Query("id")int id );
    @GET("credit_cards/mine")
    Observable<GetBanksResponse> getBanks( @Header("access-token") String token);

    @POST("credit_cards")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BanksResponse> addBanks(@Body RequestBody body,@Header("access-token") String token);

    /**
     * Uses GET with a .json suffix, so id R1 gives orders/R1.json.
     */
    @GET("orders/{number}.json")
    Observable<ShoppingCartResponse> getOrderDetail(@Path("number") String id,
                                                    @Header("access-token") String token);

    @GET("topics")
    Observable<GetHomeThemeResponse> getHomeTheme();

    @GET("taxonomies/4/taxons")
    Observable<CategoryResponse> getHomeCategory();

    /**
     * Completes an order through a GET, so only the order number and the token are sent.
     */
    @GET("orders/{order_number}/complete")
    Observable<ShoppingCartResponse> complete(@Path("order_number") String id,
                                              @Header("access-token") String token);
    @GET("users/store_credits")
    Observable<GetBalanceResponse> getBalance(@Header("access-token") String token);

}
