/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server (the JDK's own)
 * that answers every endpoint in com.calnelin.dadloan.Api on 127.0.0.1, doing the work in memory:
 * accounts, verification codes (sent to the phone only: printed here as the SMS), sessions, avatars,
 * a product and card catalogue read from catalogue.json beside it, browse and click records,
 * feedback and the app versions. Images and web pages it names are served by it too.
 *
 * Start: the README's command; the system property api.port sets the port (8080 by default).
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final int PAGE_SIZE = 10;
    private static final int NEW_ARRIVALS = 5;
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Catalogue catalogue;
    private final byte[] placeholder;
    /** Newest version per "platform|channel"; a test may change it. */
    public final Map<String, Version> versions;
    /** Every RecordClickAction, its parameters as sent. */
    public final List<Map<String, String>> clicks = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Every feedback: the account's mobile, then the text. */
    public final List<String[]> feedback = Collections.synchronizedList(new ArrayList<String[]>());
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Codes sent and not yet used, by mobile: what the phone got by SMS. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<Integer>> browses = new ConcurrentHashMap<>();
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    static class Catalogue {
        List<Item> products;
        List<Card> cards;
        List<Account> accounts;
        Map<String, Version> versions;
    }

    /** A loan product: amounts in yuan, terms in days, lending time in minutes. */
    static class Item {
        int pid;
        String name;
        String rate;
        int min;
        int max;
        int termMin;
        int termMax;
        int latestTime;
        String image;
        String url;
        String added;
        boolean home;
        List<String> conditions;
        List<String> information;
    }

    /** A credit card, in the shape the app reads; image and pages are paths on this server. */
    static class Card {
        int cardId;
        String name;
        String extend1;
        String extend2;
        String extend3;
        String cardAddr;
        String processUrl;
    }

    static class Account {
        String mobile;
        String pwd;
        String nickName;
        String avatar;
    }

    public static class Version {
        public String version;
        public String content;
        public String url;
    }

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        try (InputStream in = ApiServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        try (InputStream in = ApiServer.class.getResourceAsStream("placeholder.png")) {
            placeholder = readAll(in);
        }
        for (Card card : catalogue.cards) {
            card.extend1 = base + card.extend1;
            card.cardAddr = base + card.cardAddr;
            card.processUrl = base + card.processUrl;
        }
        for (Account account : catalogue.accounts) {
            account.avatar = base + "/img/avatar.png";
            accounts.put(account.mobile, account);
        }
        versions = new ConcurrentHashMap<>(catalogue.versions);
        for (Version v : versions.values()) {
            v.url = base + v.url;
        }
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.getInteger("api.port", 8080));
        System.out.println("stand-in API server on " + server.baseUrl() + " (Ctrl-C stops it)");
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes an account (no code needed) and returns a new session for it. */
    public String createAccount(String mobile, String pwd) {
        Account account = new Account();
        account.mobile = mobile;
        account.pwd = pwd;
        account.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        account.avatar = base + "/img/avatar.png";
        accounts.put(mobile, account);
        return newSession(mobile);
    }

    private String newSession(String mobile) {
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        sessions.put(session, mobile);
        return session;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", placeholder);
            return;
        }
        if (avatars.containsKey(path)) {
            send(ex, 200, "image/png", avatars.get(path));
            return;
        }
        if (path.startsWith("/page/")) {
            String html = "<html><body><h1>" + path.substring(6) + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        Object reply = answer(path, p, files);
        if (reply == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> p, Map<String, byte[]> files) {
        switch (path) {
            case "/1.0/accountV2/SendRegVCode":
                return accounts.containsKey(mobile(p)) ? fail("该手机号已注册") : sendCode(mobile(p));
            case "/1.0/accountV2/SendFindVCode":
                return accounts.containsKey(mobile(p)) ? sendCode(mobile(p)) : fail("该手机号未注册");
            case "/1.0/accountV2/Register":
                if (accounts.containsKey(mobile(p))) {
                    return fail("该手机号已注册");
                }
                if (!takeCode(mobile(p), p.get("VCode"))) {
                    return fail("验证码错误");
                }
                if (empty(p.get("Pwd"))) {
                    return fail("请设置密码");
                }
                return loginReply(createAccount(mobile(p), p.get("Pwd")), "注册成功");
            case "/1.0/accountV2/Login": {
                Account account = accounts.get(mobile(p));
                if (account == null || !account.pwd.equals(p.get("Pwd"))) {
                    return fail("手机号或密码错误");
                }
                return loginReply(newSession(account.mobile), "登录成功");
            }
            case "/1.0/accountV2/AccountInfo":
            case "/1.0/accountV2/CheckLogin": {
                String session = p.get("SessionId");
                return account(session) == null ? fail("请重新登录") : loginReply(session, "成功");
            }
            case "/1.0/accountV2/LoginOut":
                return sessions.remove(String.valueOf(p.get("SessionId"))) == null ? fail("请重新登录") : ok("已退出登录");
            case "/1.0/accountV2/ModifyAccount": {
                Account account = account(p.get("SessionId"));
                if (account == null || empty(p.get("NickName"))) {
                    return fail(account == null ? "请重新登录" : "请输入昵称");
                }
                account.nickName = p.get("NickName");
                return ok("修改成功");
            }
            case "/1.0/accountV2/FindPwd": {
                Account account = accounts.get(mobile(p));
                if (account == null) {
                    return fail("该手机号未注册");
                }
                if (empty(p.get("Pwd")) || !p.get("Pwd").equals(p.get("ConfirmPwd"))) {
                    return fail("两次输入的密码不一致");
                }
                if (!takeCode(account.mobile, p.get("VCode"))) {
                    return fail("验证码错误");
                }
                account.pwd = p.get("Pwd");
                return ok("密码已重置，请登录");
            }
            case "/1.0/accountV2/ModifyPwd": {
                Account account = account(p.get("SessionId"));
                if (account == null) {
                    return fail("请重新登录");
                }
                if (!account.pwd.equals(p.get("OldPwd"))) {
                    return fail("原密码错误");
                }
                if (empty(p.get("NewPwd")) || !p.get("NewPwd").equals(p.get("ConfirmNewPwd"))) {
                    return fail("两次输入的密码不一致");
                }
                account.pwd = p.get("NewPwd");
                return ok("密码修改成功");
            }
            case "/1.0/accountV2/FeedBack": {
                Account account = account(p.get("SessionId"));
                if (account == null || empty(p.get("Content"))) {
                    return fail(account == null ? "请重新登录" : "请输入反馈内容");
                }
                feedback.add(new String[]{account.mobile, p.get("Content")});
                return ok("感谢您的反馈");
            }
            case "/Upload/Avatar": {
                Account account = account(p.get("Sessionid"));
                if (account == null || files.get("Img") == null) {
                    return fail(account == null ? "请重新登录" : "请选择图片");
                }
                String image = "/avatar/" + Long.toHexString(random.nextLong()) + ".png";
                avatars.put(image, files.get("Img"));
                account.avatar = base + image;
                Map<String, Object> reply = ok("头像已更新");
                reply.put("innerData", Collections.singletonMap("avatar", account.avatar));
                return reply;
            }
            case "/1.0/contentsV2/Products": {
                List<Item> items = new ArrayList<>(catalogue.products);
                if ("2".equals(p.get("sortBy"))) {
                    Collections.sort(items, new Comparator<Item>() {
                        @Override
                        public int compare(Item a, Item b) {
                            return Integer.compare(a.latestTime, b.latestTime);
                        }
                    });
                }
                return page(rows(items), p);
            }
            case "/1.0/contentsV2/QueryProductV2":
                return page(rows(search(number(p.get("money"), 0), number(p.get("time"), 0), p.get("cond"))), p);
            case "/1.0/contentsV2/Product": {
                Item item = item(number(p.get("pid"), 0));
                if (item == null) {
                    return fail("产品不存在");
                }
                Map<String, Object> detail = row(item);
                detail.put("status", 1);
                detail.put("extend1", base + item.url);
                detail.put("extend6Convert", item.conditions);
                detail.put("extend7Convert", item.information);
                return detail;
            }
            case "/1.0/contentsV2/NewArrivals": {
                List<Item> items = new ArrayList<>(catalogue.products);
                Collections.sort(items, new Comparator<Item>() {
                    @Override
                    public int compare(Item a, Item b) {
                        return b.added.compareTo(a.added);
                    }
                });
                return list(rows(items.subList(0, Math.min(NEW_ARRIVALS, items.size()))), false);
            }
            case "/1.0/contentsV2/HomePageInfo": {
                List<Item> items = new ArrayList<>();
                for (Item item : catalogue.products) {
                    if (item.home) {
                        items.add(item);
                    }
                }
                return list(rows(items), false);
            }
            case "/1.0/contentsV2/RecordBrowse": {
                Account account = account(p.get("sessionId"));
                Item item = item(number(p.get("pid"), 0));
                if (account == null || item == null) {
                    return fail(account == null ? "请重新登录" : "产品不存在");
                }
                List<Integer> pids = browses.computeIfAbsent(account.mobile, k -> Collections.synchronizedList(new ArrayList<Integer>()));
                pids.remove(Integer.valueOf(item.pid));
                pids.add(0, item.pid);
                return ok("已记录");
            }
            case "/1.0/contentsV2/RecordBrowses": {
                Account account = account(p.get("sessionId"));
                List<Item> items = new ArrayList<>();
                if (account != null && browses.containsKey(account.mobile)) {
                    for (int pid : new ArrayList<>(browses.get(account.mobile))) {
                        items.add(item(pid));
                    }
                }
                Map<String, Object> reply = page(rows(items), p);
                if (account == null) {
                    reply.put("status", 0);
                    reply.put("message", "请重新登录");
                }
                return reply;
            }
            case "/1.0/tracker/RecordClickAction":
                clicks.add(new HashMap<>(p));
                return ok("已记录");
            case "/1.0/creditcard/CreditCardInfos":
                return page(catalogue.cards, p);
            case "/1.0/contentsV2/CheckAppUpdate": {
                Version v = versions.get(p.get("T") + "|" + p.get("P"));
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("result", v != null && newer(v.version, String.valueOf(p.get("V"))));
                if (v != null) {
                    reply.put("version", v.version);
                    reply.put("content", v.content);
                    reply.put("url", v.url);
                }
                return reply;
            }
            default:
                return null;
        }
    }

    /** Money 0 and time 0 match any; cond is "a|b|", every one of which the product must ask for. */
    private List<Item> search(int money, int time, String cond) {
        List<Item> found = new ArrayList<>();
        for (Item item : catalogue.products) {
            boolean match = (money == 0 || (money >= item.min && money <= item.max))
                    && (time == 0 || (time >= item.termMin && time <= item.termMax));
            for (String c : (cond == null ? "" : cond).split("\\|")) {
                match &= c.isEmpty() || item.conditions.contains(c);
            }
            if (match) {
                found.add(item);
            }
        }
        return found;
    }

    private Map<String, Object> sendCode(String mobile) {
        if (!mobile.matches("1[0-9]{10}")) {
            return fail("手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private boolean takeCode(String mobile, String code) {
        return code != null && codes.remove(mobile, code);
    }

    private Map<String, Object> loginReply(String session, String message) {
        Account account = account(session);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionId", session);
        data.put("mobile", account.mobile);
        data.put("nickName", account.nickName);
        data.put("avatar", account.avatar);
        Map<String, Object> reply = ok(message);
        reply.put("innerData", data);
        return reply;
    }

    private Account account(String session) {
        String mobile = session == null ? null : sessions.get(session);
        return mobile == null ? null : accounts.get(mobile);
    }

    private Item item(int pid) {
        for (Item item : catalogue.products) {
            if (item.pid == pid) {
                return item;
            }
        }
        return null;
    }

    /** A product as the app's list rows read it. */
    private Map<String, Object> row(Item item) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pid", item.pid);
        row.put("name", item.name);
        row.put("rate", item.rate);
        row.put("extend2", item.min + "-" + item.max + "元");
        row.put("latestTime", String.valueOf(item.latestTime));
        row.put("extend5", base + item.image);
        return row;
    }

    private List<Map<String, Object>> rows(List<Item> items) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Item item : items) {
            rows.add(row(item));
        }
        return rows;
    }

    /** Page pageIndex (from 1) of pageNo rows, with hasNextPage. */
    private Map<String, Object> page(List<?> all, Map<String, String> p) {
        int size = Math.max(1, number(p.get("pageNo"), PAGE_SIZE));
        int from = Math.max(0, number(p.get("pageIndex"), 1) - 1) * size;
        int to = Math.min(all.size(), from + size);
        return list(new ArrayList<>(all.subList(Math.min(from, to), to)), to < all.size());
    }

    private Map<String, Object> list(List<?> models, boolean hasNextPage) {
        Map<String, Object> reply = ok("成功");
        reply.put("models", models);
        reply.put("hasNextPage", hasNextPage);
        return reply;
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", 1);
        reply.put("message", message);
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> reply = ok(message);
        reply.put("status", 0);
        return reply;
    }

    /** True when version a is above b, compared number by number ("2.10" is above "2.9"). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i], 0) : 0, i < y.length ? number(y[i], 0) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static String mobile(Map<String, String> p) {
        return String.valueOf(p.get("Mobile"));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go to params, file parts (those with a filename) to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            byte[] data = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, split).contains("filename=")) {
                files.put(name.group(1), data);
            } else {
                params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
