/*
 * Part of the stand-in backend (see StandInBackend): the paths whose answers are computed from
 * several tables, and the derived fields that the app's models read (names as the models' fields).
 */
package backend;

import static backend.StandInBackend.day;
import static backend.StandInBackend.fail;
import static backend.StandInBackend.md5;
import static backend.StandInBackend.metres;
import static backend.StandInBackend.now;
import static backend.StandInBackend.num;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.same;
import static backend.StandInBackend.text;
import static backend.StandInBackend.time;
import static backend.StandInBackend.today;
import static backend.StandInBackend.value;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

final class Routes {
    private final StandInBackend b;
    private final Random random = new Random();

    Routes(StandInBackend b) {
        this.b = b;
        Map<String, StandInBackend.Route> r = b.routes;
        r.put("user/login", this::login);
        r.put("user_sms_verify_log/send_sms", this::sendSms);
        r.put("user/mobile_reg", this::register);
        r.put("user/forget_pwd", this::forgetPassword);
        r.put("user/add", p -> one("user", "mobile", p.get("mobile")) != null ? fail("该手机号已存在")
                : b.generic("user", "add", with(p, "company_id", text(me(p).get("companyId")), "ugid", "2")));
        r.put("user/update_my_info", p -> b.generic("user", "update", p));
        r.put("user/swith_company", this::switchCompany);
        r.put("user/driver_list", p -> ok(b.views("user", rows("user", "ugid", 2))));
        r.put("user/upload_location", p -> b.generic("user", "update",
                with(p, "id", text(me(p).get("id")), "location_time", now())));
        r.put("company/get_company_info", p -> ok(company(p)));
        r.put("company/update_packing_address", p -> b.generic("company", "update", with(p, "id", text(company(p).get("id")),
                "car_parking_lat", p.get("parking_lat"), "car_parking_lng", p.get("parking_lng"), "parking_lat", "null", "parking_lng", "null")));
        r.put("car_info/get_car_park", p -> ok(cars(c -> metres(c.get("lat"), c.get("lng"), company(p).get("carParkingLat"),
                company(p).get("carParkingLng")) <= num(company(p).get("gpsRange")))));
        r.put("car_info/get_car_working", p -> ok(cars(c -> place(c.get("lat"), c.get("lng"), (int) num(p.get("type"))) != null)));
        r.put("car_info/car_list_by_status", p -> ok(cars(c -> "all".equals(p.get("car_status"))
                || same(c.get("isConn"), 1) == "online".equals(p.get("car_status")))));
        r.put("car_info/attention_list", p -> ok(cars(c -> same(c.get("attention"), 1))));
        r.put("car_info/daily_info", this::dailyInfo);
        r.put("car_info/track", this::carTracks);
        r.put("car_info/live", this::live);
        r.put("car_maint_remind/maint_remind_list", p -> ok(maintDue()));
        r.put("gps_track/list", this::gpsTrack);
        r.put("gps/reboot_cmd", p -> command(p, "reboot"));
        r.put("gps/power_off_cmd", p -> command(p, "power_off"));
        r.put("gps/power_on_cmd", p -> command(p, "power_on"));
        r.put("gps_audio/add", p -> b.byId("car_info", p.get("car_id")) == null ? fail("车辆不存在")
                : ok(b.add("gps_audio", p), "录音指令已下发"));
        r.put("job/get_job_location", this::jobLocations);
        r.put("job_log/add", this::addJobLog);
        r.put("job_log/update", this::updateJobLog);
        r.put("job_log/shipment_query", p -> summed(group(jobLogs(p), "carId", "unloadingSiteId"), jobLogs(p)));
        r.put("job_log/shipment_detail", p -> summed(b.views("job_log", jobLogs(p)), jobLogs(p)));
        r.put("job_log/re_count_job", p -> recount(day(p.get("date")), rows("car_info", "id", p.get("car_id"))));
        r.put("job_log/re_count_job_all", p -> recount(day(p.get("date")), b.records("car_info")));
        r.put("expend_log/add", this::addExpendLog);
        r.put("expend_log/list", p -> summed(b.views("expend_log", expendLogs(p)), expendLogs(p)));
        r.put("expend_log/expend_query", p -> summed(group(expendLogs(p), "carId", "type"), expendLogs(p)));
        r.put("expend_log/month_gas_rate", this::monthGasRate);
        r.put("sys_note/get_note", p -> b.records("sys_note").isEmpty() ? fail("暂无公告")
                : ok(Collections.max(b.records("sys_note"), Comparator.comparing(n -> text(n.get("createTime"))))));
        r.put("version/check_version", this::checkVersion);
        r.put("baidu/distance", p -> ok(Math.round(metres(p.get("lat1"), p.get("lng1"), p.get("lat2"), p.get("lng2")))));
        // The token is a random UUID, unlike a real Qiniu upload token, which joins the account's
        // access key, a signature and an encoded upload policy, so Qiniu's upload service would
        // refuse this one.
        r.put("qiniu/getUploadTokenForQiniu", p -> ok(b.add("upload_token", with(p, "token", UUID.randomUUID().toString(),
                "key", p.get("md5") + "." + p.get("filetype")))));
    }

