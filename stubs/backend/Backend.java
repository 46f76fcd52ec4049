/*
 * Backend stand-in: a small working replacement for the app's PHP backend, which can't be had here.
 * It serves getMarketBets.php, getAllMarkets.php and getTransactions.php over HTTP on a free
 * loopback port, computing each answer from a data file (stubs/backend.json) and the posted form.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Backend {
    private final JSONObject data;
    private final HttpServer server;

    public Backend(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that the .php names are appended to. */
    public String prefix() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** The first user's mobile number in the data file. */
    public String mobile() {
        return data.optJSONObject("users").keys().next();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String answer;
        try {
            switch (exchange.getRequestURI().getPath()) {
                case "/getMarketBets.php": answer = bets(form); break;
                case "/getAllMarkets.php": answer = markets(form.getOrDefault("market", "")); break;
                case "/getTransactions.php": answer = new JSONObject().put("data", user(form, "transactions")).toString(); break;
                default: answer = null;
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] bytes = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONArray user(Map<String, String> form, String list) {
        JSONObject user = data.optJSONObject("users").optJSONObject(form.getOrDefault("mobile", ""));
        return user == null ? new JSONArray() : user.optJSONArray(list);
    }

    /** An empty market or type matches all; a starline request with a timing keeps that close time. */
    private String bets(Map<String, String> form) throws JSONException {
        String market = form.getOrDefault("market", "");
        String type = form.getOrDefault("type", "");
        String timing = form.getOrDefault("timing", "");
        JSONArray all = user(form, "bets");
        List<JSONObject> bets = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject bet = all.getJSONObject(i);
            if ((market.isEmpty() || market.equals(bet.getString("bazar")))
                    && (type.isEmpty() || type.equals(bet.getString("type")))
                    && (!type.equals("starline") || timing.isEmpty() || timing.equals(bet.getString("close")))) {
                bets.add(bet);
            }
        }
        bets.sort((a, b) -> Long.compare(b.optLong("created_at"), a.optLong("created_at")));
        Map<String, JSONArray> byDate = new LinkedHashMap<>();
        for (JSONObject bet : bets) {
            byDate.computeIfAbsent(bet.getString("date"), d -> new JSONArray()).put(bet);
        }
        JSONObject answer = new JSONObject();
        JSONArray dates = new JSONArray();
        for (Map.Entry<String, JSONArray> day : byDate.entrySet()) {
            dates.put(new JSONObject().put("date", day.getKey()));
            answer.put(day.getKey(), day.getValue());
        }
        return answer.put("dates", dates).toString();
    }

    /** A starline market has an entry per close time. */
    private String markets(String market) throws JSONException {
        JSONArray all = data.getJSONArray("markets");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (market.isEmpty() || market.equals(all.getJSONObject(i).getString("market"))) {
                found.put(all.getJSONObject(i));
            }
        }
        return new JSONObject().put("data", found).toString();
    }
}
