// Stand-in for the radio station's server (its wpb JSON API, stream and image hosting), written
// for this app because the real server can't be had here. JDK only; binds 127.0.0.1 only.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Answers the app's backend requests from the JSON files in the data directory, read from the
 * file system on every request: the system property {@code backend.data} if set, otherwise
 * {@code stubs/backend/data} relative to the working directory. The data files are JSON with
 * {@code //} comment lines. A URL value written as a path ("/...") is a path on this server and is
 * served completed with the base URL the request came in on (its Host header).
 */
public final class BackendStandIn {

    private static final String APP_CONFIG = "/wp-json/wpb/v3/app-config";
    private static final String NEWS_FEED = "/wp-json/wpb/v2/news-feed";
    private static final String NOW_PLAYING = "/wp-json/wpb/v2/now_playing_stream_info";
    /** The app's radio_stream_url string, as a path. */
    private static final String RADIO_STREAMS = "/wp-json/wpb/v2/radio-streams";
    private static final Pattern STREAM_PATH = Pattern.compile("/streams/([A-Za-z0-9_-]{1,64})\\.wav");
    private static final Pattern IMAGE_PATH = Pattern.compile("/images/([A-Za-z0-9_-]{1,64})\\.png");
    private static final Pattern HOST = Pattern.compile("[A-Za-z0-9.\\-]{1,253}(:[0-9]{1,5})?|\\[[0-9A-Fa-f:.]{2,45}\\](:[0-9]{1,5})?");

    /** Default and upper bound for the count parameter. */
    private static final int DEFAULT_COUNT = 10;
    private static final int MAX_COUNT = 100;

    private static final int SAMPLE_RATE = 8000;
    private static final int BURST_SECONDS = 5;
    private static final int IMAGE_SIZE = 16;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dataDir;

    private BackendStandIn(HttpServer server, ExecutorService executor, Path dataDir) {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
    }

    /**
     * Starts the server on 127.0.0.1 at the given port; 0 picks a free port.
     */
    public static BackendStandIn start(int port) {
        Path dataDir = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ExecutorService executor = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        BackendStandIn standIn = new BackendStandIn(server, executor, dataDir);
        server.createContext("/", standIn::handle);
        server.setExecutor(executor);
        server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn standIn = start(port);
        System.out.println(standIn.url());
    }

    // ---- routing ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "GET");
                sendError(exchange, 405, "method not allowed");
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String base = baseUrl(exchange);

            Matcher stream = STREAM_PATH.matcher(path);
            Matcher image = IMAGE_PATH.matcher(path);
            if (path.equals(APP_CONFIG)) {
                sendJson(exchange, 200, completePaths(readData("app-config.json"), base));
            } else if (path.equals(NEWS_FEED)) {
                newsFeed(exchange, query, base);
            } else if (path.equals(NOW_PLAYING)) {
                nowPlaying(exchange, query, base);
            } else if (path.equals(RADIO_STREAMS)) {
                sendJson(exchange, 200, catalog(base));
            } else if (stream.matches()) {
                if (playableStreams().containsKey(stream.group(1))) {
                    streamTone(exchange, stream.group(1));
                } else {
                    sendError(exchange, 404, "no such stream");
                }
            } else if (image.matches()) {
                send(exchange, 200, "image/png", solidPng(image.group(1)));
            } else if (path.equals(bannerPath())) {
                sendJson(exchange, 200, completePaths(readData("banner.json"), base));
            } else {
                sendError(exchange, 404, "no route");
            }
        } catch (BadRequest e) {
            sendError(exchange, 400, e.getMessage());
        } catch (RuntimeException | IOException e) {
            sendError(exchange, 500, "stand-in data error: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /** News items of categoryId, only those marked primary when is_primary=true, at most count. */
    private void newsFeed(HttpExchange exchange, Map<String, String> query, String base) throws IOException {
        String categoryId = requireInteger(query, "categoryId");
        int count = countParam(query);
        boolean primaryOnly = "true".equals(query.get("is_primary"));
        List<Object> result = new ArrayList<>();
        for (Object entry : asList(readData("news.json"))) {
            Map<String, Object> item = asMap(entry);
            if (result.size() >= count) {
                break;
            }
            if (!categoryId.equals(text(item.get("category_id")))) {
                continue;
            }
            if (primaryOnly && !Boolean.TRUE.equals(item.get("primary"))) {
                continue;
            }
            Map<String, Object> served = new LinkedHashMap<>(item);
            served.remove("category_id");
            served.remove("primary");
            result.add(served);
        }
        sendJson(exchange, 200, completePaths(result, base));
    }

    /** The first count now-playing items of the stream slug; an unknown slug gives []. */
    private void nowPlaying(HttpExchange exchange, Map<String, String> query, String base) throws IOException {
        String slug = query.get("slug");
        if (slug == null || slug.isEmpty()) {
            throw new BadRequest("slug is required");
        }
        int count = countParam(query);
        Object items = asMap(readData("now-playing.json")).get(slug);
        List<Object> result = new ArrayList<>();
        if (items != null) {
            for (Object item : asList(items)) {
                if (result.size() >= count) {
                    break;
                }
                result.add(item);
            }
        }
        sendJson(exchange, 200, completePaths(result, base));
    }

    /**
     * The media catalog of the playable app-config streams: title is the stream name, artist the
     * divider label it is listed under (its own name before any divider).
     */
    private Object catalog(String base) throws IOException {
        List<Object> music = new ArrayList<>();
        String label = null;
        for (Object entry : streams()) {
            Map<String, Object> stream = asMap(entry);
            String name = text(stream.get("name"));
            if (isDivider(stream)) {
                label = name;
                continue;
            }
            String id = text(stream.get("id"));
            if (id == null) {
                continue;
            }
            Map<String, Object> track = new LinkedHashMap<>();
            track.put("id", id);
            track.put("title", name);
            track.put("artist", label != null && !label.isEmpty() ? label : name);
            track.put("album", "Live broadcast");
            track.put("source", base + "/streams/" + id + ".wav");
            track.put("image", stream.get("image_url"));
            music.add(track);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("music", music);
        return completePaths(result, base);
    }

    // ---- data ----

    private Object readData(String name) throws IOException {
        byte[] bytes = Files.readAllBytes(dataDir.resolve(name));
        return new JsonReader(new String(bytes, StandardCharsets.UTF_8)).document();
    }

    private List<Object> streams() throws IOException {
        Object streams = asMap(readData("app-config.json")).get("streams");
        return streams == null ? new ArrayList<>() : asList(streams);
    }

    /** Stream id to stream, for the streams that are not dividers. */
    private Map<String, Map<String, Object>> playableStreams() throws IOException {
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Object entry : streams()) {
            Map<String, Object> stream = asMap(entry);
            String id = text(stream.get("id"));
            if (id != null && !isDivider(stream)) {
                result.put(id, stream);
            }
        }
        return result;
    }

    /** The path app-config names for the wpb banner, or null. */
    private String bannerPath() throws IOException {
        Object banner = asMap(readData("app-config.json")).get("ad_banner");
        if (!(banner instanceof Map)) {
            return null;
        }
        Object bin = asMap(banner).get("banner_bin");
        if (!(bin instanceof Map)) {
            return null;
        }
        String url = text(asMap(bin).get("url"));
        return url != null && url.startsWith("/") ? url : null;
    }

    /** Like the app, a missing divider_status counts as 0 (a playable stream). */
    private static boolean isDivider(Map<String, Object> stream) {
        Object status = stream.get("divider_status");
        return status instanceof Number && ((Number) status).intValue() == 1;
    }

    /**
     * A copy in which each path value of a URL key (one ending in url, image or logo, or named
     * source) is prefixed by base. Other strings, such as ad unit ids, stay as they are.
     */
    private static Object completePaths(Object value, String base) {
        return completePaths(value, base, "");
    }

    private static Object completePaths(Object value, String base, String key) {
        if (value instanceof String) {
            String s = (String) value;
            String k = key.toLowerCase(Locale.ROOT);
            boolean urlKey = k.endsWith("url") || k.endsWith("image") || k.endsWith("logo") || k.equals("source");
            return urlKey && s.startsWith("/") && !s.startsWith("//") ? base + s : s;
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
                copy.put(e.getKey(), completePaths(e.getValue(), base, e.getKey()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : asList(value)) {
                copy.add(completePaths(item, base, key));
            }
            return copy;
        }
        return value;
    }

    // ---- request helpers ----

    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || !HOST.matcher(host).matches()) {
            return url();
        }
        return "http://" + host;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!result.containsKey(key)) {
                result.put(key, value);
            }
        }
        return result;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new BadRequest("bad query encoding");
        }
    }

    private static String requireInteger(Map<String, String> query, String name) {
        String value = query.get(name);
        try {
            return Long.toString(Long.parseLong(value));
        } catch (NumberFormatException e) {
            throw new BadRequest(name + " must be an integer");
        }
    }

    /** count, DEFAULT_COUNT when absent, capped at MAX_COUNT; negative or non-numeric is rejected. */
    private static int countParam(Map<String, String> query) {
        String value = query.get("count");
        if (value == null) {
            return DEFAULT_COUNT;
        }
        try {
            int count = Integer.parseInt(value);
            if (count < 0) {
                throw new BadRequest("count must not be negative");
            }
            return Math.min(count, MAX_COUNT);
        } catch (NumberFormatException e) {
            throw new BadRequest("count must be an integer");
        }
    }

    // ---- responses ----

    private static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        StringBuilder out = new StringBuilder();
        writeJson(body, out);
        send(exchange, status, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", status);
        body.put("message", message);
        sendJson(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- generated media ----

    /**
     * A live stream: a sine tone, 8 kHz mono 16-bit PCM WAV, whose pitch (220 to 415 Hz) comes from
     * the id. The first BURST_SECONDS go at once, then one second each second, as a station's
     * stream comes, until the listener hangs up or the server stops.
     */
    private static void streamTone(HttpExchange exchange, String id) throws IOException {
        double frequency = 220.0 * Math.pow(2, Math.floorMod(id.hashCode(), 12) / 12.0);
        int dataSize = Integer.MAX_VALUE - 64;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize);
        header.put("WAVE".getBytes(StandardCharsets.US_ASCII));
        header.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
        header.putShort((short) 1).putShort((short) 1);          // PCM, mono
        header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2);       // sample rate, byte rate
        header.putShort((short) 2).putShort((short) 16);          // block align, bits per sample
        header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(header.array());
            ByteBuffer second = ByteBuffer.allocate(SAMPLE_RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
            for (long n = 0, i = 0; ; n++) {
                second.clear();
                for (int k = 0; k < SAMPLE_RATE; k++, i++) {
                    double sample = Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 0.3;
                    second.putShort((short) Math.round(sample * Short.MAX_VALUE));
                }
                out.write(second.array());
                out.flush();
                if (n >= BURST_SECONDS) Thread.sleep(1000);
            }
        } catch (InterruptedException | IOException e) {
            // The listener hung up or the server is stopping.
        }
    }

    /** An IMAGE_SIZE square PNG of one colour taken from the name. */
    static byte[] solidPng(String name) {
        int rgb = name.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[IMAGE_SIZE * (1 + IMAGE_SIZE * 3)];
        int pos = 0;
        for (int y = 0; y < IMAGE_SIZE; y++) {
            raw[pos++] = 0; // filter: none
            for (int x = 0; x < IMAGE_SIZE; x++) {
                raw[pos++] = (byte) (rgb >> 16);
                raw[pos++] = (byte) (rgb >> 8);
                raw[pos++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(IMAGE_SIZE).putInt(IMAGE_SIZE);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0); // 8-bit RGB

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        pngChunk(png, "IHDR", header.array());
        pngChunk(png, "IDAT", compressed.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        ByteBuffer chunk = ByteBuffer.allocate(12 + data.length);
        chunk.putInt(data.length).put(typeBytes).put(data).putInt((int) crc.getValue());
        out.write(chunk.array(), 0, chunk.capacity());
    }

    // ---- JSON ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (!(value instanceof Map)) {
            throw new IllegalStateException("expected a JSON object");
        }
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object value) {
        if (!(value instanceof List)) {
            throw new IllegalStateException("expected a JSON array");
        }
        return (List<Object>) value;
    }

    /** A string as it is, a number as its digits, anything else null. */
    private static String text(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return value instanceof Number ? value.toString() : null;
    }

    private static void writeJson(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof String) {
            out.append('"');
            String s = (String) value;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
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
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : asMap(value).entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                writeJson(e.getKey(), out);
                out.append(':');
                writeJson(e.getValue(), out);
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : asList(value)) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                writeJson(item, out);
            }
            out.append(']');
        } else {
            out.append(value); // Boolean, Long, Double
        }
    }

    /** A small JSON reader that also skips "//" comments between values. */
    private static final class JsonReader {
        private final String text;
        private int pos;

        JsonReader(String text) {
            this.text = text;
        }

        Object document() {
            Object value = value();
            skipSpace();
            if (pos != text.length()) {
                throw error("trailing text");
            }
            return value;
        }

        private Object value() {
            skipSpace();
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            char c = text.charAt(pos);
            if (c == '{') {
                return object();
            } else if (c == '[') {
                return array();
            } else if (c == '"') {
                return string();
            } else if (text.startsWith("true", pos)) {
                pos += 4;
                return Boolean.TRUE;
            } else if (text.startsWith("false", pos)) {
                pos += 5;
                return Boolean.FALSE;
            } else if (text.startsWith("null", pos)) {
                pos += 4;
                return null;
            }
            return number();
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            pos++;
            skipSpace();
            if (peek() == '}') {
                pos++;
                return map;
            }
            while (true) {
                skipSpace();
                if (peek() != '"') {
                    throw error("expected a key");
                }
                String key = string();
                skipSpace();
                expect(':');
                map.put(key, value());
                skipSpace();
                if (peek() == ',') {
                    pos++;
                } else {
                    expect('}');
                    return map;
                }
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            pos++;
            skipSpace();
            if (peek() == ']') {
                pos++;
                return list;
            }
            while (true) {
                list.add(value());
                skipSpace();
                if (peek() == ',') {
                    pos++;
                } else {
                    expect(']');
                    return list;
                }
            }
        }

        private String string() {
            StringBuilder out = new StringBuilder();
            pos++;
            while (true) {
                if (pos >= text.length()) {
                    throw error("unterminated string");
                }
                char c = text.charAt(pos++);
                if (c == '"') {
                    return out.toString();
                }
                if (c != '\\') {
                    out.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u':
                        out.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: out.append(e); // \" \\ \/
                }
            }
        }

        private Object number() {
            int start = pos;
            while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            String digits = text.substring(start, pos);
            if (digits.isEmpty()) {
                throw error("unexpected character");
            }
            if (digits.matches("-?[0-9]+")) {
                return Long.parseLong(digits);
            }
            return Double.parseDouble(digits);
        }

        private void skipSpace() {
            while (pos < text.length()) {
                char c = text.charAt(pos);
                if (Character.isWhitespace(c)) {
                    pos++;
                } else if (text.startsWith("//", pos)) {
                    int end = text.indexOf('\n', pos);
                    pos = end < 0 ? text.length() : end + 1;
                } else {
                    return;
                }
            }
        }

        private char peek() {
            if (pos >= text.length()) {
                throw error("unexpected end");
            }
            return text.charAt(pos);
        }

        private void expect(char c) {
            if (peek() != c) {
                throw error("expected '" + c + "'");
            }
            pos++;
        }

        private IllegalStateException error(String message) {
            return new IllegalStateException(message + " at offset " + pos);
        }
    }

    /** A request parameter that is missing or malformed; answered with 400. */
    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }
}