    /** A record as the app's model reads it: its own fields plus those derived from other tables. */
    Map<String, Object> view(String table, Map<String, Object> r) {
        Map<String, Object> v = new LinkedHashMap<>(r);
        switch (table) {
            case "user":
                v.remove("password");
                v.putIfAbsent("nickname", r.get("userName"));
                Map<String, Object> c = b.byId("company", r.get("companyId"));
                if (c != null) {
                    v.put("company", c.get("company"));
                    v.put("hxGroupId", c.get("hxGroupId"));
                    v.put("accountType", c.get("accountType"));
                }
                List<Map<String, Object>> own = rows("car_info", "userId", r.get("id"));
                if (!own.isEmpty()) v.put("carNum", own.get(0).get("carNum"));
                full(v, "avatar", "avatarFullImage", "idCardImage", "idCardFullImage", "idCardImageBack", "idCardImageBackFull",
                        "temp_id_image", "tempIdImageFull", "driverLicenseImage", "driverLicenseFullImage",
                        "driverLicenseImageBack", "driverLicenseBackFullImage", "driverLicenseViceImage", "driverLicenseViceFullImage",
                        "driverLicenseViceImageBack", "driverLicenseViceBackFullImage", "workCardImage", "workCardImageFull",
                        "driverRecordImage", "driverRecordImageFull");
                break;
            case "car_info":
                v.put("userName", name("user", r.get("userId"), "userName"));
                v.putIfAbsent("gpsId", value(text(r.get("deviceId"))));
                full(v, "vehicleLicenseImage", "vehicleLicenseFullImage", "vehicleLicenseImageBack", "vehicleLicenseImageBackFull",
                        "vehicleLicenseViceImage", "vehicleLicenseViceImageFull", "vehicleLicenseViceImageBack",
                        "vehicleLicenseViceImageBackFull", "oc_image", "ocImageFull", "commInsuranceImage", "commInsuranceImageFull",
                        "vehicleInsuranceImage", "vehicleInsuranceImageFull");
                break;
            case "car_maint_remind":
                Map<String, Object> car = b.byId("car_info", r.get("carId"));
                double km = num(r.get("orgMil")) + Math.floor(num(car == null ? 0 : car.get("mil")) / 1000);
                v.put("carNum", car == null ? null : car.get("carNum"));
                v.put("mil", (long) km);
                v.put("qty", (long) (num(r.get("cycleInitMil")) + num(r.get("cycleMil")) - km));
                break;
            case "bs_name":
                v.put("lastRcvTime", latest("bsId", r.get("id"), "receiveBsTime"));
                break;
            case "unloading_site":
                v.put("lastRcvTime", latest("unloadingSiteId", r.get("id"), "receiveUnloadingTime"));
                break;
            case "bs_location":
                v.put("bs_id", r.get("bsId"));
                v.put("bsName", r.get("description"));
                break;
            case "unloading_location":
                v.put("unloadingSite", r.get("description"));
                break;
            case "job":
            case "job_log":
                v.put("carNum", name("car_info", r.get("carId"), "carNum"));
                v.put("bsName", name("bs_name", r.get("bsId"), "bsName"));
                v.put("unloadingSite", name("unloading_site", r.get("unloadingSiteId"), "unloadingSite"));
                break;
            case "expend_log":
                v.put("carNum", name("car_info", r.get("carId"), "carNum"));
                v.put("expendDesc", name("expend_type", r.get("type"), "expendDesc"));
                v.put("qty", 1);
                break;
            case "fence_car":
                Map<String, Object> f = b.byId("fence", r.get("fenceId")), fc = b.byId("car_info", r.get("carId"));
                if (f == null || fc == null) break;
                v.put("carNum", fc.get("carNum"));
                v.put("fenceName", f.get("fenceName"));
                v.put("gpsRange", f.get("gpsRange"));
                v.put("lat", text(f.get("lat")));
                v.put("lng", text(f.get("lng")));
                boolean in = metres(fc.get("lat"), fc.get("lng"), f.get("lat"), f.get("lng")) <= num(f.get("gpsRange"));
                v.put("currentType", in ? 1 : num(r.get("inTimes")) > 0 ? 2 : 0);
                break;
            default:
        }
        return v;
    }

