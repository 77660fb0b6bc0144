/*
 * Stand-in for the organiser's file share (www.dropbox.com), which can't be had here: an HTTPS
 * file server on 127.0.0.1:443 serving the files of stubs/ by the last segment of the path.
 */
package share;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShareServer {
    /** The folder whose files are served. */
    public static volatile File root = new File("stubs");
    /** The paths answered so far, in order. */
    public static final List<String> requested = Collections.synchronizedList(new ArrayList<String>());

    private static HttpsServer server;

    /** Starts the server once for this JVM. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/share.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the file name picks the file; the share and key segments are ignored, unlike
            // real share links.
            File file = new File(root, path.substring(path.lastIndexOf('/') + 1));
            if (exchange.getRequestMethod().equals("GET") && file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
            requested.add(path);
        });
        server.start();
    }
}
