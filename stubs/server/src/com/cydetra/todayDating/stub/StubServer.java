package com.cydetra.todayDating.stub;

import com.cydetra.todayDating.stub.StubUser.StubPhoto;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the todayDating backend, which can't be had: a small HTTP server on loopback that
 * takes the app's own requests (the form ParamsInterceptor builds, whose "data" field holds the
 * call's fields as JSON; the multipart photo uploads; the update download) and answers
 * {"status", "message", "items"} as the app's RetroResult reads it. Users, sessions, profiles,
 * photos, greetings, conversations, orders and feedback live in memory; help, security, about,
 * package texts and seed users come from data.json beside it.
 * <p>
 * Port: system property stub.port (0 = any free port; default 8080, the app's default). Payment is
 * never confirmed over HTTP: only a test's call to payLatestOrder pays an order, and only
 * a paid order makes its user a VIP.
 */
public final class StubServer implements HttpHandler {

    private static final int PAGE_SIZE = 20;

    private final StubData data;
    private final Map<String, StubUser> users = new LinkedHashMap<>();
    private final Map<String, StubUser> sessions = new HashMap<>();
    private final Map<String, StubChat> chats = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final KeyPair alipayKey;
    private final String wechatKey;
    private String releaseVersion;
    private String releaseDetail;
    private boolean releaseForced;
    private int lastUserId = 2000;
    private int lastUpload;
    private int lastOrder;
    private HttpServer server;

    /**
     * Reads data.json and photos/ from system property stub.dir (default stubs/server) and the
     * option table from stub.options (default src/main/assets/options.txt).
     */
    public StubServer() throws IOException {
        data = new StubData(new File(System.getProperty("stub.dir", "stubs/server")),
            new File(System.getProperty("stub.options", "src/main/assets/options.txt")));
        for (JsonNode seed : data.root.path("users")) {
            StubUser user = StubUser.fromSeed(seed, data);
            users.put(user.id, user);
        }
        JsonNode release = data.root.path("release");
        setRelease(release.path("versionName").asText(), release.path("detail").asText(), release.path("forced").asBoolean());
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            alipayKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        wechatKey = hex(16);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer();
        stub.start();
        System.out.println("todayDating stub server at " + stub.baseUrl());
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
            Integer.getInteger("stub.port", 8080)), 0);
        server.createContext("/", this);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * http://127.0.0.1:port/, the value for the app's system property todayDating.api.
     */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The release offered to older clients by client/launcher.
     */
    public synchronized void setRelease(String versionName, String detail, boolean forced) {
        releaseVersion = versionName;
        releaseDetail = detail;
        releaseForced = forced;
    }

    /**
     * Pays the newest unpaid order of the session's user, as the payment provider's confirmation
     * would; the user becomes a VIP. Returns the order's id, or null when there is none.
     */
    public synchronized String payLatestOrder(String sessionKey) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (!order.paid && order.user == sessions.get(sessionKey)) {
                order.paid = true;
                order.user.vipStatus = 1;
                return order.id;
            }
        }
        return null;
    }

    /**
     * The user id of a session, or null.
     */
    public synchronized String userId(String sessionKey) {
        StubUser user = sessions.get(sessionKey);
        return user == null ? null : user.id;
    }

    /**
     * How often the session's user opened the pay page (pay/toPay).
     */
    public synchronized int payVisits(String sessionKey) {
        StubUser user = sessions.get(sessionKey);
        return user == null ? 0 : user.payVisits;
    }

    /**
     * The feedback received, each "content | contact".
     */
    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange, path);
                return;
            }
            Call call = new Call(exchange);
            JsonNode items;
            synchronized (this) {
                items = answer(path, call);
            }
            respond(exchange, 200, envelope(1, "OK", items));
        } catch (Refusal refusal) {
            respond(exchange, refusal.httpStatus, envelope(0, refusal.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            respond(exchange, 500, envelope(0, e.toString(), null));
        } finally {
            exchange.close();
        }
    }

    private JsonNode answer(String path, Call call) {
        switch (path) {
            case "user/register": return register(call);
            case "user/registerQuestion": return registerQuestion(call);
            case "user/info": return userResult(call.userOrMe("userId"), call.me());
            case "user/verify": return verify(call.userOrMe("userId"));
            case "user/percent": return StubData.JSON.createObjectNode().put("percent", call.userOrMe("userId").percent());
            case "user/update": return update(call);
            case "user/updateInterior":
                call.me().signature = call.str("signature");
                return userResult(call.me(), call.me());
            case "user/updateCondition": return updateCondition(call);
            case "user/avatar": return avatar(call);
            case "user/album": return album(call);
            case "user/search": return search(call.me(), call.num("type"));
            case "user/greet":
                greet(call.me(), call.user("userId"));
                return StubData.JSON.createObjectNode();
            case "user/batchGreet": return batchGreet(call);
            case "user/unInterested":
                call.me().unInterested.add(call.user("userId").id);
                return timeStamp();
            case "message/list": return messageList(call.me(), call.num("page"));
            case "message/detail": return messageDetail(call.me(), call.user("userId"));
            case "message/detailCount":
                call.me();
                call.user("userId");
                return timeStamp();
            case "message/write": return write(call);
            case "message/openRed": return openRed(call.me(), call.num("id"));
            case "client/launcher": return launcher(call);
            case "client/about":
                return StubData.JSON.createObjectNode().put("qq", data.text("about", "qq")).put("timeStamp", now());
            case "client/help": return helpList(call.num("page"));
            case "client/helpDetail": return find(data.root.path("help"), call.num("id"), "help topic");
            case "client/security": return securityList(call.num("page"));
            case "client/securityDetail":
                return security(find(data.root.path("security"), call.num("id"), "security tip"), true);
            case "client/feedback": return feedback(call);
            case "active/index": return activeList("promotion", call.num("page"));
            case "active/package": return activeList("packages", call.num("page"));
            case "pay/toPay":
                call.me().payVisits++;
                return timeStamp();
            case "pay/preview": return payPreview(call);
            default: throw new Refusal(404, "No such call: " + path);
        }
    }

    // ---------------------------------------------------------------- users

    private JsonNode register(Call call) {
        int gender = call.num("gender");
        int age = call.num("age");
        if (gender != 1 && gender != 2) {
            throw new Refusal("Choose a gender");
        }
        if (age < 18 || age > 99) {
            throw new Refusal("You must be 18 or older");
        }
        StubUser user = new StubUser(String.valueOf(++lastUserId), false);
        user.name = String.format(data.root.path("newUserName").asText(), user.id);
        user.gender = gender;
        user.age = age;
        user.city = call.str("city");
        user.province = call.str("province");
        if (empty(user.city) && empty(user.province)) {
            // The device found no place; a request from loopback locates to the data's local city.
            user.city = data.root.path("localCity").asText();
        }
        if (empty(user.province)) {
            user.province = data.provinceOf(user.city);
        }
        user.at = data.cityAt(user.city);
        user.online = true;
        String sessionKey = hex(16);
        users.put(user.id, user);
        sessions.put(sessionKey, user);

        ObjectNode items = userResult(user, user);
        items.put("sessionKey", sessionKey);
        ArrayNode questions = items.putArray("questions");
        List<StubUser> askers = new ArrayList<>();
        for (StubUser seed : users.values()) {
            if (seed.seed && seed.gender != gender) {
                askers.add(seed);
            }
        }
        int index = 0;
        for (JsonNode question : data.root.path("questions")) {
            StubUser asker = askers.get(index++ % askers.size());
            ObjectNode node = questions.addObject();
            node.put("userId", asker.id);
            node.put("photo", baseUrl() + "photo/" + asker.photo);
            node.put("title", question.path("title").asText());
            node.put("type", question.path("type").asText());
            ArrayNode options = node.putArray("questionList");
            for (Map.Entry<Integer, String[]> option : data.options.entrySet()) {
                if (option.getValue()[1].equals(question.path("type").asText())) {
                    options.add(data.option(option.getKey()));
                }
            }
        }
        return items;
    }

    /**
     * The answer to a registration question fills the profile field of the question's type.
     */
    private JsonNode registerQuestion(Call call) {
        StubUser me = call.me();
        call.user("userId");
        String type = call.str("type");
        int optionId = call.num("optionId");
        boolean asked = false;
        for (JsonNode question : data.root.path("questions")) {
            asked |= question.path("type").asText().equals(type);
        }
        if (!asked || !type.equals(data.optionType(optionId))) {
            throw new Refusal("Not an answer to this question");
        }
        for (Map.Entry<String, String> field : StubUser.OPTION_FIELDS.entrySet()) {
            if (field.getValue().equals(type)) {
                me.options.put(field.getKey(), optionId);
            }
        }
        return userResult(me, me);
    }

    private ObjectNode userResult(StubUser user, StubUser viewer) {
        ObjectNode items = StubData.JSON.createObjectNode();
        items.set("user", user.toJson(viewer, data, baseUrl()));
        return items;
    }

    private JsonNode verify(StubUser user) {
        ObjectNode items = StubData.JSON.createObjectNode();
        items.put("vip", user.vipStatus == 1);
        items.put("avatar", user.photo != null || user.avatar != null);
        items.put("mobile", !empty(user.mobile));
        items.put("info", user.infoFilled());
        items.put("album", !user.album.isEmpty());
        items.put("identity", user.identity);
        return items;
    }

    /**
     * Stores what user/update sent: texts as they are, option ids (checked against their type) as
     * options, personalitysId and hobbiesId as id lists. Nothing is stored when a field is wrong.
     */
    private JsonNode update(Call call) {
        StubUser me = call.me();
        Map<String, Object> changes = new LinkedHashMap<>();
        Iterator<String> names = call.fields.fieldNames();
        while (names.hasNext()) {
            String name = names.next();
            String value = call.str(name);
            switch (name) {
                case "sessionKey":
                    break;
                case "name":
                    if (empty(value)) {
                        throw new Refusal("The name can't be empty");
                    }
                    changes.put(name, value);
                    break;
                case "birthday":
                case "blood":
                case "province":
                case "city":
                case "originProvince":
                case "originCity":
                    changes.put(name, value);
                    break;
                case "height":
                case "weight":
                    changes.put(name, call.num(name));
                    break;
                case "personalitysId":
                    changes.put(name, optionIds(value, "PERSONALITY_"));
                    break;
                case "hobbiesId":
                    changes.put(name, optionIds(value, "FAVOR_"));
                    break;
                default:
                    String field = name.endsWith("Id") ? name.substring(0, name.length() - 2) : name;
                    String type = StubUser.OPTION_FIELDS.get(field);
                    if (type == null) {
                        throw new Refusal("Unknown field " + name);
                    }
                    if (!type.equals(data.optionType(call.num(name)))) {
                        throw new Refusal("Unknown choice for " + name);
                    }
                    changes.put(field, call.num(name));
                    break;
            }
        }
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            Object value = change.getValue();
            switch (change.getKey()) {
                case "name": me.name = (String) value; break;
                case "birthday": me.birthday = (String) value; break;
                case "blood": me.blood = (String) value; break;
                case "province": me.province = (String) value; break;
                case "city":
                    me.city = (String) value;
                    me.at = data.cityAt(me.city);
                    if (!changes.containsKey("province") && data.provinceOf(me.city) != null) {
                        me.province = data.provinceOf(me.city);
                    }
                    break;
                case "originProvince": me.originProvince = (String) value; break;
                case "originCity": me.originCity = (String) value; break;
                case "height": me.height = (Integer) value; break;
                case "weight": me.weight = (Integer) value; break;
                case "personalitysId": me.personalitys = (int[]) value; break;
                case "hobbiesId": me.hobbies = (int[]) value; break;
                default: me.options.put(change.getKey(), (Integer) value); break;
            }
        }
        return userResult(me, me);
    }

    /**
     * Ids in a text such as "[1301,1302]", each an option whose type starts with typePrefix.
     */
    private int[] optionIds(String text, String typePrefix) {
        List<Integer> ids = numbers(text);
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) {
            String type = data.optionType(ids.get(i));
            if (type == null || !type.startsWith(typePrefix)) {
                throw new Refusal("Unknown tag " + ids.get(i));
            }
            result[i] = ids.get(i);
        }
        return result;
    }

    /**
     * Stores the partner conditions: age and height as "[a, b]" (0 = no limit), province, city, and
     * degree and salary as option ids (0 = no limit).
     */
    private JsonNode updateCondition(Call call) {
        StubUser me = call.me();
        int[] age = call.has("age") ? range(call.str("age")) : me.conditionAge;
        int[] height = call.has("height") ? range(call.str("height")) : me.conditionHeight;
        int degree = call.has("degree") ? conditionOption(call.num("degree"), "EDUCATION") : me.conditionDegree;
        int salary = call.has("salary") ? conditionOption(call.num("salary"), "SALARY") : me.conditionSalary;
        me.conditionAge = age;
        me.conditionHeight = height;
        me.conditionDegree = degree;
        me.conditionSalary = salary;
        if (call.has("province")) {
            me.conditionProvince = call.str("province");
        }
        if (call.has("city")) {
            me.conditionCity = call.str("city");
        }
        return userResult(me, me);
    }

    private int[] range(String text) {
        List<Integer> bounds = numbers(text);
        if (bounds.size() != 2) {
            throw new Refusal("A range needs two numbers: " + text);
        }
        return new int[]{bounds.get(0), bounds.get(1)};
    }

    private int conditionOption(int id, String type) {
        if (id != 0 && !type.equals(data.optionType(id))) {
            throw new Refusal("Unknown choice " + id);
        }
        return id;
    }

    /**
     * A new avatar waits for review: it is the user's avatar until then, and the photo stays.
     */
    private JsonNode avatar(Call call) {
        StubUser me = call.me();
        long timestamp = call.partNumber("timestamp");
        if (me.avatar != null) {
            throw new Refusal("Your new avatar is still being reviewed");
        }
        me.avatar = new StubPhoto(store(call.image()), "CHECK");
        me.avatarTimestamp = timestamp;
        return userResult(me, me);
    }

    /**
     * A photo for the album (at most 5), alone (linker -1) or the picture of an avatar upload
     * (linker = that upload's timestamp). Album photos wait for review too.
     */
    private JsonNode album(Call call) {
        StubUser me = call.me();
        long linker = call.partNumber("linker");
        if (linker != -1 && (me.avatar == null || me.avatarTimestamp != linker)) {
            throw new Refusal("No avatar upload goes with this photo");
        }
        if (me.album.size() >= 5) {
            throw new Refusal("The album holds at most 5 photos");
        }
        me.album.add(new StubPhoto(store(call.image()), "CHECK"));
        return userResult(me, me);
    }

    private String store(byte[] image) {
        String name = "upload-" + ++lastUpload + ".jpg";
        data.files.put(name, image);
        return name;
    }

    /**
     * Users of the other gender who meet the searcher's conditions. Random match, encounter and
     * first visible leave out those already greeted or marked uninterested.
     */
    private JsonNode search(StubUser me, int type) {
        List<StubUser> found = new ArrayList<>();
        for (StubUser user : users.values()) {
            boolean fresh = !me.greeted.contains(user.id) && !me.unInterested.contains(user.id);
            if (user != me && user.gender != me.gender && matches(me, user) && (fresh || type == 10001 || type == 10002)) {
                found.add(user);
            }
        }
        switch (type) {
            case 10001:
            case 10004:
                break;
            case 10002:
                Collections.sort(found, new DistanceOrder(me.at));
                break;
            case 10003:
                found = found.isEmpty() ? found : Collections.singletonList(found.get(random.nextInt(found.size())));
                break;
            case 10007:
                // Four users (the dialog shows four), once a day.
                String today = new SimpleDateFormat("yyyy-DDD", Locale.US).format(new Date(now()));
                if (found.size() < 4 || today.equals(me.firstVisibleDay)) {
                    found = new ArrayList<>();
                } else {
                    found = found.subList(0, 4);
                    me.firstVisibleDay = today;
                }
                break;
            default:
                throw new Refusal("Unknown search type " + type);
        }
        ArrayNode list = StubData.JSON.createArrayNode();
        for (StubUser user : found) {
            ObjectNode node = user.toJson(me, data, baseUrl());
            if (type == 10002 && me.at != null && user.at != null) {
                node.put("distance", String.format(Locale.US, "%.1f", DistanceOrder.km(me.at, user.at)));
            }
            list.add(node);
        }
        return StubData.JSON.createObjectNode().set("list", list);
    }

    private static boolean matches(StubUser me, StubUser user) {
        return inRange(user.age, me.conditionAge) && inRange(user.height, me.conditionHeight)
            && (empty(me.conditionProvince) || me.conditionProvince.equals(user.province))
            && atLeast(user.options.get("degree"), me.conditionDegree)
            && atLeast(user.options.get("salary"), me.conditionSalary);
    }

    private static boolean inRange(int value, int[] range) {
        return (range[0] == 0 || value >= range[0]) && (range[1] == 0 || value <= range[1]);
    }

    /**
     * Option ids of degree and salary grow with the level.
     */
    private static boolean atLeast(Integer value, int min) {
        return min == 0 || value != null && value >= min;
    }

    /**
     * Greeting opens the conversation with data.json's greeting; a seed user writes back.
     */
    private void greet(StubUser me, StubUser user) {
        if (user == me) {
            throw new Refusal("You can't greet yourself");
        }
        if (me.greeted.contains(user.id)) {
            throw new Refusal("You already greeted " + user.name);
        }
        me.greeted.add(user.id);
        StubChat chat = chat(me, user);
        chat.add(me, "text").text = data.text("messages", "greeting");
        writeBack(chat, user);
    }

    private JsonNode batchGreet(Call call) {
        StubUser me = call.me();
        ArrayNode greeted = StubData.JSON.createArrayNode();
        for (String id : String.valueOf(call.str("userIds")).split(",")) {
            StubUser user = users.get(id.trim());
            if (user != null && user != me && !me.greeted.contains(user.id)) {
                greet(me, user);
                greeted.add(user.id);
            }
        }
        return StubData.JSON.createObjectNode().set("list", greeted);
    }

    // ---------------------------------------------------------------- messages

    private StubChat chat(StubUser a, StubUser b) {
        String key = StubChat.key(a, b);
        StubChat chat = chats.get(key);
        if (chat == null) {
            chat = new StubChat(a, b);
            chats.put(key, chat);
        }
        return chat;
    }

    /**
     * A seed user writes its replies at the first contact, then one of its answers each time.
     */
    private void writeBack(StubChat chat, StubUser seed) {
        if (!seed.seed) {
            return;
        }
        if (!chat.hasMessageFrom(seed)) {
            for (JsonNode reply : seed.replies) {
                StubChat.Entry entry = chat.add(seed, reply.path("kind").asText());
                entry.text = reply.path("text").asText(null);
                entry.file = reply.path("file").asText(null);
                entry.options = reply.get("options");
                if (entry.kind.equals("red")) {
                    entry.value = reply.path("value").asText();
                    entry.redId = ++entry.to.redCards;
                    entry.redStatus = 50301;
                }
            }
        } else if (chat.answersUsed < seed.answers.size()) {
            chat.add(seed, "text").text = seed.answers.get(chat.answersUsed++).asText();
        }
    }

    private JsonNode messageList(StubUser me, int page) {
        List<StubChat> mine = new ArrayList<>();
        int unread = 0;
        for (StubChat chat : chats.values()) {
            if ((chat.first == me || chat.second == me) && !chat.messages.isEmpty()) {
                mine.add(chat);
                unread += chat.unreadFor(me);
            }
        }
        Collections.sort(mine, new LatestFirst());
        ArrayNode list = StubData.JSON.createArrayNode();
        for (StubChat chat : page(mine, page)) {
            StubChat.Entry last = chat.messages.get(chat.messages.size() - 1);
            ObjectNode row = list.addObject();
            row.set("sender", chat.other(me).toJson(me, data, baseUrl()));
            row.put("system", false);
            StubChat.Entry red = chat.latest(me, "red");
            StubChat.Entry question = chat.latest(me, "question");
            if (red != null && red.redStatus == 50301) {
                row.putObject("special").put("type", 50401).put("value", red.value);
            } else if (question != null && !question.answered) {
                row.putObject("special").put("type", 50402).put("value", data.text("messages", "question"));
            }
            row.put("lastDateLong", last.time);
            row.put("newNum", chat.unreadFor(me));
            row.set("lastMsg", last.lastMsg(data));
        }
        // Recommended: users not yet greeted nor talked to.
        ArrayNode recommended = StubData.JSON.createArrayNode();
        for (StubUser user : users.values()) {
            StubChat chat = chats.get(StubChat.key(me, user));
            if (recommended.size() < 5 && user != me && user.gender != me.gender && !me.greeted.contains(user.id)
                && !me.unInterested.contains(user.id) && (chat == null || chat.messages.isEmpty()) && matches(me, user)) {
                recommended.add(user.toJson(me, data, baseUrl()));
            }
        }
        ObjectNode items = StubData.JSON.createObjectNode();
        items.put("unread", unread);
        items.set("list", list);
        items.set("userList", recommended);
        return items;
    }

    /**
     * The conversation, now read. Replying freely is for VIPs (50202); others see the VIP banner
     * (50201).
     */
    private JsonNode messageDetail(StubUser me, StubUser user) {
        StubChat chat = chat(me, user);
        ObjectNode items = StubData.JSON.createObjectNode();
        ArrayNode list = items.putArray("list");
        for (StubChat.Entry entry : chat.messages) {
            list.add(entry.toJson(me, baseUrl()));
            entry.read |= entry.to == me;
        }
        items.put("replyType", me.vipStatus == 1 ? 50202 : 50201);
        StubChat.Entry red = chat.latest(me, "red");
        items.put("redStatus", red == null ? 0 : red.redStatus);
        return items;
    }

    /**
     * A VIP writes freely; anyone may pick an answer of a question sent to them (isOption 1).
     */
    private JsonNode write(Call call) {
        StubUser me = call.me();
        StubUser user = call.user("toUserId");
        String content = call.str("content");
        if (user == me || empty(content)) {
            throw new Refusal("Nothing to send");
        }
        StubChat chat = chat(me, user);
        StubChat.Entry question = null;
        if (call.num("isOption") == 1) {
            for (StubChat.Entry entry : chat.messages) {
                if (entry.to == me && entry.options != null && !entry.answered && entry.hasAnswer(content)) {
                    question = entry;
                }
            }
        }
        if (question == null && me.vipStatus != 1) {
            throw new Refusal("Only members can reply. Become a member to reply freely.");
        }
        if (question != null) {
            question.answered = true;
        }
        chat.add(me, "text").text = content;
        writeBack(chat, user);
        return timeStamp();
    }

    /**
     * Opens the user's red card with that number (the first red card the user got is 1).
     */
    private JsonNode openRed(StubUser me, int id) {
        for (StubChat chat : chats.values()) {
            for (StubChat.Entry entry : chat.messages) {
                if (entry.to == me && "red".equals(entry.kind) && entry.redId == id) {
                    if (entry.redStatus != 50301) {
                        throw new Refusal("This red card is already open");
                    }
                    entry.redStatus = 50302;
                    return timeStamp();
                }
            }
        }
        throw new Refusal("No such red card");
    }

    // ---------------------------------------------------------------- client, active, pay

    /**
     * The pay set-up (AppLauncher.Pay reads no field of it), and the release when the client's
     * version (the form field) is older.
     */
    private JsonNode launcher(Call call) {
        ObjectNode items = StubData.JSON.createObjectNode();
        items.put("timeStamp", now());
        items.putObject("pay");
        if (olderThan(call.form.get("version"), releaseVersion)) {
            ObjectNode version = items.putObject("version");
            version.put("url", baseUrl() + "download/" + data.text("release", "file"));
            version.put("detail", releaseDetail);
            version.put("forced", releaseForced);
        }
        return items;
    }

    private static boolean olderThan(String version, String release) {
        List<Integer> mine = numbers(version);
        List<Integer> latest = numbers(release);
        if (mine.isEmpty()) {
            return false;
        }
        for (int i = 0; i < Math.max(mine.size(), latest.size()); i++) {
            int a = i < mine.size() ? mine.get(i) : 0;
            int b = i < latest.size() ? latest.get(i) : 0;
            if (a != b) {
                return a < b;
            }
        }
        return false;
    }

    private JsonNode helpList(int page) {
        ArrayNode list = StubData.JSON.createArrayNode();
        for (JsonNode help : page(list(data.root.path("help")), page)) {
            list.addObject().put("id", help.path("id").asInt()).put("title", help.path("title").asText());
        }
        return StubData.JSON.createObjectNode().set("list", list);
    }

    private JsonNode securityList(int page) {
        ArrayNode list = StubData.JSON.createArrayNode();
        for (JsonNode group : page(list(data.root.path("security")), page)) {
            list.add(security(group, false));
        }
        return StubData.JSON.createObjectNode().set("list", list);
    }

    /**
     * A group (type 2) lists its entries; an entry (type 3) has its content in the detail only.
     */
    private static ObjectNode security(JsonNode node, boolean detail) {
        ObjectNode result = StubData.JSON.createObjectNode();
        result.put("id", node.path("id").asInt());
        result.put("name", node.path("name").asText());
        result.put("type", node.has("list") ? 2 : 3);
        if (node.has("list")) {
            ArrayNode list = result.putArray("list");
            for (JsonNode child : node.path("list")) {
                list.add(security(child, false));
            }
        } else if (detail) {
            result.put("content", node.path("content").asText());
        }
        return result;
    }

    /**
     * The entry with the id at any depth: security groups nest, a group's list may hold groups of
     * its own.
     */
    private static JsonNode find(JsonNode list, int id, String what) {
        for (JsonNode node : list.findParents("id")) {
            if (node.path("id").asInt() == id) {
                return node;
            }
        }
        throw new Refusal("No such " + what);
    }

    private JsonNode feedback(Call call) {
        String content = call.str("content");
        if (empty(content)) {
            throw new Refusal("Write your feedback first");
        }
        feedback.add(content + " | " + (call.str("contact") == null ? "" : call.str("contact")));
        return timeStamp();
    }

    /**
     * The packages or the promotion; userList names the latest buyers, then data.json's names.
     */
    private JsonNode activeList(String group, int page) {
        JsonNode active = data.root.path(group);
        ObjectNode items = StubData.JSON.createObjectNode();
        items.put("description", active.path("description").asText());
        Set<String> names = new LinkedHashSet<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).paid) {
                names.add(orders.get(i).user.name);
            }
        }
        for (JsonNode name : active.path("names")) {
            names.add(name.asText());
        }
        ArrayNode userList = items.putArray("userList");
        for (String name : names) {
            userList.add(name);
        }
        items.putArray("list").addAll(page(list(active.path("list")), page));
        return items;
    }

    /**
     * Creates an unpaid order and answers what the chosen way of paying reads: Alipay (2) the
     * signed order string, WeChat (1) the data of a pay request.
     */
    private JsonNode payPreview(Call call) {
        StubUser me = call.me();
        JsonNode item = data.payData(call.num("id"));
        int payType = call.num("payType");
        String mobile = call.str("mobile");
        if (item == null) {
            throw new Refusal("No such package");
        }
        if (payType != 1 && payType != 2) {
            throw new Refusal("Choose Alipay or WeChat");
        }
        if (item.path("mobile").asBoolean() && empty(mobile)) {
            throw new Refusal("This package needs your phone number");
        }
        if (!empty(mobile)) {
            me.mobile = mobile;
        }
        Order order = new Order(String.format("TD%s%04d", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
            .format(new Date(now())), ++lastOrder), me);
        orders.add(order);
        JsonNode pay = data.root.path("pay");
        ObjectNode items = StubData.JSON.createObjectNode();
        try {
            if (payType == 2) {
                String content = "partner=\"" + pay.path("alipayPartner").asText() + "\"&seller_id=\""
                    + pay.path("alipaySeller").asText() + "\"&out_trade_no=\"" + order.id + "\"&subject=\""
                    + item.path("orderTitle").asText() + "\"&body=\"" + item.path("name").asText() + "\"&total_fee=\""
                    + String.format(Locale.US, "%.2f", item.path("priceYuan").asDouble())
                    + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
                // The order string is signed with the RSA key made in the constructor rather than
                // a merchant key registered with Alipay. Alipay's mobile payment checks the sign
                // against the merchant's registered public key, so Alipay itself would reject this
                // string; it only has the shape of a real orderInfo.
                Signature signature = Signature.getInstance("SHA1withRSA");
                signature.initSign(alipayKey.getPrivate());
                signature.update(content.getBytes(StandardCharsets.UTF_8));
                items.put("orderInfo", content + "&sign=\"" + URLEncoder.encode(Base64.getEncoder()
                    .encodeToString(signature.sign()), "UTF-8") + "\"&sign_type=\"RSA\"");
            } else {
                ObjectNode request = items.putObject("data");
                request.put("partnerId", pay.path("wechatPartner").asText());
                // The prepay id is made up from the order number and random hex, with no call to
                // WeChat Pay. WeChat's app payment expects the prepay id that its unified-order
                // API issues, so WeChat would not recognise this one.
                request.put("prepayId", "wx" + order.id.substring(2) + hex(8));
                request.put("packageValue", "Sign=WXPay");
                request.put("nonceStr", hex(16));
                request.put("timestamp", String.valueOf(now() / 1000));
                // The fields are joined in the sorted order WeChat Pay signs them, and the key is
                // appended last. That key is the random wechatKey made at start-up, not a
                // merchant's WeChat Pay API key, so the upper-case MD5 sign has the expected form
                // but not a value WeChat would accept.
                String signed = "appid=" + pay.path("wechatAppId").asText() + "&noncestr=" + request.get("nonceStr").asText()
                    + "&package=Sign=WXPay&partnerid=" + request.get("partnerId").asText() + "&prepayid="
                    + request.get("prepayId").asText() + "&timestamp=" + request.get("timestamp").asText() + "&key=" + wechatKey;
                request.put("sign", String.format("%032X", new BigInteger(1,
                    MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))));
            }
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    // ---------------------------------------------------------------- plumbing

    private static long now() {
        return System.currentTimeMillis();
    }

    private static JsonNode timeStamp() {
        return StubData.JSON.createObjectNode().put("timeStamp", now());
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private String hex(int bytes) {
        return String.format("%0" + bytes * 2 + "x", new BigInteger(bytes * 8, random));
    }

    private static List<Integer> numbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        Matcher m = Pattern.compile("-?\\d+").matcher(text == null ? "" : text);
        while (m.find()) {
            numbers.add(Integer.valueOf(m.group()));
        }
        return numbers;
    }

    private static List<JsonNode> list(JsonNode array) {
        List<JsonNode> list = new ArrayList<>();
        for (JsonNode node : array) {
            list.add(node);
        }
        return list;
    }

    /**
     * Page 1 is the first PAGE_SIZE entries.
     */
    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    private static ObjectNode envelope(int status, String message, JsonNode items) {
        ObjectNode result = StubData.JSON.createObjectNode();
        result.put("status", status);
        result.put("message", message);
        result.set("items", items);
        return result;
    }

    private static void respond(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = StubData.JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /**
     * GET photo/NAME and download/NAME serve a file of photos/ or an uploaded photo.
     */
    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String name = path.replaceFirst("^(photo|download)/", "");
        byte[] bytes;
        synchronized (this) {
            bytes = name.equals(path) || name.contains("/") ? null : data.files.get(name);
        }
        if (bytes == null) {
            throw new Refusal(404, "No such file: " + path);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
            : name.endsWith(".wav") ? "audio/wav" : "application/vnd.android.package-archive";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A failed call: status 0 with the message the app shows.
     */
    static final class Refusal extends RuntimeException {

        private static final long serialVersionUID = 1L;

        final int httpStatus;

        Refusal(String message) {
            this(200, message);
        }

        Refusal(int httpStatus, String message) {
            super(message);
            this.httpStatus = httpStatus;
        }
    }

    /**
     * One request: the form and the query (a multipart upload carries its session there), the call's
     * own fields (the JSON of the form's "data") and the multipart parts.
     */
    private final class Call {

        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        ObjectNode fields = StubData.JSON.createObjectNode();

        Call(HttpExchange exchange) throws IOException {
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
            if (contentType.startsWith("multipart/") && boundary.find()) {
                readParts(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
            } else {
                decodeForm(new String(body, StandardCharsets.UTF_8));
                if (form.containsKey("data")) {
                    fields = (ObjectNode) StubData.JSON.readTree(form.get("data"));
                }
            }
            decodeForm(exchange.getRequestURI().getRawQuery());
        }

        private void decodeForm(String text) throws UnsupportedEncodingException {
            for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /**
         * Splits a multipart body at its delimiters; each part's name comes from its
         * Content-Disposition.
         */
        private void readParts(byte[] body, byte[] delimiter) {
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int from = start + delimiter.length + 2;
                int end = indexOf(body, delimiter, from);
                if (end < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
                String headers = new String(body, from, Math.max(headersEnd - from, 0), StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (headersEnd >= 0 && headersEnd < end && name.find()) {
                    int contentStart = headersEnd + 4;
                    int contentEnd = Math.max(end - 2, contentStart);
                    byte[] content = new byte[contentEnd - contentStart];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    parts.put(name.group(1), content);
                }
                start = end;
            }
        }

        private int indexOf(byte[] body, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= body.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (body[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        boolean has(String name) {
            return fields.hasNonNull(name);
        }

        String str(String name) {
            return has(name) ? fields.get(name).asText() : null;
        }

        int num(String name) {
            try {
                return Integer.parseInt(String.valueOf(str(name)).trim());
            } catch (NumberFormatException e) {
                throw new Refusal("Not a number: " + name);
            }
        }

        long partNumber(String name) {
            try {
                return Long.parseLong(new String(parts.containsKey(name) ? parts.get(name) : new byte[0],
                    StandardCharsets.UTF_8).trim());
            } catch (NumberFormatException e) {
                throw new Refusal("Not a number: " + name);
            }
        }

        byte[] image() {
            byte[] image = parts.get("image");
            if (image == null || image.length == 0) {
                throw new Refusal("No picture received");
            }
            return image;
        }

        StubUser me() {
            StubUser user = sessions.get(form.get("sessionKey"));
            if (user == null) {
                throw new Refusal("Please register first");
            }
            return user;
        }

        StubUser user(String field) {
            StubUser user = users.get(String.valueOf(str(field)));
            if (user == null) {
                throw new Refusal("No such user");
            }
            return user;
        }

        /**
         * The user the field names, or the caller when the field is missing.
         */
        StubUser userOrMe(String field) {
            return has(field) ? user(field) : me();
        }
    }

    /**
     * A pay order; only payLatestOrder marks it paid.
     */
    private static final class Order {

        final String id;
        final StubUser user;
        boolean paid;

        Order(String id, StubUser user) {
            this.id = id;
            this.user = user;
        }
    }

    /**
     * Nearest first; users without a place last.
     */
    private static final class DistanceOrder implements java.util.Comparator<StubUser> {

        final double[] from;

        DistanceOrder(double[] from) {
            this.from = from;
        }

        static double km(double[] a, double[] b) {
            double dLat = Math.toRadians(b[0] - a[0]);
            double dLon = Math.toRadians(b[1] - a[1]);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        }

        @Override
        public int compare(StubUser a, StubUser b) {
            double da = from == null || a.at == null ? Double.MAX_VALUE : km(from, a.at);
            double db = from == null || b.at == null ? Double.MAX_VALUE : km(from, b.at);
            return Double.compare(da, db);
        }
    }

    /**
     * Conversations with the newest message first.
     */
    private static final class LatestFirst implements java.util.Comparator<StubChat> {

        @Override
        public int compare(StubChat a, StubChat b) {
            return Long.compare(b.messages.get(b.messages.size() - 1).seq, a.messages.get(a.messages.size() - 1).seq);
        }
    }
}
