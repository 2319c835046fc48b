/*
 * Builds, without sending, one ApiRequest per backend endpoint the app uses. Each public factory
 * starts from baseParams, which also refreshes the shared static appVersion. It adds its own
 * fields and passes the map with a path to buildRequest. buildRequest gathers session headers,
 * signs headers, parameters and the stripped link together with a secret, then attaches the URL, a
 * cache key, the caller's parameters and the response field names. Because buildRequest reads
 * appVersion and the current UserSession, a request should be built after baseParams has run and
 * while the session holds a user.
 */
package brameTra.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import brameTra.base.DeviceInfo;
import brameTra.base.EmptyStrings;
import brameTra.base.UserSession;
import brameTra.carManger.model.Car;
import brameTra.carManger.model.CarMaint;
import brameTra.main.model.Company;
import brameTra.user.model.User;
import brameTra.utils.DateUtils;
import brameTra.utils.HaoUtility;

public final class ApiRequests {

	/**
	 * Gson instance shared by every cache-key computation. It stays null until buildCacheKey first
	 * needs it, and is then created once and reused for all later keys.
	 */
	static Gson gson = null;
	/**
	 * Version string rewritten by every baseParams call and read by buildRequest for the
	 * Clientversion header. It stays empty until the first baseParams call.
	 */
	static String appVersion = "";
	/**
	 * Captured once when the class loads, unlike appVersion, which baseParams re-reads on every
	 * request.
	 */
	static String defaultAppVersion = DeviceInfo.getVersionName();

