// Part of the stand-in for the app's book API server: request parsing.
package bookserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request to the stand-in book API server: path, query and form fields, uploaded files. */
final class Req {
    final String method;
    final String path;
    final String host;
    final Map<String, List<String>> params = new HashMap<>();
    final List<byte[]> files = new ArrayList<>();

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getRawPath();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
        parse(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.ISO_8859_1));
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    private void parse(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    // Keeps the contents of each part that carries a file name; the other parts become fields.
    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) files.add(bytes);
            else if (name.find()) params.computeIfAbsent(name.group(1), x -> new ArrayList<>())
                    .add(new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** First value of a parameter, or null when it is absent. */
    String s(String key) {
        List<String> v = params.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String s(String key, String def) {
        String v = s(key);
        return v == null || v.isEmpty() ? def : v;
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (Exception e) {
            return def;
        }
    }

    List<String> all(String key) {
        List<String> v = params.get(key);
        return v == null ? new ArrayList<>() : v;
    }

    /** Absolute URL on this server for a path starting with '/'. */
    String url(String p) {
        return "http://" + host + p;
    }
}
