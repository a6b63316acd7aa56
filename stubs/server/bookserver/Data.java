// Part of the stand-in for the app's book API server: its data set and in-memory state.
package bookserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Data set (data.json) and live state of the stand-in book API server. */
final class Data {
    static final class Chapter { String title, text; }

    static final class Book {
        String _id, _no, title, author, cat, gender, intro, isSerial, updated, sourceName;
        int followers;
        Integer sourceType;
        List<String> tags = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();

        int words() {
            int n = 0;
            for (Chapter c : chapters) n += c.text.length();
            return n;
        }

        boolean mix() { return "优质书源".equals(sourceName); }

        int type() { return sourceType != null ? sourceType : 9; }

        String sourceId() { return mix() ? "waibaozssqmixsouce" : "src-" + _id; }
    }

    static final class Cat { String _id, name, gender; }

    static final class Ranking { String _id, title, gender, sort; int is_show_hot; }

    static final class User {
        String id, tel, nickname, invite_code, influence, third, avatar, invitedBy;
        int sex, signDays;
        float points;
        long lastSignDay = -10, adFreeUntil;
        List<String> shelf = new ArrayList<>(), hobbies = new ArrayList<>();
        Map<String, Long> taskDone = new HashMap<>();
        List<Map<String, Object>> pointLogs = new ArrayList<>(), exchanges = new ArrayList<>();
        long readMessagesUntil;
    }

    static final class Comment {
        String comment_id, book_id, topic_id, user_id, content;
        long time;
        int likes, essence;
        List<String> pics = new ArrayList<>();
        Set<String> likedBy = new HashSet<>();
    }

    static final class Reply {
        String reply_id, comment_id, user_id, to_user_id, content;
        long time;
        int likes;
        List<String> pics = new ArrayList<>();
        Set<String> likedBy = new HashSet<>();
    }

    static final class Topic {
        String topic_id, title, describe, content;
        int is_hot, pv;
        long time;
        List<String> books = new ArrayList<>();
        Set<String> likedBy = new HashSet<>();
    }

    static final class Notice { int message_id, type; String message_content; long create_time; }

    static final class Task { String task_id, task_name, group, on; int task_type, task_order, task_points; long task_value; }

    static final class Goods { String goods_id, goods_name, price, type, desc, goods_rmb = "0"; }

    static final class Version { String name, desc, release_date; int code; }

    /** A token: the device it was issued to and the user logged in with it (null for a guest device). */
    static final class Session { String token, device, userId; boolean kicked; }

    // Loaded from data.json.
    List<Cat> cats;
    List<Book> books;
    List<Ranking> rankings;
    List<String> hotWords, avatars;
    List<User> users;
    List<Comment> comments, topicComments;
    List<Reply> replies;
    List<Topic> topics;
    List<Notice> notices;
    List<Integer> signPoints;
    List<Task> tasks;
    List<Goods> goods;
    Version version;

    // Live state.
    transient Map<String, Session> sessions;
    transient Map<String, String> smsCodes;
    transient Map<String, List<String>> guestHobbies;
    transient List<byte[]> uploads;
    transient Session last;
    transient int nextId;
    transient SecureRandom random;

    static Data load() throws Exception {
        InputStream in = Data.class.getResourceAsStream("data.json");
        if (in == null) {
            // Not on the class path: the project copy, looked up from the working directory and
            // from the folders above the compiled classes.
            String rel = "stubs/server/bookserver/data.json";
            File f = new File(System.getProperty("bookserver.data", rel));
            File dir = new File(Data.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; !f.isFile() && dir != null; dir = dir.getParentFile()) f = new File(dir, rel);
            in = Files.newInputStream(f.isFile() ? f.toPath() : new File(rel).toPath());
        }
        Data d;
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            d = new Gson().fromJson(r, Data.class);
        }
        d.sessions = new HashMap<>();
        d.smsCodes = new HashMap<>();
        d.guestHobbies = new HashMap<>();
        d.uploads = new ArrayList<>();
        d.random = new SecureRandom();
        d.nextId = 2000;
        for (Comment c : d.topicComments) d.comments.add(c);
        return d;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static long today() { return LocalDate.now(ZoneId.systemDefault()).toEpochDay(); }

    synchronized String newId() { return String.valueOf(++nextId); }

    String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Integer.toHexString(random.nextInt(16)));
        return b.toString();
    }

    Book book(String id) {
        if (id != null) for (Book b : books) if (b._id.equals(id) || b._no.equals(id)) return b;
        return null;
    }

    Book bookBySource(String sourceId) {
        for (Book b : books) if (b.sourceId().equals(sourceId)) return b;
        return null;
    }

    Cat cat(String id) {
        for (Cat c : cats) if (c._id.equals(id) || c.name.equals(id)) return c;
        return null;
    }

    User user(String id) {
        if (id != null) for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    Comment comment(String id) {
        if (id != null) for (Comment c : comments) if (c.comment_id.equals(id)) return c;
        return null;
    }

    Topic topic(String id) {
        if (id != null) for (Topic t : topics) if (t.topic_id.equals(id)) return t;
        return null;
    }

    Task task(String id) {
        if (id != null) for (Task t : tasks) if (t.task_id.equals(id)) return t;
        return null;
    }

    /** Adds points to a user and writes the point log entry. */
    void addPoints(User u, int amount, String name, String type) {
        u.points += amount;
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", newId());
        log.put("type", type);
        log.put("name", name);
        log.put("amount", String.valueOf(Math.abs(amount)));
        log.put("create_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        log.put("is_add", amount >= 0 ? 1 : 0);
        u.pointLogs.add(0, log);
    }

    /** Whether the task counts as done: a new-user task once for good, the others once a day. */
    boolean done(User u, Task t) {
        Long day = u.taskDone.get(t.task_id);
        return day != null && ("new_task".equals(t.group) || day == today());
    }

    static String gender(String g) {
        if (g == null) return "male";
        switch (g) {
            case "2": case "female": return "female";
            case "3": case "press": return "press";
            default: return "male";
        }
    }
}