	// Signature: sorted "key=value" pairs plus the secret, concatenated and hashed
	private static String sign(Map<String, Object> params) {
		// Each entry becomes "key=value" through string concatenation, so values appear in their
		// toString form: an int 3 gives "3", a double 3 gives "3.0" and a null value gives "null".
		List<String> list = new ArrayList<String>();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			list.add(entry.getKey() + "=" + entry.getValue());
		}
		// The secret joins as an ordinary pair, so sorting places it among the other pairs rather
		// than at a fixed end.
		list.add("secret=" + "YOUR_API_SECRET");
		// Sorting the whole "key=value" strings makes the signature independent of HashMap
		// iteration order. For a map holding b=2 and a=1, the list becomes a=1, b=2, secret=...
		// whichever order the map yields them in.
		Collections.sort(list);
		// Pairs are joined with no separator, so a=1 and b=2 produce "a=1b=2secret=..." before
		// hashing.
		String joined = "";
		for (String s : list) {
			joined = joined.concat(s);
		}
		// The MD5 of the joined string is what buildRequest stores in the Signature header.
		return HaoUtility.md5(joined);
	}

	/**
	 * A fresh map on every call, so each factory fills its own parameter set without touching
	 * another request's.
	 */
	private static Map<String, Object> baseParams() {
		Map<String, Object> commonParams = new HashMap<String, Object>();
		// Storing the version in the static field here is how buildRequest gets the current value
		// for Clientversion. A buildRequest call fed a map that did not come from baseParams would
		// reuse whatever the previous call stored.
		appVersion = DeviceInfo.getVersionName();
		// Because app_version sits in the parameters, it is included in the signature, the cache
		// key and the sent parameters of every request.
		commonParams.put("app_version", appVersion);
		return commonParams;
	}

	// Cache key from the parameters, the request path and the current user id
	private static String buildCacheKey(Map<String, Object> params,
			String requestTag) {
		String cacheKey;
		try {
			if (gson == null) {
				gson = new Gson();
			}
			// Only the endpoint parameters are hashed, not the headers, so the per-build
			// Requesttime header never changes the key. Appending the path and the user id keeps
			// identical parameters apart across endpoints and across users.
			cacheKey = HaoUtility.md5(gson.toJson(params) + requestTag
					+ UserSession.getInstance().user.id);
		} catch (Exception e) {
			// If serialisation or the session lookup throws, the key falls back to the hash of the
			// path alone, so every such request for one path shares a single key.
			cacheKey = HaoUtility.md5(requestTag);
		}
		return cacheKey;
	}

	// The backend's host: the System property api.host where given, else the built-in one
	public static String host() {
		// The property is read on each call, so changing it affects only requests built
		// afterwards.
		return System.getProperty("api.host", EmptyStrings.getEmptyText());
	}

	private static ApiRequest buildRequest(Map<String, Object> params,
			String requestTag) {
		ApiRequest request = new ApiRequest();
		// These headers are also signed. Signature itself is added only after sign has run, so it
		// never covers its own value.
		Map<String, Object> headers = new HashMap<String, Object>();
		headers.put("Clientinfo", "bsms");
		headers.put("Clientversion", appVersion);
		// Devicetype and Isdebug are fixed numbers sent on every request and included in every
		// signature.
		headers.put("Devicetype", 3);
		// Requesttime is taken fresh on each build, so two builds of the same call carry different
		// signatures while their cache keys still match.
		headers.put("Requesttime", DateUtils.nowSeconds());
		// Session values are read at build time. A request keeps the device, user, login time and
		// check code that were current when it was built, and a session whose user is null makes
		// the user.id lookup throw.
		headers.put("Devicetoken", UserSession.getInstance().deviceId);
		headers.put("Isdebug", 0);
		headers.put("Userid", UserSession.getInstance().user.id);
		headers.put("Logintime", UserSession.getInstance().loginTime);
		headers.put("Checkcode", UserSession.getInstance().checkCode);

		Map<String, Object> allParams = new HashMap<String, Object>();
		// Headers go in first and parameters second, so a parameter sharing a header's name would
		// replace that value in the signed set, but not in the headers that are sent.
		allParams.putAll(headers);
		allParams.putAll(params);

		Map<String, Object> signParams = new HashMap<String, Object>();
		// Every endpoint is reached over https, with the path appended after a single slash to the
		// host.
		String url ="https://" + host() + "/" + requestTag;
		// strip the scheme and any trailing slashes, query or fragment
		String link = Pattern.compile("^http.*?://(.*?)(/*[?#].*$|[?#].*$|/*$)").matcher(url).replaceAll("$1").trim();
		// The link is added only to the signed set. It never goes into the sent parameters or
		// headers.
		signParams.put("link",link);
		allParams.putAll(signParams);
		
		// One signature covers headers, endpoint parameters, link and secret together. Because of
		// the sort in sign, the order in which they were put into allParams does not matter.
		headers.put("Signature", sign(allParams));

		request.setHeaders(headers);
		request.setUrl(url);
		// Built from the caller's params rather than allParams, so headers and link do not
		// influence caching.
		request.setCacheKey(buildCacheKey(params, requestTag));
		// The request carries the caller's parameter map, which excludes the headers and link that
		// were merged only for signing.
		request.setParams(params);
		request.setRequestTag(requestTag);
		// Every endpoint shares the same response field names, recorded here for status, message
		// and data.
		request.setStatusField("errorCode");
		request.setMessageField("errorStr");
		request.setDataField("results");
		return request;
	}

	/**
	 * No HTTP method is set here, unlike most factories, so this request and login keep whatever
	 * ApiRequest holds by default. A null filesize is passed through and signs as "null".
	 */
	public static ApiRequest getUploadToken(String md5 ,Long filesize ,String filetype) {
		Map<String, Object> params = baseParams();
		params.put("md5", md5);
		params.put("filesize",filesize);
		params.put("filetype", filetype);
		return buildRequest(params , "qiniu/getUploadTokenForQiniu");
	}
	
	/**
	 * The password is MD5-hashed before it enters the parameters, as in registerByMobile and
	 * forgetPassword, so the plain text is neither signed nor sent.
	 */
	public static ApiRequest login(String mobile, String password) {
		Map<String, Object> params = baseParams();
		params.put("mobile", mobile);
		params.put("password", HaoUtility.md5(password));
		return buildRequest(params, "user/login");
	}

	/**
	 * A GET keyed by the user id. Since the cache key also includes the session user, viewing the
	 * same id as another user produces a different key.
	 */
	public static ApiRequest getUserDetail(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "user/detail");
		request.setHttpMethod("get");
		return request;
	}

	/**
	 * The page number is sent unchanged, so each page gets its own signature and cache key.
	 */
	public static ApiRequest listUsers(int page) {
		Map<String, Object> params = baseParams();
		params.put("page", page);
		ApiRequest request = buildRequest(params, "user/list");
		request.setHttpMethod("get");
		return request;
	}

	/**
	 * Carries only app_version beyond the headers, so its cache key varies only with the app
	 * version and the session user.
	 */
	public static ApiRequest listCompanies() {
		ApiRequest request = buildRequest(baseParams(), "company/list");
		request.setHttpMethod("get");
		return request;
	}

	/**
	 * The caller's id is sent under company_id, and the path is used exactly as written.
	 */
	public static ApiRequest switchCompany(int id) {
		Map<String, Object> params = baseParams();
		params.put("company_id", id);
		ApiRequest request = buildRequest(params, "user/swith_company");
		request.setHttpMethod("post");
		return request;
	}

	/**
	 * Unlike login, the password is sent as given with no hashing here. Any User field left null
	 * is sent and signed as "null".
	 */
	public static ApiRequest addUser(User user, String password) {
		Map<String, Object> params = baseParams();
		params.put("user_name", user.userName);
		params.put("sex", user.sex);
		params.put("mobile", user.mobile);
		params.put("password", password);
		params.put("avatar", user.avatar);
		params.put("id_card_num", user.idCardNum);
		params.put("id_card_image", user.idCardImage);
		params.put("driver_license_image", user.driverLicenseImage);
		params.put("driver_license_image_back", user.driverLicenseImageBack);
		params.put("id_card_image_back", user.idCardImageBack);
		params.put("work_card_image", user.workCardImage);
		params.put("driver_license_vice_image",user.driverLicenseViceImage);
		params.put("driver_license_vice_image_back",user.driverLicenseViceImageBack);
		params.put("driver_record_image",user.driverRecordImage);
		params.put("temp_id_image",user.temp_id_image);
		ApiRequest request = buildRequest(params, "user/add");
		request.setHttpMethod("post");
		return request;
	}

	/**
	 * The type value is forwarded unchanged; this method does not check or interpret it.
	 */
	public static ApiRequest sendSmsCode(String mobile, int type) {
		Map<String, Object> params = baseParams();
		params.put("mobile", mobile);
		params.put("type", type);
		ApiRequest request = buildRequest(params, "user_sms_verify_log/send_sms");
		request.setHttpMethod("post");
		return request;
	}

	// 验证码注册
	public static ApiRequest registerByMobile(String mobile, String password,
			String code,String company) {
		Map<String, Object> params = baseParams();
		params.put("mobile", mobile);
		params.put("password", HaoUtility.md5(password));
		params.put("code", code);
		params.put("company", company);
		ApiRequest request = buildRequest(params, "user/mobile_reg");
		request.setHttpMethod("post");
		return request;
	}

	// 忘记密码
	public static ApiRequest forgetPassword(String mobile, String password,
			String code) {
		Map<String, Object> params = baseParams();
		params.put("mobile", mobile);
		params.put("password", HaoUtility.md5(password));
		params.put("code", code);
		ApiRequest request = buildRequest(params, "user/forget_pwd");
		request.setHttpMethod("post");
		return request;
	}

	/**
	 * Same fields as addUser plus the user's id, and the password again passes through unhashed.
	 * Every field is always sent, even when it is unchanged.
	 */
	public static ApiRequest updateUser(User user, String password) {
		Map<String, Object> params = baseParams();
		params.put("id", user.id);
		params.put("user_name", user.userName);
		params.put("sex", user.sex);
		params.put("mobile", user.mobile);
		params.put("password", password);
		params.put("avatar", user.avatar);
		params.put("id_card_num", user.idCardNum);
		params.put("id_card_image", user.idCardImage);
		params.put("driver_license_image", user.driverLicenseImage);
		params.put("driver_license_image_back", user.driverLicenseImageBack);
		params.put("id_card_image_back", user.idCardImageBack);
		params.put("work_card_image", user.workCardImage);
		params.put("driver_license_vice_image", user.driverLicenseViceImage);
		params.put("driver_license_vice_image_back",user.driverLicenseViceImageBack);
		params.put("driver_record_image",user.driverRecordImage);
		params.put("temp_id_image",user.temp_id_image);
		ApiRequest request = buildRequest(params, "user/update");
		request.setHttpMethod("post");
		return request;
	}

	// 更新个人信息
	public static ApiRequest updateMyInfo(int uid, String avatar,
			String password) {
		Map<String, Object> params = baseParams();
		params.put("id", uid);
		params.put("password", password);
		params.put("avatar", avatar);
		ApiRequest request = buildRequest(params, "user/update_my_info");
		request.setHttpMethod("post");
		return request;
	}

	/**
	 * queryType is sent as query_type without any check on its value.
	 */
	public static ApiRequest listBsNames(int queryType) {
		Map<String, Object> params = baseParams();
		params.put("query_type", queryType);
		ApiRequest request = buildRequest(params, "bs_name/list");
		request.setHttpMethod("get");
		return request;
	}

	/**
	 * Deletion requests share one shape: a single id posted to the endpoint's delete path.
	 */
	public static ApiRequest deleteBsName(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "bs_name/delete");
		request.setHttpMethod("post");
		return request;
	}

	/**
	 * Posts only the car id. Any other data tied to the car is left to the server.
	 */
	public static ApiRequest deleteCar(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "car_info/delete");
		request.setHttpMethod("post");
		return request;
	}
	/**
	 * Posts the job id to job/delete.
	 */
	public static ApiRequest deleteJob(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params,"job/delete");
		request.setHttpMethod("post");
		return request;
	}
	
	/**
	 * Posts the unloading site id. Its locations have their own delete call,
	 * deleteUnloadingLocation.
	 */
	public static ApiRequest deleteUnloadingSite(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params,"unloading_site/delete");
		request.setHttpMethod("post");
		return request;
	}
	
	//add bs name
    public static ApiRequest addBsName(String name ,String description, String address,int status,double lat,double lng,int gps_range) {
        Map<String, Object> params = baseParams();
        params.put("bs_name", name);
        params.put("description", description);
        params.put("address",address);
        params.put("lat", lat);
        params.put("lng", lng);  
        params.put("gps_range", gps_range);
        params.put("status",status);
        ApiRequest request = buildRequest(params, "bs_name/add");
        request.setHttpMethod("post");
        return request;
    }
    
    //update bs name
    public static ApiRequest updateBsName(int id,int status) {
        Map<String, Object> params = baseParams();
        params.put("id", id);
        params.put("status", status);
        ApiRequest request = buildRequest(params, "bs_name/update");
        request.setHttpMethod("post");
        return request;
    }
  //update bs location status
    public static ApiRequest updateBsLocationStatus(int id,int status) {
        Map<String, Object> params = baseParams();
        params.put("id", id);
        params.put("status", status);
        ApiRequest request = buildRequest(params, "bs_location/update");
        request.setHttpMethod("post");
        return request;
    }
    //更新卸货地状态
    public static ApiRequest updateUnloadingSiteStatus(int id,int status) {
        Map<String, Object> params = baseParams();
        params.put("id", id);
        params.put("status", status);
        ApiRequest request = buildRequest(params, "unloading_site/update");
        request.setHttpMethod("post");
        return request;
    }
  //update unloading location status
    public static ApiRequest updateUnloadingLocationStatus(int id,int status) {
        Map<String, Object> params = baseParams();
        params.put("id", id);
        params.put("status", status);
        ApiRequest request = buildRequest(params, "unloading_location/update");
        request.setHttpMethod("post");
        return request;
    }
