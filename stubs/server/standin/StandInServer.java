// Stand-in for the servers that the app calls, on 127.0.0.1 (stubs/hosts points their names here):
// the content server (https://content.example/app_content.json), img.youtube.com (thumbnails,
// http://img.youtube.com/vi/<id>/0.jpg) and gdata.youtube.com (video check,
// http://gdata.youtube.com/feeds/api/videos/<id>). It serves from stubs/data: a video exists when
// stubs/data/thumbnails holds its thumbnail. HTTPS uses stubs/standin.p12, which the JVM trusts
// (surefire's argLine). Start it from inside a Robolectric test: its TLS then comes from the same
// provider (Conscrypt) as the app's.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    static final File DATA = new File("stubs/data");
    static final char[] PASSWORD = "standin".toCharArray();

    /** Starts both ports once; a server that is already up is left as it is. */
    public static synchronized void start() throws Exception {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            http.createContext("/", StandInServer::handle);
            http.start();
        } catch (BindException alreadyUp) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/standin.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("PKIX");
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StandInServer::handle);
        https.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (host.equals("content.example") && path.equals("/app_content.json")) {
            body = read(new File(DATA, "app_content.json"));
        } else if (host.equals("img.youtube.com") && path.matches("/vi/[\\w-]+/0\\.jpg")) {
            body = read(thumbnail(path.split("/")[2]));
        } else if (host.equals("gdata.youtube.com") && path.matches("/feeds/api/videos/[\\w-]+")) {
            body = thumbnail(path.substring(path.lastIndexOf('/') + 1)).isFile() ? new byte[0] : null;
        }
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null && body.length > 0 ? body.length : -1);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static byte[] read(File file) throws IOException {
        return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
    }

    static File thumbnail(String youtubeId) {
        return new File(DATA, "thumbnails/" + youtubeId + ".jpg");
    }
}
