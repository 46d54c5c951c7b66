/*
 * Posts a log's text, form-encoded, to the mclo.gs API and pulls the link out of the JSON reply by
 * splitting strings. The mclogs.api system property can replace the API's base address. Any
 * exception, or a reply without a url field, yields null, so callers must check for it.
 */
package me.melvezo.magmaticketformater.utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static java.nio.charset.StandardCharsets.UTF_8;

public class McLogsApi {
    // uploads the log to mclo.gs (or where -Dmclogs.api points) and returns its link
    public static String uploadLog(String content) {
        try {
            URL url = new URL(System.getProperty("mclogs.api", "https://api.mclo.gs") + "/1/log");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(("content=" + URLEncoder.encode(content, UTF_8)).getBytes(UTF_8));
            String answer = new String(connection.getInputStream().readAllBytes(), UTF_8);
            if (answer.contains("\"url\":\"")) {
                return answer.split("\"url\":\"")[1].split("\"")[0].replace("\\/", "/");
            }
            System.err.println("mclo.gs upload failed: " + answer);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