//获取车辆列表	
	public static ApiRequest listCars() {
		ApiRequest request = buildRequest(baseParams(), "car_info/list");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * A parameterless GET like listCars, differing only in path.
	 */
	public static ApiRequest getCarPark() {
		ApiRequest request = buildRequest(baseParams(), "car_info/get_car_park");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * The type filter is sent unchanged and also distinguishes the cache entries.
	 */
	public static ApiRequest getCarWorking(int type) {
		Map<String, Object> params = baseParams();
		params.put("type", type);
		ApiRequest request = buildRequest(params, "car_info/get_car_working");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * The date text is forwarded exactly as the caller formats it, so two spellings of one date
	 * produce separate cache keys.
	 */
	public static ApiRequest getDailyInfo(String dateText) {
		Map<String, Object> params = baseParams();
		params.put("date", dateText);
		ApiRequest request = buildRequest(params, "car_info/daily_info");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * Paged by page number for a single car, with both values sent unchanged.
	 */
	public static ApiRequest listStopLogs(int carId,int page) {
		Map<String, Object> params = baseParams();
		params.put("car_id", carId);
		params.put("page", page);
		ApiRequest request = buildRequest(params, "stop_log/list");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * GET keyed by the car id.
	 */
	public static ApiRequest getCarDetail(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "car_info/detail");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * Carries no id; which company is returned depends on the session headers.
	 */
	public static ApiRequest getCompanyInfo() {
		ApiRequest request = buildRequest(baseParams(), "company/get_company_info");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * Coordinates go out as parking_lat and parking_lng, and the path is used as written.
	 */
	public static ApiRequest updateParkingAddress(double p_lat,double p_lng,int gps_range) {
		Map<String, Object> params = baseParams();
		params.put("parking_lat", p_lat);
		params.put("parking_lng", p_lng);
		params.put("gps_range", gps_range);
		ApiRequest request = buildRequest(params, "company/update_packing_address");
		request.setHttpMethod("post");
		return request;
	}
	//addCompany
    public static ApiRequest addCompany(Company company) {
        Map<String, Object> params = baseParams();
        params.put("mobile", company.mobile);
        params.put("company", company.company);
        params.put("address", company.address);
        params.put("tel", company.tel);
        params.put("work_hour_set", company.workHourSet);
        params.put("gps_range", company.gpsRange);
        params.put("account_type", company.accountType);
        ApiRequest request = buildRequest(params, "company/add");
        request.setHttpMethod("post");
        return request;
    }
    
    //updateCompany
    public static ApiRequest updateCompany(int id,Company company) {
        Map<String, Object> params = baseParams();
        params.put("id", id);
        params.put("mobile", company.mobile);
        params.put("company", company.company);
        params.put("address", company.address);
        params.put("tel", company.tel);
        params.put("work_hour_set", company.workHourSet);
        params.put("gps_range", company.gpsRange);
        params.put("account_type", company.accountType);
        ApiRequest request = buildRequest(params, "company/update");
        request.setHttpMethod("post");
        return request;
    }
    //company detail
    public static ApiRequest getCompanyDetail(int id) {
        Map<String, Object> params = baseParams();
        params.put("id", id);
        ApiRequest request = buildRequest(params, "company/detail");
        request.setHttpMethod("get");
        return request;
    }
	/**
	 * Due dates and image fields are forwarded as the Car object holds them, with no formatting
	 * applied here.
	 */
	public static ApiRequest addCar(Car car) {
		Map<String, Object> params = baseParams();
		params.put("car_owner", car.carOwner);
		params.put("user_id", car.userId);
		params.put("car_num", car.carNum);
		params.put("car_alias", car.carAlias);
		params.put("device_id", car.deviceId);
		params.put("vehicle_license_image", car.vehicleLicenseImage);
		params.put("vehicle_insurance_image", car.vehicleInsuranceImage);
		params.put("insurance_due_date", car.insuranceDueDate);
		params.put("inspect_due_date", car.inspectDueDate);
		params.put("vehicle_license_image_back", car.vehicleLicenseImageBack);
		params.put("vehicle_license_vice_image", car.vehicleLicenseViceImage);
		params.put("vehicle_license_vice_image_back",car.vehicleLicenseViceImageBack);
		params.put("comm_insurance_image", car.commInsuranceImage);
		params.put("oc_image", car.oc_image);
		ApiRequest request = buildRequest(params, "car_info/add");
		request.setHttpMethod("post");
		return request;
	}

	
	/**
	 * Same fields as addCar with car.id added. The id is taken from the object itself, unlike
	 * updateCompany.
	 */
	public static ApiRequest updateCar(Car car) {
		Map<String, Object> params = baseParams();
		params.put("id", car.id);
		params.put("user_id", car.userId);
		params.put("car_owner", car.carOwner);
		params.put("car_num", car.carNum);
		params.put("car_alias", car.carAlias);
		params.put("device_id", car.deviceId);
		params.put("vehicle_license_image", car.vehicleLicenseImage);
		params.put("vehicle_insurance_image", car.vehicleInsuranceImage);
		params.put("insurance_due_date", car.insuranceDueDate);
		params.put("inspect_due_date", car.inspectDueDate);
		params.put("vehicle_license_image_back", car.vehicleLicenseImageBack);
		params.put("vehicle_license_vice_image", car.vehicleLicenseViceImage);
		params.put("vehicle_license_vice_image_back",car.vehicleLicenseViceImageBack);
		params.put("comm_insurance_image", car.commInsuranceImage);
		params.put("oc_image", car.oc_image);
		ApiRequest request = buildRequest(params, "car_info/update");
		request.setHttpMethod("post");
		return request;
	}

	/**
	 * isShowAll is an int flag sent as is_show_all.
	 */
	public static ApiRequest listJobs(int isShowAll) {
		Map<String, Object> params = baseParams();
		params.put("is_show_all", isShowAll);
		ApiRequest request = buildRequest(params, "job/list");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * GET keyed by the job id.
	 */
	public static ApiRequest getJobDetail(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "job/detail");
		request.setHttpMethod("get");
		return request;
	}
	//add Job
	public static ApiRequest addJob(int bs_id,int unloading_site_id,String description,int status) {
		Map<String, Object> params = baseParams();
		params.put("bs_id",bs_id);
		params.put("unloading_site_id",unloading_site_id);
		params.put("description", description);
		params.put("status", status);
		ApiRequest request = buildRequest(params, "job/add");
		request.setHttpMethod("post");
		return request;
	}
	//update Job
	public static ApiRequest updateJob(int id,int bs_id,int unloading_site_id,String description,int status) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		params.put("bs_id",bs_id);
		params.put("unloading_site_id",unloading_site_id);
		params.put("description", description);
		params.put("status", status);
		ApiRequest request = buildRequest(params, "job/update");
		request.setHttpMethod("post");
		return request;
	}
	/**
	 * Same shape as addBsName, except that the name goes under unloading_site and there is no
	 * description.
	 */
	public static ApiRequest addUnloadingSite(String unloading_site,String address,int status,double lat,double lng,int gps_range) {
		Map<String, Object> params = baseParams();
		params.put("unloading_site", unloading_site);
		params.put("address", address);
		params.put("status",status);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("gps_range", gps_range);
		ApiRequest request = buildRequest(params,"unloading_site/add");
		request.setHttpMethod("post");
		return request;
	}
	/**
	 * query_type is forwarded without checking.
	 */
	public static ApiRequest listUnloadingSites(int query_type) {
		Map<String, Object> params = baseParams();
		params.put("query_type", query_type);
		ApiRequest request = buildRequest(params, "unloading_site/list");
		request.setHttpMethod("get");
		return request;
	}
	//re count job_count
	public static ApiRequest recountJob(String date,int car_id) {
		Map<String, Object> params = baseParams();
		params.put("date", date);
		params.put("car_id", car_id);
		ApiRequest request = buildRequest(params, "job_log/re_count_job");
		request.setHttpMethod("post");
		return request;
	}
	//re count all job_count
	public static ApiRequest recountAllJobs(String date) {
		Map<String, Object> params = baseParams();
		params.put("date", date);
		ApiRequest request = buildRequest(params, "job_log/re_count_job_all");
		request.setHttpMethod("post");
		return request;
	}
//gps_track
	public static ApiRequest listGpsTrack(String add_date,int is_query_by_time,int car_id,String time_from,String time_to) {
		Map<String, Object> params = baseParams();
		params.put("add_date", add_date);
		params.put("is_query_by_time", is_query_by_time);
		params.put("car_id", car_id);
		params.put("time_from", time_from);
		params.put("time_to", time_to);
		ApiRequest request = buildRequest(params, "gps_track/list");
		request.setHttpMethod("get");
		return request;
	}
	//车辆跟踪
	public static ApiRequest trackCars() {
		ApiRequest request = buildRequest(baseParams(), "car_info/track");
		request.setHttpMethod("get");
		return request;
	}
	//get job location
	public static ApiRequest getJobLocation(double lat,double lng) {
		Map<String, Object> params = baseParams();
		params.put("lat", lat);
		params.put("lng",lng);
		ApiRequest request = buildRequest(params, "job/get_job_location");
		request.setHttpMethod("get");
		return request;
	}
	//add job log
	public static ApiRequest addJobLog(int car_id,int job_id,String add_date) {
		Map<String, Object> params = baseParams();
		params.put("car_id", car_id);
		params.put("job_id", job_id);
		params.put("add_date", add_date);
		ApiRequest request = buildRequest(params, "job_log/add");
		request.setHttpMethod("post");
		return request;
	}
	//update job log
	public static ApiRequest updateJobLog(int id,int job_id,double job_price) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		params.put("job_id", job_id);
		params.put("price", job_price);
		ApiRequest request = buildRequest(params, "job_log/update");
		request.setHttpMethod("post");
		return request;
	}
	//删除计件
	public static ApiRequest deleteJobLog(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "job_log/delete");
		request.setHttpMethod("post");
		return request;
	}
	//删除花费
	public static ApiRequest deleteExpendLog(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "expend_log/delete");
		request.setHttpMethod("post");
		return request;
	}
	/**
	 * Ids are sent only when greater than zero, so zero works as "no filter". Example: bs_id 0,
	 * unloading_site_id 0, car_id 7 sends only date_from, date_to and car_id. The dates are always
	 * included, even when null.
	 */
	public static ApiRequest getShipmentDetail(String dateFrom,String dateTo,int bs_id,int unloading_site_id,int car_id) {
		Map<String, Object> params = baseParams();
		params.put("date_from", dateFrom);
		params.put("date_to", dateTo);
		if(bs_id > 0)params.put("bs_id", bs_id);
		if(unloading_site_id > 0)params.put("unloading_site_id", unloading_site_id);
		if(car_id > 0)params.put("car_id", car_id);
		ApiRequest request = buildRequest(params, "job_log/shipment_detail");
		request.setHttpMethod("get");
		return request;
	}
	//listLiveCars
	public static ApiRequest listLiveCars() {
		ApiRequest request = buildRequest(baseParams(), "car_info/live");
		request.setHttpMethod("get");
		return request;
	}
	//queryShipment
	public static ApiRequest queryShipment(String dateFrom,String dateTo,int bs_id,int unloading_site_id,int car_id) {
		Map<String, Object> params = baseParams();
		params.put("date_from", dateFrom);
		params.put("date_to", dateTo);
		if(bs_id > 0)params.put("bs_id", bs_id);
		if(unloading_site_id > 0)params.put("unloading_site_id", unloading_site_id);
		if(car_id > 0)params.put("car_id", car_id);
		ApiRequest request = buildRequest(params, "job_log/shipment_query");
		request.setHttpMethod("get");
		return request;
	}

	//新增花费类型
	public static ApiRequest addExpendType(String expend_desc) {
		Map<String, Object> params = baseParams();
		params.put("expend_desc", expend_desc);
		ApiRequest request = buildRequest(params, "expend_type/add");
		request.setHttpMethod("post");
		return request;
	}
	//更新花费类型
	public static ApiRequest updateExpendType(int id,String expend_desc) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		params.put("expend_desc", expend_desc);
		ApiRequest request = buildRequest(params, "expend_type/update");
		request.setHttpMethod("post");
		return request;
	}
	//花费类型详情
	public static ApiRequest getExpendTypeDetail(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "expend_type/detail");
		request.setHttpMethod("get");
		return request;
	}
	//花费类型列表
	public static ApiRequest listExpendTypes() {
		ApiRequest request = buildRequest(baseParams(), "expend_type/list");
		request.setHttpMethod("get");
		return request;
	}

	//花费登记
	public static ApiRequest addExpendLog(int car_id,int expend_type,double total_price,String add_date,String remark) {
		Map<String, Object> params = baseParams();
		params.put("car_id", car_id);
		params.put("type", expend_type);
		params.put("price", total_price);
		params.put("date", add_date);
		params.put("remark", remark);
		ApiRequest request = buildRequest(params, "expend_log/add");
		request.setHttpMethod("post");
		return request;
	}
	//花费查询
	public static ApiRequest queryExpendLogs(int car_id,int expend_type,String add_date_from,String add_date_to) {
		Map<String, Object> params = baseParams();
		if(car_id > 0)params.put("car_id", car_id);
		if(expend_type > 0)params.put("type", expend_type);
		params.put("date_from", add_date_from);
		params.put("date_to", add_date_to);
		ApiRequest request = buildRequest(params, "expend_log/expend_query");
		request.setHttpMethod("get");
		return request;
	}
	//花费登记列表
	public static ApiRequest listExpendLogs(int car_id,int expend_type,String add_date_from,String add_date_to) {
		Map<String, Object> params = baseParams();
		if(car_id > 0)params.put("car_id", car_id);
		if(expend_type > 0)params.put("type", expend_type);
		params.put("date_from", add_date_from);
		params.put("date_to", add_date_to);
		ApiRequest request = buildRequest(params, "expend_log/list");
		request.setHttpMethod("get");
		return request;
	}

	/**
	 * Parameterless GET. Because app_version is part of every request, the note result is also
	 * cached per app version.
	 */
	public static ApiRequest getNote() {
		ApiRequest request = buildRequest(baseParams(), "sys_note/get_note");
		request.setHttpMethod("get");
		return request;
	}

	/**
	 * The version check relies on the app_version parameter and the Clientversion header that
	 * every request carries.
	 */
	public static ApiRequest checkVersion() {
		ApiRequest request = buildRequest(baseParams(), "version/check_version");
		request.setHttpMethod("get");
		return request;
	}
	//计算两点间距离
	public static ApiRequest getDistance(double lat1,double lng1,double lat2 ,double lng2) {
		Map<String, Object> params = baseParams();
		params.put("lat1", lat1);
		params.put("lng1", lng1);
		params.put("lat2", lat2);
		params.put("lng2", lng2);
		ApiRequest request = buildRequest(params, "baidu/distance");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * The month text is forwarded exactly as the caller formats it.
	 */
	public static ApiRequest getMonthGasRate(String month) {
		Map<String, Object> params = baseParams();
		params.put("month", month);
		ApiRequest request = buildRequest(params, "expend_log/month_gas_rate");
		request.setHttpMethod("get");
		return request;
	}
	//车辆保养提醒
	public static ApiRequest listMaintRemind() {
		ApiRequest request = buildRequest(baseParams(), "car_maint_remind/maint_remind_list");
		request.setHttpMethod("get");
		return request;
	}
	/**
	 * The car status is passed as a string, not an int, and is sent unchanged.
	 */
	public static ApiRequest listCarsByStatus(String carStatus) {
		Map<String, Object> params = baseParams();
		params.put("car_status", carStatus);
		ApiRequest request = buildRequest(params, "car_info/car_list_by_status");
		request.setHttpMethod("get");
		return request;
	}
	//车辆关注
	public static ApiRequest listAttentionCars() {
		ApiRequest request = buildRequest(baseParams(), "car_info/attention_list");
		request.setHttpMethod("get");
		return request;
	}
	//get Maint Remind Detail
	public static ApiRequest getMaintRemindDetail(int carId) {
		Map<String, Object> params = baseParams();
		params.put("car_id", carId);
		ApiRequest request = buildRequest(params, "car_maint_remind/detail");
		request.setHttpMethod("get");
		return request;
	}
	//car_maint_remind/update	
	public static ApiRequest updateCarMaint(CarMaint carMaint) {
		Map<String, Object> params = baseParams();
		params.put("id", carMaint.id);
		params.put("org_mil", carMaint.orgMil);
		params.put("cycle_init_mil", carMaint.cycleInitMil);
		params.put("cycle_mil", carMaint.cycleMil);
		params.put("cycle_start_date", carMaint.cycleStartDate);
		ApiRequest request = buildRequest(params, "car_maint_remind/update");
		request.setHttpMethod("post");
		return request;
	}
	//电子围栏列表
	public static ApiRequest listFences(int page,int size) {
		Map<String, Object> params = baseParams();
		params.put("page", page);
		params.put("size", size);
		ApiRequest request = buildRequest(params, "fence/list");
		request.setHttpMethod("get");
		return request;
	}
	//删除电子围栏
	public static ApiRequest deleteFence(int fence_id) {
		Map<String, Object> params = baseParams();
		params.put("id", fence_id);
		ApiRequest request = buildRequest(params, "fence/delete");
		request.setHttpMethod("post");
		return request;
	}
	//围栏车辆列表
	public static ApiRequest listFenceCars(int page,int size,int id) {
		Map<String, Object> params = baseParams();
		params.put("page", page);
		params.put("fence_id", id);
		params.put("size", size);
		ApiRequest request = buildRequest(params, "fence_car/list");
		request.setHttpMethod("get");
		return request;
	}
	//删除电子围栏车辆
	public static ApiRequest deleteFenceCar(int fence_car_id) {
		Map<String, Object> params = baseParams();
		params.put("id", fence_car_id);
		ApiRequest request = buildRequest(params, "fence_car/delete");
		request.setHttpMethod("post");
		return request;
	}
	//添加围栏依赖车辆
	public static ApiRequest addFenceCar(int car_id,int fence_id) {
		Map<String,Object> params = baseParams();
		params.put("car_id",car_id);
		params.put("fence_id",fence_id);
		ApiRequest request = buildRequest(params, "fence_car/add");
		request.setHttpMethod("post");
		return request;
	}
	//add electronic fence
	public static ApiRequest addFence(String fence_name,String address ,double lat,double lng,int gps_range,int type) {
		Map<String, Object> params = baseParams();
		params.put("fence_name", fence_name);
		params.put("address", address);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("gps_range", gps_range);
		params.put("type", type);
		ApiRequest request = buildRequest(params, "fence/add");
		request.setHttpMethod("post");
		return request;
	}
	//更新电子围栏
	public static ApiRequest updateFence(int id,String fence_name,String address ,double lat,double lng,int gps_range,int type) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		params.put("fence_name", fence_name);
		params.put("address", address);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("gps_range", gps_range);
		params.put("type", type);
		ApiRequest request = buildRequest(params, "fence/update");
		request.setHttpMethod("post");
		return request;
	}
	//文章列表
	public static ApiRequest listArticles(int page){
		Map<String,Object> params = baseParams();
		params.put("page",page);
		params.put("size",10);
		ApiRequest request = buildRequest(params,"article/list");
		request.setHttpMethod("get");
		return request;
	}
	//获取司机列表
	public static ApiRequest listDrivers() {
		ApiRequest request = buildRequest(baseParams(), "user/driver_list");
		request.setHttpMethod("get");
		return request;
	}
	//upload_location
	public static ApiRequest uploadLocation(String lat,String lng,float dir) {
		Map<String,Object> params = baseParams();
		params.put("lat",lat);
		params.put("lng",lng);
		params.put("dir",dir);
		ApiRequest request = buildRequest(params,"user/upload_location");
		request.setHttpMethod("post");
		return request;
		
	}
	//list BS locations
	public static ApiRequest listBsLocations(int bs_id,int page) {
		Map<String,Object> params = baseParams();
		params.put("bs_id",bs_id);
		params.put("page",page);
		params.put("size",10);
		ApiRequest request = buildRequest(params,"bs_location/list");
		request.setHttpMethod("get");
		return request;
	}
	//update BS location
	public static ApiRequest updateBsLocation(int id,String description,String address,int status,double lat,double lng,int gps_range) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		params.put("description", description);
		params.put("address", address);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("gps_range", gps_range);
		params.put("status", status);
		ApiRequest request = buildRequest(params, "bs_location/update");
		request.setHttpMethod("post");
		return request;
	}
	//add bs location
	public static ApiRequest addBsLocation(int bs_id,String description,String address,int status,double lat,double lng,int gps_range) {
		Map<String, Object> params = baseParams();
		params.put("bs_id", bs_id);
		params.put("description", description);
		params.put("address", address);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("gps_range", gps_range);
		params.put("status", status);
		ApiRequest request = buildRequest(params, "bs_location/add");
		request.setHttpMethod("post");
		return request;
	}
	//add UnloadingSite location
		public static ApiRequest addUnloadingLocation(int unloading_id,String description,String address,int status,double lat,double lng,int gps_range) {
			Map<String, Object> params = baseParams();
			params.put("description", description);
			params.put("address", address);
			params.put("unloading_id", unloading_id);
			params.put("status", status);
			params.put("lat", lat);
			params.put("lng", lng);
			params.put("gps_range", gps_range);
			ApiRequest request = buildRequest(params, "unloading_location/add");
			request.setHttpMethod("post");
			return request;
		}
	//list 卸货地点
	public static ApiRequest listUnloadingLocations(int unloading_site_id,int page) {
		Map<String,Object> params = baseParams();
		params.put("unloading_id",unloading_site_id);
		params.put("page",page);
		params.put("size",10);
		ApiRequest request = buildRequest(params,"unloading_location/list");
		request.setHttpMethod("get");
		return request;
	}
	//update unloading_site location
	public static ApiRequest updateUnloadingLocation(int id,String description,String address,int status,double lat,double lng,int gpsRange) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		params.put("description", description);
		params.put("address", address);
		params.put("status", status);
		params.put("lat", lat);
		params.put("lng", lng);
		params.put("gps_range", gpsRange);
		ApiRequest request = buildRequest(params, "unloading_location/update");
		request.setHttpMethod("post");
		return request;
	}
	//删除批发部坐标
	public static ApiRequest deleteBsLocation(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "bs_location/delete");
		request.setHttpMethod("post");
		return request;
	}
	//删除卸货地坐标
	public static ApiRequest deleteUnloadingLocation(int id) {
		Map<String, Object> params = baseParams();
		params.put("id", id);
		ApiRequest request = buildRequest(params, "unloading_location/delete");
		request.setHttpMethod("post");
		return request;
	}
//重启GPS
	public static ApiRequest rebootGps(int gpsId) {
		Map<String, Object> params = baseParams();
		params.put("gps_id",gpsId);
		ApiRequest request = buildRequest(params, "gps/reboot_cmd");
		request.setHttpMethod("post");
		return request;
	}
	//add_gps audio
	public static ApiRequest addGpsAudio(int car_id,String msg_len) {
		Map<String, Object> params = baseParams();
		params.put("car_id",car_id);
		params.put("msg_len", msg_len);
		ApiRequest request = buildRequest(params, "gps_audio/add");
		request.setHttpMethod("post");
		return request;
	}
	//关闭GPS
	public static ApiRequest powerOffGps(int gpsId) {
		Map<String, Object> params = baseParams();
		params.put("gps_id", gpsId);
		ApiRequest request = buildRequest(params, "gps/power_off_cmd");
		request.setHttpMethod("post");
		return request;
	}
	//开启GPS
	public static ApiRequest powerOnGps(int gpsId) {
		Map<String, Object> params = baseParams();
		params.put("gps_id", gpsId);
		ApiRequest request = buildRequest(params, "gps/power_on_cmd");
		request.setHttpMethod("post");
		return request;
	}
}
