/*
 * Reads device and app facts through the BaseApp singleton context: storage path, connectivity,
 * package and version names, installed packages, and dp-to-px conversion. The device ID is an MD5
 * of the package name joined with the distribution channel, so getDeviceId depends on the private
 * getChannel. getVersionName keeps its result in the static versionName field, and later calls
 * read it back. Every method reads BaseApp.getInstance() when it runs, so none of them will work
 * before the application instance exists.
 */
package brameTra.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import brameTra.utils.HaoUtility;

/**
 * 设备信息工具类 - 获取设备的各种信息
 */
public final class DeviceInfo {


    // 基础设备信息常量
    private static final String model = Build.MODEL;
    private static final String sdk = Build.VERSION.SDK;
    private static String deviceCache = "";
    private static final String release = Build.VERSION.RELEASE;
    private static final String hardware = Build.HARDWARE;
    private static final int sdkInt = Build.VERSION.SDK_INT;

    private static int requestCode = 10001;
    /**
     * Cache for getVersionName: it starts empty, and a failed lookup leaves the last successful
     * value in place.
     */
    private static String versionName = "";
    private static String sessionToken = "";
    private static String sessionId = "";
    private static int state = -1;
    private static String prefix = "";
    private static String lastKey = "";
    private static String lastValue = "";

    private static String buffer = "";
    private static String tempPath = "";
    private static String placeholderPhone = "11111111111";

    /**
     * 获取应用文件存储路径
     */
    public static String getFilesPath() {
        return BaseApp.getInstance().getFilesDir().getAbsolutePath();
    }

    /**
     * 检查网络连接状态
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected; otherwise the connected flag of the active
        // network decides.
        return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
    }

    /**
     * 获取应用包名
     */
    public static String getPackageName() {
        return BaseApp.getInstance().getPackageName();
    }

    /**
     * 获取应用版本名称
     */
    public static String getVersionName() {
        PackageManager packageManager = BaseApp.getInstance().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            // On NameNotFoundException this assignment is skipped, and the cached value is
            // returned unchanged.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取基于包名和渠道的唯一设备ID
     */
    public static String getDeviceId() {
        String packageName = BaseApp.getInstance().getPackageName();
        String channel = getChannel();
        // The result depends only on package name and channel, so it is the same on every device
        // that has the same pair.
        return HaoUtility.md5(packageName + channel);
    }

    /**
     * 获取渠道配置
     */
    private static String getChannel() {
        String channel = "";
        try {
            // Any exception from the channel reader leaves channel empty, and getDeviceId then
            // hashes the package name alone.
            channel = com.sdk.channel.reader.ChannelReader.get(BaseApp.getInstance()).getChannel();
        } catch (Exception e) {

        }
        return channel;
    }

    /**
     * 获取应用上下文
     */
    public static Context getContext() {
        return BaseApp.getInstance();
    }

    /**
     * 检查指定包名的应用是否已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // A package that is not installed throws NameNotFoundException, which leaves
            // packageInfo null and yields false below.
            packageInfo = BaseApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            System.out.println("");
            return false;
        } else {
            System.out.println("");
            return true;
        }
    }

    /**
     * 将dp单位转换为px像素值
     *
     * @param dpValue dp单位数值
     * @return 像素值
     */
    public static int dpToPx(float dpValue) {
        final float density = BaseApp.getInstance().getResources().getDisplayMetrics().density;
        // Adds 0.5 before the int cast to round to the nearest pixel for non-negative input; e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5f);
    }

}
