package com.cydetra.todayDating.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation of two users: their messages in the order written.
 */
final class StubChat {

    final StubUser first;
    final StubUser second;
    final List<Entry> messages = new ArrayList<>();
    /**
     * How many of a seed user's answers it has written in this conversation.
     */
    int answersUsed;

    StubChat(StubUser first, StubUser second) {
        this.first = first;
        this.second = second;
    }

    static String key(StubUser a, StubUser b) {
        return a.id.compareTo(b.id) < 0 ? a.id + "|" + b.id : b.id + "|" + a.id;
    }

    StubUser other(StubUser user) {
        return user == first ? second : first;
    }

    Entry add(StubUser from, String kind) {
        Entry entry = new Entry(from, other(from), kind);
        messages.add(entry);
        return entry;
    }

    boolean hasMessageFrom(StubUser user) {
        for (Entry entry : messages) {
            if (entry.from == user) {
                return true;
            }
        }
        return false;
    }

    int unreadFor(StubUser user) {
        int count = 0;
        for (Entry entry : messages) {
            count += entry.to == user && !entry.read ? 1 : 0;
        }
        return count;
    }

    /**
     * The newest message of a kind ("question" also takes voice questions) sent to the user, or
     * null.
     */
    Entry latest(StubUser to, String kind) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Entry entry = messages.get(i);
            if (entry.to == to && (entry.kind.equals(kind) || kind.equals("question") && entry.options != null)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * One message. kind is text, question, voiceQuestion, voice, red or photo.
     */
    static final class Entry {

        private static long lastSeq;

        final StubUser from;
        final StubUser to;
        final String kind;
        final long time;
        /**
         * Orders messages even when the clock stands still (as Robolectric's may).
         */
        final long seq;
        String text;
        String file;
        /**
         * For questions: [{value, answer}].
         */
        JsonNode options;
        boolean read;
        boolean answered;
        /**
         * For red cards: the number among the red cards the receiver got, the value and the state
         * (50301 unopened, 50302 opened).
         */
        int redId;
        String value;
        int redStatus;

        Entry(StubUser from, StubUser to, String kind) {
            this.from = from;
            this.to = to;
            this.kind = kind;
            this.time = System.currentTimeMillis();
            synchronized (Entry.class) {
                this.seq = ++lastSeq;
            }
        }

        boolean hasAnswer(String content) {
            for (JsonNode option : options) {
                if (option.path("answer").asText().equals(content)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The Message the viewer reads: what the viewer wrote is a sent text (50001).
         */
        ObjectNode toJson(StubUser viewer, String baseUrl) {
            ObjectNode node = StubData.JSON.createObjectNode();
            int type;
            switch (from == viewer ? "sent" : kind) {
                case "question": type = 50102; break;
                case "voiceQuestion": type = 50103; break;
                case "voice": type = 50104; break;
                case "red": type = 50105; break;
                case "photo": type = 50106; break;
                case "sent": type = 50001; break;
                default: type = 50101; break;
            }
            node.put("id", redId);
            node.put("type", type);
            node.put("detail", file != null ? baseUrl + "photo/" + file : value != null ? value : text);
            node.put("timeStamp", time);
            if (from.photo != null) {
                node.put("photo", baseUrl + "photo/" + from.photo);
            }
            node.put("userGender", from.gender);
            node.put("userName", from.name);
            node.put("system", false);
            node.put("redStatus", redStatus);
            if (options != null) {
                ArrayNode list = node.putArray("questionList");
                for (int i = 0; i < options.size(); i++) {
                    list.addObject().put("id", i + 1).put("value", options.get(i).path("value").asText())
                        .put("answerDesc", options.get(i).path("answer").asText());
                }
            }
            return node;
        }

        /**
         * The lastMsg of the message list: the text, or a label from data.json for the other kinds.
         */
        ObjectNode lastMsg(StubData data) {
            ObjectNode node = StubData.JSON.createObjectNode();
            boolean label = kind.equals("voice") || kind.equals("voiceQuestion") || kind.equals("red") || kind.equals("photo");
            node.put("content", label ? data.text("messages", kind.equals("voiceQuestion") ? "voice" : kind) : text);
            node.put("color", kind.equals("red") ? data.text("messages", "redColor") : "");
            return node;
        }
    }
}
