package com.cydetra.todayDating.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user the stub server keeps: a seed user of data.json or one the app registered. toJson gives
 * the UserInfo the app reads.
 */
final class StubUser {

    /**
     * The UserInfo fields that hold one option, with the option TYPE each takes.
     */
    static final Map<String, String> OPTION_FIELDS = new LinkedHashMap<>();

    static {
        String[] pairs = {"degree", "EDUCATION", "occupation", "CAREER", "salary", "SALARY", "maritalStatus", "MARRIAGE",
            "userCharmBody", "USER_CHARM_BODY", "userHousing", "USER_HOUSING", "userLikeSex", "USER_LIKE_SEX",
            "userRemoteLove", "USER_REMOTE_LOVE", "userAcceptLove", "USER_ACCEPT_LOVE",
            "userLiveParents", "USER_LIVE_PARENTS", "userWantChild", "USER_WANT_CHILD"};
        for (int i = 0; i < pairs.length; i += 2) {
            OPTION_FIELDS.put(pairs[i], pairs[i + 1]);
        }
    }

    private static final String[] SIGNS = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer",
        "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn"};
    private static final int[] SIGN_LAST_DAY = {19, 18, 20, 19, 20, 20, 22, 22, 22, 22, 21, 21};
    private static final String[] ANIMALS = {"Rat", "Ox", "Tiger", "Rabbit", "Dragon", "Snake", "Horse", "Goat",
        "Monkey", "Rooster", "Dog", "Pig"};

    final String id;
    final String account;
    final boolean seed;
    String name;
    int age;
    int gender;
    String province;
    String city;
    String originProvince;
    String originCity;
    /**
     * {latitude, longitude}; a seed user's own place, else the centre of the user's city.
     */
    double[] at;

    /**
     * File name (under /photo/) of the avatar in use.
     */
    String photo;
    /**
     * A new avatar waiting for review, and the timestamp its upload carried.
     */
    StubPhoto avatar;
    long avatarTimestamp;
    final List<StubPhoto> album = new ArrayList<>();

    int vipStatus;
    boolean online;
    boolean identity;
    String mobile;
    final List<String> tags = new ArrayList<>();

    int height;
    int weight;
    /**
     * "MM-dd", as the app's birthday picker sends it.
     */
    String birthday;
    String blood;
    /**
     * Field name of OPTION_FIELDS -> option id.
     */
    final Map<String, Integer> options = new LinkedHashMap<>();
    int[] personalitys = {};
    int[] hobbies = {};
    String signature;

    int[] conditionAge = {0, 0};
    int[] conditionHeight = {0, 0};
    String conditionProvince;
    String conditionCity;
    int conditionDegree;
    int conditionSalary;

    final Set<String> greeted = new HashSet<>();
    final Set<String> unInterested = new HashSet<>();
    /**
     * The day the first-visible users were last handed out, "yyyy-DDD".
     */
    String firstVisibleDay;
    int payVisits;
    /**
     * Red cards received so far; a red card's id is its number among them.
     */
    int redCards;
    /**
     * A seed user's lines: written back at the first contact, and one by one after that.
     */
    JsonNode replies;
    JsonNode answers;

    StubUser(String id, boolean seed) {
        this.id = id;
        this.seed = seed;
        this.account = String.valueOf(80000000 + Integer.parseInt(id));
    }

    static StubUser fromSeed(JsonNode node, StubData data) {
        StubUser user = new StubUser(node.path("id").asText(), true);
        user.name = node.path("name").asText();
        user.gender = node.path("gender").asInt();
        user.age = node.path("age").asInt();
        user.city = node.path("city").asText();
        user.province = data.provinceOf(user.city);
        user.originCity = node.path("originCity").asText(null);
        user.originProvince = data.provinceOf(user.originCity);
        user.at = new double[]{node.path("at").path(0).asDouble(), node.path("at").path(1).asDouble()};
        user.height = node.path("height").asInt();
        user.weight = node.path("weight").asInt();
        user.birthday = node.path("birthday").asText(null);
        user.blood = node.path("blood").asText(null);
        Iterator<Map.Entry<String, JsonNode>> options = node.path("options").fields();
        while (options.hasNext()) {
            Map.Entry<String, JsonNode> option = options.next();
            user.options.put(option.getKey(), option.getValue().asInt());
        }
        user.personalitys = ints(node.path("personalitys"));
        user.hobbies = ints(node.path("hobbies"));
        user.signature = node.path("signature").asText(null);
        user.photo = node.path("photo").asText(null);
        for (JsonNode file : node.path("album")) {
            user.album.add(new StubPhoto(file.asText(), "ENABLE"));
        }
        user.vipStatus = node.path("vip").asInt();
        user.online = node.path("online").asBoolean();
        user.identity = node.path("identity").asBoolean();
        for (JsonNode tag : node.path("tags")) {
            user.tags.add(tag.asText());
        }
        JsonNode conditions = node.path("conditions");
        if (conditions.has("age")) {
            user.conditionAge = ints(conditions.path("age"));
        }
        if (conditions.has("height")) {
            user.conditionHeight = ints(conditions.path("height"));
        }
        user.conditionProvince = conditions.path("province").asText(null);
        user.replies = node.path("replies");
        user.answers = node.path("answers");
        return user;
    }

    private static int[] ints(JsonNode array) {
        int[] values = new int[array.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.get(i).asInt();
        }
        return values;
    }

    /**
     * The star sign of the birthday, or null without one.
     */
    String constellation() {
        if (birthday == null || !birthday.matches("\\d\\d-\\d\\d")) {
            return null;
        }
        int month = Integer.parseInt(birthday.substring(0, 2));
        int day = Integer.parseInt(birthday.substring(3));
        return day <= SIGN_LAST_DAY[month - 1] ? SIGNS[month - 1] : SIGNS[month];
    }

    /**
     * The animal of the birth year, the year worked out from the age and the birthday.
     */
    String zodiac() {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR) - age;
        if (birthday != null && birthday.matches("\\d\\d-\\d\\d")
            && birthday.compareTo(String.format("%02d-%02d", today.get(Calendar.MONTH) + 1,
            today.get(Calendar.DAY_OF_MONTH))) > 0) {
            year--;
        }
        return ANIMALS[((year - 4) % 12 + 12) % 12];
    }

    /**
     * Share of the profile that is filled: avatar, album, signature, tags and the base info.
     */
    int percent() {
        boolean[] filled = {photo != null || avatar != null, !album.isEmpty(), signature != null && !signature.isEmpty(),
            personalitys.length > 0, hobbies.length > 0, birthday != null, blood != null, height > 0, weight > 0,
            city != null && !city.isEmpty(), originCity != null && !originCity.isEmpty()};
        int count = 0;
        for (boolean value : filled) {
            count += value ? 1 : 0;
        }
        for (String field : OPTION_FIELDS.keySet()) {
            count += options.containsKey(field) ? 1 : 0;
        }
        return count * 100 / (filled.length + OPTION_FIELDS.size());
    }

    /**
     * Whether the base info the profile screen asks for is complete.
     */
    boolean infoFilled() {
        return birthday != null && blood != null && height > 0 && weight > 0 && city != null && !city.isEmpty()
            && options.containsKey("degree") && options.containsKey("occupation") && options.containsKey("salary")
            && options.containsKey("maritalStatus");
    }

    /**
     * The UserInfo the viewer sees: greetStatus says whether the viewer greeted this user.
     */
    ObjectNode toJson(StubUser viewer, StubData data, String baseUrl) {
        ObjectNode node = StubData.JSON.createObjectNode();
        node.put("id", id);
        node.put("name", name);
        node.put("account", account);
        node.put("age", age);
        node.put("gender", gender);
        if (photo != null) {
            node.put("photo", baseUrl + "photo/" + photo);
        }
        if (avatar != null) {
            node.set("avatar", avatar.toJson(baseUrl));
        }
        ArrayNode images = node.putArray("imageList");
        for (StubPhoto image : album) {
            images.add(image.toJson(baseUrl));
        }
        node.put("vipStatus", vipStatus);
        node.put("greetStatus", viewer != null && viewer.greeted.contains(id));
        ArrayNode tagList = node.putArray("tags");
        for (String tag : tags) {
            tagList.add(tag);
        }
        if (vipStatus == 1 && !tags.contains("VIP")) {
            tagList.add("VIP");
        }
        node.put("onlineStatus", online ? 1 : 0);
        node.put("normal", province == null || province.isEmpty() ? 0 : 1);
        node.put("percent", percent());
        node.put("height", height);
        node.put("weight", weight);
        node.put("constellation", constellation());
        node.put("zodiac", zodiac());
        node.put("birthday", birthday);
        node.put("blood", blood);
        node.put("province", province);
        node.put("city", city);
        node.put("originCity", originCity);
        for (Map.Entry<String, Integer> option : options.entrySet()) {
            node.set(option.getKey(), data.option(option.getValue()));
        }
        node.set("personalitys", data.optionList(personalitys));
        node.set("hobbies", data.optionList(hobbies));
        node.put("userInterior", signature);
        ObjectNode conditions = node.putObject("personalConditions");
        conditions.putArray("age").add(conditionAge[0]).add(conditionAge[1]);
        conditions.putArray("height").add(conditionHeight[0]).add(conditionHeight[1]);
        conditions.put("province", conditionProvince);
        conditions.put("city", conditionCity);
        conditions.set("degree", data.option(conditionDegree));
        conditions.set("salary", data.option(conditionSalary));
        return node;
    }

    /**
     * A photo of a user: its file under /photo/ and its review status.
     */
    static final class StubPhoto {

        private static int lastId;

        final int id;
        final String file;
        final String status;

        StubPhoto(String file, String status) {
            synchronized (StubPhoto.class) {
                this.id = ++lastId;
            }
            this.file = file;
            this.status = status;
        }

        ObjectNode toJson(String baseUrl) {
            ObjectNode node = StubData.JSON.createObjectNode();
            node.put("id", id);
            node.put("url", baseUrl + "photo/" + file);
            node.put("status", status);
            return node;
        }
    }
}
