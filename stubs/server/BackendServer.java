// A stand-in for the app's backend (backend.example:80 and :3000, server.example:80): plain, no
// real service. JDK HttpServer only; the words come from words.tsv beside this file, the users,
// batches, answers and simple words live in memory. Start it with `main` (see the README).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {

    /**
     * The version /update names as the latest: -Dbackend.latest=..., or set by a test.
     */
    public static String latestVersion = System.getProperty("backend.latest", "1.0");

    /**
     * The form of every sureAnswer (userid, status, id), in the order they came.
     */
    public static final List<Map<String, String>> answers = new CopyOnWriteArrayList<>();

    private static final String KEY = "backend.servers";

    /**
     * Rows of words.tsv: word, translation, soundmark, structure, explain, example,
     * example_translation. A word's id is its row number, from 1.
     */
    private static List<String[]> words;
    /** user id -> phone */
    private static final Map<String, String> users = new HashMap<>();
    /** user id -> the number of the last batch the user was given */
    private static final Map<String, Integer> batches = new HashMap<>();
    /** user id -> ids of the words the user marked simple */
    private static final Map<String, Set<String>> simpleWords = new HashMap<>();
    private static HttpServer[] servers;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend stand-in listening on ports 80 and 3000");
    }

    /**
     * Starts the server on 80 and 3000; does nothing when it already runs. Robolectric loads this
     * class once per sandbox, so another copy of it in the same JVM may hold the ports: that one
     * is stopped, so that the running server is the one whose state the caller sees. The servers
     * are kept in the system properties because every class loader shares them.
     */
    public static synchronized void start() throws IOException {
        Object running = System.getProperties().get(KEY);
        if (servers != null && running == servers) {
            return;
        }
        if (running != null) {
            for (HttpServer server : (HttpServer[]) running) {
                server.stop(0);
            }
        }
        if (words == null) {
            words = readWords();
        }
        HttpServer main = HttpServer.create(new InetSocketAddress(80), 0);
        main.createContext("/app/words/addAppUserWordsByUserId", e -> {
            Map<String, String> form = form(e);
            reply(e, batch(form.get("userid"), form.get("piCiNum")));
        });
        main.createContext("/app/words/sureAnswer", e -> reply(e, sureAnswer(form(e))));
        main.createContext("/app/words/addSimpleWordByTwoId", e -> reply(e, addSimpleWord(form(e))));
        main.createContext("/app/user/selectAppUserById", e -> reply(e, user(form(e).get("userid"))));
        main.createContext("/app/user/login", e -> {
            String phone = form(e).get("phone");
            if (phone == null || phone.isEmpty()) {
                // a sign-in service refuses an empty number
                e.sendResponseHeaders(400, -1);
                e.close();
            } else {
                reply(e, login(phone));
            }
        });
        main.createContext("/voice", e -> voice(e, form(e).get("word")));
        HttpServer update = HttpServer.create(new InetSocketAddress(3000), 0);
        update.createContext("/update", e -> reply(e, "{\"status\":200,\"version\":" + quote(latestVersion)
                + ",\"url\":\"http://backend.example:3000/download\"}"));
        main.start();
        update.start();
        servers = new HttpServer[]{main, update};
        System.getProperties().put(KEY, servers);
    }

    private static List<String[]> readWords() throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("backend.words", "stubs/server/words.tsv")),
                StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    /**
     * A batch of five words the user has not marked simple, each with four candidate words, the
     * right one among them: the one after the sent piCiNum, or without one the user's last batch
     * (the first at the start). Batches go round the word list.
     */
    private static synchronized String batch(String userId, String sent) {
        int piCiNum = sent == null ? batches.getOrDefault(userId, 1) : Integer.parseInt(sent) + 1;
        batches.put(userId, piCiNum);
        Set<String> simple = simpleWords.getOrDefault(userId, Collections.emptySet());
        List<Integer> open = new ArrayList<>();
        for (int i = 0; i < words.size(); i++) {
            if (!simple.contains(String.valueOf(i + 1))) {
                open.add(i);
            }
        }
        if (open.isEmpty()) {
            return "{\"status\":404}";
        }
        StringBuilder json = new StringBuilder("{\"status\":200,\"data\":{\"piCiNum\":" + piCiNum + ",\"words\":[");
        for (int k = 0; k < 5; k++) {
            int i = open.get(((piCiNum - 1) * 5 + k) % open.size());
            String[] w = words.get(i);
            List<String> candidates = new ArrayList<>();
            for (int j = 1; j <= 3; j++) {
                candidates.add(words.get((i + j) % words.size())[0]);
            }
            candidates.add((i + 1) % 4, w[0]);
            json.append(k == 0 ? "" : ",")
                    .append("{\"id\":").append(i + 1)
                    .append(",\"word\":").append(quote(w[0]))
                    .append(",\"translation\":").append(quote(w[1]))
                    .append(",\"soundmark\":").append(quote(w[2]))
                    .append(",\"structure\":").append(quote(w[3]))
                    .append(",\"explain\":").append(quote(w[4]))
                    .append(",\"example\":").append(quote(w[5]))
                    .append(",\"example_translation\":").append(quote(w[6]))
                    .append(",\"list\":[");
            for (int c = 0; c < candidates.size(); c++) {
                json.append(c == 0 ? "" : ",").append("{\"word\":").append(quote(candidates.get(c))).append("}");
            }
            json.append("]}");
        }
        return json.append("]}}").toString();
    }

    private static String sureAnswer(Map<String, String> form) {
        answers.add(form);
        return "{\"status\":200}";
    }

    private static synchronized String addSimpleWord(Map<String, String> form) {
        simpleWords.computeIfAbsent(form.get("userid"), k -> new HashSet<>()).add(form.get("wordid"));
        return "{\"status\":200}";
    }

    /**
     * The user with that phone, made on its first sign-in.
     */
    private static synchronized String login(String phone) {
        for (Map.Entry<String, String> user : users.entrySet()) {
            if (user.getValue().equals(phone)) {
                return user(user.getKey());
            }
        }
        String id = String.valueOf(users.size() + 1);
        users.put(id, phone);
        return user(id);
    }

    /**
     * Every user is unpaid.
     */
    private static synchronized String user(String id) {
        if (!users.containsKey(id)) {
            return "{\"status\":404}";
        }
        return "{\"status\":200,\"data\":{\"id\":" + quote(id) + ",\"phone\":" + quote(users.get(id)) + ",\"pay\":false}}";
    }

    /**
     * A half-second tone, its pitch taken from the word, as 16-bit mono WAV.
     */
    private static void voice(HttpExchange exchange, String word) throws IOException {
        int rate = 8000;
        int samples = rate / 2;
        double pitch = 330 + Math.floorMod(String.valueOf(word).hashCode(), 330);
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + samples * 2, 4);
        wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 1, 2);
        writeInt(wav, rate, 4);
        writeInt(wav, rate * 2, 4);
        writeInt(wav, 2, 2);
        writeInt(wav, 16, 2);
        wav.write("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            writeInt(wav, (int) (8000 * Math.sin(2 * Math.PI * pitch * i / rate)), 2);
        }
        send(exchange, "audio/wav", wav.toByteArray());
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    /**
     * The fields of the query and of a form body.
     */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
