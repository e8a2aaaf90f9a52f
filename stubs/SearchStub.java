// Stand-in for the video search service (YouTube Data API v3 search), which can't be reached here:
// serves it on localhost:8089 from videos.tsv (id, date, views, rating, channel, title)
package stubs;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

public class SearchStub {

    // The orders known; relevance keeps the file's order
    static final Map<String, Comparator<String[]>> ORDERS = Map.of(
            "date", Comparator.comparing((String[] v) -> v[1]).reversed(),
            "rating", Comparator.comparingDouble(v -> -Double.parseDouble(v[3])),
            "relevance", (a, b) -> 0,
            "title", Comparator.comparing(v -> v[5], String.CASE_INSENSITIVE_ORDER),
            "viewCount", Comparator.comparingLong(v -> -Long.parseLong(v[2])));

    // Page tokens handed out, and where each page starts
    static final Map<String, Integer> TOKENS = new HashMap<>();

    public static void main(String[] args) throws Exception {
        List<String[]> videos = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/videos.tsv"))) {
            videos.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/youtube/v3/search", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
            }
            String token = params.get("pageToken");
            Integer start = token == null ? Integer.valueOf(0) : TOKENS.get(token);
            Comparator<String[]> order = ORDERS.get(params.getOrDefault("order", "relevance"));
            String body = null;
            if (!params.getOrDefault("key", "").isEmpty() && order != null && start != null) {
                String q = params.getOrDefault("q", "").toLowerCase();
                List<String[]> found = videos.stream()
                        .filter(v -> v[5].toLowerCase().contains(q)).sorted(order).toList();
                int end = Math.min(found.size(),
                        start + Integer.parseInt(params.getOrDefault("maxResults", "5")));
                StringJoiner items = new StringJoiner(",", "{\"items\":[", "]");
                for (String[] v : found.subList(start, end)) {
                    // Items carry only the videoId, a few snippet fields and one thumbnail size,
                    // unlike the real search response, which also has kind, etag, channelId and
                    // description.
                    items.add("""
                            {"id":{"videoId":"%s"},"snippet":{"publishedAt":"%s","channelTitle":%s,\
                            "title":%s,"thumbnails":{"medium":{"url":"https://i.ytimg.com/vi/%1$s\
                            /mqdefault.jpg"}}}}""".formatted(v[0], v[1], quote(v[4]), quote(v[5])));
                }
                body = items + "}";
                if (end < found.size()) {
                    TOKENS.put("P" + end, end);
                    body = items + ",\"nextPageToken\":\"P" + end + "\"}";
                }
            }
            // Errors come back as a bare {"error":400}, unlike the real service, whose error
            // object holds code, message and errors.
            byte[] bytes = (body == null ? "{\"error\":400}" : body).getBytes(UTF_8);
            exchange.sendResponseHeaders(body == null ? 400 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("Search stand-in on localhost:8089");
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
