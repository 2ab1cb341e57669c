// Stand-in for the remote settings server behind https://config.example/gg/api/get-settings
// (the real one can't be had): a small HTTPS server on loopback that answers the app's query from
// a settings folder holding one <app>.json file per app, the array of its ad entries
// (zone, adId, showAd, detail). An app without a file gets code 404.
// Start: java stubs/settings-server/settings/SettingsServer.java <settings-dir> <port> <keystore.p12> <password>
package settings;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SettingsServer {

    public final HttpsServer server;
    public final List<URI> requests = new CopyOnWriteArrayList<>();

    public SettingsServer(Path settingsDir, int port, Path keyStore, char[] password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/gg/api/get-settings", exchange -> {
            requests.add(exchange.getRequestURI());
            String app = query(exchange.getRequestURI().getRawQuery()).get("app");
            Path file = app != null && app.matches("[A-Za-z0-9_-]+") ? settingsDir.resolve(app + ".json") : null;
            String body = file != null && Files.isRegularFile(file)
                    ? "{\"code\":200,\"data\":" + Files.readString(file) + "}"
                    : "{\"code\":404,\"data\":[]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) return values;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public SettingsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        new SettingsServer(Paths.get(args[0]), Integer.parseInt(args[1]), Paths.get(args[2]), args[3].toCharArray()).start();
        System.out.println("settings server on https://127.0.0.1:" + args[1] + "/gg/api/get-settings");
    }
}
