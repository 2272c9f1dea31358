package api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's JSON web API server (http://api.example/), which can't be had here. It
 * serves, on a free port of this machine, the endpoints the app calls, from the records of a data
 * file (sample-data.json beside it): get-slider (sliders), get-video (categories), getClassic
 * (classic), getT20Leagues (t20leagues) and videos_by_categories/{id} (the videos whose category
 * is id). Each answer has the app's ApiResponse shape: status, message, data. A category without
 * videos, or an unknown path, answers status false with a message.
 */
public class ApiServer {
    private final JsonObject records;
    private final HttpServer server;

    public ApiServer(Path dataFile) throws IOException {
        records = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /**
     * Starts serving and gives the base URL to point the app's api.base.url setting at.
     */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject answer;
        if (path.equals("get-slider")) {
            answer = success(records.getAsJsonArray("sliders"));
        } else if (path.equals("get-video")) {
            answer = success(records.getAsJsonArray("categories"));
        } else if (path.equals("getClassic")) {
            answer = success(records.getAsJsonArray("classic"));
        } else if (path.equals("getT20Leagues")) {
            answer = success(records.getAsJsonArray("t20leagues"));
        } else if (path.matches("videos_by_categories/\\d+")) {
            answer = videosOf(Integer.parseInt(path.substring(path.indexOf('/') + 1)));
        } else {
            answer = failure("Unknown request: " + path);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject videosOf(int categoryId) {
        JsonArray videos = new JsonArray();
        for (JsonElement video : records.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("category").getAsInt() == categoryId) {
                videos.add(video);
            }
        }
        return videos.size() == 0 ? failure("No videos in this category yet") : success(videos);
    }

    private static JsonObject success(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        return answer;
    }
}
