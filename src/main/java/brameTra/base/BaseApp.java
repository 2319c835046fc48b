/*
 * Initializes process-wide services once in onCreate: the AlarmService, screen metrics, the HX SDK
 * helper, a fresh object cache, the universal image loader, the location service, the vibrator and
 * the Baidu map SDK. It exposes the instance and the context statically and delegates HX login
 * data and logout to one shared helper. It also holds the single callback slot BaseActivity uses
 * to pass results back, and it shows toasts so that each new one cancels the previous one.
 */
package brameTra.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.b_2;
import cn.finalteam.galleryfinal.c_2;

import com.baidu.LocationService;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.EMCallBack;
import com.easemob.hxchat.JsHXSDKHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Hashtable;

import brameTra.callback.ValueCallback;
import brameTra.main.AlarmService;

public class BaseApp extends MultiDexApplication {

    /**
     * Written by BaseActivity.onCreate with each new screen's simple class name.
     */
    public String currentActivityName;
    /**
     * 当前位置
     */
    public static double latitude = 0.0;
    public static double longitude = 0.0;
    /**
     * Null until onCreate runs; ToastRunnable builds its toasts from it.
     */
    public static Context appContext;
    /**
     * Screen size in pixels and the density, read once from the default display in onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public LocationService locationService;
    public Vibrator vibrator;

    public static String hxId = "";
    public final String usernameKey = "username";
    /**
     * Created when the class loads but initialized only by onInit in onCreate, after appContext is
     * set. The static getters, setters and logout all delegate to it.
     */
    public static JsHXSDKHelper hxSdkHelper = new JsHXSDKHelper();
    private static Hashtable<String, Object> cache;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // getInstance returns null before this point, and BaseActivity.onCreate reads it.
        instance = this;

        startService(new Intent(this, AlarmService.class));

        ThemeConfig theme = new ThemeConfig.a_2().a(Color.BLACK).a();
        b_2 functionConfig = new b_2.a_2().d().a().b().c().e().f().g();
        UILImageLoader loader = new UILImageLoader();
        c_2.a(new cn.finalteam.galleryfinal.a_2.a_3(getApplicationContext(), loader, theme).a(functionConfig).a());

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        BaseApp.screenWidth = dm.widthPixels;
        BaseApp.screenHeight = dm.heightPixels;
        BaseApp.screenDensity = dm.density;

        hxSdkHelper.onInit(appContext);

        cache = new Hashtable<>();

        // 初始化ImageLoader缓存配置
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving decoded image
        // memory at the cost of alpha.
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.imageScaleType(ImageScaleType.EXACTLY);
        DisplayImageOptions defaultOptions = builder.build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(appContext);
        config.threadPriority(3);
        // Keeps only one decoded size per image in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 Mb
        // LIFO loads the most recently queued image first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);

        // Initialize ImageLoader with configuration.
        config.defaultDisplayImageOptions(defaultOptions);
        // ImageLoader must be initialized here before any screen uses it.
        ImageLoader.getInstance().init(config.build());

        locationService = new LocationService(getApplicationContext());
        //获取系统震动服务
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
    }

    private static BaseApp instance;
    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * 返回指定的Activity并获取返回结果
     */
    public static ValueCallback activityResultCallback;

    /**
     * 弹出并通知结果
     *
     * @param object
     */
    public static void notifyActivityResult(Object object) {
        // Does nothing unless both a callback and a non-null result exist. The callback is not
        // cleared afterwards, so it stays registered until replaced.
        if (activityResultCallback != null && object != null) {
            activityResultCallback.onResult(object);
        }
    }

    /**
     * 带回调的Activity跳转
     * @param clazz
     * @param context
     * @param callback
     */
    public static void startActivityWithCallback(Class<?> clazz, Context context, ValueCallback callback) {
        // Overwrites any callback registered earlier, so only one can be pending at a time.
        activityResultCallback = callback;
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }

    /**
     * 获取当前登陆者ID
     */
    public static String getHXId() {
        return hxSdkHelper.getHXId();
    }

    public static void setHXId( String hxId) {
        hxSdkHelper.setHXId(hxId);
    }

    public static void setPassword(String password) {
        hxSdkHelper.setPassword(password);
    }

    /**
     * 退出登录
     */
    public void logout(boolean isGCM,final EMCallBack emCallBack) {
        hxSdkHelper.logout(isGCM, emCallBack);
    }

    /**
     * The last toast shown, kept so that ToastRunnable can cancel it before showing the next one.
     */
    static Toast toast;

    /**
     * Toast方法
     *
     * @param txt
     */
    public static void showToast(CharSequence txt) {
        // new Handler() binds to the calling thread's Looper. This must therefore be called from a
        // thread that has one, and the toast is shown on that thread.
        new Handler().post(new ToastRunnable(txt));
    }
}
