// Stand-in for the publisher's content servers (DPI news feeds and replica info): serves the files
// of the folder dpi.root (default stubs/dpi, else the working directory). Run: java stubs/dpi/DpiServer.java [port]

package dpi;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DpiServer {

    private static HttpServer sServer;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8181;
        start(port);
        System.out.println("DpiServer: http://localhost:" + port + "/");
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized HttpServer start(int port) throws IOException {
        if (sServer != null) {
            return sServer;
        }
        File root = new File(System.getProperty("dpi.root", new File("stubs/dpi").isDirectory() ? "stubs/dpi" : ".")).getCanonicalFile();
        sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sServer.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.isFile() && file.getPath().startsWith(root.getPath());
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", found ? contentType(file.getName()) : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        sServer.start();
        return sServer;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
    }
}
