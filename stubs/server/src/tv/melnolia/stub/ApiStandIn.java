/*
 * ApiStandIn: a stand-in for the Melnolia app's API server, used by the tests and the local start.
 * It is NOT the real server and knows nothing of it beyond what the app's own calls show. It serves,
 * on one port of 127.0.0.1, the main API (/api/...), the detail/cache API (/export/..., /search,
 * /tip), the peoplemeter (/peoplemeter/broadcasts/), the stream supervisor (/supervisor/stream), a
 * tiny HLS playlist (/stream/...) and the internet check (/generate_204).
 *
 * Every answer is computed from the request and the data file data.json beside this class (read
 * from the class path): channels, groups, programme templates, tags, countries, settings, the one
 * valid pairing code and one blocked token. Programmes are laid out at start, relative to the
 * current time; tokens, records and watched positions live in memory for the life of the server.
 */
package tv.melnolia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiStandIn {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<Integer, ApiStandIn> RUNNING = new HashMap<>();
    private static final Pattern INTEGER = Pattern.compile("-?\\d+");
    // MockWebServer logs every request at INFO; keep a reference so the quieter level sticks.
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final List<String> CHANGE_NAMES = List.of("settings", "sources", "channel_groups");

    /** One programme placed on one channel's schedule. */
    private static final class Broadcast {
        long id, epgId, channelId, programId, start, end;
        JsonObject tpl;

        String genre() { return str(tpl, "genre"); }
        int csfd() { return tpl.has("csfd") ? tpl.get("csfd").getAsInt() : 0; }
        int length() { return tpl.get("length").getAsInt(); }
        JsonArray tagIds() { return tpl.has("tag_ids") ? tpl.getAsJsonArray("tag_ids") : new JsonArray(); }
    }

    /** Thrown by a handler to answer an HTTP error with a JSON body. */
    private static final class HttpError extends RuntimeException {
        final int code;
        final JsonObject body;

        HttpError(int code, JsonObject body) { super("HTTP " + code); this.code = code; this.body = body; }
    }

    private final MockWebServer server = new MockWebServer();
    private final int port;
    private final JsonObject data;
    private final Map<Long, JsonObject> channelsById = new LinkedHashMap<>();
    private final List<Broadcast> broadcasts = new ArrayList<>();
    private final Map<Long, Broadcast> broadcastsById = new HashMap<>();
    private final Map<Long, String> countryNames = new HashMap<>();
    private final long startMillis = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    // In-memory state, guarded by this.
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, Long> pvrChangeMillis = new HashMap<>();
    private final Map<String, Map<Long, JsonObject>> watched = new HashMap<>();
    private long nextRecordId = 1;

    private ApiStandIn(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        this.port = port;
        try (Reader reader = new InputStreamReader(
                ApiStandIn.class.getResourceAsStream("/tv/melnolia/stub/data.json"), StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        for (JsonElement c : data.getAsJsonArray("channels")) {
            channelsById.put(c.getAsJsonObject().get("id").getAsLong(), c.getAsJsonObject());
        }
        for (JsonElement c : data.getAsJsonArray("countries")) {
            countryNames.put(c.getAsJsonObject().get("id").getAsLong(), str(c.getAsJsonObject(), "name"));
        }
        layOutProgrammes();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    /** Starts the stand-in on 127.0.0.1:port, or returns the one this JVM already runs there. */
    public static synchronized ApiStandIn start(int port) {
        return RUNNING.computeIfAbsent(port, p -> {
            try {
                return new ApiStandIn(p);
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the API stand-in on port " + p, e);
            }
        });
    }

    public void shutdown() {
        synchronized (ApiStandIn.class) {
            RUNNING.remove(port, this);
        }
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public String pairingCode() { return str(data, "pairing_code"); }

    public String blockedToken() { return str(data.getAsJsonObject("blocked_token"), "token"); }

    public static void main(String[] args) throws InterruptedException {
        ApiStandIn api = start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("API stand-in on http://127.0.0.1:" + api.port + "/ (pairing code "
                + api.pairingCode() + ", blocked token " + api.blockedToken() + ")");
        Thread.currentThread().join();
    }

    // ---- Programmes ----

    /** For each channel, a continuous schedule from 8 days back to the end of the 8th day forward. */
    private void layOutProgrammes() {
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        long from = today.minusDays(8).atStartOfDay(zone).toEpochSecond();
        long until = today.plusDays(9).atStartOfDay(zone).toEpochSecond();
        JsonObject programmes = data.getAsJsonObject("programmes");
        for (JsonObject channel : channelsById.values()) {
            long channelId = channel.get("id").getAsLong();
            JsonArray templates = programmes.getAsJsonArray(String.valueOf(channelId));
            if (templates == null || templates.size() == 0) continue;
            long t = from;
            for (int i = 0; t < until; i++) {
                Broadcast b = new Broadcast();
                b.tpl = templates.get(i % templates.size()).getAsJsonObject();
                b.epgId = channel.get("id_epg").getAsLong();
                b.channelId = channelId;
                b.id = b.epgId * 100000 + i;
                b.programId = b.tpl.get("program_id").getAsLong();
                b.start = t;
                b.end = t + b.length() * 60L;
                t = b.end;
                broadcasts.add(b);
                broadcastsById.put(b.id, b);
            }
        }
        broadcasts.sort(Comparator.comparingLong((Broadcast b) -> b.epgId).thenComparingLong(b -> b.start));
    }

    private JsonObject broadcastJson(Broadcast b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("epg_id", b.epgId);
        o.addProperty("program_id", b.programId);
        o.addProperty("name", str(b.tpl, "name"));
        o.addProperty("description", str(b.tpl, "description"));
        o.addProperty("genre", b.genre());
        o.add("country_id", b.tpl.has("country_id") ? b.tpl.get("country_id") : new JsonArray());
        o.add("tag_ids", b.tagIds());
        o.addProperty("csfd", b.csfd());
        o.addProperty("year", str(b.tpl, "year"));
        o.addProperty("length", b.length());
        o.addProperty("startTimestamp", b.start);
        o.addProperty("endTimestamp", b.end);
        o.addProperty("format", b.tpl.has("format") ? str(b.tpl, "format") : "16:9");
        o.addProperty("thumbnailUrl300", local("http://localhost/thumbnail/" + b.channelId + "/" + b.start + ".jpg"));
        JsonObject poster = new JsonObject();
        poster.addProperty("default", false);
        poster.addProperty("extension", "jpg");
        poster.addProperty("source", "stub");
        poster.addProperty("urlPattern", "poster/" + b.programId);
        o.add("poster", poster);
        return o;
    }

    private JsonObject detailJson(Broadcast b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.programId);
        o.addProperty("id_broadcast", b.id);
        o.addProperty("name", str(b.tpl, "name"));
        o.addProperty("longDescription", b.tpl.has("long_description") ? str(b.tpl, "long_description") : str(b.tpl, "description"));
        o.addProperty("shortDescription", str(b.tpl, "description"));
        o.addProperty("genre", b.genre());
        List<String> names = new ArrayList<>();
        if (b.tpl.has("country_id")) {
            for (JsonElement id : b.tpl.getAsJsonArray("country_id")) {
                String name = countryNames.get(id.getAsLong());
                if (name != null) names.add(name);
            }
        }
        o.addProperty("country", String.join(", ", names));
        o.addProperty("length", b.length());
        o.addProperty("year", str(b.tpl, "year"));
        o.addProperty("csfdRating", b.csfd());
        o.addProperty("actors", b.tpl.has("actors") ? str(b.tpl, "actors") : "");
        o.addProperty("director", b.tpl.has("director") ? str(b.tpl, "director") : "");
        if (b.tpl.has("trailer")) o.addProperty("trailerUrl", str(b.tpl, "trailer"));
        o.add("tag_ids", b.tagIds());
        o.add("country_id", b.tpl.has("country_id") ? b.tpl.get("country_id") : new JsonArray());
        return o;
    }

    // ---- Dispatch ----

    private MockResponse answer(RecordedRequest request) {
        try {
            return route(request);
        } catch (HttpError e) {
            return json(e.code, e.body == null ? new JsonObject() : e.body);
        } catch (RuntimeException e) {
            return json(500, message(String.valueOf(e)));
        }
    }

    private MockResponse route(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        String path = url.encodedPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String method = req.getMethod();
        String bodyText = req.getBody().readUtf8();
        boolean get = "GET".equals(method), post = "POST".equals(method);

        if (get && path.equals("/generate_204")) return new MockResponse().setResponseCode(204);
        if (post && path.startsWith("/api/")) return json(200, mainApi(path.substring(5), url, req, bodyObject(bodyText)));
        if ((path.equals("/peoplemeter/broadcasts") || path.equals("/peoplemeter/broadcasts/")) && (get || post)) {
            return json(200, peoplemeter(get, url, req, bodyObject(bodyText)));
        }
        if (get && path.equals("/supervisor/stream")) return json(200, supervisor(url));
        if (get && path.startsWith("/stream/")) return playlist(path, url);
        if (get) {
            switch (path) {
                case "/export/broadcast": return json(200, exportBroadcast(url));
                case "/export/program": return json(200, exportProgram(url));
                case "/export/tag": return json(200, exportTags());
                case "/export/country": return json(200, exportCountries());
                case "/search": return json(200, search(url, 0));
                case "/tip": return json(200, search(url, 1));
                case "/export/similar-broadcasts": return json(200, similarBroadcasts(url));
                default: break;
            }
        }
        throw new HttpError(404, message("Not found"));
    }

    // ---- Main API ----

    private JsonObject mainApi(String endpoint, HttpUrl url, RecordedRequest req, JsonObject body) {
        if (endpoint.equals("device/pair")) return pair(url.queryParameter("pairing_code"));
        String token = authorize(req, body);
        JsonObject answer = ok();
        synchronized (this) {
            switch (endpoint) {
                case "device/complete-pairing":
                case "device/log-start":
                    return answer;
                case "changes": {
                    long since = body.has("timestamp") ? body.get("timestamp").getAsLong() : 0;
                    JsonArray changed = new JsonArray();
                    for (String name : CHANGE_NAMES) if (startMillis > since * 1000) changed.add(name);
                    if (pvrChangeMillis.getOrDefault(token, startMillis) > since * 1000) changed.add("pvrs");
                    answer.add("changed", changed);
                    answer.addProperty("timestamp", now());
                    return answer;
                }
                case "settings": {
                    JsonObject settings = data.getAsJsonObject("settings").deepCopy();
                    for (String key : settings.keySet()) {
                        JsonElement v = settings.get(key);
                        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) settings.addProperty(key, local(v.getAsString()));
                    }
                    answer.add("settings", settings);
                    return answer;
                }
                case "channels":
                    answer.add("channels", data.get("channels"));
                    answer.add("linear_protocol_order", data.get("linear_protocol_order"));
                    return answer;
                case "channel-groups":
                    answer.add("channel_groups", data.get("channel_groups"));
                    return answer;
                case "pvr/list": {
                    JsonArray pvrs = new JsonArray();
                    records.getOrDefault(token, List.of()).forEach(pvrs::add);
                    answer.add("pvrs", pvrs);
                    return answer;
                }
                case "pvr/add":
                    return addRecord(token, url);
                case "pvr/delete":
                    return deleteRecord(token, body.has("id") ? body.get("id").getAsLong() : -1);
                default:
                    throw new HttpError(404, message("Not found"));
            }
        }
    }

    private JsonObject pair(String code) {
        if (code == null || code.isEmpty() || !code.equals(pairingCode())) {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", "Invalid pairing code");
            return o;
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        synchronized (this) {
            tokens.add(token.toString());
        }
        JsonObject o = ok();
        o.addProperty("token", token.toString());
        return o;
    }

    /** The token of the request (Authorization header or body "token"); 403 if blocked, 404 if unknown. */
    private String authorize(RecordedRequest req, JsonObject body) {
        List<String> candidates = new ArrayList<>();
        String header = req.getHeader("Authorization");
        if (header != null) candidates.add(header.replaceFirst("(?i)^Bearer\\s+", "").trim());
        if (body.has("token") && body.get("token").isJsonPrimitive()) candidates.add(body.get("token").getAsString());
        if (candidates.contains(blockedToken())) {
            throw new HttpError(403, message(str(data.getAsJsonObject("blocked_token"), "message")));
        }
        synchronized (this) {
            for (String token : candidates) if (tokens.contains(token)) return token;
        }
        throw new HttpError(404, message("Unknown token"));
    }

    private JsonObject addRecord(String token, HttpUrl url) {
        Broadcast b = broadcastsById.get(parseLong(url.queryParameter("id_broadcast"), -1));
        JsonObject answer = new JsonObject();
        JsonObject status = new JsonObject();
        if (b == null) {
            answer.addProperty("success", false);
            status.addProperty("status", false);
            answer.add("data", status);
            return answer;
        }
        JsonObject record = new JsonObject();
        long id = nextRecordId++;
        record.addProperty("id", id);
        record.addProperty("id_channel", parseLong(url.queryParameter("id_channel"), b.channelId));
        record.addProperty("id_epg", b.epgId);
        record.addProperty("id_broadcast", b.id);
        record.addProperty("id_program", b.programId);
        record.addProperty("name", str(b.tpl, "name"));
        record.addProperty("start", b.start);
        record.addProperty("end", b.end);
        record.addProperty("short_description", str(b.tpl, "description"));
        record.addProperty("locked", false);
        record.addProperty("toDelete", false);
        record.addProperty("detailAdded", false);
        records.computeIfAbsent(token, t -> new ArrayList<>()).add(record);
        pvrChangeMillis.put(token, System.currentTimeMillis());
        answer.addProperty("success", true);
        status.addProperty("id", id);
        status.addProperty("status", true);
        answer.add("data", status);
        return answer;
    }

    private JsonObject deleteRecord(String token, long id) {
        boolean removed = records.getOrDefault(token, new ArrayList<>()).removeIf(r -> r.get("id").getAsLong() == id);
        if (removed) pvrChangeMillis.put(token, System.currentTimeMillis());
        JsonObject answer = new JsonObject();
        answer.addProperty("success", removed);
        JsonObject status = new JsonObject();
        status.addProperty("id", id);
        status.addProperty("status", removed);
        answer.add("data", status);
        return answer;
    }

    // ---- Peoplemeter, supervisor, stream ----

    private JsonObject peoplemeter(boolean get, HttpUrl url, RecordedRequest req, JsonObject body) {
        String token = authorize(req, body);
        synchronized (this) {
            Map<Long, JsonObject> positions = watched.computeIfAbsent(token, t -> new LinkedHashMap<>());
            JsonObject answer = ok();
            if (!get) {
                JsonObject entry = new JsonObject();
                long broadcastId = body.get("id_broadcast").getAsLong();
                entry.add("id", JsonNull.INSTANCE);
                entry.addProperty("channel_id", body.get("id_channel").getAsLong());
                entry.addProperty("broadcast_id", broadcastId);
                entry.addProperty("broadcast_start", body.get("start").getAsLong());
                entry.addProperty("broadcast_end", body.get("end").getAsLong());
                entry.addProperty("last_offset", body.get("position").getAsLong());
                entry.addProperty("last_updated", now());
                positions.remove(broadcastId);
                positions.put(broadcastId, entry);
                return answer;
            }
            long from = parseLong(url.queryParameter("from"), 0);
            long minLength = parseLong(url.queryParameter("min_length"), 0);
            long limit = parseLong(url.queryParameter("limit"), Long.MAX_VALUE);
            JsonObject map = new JsonObject();
            positions.values().stream()
                    .filter(e -> e.get("last_updated").getAsLong() >= from && e.get("last_offset").getAsLong() >= minLength)
                    .sorted(Comparator.comparingLong((JsonObject e) -> e.get("last_updated").getAsLong()).reversed())
                    .limit(limit)
                    .forEach(e -> map.add(e.get("broadcast_id").getAsString(), e));
            answer.add("broadcasts", map);
            return answer;
        }
    }

    private JsonObject supervisor(HttpUrl url) {
        String channel = url.queryParameter("channel");
        boolean known = channelsById.values().stream().anyMatch(c ->
                c.get("id").getAsString().equals(channel) || str(c, "content_sources").equals(channel));
        if (!known) throw new HttpError(404, message("Unknown channel"));
        String offset = url.queryParameter("offset"), duration = url.queryParameter("duration");
        JsonObject o = new JsonObject();
        o.addProperty("streamUri", local("http://localhost/stream/" + channel + "/index.m3u8?offset="
                + (offset == null ? "" : offset) + "&duration=" + (duration == null ? "" : duration)));
        o.addProperty("overlapPre", 0);
        o.addProperty("overlapPost", 0);
        return o;
    }

    /**
     * HLS of 10 s segments: live (offset -1) is a window at now that keeps growing, a programme
     * (offset and duration in ms) is a finished list covering its length.
     */
    private MockResponse playlist(String path, HttpUrl url) {
        // Showing video is a device's work: the segments carry no frames.
        if (path.endsWith(".ts")) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "video/mp2t");
        }
        if (!path.endsWith(".m3u8")) throw new HttpError(404, message("Not found"));
        long offset = parseLong(url.queryParameter("offset"), -1);
        long duration = parseLong(url.queryParameter("duration"), 0);
        boolean live = offset < 0 || duration <= 0;
        long first = live ? System.currentTimeMillis() / 10000 - 3 : 0;
        long count = live ? 3 : Math.max(1, (duration + 9999) / 10000);
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n")
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
        for (long i = first; i < first + count; i++) {
            text.append("#EXTINF:10.0,\nsegment").append(i).append(".ts\n");
        }
        if (!live) text.append("#EXT-X-ENDLIST\n");
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(text.toString());
    }

    // ---- Detail / cache API ----

    /** epg id -> start of its window: epg_id with "from", each special_epg_from[t] with t (earliest wins). */
    private static Map<Long, Long> windows(HttpUrl url) {
        Map<Long, Long> windows = new HashMap<>();
        long from = parseLong(url.queryParameter("from"), Long.MIN_VALUE);
        for (String name : url.queryParameterNames()) {
            Long start = null;
            if (name.equals("epg_id")) {
                start = from;
            } else if (name.startsWith("special_epg_from")) {
                List<Long> t = integers(name);
                if (!t.isEmpty()) start = t.get(0);
            }
            if (start == null) continue;
            for (String value : url.queryParameterValues(name)) {
                for (long id : integers(value)) windows.merge(id, start, Math::min);
            }
        }
        return windows;
    }

    private static long to(HttpUrl url) { return parseLong(url.queryParameter("to"), Long.MAX_VALUE); }

    private Predicate<Broadcast> overlapping(HttpUrl url) {
        Map<Long, Long> windows = windows(url);
        long to = to(url);
        return b -> windows.containsKey(b.epgId) && b.start < to && b.end > windows.get(b.epgId);
    }

    private JsonObject listAnswer(List<Broadcast> list) {
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("image_server", local("http://localhost/images/"));
        JsonArray array = new JsonArray();
        list.forEach(b -> array.add(broadcastJson(b)));
        o.add("broadcasts", array);
        return o;
    }

    private JsonObject exportBroadcast(HttpUrl url) {
        Predicate<Broadcast> keep = overlapping(url);
        String program = url.queryParameter("id_program");
        if (program != null) {
            long programId = parseLong(program, -1);
            keep = keep.and(b -> b.programId == programId);
        }
        String ids = url.queryParameter("id_broadcast");
        if (ids != null) {
            Set<Long> wanted = new HashSet<>(integers(ids));
            keep = keep.and(b -> wanted.contains(b.id));
        }
        JsonObject o = listAnswer(broadcasts.stream().filter(keep).collect(Collectors.toList()));
        o.add("deleted_broadcast_ids", new JsonArray());
        return o;
    }

    private Broadcast broadcastParam(HttpUrl url) {
        Broadcast b = broadcastsById.get(parseLong(url.queryParameter("id_broadcast"), -1));
        if (b == null) throw new HttpError(404, message("Unknown broadcast"));
        return b;
    }

    private static final Comparator<Broadcast> BEST_FIRST =
            Comparator.comparingInt(Broadcast::csfd).reversed().thenComparingLong(b -> b.start);

    private List<Broadcast> similar(Broadcast of, HttpUrl url, long limit) {
        return broadcasts.stream().filter(overlapping(url))
                .filter(b -> b.programId != of.programId && b.genre().equals(of.genre()))
                .sorted(BEST_FIRST).limit(limit).collect(Collectors.toList());
    }

    private JsonObject exportProgram(HttpUrl url) {
        Broadcast b = broadcastParam(url);
        if (!"1".equals(url.queryParameter("loadFullDetail"))) return detailJson(b);
        JsonObject o = new JsonObject();
        o.add("program", detailJson(b));
        o.add("broadcast", broadcastJson(b));
        JsonArray related = new JsonArray();
        broadcasts.stream().filter(overlapping(url)).filter(r -> r.programId == b.programId && r.id != b.id)
                .sorted(Comparator.comparingLong(r -> r.start)).forEach(r -> related.add(broadcastJson(r)));
        o.add("related_broadcasts", related);
        JsonArray similar = new JsonArray();
        similar(b, url, parseLong(url.queryParameter("limit_similar"), 30)).forEach(s -> similar.add(broadcastJson(s)));
        o.add("similar_broadcasts", similar);
        return o;
    }

    private JsonObject similarBroadcasts(HttpUrl url) {
        Broadcast b = broadcastParam(url);
        JsonObject o = listAnswer(similar(b, url, parseLong(url.queryParameter("limit"), Long.MAX_VALUE)));
        o.add("similar_broadcasts", o.get("broadcasts").deepCopy());
        return o;
    }

    /** /search and /tip: broadcasts starting in their window, filtered, best rated first. */
    private JsonObject search(HttpUrl url, int taggedOnlyDefault) {
        Map<Long, Long> windows = windows(url);
        long to = to(url);
        Predicate<Broadcast> keep = b -> windows.containsKey(b.epgId) && b.start >= windows.get(b.epgId) && b.start <= to;
        String q = url.queryParameter("q");
        if (q != null && !q.isEmpty()) {
            String needle = q.toLowerCase();
            keep = keep.and(b -> str(b.tpl, "name").toLowerCase().contains(needle)
                    || str(b.tpl, "description").toLowerCase().contains(needle));
        }
        String tag = url.queryParameter("tag_id");
        if (tag != null && !integers(tag).isEmpty()) {
            Set<Long> tags = new HashSet<>(integers(tag));
            keep = keep.and(b -> {
                for (JsonElement t : b.tagIds()) if (tags.contains(t.getAsLong())) return true;
                return false;
            });
        }
        if (parseLong(url.queryParameter("tagged_only"), taggedOnlyDefault) == 1) keep = keep.and(b -> b.tagIds().size() > 0);
        long minLength = parseLong(url.queryParameter("minimal_broadcast_length"), 0);
        keep = keep.and(b -> b.length() >= minLength);
        long limit = parseLong(url.queryParameter("limit"), Long.MAX_VALUE);
        return listAnswer(broadcasts.stream().filter(keep).sorted(BEST_FIRST).limit(limit).collect(Collectors.toList()));
    }

    private JsonObject exportTags() {
        JsonObject tags = new JsonObject();
        for (JsonElement t : data.getAsJsonArray("tags")) {
            JsonObject tag = t.getAsJsonObject().deepCopy();
            if (!tag.has("icons")) tag.add("icons", JsonNull.INSTANCE);
            tags.add(tag.get("id").getAsString(), tag);
        }
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.addProperty("image_server", local("http://localhost/images/"));
        o.add("tags", tags);
        return o;
    }

    private JsonObject exportCountries() {
        JsonObject countries = new JsonObject();
        for (JsonElement c : data.getAsJsonArray("countries")) countries.add(c.getAsJsonObject().get("id").getAsString(), c);
        JsonObject o = new JsonObject();
        o.addProperty("error", false);
        o.add("countries", countries);
        return o;
    }

    // ---- Helpers ----

    /** A "http://localhost/..." address of the data file, pointed at this server's port. */
    private String local(String address) {
        return port == 80 ? address : address.replace("http://localhost/", "http://localhost:" + port + "/");
    }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    private static JsonObject bodyObject(String text) {
        if (text == null || text.isBlank()) return new JsonObject();
        try {
            JsonElement e = GSON.fromJson(text, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Every integer in a value, after undoing any URL encoding ("1,2", "[1, 2],[3]", "%5B1%2C2%5D"). */
    private static List<Long> integers(String value) {
        String text = value == null ? "" : value;
        for (int i = 0; i < 3 && text.contains("%"); i++) {
            try {
                text = URLDecoder.decode(text, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException malformed) {
                break;
            }
        }
        List<Long> out = new ArrayList<>();
        Matcher m = INTEGER.matcher(text);
        while (m.find()) out.add(Long.parseLong(m.group()));
        return out;
    }

    private static long parseLong(String value, long fallback) {
        List<Long> numbers = integers(value);
        return numbers.isEmpty() ? fallback : numbers.get(0);
    }
}
