package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's three servers (https://www.content.example, https://api.example:8099 and
 * http://ads.example:8090), which can't be had here. It serves on 127.0.0.1, from stubs/data:
 * the categories under a bclassid (enews=GetClassList), the entries of a classid on ecms.php, a
 * login check on doaction.php, and the static files (ads, entries, images). An address in what it
 * serves that starts with "/" points at the stand-in itself.
 */
public class StubServer {

    private static final File DATA = new File("stubs/data");
    private final HttpServer server;
    public final String base;

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String path = exchange.getRequestURI().getPath();
        File file = new File(DATA, path);
        String json = null;
        if (path.equals("/e/member/doaction.php")) {
            json = login(params.get("username"), params.get("password"));
        } else if ("GetClassList".equals(params.get("enews")) && (path.equals("/e/DoInfo/ecms.php") || path.equals("/e/extend/newjson/json.php"))) {
            json = classList(params.get("bclassid"));
        } else if (path.equals("/e/DoInfo/ecms.php")) {
            json = entries(params.get("classid"));
        } else if (path.endsWith(".json") && file.isFile()) {
            json = read(file);
        }
        byte[] body = json != null ? json.replace("\"/", "\"" + base + "/").getBytes(StandardCharsets.UTF_8)
                : file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return params;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static JsonArray data(String name) throws IOException {
        return JsonParser.parseString(read(new File(DATA, name))).getAsJsonArray();
    }

    private static String classList(String bclassid) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement category : data("classes.json")) {
            if (category.getAsJsonObject().get("bclassid").getAsString().equals(bclassid)) {
                list.add(category);
            }
        }
        JsonObject answer = new JsonObject();
        if (list.size() > 0) {
            JsonObject info = new JsonObject();
            info.add("list", list);
            answer.add("info", info);
        }
        return answer.toString();
    }

    private static String entries(String classid) throws IOException {
        for (JsonElement category : data("classes.json")) {
            JsonObject c = category.getAsJsonObject();
            if (c.get("classid").getAsString().equals(classid) && c.has("list")) {
                return read(new File(DATA, c.get("list").getAsString()));
            }
        }
        return "[]";
    }

    private static String login(String username, String password) throws IOException {
        JsonObject answer = new JsonObject();
        for (JsonElement user : data("users.json")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("username").getAsString().equals(username) && u.get("password").getAsString().equals(password)) {
                answer.add("userid", u.get("userid"));
                return answer.toString();
            }
        }
        answer.addProperty("error", "用户名或密码错误");
        return answer.toString();
    }
}
