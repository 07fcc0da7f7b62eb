// Stand-in for the app's backend (the PHP API under backend/web/index.php/ that R.string.URL_API points at):
// a small JDK-only HTTP server computing its answers from books.tsv and categories.tsv beside this file, and
// serving the files those rows name from files/.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in backend of the app. Every API answer uses the app's envelope:
 * {"status":"success","message":"","data":...} (plus "total_page" on paged lists), or an HTTP 4xx with
 * {"status":"error","message":"..."}.
 * <p>
 * By hand, from the repo root: {@code java stubs/server/ApiServer.java [port] [dataDir]} (port 8089 and data
 * folder {@code stubs/server} by default; the system property {@code apiserver.data} also names the folder).
 * From tests: {@code ApiServer.start(8089)} ... {@code stop()}; {@link #getDeviceTokens()} and
 * {@link #getFeedbacks()} show what the app posted.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 8089;
    public static final int PAGE_SIZE = 4;
    /** How many of the newest ebooks the dashboard lists under "new". */
    public static final int DASHBOARD_NEW_COUNT = 5;

    private static final String API_PREFIX = "/backend/web/index.php/";
    private static final String FILES_PREFIX = "/files/";
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final Set<String> BOOK_TYPES =
            new LinkedHashSet<>(Arrays.asList("ebook", "audio", "video", "youtube", "quote"));
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_-][A-Za-z0-9._-]*");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** Running servers by port, so tests that share a JVM reuse one server. */
    private static final Map<Integer, ApiServer> RUNNING = new HashMap<>();

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final List<Map<String, String>> categories;
    private final List<Map<String, String>> books;
    private final Map<String, String> categoryNames = new HashMap<>();
    private final Set<String> deviceTokens = new LinkedHashSet<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private boolean logRequests;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dir = args.length > 1 ? new File(args[1]) : defaultDataDir();
        ApiServer apiServer = start(port, dir);
        apiServer.logRequests = true;
        System.out.println("ApiServer: http://localhost:" + apiServer.getPort() + "/ serving "
                + dir.getAbsolutePath() + " (" + apiServer.books.size() + " books, "
                + apiServer.categories.size() + " categories)");
    }

    /**
     * Starts a server on the port with the default data folder, or returns the one already running there.
     */
    public static ApiServer start(int port) {
        return start(port, defaultDataDir());
    }

    /**
     * Starts a server on the port (0 = any free port) serving dataDir, or returns the one already running on
     * that port.
     */
    public static synchronized ApiServer start(int port, File dataDir) {
        ApiServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            ApiServer apiServer = new ApiServer(port, dataDir);
            RUNNING.put(apiServer.getPort(), apiServer);
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException("ApiServer could not start on port " + port + ": " + e, e);
        }
    }

    /**
     * The folder of the system property apiserver.data, else stubs/server (from the repo root), else the
     * working directory when it holds books.tsv.
     */
    private static File defaultDataDir() {
        String property = System.getProperty("apiserver.data");
        if (property != null && !property.isEmpty()) {
            return new File(property);
        }
        File fromRoot = new File("stubs/server");
        if (new File(fromRoot, "books.tsv").isFile() || !new File("books.tsv").isFile()) {
            return fromRoot;
        }
        return new File(".");
    }

    private ApiServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        categories = readTsv(new File(dataDir, "categories.tsv"));
        books = readTsv(new File(dataDir, "books.tsv"));
        for (Map<String, String> category : categories) {
            categoryNames.put(category.get("id"), category.get("name"));
        }
        books.sort(Comparator.comparingLong(book -> Long.parseLong(book.get("id"))));

        server = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "ApiServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        synchronized (ApiServer.class) {
            RUNNING.remove(getPort());
        }
        server.stop(0);
        executor.shutdownNow();
    }

    /** Device tokens registered so far, in order, each once. */
    public synchronized List<String> getDeviceTokens() {
        return Collections.unmodifiableList(new ArrayList<>(deviceTokens));
    }

    /** Feedback received so far, each with the keys name, email, subject and content. */
    public synchronized List<Map<String, String>> getFeedbacks() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> feedback : feedbacks) {
            copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(feedback)));
        }
        return Collections.unmodifiableList(copy);
    }

    // ---------------------------------------------------------------- requests

    /** A request the server cannot serve; answered with an error envelope and the status. */
    private static class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        /** The method to offer in an Allow header (405 only). */
        final String allow;

        Refusal(int status, String message) {
            this(status, message, null);
        }

        Refusal(int status, String message, String allow) {
            super(message);
            this.status = status;
            this.allow = allow;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        int status;
        try {
            if (path.startsWith(FILES_PREFIX)) {
                status = serveFile(exchange, path.substring(FILES_PREFIX.length()));
            } else if (path.startsWith(API_PREFIX)) {
                Object answer = serveApi(exchange, stripSlashes(path.substring(API_PREFIX.length())));
                status = 200;
                send(exchange, status, answer);
            } else {
                throw new Refusal(404, "Unknown path: " + path);
            }
        } catch (Refusal refusal) {
            status = refusal.status;
            if (refusal.allow != null) {
                exchange.getResponseHeaders().set("Allow", refusal.allow);
            }
            send(exchange, status, envelope("error", refusal.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            send(exchange, status, envelope("error", "Server error: " + e));
        } finally {
            exchange.close();
        }
        if (logRequests) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
    }

    private Object serveApi(HttpExchange exchange, String route) throws Refusal, IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        boolean post = "POST".equals(method);
        if (post) {
            params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String base = baseUrl(exchange);
        switch (route) {
            case "api/category":
                requireMethod(method, "GET");
                return categories(base);
            case "book/api/dashboard2":
                requireMethod(method, "GET");
                return dashboard(base);
            case "book/api/book-list":
                requireMethod(method, "GET");
                return bookList(params, base);
            case "book/api/filter-book":
                requireMethod(method, "GET");
                return filterBook(params, base);
            case "book/api/get-new-books":
                requireMethod(method, "GET");
                return newBooks(params, base);
            case "app/api/device":
                requireMethod(method, "POST");
                return registerDevice(params);
            case "app/api/feedback":
                requireMethod(method, "POST");
                return feedback(params);
            default:
                throw new Refusal(404, "Unknown path: " + API_PREFIX + route);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> categories(String base) {
        List<Map<String, String>> sorted = new ArrayList<>(categories);
        sorted.sort(Comparator.comparingInt(category -> Integer.parseInt(category.get("order"))));
        List<Object> data = new ArrayList<>();
        for (Map<String, String> category : sorted) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", category.get("id"));
            json.put("name", category.get("name"));
            json.put("image", absolute(base, category.get("image")));
            json.put("description", category.get("description"));
            json.put("status", category.get("status"));
            json.put("order", category.get("order"));
            data.add(json);
        }
        return success(data);
    }

    /** audios, videos (video and youtube), the newest ebooks, and quotes. */
    private Map<String, Object> dashboard(String base) {
        List<Map<String, String>> audios = new ArrayList<>();
        List<Map<String, String>> videos = new ArrayList<>();
        List<Map<String, String>> ebooks = new ArrayList<>();
        List<Map<String, String>> quotes = new ArrayList<>();
        for (Map<String, String> book : books) {
            String type = book.get("type");
            if (type.equals("audio")) {
                audios.add(book);
            } else if (type.equals("video") || type.equals("youtube")) {
                videos.add(book);
            } else if (type.equals("ebook")) {
                ebooks.add(book);
            } else if (type.equals("quote")) {
                quotes.add(book);
            }
        }
        ebooks.sort(byModifiedDateDesc());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("audios", booksJson(audios, base));
        data.put("videos", booksJson(videos, base));
        data.put("new", booksJson(ebooks.subList(0, Math.min(DASHBOARD_NEW_COUNT, ebooks.size())), base));
        data.put("quotes", booksJson(quotes, base));
        return success(data);
    }

    /**
     * type (all = every type but quote), category_id and keyword (a case-insensitive part of the title), each
     * empty for no filter; page from 1. In id order.
     */
    private Map<String, Object> bookList(Map<String, String> params, String base) throws Refusal {
        String type = text(params, "type");
        if (type.isEmpty()) {
            type = "all";
        }
        if (!type.equals("all") && !BOOK_TYPES.contains(type)) {
            throw new Refusal(400, "Unknown type: " + type);
        }
        String categoryId = text(params, "category_id");
        if (!categoryId.isEmpty()) {
            parseLong(categoryId, "category_id");
        }
        String keyword = text(params, "keyword").toLowerCase(Locale.ROOT);
        int page = page(params);

        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> book : books) {
            boolean typeMatches = type.equals("all") ? !isQuote(book) : type.equals(book.get("type"));
            if (typeMatches
                    && (categoryId.isEmpty() || Long.parseLong(categoryId) == Long.parseLong(book.get("category_id")))
                    && book.get("title").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(book);
            }
        }
        return pageOf(found, page, base);
    }

    /**
     * condition as ListBookViewMoreOnlineVM sends it: 6 recently updated (modified_date desc), 2 most viewed
     * (view_count desc), 5 featured; anything else all books. Quotes are never listed. page from 1.
     */
    private Map<String, Object> filterBook(Map<String, String> params, String base) throws Refusal {
        String conditionText = text(params, "condition");
        long condition = conditionText.isEmpty() ? 0 : parseLong(conditionText, "condition");
        int page = page(params);

        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> book : books) {
            if (!isQuote(book) && (condition != 5 || "1".equals(book.get("featured")))) {
                found.add(book);
            }
        }
        if (condition == 6) {
            found.sort(byModifiedDateDesc());
        } else if (condition == 2) {
            found.sort(Comparator.comparingLong((Map<String, String> book) -> Long.parseLong(book.get("view_count")))
                    .reversed());
        }
        return pageOf(found, page, base);
    }

    /**
     * Ebooks in id order: with last_update (epoch ms) those modified after it, else with count those after
     * the first count, else all.
     */
    private Map<String, Object> newBooks(Map<String, String> params, String base) throws Refusal {
        String lastUpdate = text(params, "last_update");
        String count = text(params, "count");
        List<Map<String, String>> ebooks = new ArrayList<>();
        for (Map<String, String> book : books) {
            if (book.get("type").equals("ebook")) {
                ebooks.add(book);
            }
        }
        List<Map<String, String>> found = new ArrayList<>();
        if (!lastUpdate.isEmpty()) {
            long since = parseLong(lastUpdate, "last_update");
            for (Map<String, String> book : ebooks) {
                if (parseDate(book.get("modified_date")) > since) {
                    found.add(book);
                }
            }
        } else if (!count.isEmpty()) {
            long saved = parseLong(count, "count");
            if (saved < 0) {
                throw new Refusal(400, "count must not be negative");
            }
            found.addAll(ebooks.subList((int) Math.min(saved, ebooks.size()), ebooks.size()));
        } else {
            found.addAll(ebooks);
        }
        return success(booksJson(found, base));
    }

    private synchronized Map<String, Object> registerDevice(Map<String, String> params) throws Refusal {
        String token = required(params, "token");
        String type = text(params, "type");
        deviceTokens.add(token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("type", type.isEmpty() ? "android" : type);
        return success(data);
    }

    private synchronized Map<String, Object> feedback(Map<String, String> params) throws Refusal {
        Map<String, String> feedback = new LinkedHashMap<>();
        for (String key : new String[]{"name", "email", "subject", "content"}) {
            feedback.put(key, required(params, key));
        }
        feedbacks.add(feedback);
        return success(new LinkedHashMap<String, Object>(feedback));
    }

    /** GET or HEAD of files/name; honours a single "Range: bytes=from-[to]". Returns the status sent. */
    private int serveFile(HttpExchange exchange, String rawName) throws Refusal, IOException {
        String method = exchange.getRequestMethod();
        requireMethod(method.equals("HEAD") ? "GET" : method, "GET");
        String name = URLDecoder.decode(rawName, StandardCharsets.UTF_8);
        File file = new File(new File(dataDir, "files"), name);
        if (!FILE_NAME.matcher(name).matches() || !file.isFile()) {
            throw new Refusal(404, "No such file: " + name);
        }
        byte[] content = Files.readAllBytes(file.toPath());
        int from = 0;
        int to = content.length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher matcher = RANGE.matcher(range.trim());
            if (matcher.matches()) {
                from = (int) Math.min(Long.parseLong(matcher.group(1)), Integer.MAX_VALUE);
                if (!matcher.group(2).isEmpty()) {
                    to = (int) Math.min(Long.parseLong(matcher.group(2)), to);
                }
                if (from >= content.length || from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + content.length);
                    throw new Refusal(416, "Range not satisfiable: " + range);
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + to + "/" + content.length);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        if (method.equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, from, length);
            }
        }
        return status;
    }

    // ---------------------------------------------------------------- helpers

    private static void requireMethod(String method, String expected) throws Refusal {
        if (!expected.equals(method)) {
            throw new Refusal(405, "Method " + method + " not allowed here, use " + expected, expected);
        }
    }

    private static String text(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null ? "" : value.trim();
    }

    private static String required(Map<String, String> params, String key) throws Refusal {
        String value = text(params, key);
        if (value.isEmpty()) {
            throw new Refusal(400, "Missing parameter: " + key);
        }
        return value;
    }

    private static long parseLong(String value, String key) throws Refusal {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "Parameter " + key + " is not a number: " + value);
        }
    }

    /** page from 1; 1 when absent. */
    private static int page(Map<String, String> params) throws Refusal {
        String value = text(params, "page");
        if (value.isEmpty()) {
            return 1;
        }
        long page = parseLong(value, "page");
        if (page < 1 || page > Integer.MAX_VALUE) {
            throw new Refusal(400, "page must be 1 or more: " + value);
        }
        return (int) page;
    }

    /** One page of the books, with total_page (a string of digits) at the root. */
    private Map<String, Object> pageOf(List<Map<String, String>> found, int page, String base) {
        int totalPage = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        Map<String, Object> answer = success(booksJson(found.subList(from, to), base));
        answer.put("total_page", String.valueOf(totalPage));
        return answer;
    }

    private static boolean isQuote(Map<String, String> book) {
        return "quote".equals(book.get("type"));
    }

    private static Comparator<Map<String, String>> byModifiedDateDesc() {
        return Comparator.comparingLong((Map<String, String> book) -> parseDate(book.get("modified_date"))).reversed();
    }

    /** yyyy-MM-dd HH:mm:ss in this JVM's time zone, as epoch ms. */
    private static long parseDate(String date) {
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("Bad date in the data file: " + date, e);
        }
    }

    private List<Object> booksJson(List<Map<String, String>> rows, String base) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> book : rows) {
            String image = absolute(base, book.get("image"));
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", book.get("id"));
            json.put("title", book.get("title"));
            json.put("author", book.get("author"));
            json.put("publisher", book.get("publisher"));
            json.put("description", book.get("description"));
            json.put("type", book.get("type"));
            json.put("attachment", absolute(base, book.get("attachment")));
            json.put("category_id", book.get("category_id"));
            json.put("category", categoryNames.get(book.get("category_id")));
            json.put("status", book.get("status"));
            json.put("image", image);
            json.put("image_banner", image);
            json.put("modified_date", book.get("modified_date"));
            json.put("created_date", book.get("created_date"));
            list.add(json);
        }
        return list;
    }

    /** http://&lt;Host header&gt;/ */
    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "localhost:" + getPort();
        }
        return "http://" + host + "/";
    }

    /** A relative data-file path (files/x) made absolute; empty and absolute values stay as they are. */
    private static String absolute(String base, String path) {
        if (path == null || path.isEmpty() || path.contains("://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".epub")) return "application/epub+zip";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".wav")) return "audio/wav";
        if (lower.endsWith(".mp3")) return "audio/mpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static Map<String, Object> envelope(String status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> answer = envelope("success", "");
        answer.put("data", data);
        return answer;
    }

    private static void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] body = json(answer, new StringBuilder()).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    private static StringBuilder json(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!first) out.append(',');
                first = false;
                json(String.valueOf(entry.getKey()), out).append(':');
                json(entry.getValue(), out);
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                if (!first) out.append(',');
                first = false;
                json(item, out);
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            String text = value.toString();
            out.append('"');
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        }
        return out;
    }

    /** name=value&amp;... (URL-encoded, UTF-8); the first value of a name wins. */
    private static Map<String, String> parseForm(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(key, value);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static String stripSlashes(String route) {
        while (route.endsWith("/")) {
            route = route.substring(0, route.length() - 1);
        }
        return route;
    }

    /** Tab-separated rows under a header line, as maps from column name to value. */
    private static List<Map<String, String>> readTsv(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        if (lines.isEmpty()) {
            throw new IOException("Empty data file: " + file);
        }
        String[] header = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 1; i < lines.size(); i++) {
            if (lines.get(i).trim().isEmpty()) continue;
            String[] cells = lines.get(i).split("\t", -1);
            if (cells.length != header.length) {
                throw new IOException(file + " line " + (i + 1) + ": " + cells.length + " cells, expected "
                        + header.length);
            }
            Map<String, String> row = new LinkedHashMap<>();
            for (int c = 0; c < header.length; c++) {
                row.put(header[c], cells[c]);
            }
            rows.add(row);
        }
        return rows;
    }
}
