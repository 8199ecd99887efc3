/*
 * Stand-in server, not the real services: one small HTTPS server on this machine (127.0.0.1:443)
 * that answers for the hosts the app and its libraries reach, told apart by the Host header.
 * The hosts file stubs/hosts maps those names to 127.0.0.1 (-Djdk.net.hosts.file) and the JVM
 * trusts the server's self-signed certificate (javax.net.ssl.trustStore, made by
 * build-tools/resources.sh). Tests and the start runner call start() before the app's first
 * network use.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private static HttpsServer server;

    private StubServer() {
    }

    /** Starts the server once per class loader; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            Map<String, HttpHandler> hosts = new HashMap<>();
            // Each service registers here under the host name the app or its library uses.
            hosts.put("graphql-api.example", new EventApi());
            hosts.put("cognito-idp.eu-central-1.amazonaws.com", new CognitoIdp());
            hosts.put("cognito-identity.eu-central-1.amazonaws.com", new CognitoIdentity());
            hosts.put("sns.eu-central-1.amazonaws.com", new Sns());
            hosts.put("api.branch.io", new BranchApi());
            final SSLContext ssl = SSLContext.getInstance("TLS");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            char[] password = "changeit".toCharArray();
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-server.p12"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", exchange -> {
                try {
                    String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
                    HttpHandler handler = hosts.get(host);
                    if (handler == null) {
                        send(exchange, 404, "text/plain", "unknown host " + host);
                    } else {
                        handler.handle(exchange);
                    }
                } catch (RuntimeException | IOException e) {
                    e.printStackTrace();
                    send(exchange, 500, "text/plain", String.valueOf(e));
                } finally {
                    exchange.close();
                }
            });
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The names and values of a form-encoded body or query string (name=value&...). */
    static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        for (String pair : String.valueOf(encoded).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
    }
}
