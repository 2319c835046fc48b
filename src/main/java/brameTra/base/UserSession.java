/*
 * Keeps the login session in a lazily created singleton and reloads it from PrefsManager on every
 * getInstance call. refresh reads the login flag, codes, last GPS position and the stored
 * loginInfo JSON, which becomes the static user shared by all callers. saveLogin writes new values
 * to preferences and then calls refresh, so memory follows what was stored. logout clears the
 * stored login and nulls user, and the next refresh replaces it with an empty User. saveLogin and
 * refresh both use the static prefs, which is set by refresh or logout.
 */
package brameTra.base;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import brameTra.user.model.User;
import brameTra.utils.JsonUtils;
import brameTra.utils.PrefsManager;
import brameTra.utils.DateUtils;

import org.json.JSONObject;

/**
 * 用户会话管理类
 * 负责用户登录状态、会话信息和用户数据的管理
 */
public final class UserSession {

    /**
     * Static and shared by all callers; refresh replaces it when stored login info parses, and
     * logout sets it to null until the next refresh.
     */
    public static User user;
    private static PrefsManager prefs;
    /**
     * Set once, when the class loads, as yyyy-MM-dd; it does not advance if the process runs past
     * midnight.
     */
    public static String today;
    static UserSession instance = null;
    public boolean loggedIn;
    public String passcode;
    public double lastLat;
    public double lastLng;
    public String extra = "";
    public String loginTime;
    public String checkCode;
    public String deviceId;

    static {
        Calendar calendar = Calendar.getInstance();
        today = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }


    public UserSession() {
        this.loginTime = "";
        this.checkCode = "";
        this.deviceId = "";
    }

    /**
     * 获取会话单例实例
     *
     * @return UserSession实例
     */
    public static UserSession getInstance() {
        // Each call reloads from preferences, so the fields reflect the latest stored values; each
        // call also computes the device ID hash again.
        if (instance == null) instance = new UserSession();
        instance.refresh();

        return instance;
    }

    /**
     * 刷新会话数据
     * 从存储中重新加载用户信息
     */
    private void refresh() {
        try {
            prefs = PrefsManager.getInstance();
            this.deviceId = DeviceInfo.getDeviceId();
            this.loggedIn = prefs.getBoolean("isLogin");
            // With nothing stored, the current time from DateUtils becomes the login time.
            this.loginTime = prefs.getString("loginTime", DateUtils.nowSeconds());
            // The default "0" is the same value that logout writes.
            this.checkCode = prefs.getString("Checkcode", "0");
            this.passcode = prefs.getString("hxpasscode", "");
            String lat = prefs.getString("gps_last_lat", "");
            String lng = prefs.getString("gps_last_lng", "");
            // 没有保存过定位时跳过解析，避免异常导致用户信息无法加载
            if (lat != null && !lat.equals("") && lng != null && !lng.equals("")) {
                // A stored value that is not a number throws here; the outer catch then skips
                // everything below, including loading the user.
                this.lastLat = Double.parseDouble(lat);
                this.lastLng = Double.parseDouble(lng);
            }
            String loginInfo = prefs.getString("loginInfo", "");

            // user is replaced only when loginInfo is non-empty; otherwise the static user from an
            // earlier refresh stays.
            if (loginInfo != null && !loginInfo.equals("")) {
                user = JsonUtils.fromJson(loginInfo, User.class);
            }

            // Covers the case where no info is stored and the case where the JSON parses to null:
            // isLogin is saved as false, and an empty User is used so callers never see null.
            if (user == null) {
                prefs.saveBoolean("isLogin", false);
                this.loggedIn = false;
                user = new User();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 用户登出
     * 清除登录状态和用户信息
     */
    public static void logout() {
        prefs = PrefsManager.getInstance();
        // These writes give refresh the logged-out state: isLogin false, Checkcode "0", and no
        // loginInfo.
        prefs.saveBoolean("isLogin", false);
        prefs.saveString("Checkcode", "0");
        prefs.remove("loginInfo");
        user = null;
    }

    /**
     * 保存登录信息
     *
     * @param datas 登录数据对象
     * @param hasExtra 是否包含额外信息
     */
    public final void saveLogin(Object datas, boolean hasExtra) {
        try {
            String loginInfo;
            if (hasExtra) {
                // With extra info, "results" is stored as the login info, and "extraInfo.authInfo"
                // supplies the login time, check code and passcode.
                JSONObject jsonObj = JsonUtils.getJsonObject(datas, "results");
                JSONObject extraInfo = JsonUtils.getJsonObject(datas, "extraInfo");
                JSONObject authInfo = JsonUtils.getJsonObject(extraInfo, "authInfo");
                // The auth fields and isLogin=true are saved only when both objects exist; if
                // either is missing, only the login info is written.
                if (extraInfo != null && authInfo != null) {
                    this.loginTime = JsonUtils.getString(authInfo, "Logintime");
                    this.checkCode = JsonUtils.getString(authInfo, "Checkcode");
                    this.passcode = JsonUtils.getString(authInfo, "hxpasscode");
                    prefs.saveString("loginTime", this.loginTime);
                    prefs.saveString("Checkcode", this.checkCode);
                    prefs.saveString("hxpasscode", this.passcode);
                    prefs.saveBoolean("isLogin", true);
                }

                loginInfo = jsonObj.toString();
            } else {
                // Without extra info, the whole object is serialized as login info and isLogin is
                // not changed here.
                loginInfo = JsonUtils.toJson(datas);
            }

            if (loginInfo != null && !loginInfo.equals("")) {
                prefs.saveString("loginInfo", loginInfo);
            }

            // Reloads from preferences so that the static user and the fields match what was just
            // stored.
            this.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
