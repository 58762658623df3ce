// Stand-in for the app's servers (portal.example, interface.example and the banner hosts), which
// can't be had: a small HTTP server that the app reaches as its http proxy. It answers from
// backend-seed.json (on the class path) and keeps changes in memory until reset(); the pictures the
// app shows are plain solid-colour placeholders in images/ beside it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    // Schedule states 0..4 as the assist screens name them; 3 is a finished check with a problem.
    private static final String[] ZHUANGTAI = {"未接单", "未完成", "执行中", "已完成", "已完成"};

    private final HttpServer server;
    private JsonObject db;

    private BackendServer(HttpServer server) {
        this.server = server;
        reset();
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer hs = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final BackendServer backend = new BackendServer(hs);
        hs.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        hs.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend-seed.json");
        if (in == null) {
            throw new IllegalStateException("backend-seed.json is not on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("http.proxyPort");
        if (port == null) {
            System.err.println("usage: BackendServer <port>  (or -Dhttp.proxyPort=<port>)");
            System.exit(2);
        }
        start(Integer.parseInt(port));
        System.out.println("backend stand-in listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        // Proxied requests come in absolute form; only the path and query matter.
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] image = "GET".equals(ex.getRequestMethod()) ? image(path) : null;
        if (image != null) {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image);
            return;
        }
        int status = 200;
        String type = path.endsWith("appservicehzm.aspx") ? "text/plain" : "application/json";
        String body;
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                body = route(path, q);
            }
            if (body == null) {
                status = 404;
                type = "text/plain";
                body = "not found: " + path;
            }
        } catch (RuntimeException e) {
            status = 400;
            type = "text/plain";
            body = "bad request: " + e;
        }
        send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    // The pictures the app shows (avatars, answer images, banners): the file of the images folder beside
    // backend-seed.json that the path's last segment names, whatever the host; null where there is none.
    private static byte[] image(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        InputStream in = name.matches("[\\w-]+\\.(jpg|png)")
                ? BackendServer.class.getResourceAsStream("/images/" + name) : null;
        if (in == null) {
            return null;
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    private String route(String path, Map<String, String> q) {
        String task = q.get("task");
        switch (path) {
            case "/lsgov/appservice/appservicehzm.aspx":
                if ("loginByUserNumAndPwd".equals(task)) {
                    return login(q.get("usernum"), q.get("pwd"));
                }
                return "getAllOmTask".equals(task) ? omCheckRows(q.get("empid")) : null;
            case "/lsgov/appservice/appservice.aspx":
                return "startRenwu".equals(task) ? startRenwu(q.get("schid")) : employeeList(task, q.get("empid"));
            case "/serviceApp/spec/selTaskList":
                return taskList(q);
            case "/serviceApp/home/Merchant/selMerchantTaskShopList":
                return shopList(q);
            case "/serviceApp/home/taskDetail/selTaskDetailInfo":
                return taskDetail(q);
            case "/app/paper/selPaperByUserCaseInfoId":
                return paper(q.get("usercaseId"));
            case "/app/home/topicRecommend":
                JsonObject data = new JsonObject();
                data.add("recommendList", db.getAsJsonArray("topics"));
                return reply(0, "ok", data);
        }
        return null;
    }

    // "code|msg|count|json", the replies of appservicehzm.aspx.
    private String login(String usernum, String pwd) {
        JsonObject emp = find("employees", "userNum", usernum);
        if (emp == null) {
            return "404|用户不存在|0|";
        }
        if (!emp.get("pwd").getAsString().equals(pwd)) {
            return "401|密码错误|0|";
        }
        JsonObject out = emp.deepCopy();
        out.remove("pwd");
        return "200|登录成功|1|" + out;
    }

    private String omCheckRows(String empid) {
        if (find("employees", "ID", empid) == null) {
            return "404|用户不存在|0|";
        }
        JsonArray rows = new JsonArray();
        for (JsonObject s : schedules("supervisorId", empid)) {
            if (s.get("states").getAsInt() < 3) {
                continue;
            }
            JsonObject shop = find("shops", "id", s.get("shopId").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("FirstName", executor(s));
            r.addProperty("shopName", shop.get("shopName").getAsString());
            r.addProperty("address", shop.get("address").getAsString());
            r.addProperty("xCol", shop.get("lng").getAsDouble());
            r.addProperty("yCol", shop.get("lat").getAsDouble());
            r.addProperty("states", s.get("states").getAsInt());
            r.addProperty("areaName", shop.get("areaName").getAsString());
            r.addProperty("isFail", s.get("states").getAsInt() == 3 ? 1 : 0);
            r.addProperty("caseid", s.get("caseid").getAsInt());
            rows.add(r);
        }
        return "200|ok|" + rows.size() + "|" + rows;
    }

    // The appservice.aspx lists, each for the employee of empid, as {"code":0,"msg":..,"data":[..]}.
    private String employeeList(String task, String empid) {
        if (task == null) {
            return null;
        }
        List<String> tasks = java.util.Arrays.asList("reloadAllTaskByEmpid", "getAllxieguanTask",
                "getUngetTaskByEmpidAndXY", "getAllOmTask", "getPersonalInfo", "getWODEByEmpid", "getBaobiaoList");
        if (!tasks.contains(task)) {
            return null;
        }
        JsonObject emp = find("employees", "ID", empid);
        JsonArray data = new JsonArray();
        if (emp == null) {
            return reply(1, "用户不存在", data);
        }
        switch (task) {
            case "reloadAllTaskByEmpid":
            case "getAllxieguanTask":
                for (JsonObject s : schedules("empid", empid)) {
                    data.add(assistRow(s));
                }
                break;
            case "getUngetTaskByEmpidAndXY":
                for (JsonObject s : schedules("empid", empid)) {
                    if (s.get("states").getAsInt() == 0) {
                        JsonObject r = assistRow(s);
                        r.addProperty("shopAddress", shopOf(s).get("address").getAsString());
                        data.add(r);
                    }
                }
                break;
            case "getAllOmTask":
                for (JsonObject s : schedules("supervisorId", empid)) {
                    if (s.get("states").getAsInt() >= 3) {
                        data.add(superviseRow(s));
                    }
                }
                break;
            case "getPersonalInfo":
                JsonObject info = new JsonObject();
                info.addProperty("head_pic", emp.get("head_pic").getAsString());
                info.addProperty("realname", emp.get("FirstName").getAsString());
                info.addProperty("cellphone", emp.get("cellphone").getAsString());
                data.add(info);
                break;
            case "getWODEByEmpid":
                for (JsonElement e : db.getAsJsonArray("employees")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("departmentId").equals(emp.get("departmentId"))) {
                        JsonObject r = new JsonObject();
                        r.addProperty("FirstName", p.get("FirstName").getAsString());
                        r.addProperty("userNum", p.get("userNum").getAsString());
                        data.add(r);
                    }
                }
                break;
            case "getBaobiaoList":
                for (JsonElement e : db.getAsJsonArray("reports")) {
                    if (e.getAsJsonObject().get("empid").getAsString().equals(empid)) {
                        data.add(e);
                    }
                }
                break;
        }
        return reply(0, "ok", data);
    }

    private JsonObject assistRow(JsonObject s) {
        JsonObject shop = shopOf(s);
        int states = s.get("states").getAsInt();
        JsonObject r = new JsonObject();
        r.addProperty("schid", s.get("schid").getAsInt());
        r.addProperty("caseid", s.get("caseid").getAsInt());
        r.addProperty("taskName", s.get("taskName").getAsString());
        r.addProperty("shopName", shop.get("shopName").getAsString());
        r.addProperty("address", shop.get("address").getAsString());
        r.addProperty("lat", shop.get("lat").getAsDouble());
        r.addProperty("lng", shop.get("lng").getAsDouble());
        r.addProperty("states", states);
        r.addProperty("zhuangtai", ZHUANGTAI[states]);
        r.addProperty("sTime", s.get("sTime").getAsString());
        r.addProperty("eTime", s.get("eTime").getAsString());
        return r;
    }

    private JsonObject superviseRow(JsonObject s) {
        JsonObject shop = shopOf(s);
        JsonObject r = new JsonObject();
        r.addProperty("ucaInfoId", s.get("usercaseId").getAsString());
        r.addProperty("shopName", shop.get("shopName").getAsString());
        r.addProperty("address", shop.get("address").getAsString());
        r.addProperty("typeName", s.get("taskName").getAsString());
        r.addProperty("firstname", executor(s));
        r.addProperty("schEndtime", s.get("eTime").getAsString().replace('T', ' '));
        r.addProperty("states", s.get("states").getAsInt());
        r.addProperty("qianming", s.get("qianming").getAsInt());
        r.addProperty("lat", shop.get("lat").getAsDouble());
        r.addProperty("lng", shop.get("lng").getAsDouble());
        return r;
    }

    // Only a claimed, unstarted schedule (state 1) starts; it becomes a user case in state 2.
    private String startRenwu(String schid) {
        JsonObject s = find("schedules", "schid", schid);
        if (s == null) {
            return reply(1, "任务不存在", null);
        }
        int states = s.get("states").getAsInt();
        if (states == 0) {
            return reply(2, "任务未接单", null);
        }
        if (states != 1) {
            return reply(3, "任务已被接完", null);
        }
        int usercase = 0;
        for (JsonElement e : db.getAsJsonArray("schedules")) {
            JsonElement id = e.getAsJsonObject().get("usercaseId");
            if (id != null) {
                usercase = Math.max(usercase, id.getAsInt());
            }
        }
        usercase++;
        s.addProperty("states", 2);
        s.addProperty("usercaseId", usercase);
        JsonObject d = new JsonObject();
        d.addProperty("usercase_id", usercase);
        d.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        d.addProperty("over_time", s.get("eTime").getAsString().replace('T', ' '));
        d.addProperty("uca_state", 2);
        d.addProperty("task_id", s.get("caseid").getAsInt());
        d.addProperty("user_id", s.get("empid").getAsInt());
        return reply(0, "任务已开始", d);
    }

    // Tasks of the merchant (id) and type asked for, paged by page/rows.
    private String taskList(Map<String, String> q) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("merchantTasks")) {
            JsonObject t = e.getAsJsonObject();
            if (matches(t, "merchantId", q.get("id")) && matches(t, "type", q.get("type"))) {
                JsonObject r = new JsonObject();
                r.addProperty("task_id", t.get("task_id").getAsInt());
                r.addProperty("task_name", t.get("task_name").getAsString());
                found.add(r);
            }
        }
        return pagedReply(found, q);
    }

    // The task's shops, nearest first, with the great-circle distance in metres from the position sent.
    private String shopList(Map<String, String> q) {
        double lat = Double.parseDouble(q.get("latitude"));
        double lng = Double.parseDouble(q.get("longitude"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("cases")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("task_id").getAsString().equals(q.get("taskId"))) {
                JsonObject r = caseShop(c);
                JsonObject shop = find("shops", "id", c.get("shop_id").getAsString());
                r.addProperty("task_id", c.get("task_id").getAsInt());
                r.addProperty("distance", Math.round(distance(lat, lng,
                        shop.get("lat").getAsDouble(), shop.get("lng").getAsDouble())));
                found.add(r);
            }
        }
        Collections.sort(found, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return Double.compare(a.getAsJsonObject().get("distance").getAsDouble(),
                        b.getAsJsonObject().get("distance").getAsDouble());
            }
        });
        return pagedReply(found, q);
    }

    private String taskDetail(Map<String, String> q) {
        JsonObject c = find("cases", "case_id", q.get("caseId"));
        if (c == null || !matches(c, "task_id", q.get("taskId")) || !matches(c, "shop_id", q.get("shopId"))) {
            return reply(1, "任务不存在", null);
        }
        JsonObject t = find("merchantTasks", "task_id", c.get("task_id").getAsString());
        JsonObject taskInfo = new JsonObject();
        taskInfo.addProperty("task_id", t.get("task_id").getAsInt());
        taskInfo.addProperty("task_name", t.get("task_name").getAsString());
        taskInfo.addProperty("task_desc", t.get("task_desc").getAsString());
        JsonObject shopInfo = caseShop(c);
        JsonObject shop = find("shops", "id", c.get("shop_id").getAsString());
        shopInfo.addProperty("latitude", shop.get("lat").getAsString());
        shopInfo.addProperty("longitude", shop.get("lng").getAsString());
        JsonObject data = new JsonObject();
        data.add("taskInfo", taskInfo);
        data.add("taskShopInfo", shopInfo);
        return reply(0, "ok", data);
    }

    private JsonObject caseShop(JsonObject c) {
        JsonObject shop = find("shops", "id", c.get("shop_id").getAsString());
        JsonObject r = new JsonObject();
        r.addProperty("case_id", c.get("case_id").getAsInt());
        r.addProperty("shop_id", c.get("shop_id").getAsInt());
        r.addProperty("shop_name", shop.get("shopName").getAsString());
        r.addProperty("shop_address", shop.get("address").getAsString());
        r.addProperty("base_price", c.get("base_price").getAsDouble());
        r.addProperty("remaining_num", c.get("remaining_num").getAsInt());
        return r;
    }

    // The questionnaire of a user case with the answers given; code is a string in ExaminationNode.
    private String paper(String usercaseId) {
        JsonObject node = new JsonObject();
        JsonObject answer = find("answers", "userCaseId", usercaseId);
        if (answer == null) {
            node.addProperty("code", "1");
            node.addProperty("msg", "无答卷记录");
            node.addProperty("answerSavedInCloud", -1);
            return node.toString();
        }
        JsonObject paper = find("papers", "taskPaperId", answer.get("taskPaperId").getAsString());
        JsonObject questions = new JsonObject();
        questions.add("data", paper.get("data"));
        node.addProperty("code", "0");
        node.addProperty("msg", "ok");
        node.add("paper", questions);
        node.addProperty("answerSavedInCloud", 1);
        node.add("answer", answer);
        return node.toString();
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private String pagedReply(List<JsonElement> all, Map<String, String> q) {
        int rows = q.containsKey("rows") ? Integer.parseInt(q.get("rows")) : all.size();
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        int from = Math.min(all.size(), Math.max(0, (page - 1) * rows));
        JsonArray data = new JsonArray();
        for (JsonElement e : all.subList(from, Math.min(all.size(), from + rows))) {
            data.add(e);
        }
        JsonObject r = new JsonObject();
        r.addProperty("code", 0);
        r.addProperty("msg", "ok");
        r.addProperty("total", all.size());
        r.add("data", data);
        return r.toString();
    }

    private static String reply(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) {
            r.add("data", data);
        }
        return r.toString();
    }

    // A missing parameter matches everything.
    private static boolean matches(JsonObject o, String key, String value) {
        return value == null || o.get(key).getAsString().equals(value);
    }

    private JsonObject find(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : db.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject shopOf(JsonObject schedule) {
        return find("shops", "id", schedule.get("shopId").getAsString());
    }

    private String executor(JsonObject schedule) {
        return find("employees", "ID", schedule.get("empid").getAsString()).get("FirstName").getAsString();
    }

    // The schedules whose key field is empid, by state then schid (the lists group rows by state).
    private List<JsonObject> schedules(String key, String empid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("schedules")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(empid)) {
                list.add(e.getAsJsonObject());
            }
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = a.get("states").getAsInt() - b.get("states").getAsInt();
                return c != 0 ? c : a.get("schid").getAsInt() - b.get("schid").getAsInt();
            }
        });
        return list;
    }
}