    /** Pairs (key field, full field): each stored upload key gives the address its file is served at. */
    private void full(Map<String, Object> v, String... pairs) {
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (!text(v.get(pairs[i])).isEmpty()) v.put(pairs[i + 1], b.fileUrl(v.get(pairs[i])));
        }
    }

    private Map<String, Object> login(Map<String, String> p) {
        Map<String, Object> u = one("user", "mobile", p.get("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (!text(u.get("password")).equals(p.get("password"))) return fail("密码错误");
        Map<String, Object> auth = new LinkedHashMap<>();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        auth.put("Logintime", time);
        auth.put("Checkcode", md5(u.get("id") + ":" + time));
        auth.put("hxpasscode", md5("hx" + u.get("id")).substring(0, 12));
        Map<String, Object> reply = ok(view("user", u), "登录成功");
        reply.put("extraInfo", Collections.singletonMap("authInfo", auth));
        return reply;
    }

    private Map<String, Object> sendSms(Map<String, String> p) {
        String mobile = text(p.get("mobile"));
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        boolean known = one("user", "mobile", mobile) != null;
        if (same(p.get("type"), 1) && known) return fail("该手机号已注册");
        if (same(p.get("type"), 2) && !known) return fail("该手机号未注册");
        b.add("user_sms_verify_log", p).put("code", String.format("%06d", random.nextInt(1000000)));
        return ok(null, "发送成功");
    }

    /** The latest unused code sent to the mobile for this purpose must match; it is then used up. */
    private boolean codeOk(Map<String, String> p, int type) {
        List<Map<String, Object>> sent = rows("user_sms_verify_log", "mobile", p.get("mobile"));
        sent.removeIf(x -> !same(x.get("type"), type) || same(x.get("used"), 1));
        if (sent.isEmpty() || !text(sent.get(sent.size() - 1).get("code")).equals(p.get("code"))) return false;
        sent.get(sent.size() - 1).put("used", 1);
        return true;
    }

    private Map<String, Object> register(Map<String, String> p) {
        if (one("user", "mobile", p.get("mobile")) != null) return fail("该手机号已注册");
        if (!codeOk(p, 1)) return fail("验证码错误");
        String name = p.get("company") == null || p.get("company").isEmpty() || p.get("company").equals("null") ? p.get("mobile") : p.get("company");
        Map<String, Object> company = b.add("company", with(new HashMap<>(), "company", name, "mobile", p.get("mobile"),
                "account_type", "2", "gps_range", "200", "status", "0"));
        company.put("hxGroupId", "g" + company.get("id"));
        b.add("user", with(new HashMap<>(), "mobile", p.get("mobile"), "password", p.get("password"), "user_name", name,
                "nickname", name, "company_id", text(company.get("id")), "ugid", "1", "level", "1", "sex", "1"));
        return ok(null, "注册成功");
    }

    private Map<String, Object> forgetPassword(Map<String, String> p) {
        Map<String, Object> u = one("user", "mobile", p.get("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (!codeOk(p, 2)) return fail("验证码错误");
        u.put("password", p.get("password"));
        return ok(null, "密码修改成功");
    }

    private Map<String, Object> switchCompany(Map<String, String> p) {
        if (b.byId("company", p.get("company_id")) == null) return fail("公司不存在");
        me(p).put("companyId", value(p.get("company_id")));
        return ok(null, "切换成功");
    }

    private Map<String, Object> dailyInfo(Map<String, String> p) {
        String date = day(p.get("date")) == null ? today() : day(p.get("date"));
        List<Map<String, Object>> out = new ArrayList<>();
        int shipments = 0;
        for (Map<String, Object> c : b.records("car_info")) {
            List<Map<String, Object>> logs = rows("job_log", "carId", c.get("id"));
            logs.removeIf(l -> !date.equals(day(text(l.get("jobDate")))));
            double run = run(track(c.get("id"), date + " 00:00:00", date + " 23:59:59"));
            shipments += logs.size();
            if (logs.isEmpty() && run == 0) continue;
            Map<String, Object> v = view("car_info", c);
            v.put("qty", logs.size());
            v.put("mil", Math.round(run));
            out.add(v);
        }
        Map<String, Object> reply = ok(out), extra = new LinkedHashMap<>();
        extra.put("carQty", b.records("car_info").size());
        extra.put("runQty", out.size());
        extra.put("shipmentQty", shipments);
        reply.put("extraInfo", extra);
        return reply;
    }

    private Map<String, Object> carTracks(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        String month = today().substring(0, 7);
        for (Map<String, Object> c : b.records("car_info")) {
            Map<String, Object> t = new LinkedHashMap<>();
            for (String k : new String[] {"id", "carNum", "carAlias", "gpsId"}) t.put(k, view("car_info", c).get(k));
            t.put("qty", jobLogs(with(new HashMap<>(), "car_id", text(c.get("id")), "date_from", today())).size());
            double gas = 0;
            for (Map<String, Object> e : expendLogs(with(new HashMap<>(), "car_id", text(c.get("id")), "type", "1", "date_from", month + "-01"))) gas += num(e.get("price"));
            t.put("monthGas", gas);
            t.put("fromBsName", loadedAt(c));
            Map<String, Object> u = b.byId("user", c.get("userId"));
            t.put("user", u == null ? Collections.emptyMap() : view("user", u));
            Map<String, Object> lbs = new LinkedHashMap<>();
            for (String k : new String[] {"lat", "lng", "speed", "dir", "gpsTime", "connTime", "isConn", "accStatus", "ups", "battery", "gpsNum", "gsm", "mil"}) lbs.put(k, c.get(k));
            lbs.put("monthMil", Math.round(run(track(c.get("id"), month + "-01 00:00:00", now()))));
            t.put("carLbsLog", lbs);
            out.add(t);
        }
        List<Map<String, Object>> todays = jobLogs(with(new HashMap<>(), "date_from", today()));
        Map<String, Object> reply = summed(out, todays), extra = (Map<String, Object>) reply.get("extraInfo");
        extra.put("jobLocation", places());
        extra.put("queryInterval", company(p).get("queryInterval"));
        return reply;
    }

    private Map<String, Object> live(Map<String, String> p) {
        Map<String, Object> l = new LinkedHashMap<>();
        List<Map<String, Object>> cars = b.records("car_info");
        long online = cars.stream().filter(c -> same(c.get("isConn"), 1)).count();
        List<Map<String, Object>> jobs = jobLogs(with(new HashMap<>(), "date_from", today()));
        double expend = 0, gas = 0, monthGas = 0, monthKm = 0;
        for (Map<String, Object> e : expendLogs(with(new HashMap<>(), "date_from", today()))) {
            expend += num(e.get("price"));
            if (same(e.get("type"), 1)) gas += num(e.get("price"));
        }
        for (Map<String, Object> m : (List<Map<String, Object>>) monthGasRate(with(new HashMap<>(), "month", today())).get("results")) {
            monthGas += num(m.get("totalGas"));
            monthKm += num(m.get("totalMil")) / 1000;
        }
        l.put("deviceTotal", cars.size());
        l.put("deviceOnline", online);
        l.put("deviceOffline", cars.size() - online);
        l.put("todayShipment", jobs.size());
        l.put("todayExpend", Math.round(expend));
        l.put("todayGas", gas);
        l.put("todayCarNums", jobs.stream().map(j -> text(j.get("carId"))).distinct().count());
        l.put("monthGasAvg", monthKm == 0 ? 0 : Math.round(monthGas * 100 / monthKm) / 100.0);
        for (String[] k : new String[][] {{"carLoading", "car_info/get_car_working", "1"}, {"carUnloading", "car_info/get_car_working", "2"},
                {"carPark", "car_info/get_car_park", ""}, {"maintRemind", "car_maint_remind/maint_remind_list", ""},
                {"attentionQty", "car_info/attention_list", ""}}) {
            l.put(k[0], ((List<?>) b.answer(k[1], with(new HashMap<>(p), "type", k[2])).get("results")).size());
        }
        l.put("todayPowerOffMsgQty", cars.stream().filter(c -> !same(c.get("ups"), 1)).count());
        l.put("fenceQty", b.records("fence").size());
        l.put("jobDate", today());
        return ok(l);
    }

    /** Cars due for service: run since the cycle start (km) at 90% of the cycle or more; rows as Car with id = car id. */
    private List<Map<String, Object>> maintDue() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : b.records("car_maint_remind")) {
            Map<String, Object> m = view("car_maint_remind", r);
            if (num(m.get("mil")) - num(r.get("cycleInitMil")) < 0.9 * num(r.get("cycleMil"))) continue;
            m.put("id", r.get("carId"));
            m.put("userName", name("user", name("car_info", r.get("carId"), "userId"), "userName"));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> gpsTrack(Map<String, String> p) {
        String date = day(p.get("add_date")) == null ? today() : day(p.get("add_date"));
        boolean byTime = same(p.get("is_query_by_time"), 1) && time(p.get("time_from"), false) != null;
        List<Map<String, Object>> pts = track(p.get("car_id"), byTime ? time(p.get("time_from"), false) : date + " 00:00:00",
                byTime && time(p.get("time_to"), true) != null ? time(p.get("time_to"), true) : date + " 23:59:59");
        for (int i = 0; i + 1 < pts.size(); i++) {
            Map<String, Object> pt = pts.get(i);
            if (num(pt.get("speed")) > 0) continue;
            long stay = seconds(pt.get("gpsTime"), pts.get(i + 1).get("gpsTime"));
            pt.put("stayTimes", stay);
            pt.put("stopTime", pts.get(i + 1).get("gpsTime"));
            pt.put("isShowStopMark", stay >= 300 ? 1 : 0);
        }
        Map<String, Object> reply = ok(null), extra = new LinkedHashMap<>();
        extra.put("distance", Math.round(run(pts)));
        extra.put("jobLocation", places());
        Collections.reverse(pts);
        reply.put("results", pts);
        reply.put("extraInfo", extra);
        return reply;
    }

    private Map<String, Object> command(Map<String, String> p, String cmd) {
        for (Map<String, Object> c : b.records("car_info")) {
            if (same(view("car_info", c).get("gpsId"), p.get("gps_id"))) {
                b.add("gps_cmd", with(p, "car_id", text(c.get("id")), "cmd", cmd));
                return ok(null, "指令已下发");
            }
        }
        return fail("设备不存在");
    }

    /** Every open-or-closed loading (type 1) and unloading (type 2) point, nearest first from lat/lng. */
    private Map<String, Object> jobLocations(Map<String, String> p) {
        List<Map<String, Object>> out = places();
        for (Map<String, Object> l : out) l.put("distance", Math.round(metres(p.get("lat"), p.get("lng"), l.get("lat"), l.get("lng"))));
        out.sort(Comparator.comparingDouble(l -> num(l.get("distance"))));
        return ok(out);
    }

    private List<Map<String, Object>> places() {
        List<Map<String, Object>> out = new ArrayList<>();
        String[][] kinds = {{"bs_name", "1", "id", "bsName"}, {"bs_location", "1", "bsId", "description"},
                {"unloading_site", "2", "id", "unloadingSite"}, {"unloading_location", "2", "unloadingId", "description"}};
        for (String[] k : kinds) {
            for (Map<String, Object> r : b.records(k[0])) {
                Map<String, Object> l = new LinkedHashMap<>();
                for (String f : new String[] {"id", "lat", "lng", "gpsRange", "status"}) l.put(f, r.get(f));
                l.put("name", r.get(k[3]));
                l.put("type", Integer.parseInt(k[1]));
                l.put("parent", r.get(k[2]));
                out.add(l);
            }
        }
        return out;
    }

    /** The open point of the type (1 loading, 2 unloading) whose range holds lat/lng, or null. */
    private Map<String, Object> place(Object lat, Object lng, int type) {
        for (Map<String, Object> l : places()) {
            if (same(l.get("type"), type) && same(l.get("status"), 0)
                    && metres(lat, lng, l.get("lat"), l.get("lng")) <= num(l.get("gpsRange"))) return l;
        }
        return null;
    }

    private Map<String, Object> addJobLog(Map<String, String> p) {
        Map<String, Object> job = b.byId("job", p.get("job_id"));
        if (job == null || b.byId("car_info", p.get("car_id")) == null) return fail("车辆或线路不存在");
        Map<String, Object> r = b.add("job_log", with(new HashMap<>(), "car_id", p.get("car_id"), "job_id", p.get("job_id"),
                "job_date", day(p.get("add_date")) == null ? today() : day(p.get("add_date")), "qty", "1", "mil", "0"));
        copyJob(r, job);
        return ok(view("job_log", r), "计件成功");
    }

    private Map<String, Object> updateJobLog(Map<String, String> p) {
        Map<String, Object> r = b.byId("job_log", p.get("id")), job = b.byId("job", p.get("job_id"));
        if (r == null || job == null) return fail("记录不存在");
        copyJob(r, job);
        if (value(p.get("price")) != null) r.put("price", value(p.get("price")));
        return ok(view("job_log", r), "修改成功");
    }

    private static void copyJob(Map<String, Object> log, Map<String, Object> job) {
        log.put("jobId", job.get("id"));
        log.put("bsId", job.get("bsId"));
        log.put("unloadingSiteId", job.get("unloadingSiteId"));
        log.put("price", job.get("price"));
    }

    /** Replaces the day's job logs of the cars by the trips their tracks show: a loading point, then an unloading point of a job. */
    private Map<String, Object> recount(String date, List<Map<String, Object>> cars) {
        if (date == null) return fail("请选择日期");
        int trips = 0;
        for (Map<String, Object> c : new ArrayList<>(cars)) {
            b.records("job_log").removeIf(l -> same(l.get("carId"), c.get("id")) && date.equals(day(text(l.get("jobDate")))));
            Map<String, Object> loaded = null;
            for (Map<String, Object> v : visits(c.get("id"), date + " 00:00:00", date + " 23:59:59")) {
                if (same(v.get("type"), 1)) {
                    loaded = v;
                    continue;
                }
                List<Map<String, Object>> jobs = rows("job", "bsId", loaded == null ? null : loaded.get("parent"));
                jobs.removeIf(j -> !same(j.get("unloadingSiteId"), v.get("parent")));
                if (loaded == null || jobs.isEmpty()) continue;
                Map<String, Object> r = b.add("job_log", with(new HashMap<>(), "car_id", text(c.get("id")), "job_date", date, "qty", "1",
                        "mil", text(Math.round(num(v.get("mil")) - num(loaded.get("mil"))))));
                copyJob(r, jobs.get(0));
                r.put("receiveBsTime", loaded.get("gpsTime"));
                r.put("receiveUnloadingTime", v.get("gpsTime"));
                loaded = null;
                trips++;
            }
        }
        return ok(null, "重新统计完成: " + date + " 共" + trips + "车");
    }

    /** The track points where the car enters a loading or unloading point, with "type", "parent" and "mil". */
    private List<Map<String, Object>> visits(Object carId, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<>();
        String at = "";
        for (Map<String, Object> pt : track(carId, from, to)) {
            Map<String, Object> l = place(pt.get("lat"), pt.get("lng"), 1);
            if (l == null) l = place(pt.get("lat"), pt.get("lng"), 2);
            String here = l == null ? "" : l.get("type") + ":" + text(l.get("parent"));
            if (l != null && !here.equals(at)) {
                pt.put("type", l.get("type"));
                pt.put("parent", l.get("parent"));
                out.add(pt);
            }
            at = here;
        }
        return out;
    }

    /** The station the car loaded at today and has not unloaded since, or null. */
    private Object loadedAt(Map<String, Object> car) {
        List<Map<String, Object>> v = visits(car.get("id"), today() + " 00:00:00", now());
        if (v.isEmpty() || !same(v.get(v.size() - 1).get("type"), 1)) return null;
        return name("bs_name", v.get(v.size() - 1).get("parent"), "bsName");
    }

    /** The car's track points within from..to, oldest first, each with the metres run so far as "mil". */
    private List<Map<String, Object>> track(Object carId, String from, String to) {
        List<Map<String, Object>> pts = new ArrayList<>();
        for (Map<String, Object> r : rows("gps_track", "carId", carId)) {
            String g = text(r.get("gpsTime"));
            if (g.compareTo(from) >= 0 && g.compareTo(to) <= 0) pts.add(new LinkedHashMap<>(r));
        }
        pts.sort(Comparator.comparing(r -> text(r.get("gpsTime"))));
        double m = 0;
        for (int i = 0; i < pts.size(); i++) {
            if (i > 0) m += metres(pts.get(i - 1).get("lat"), pts.get(i - 1).get("lng"), pts.get(i).get("lat"), pts.get(i).get("lng"));
            pts.get(i).put("mil", Math.round(m));
        }
        return pts;
    }

    private static double run(List<Map<String, Object>> pts) {
        return pts.isEmpty() ? 0 : num(pts.get(pts.size() - 1).get("mil"));
    }

    private List<Map<String, Object>> jobLogs(Map<String, String> p) {
        return between("job_log", "jobDate", p, new String[][] {{"car_id", "carId"}, {"bs_id", "bsId"}, {"unloading_site_id", "unloadingSiteId"}});
    }

    private List<Map<String, Object>> expendLogs(Map<String, String> p) {
        return between("expend_log", "createTime", p, new String[][] {{"car_id", "carId"}, {"type", "type"}});
    }

    /** Records dated within date_from..date_to (either may be missing) and equal to the id params given above 0. */
    private List<Map<String, Object>> between(String table, String dateField, Map<String, String> p, String[][] ids) {
        String from = day(p.get("date_from")), to = day(p.get("date_to"));
        List<Map<String, Object>> out = new ArrayList<>(b.records(table));
        out.removeIf(r -> from != null && text(day(text(r.get(dateField)))).compareTo(from) < 0
                || to != null && text(day(text(r.get(dateField)))).compareTo(to) > 0);
        for (String[] k : ids) {
            if (num(p.get(k[0])) > 0) out.removeIf(r -> !same(r.get(k[1]), p.get(k[0])));
        }
        return out;
    }

    /** Rows summed per distinct key pair: price, qty and mil added up. */
    private List<Map<String, Object>> group(List<Map<String, Object>> rows, String k1, String k2) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        String table = k2.equals("type") ? "expend_log" : "job_log";
        for (Map<String, Object> r : rows) {
            Map<String, Object> v = view(table, r), g = out.get(text(r.get(k1)) + "/" + text(r.get(k2)));
            if (g == null) {
                v.remove("id");
                v.put("price", 0.0);
                v.put("qty", 0);
                v.put("mil", 0);
                out.put(text(r.get(k1)) + "/" + text(r.get(k2)), g = v);
            }
            g.put("price", num(g.get("price")) + num(r.get("price")));
            g.put("qty", (long) num(g.get("qty")) + (r.containsKey("qty") ? (long) num(r.get("qty")) : 1));
            g.put("mil", (long) num(g.get("mil")) + (long) num(r.get("mil")));
        }
        return new ArrayList<>(out.values());
    }

    /** The rows, with extraInfo.summary {totalQty, totalPrice} over the records. */
    private static Map<String, Object> summed(List<Map<String, Object>> rows, List<Map<String, Object>> records) {
        double price = 0;
        long qty = 0;
        for (Map<String, Object> r : records) {
            price += num(r.get("price"));
            qty += r.containsKey("qty") ? (long) num(r.get("qty")) : 1;
        }
        Map<String, Object> reply = ok(rows), summary = new LinkedHashMap<>(), extra = new LinkedHashMap<>();
        summary.put("totalQty", qty);
        summary.put("totalPrice", price);
        extra.put("summary", summary);
        reply.put("extraInfo", extra);
        return reply;
    }

    private Map<String, Object> addExpendLog(Map<String, String> p) {
        if (b.byId("car_info", p.get("car_id")) == null || b.byId("expend_type", p.get("type")) == null) return fail("车辆或类型不存在");
        if (num(p.get("price")) <= 0) return fail("金额必须大于0");
        Map<String, Object> r = b.add("expend_log", with(p, "create_time", day(p.get("date")) == null ? today() : day(p.get("date")), "date", "null"));
        r.remove("date");
        return ok(view("expend_log", r), "登记成功");
    }

    /** Per car for the month: fuel (type 1) spent, metres run by the track, and fuel per 100 km. */
    private Map<String, Object> monthGasRate(Map<String, String> p) {
        String month = day(text(p.get("month")) + "-01") == null ? today().substring(0, 7) : day(p.get("month") + "-01").substring(0, 7);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.records("car_info")) {
            double gas = 0;
            for (Map<String, Object> e : expendLogs(with(new HashMap<>(), "car_id", text(c.get("id")), "type", "1"))) {
                if (text(e.get("createTime")).startsWith(month)) gas += num(e.get("price"));
            }
            long mil = Math.round(run(track(c.get("id"), month + "-01 00:00:00", month + "-31 23:59:59")));
            if (gas == 0 && mil == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("carId", c.get("id"));
            m.put("carNum", c.get("carNum"));
            m.put("totalGas", Math.round(gas));
            m.put("totalMil", mil);
            m.put("avg", mil == 0 ? 0 : Math.round(gas * 100 * 100 / (mil / 1000.0)) / 100.0);
            out.add(m);
        }
        return ok(out);
    }

    private Map<String, Object> checkVersion(Map<String, String> p) {
        if (b.records("version").isEmpty()) return fail("暂无版本");
        Map<String, Object> v = new LinkedHashMap<>(Collections.max(b.records("version"), Comparator.comparingDouble(x -> num(x.get("id")))));
        String[] have = text(p.get("app_version")).split("\\D+"), latest = text(v.get("version")).split("\\D+");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(have.length, latest.length); i++) {
            cmp = Integer.compare(i < latest.length ? (int) num(latest[i]) : 0, i < have.length ? (int) num(have[i]) : 0);
        }
        v.put("isUpdate", cmp > 0 ? 1 : 0);
        return ok(v);
    }

    private Map<String, Object> me(Map<String, String> p) {
        Map<String, Object> u = b.byId("user", p.get("Userid"));
        if (u == null) throw new IllegalStateException("请先登录");
        return u;
    }

    private Map<String, Object> company(Map<String, String> p) {
        Map<String, Object> c = b.byId("company", me(p).get("companyId"));
        if (c == null) throw new IllegalStateException("公司不存在");
        return c;
    }

    private List<Map<String, Object>> cars(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : b.records("car_info")) if (keep.test(c)) out.add(view("car_info", c));
        return out;
    }

    private List<Map<String, Object>> rows(String table, String field, Object v) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : b.records(table)) if (same(r.get(field), v)) out.add(r);
        return out;
    }

    private Map<String, Object> one(String table, String field, Object v) {
        List<Map<String, Object>> found = rows(table, field, v);
        return found.isEmpty() ? null : found.get(0);
    }

    private Object name(String table, Object id, String field) {
        Map<String, Object> r = b.byId(table, id);
        return r == null ? null : r.get(field);
    }

    private String latest(String idField, Object id, String timeField) {
        String t = null;
        for (Map<String, Object> l : rows("job_log", idField, id)) {
            if (l.get(timeField) != null && (t == null || text(l.get(timeField)).compareTo(t) > 0)) t = text(l.get(timeField));
        }
        return t;
    }

    private static long seconds(Object from, Object to) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return Duration.between(LocalDateTime.parse(text(from), f), LocalDateTime.parse(text(to), f)).getSeconds();
    }

    /** A copy of the params with pairs set (name, value, ...). */
    private static Map<String, String> with(Map<String, String> p, String... kv) {
        Map<String, String> m = new LinkedHashMap<>(p);
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
