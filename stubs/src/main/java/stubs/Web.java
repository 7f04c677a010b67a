package stubs;

import java.io.*;
import java.lang.module.ModuleDescriptor.Version;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;

import com.sun.net.httpserver.HttpServer;

/** Stand-in for the update and stats servers (see README). */
public class Web {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]), System.out);
    }

    public static HttpServer start(int port, File folder, PrintStream reports) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), query = exchange.getRequestURI().getQuery();
            File file = new File(folder, path);
            String[] jars = file.list((dir, name) -> name.endsWith(".jar"));
            byte[] body = {};
            // Any query counts as a report and gets ok, with no check of path or fields.
            if (query != null) {
                reports.println("report " + query);
                body = "ok".getBytes();
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else if (jars != null) {
                String newest = Collections.max(List.of(jars), Comparator.comparing(jar -> Version.parse(version(jar))));
                body = (version(newest) + " " + path + "/" + newest).getBytes();
            }
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String version(String jar) {
        return jar.replaceAll(".*-|\\.jar$", "");
    }
}
