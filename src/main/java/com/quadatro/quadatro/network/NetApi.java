/*
 * Wraps each REST call of the NetInterface Retrofit service in an RxJava Observable that does its
 * work on the io scheduler and delivers results on the Android main thread, so subscribers can
 * update views directly. Methods that send a body take an already built JSON string and wrap it as
 * an application/json UTF-8 RequestBody; the photo upload instead sends a file as image/jpg. The
 * login token either comes in as an argument or is read from the UserManager singleton at call
 * time, so those methods need a stored token before they are called.
 */
package com.quadatro.quadatro.network;

import android.content.Context;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.acticity.base.UserManager;
import com.quadatro.quadatro.config.Constant;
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

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class NetApi {
    /**
     * Built once in the constructor from the injected Retrofit; every method below delegates to
     * it.
     */
    private NetInterface mServer;//网络接口调用类
    /**
     * Holds the application object rather than an Activity, so keeping it for the life of this
     * singleton keeps no screen alive.
     */
    private Context mContext;

    /**
     * Takes the Retrofit bound under the name "default"; adapter.create builds the NetInterface
     * implementation from it, so the base URL and call adapters configured on that Retrofit apply
     * to every call here.
     */
    @Inject
    public NetApi(@Named("default") Retrofit adapter,QuadatroApplication application) {
        mServer = adapter.create(NetInterface.class);
        mContext = application;
    }


    /**
     * 认证本地TOKEN
     *
     * @param token token名称
     */
    public Observable<AuthTokenResponse> authToken(String token) {
        // The token goes to the service as given; nothing here checks it for null or empty, which
        // is why PersonFragmentCopy tests it before calling.
        return mServer.authToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取购物车
     */
    public Observable<ShoppingCartResponse> getShoppingCart(String token) {
        // Takes only the token. ShoppingCartResponse is also the reply type of several calls
        // below, including line item delete, both payments, complete, address delete and add to
        // cart.
        return mServer.getShoppingCart(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除购物车商品
     */
    public Observable<ShoppingCartResponse> deleteLineItem(String order_number, String line_item_id, String token) {
        return mServer.deleteLineItem(order_number, line_item_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查优惠码
     */
    public Observable<CheckCouponResponse> checkPromotionCode(String OrderNumber, String route, String token) {
        // RequestBody.create with this media type encodes the string as UTF-8 bytes, so route must
        // already be the full JSON text; this class neither builds nor validates it. The same
        // holds for every JSON body built below.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), route);
        return mServer.checkPromotionCode(OrderNumber, body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取全部地址
     */
    public Observable<GetAddressResponse> getAllAddress(String token) {
        return mServer.getAllAddress(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * creation address
     *
     * @param address 地址内容
     */
    public Observable<GetAddressResponse> creationAddress(String address, String token) {
        // The address string is sent verbatim as the body, while the token travels as a separate
        // argument to the service method.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), address);
        return mServer.creationAddress(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 添加银行卡
     */
    public Observable<BanksResponse> addBanks(String address, String token) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), address);
        return mServer.addBanks(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询银行卡
     */
    public Observable<GetBanksResponse> getBanks(String token) {
        return mServer.getBanks(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得订单列表
     */
    public Observable<GetBanksResponse> getOrders(String token) {
        return mServer.getOrders(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加减商品
     */
    public Observable<AddOrSubtractGoodsResponse> addLineItem(String order_number, String line_item_id, String addGooas, String token) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), addGooas);
        // order_number and line_item_id go ahead of the body and token, matching the argument
        // order of mServer.addLineItem.
        return mServer.addLineItem(order_number, line_item_id, body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得国家列表
     */
    public Observable<GetCountryResponse> getCountry() {
        return mServer.getCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取区域
     */
    public Observable<GetAreaResponse> getArea(String countryId) {
        return mServer.getArea(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更改地址
     */
    public Observable<CheckCouponResponse> changeAddress(String address_id, String newAddress, String token) {
        // The reply is parsed as CheckCouponResponse, the same type used by changeOrderAddress and
        // checkPromotionCode.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), newAddress);
        return mServer.changeAddress(address_id, body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 配置订单地址
     */
    public Observable<CheckCouponResponse> changeOrderAddress(String order_number, String orderAddress, String token) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), orderAddress);
        return mServer.changeOrderAddress(order_number, body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 无卡支付
     */
    public Observable<ShoppingCartResponse> nonCardsPay(String order_number, String orderInfo, String token) {
        // Same shape as cardsPay (order number, JSON order info, token); only the service method
        // differs.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), orderInfo);
        return mServer.nonCardsPay(order_number, body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 有卡支付
     */
    public Observable<ShoppingCartResponse> cardsPay(String order_number, String orderInfo, String token) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), orderInfo);
        return mServer.cardsPay(order_number, body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 订单完成
     */
    public Observable<ShoppingCartResponse> complete(String order_number, String token) {
        // Sends no body; only the order number and token go to the service.
        return mServer.complete(order_number, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 删除地址
     */
    public Observable<ShoppingCartResponse> deleteAddress(String addressId, String token) {
        return mServer.deleteAddress(addressId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取用户信息
     */
    public Observable<UserInfoResponse> getUserInfo(String token) {
        return mServer.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Unlike the token, the user id is not a parameter. It is read from UserManager when this is
     * called, so a user must be stored first or the service gets whatever getUserId returns.
     */
    public Observable<UserInfoResponse> changeUserInfo(String userInfo, String token) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), userInfo);
        return mServer.changeUserInfo(UserManager.getInstance().getUserId(), body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传图片
     */
    public Observable<UpPhotoResponse> uploadPhoto(String filePath) {
        // The file is not opened here; OkHttp reads it when the request body is written on the io
        // thread, so a bad path does not throw from this method but surfaces through the returned
        // Observable. The media type is fixed to image/jpg whatever the file's real format.
        File file = new File(filePath);
        RequestBody body = RequestBody.create(
                MediaType.parse("image/jpg"), file);
        // The token is read from UserManager at call time rather than passed in, as in several
        // methods that follow.
        return mServer.uploadPhoto(body, UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Needs no arguments because the token comes from UserManager.
     */
    public Observable<GetBalanceResponse> getBalance() {
        return mServer.getBalance(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MyOrderResponse> getMyOrder() {
        return mServer.getMyOrder(UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * number identifies the order; the reply is parsed as ShoppingCartResponse, the same type as
     * the cart.
     */
    public Observable<ShoppingCartResponse> getOrderDetail(String number) {
        return mServer.getOrderDetail(number, UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Observable<SetDefaultAddress> setDefaultAddress(String addressId) {
        return mServer.setDefaultAddress(addressId, UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 登录
     */
    public Observable<RgisterResponse> login(String loginInfo) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), loginInfo);
        // Login sends no token; the reply type RgisterResponse is shared with register.
        return mServer.login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 检测手机是否存在
     */
    public Observable<IsExistResponse> isExistPhone(String phone) {
        // The fixed string "phone" is sent as the first argument alongside the number, so this
        // call always checks by phone.
        return mServer.isExistPhone("phone", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * 发送验证码
     */
    public Observable<SendSmsResponse> sendAuthCode(String authCode) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), authCode);
        return mServer.sendAuthCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 认证验证码
     */
    public Observable<AuthCodeResponse> authAuthCode(String authCode) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), authCode);
        return mServer.authAuthCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 注册
     */
    public Observable<RgisterResponse> register(String authCode) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), authCode);
        // The parameter is sent verbatim as the body whatever it holds; no token is attached.
        return mServer.register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 设置密码
     */
    public Observable<SettingPasswordResponse> settingPassword(String password) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), password);
        // Unlike findPassword, this call attaches the stored token, so it needs one in
        // UserManager.
        return mServer.settingPassword(body, UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 加入购物车
     */
    public Observable<ShoppingCartResponse> addShoppingCart(String lineItem) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), lineItem);
        return mServer.addShoppingCart(body
                , UserManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 产品类别
     */
    public Observable<CategoryResponse> getCategory() {
        return mServer.getCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 显示产品
     */
    public Observable<QueryCategoryResponse> getCategoryCotent(int page, int id) {
        // Page numbering is the caller's; Constant.pageNum is passed as the second argument and id
        // third.
        return mServer.getCategoryCotent(page, Constant.pageNum, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 搜索产品
     */
    public Observable<QueryCategoryResponse> querGoods(int page, String keyword) {
        // Same paging arguments as getCategoryCotent, with keyword in place of id.
        return mServer.querGoods(page, Constant.pageNum, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送验证码
     */
    public Observable<SendSmsResponse> resetPasswordCode(String phone) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), phone);
        // Sends no token; only the JSON body goes to the service.
        return mServer.resetPasswordCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 找回密码
     */
    public Observable<SettingPasswordResponse> findPassword(String phone) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), phone);
        return mServer.findPassword(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * 获得广告栏
     */
    public Observable<GetBanner> getBanner() {
        // This and the other home-screen reads that follow (getHomeCategory, getTopic,
        // getHomeTheme) take no token or arguments.
        return mServer.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得首页分类
     */
    public Observable<CategoryResponse> getHomeCategory() {
        return mServer.getHomeCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得首页专题
     */
    public Observable<GetTopicResponse> getTopic() {
        return mServer.getTopic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获得首页专题的产品
     */
    public Observable<QueryCategoryResponse> getTopicProducts(int id) {
        // The first three arguments are fixed at 1, 6 and 1 whatever the caller needs, and only id
        // varies; getTopicsProducts is the variant that takes a page.
        return mServer.getTopicProducts(1, 6, 1, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获得首页商品详情
     */
    public Observable<QueryCategoryResponse> getGoodsDetail(int id) {
        // Takes only the id, with no token or paging.
        return mServer.getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取首页主题
     */
    public Observable<GetHomeThemeResponse> getHomeTheme() {
        return mServer.getHomeTheme()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<QueryCategoryResponse> getTopicsProducts(int page,String topicsId) {
        // Argument order differs from the other paged calls: topicsId comes first, then page and
        // Constant.pageNum. topicsId is a String here, while getTopicProducts takes an int id.
        return mServer.getTopicsProducts(topicsId,page,Constant.pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
