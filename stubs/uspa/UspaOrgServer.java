package uspa;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the USPA organisation service, which is not here: a small HTTP server on localhost
 * that keeps organisations (id=name) from a data file and answers, on any path, the two form posts
 * that CommonUtils.getUspaOrgName and getNewUspaOrgName make.
 * Start: UspaOrgServer PORT [DATA_FILE], the data file by default stubs/uspa/orgs.properties.
 */
public class UspaOrgServer {

    public static HttpServer start(int port, String dataFile) throws IOException {
        Properties orgs = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            orgs.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<String, String>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            byte[] answer = answer(form, orgs).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    private static String answer(Map<String, String> form, Properties orgs) {
        if (form.containsKey("params")) {
            return answer(orgs, "orgId", form.get("params"), "organizeName");
        }
        if ("user".equals(form.get("bo")) && "USER_ORGANIZE".equals(form.get("bc"))) {
            return answer(orgs, "ID", form.get("condition"), "NAME");
        }
        return "{}";
    }

    /** Finds the id under idKey in the posted JSON text and answers it, with its name under nameKey where it is held. */
    private static String answer(Properties orgs, String idKey, String condition, String nameKey) {
        Matcher matcher = Pattern.compile("\"" + idKey + "\"\\s*:\\s*\"([^\"]*)\"").matcher(String.valueOf(condition));
        if (!matcher.find()) {
            return "{}";
        }
        String id = matcher.group(1);
        String name = orgs.getProperty(id);
        return "{\"" + idKey + "\":\"" + id + "\"" + (name == null ? "" : ",\"" + nameKey + "\":\"" + name + "\"") + "}";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/uspa/orgs.properties");
        System.out.println("USPA stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }
}
