// Stand-in for the sticker app's own server API (v1.6; the app also writes it v.16), part of the server stand-in
// (see StubServer). Answers in the {code,msg,data} envelope with the JSON keys the app reads, from what it keeps in
// memory: users and their tokens, packs, tags, collects and mails, seeded from seed.json. Signatures are not checked.
package app.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class StickerService {
    /** Seconds a user waits before another code is mailed to the same address. */
    static final int CODE_INTERVAL = 60;

    private final StubServer server;
    private final String region;
    private final String bucket;
    private final JsonArray tags;
    /** Users by uuid; packs by code (insertion order kept by the seed's order in lists below). */
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> packs = Collections.synchronizedMap(new java.util.LinkedHashMap<String, JsonObject>());
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The ids (upper-cased) an account went by before a login gave it another: to the uuid it goes by now. */
    private final Map<String, String> links = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> collects = new ConcurrentHashMap<>();
    final Map<String, String> mails = new ConcurrentHashMap<>();
    private final Map<String, Long> mailTimes = new ConcurrentHashMap<>();
    final List<JsonObject> feedback = Collections.synchronizedList(new ArrayList<JsonObject>());
    private final Random random = new Random();

    StickerService(StubServer server) throws java.io.IOException {
        this.server = server;
        JsonObject seed = server.seed;
        region = seed.get("region").getAsString();
        bucket = seed.get("bucket").getAsString();
        tags = seed.getAsJsonArray("tags");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            users.put(str(user, "uuid"), user);
            if (user.has("avatar_image")) {
                server.objects.put(str(user, "way") + "/" + str(user, "part") + "/0.png",
                        server.image(str(user, "avatar_image")));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("packs")) {
            JsonObject pack = e.getAsJsonObject();
            JsonArray images = pack.getAsJsonArray("images");
            String prefix = str(pack, "user_id") + "/" + str(pack, "code") + "/";
            for (int i = 0; i < images.size(); i++) {
                server.objects.put(prefix + (i + 1) + ".webp", server.image(images.get(i).getAsString()));
            }
            server.objects.put(prefix + str(pack, "preview"), server.image(images.get(0).getAsString()));
            pack.addProperty("sticker_num", images.size());
            pack.addProperty("bucket", bucket);
            pack.addProperty("region", region);
            packs.put(str(pack, "code"), pack);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", data);
        return json;
    }

    private static StubServer.Reply ok(JsonElement data) {
        return StubServer.Reply.json(200, envelope(200, "success", data));
    }

    private static StubServer.Reply error(int status, String msg, JsonElement data) {
        return StubServer.Reply.json(status, envelope(status, msg, data));
    }

    /** route: the path after "v1.6/" (or "v.16/"). */
    StubServer.Reply handle(String method, String route, Map<String, String> q, byte[] body) throws Exception {
        String[] p = route.split("/");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject in = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        if (!text.startsWith("{")) {
            for (Map.Entry<String, String> field : StubServer.query(text).entrySet()) in.addProperty(field.getKey(), field.getValue());
        }
        boolean post = "POST".equals(method);
        if (route.equals("token")) {
            JsonObject sts = server.issueCredentials();
            sts.addProperty("StatusCode", 200);
            sts.addProperty("Expiration", "2099-01-01T00:00:00Z");
            String reversed = new StringBuilder(sts.toString()).reverse().toString();
            return StubServer.Reply.text(200, reversed);
        }
        if (post && route.equals("verify/code")) return sendCode(str(in, "email"));
        if (post && route.equals("user/login")) return login(in);
        if (post && route.equals("user/update")) return update(in);
        if (post && route.equals("user/deleteAccount")) return deleteAccount(in);
        if (post && route.equals("feedback")) {
            feedback.add(in);
            return ok(new JsonObject());
        }
        if (p.length == 3 && p[0].equals("creator")) {
            if (post && p[2].equals("author")) return artist(account(p[1]));
            // user ids compare as the server's database does, whatever their case (the my page sends them lower-cased)
            if (p[2].equals("packs")) return ok(list(pack -> account(p[1]).equalsIgnoreCase(str(pack, "user_id")) && published(pack), q, "packs_list"));
        }
        if (route.equals("packs/search")) {
            String words = q.get("words").toLowerCase(Locale.ROOT);
            return ok(list(pack -> published(pack) && matches(pack, words), q, "packs"));
        }
        if (route.equals("packs/main")) {
            JsonObject data = new JsonObject();
            data.addProperty("packs_count", count(this::published));
            data.add("tags_list", tags);
            return ok(data);
        }
        if (p.length == 3 && p[0].equals("tags") && p[2].equals("packs")) {
            int tag = Integer.parseInt(p[1]);
            return ok(list(pack -> published(pack) && StubServer.array(pack, "tags").contains(new JsonPrimitive(tag)), q, "packs"));
        }
        if (route.equals("recommend/list")) {
            return ok(list(pack -> published(pack) && pack.has("recommend"), q, "packs"));
        }
        if (p.length == 3 && p[0].equals("users") && p[2].equals("packs")) return userPacks(p[1]);
        if (post && route.equals("users/packs/collected")) return collected(in, q);
        if (route.equals("packs/prepare_upload")) return prepareUpload();
        if (post && route.equals("packs")) return requestPack(in);
        if (p.length == 2 && p[0].equals("share")) return share(p[1]);
        JsonObject pack = p.length >= 2 && p[0].equals("packs") ? packs.get(p[1]) : null;
        if (pack == null) return error(404, "no such route or pack: " + route, new JsonObject());
        synchronized (pack) {
            if (p.length == 2) return detail(pack);
            if (post && p[2].equals("telegram")) {
                pack.addProperty("telegram", str(in, "telegram"));
                return ok(new JsonObject());
            }
            if (post && p[2].equals("collect")) return collect(pack, in, true);
            if (post && p[2].equals("cancel_collect")) return collect(pack, in, false);
        }
        return error(404, "no such route: " + route, new JsonObject());
    }

    /** Mails a six-digit code; asking again within CODE_INTERVAL seconds is refused with the seconds left. */
    private StubServer.Reply sendCode(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "invalid email", new JsonObject());
        long now = System.currentTimeMillis() / 1000;
        Long last = mailTimes.get(email);
        if (last != null && now - last < CODE_INTERVAL) {
            JsonObject json = envelope(429, "too many request", new JsonPrimitive(CODE_INTERVAL - (now - last)));
            return StubServer.Reply.json(429, json);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        mails.put(email, code);
        mailTimes.put(email, now);
        System.out.println("stub server: mail to " + email + ": your code is " + code);
        return ok(new JsonObject());
    }

    /** Finds the user by login way and id (an email login needs the mailed code), or registers one; links the install to it. */
    private StubServer.Reply login(JsonObject in) {
        String way = str(in, "login_way");
        String id = str(in, "three_part_id");
        if (id.isEmpty() || !(way.equals("email") || way.equals("google") || way.equals("facebook"))) {
            return error(400, "bad login", new JsonObject());
        }
        // An email login needs the mailed code, unless it renews the session of that user's current token.
        JsonObject session = user(in);
        if (way.equals("email") && !(session != null && id.equals(str(session, "three_part_id")))) {
            String code = mails.get(id);
            if (code == null || !code.equalsIgnoreCase(str(in, "email_code"))) {
                return error(403, "wrong verify code", new JsonObject());
            }
            mails.remove(id);
        }
        JsonObject user = first(users.values(), u -> way.equals(str(u, "login_way")) && id.equals(str(u, "three_part_id")));
        if (user == null) {
            String uuid = str(in, "uuid");
            if (uuid.isEmpty() || users.containsKey(uuid)) uuid = UUID.randomUUID().toString().toUpperCase(Locale.ROOT);
            user = new JsonObject();
            user.addProperty("uuid", uuid);
            user.addProperty("login_way", way);
            user.addProperty("three_part_id", id);
            user.addProperty("name", str(in, "user_name").isEmpty() ? id.split("@")[0] : str(in, "user_name"));
            user.addProperty("way", way);
            user.addProperty("part", uuid);
            users.put(uuid, user);
        }
        String install = str(in, "uuid");
        if (!install.isEmpty() && !users.containsKey(install)) link(user, install);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "uuid"));
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "avatar", "signature", "uuid", "instagram", "facebook"}) {
            data.addProperty(key, str(user, key));
        }
        data.addProperty("bucket_name", bucket);
        data.addProperty("region", region);
        data.addProperty("token", token);
        return ok(data);
    }

    /**
     * Links the install's user id a login carries to the account: the account goes by it from then on, its packs and
     * their files too (the app keeps and asks for the user's packs under this install's id); the ids it went by stay linked.
     */
    private void link(JsonObject user, String install) {
        String old = str(user, "uuid");
        users.remove(old);
        user.addProperty("uuid", install);
        users.put(install, user);
        links.remove(install);
        links.replaceAll((id, uuid) -> uuid.equals(old) ? install : uuid);
        links.put(old.toUpperCase(Locale.ROOT), install);
        tokens.replaceAll((token, uuid) -> uuid.equals(old) ? install : uuid);
        if (collects.containsKey(old)) collects.put(install, collects.remove(old));
        for (JsonObject pack : snapshot()) if (old.equals(str(pack, "user_id"))) pack.addProperty("user_id", install);
        for (String key : new ArrayList<>(server.objects.keySet())) {
            if (key.startsWith(old + "/")) server.objects.put(install + key.substring(old.length()), server.objects.remove(key));
        }
    }

    /** The uuid an account goes by now, given one it went by (see link). */
    String account(String id) {
        return links.getOrDefault(id.toUpperCase(Locale.ROOT), id);
    }

    private JsonObject user(JsonObject in) {
        String uuid = tokens.get(str(in, "token"));
        return uuid == null ? null : users.get(uuid);
    }

    private StubServer.Reply update(JsonObject in) {
        JsonObject user = user(in);
        if (user == null) return error(401, "invalid token", new JsonObject());
        for (String key : new String[]{"signature", "instagram", "facebook"}) {
            if (in.has(key)) user.addProperty(key, str(in, key));
        }
        if (in.has("user_name")) user.addProperty("name", str(in, "user_name"));
        if (in.has("mod")) user.addProperty("avatar", "0.png");
        JsonObject data = new JsonObject();
        data.addProperty("bucket_name", bucket);
        data.addProperty("region", region);
        return ok(data);
    }

    /** Removes the account the token names (it must be the uuid sent), its tokens and collects; its packs stay. */
    private StubServer.Reply deleteAccount(JsonObject in) {
        JsonObject user = user(in);
        if (user == null || !str(user, "uuid").equals(str(in, "uuid"))) {
            return error(403, "not this account", new JsonObject());
        }
        String uuid = str(user, "uuid");
        users.remove(uuid);
        tokens.values().removeIf(uuid::equals);
        collects.remove(uuid);
        user.addProperty("deleted_for", str(in, "reason_type") + ": " + str(in, "reason"));
        return ok(new JsonObject());
    }

    /** An artist's profile with the sums of their published packs; an unknown id is registered as a new artist. */
    private StubServer.Reply artist(String uuid) {
        JsonObject user = users.get(uuid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uuid", uuid);
            user.addProperty("way", "avatar");
            user.addProperty("part", uuid);
            users.put(uuid, user);
        }
        int views = 0;
        int collectTimes = 0;
        int stickers = 0;
        for (JsonObject pack : snapshot()) {
            if (uuid.equals(str(pack, "user_id")) && published(pack)) {
                views += num(pack, "show_times");
                collectTimes += num(pack, "collect_times");
                stickers += num(pack, "sticker_num");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_name", str(user, "name"));
        for (String key : new String[]{"signature", "avatar", "way", "part", "instagram", "facebook"}) {
            data.addProperty(key, str(user, key));
        }
        data.addProperty("bucket", bucket);
        data.addProperty("region", region);
        data.addProperty("views_times", views);
        data.addProperty("collect_times", collectTimes);
        data.addProperty("sticker_num", stickers);
        return ok(data);
    }

    private StubServer.Reply userPacks(String uuid) {
        JsonArray submitted = new JsonArray();
        JsonArray published = new JsonArray();
        for (JsonObject pack : snapshot()) {
            if (!uuid.equals(str(pack, "user_id"))) continue;
            if (published(pack)) published.add(submitted(pack));
            else if ("submitted".equals(str(pack, "status"))) submitted.add(submitted(pack));
        }
        JsonObject data = new JsonObject();
        data.add("submitted", submitted);
        data.add("published", published);
        return ok(data);
    }

    private JsonObject submitted(JsonObject pack) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"name", "author", "code", "user_id", "bucket", "region", "preview", "identifier"}) {
            json.addProperty(key, str(pack, key));
        }
        JsonArray tagIds = StubServer.array(pack, "tags");
        json.addProperty("tag_id", tagIds.size() > 0 ? tagIds.get(0).getAsInt() : 0);
        json.addProperty("search_status", published(pack) ? 1 : 0);
        json.addProperty("sticker_num", num(pack, "sticker_num"));
        json.addProperty("hot", num(pack, "hot"));
        JsonArray urls = new JsonArray();
        for (int i = 1; i <= num(pack, "sticker_num"); i++) urls.add(stickerUrl(pack, i + ".webp"));
        json.add("urls", urls);
        return json;
    }

    private String stickerUrl(JsonObject pack, String file) {
        return "oss://" + str(pack, "region") + "/" + str(pack, "bucket") + "/" + str(pack, "user_id") + "/"
                + str(pack, "code") + "/" + file;
    }

    /** Rows: the field names first, then one row of values per collected pack (sticker_num a number). */
    private StubServer.Reply collected(JsonObject in, Map<String, String> q) {
        JsonObject user = user(in);
        if (user == null) return error(401, "invalid token", new JsonObject());
        Set<String> codes = collects.get(str(user, "uuid"));
        JsonObject page = list(pack -> codes != null && codes.contains(str(pack, "code")), q, "rows");
        String[] names = {"identifier", "author", "bucket", "region", "preview", "user_id", "url", "code", "name", "sticker_num"};
        JsonArray rows = new JsonArray();
        JsonArray header = new JsonArray();
        for (String name : names) header.add(name);
        rows.add(header);
        for (JsonElement e : page.getAsJsonArray("rows")) {
            JsonArray row = new JsonArray();
            for (String name : names) {
                if (name.equals("sticker_num")) row.add(e.getAsJsonObject().get(name).getAsInt());
                else row.add(e.getAsJsonObject().get(name).getAsString());
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size() - 1);
        data.add("packs", rows);
        return ok(data);
    }

    /** A new pack code and STS credentials for putting its images (or an avatar) into the bucket. */
    private StubServer.Reply prepareUpload() {
        String code;
        do {
            code = UUID.randomUUID().toString().substring(0, 8);
        } while (packs.containsKey(code));
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("bucket", bucket);
        data.addProperty("region", region);
        String sts = Base64.getEncoder().encodeToString(server.issueCredentials().toString().getBytes(StandardCharsets.UTF_8));
        data.addProperty("token", new StringBuilder(sts).reverse().toString());
        return ok(data);
    }

    /**
     * submits true: the pack goes to review (status submitted) with the tags named in title ("#a,#b"). submits false:
     * a known pack counts one more share (its show_times), an unknown one is kept as a shared link.
     */
    private StubServer.Reply requestPack(JsonObject in) {
        String code = str(in, "code");
        if (code.isEmpty()) return error(400, "no code", new JsonObject());
        JsonObject pack = packs.get(code);
        boolean submits = in.has("submits") && in.get("submits").getAsBoolean();
        if (pack != null && !submits) {
            synchronized (pack) {
                pack.addProperty("show_times", num(pack, "show_times") + 1);
            }
            return ok(new JsonObject());
        }
        if (pack == null) pack = new JsonObject();
        for (String key : new String[]{"code", "user_id", "identifier", "name", "author", "preview"}) {
            pack.addProperty(key, str(in, key));
        }
        pack.addProperty("sticker_num", num(in, "sticker_num"));
        pack.addProperty("bucket", bucket);
        pack.addProperty("region", region);
        pack.addProperty("url", "https://share.example/s/" + code);
        pack.addProperty("status", submits ? "submitted" : "shared");
        JsonArray tagIds = new JsonArray();
        for (String name : str(in, "title").split(",")) {
            String tag = name.trim().replaceFirst("^#", "");
            for (JsonElement t : tags) {
                JsonObject o = t.getAsJsonObject();
                if (!tag.isEmpty() && (tag.equalsIgnoreCase(str(o, "name")) || tag.equals(str(o, "local_name")))) {
                    tagIds.add(o.get("id"));
                }
            }
        }
        pack.add("tags", tagIds);
        packs.put(code, pack);
        return ok(new JsonObject());
    }

    /** Not wrapped: the pack a share link's code names, with the URLs of its stickers. */
    private StubServer.Reply share(String code) {
        JsonObject pack = packs.get(code);
        if (pack == null) return StubServer.Reply.text(404, "no pack " + code);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"user_id", "name", "author", "bucket", "region", "preview"}) {
            data.addProperty(key, str(pack, key));
        }
        JsonArray urls = new JsonArray();
        for (int i = 1; i <= num(pack, "sticker_num"); i++) urls.add(stickerUrl(pack, i + ".webp"));
        data.add("url_list", urls);
        data.addProperty("sticker_num", num(pack, "sticker_num"));
        return StubServer.Reply.json(200, data);
    }

    /** A view of the pack: it counts one more show; the author's avatar place and the Telegram set come back. */
    private StubServer.Reply detail(JsonObject pack) {
        pack.addProperty("show_times", num(pack, "show_times") + 1);
        JsonObject author = users.get(str(pack, "user_id"));
        JsonObject data = new JsonObject();
        data.addProperty("show_times", num(pack, "show_times"));
        data.addProperty("collect_times", num(pack, "collect_times"));
        data.addProperty("way", author == null ? "" : str(author, "way"));
        data.addProperty("part", author == null ? "" : str(author, "part"));
        data.addProperty("bucket", bucket);
        data.addProperty("region", region);
        data.addProperty("telegram", str(pack, "telegram"));
        return ok(data);
    }

    /** With a token the pack joins (or leaves) that user's collection; without a body a guest's collect is counted, and its cancel takes one back. */
    private StubServer.Reply collect(JsonObject pack, JsonObject in, boolean add) {
        int change;
        if (in.has("token")) {
            JsonObject user = user(in);
            if (user == null) return error(401, "invalid token", new JsonObject());
            Set<String> mine = collects.computeIfAbsent(str(user, "uuid"), k -> ConcurrentHashMap.newKeySet());
            change = add ? (mine.add(str(pack, "code")) ? 1 : 0) : (mine.remove(str(pack, "code")) ? -1 : 0);
        } else {
            change = add ? 1 : -1;
        }
        pack.addProperty("collect_times", Math.max(0, num(pack, "collect_times") + change));
        return ok(new JsonObject());
    }

    /** One page (1-based page, limit) of the packs that pass, hottest first, as {packs_num, <name>: [...]}. */
    private JsonObject list(Predicate<JsonObject> filter, Map<String, String> q, String name) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject pack : snapshot()) if (filter.test(pack)) all.add(pack);
        all.sort(Comparator.comparingInt((JsonObject pack) -> num(pack, "hot")).reversed());
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 20;
        int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(all.size(), page * limit); i++) out.add(model(all.get(i)));
        JsonObject data = new JsonObject();
        data.addProperty("packs_num", all.size());
        data.add(name, out);
        return data;
    }

    /** A pack under the keys of the app's StickerPackageModel, with its author's avatar place. */
    private JsonObject model(JsonObject pack) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"name", "author", "preview", "code", "url", "bucket", "region", "identifier", "user_id"}) {
            json.addProperty(key, str(pack, key));
        }
        for (String key : new String[]{"sticker_num", "hot", "collect_times", "show_times"}) {
            json.addProperty(key, num(pack, key));
        }
        json.addProperty("telegramUrl", str(pack, "telegram"));
        JsonObject author = users.get(str(pack, "user_id"));
        json.addProperty("avatarWay", author == null ? "" : str(author, "way"));
        json.addProperty("avatarPart", author == null ? "" : str(author, "part"));
        json.addProperty("avatarBucket", bucket);
        json.addProperty("avatarRegion", region);
        json.addProperty("searchAble", published(pack));
        return json;
    }

    private boolean matches(JsonObject pack, String words) {
        if (str(pack, "name").toLowerCase(Locale.ROOT).contains(words)
                || str(pack, "author").toLowerCase(Locale.ROOT).contains(words)) return true;
        for (JsonElement t : tags) {
            JsonObject tag = t.getAsJsonObject();
            if (StubServer.array(pack, "tags").contains(tag.get("id"))
                    && str(tag, "name").toLowerCase(Locale.ROOT).contains(words)) return true;
        }
        return false;
    }

    private boolean published(JsonObject pack) {
        return "published".equals(str(pack, "status"));
    }

    private int count(Predicate<JsonObject> filter) {
        int n = 0;
        for (JsonObject pack : snapshot()) if (filter.test(pack)) n++;
        return n;
    }

    private List<JsonObject> snapshot() {
        synchronized (packs) {
            return new ArrayList<>(packs.values());
        }
    }

    private static JsonObject first(Iterable<JsonObject> items, Predicate<JsonObject> filter) {
        for (JsonObject item : items) if (filter.test(item)) return item;
        return null;
    }

    static String str(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
