// Replacement for the shop's REST server (which can't be had here): a JDK HttpServer on loopback
// that routes every endpoint the app calls under /api/v1/ to Shop, and serves placeholder images.
// Start it in-process with ShopServer.start(0), or alone with its main method.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Parses each /api/v1/ request into a Request (method, path after the prefix, access-token header,
 * decoded query and body) and tries the routes in order, holding the Shop's lock while one runs. A
 * null result gives 404, a Shop.Refusal its own status and body, and any other RuntimeException
 * gives 400 with the exception text. Answers go out as JSON with nulls kept. Image requests return
 * the stored avatar bytes for avatar/<id>.png when that user exists and has one, and otherwise a
 * 64x64 single-colour PNG whose colour comes from the name's hash.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    public final Shop shop;

    private ShopServer(HttpServer http) {
        this.http = http;
        this.shop = new Shop("http://127.0.0.1:" + http.getAddress().getPort() + "/images/");
        http.createContext("/api/v1/", this::api);
        http.createContext("/images/", this::image);
        http.start();
    }

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    /** The API base the app's Urls.REQUEST_URL is set to. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/v1/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server at " + server.baseUrl());
    }

    private static class Request {
        String method, path, token, contentType;
        Map<String, String> query = new HashMap<>();
        byte[] body;
        Matcher m;

        JsonObject json() {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        int intPath(int group) {
            return Integer.parseInt(m.group(group));
        }

        int intQuery(String key, int fallback) {
            return query.containsKey(key) ? Integer.parseInt(query.get(key)) : fallback;
        }

        boolean is(String method, String regex) {
            if (!this.method.equals(method)) {
                return false;
            }
            m = Pattern.compile(regex).matcher(path);
            return m.matches();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().substring("/api/v1/".length());
        r.token = ex.getRequestHeaders().getFirst("access-token");
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                r.query.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        r.body = readAll(ex.getRequestBody());
        int status = 200;
        Object answer;
        try {
            synchronized (shop) {
                answer = route(r);
            }
            if (answer == null) {
                status = 404;
                answer = Shop.map("error", "No route for " + r.method + " " + r.path);
            }
        } catch (Shop.Refusal e) {
            status = e.status;
            answer = e.body;
        } catch (RuntimeException e) {
            status = 400;
            answer = Shop.map("error", String.valueOf(e));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Request r) {
        Shop s = shop;
        if (r.is("POST", "auth/sign_in")) return s.signIn(r.json());
        if (r.is("POST", "auth")) return s.register(r.json());
        if (r.is("PUT", "auth/password")) return s.changePassword(s.auth(r.token), r.json());
        if (r.is("GET", "auth/validate_token")) return Shop.map("success", s.tokens.containsKey(r.token));
        if (r.is("GET", "users/exist")) return s.exists(r.query.get("phone"));
        if (r.is("PUT", "users/reset_password")) return s.resetPassword(r.json());
        if (r.is("POST", "sms/register")) return s.sendSms(r.json(), false);
        if (r.is("POST", "sms/reset")) return s.sendSms(r.json(), true);
        if (r.is("POST", "sms/verify_code")) return s.verifyCode(r.json());
        if (r.is("GET", "users/mine")) return s.userJson(s.auth(r.token));
        if (r.is("POST", "users/avatars")) {
            byte[] image = filePart(r);
            s.auth(r.token).avatar = image;
            return Shop.map("success", image.length > 0);
        }
        if (r.is("GET", "users/store_credits")) return s.storeCredits(s.auth(r.token));
        if (r.is("GET", "users/addresses")) return s.auth(r.token).addresses;
        if (r.is("POST", "users/addresses")) return s.addAddress(s.auth(r.token), r.json());
        if (r.is("PUT", "users/addresses/(\\d+)/default")) return s.setDefault(s.auth(r.token), r.intPath(1));
        if (r.is("PUT", "users/addresses/(\\d+)")) return s.changeAddress(s.auth(r.token), r.intPath(1), r.json());
        if (r.is("DELETE", "users/addresses/(\\d+)")) return s.deleteAddress(s.auth(r.token), r.intPath(1));
        if (r.is("PUT", "users/(\\d+)")) return s.updateUser(s.auth(r.token), r.intPath(1), r.json());
        if (r.is("GET", "countries")) return s.countries();
        if (r.is("GET", "countries/(\\d+)/states")) return s.states(r.intPath(1));
        if (r.is("GET", "credit_cards/mine")) return Shop.map("credit_cards", s.auth(r.token).cards);
        if (r.is("POST", "credit_cards")) return s.addCard(s.auth(r.token), r.json());
        if (r.is("GET", "carousels")) return s.carousels();
        if (r.is("GET", "taxonomies/(\\d+)/taxons")) return s.taxons(r.intPath(1));
        if (r.is("GET", "topics")) return s.topics();
        if (r.is("GET", "topics/(\\d+)/products")) return s.topicProducts(r.intPath(1), r.intQuery("page", 1), r.intQuery("per_page", 20));
        if (r.is("GET", "taxons/products")) return s.taxonProducts(r.intQuery("id", 0), r.intQuery("without_sub_taxon", 0) != 1,
                r.intQuery("page", 1), r.intQuery("per_page", 20));
        if (r.is("GET", "search")) return s.search(r.query.get("q"), r.intQuery("page", 1), r.intQuery("per_page", 20));
        if (r.is("GET", "products")) return s.product(r.intQuery("id", 0));
        if (r.is("GET", "orders/cart")) return s.orderJson(s.cart(s.auth(r.token)));
        if (r.is("POST", "cart/line_items")) return s.addToCart(s.auth(r.token), r.json());
        if (r.is("PUT", "orders/(\\w+)/line_items/(\\d+)")) return s.changeLine(s.auth(r.token), r.m.group(1), r.intPath(2), r.json());
        if (r.is("DELETE", "orders/(\\w+)/line_items/(\\d+)")) return s.deleteLine(s.auth(r.token), r.m.group(1), r.intPath(2));
        if (r.is("PUT", "orders/(\\w+)/apply_coupon_code")) return s.applyCoupon(s.auth(r.token), r.m.group(1), r.json());
        if (r.is("PUT", "checkouts/(\\w+)\\.json")) return s.checkoutAddress(s.auth(r.token), r.m.group(1), r.json());
        if (r.is("PUT", "checkouts/(\\w+)")) return s.pay(s.auth(r.token), r.m.group(1), r.json());
        if (r.is("GET", "orders/(\\w+)/complete")) return s.complete(s.auth(r.token), r.m.group(1));
        if (r.is("GET", "orders/mine")) return s.myOrders(s.auth(r.token));
        if (r.is("GET", "orders")) return s.myOrders(s.auth(r.token));
        if (r.is("GET", "orders/(\\w+)\\.json")) return s.orderJson(s.order(s.auth(r.token), r.m.group(1)));
        return null;
    }

    /** The content of the first part of a multipart body. */
    private static byte[] filePart(Request r) {
        String boundary = "--" + r.contentType.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A stored avatar as uploaded, or a plain placeholder whose colour follows the image's name. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        Matcher avatar = Pattern.compile("avatar/(\\d+)\\.png").matcher(name);
        byte[] out = null;
        synchronized (shop) {
            if (avatar.matches() && shop.users.containsKey(Integer.parseInt(avatar.group(1)))) {
                out = shop.users.get(Integer.parseInt(avatar.group(1))).avatar;
            }
        }
        if (out == null) {
            out = placeholder(name.hashCode());
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] placeholder(int seed) throws IOException {
        int w = 64, h = 64;
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (w * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (96 + (seed & 0x7f));
                raw[i + 1] = (byte) (96 + ((seed >> 8) & 0x7f));
                raw[i + 2] = (byte) (96 + ((seed >> 16) & 0x7f));
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        png.write(t);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        png.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
