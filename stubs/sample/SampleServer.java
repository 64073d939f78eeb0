/*
 * Stand-in for the app's server, which is not here: a small working replacement that listens on
 * loopback and answers every /sample/*.jspx path that the services call, from each user's state
 * (kept in memory, seeded from seed.json) and from what it was sent. Signed calls are checked the
 * way the client signs them. Payment orders are a billing stand-in: each is created unpaid and
 * credits nothing.
 * Run: java sample.SampleServer [port] [seed file]
 */
package sample;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SampleServer {

    static final int BAD_REQUEST = 400, BAD_TOKEN = 401, SHORT_BALANCE = 402, WRONG_PASSWORD = 403,
            NOT_FOUND = 404, ALREADY_DONE = 409;
    private static final String SALT = "SIGN_SALT_PLACEHOLDER";

    private final JsonObject data;
    private final HttpServer server;
    private int orders;

    private SampleServer(int port, String seedFile) throws IOException {
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(Paths.get(seedFile)), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/sample/", this::handle);
        server.start();
    }

    public static SampleServer start(int port, String seedFile) throws IOException {
        return new SampleServer(port, seedFile);
    }

    public static void main(String[] args) throws IOException {
        SampleServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/sample/seed.json");
        System.out.println("Sample server on http://127.0.0.1:" + server.getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject resp;
        try {
            resp = answer(path.substring(path.lastIndexOf('/') + 1).replace(".jspx", ""),
                    parse(exchange.getRequestURI().getRawQuery() + "&" + body));
            resp.addProperty("code", 0);
            resp.addProperty("msg", "ok");
        } catch (Failure f) {
            resp = new JsonObject();
            resp.addProperty("code", f.code);
            resp.addProperty("msg", f.getMessage());
        }
        byte[] out = resp.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String name, Map<String, String> p) throws Failure {
        JsonObject u;
        switch (name) {
            case "myGasOil":
                return result("oil", user(p).get("oil"));
            case "gasGradeOil":
                user(p);
                return result("levels", data.get("levels"));
            case "freeOilActivity":
                u = signed(p, "userId");
                if (u.has("freeOilGiven")) throw new Failure(ALREADY_DONE, "free oil already given");
                u.addProperty("freeOilGiven", true);
                add(u, "oil", data.get("freeOil").getAsInt());
                return new JsonObject();
            case "getCourseOil":
                user(p);
                return find(data.getAsJsonArray("courses"), "cid", req(p, "CID")).deepCopy();
            case "selTicketOil":
                return result("tickets", page(list(user(p), "tickets"), p.get("startIndex"), p.get("pageCount")));
            case "fistRechargeOil":
                return result("newUser", new JsonPrimitive(list(user(p), "payRecords").size() == 0));
            case "payRecordOil":
                u = signed(p, "userId", "startIndex", "pageCount");
                return result("records", page(list(u, "payRecords"), p.get("startIndex"), p.get("pageCount")));
            case "sidCheckPay":
                return result("discount", find(data.getAsJsonArray("sales"), "code", req(p, "SIDCode")).get("discount"));
            case "wechatUnitedOrderPay":
            case "aliUnitedOrderPay":
                return order(signed(p, "userId", "OID", "payType", "payMoney", "SIDCode"), name, p);
            case "fidRespPay":
                return order(signed(p, "userId", "payType", "inputOil", "SIDCode"), name, p);
            case "wecheckOrderForCoursePay":
                return order(signed(p, "appType", "CID", "OID", "payMoney", "payType", "phoneNumber", "sidCode", "userId"), name, p);
            case "pointRespPay":
                u = signed(p, "appType", "CID", "OID", "payPoint", "payType", "phoneNumber", "userId");
                int payPoint = number(p, "payPoint"), inputOil = number(p, "inputOil");
                if (u.get("points").getAsInt() < payPoint) throw new Failure(SHORT_BALANCE, "not enough points");
                add(u, "points", -payPoint);
                add(u, "oil", inputOil);
                JsonObject payRecord = result("type", p.get("payType"));
                payRecord.addProperty("oil", inputOil);
                list(u, "payRecords").add(payRecord);
                return new JsonObject();
            case "convertTicketLottery":
                JsonObject packet = find(list(user(p), "packets"), "id", req(p, "ticketId"));
                if (packet.get("state").getAsInt() == 1) throw new Failure(ALREADY_DONE, "packet already converted");
                packet.addProperty("state", 1);
                for (String key : new String[]{"lotteryNumber", "userName", "phoneNumber", "address"}) {
                    packet.addProperty(key, p.get(key));
                }
                return new JsonObject();
            case "getScholarshipInfoUser":
                return result("scholarship", user(p).get("scholarship"));
            case "viewStudentWalletRecordUser":
                return result("records", pageNum(list(user(p), "walletRecords"), p));
            case "onePacketLottery":
                JsonArray packets = new JsonArray();
                for (JsonElement e : list(user(p), "packets")) {
                    if (e.getAsJsonObject().get("lotteryType").getAsString().equals(req(p, "lotteryType"))) packets.add(e);
                }
                return result("packets", page(packets, p.get("startIndex"), p.get("pageCount")));
            case "studentWithdrawalUser":
                u = signed(p, "userId", "withdrawalAmount", "accountNumber", "userName", "password", "cashWithdrawalAmount");
                if (!u.get("password").getAsString().equals(p.get("password"))) throw new Failure(WRONG_PASSWORD, "wrong password");
                double amount = Double.parseDouble(req(p, "withdrawalAmount"));
                if (u.get("scholarship").getAsDouble() < amount) throw new Failure(SHORT_BALANCE, "not enough scholarship");
                u.addProperty("scholarship", u.get("scholarship").getAsDouble() - amount);
                JsonObject record = result("type", p.get("accountNumber"));
                record.addProperty("amount", -amount);
                list(u, "walletRecords").add(record);
                return new JsonObject();
            case "callStatusNetease":
                u = user(p);
                if (!u.has("calls")) u.add("calls", new JsonObject());
                JsonObject call = result("recordId", p.get("recordId"));
                call.addProperty("teacherId", p.get("teacherId"));
                call.addProperty("flag", number(p, "flag"));
                u.getAsJsonObject("calls").add(req(p, "recordId"), call);
                return call.deepCopy();
            case "finishNetease":
                u = user(p);
                JsonElement finished = u.has("calls") ? u.getAsJsonObject("calls").get(req(p, "recordId")) : null;
                if (finished == null) throw new Failure(NOT_FOUND, "unknown call");
                finished.getAsJsonObject().addProperty("finished", true);
                return new JsonObject();
            case "shareHeroInfo":
                u = user(p);
                int shares = list(u, "shareRecords").size();
                JsonObject info = result("shareCount", new JsonPrimitive(shares));
                info.addProperty("oil", u.has("rewardClaimed") ? 0 : shares * data.get("shareReward").getAsInt());
                return info;
            case "shareHero":
                u = signed(p, "userId", "shareChannel");
                JsonObject share = result("channel", p.get("shareChannel"));
                share.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                list(u, "shareRecords").add(share);
                return new JsonObject();
            case "shareHeroRecord":
                return result("records", pageNum(list(user(p), "shareRecords"), p));
            case "shareHeroReward":
                u = user(p);
                if (u.has("rewardClaimed")) throw new Failure(ALREADY_DONE, "reward already claimed");
                if (list(u, "shareRecords").size() == 0) throw new Failure(SHORT_BALANCE, "no shares yet");
                u.addProperty("rewardClaimed", true);
                add(u, "oil", list(u, "shareRecords").size() * data.get("shareReward").getAsInt());
                return new JsonObject();
            default:
                throw new Failure(NOT_FOUND, "unknown path " + name);
        }
    }

    /** A billing stand-in: the order is kept unpaid and credits nothing. */
    private JsonObject order(JsonObject u, String name, Map<String, String> p) {
        JsonObject order = result("orderId", name + "-" + (++orders));
        order.addProperty("state", "UNPAID");
        order.addProperty("payMoney", p.get("payMoney"));
        list(u, "orders").add(order);
        return order.deepCopy();
    }

    private JsonObject user(Map<String, String> p) throws Failure {
        JsonObject u = data.getAsJsonObject("users").getAsJsonObject(req(p, "userId"));
        if (u == null) throw new Failure(NOT_FOUND, "unknown user");
        return u;
    }

    /** Checks the mtoken: MD5 of the salt, the timestamp and the fields in their order. */
    private JsonObject signed(Map<String, String> p, String... fields) throws Failure {
        StringBuilder text = new StringBuilder(SALT).append(req(p, "timestamp"));
        for (String field : fields) {
            text.append(p.get(field));
        }
        if (!md5(text.toString()).equals(p.get("mtoken"))) throw new Failure(BAD_TOKEN, "bad mtoken");
        return user(p);
    }

    private static String req(Map<String, String> p, String key) throws Failure {
        String value = p.get(key);
        if (value == null || value.isEmpty()) throw new Failure(BAD_REQUEST, "missing " + key);
        return value;
    }

    private static int number(Map<String, String> p, String key) throws Failure {
        try {
            return Integer.parseInt(req(p, key));
        } catch (NumberFormatException e) {
            throw new Failure(BAD_REQUEST, "bad " + key);
        }
    }

    private static JsonObject find(JsonArray all, String key, String value) throws Failure {
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new Failure(NOT_FOUND, "unknown " + key + " " + value);
    }

    private static JsonArray list(JsonObject u, String name) {
        if (!u.has(name)) u.add(name, new JsonArray());
        return u.getAsJsonArray(name);
    }

    private static JsonArray page(JsonArray all, String startIndex, String count) {
        int start = startIndex == null ? 0 : Integer.parseInt(startIndex);
        int end = count == null ? all.size() : Math.min(all.size(), start + Integer.parseInt(count));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) page.add(all.get(i).deepCopy());
        return page;
    }

    /** Pages by a page number from 1 and a page size. */
    private static JsonArray pageNum(JsonArray all, Map<String, String> p) throws Failure {
        int size = number(p, "pageSize");
        return page(all, String.valueOf((number(p, "pageNum") - 1) * size), String.valueOf(size));
    }

    private static void add(JsonObject u, String key, int amount) {
        u.addProperty(key, u.get(key).getAsInt() + amount);
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject result = new JsonObject();
        result.add(key, value == null ? null : value.deepCopy());
        return result;
    }

    private static JsonObject result(String key, String value) {
        JsonObject result = new JsonObject();
        result.addProperty(key, value);
        return result;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
