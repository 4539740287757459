// Stand-in for the servers the app calls, which no registry serves: the sticker API (v1.6, see StickerService), the
// Aliyun OSS object store (path-style HEAD, GET and PUT, with its STS tokens), static files (the remote parameters,
// the emoji asset catalogue and its images) and the Telegram Bot API calls. StubServer.start() runs it on a free port
// of this machine and sets the system property sticker.server, which the app's ServerSetting reads: a URL
// https://HOST/path the code names then reaches <server>/HOST/path. It keeps what it is sent, in memory, seeded from
// seed.json and the files beside it (this folder, or the folder named by the system property sticker.server.seed).
package app.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final String PROPERTY = "sticker.server";
    private static StubServer running;

    final File dir;
    final JsonObject seed;
    final StickerService api;
    private final ServerSocket socket;
    /** OSS objects by key (one bucket, the seed's). */
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** Issued STS credentials: AccessKeyId to SecurityToken. */
    private final Map<String, String> credentials = new ConcurrentHashMap<>();
    /** Telegram bots (token to name) and the sticker sets made through them (name to the stickers' sizes). */
    private final Map<String, String> bots = new HashMap<>();
    final Map<String, List<Integer>> stickerSets = new ConcurrentHashMap<>();

    /** Starts the server once per class loader (later calls give the same one) and points sticker.server at it. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StubServer(new File(System.getProperty(PROPERTY + ".seed", "stubs/app/stub/server")));
            } catch (IOException e) {
                throw new IllegalStateException("stub server: " + e, e);
            }
        }
        System.setProperty(PROPERTY, running.url());
        return running.url();
    }

    /** The last mail the API sent to this address (the login code), or null: what the user reads in the inbox. */
    public static String mail(String email) {
        return running == null ? null : running.api.mails.get(email);
    }

    /** The object stored under this key in the OSS store (an uploaded avatar or sticker), or null. */
    public static byte[] object(String key) {
        return running == null ? null : running.objects.get(key);
    }

    /** The feedback posts the API received (v1.6/feedback, JSON or form fields), oldest first. */
    public static List<JsonObject> feedback() {
        return running == null ? new ArrayList<JsonObject>() : running.api.feedback;
    }

    /** The sticker sets made on the Telegram stand-in, by name, with the size of each sticker sent. */
    public static Map<String, List<Integer>> stickerSets() {
        return running == null ? new HashMap<String, List<Integer>>() : running.stickerSets;
    }

    private StubServer(File dir) throws IOException {
        this.dir = dir;
        seed = JsonParser.parseString(new String(Files.readAllBytes(new File(dir, "seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement bot : seed.getAsJsonArray("bots")) {
            bots.put(bot.getAsJsonObject().get("token").getAsString(), bot.getAsJsonObject().get("name").getAsString());
        }
        JsonObject files = seed.getAsJsonObject("objects");
        for (String key : files.keySet()) {
            objects.put(key, image(files.get(key).getAsString()));
        }
        api = new StickerService(this);
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket connection = socket.accept();
                    pool.execute(() -> serve(connection));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /**
     * An IP: the OSS SDK sends an IP endpoint //key (no bucket), with the client's ipWithHeader as Host, a request line
     * the JDK's HttpServer refuses; hence this small HTTP/1.1 server (one request per connection).
     */
    String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    byte[] image(String name) throws IOException {
        return Files.readAllBytes(new File(dir, "images/" + name).toPath());
    }

    /** Issues STS credentials for the OSS store; the token endpoint and prepare_upload hand them out. */
    JsonObject issueCredentials() {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString();
        credentials.put(id, token);
        JsonObject json = new JsonObject();
        json.addProperty("AccessKeyId", id);
        json.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        json.addProperty("SecurityToken", token);
        return json;
    }

    private void serve(Socket connection) {
        try (Socket c = connection) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) body.write(bytes(in, n));
                while (!line(in).isEmpty()) ;
            } else if (headers.containsKey("content-length")) {
                body.write(bytes(in, Integer.parseInt(headers.get("content-length"))));
            }
            Reply reply = handle(request[0], request[1], headers, body.toByteArray());
            StringBuilder head = new StringBuilder("HTTP/1.1 " + reply.status + " " + (reply.status < 400 ? "OK" : "Error") + "\r\n");
            reply.headers.put("Content-Type", reply.type);
            reply.headers.put("Content-Length", String.valueOf(reply.body.length));
            reply.headers.put("Connection", "close");
            for (Map.Entry<String, String> h : reply.headers.entrySet()) {
                head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
            }
            OutputStream out = c.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (!"HEAD".equals(request[0])) out.write(reply.body);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A request path //key is the OSS store (see url()); otherwise its first segment is a host name (ServerSetting
     * puts it there), and the rest is the API (v1.6/, v.16/), Telegram (bot...) or a file.
     */
    private Reply handle(String method, String target, Map<String, String> headers, byte[] body) {
        try {
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            if (path.startsWith("//")) return oss(method, decode(path.substring(2)), body, headers);
            path = path.substring(1);
            int slash = path.indexOf('/');
            String first = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1).replaceFirst("^/+", "");
            if (rest.startsWith("v1.6/") || rest.startsWith("v.16/")) {
                return api.handle(method, rest.substring(5), query(q < 0 ? null : target.substring(q + 1)), body);
            } else if (rest.startsWith("bot")) {
                return telegram(rest.substring(3), headers.get("content-type"), body);
            }
            return file(decode(first) + "/" + decode(rest));
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.json(500, StickerService.envelope(500, String.valueOf(e), new JsonObject()));
        }
    }

    private Reply file(String path) throws IOException {
        File f = new File(dir, "www/" + path);
        if (path.contains("..") || !f.isFile()) return Reply.text(404, "not found: " + path);
        return new Reply(200, type(path), Files.readAllBytes(f.toPath()));
    }

    /** The OSS object store, of one bucket (the SDK leaves it out, see url()). Requests need credentials issued here. */
    private Reply oss(String method, String key, byte[] body, Map<String, String> headers) throws Exception {
        String auth = headers.get("authorization");
        String id = auth == null || !auth.startsWith("OSS ") ? "" : auth.substring(4, auth.lastIndexOf(':'));
        String token = headers.get("x-oss-security-token");
        if (!credentials.containsKey(id) || !credentials.get(id).equals(token)) {
            return ossError(403, "AccessDenied", "The credentials were not issued by this server.");
        }
        if ("PUT".equals(method)) {
            objects.put(key, body);
            return new Reply(200, "text/plain", new byte[0]).header("ETag", "\"" + md5(body) + "\"");
        }
        // a key under an id an account went by before a login is found under the one it goes by now
        int slash = key.indexOf('/');
        byte[] data = objects.containsKey(key) || slash < 0 ? objects.get(key) : objects.get(api.account(key.substring(0, slash)) + key.substring(slash));
        if (data == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
        return new Reply(200, type(key), data).header("ETag", "\"" + md5(data) + "\"");
    }

    private static Reply ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>";
        return new Reply(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Telegram Bot API: bot<token>/createNewStickerSet and bot<token>/addStickerToSet, multipart forms. */
    private Reply telegram(String rest, String contentType, byte[] body) {
        int slash = rest.indexOf('/');
        String token = slash < 0 ? rest : rest.substring(0, slash);
        String method = slash < 0 ? "" : rest.substring(slash + 1);
        if (!bots.containsKey(token)) return botReply(401, "Unauthorized");
        Map<String, byte[]> form = multipart(contentType, body);
        String name = text(form.get("name"));
        byte[] sticker = form.get("png_sticker");
        if (name.isEmpty() || text(form.get("user_id")).isEmpty() || text(form.get("emojis")).isEmpty() || sticker == null) {
            return botReply(400, "Bad Request: not enough parameters");
        }
        if ("createNewStickerSet".equals(method)) {
            if (text(form.get("title")).isEmpty()) return botReply(400, "Bad Request: title is empty");
            List<Integer> set = new ArrayList<>();
            set.add(sticker.length);
            if (stickerSets.putIfAbsent(name, set) != null) {
                return botReply(400, "Bad Request: sticker set name is already occupied");
            }
        } else if ("addStickerToSet".equals(method)) {
            List<Integer> set = stickerSets.get(name);
            if (set == null) return botReply(400, "Bad Request: STICKERSET_INVALID");
            set.add(sticker.length);
        } else {
            return botReply(404, "Not Found");
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("ok", true);
        ok.addProperty("result", true);
        return Reply.json(200, ok);
    }

    private static Reply botReply(int status, String description) {
        JsonObject json = new JsonObject();
        json.addProperty("ok", false);
        json.addProperty("error_code", status);
        json.addProperty("description", description);
        return Reply.json(status, json);
    }

    /** Parts of a multipart/form-data body by name (bytes kept as sent). */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (end < 0 || n < 0 || n > end) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String value = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return q;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) if (b != '\r') out.write(b);
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] bytes(InputStream in, int n) throws IOException {
        byte[] data = new byte[n];
        for (int off = 0, r; off < n; off += r) {
            if ((r = in.read(data, off, n - off)) < 0) throw new IOException("body cut short");
        }
        return data;
    }

    private static String type(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02X", x));
        return hex.toString();
    }

    /** One HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonArray array(JsonObject json, String name) {
        return json.has(name) ? json.getAsJsonArray(name) : new JsonArray();
    }
}
