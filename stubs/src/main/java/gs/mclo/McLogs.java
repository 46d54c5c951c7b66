// Stand-in for the mclo.gs API on localhost: POST /1/log keeps a log, GET on its link gives it back.
package gs.mclo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import static java.nio.charset.StandardCharsets.UTF_8;

public class McLogs {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        List<String> logs = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath(), answer;
            if (path.equals("/1/log")) {
                String content = "";
                for (String field : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                    if (field.startsWith("content=")) content = URLDecoder.decode(field.substring(8), UTF_8);
                }
                if (content.isEmpty()) {
                    answer = "{\"success\":false,\"error\":\"No content.\"}";
                } else {
                    logs.add(content);
                    answer = "{\"success\":true,\"id\":\"" + logs.size() + "\",\"url\":\"http:\\/\\/localhost:" + server.getAddress().getPort() + "\\/" + logs.size() + "\"}";
                }
            } else { // the link /<id> gives the log back
                // Here the link itself returns the raw log, and ids are counters from 1, unlike
                // mclo.gs, whose links open a web page.
                answer = logs.get(Integer.parseInt(path.substring(1)) - 1);
            }
            byte[] bytes = answer.getBytes(UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
