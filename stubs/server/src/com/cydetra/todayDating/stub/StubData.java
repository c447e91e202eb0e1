package com.cydetra.todayDating.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's fixed data: data.json beside it, the option table the app ships in its assets
 * (options.txt; its SERVER_IDs are the ids the backend uses) and the files under photos/.
 */
final class StubData {

    static final ObjectMapper JSON = new ObjectMapper();

    /**
     * A line of options.txt: SERVER_ID, 'VALUE', 'TYPE'.
     */
    private static final Pattern OPTION = Pattern.compile("\\s*(\\d+)\\s*,\\s*'((?:[^']|'')*)'\\s*,\\s*'(\\w+)'\\s*");

    final JsonNode root;
    /**
     * id -> {value, TYPE}.
     */
    final Map<Integer, String[]> options = new LinkedHashMap<>();
    /**
     * File name -> bytes: the files of photos/ and the photos users upload.
     */
    final Map<String, byte[]> files = new HashMap<>();

    StubData(File dir, File optionsFile) throws IOException {
        root = JSON.readTree(new File(dir, "data.json"));
        for (String line : Files.readAllLines(optionsFile.toPath(), StandardCharsets.UTF_8)) {
            Matcher m = OPTION.matcher(line);
            if (m.matches()) {
                options.put(Integer.valueOf(m.group(1)), new String[]{m.group(2).replace("''", "'"), m.group(3)});
            }
        }
        for (File file : new File(dir, "photos").listFiles()) {
            files.put(file.getName(), Files.readAllBytes(file.toPath()));
        }
    }

    /**
     * The TYPE of an option id, or null for an unknown id.
     */
    String optionType(int id) {
        String[] option = options.get(id);
        return option == null ? null : option[1];
    }

    /**
     * A PropertyOption as the app reads it, or null for no option (id 0 or unknown).
     */
    ObjectNode option(int id) {
        String[] option = options.get(id);
        if (option == null) {
            return null;
        }
        ObjectNode node = JSON.createObjectNode();
        node.put("id", id);
        node.put("value", option[0]);
        node.put("type", option[1]);
        return node;
    }

    ArrayNode optionList(int[] ids) {
        ArrayNode list = JSON.createArrayNode();
        for (int id : ids) {
            ObjectNode option = option(id);
            if (option != null) {
                list.add(option);
            }
        }
        return list;
    }

    /**
     * The province of a city of china.txt, or null for a city the data does not know.
     */
    String provinceOf(String city) {
        JsonNode entry = city == null ? null : root.path("cities").get(city);
        return entry == null ? null : entry.get(0).asText();
    }

    /**
     * {latitude, longitude} of a city's centre, or null.
     */
    double[] cityAt(String city) {
        JsonNode entry = city == null ? null : root.path("cities").get(city);
        return entry == null ? null : new double[]{entry.get(1).asDouble(), entry.get(2).asDouble()};
    }

    /**
     * A PayData of the packages or the promotion, or null.
     */
    JsonNode payData(int id) {
        for (String group : new String[]{"packages", "promotion"}) {
            for (JsonNode item : root.path(group).path("list")) {
                if (item.path("id").asInt() == id) {
                    return item;
                }
            }
        }
        return null;
    }

    String text(String group, String name) {
        return root.path(group).path(name).asText();
    }
}
