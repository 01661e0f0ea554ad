/*
 * Stand-in for the app's REST server (which can't be had here): serves every endpoint of
 * core/server/api under /mobile/v1/ from the JSON files in stubs/resources/apistandin, computing
 * each answer from the request.
 */
package apistandin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiStandIn {

    private static final String API = "/mobile/v1/";
    // The broadcaster's zone (Asia/Almaty) as the app's dates carry it: +0600.
    private static final ZoneOffset ZONE = ZoneOffset.ofHours(6);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final List<String> SECTIONS = Arrays.asList("news", "newsfeed", "analytics");
    private static final Pattern FILE_PART = Pattern.compile(";\\s*name=\"file\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final ObjectMapper mMapper = new ObjectMapper();
    private final JsonNode mPublications = load("publications.json");
    private final JsonNode mPrograms = load("programs.json");
    private final JsonNode mPopular = load("popular.json");
    private final JsonNode mContacts = load("contacts.json");
    private final JsonNode mNotifications = load("notifications.json");
    private final JsonNode mSchedule = load("tvprogram.json");
    private final List<JsonNode> mUsers = new ArrayList<>(list(load("users.json")));
    private final Map<String, JsonNode> mTokens = new HashMap<>();
    private final List<Map<String, Object>> mReviews = new ArrayList<>();
    private final List<Map<String, Object>> mReports = new ArrayList<>();
    private final Map<String, String> mAttachmentNames = new LinkedHashMap<>();
    private final Map<String, byte[]> mAttachmentFiles = new HashMap<>();
    private HttpServer mServer;
    private ExecutorService mExecutor;

    /**
     * Starts on 127.0.0.1 (port 0 = a free one). All its threads are daemons, so a test JVM can end.
     */
    public static ApiStandIn start(int port) {
        ApiStandIn standIn = new ApiStandIn();
        try {
            standIn.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        standIn.mExecutor = Executors.newCachedThreadPool(ApiStandIn::daemon);
        standIn.mServer.setExecutor(standIn.mExecutor);
        standIn.mServer.createContext("/", standIn::handle);
        // The dispatcher thread takes the daemon flag of the thread that starts the server.
        Thread starter = daemon(standIn.mServer::start);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return standIn;
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "apistandin");
        thread.setDaemon(true);
        return thread;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("apistandin.port", 8080);
        System.out.println(start(port).getBaseUrl());
        Thread.currentThread().join();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public synchronized List<Map<String, Object>> getReviews() {
        return new ArrayList<>(mReviews);
    }

    public synchronized List<Map<String, Object>> getReports() {
        return new ArrayList<>(mReports);
    }

    /** Names of the uploaded files, in upload order. */
    public synchronized List<String> getAttachments() {
        return new ArrayList<>(mAttachmentNames.values());
    }

    public synchronized byte[] getAttachment(String id) {
        return mAttachmentFiles.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=UTF-8";
        byte[] body;
        try {
            String path = exchange.getRequestURI().getRawPath();
            if (path.matches("/images/[\\w-]+\\.png")) {
                body = resource("images/" + path.substring(8));
                type = "image/png";
            } else if (path.matches("/media/live/(lq|sq|hq)\\.m3u8")) {
                // No video here: a live playlist that has no segments yet.
                body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n".getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.apple.mpegurl";
            } else if (path.startsWith(API)) {
                body = json(route(exchange, path.substring(API.length()).split("/", -1)));
            } else {
                throw new Failure(404, "Unknown path " + path);
            }
        } catch (Failure failure) {
            code = failure.mCode;
            body = json(error(code, failure.getMessage()));
        } catch (RuntimeException | IOException e) {
            code = 500;
            body = json(error(code, String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? type : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonNode route(HttpExchange exchange, String[] p) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        // -Dapistandin.now=<ISO date-time with offset> fixes the clock the answers are computed for.
        String fixedNow = System.getProperty("apistandin.now");
        OffsetDateTime now = fixedNow == null ? OffsetDateTime.now(ZONE).truncatedTo(ChronoUnit.SECONDS)
                : OffsetDateTime.parse(fixedNow).withOffsetSameInstant(ZONE);
        // Numeric segments become '#', so "Programs/41/seasons/412" reads "Programs/#/seasons/#".
        String shape = Arrays.stream(p).map(s -> s.matches("\\d{1,9}") ? "#" : s).collect(Collectors.joining("/"));
        if (p.length == 3 && p[0].equals("Programs") && p[1].equals("ProgramIdBySlug")) {
            shape = "Programs/ProgramIdBySlug/*";
        }
        if (method.equals("POST")) {
            switch (shape) {
                case "Feedback/Attachment":
                    return attachment(exchange);
                case "Feedback/Review":
                    return feedback(mReviews, readJson(exchange));
                case "Feedback/Report":
                    return feedback(mReports, readJson(exchange));
                case "user/login": case "user/call-reset-password": case "user/reset-password": case "user/register": case "user/activate":
                    return user(p[1], readJson(exchange));
            }
        } else if (method.equals("GET")) {
            switch (shape) {
                case "Main":
                    return mMapper.createObjectNode().put("type", System.getProperty("apistandin.main", "Main"));
                case "Live":
                    return live();
                case "News": case "Newsfeed": case "Analytics":
                    return newsList(select(list(mPublications.get(p[0].toLowerCase(Locale.ROOT))), q, q.getOrDefault("order", "Date"), now), now);
                case "News/#":
                    return fullNews(SECTIONS, id(p[1]), now, "kk".equals(exchange.getRequestHeaders().getFirst("culture")));
                case "Newsfeed/#": case "Analytics/#":
                    return fullNews(Collections.singletonList(p[0].toLowerCase(Locale.ROOT)), id(p[1]), now, false);
                case "Tags/#/episodes":
                    return newsList(select(tagged(id(p[1])), q, q.getOrDefault("order", "Date"), now), now);
                case "Popular":
                    return popular(q, now);
                case "Programs": case "Projects":
                    return programList(p[0], q);
                case "Programs/#": case "Projects/#":
                    return fullProgram(program(p[0], id(p[1])));
                case "Programs/#/seasons/#": case "Projects/#/seasons/#":
                    return seasonEpisodes(program(p[0], id(p[1])), id(p[3]), q, now);
                case "Programs/#/episodes": case "Projects/#/episodes":
                    return lastEpisodes(program(p[0], id(p[1])), q, now);
                case "Programs/ProgramIdBySlug/*":
                    return idBySlug(URLDecoder.decode(p[2].replace("+", "%2B"), "UTF-8"));
                case "TvProgram":
                    return tvProgram(now);
                case "Episodes/#":
                    return episode(find(mPrograms.get("episodes"), id(p[1]), "episode"), now);
                case "Contacts":
                    return mContacts;
                case "Notifications":
                    return mNotifications;
                case "user/profile":
                    return profile(exchange);
            }
        }
        throw new Failure(404, "Unknown path " + method + " " + String.join("/", p));
    }

    /**
     * Filters by title (case-insensitive) and date range (whole days, inclusive), sorts by order,
     * then pages by offset/count.
     */
    private List<JsonNode> select(List<JsonNode> items, Map<String, String> q, String order, OffsetDateTime now) {
        String title = q.getOrDefault("title", "").toLowerCase(Locale.ROOT);
        LocalDate start = day(q.get("startDate"));
        LocalDate end = day(q.get("endDate"));
        Comparator<JsonNode> byDate = Comparator.comparing((JsonNode item) -> dateOf(item, now)).reversed();
        Comparator<JsonNode> sort = order.equals("Date") ? byDate
                : order.equals("Hits") ? Comparator.comparingInt((JsonNode item) -> -item.path("hits").asInt()).thenComparing(byDate)
                : order.equals("DailyPriority") ? Comparator.comparing((JsonNode item) -> !item.path("fixed").asBoolean()).thenComparing(byDate)
                : null;
        check(sort != null, 400, "Unknown order " + order);
        List<JsonNode> found = items.stream()
                .filter(item -> item.path("title").asText().toLowerCase(Locale.ROOT).contains(title))
                .filter(item -> {
                    LocalDate date = dateOf(item, now).toLocalDate();
                    return (start == null || !date.isBefore(start)) && (end == null || !date.isAfter(end));
                })
                .sorted(sort)
                .collect(Collectors.toList());
        int offset = number(q, "offset", 0);
        int count = number(q, "count", 20);
        return found.subList(Math.min(offset, found.size()), (int) Math.min((long) offset + count, found.size()));
    }

    private ArrayNode newsList(List<JsonNode> items, OffsetDateTime now) {
        ArrayNode out = mMapper.createArrayNode();
        items.forEach(item -> out.add(shortNews(item, now, false)));
        return out;
    }

    private List<JsonNode> tagged(int tagId) {
        find(mPublications.get("tags"), tagId, "tag");
        return list(mPublications.get("news")).stream().filter(item -> contains(item.path("tags"), tagId)).collect(Collectors.toList());
    }

    private JsonNode popular(Map<String, String> q, OffsetDateTime now) {
        String period = q.getOrDefault("period", "Daily");
        int days = period.equals("Daily") ? 1 : period.equals("Weekly") ? 7 : period.equals("Monthly") ? 30 : 0;
        check(days > 0, 400, "Unknown period " + period);
        List<JsonNode> items = new ArrayList<>();
        for (JsonNode ref : mPopular) {
            String type = ref.get("popularType").asText();
            boolean episode = type.equals("Programs") || type.equals("Projects");
            ObjectNode item = find(episode ? mPrograms.get("episodes") : mPublications.get(type.toLowerCase(Locale.ROOT)),
                    ref.get("id").asInt(), type).deepCopy();
            OffsetDateTime date = dateOf(item, now);
            if (!date.isBefore(now.minusDays(days)) && !date.isAfter(now)) {
                items.add(item.put("popularType", type));
            }
        }
        ArrayNode out = mMapper.createArrayNode();
        for (JsonNode item : select(items, q, "Hits", now)) {
            ObjectNode popular = shortNews(item, now, false);
            if (item.has("programId")) {
                ((ObjectNode) popular.get("badges")).put("video", true);
            }
            out.add(popular.put("programId", item.path("programId").asInt()).put("popularType", item.get("popularType").asText()));
        }
        return out;
    }

    private ObjectNode shortNews(JsonNode item, OffsetDateTime now, boolean kk) {
        ObjectNode news = mMapper.createObjectNode().put("id", item.get("id").asInt()).put("fixed", item.path("fixed").asBoolean())
                .put("title", localized(item, "title", kk)).put("description", localized(item, "description", kk))
                .putNull("text").put("date", DATE.format(dateOf(item, now)));
        ObjectNode badges = news.putObject("badges");
        for (String badge : new String[]{"gallery", "video", "interview"}) {
            badges.put(badge, contains(item.path("badges"), badge));
        }
        news.put("hits", item.path("hits").asInt()).put("poster", item.path("poster").asText(null));
        ArrayNode tags = news.putArray("tags");
        item.path("tags").forEach(tag -> tags.add(find(mPublications.get("tags"), tag.asInt(), "tag")));
        return news;
    }

    /**
     * The item plus its text and links; prev/next are its older/newer neighbours in its section,
     * related ones share a tag with it.
     */
    private JsonNode fullNews(List<String> sections, int id, OffsetDateTime now, boolean kk) {
        for (String section : sections) {
            List<JsonNode> items = new ArrayList<>(list(mPublications.get(section)));
            items.sort(Comparator.comparing(item -> dateOf(item, now)));
            for (int i = 0; i < items.size(); i++) {
                JsonNode item = items.get(i);
                if (item.get("id").asInt() != id) {
                    continue;
                }
                ObjectNode news = shortNews(item, now, kk)
                        .put("text", localized(item, "text", kk))
                        .put("url", "{base}/" + section + "/" + id)
                        .put("videoFilePath", contains(item.path("badges"), "video") ? "{base}/media/video/" + id + ".mp4" : null)
                        .put("author", item.path("author").asText(null))
                        .put("photoSource", item.path("photoSource").asText(null));
                ArrayNode related = news.putArray("relatedPublications");
                for (int j = items.size() - 1; j >= 0 && related.size() < 3; j--) {
                    JsonNode other = items.get(j);
                    if (j != i && list(item.path("tags")).stream().anyMatch(tag -> contains(other.path("tags"), tag.asText()))) {
                        related.add(shortNews(other, now, kk));
                    }
                }
                news.set("prevPublication", i > 0 ? shortNews(items.get(i - 1), now, kk) : NullNode.getInstance());
                news.set("nextPublication", i + 1 < items.size() ? shortNews(items.get(i + 1), now, kk) : NullNode.getInstance());
                return news;
            }
        }
        throw new Failure(404, "No publication " + id);
    }

    private static String localized(JsonNode item, String key, boolean kk) {
        return item.path(kk && item.has(key + "Kk") ? key + "Kk" : key).asText(null);
    }

    private JsonNode programList(String kind, Map<String, String> q) {
        JsonNode group = mPrograms.get(kind.toLowerCase(Locale.ROOT));
        String title = q.getOrDefault("title", "").toLowerCase(Locale.ROOT);
        ObjectNode out = mMapper.createObjectNode();
        out.set("categories", group.get("categories"));
        ArrayNode programs = out.putArray("programs");
        list(group.get("items")).stream()
                .filter(program -> program.get("name").asText().toLowerCase(Locale.ROOT).contains(title))
                .sorted(Comparator.comparingInt(program -> program.get("priority").asInt()))
                .forEach(program -> programs.add(shortProgram(program)));
        return out;
    }

    private ObjectNode shortProgram(JsonNode program) {
        ObjectNode out = mMapper.createObjectNode();
        for (String key : new String[]{"id", "priority", "url", "name", "poster", "categoryId", "description"}) {
            out.set(key, program.get(key));
        }
        return out.put("hasEpisodes", !episodes(program, 0).isEmpty());
    }

    private JsonNode fullProgram(JsonNode program) {
        return shortProgram(program).put("text", program.path("text").asText(null)).set("seasons", program.get("seasons"));
    }

    /** Programs/{id} answers for project ids too (the program page opens both). */
    private JsonNode program(String kind, int id) {
        List<JsonNode> programs = kind.equals("Projects") ? programs("projects") : programs("programs", "projects");
        return find(programs, id, "program");
    }

    private List<JsonNode> programs(String... groups) {
        return Stream.of(groups).flatMap(group -> list(mPrograms.get(group).get("items")).stream()).collect(Collectors.toList());
    }

    private List<JsonNode> episodes(JsonNode program, int seasonId) {
        return list(mPrograms.get("episodes")).stream()
                .filter(e -> e.get("programId").equals(program.get("id")) && (seasonId == 0 || e.get("seasonId").asInt() == seasonId))
                .collect(Collectors.toList());
    }

    private JsonNode seasonEpisodes(JsonNode program, int seasonId, Map<String, String> q, OffsetDateTime now) {
        check(contains(program.get("seasons").findValues("id"), seasonId), 404, "No season " + seasonId + " in program " + program.get("id"));
        ObjectNode out = mMapper.createObjectNode();
        ArrayNode episodes = out.putArray("episodes");
        select(episodes(program, seasonId), q, "Date", now).forEach(e -> episodes.add(episode(e, now)));
        return out;
    }

    /**
     * The program's latest episodes; for a project, the first page also carries the latest episode
     * of each other project.
     */
    private JsonNode lastEpisodes(JsonNode program, Map<String, String> q, OffsetDateTime now) {
        ObjectNode out = mMapper.createObjectNode();
        ArrayNode episodes = out.putArray("episodes");
        select(episodes(program, 0), q, "Date", now).forEach(e -> episodes.add(episode(e, now)));
        ArrayNode lastProjects = out.putArray("lastProjects");
        if (episodes.size() > 0 && number(q, "offset", 0) == 0 && programs("projects").contains(program)) {
            programs("projects").stream()
                    .filter(project -> !project.equals(program))
                    .map(project -> select(episodes(project, 0), Collections.emptyMap(), "Date", now))
                    .filter(latest -> !latest.isEmpty())
                    .map(latest -> latest.get(0))
                    .sorted(Comparator.comparing((JsonNode e) -> dateOf(e, now)).reversed())
                    .forEach(e -> lastProjects.add(episode(e, now)));
        }
        return out;
    }

    private ObjectNode episode(JsonNode e, OffsetDateTime now) {
        int id = e.get("id").asInt();
        JsonNode program = program("Programs", e.get("programId").asInt());
        ObjectNode out = mMapper.createObjectNode().put("id", id).put("priority", e.path("priority").asInt())
                .put("fixed", e.path("fixed").asBoolean()).put("hits", e.path("hits").asInt());
        for (String key : new String[]{"title", "description", "text", "poster"}) {
            out.put(key, e.path(key).asText(null));
        }
        return out.put("url", program.get("url").asText() + id)
                .put("videoFilePath", "{base}/media/video/ep" + id + ".mp4")
                .put("date", DATE.format(dateOf(e, now)));
    }

    /** The slug is the last segment of a program's or project's url. */
    private JsonNode idBySlug(String slug) {
        JsonNode program = programs("programs", "projects").stream()
                .filter(candidate -> candidate.get("url").asText().replaceAll("/+$", "").endsWith("/" + slug)).findFirst()
                .orElseThrow(() -> new Failure(404, "No program with slug " + slug));
        return mMapper.createObjectNode().put("id", program.get("id").asInt());
    }

    /**
     * The broadcast week (Monday..Sunday) holding now; a broadcast day runs from its first
     * program to the next day's, so entries earlier than the one before them air after midnight.
     */
    private JsonNode tvProgram(OffsetDateTime now) {
        List<JsonNode> entries = list(mSchedule);
        LocalTime first = LocalTime.parse(entries.get(0).get("time").asText());
        LocalDate today = now.toLocalTime().isBefore(first) ? now.toLocalDate().minusDays(1) : now.toLocalDate();
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        ObjectNode out = mMapper.createObjectNode();
        ArrayNode days = out.putArray("days");
        ObjectNode onAir = null;
        for (int d = 0; d < 7; d++) {
            LocalDate day = monday.plusDays(d);
            ObjectNode dayNode = days.addObject().put("date", DATE.format(day.atStartOfDay().atOffset(ZONE)));
            ArrayNode programs = dayNode.putArray("programs");
            LocalTime previous = LocalTime.MIN;
            boolean nextDay = false;
            for (JsonNode entry : entries) {
                if (entry.has("weekdays") && !contains(entry.get("weekdays"), day.getDayOfWeek().getValue())) {
                    continue;
                }
                LocalTime time = LocalTime.parse(entry.get("time").asText());
                nextDay |= time.isBefore(previous);
                previous = time;
                LocalDateTime start = day.atTime(time);
                ObjectNode program = programs.addObject().put("id", entry.path("id").asInt()).put("name", entry.get("name").asText())
                        .put("timeStart", DATE.format(start.atOffset(ZONE))).put("image", entry.path("image").asText(""))
                        .put("description", entry.path("description").asText("")).put("onAir", false).put("nextDay", nextDay);
                if (!start.plusDays(nextDay ? 1 : 0).atOffset(ZONE).isAfter(now)) {
                    onAir = program;
                }
            }
        }
        if (onAir != null) {
            onAir.put("onAir", true);
        }
        return out;
    }

    private JsonNode live() {
        ObjectNode out = mMapper.createObjectNode();
        ArrayNode urls = out.putArray("urls");
        for (String quality : new String[]{"LQ", "SQ", "HQ"}) {
            urls.addObject().put("url", "{base}/media/live/" + quality.toLowerCase(Locale.ROOT) + ".m3u8").put("quality", quality);
        }
        return out.put("blocked", false);
    }

    private JsonNode attachment(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        check(type.startsWith("multipart/form-data") && at >= 0, 400, "Expected multipart/form-data");
        String boundary = "--" + type.substring(at + 9).split(";")[0].replace("\"", "").trim();
        byte[] body = read(exchange.getRequestBody());
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = raw.indexOf(boundary), next; start >= 0; start = next) {
            next = raw.indexOf(boundary, start + boundary.length());
            int headersEnd = raw.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            if (headersEnd < next && FILE_PART.matcher(headers).find()) {
                Matcher name = FILE_NAME.matcher(headers);
                String fileName = name.find() ? name.group(1) : "file";
                String id = UUID.randomUUID().toString();
                synchronized (this) {
                    mAttachmentNames.put(id, fileName);
                    mAttachmentFiles.put(id, Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)));
                }
                return mMapper.createObjectNode().put("name", fileName).put("id", id);
            }
        }
        throw new Failure(400, "No part named file");
    }

    @SuppressWarnings("unchecked")
    private synchronized JsonNode feedback(List<Map<String, Object>> store, JsonNode body) {
        check(!body.path("email").asText().isEmpty() && !body.path("message").asText().isEmpty(), 400, "email and message are required");
        check(!body.has("attachments") || body.get("attachments").isArray(), 400, "attachments must be a list of ids");
        for (JsonNode id : body.path("attachments")) {
            check(mAttachmentNames.containsKey(id.asText()), 400, "Unknown attachment " + id.asText());
        }
        store.add(mMapper.convertValue(body, Map.class));
        return mMapper.createObjectNode();
    }

    /** Users are matched by the e-mail or phone in the body; a login, reset or activation hands out a token. */
    private synchronized JsonNode user(String action, JsonNode body) {
        JsonNode user = mUsers.stream().filter(known -> Stream.of("email", "phone")
                .anyMatch(key -> !known.path(key).asText().isEmpty() && known.path(key).equals(body.path(key)))).findFirst().orElse(null);
        if (action.equals("register")) {
            check(user == null, 400, "User already registered");
            check(!body.path("email").asText().isEmpty() || !body.path("phone").asText().isEmpty(), 400, "email or phone is required");
            mUsers.add(body.deepCopy());
            return mMapper.createObjectNode();
        }
        check(user != null, 404, "Unknown user");
        check(!action.equals("login") || user.path("password").equals(body.path("password")), 401, "Wrong password");
        if (action.equals("call-reset-password")) {
            return mMapper.createObjectNode();
        }
        if (action.equals("reset-password") && body.has("password")) {
            ((ObjectNode) user).set("password", body.get("password"));
        }
        String token = UUID.randomUUID().toString();
        mTokens.put(token, user);
        ObjectNode out = mMapper.createObjectNode();
        out.putObject("data").put("token", token).set("profile", profile(user));
        return out;
    }

    private synchronized JsonNode profile(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("token");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JsonNode user = mTokens.get(token != null ? token : String.valueOf(authorization).replaceFirst("^Bearer ", ""));
        check(user != null, 401, "Not logged in");
        return mMapper.createObjectNode().set("data", profile(user));
    }

    private ObjectNode profile(JsonNode user) {
        ObjectNode profile = mMapper.createObjectNode();
        for (String key : new String[]{"name", "surname", "birth_year", "address", "gender", "avatar", "phone", "email"}) {
            profile.set(key, user.has(key) ? user.get(key) : NullNode.getInstance());
        }
        String gender = user.path("gender").asText();
        return profile.put("gender", gender.matches("male|female") ? gender : "unknown").put("birth_year", user.path("birth_year").asInt());
    }

    /**
     * Stored dates are days before today at a time of day; today's times are squeezed into the part
     * of the day already gone, so nothing is in the future and their order is kept.
     */
    private static OffsetDateTime dateOf(JsonNode item, OffsetDateTime now) {
        int daysAgo = item.path("daysAgo").asInt();
        long seconds = LocalTime.parse(item.path("time").asText("12:00")).toSecondOfDay();
        if (daysAgo == 0) {
            seconds = seconds * now.toLocalTime().toSecondOfDay() / 86400;
        }
        return now.truncatedTo(ChronoUnit.DAYS).minusDays(daysAgo).plusSeconds(seconds);
    }

    private static LocalDate day(String value) {
        try {
            return value == null ? null : LocalDate.parse(value, QUERY_DATE);
        } catch (DateTimeParseException e) {
            throw new Failure(400, "Bad date " + value + ", expected yyyy.MM.dd");
        }
    }

    private static int number(Map<String, String> q, String key, int fallback) {
        String value = q.get(key);
        check(value == null || value.matches("\\d{1,9}"), 400, "Bad " + key + " " + value);
        return value == null ? fallback : Integer.parseInt(value);
    }

    private static void check(boolean ok, int code, String message) {
        if (!ok) {
            throw new Failure(code, message);
        }
    }

    private static int id(String segment) {
        return Integer.parseInt(segment);
    }

    private static ObjectNode find(Iterable<JsonNode> items, int id, String what) {
        return (ObjectNode) list(items).stream().filter(item -> item.get("id").asInt() == id).findFirst()
                .orElseThrow(() -> new Failure(404, "No " + what + " " + id));
    }

    private static boolean contains(Iterable<JsonNode> array, Object value) {
        return list(array).stream().anyMatch(element -> element.asText().equals(String.valueOf(value)));
    }

    private static List<JsonNode> list(Iterable<JsonNode> array) {
        List<JsonNode> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                out.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return out;
    }

    private JsonNode readJson(HttpExchange exchange) {
        JsonNode body = null;
        try {
            body = mMapper.readTree(read(exchange.getRequestBody()));
        } catch (IOException ignored) {
        }
        check(body != null && body.isObject(), 400, "Expected a JSON object body");
        return body;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static byte[] resource(String name) throws IOException {
        InputStream in = ApiStandIn.class.getResourceAsStream("/apistandin/" + name);
        check(in != null, 404, "No file " + name);
        return read(in);
    }

    private JsonNode load(String name) {
        try {
            return mMapper.readTree(resource(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes the answer with {base} in its URLs turned into this server's address. */
    private byte[] json(JsonNode node) throws IOException {
        return mMapper.writeValueAsString(node).replace("{base}", "http://127.0.0.1:" + getPort()).getBytes(StandardCharsets.UTF_8);
    }

    private JsonNode error(int code, String message) {
        return mMapper.createObjectNode().set("error", mMapper.createObjectNode().put("code", code).put("message", message));
    }

    private static class Failure extends RuntimeException {
        final int mCode;

        Failure(int code, String message) {
            super(message);
            mCode = code;
        }
    }
}
