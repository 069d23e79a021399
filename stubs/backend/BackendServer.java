package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backend API, which is not available: a small HTTP server on this machine.
 * At start it builds database.db from the SQL data file (stubs/backend/sample.sql), packs it as
 * database.zip and serves that, the five API calls of garteto.ApiService (answered from the same
 * data) and the promoted apps' images. Start: main(port [, sqlFile]) or start(port) (0 = a free
 * port).
 */
public class BackendServer {

    public static final String SQL_FILE = "stubs/backend/sample.sql";

    public final Gson gson = new Gson();
    public byte[] databaseZip;
    public Map<String, String> moreInfo;
    public Map<String, String> adUnit;
    public Map<String, String> release;
    public List<Map<String, String>> apps = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : SQL_FILE));
        System.out.println("Backend stand-in on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws Exception {
        return start(port, Paths.get(SQL_FILE));
    }

    public static HttpServer start(int port, Path sqlFile) throws Exception {
        BackendServer backend = new BackendServer();
        backend.load(sqlFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server;
    }

    // runs the SQL file into a new database.db, keeps the rows the API answers with, and zips the file
    public void load(Path sqlFile) throws IOException, SQLException {
        Path dir = Files.createTempDirectory("backend");
        Path db = dir.resolve("database.db");
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + db);
             Statement statement = connection.createStatement()) {
            for (String sql : new String(Files.readAllBytes(sqlFile), StandardCharsets.UTF_8).split(";\\s*\\n")) {
                if (!sql.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
                    statement.executeUpdate(sql);
                }
            }
            moreInfo = rows(statement, "SELECT developer_name AS developerName, developer_Status AS developerStatus, "
                    + "welcome_message AS welcomeMessage, info_extra AS infoExtra, info_demo AS infoDemo, ads_app_name AS adsAppName, "
                    + "ads_app_link AS adsAppLink, ads_app_description AS adsAppDescription, ads_app_extra AS adsAppExtra "
                    + "FROM more_info WHERE info_id = 1").get(0);
            adUnit = rows(statement, "SELECT admob_status AS admobStatus, fb_status AS fbStatus, ads_click_count AS adsClickCount, "
                    + "admob_app_id AS admobAppId, admob_banner AS admobBanner, admob_interstitial AS admobInterstitial, "
                    + "admob_native AS admobNative, admob_reward AS admobReward, fb_banner AS fbBanner, "
                    + "fb_interstitial AS fbInterstitial, fb_native AS fbNative, fb_reward AS fbReward FROM ad_unit WHERE ad_id = 1").get(0);
            release = rows(statement, "SELECT db_version_name AS databaseVersion, app_version_code AS versionCode, "
                    + "app_package_name AS packageName FROM update_menu WHERE version_id = 1").get(0);
            apps = rows(statement, "SELECT app_id AS appId, app_id_manual AS appIdManual, app_title AS appTitle, "
                    + "app_description AS appDescription, app_image AS appImage, app_link AS appLink, app_extra AS appExtra, "
                    + "app_demo AS appDemo FROM more_apps");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("database.db"));
            zip.write(Files.readAllBytes(db));
            zip.closeEntry();
        }
        databaseZip = bytes.toByteArray();
        Files.delete(db);
        Files.delete(dir);
    }

    public static List<Map<String, String>> rows(Statement statement, String sql) throws SQLException {
        List<Map<String, String>> rows = new ArrayList<>();
        try (ResultSet resultSet = statement.executeQuery(sql)) {
            ResultSetMetaData meta = resultSet.getMetaData();
            while (resultSet.next()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 1; i <= meta.getColumnCount(); i++) {
                    row.put(meta.getColumnLabel(i), resultSet.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        switch (path) {
            case "/api/banner_list":
                json(exchange, moreInfo);
                break;
            case "/api/ads":
                json(exchange, adUnit);
                break;
            case "/api/more_apps":
            case "/api/native_ads":
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> app : apps) {
                    Map<String, String> item = new LinkedHashMap<>(app);
                    item.remove("appImage");
                    item.put("imageUrl", base + "images/" + app.get("appId") + ".png");
                    list.add(item);
                }
                json(exchange, list);
                break;
            case "/api/database_urls":
                Map<String, String> entry = new LinkedHashMap<>(release);
                entry.put("url", base + "database.zip");
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("status", "true");
                answer.put("data", List.of(entry));
                json(exchange, answer);
                break;
            case "/database.zip":
                // a "Range: bytes=N-" request gets the rest of the file from byte N
                String range = exchange.getRequestHeaders().getFirst("Range");
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
                send(exchange, from == 0 ? 200 : 206, "application/zip",
                        Arrays.copyOfRange(databaseZip, Math.min(from, databaseZip.length), databaseZip.length));
                break;
            default:
                for (Map<String, String> app : apps) {
                    if (path.equals("/images/" + app.get("appId") + ".png")) {
                        send(exchange, 200, "image/png", Base64.getDecoder().decode(app.get("appImage")));
                        return;
                    }
                }
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
