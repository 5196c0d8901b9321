/*
 * Stand-in for the app's web API, https://api.example/api/1_0/api.php, which can't be reached
 * here. It is an HTTPS server on 127.0.0.1:443: the test JVM's hosts file points api.example at
 * this machine, and the keystore that keytool makes at build time is both its key and the JVM's
 * trust store. It does the API's work for the call the app makes, captureUserDetail, and keeps
 * each registration that it takes.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class WebApiServer {

    /** Each registration taken, as {userName, userPhone}. */
    public static final List<String[]> registrations = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/1_0/api.php", WebApiServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
        byte[] reply = answer(form).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private static String answer(Map<String, String> form) {
        String apiName = form.get("apiName");
        if (!"captureUserDetail".equals(apiName)) {
            return reply(false, "Unknown apiName: " + apiName);
        }
        for (String field : new String[] {"apiAccessToken", "userName", "userPhone"}) {
            String value = form.get(field);
            if (value == null || value.trim().isEmpty()) {
                return reply(false, "Missing " + field);
            }
        }
        String name = form.get("userName");
        String phone = form.get("userPhone");
        if (!phone.matches("[0-9 +-]+")) {
            return reply(false, "Not a phone number: " + phone);
        }
        registrations.add(new String[] {name, phone});
        return reply(true, "Thank you " + name + ", " + phone + " is registered.");
    }

    private static String reply(boolean success, String message) {
        return "{\"success\":\"" + success + "\",\"message\":" + JSONObject.quote(message) + "}";
    }
}
