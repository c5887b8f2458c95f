/*
 * Sets up crash reporting, the image loader and the dependency component when the application
 * starts. It also keeps process-wide state: a static instance and context, a cart flag, a goods
 * count, and a list of activities that can be finished together. attachBaseContext records the
 * instance before onCreate runs, so from then on getInstance returns the running application.
 * getAppComponent builds the component itself if it is asked for before onCreate has done so.
 */
package com.quadatro.quadatro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.quadatro.quadatro.dagger.AppComponent;
import com.quadatro.quadatro.dagger.AppModule;
import com.quadatro.quadatro.dagger.DaggerAppComponent;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuadatroApplication extends MultiDexApplication {
    private static QuadatroApplication mInstance = null;
    private static Context mContext;
    private AppComponent mAppComponent;

    /**
     * Public and static, so callers can change it directly or through the accessors; it starts as
     * true.
     */
    public static boolean shoppingCartFlag = true;

    public static boolean isShoppingCartFlag() {
        return shoppingCartFlag;
    }

    public static void setShoppingCartFlag(boolean shoppingCartFlag) {
        QuadatroApplication.shoppingCartFlag = shoppingCartFlag;
    }

    /**
     * An instance field starting at 0; callers share it only by going through the same application
     * object.
     */
    int goodsNumber = 0;

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set here, earlier than onCreate, so getInstance already finds this object during early
        // startup.
        mInstance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        mContext = getApplicationContext();
        initImageLoader();
        AppModule appModule = new AppModule(this);
        mAppComponent = DaggerAppComponent.builder()
                .appModule(appModule)
                .build();
        // Fills this object's injected members from the component just built.
        mAppComponent.inject(this);
    }

    public static QuadatroApplication getInstance() {
        // Reached only before attachBaseContext has run. In that case a plain new object is
        // created and returned.
        if (mInstance == null) {
            mInstance = new QuadatroApplication();
        }
        return mInstance;
    }

    public static Context getContext() {
        if (mContext == null) {
            mContext = getInstance();
        }
        return mContext;
    }

    public AppComponent getAppComponent() {
        // Null only when this is called before onCreate. It builds the same graph onCreate would,
        // and onCreate then replaces it unconditionally.
        if (mAppComponent == null) {
            AppModule appModule = new AppModule(this);
            mAppComponent = DaggerAppComponent.builder()
                    .appModule(appModule)
                    .build();
            mAppComponent.inject(this);
        }
        return mAppComponent;
    }

    /**
     * Activities registered through addActivityPool. An entry stays until finishActivityPool runs,
     * and the same activity can be added more than once.
     */
    List<Activity> aPool = new ArrayList<Activity>();

    public void addActivityPool(Activity activity) {
        aPool.add(activity);
    }

    boolean isInclear;

    public void finishActivityPool() {
        // isInclear is true only while the finishing loop runs.
        isInclear = true;
        for (Activity activity : aPool) {
            activity.finish();
        }
        // The list is cleared after the loop rather than during it, so the iteration is never
        // modified while it is under way.
        aPool.clear();
        isInclear = false;
    }

    /**
     * 初始化ImageLoader
     */
    private void initImageLoader() {
        File cacheDir = StorageUtils.getOwnCacheDirectory(this, "imgs/Cache");//获取到缓存的目录地址
        // Failed loads and empty URIs both show img_dismiss. RGB_565 stores 2 bytes per pixel
        // instead of the 4 of ARGB_8888.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.img_dismiss) // 设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(R.mipmap.img_dismiss) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();
        // Three worker threads at NORM_PRIORITY - 2, which is priority 3. With LIFO ordering the
        // newest request runs first, and the downloader uses a 10 s connect timeout and a 30 s
        // read timeout.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .discCacheSize(30 * 1024 * 1024)//缓存到文件的最大数据
                .discCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密

                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCacheFileCount(50) //缓存的文件数量
                .imageDownloader(new BaseImageDownloader(this, 10 * 1000, 30 * 1000)) //连接超时，读取超时
                .discCache(new UnlimitedDiscCache(cacheDir))

        ;
        ImageLoaderConfiguration config = builder.build();
        // Configures the shared ImageLoader; later image loads use these defaults.
        ImageLoader.getInstance().init(config);
    }
}
