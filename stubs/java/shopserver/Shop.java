// Replacement for the shop's REST server (which can't be had here): the shop's state and rules.
// State lives in memory, seeded from shop-data.json; every answer is computed from it.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Shop {
    /** A rule the client broke: answered with this status and body. */
    public static class Refusal extends RuntimeException {
        final int status;
        final Object body;

        Refusal(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static class User {
        int id;
        String phone, countryExtension, email, passwordHash, salt, name, nickname;
        double storeCredit;
        byte[] avatar;
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        Order cart;
        final List<Order> orders = new ArrayList<>();
    }

    static class Product {
        int id, variantId, stock;
        String name, price, originPrice, description;
        boolean backorderable;
        double weight;
        List<Integer> taxons = new ArrayList<>();
        JsonArray tags;
    }

    static class Line {
        int id, quantity;
        Product product;
    }

    static class Order {
        String number, state = "cart", createdAt;
        User user;
        final List<Line> lines = new ArrayList<>();
        Map<String, Object> shipAddress;
        String coupon;
        double storeCreditUsed;
        final List<Map<String, Object>> payments = new ArrayList<>();
    }

    final JsonObject data;
    final String imageBase;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<String, Order> orders = new HashMap<>();
    /** The SMS gateway's stand-in: request id to {phone, code, verified}. */
    final Map<String, String[]> sms = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public Shop(String imageBase) {
        this.imageBase = imageBase;
        data = new JsonParser().parse(new InputStreamReader(
                Shop.class.getResourceAsStream("/shop-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("products")) {
            addProduct(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("product_series")) {
            JsonObject s = e.getAsJsonObject();
            for (int i = 1; i <= s.get("count").getAsInt(); i++) {
                JsonObject p = copy(s).getAsJsonObject();
                p.addProperty("id", s.get("first_id").getAsInt() + i - 1);
                p.addProperty("variant_id", s.get("first_id").getAsInt() + i - 1 + 100);
                p.addProperty("name", s.get("name").getAsString() + " " + i);
                addProduct(p);
            }
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(u.get("id").getAsInt(), str(u, "phone"), str(u, "email"), str(u, "password"));
            user.countryExtension = str(u, "country_extension");
            user.name = str(u, "name");
            user.nickname = str(u, "nickname");
            user.storeCredit = Double.parseDouble(str(u, "store_credit"));
        }
    }

    private void addProduct(JsonObject o) {
        Product p = new Product();
        p.id = o.get("id").getAsInt();
        p.variantId = o.get("variant_id").getAsInt();
        p.name = str(o, "name");
        p.price = str(o, "price");
        p.originPrice = str(o, "origin_price");
        p.stock = o.get("stock").getAsInt();
        p.backorderable = o.has("backorderable") && o.get("backorderable").getAsBoolean();
        p.weight = o.get("weight").getAsDouble();
        p.description = "<p>" + p.name + "</p><img src=\"" + imageBase + "product/" + p.id + ".png\"/>";
        for (JsonElement t : o.getAsJsonArray("taxons")) {
            p.taxons.add(t.getAsInt());
        }
        p.tags = o.has("tags") ? o.getAsJsonArray("tags") : new JsonArray();
        products.put(p.id, p);
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(e.toString());
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String display(double v) {
        return (v < 0 ? "-€" : "€") + money(Math.abs(v));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Refusal refuse(int status, Object body) {
        return new Refusal(status, body);
    }

    // ---- users, tokens and the SMS stand-in ----

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private User newUser(int id, String phone, String email, String password) {
        User u = new User();
        u.id = id;
        u.phone = phone;
        u.email = email;
        u.salt = UUID.randomUUID().toString();
        u.passwordHash = hash(u.salt, password);
        users.put(id, u);
        nextId = Math.max(nextId, id + 1);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User byEmail(String email) {
        for (User u : users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    User auth(String token) {
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            throw refuse(401, map("errors", list("Authorized users only.")));
        }
        return u;
    }

    private String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object o : items) {
            l.add(o);
        }
        return l;
    }

    public synchronized Object signIn(JsonObject b) {
        User u = "email".equals(str(b, "type")) ? byEmail(str(b, "email")) : byPhone(str(b, "phone"));
        String password = str(b, "password");
        if (u == null || password == null || !u.passwordHash.equals(hash(u.salt, password))) {
            throw refuse(401, map("errors", list("Invalid login credentials. Please try again.")));
        }
        return map("access_token", issueToken(u));
    }

    Object register(JsonObject b) {
        String password = str(b, "password");
        if (password == null || password.length() < 8) {
            throw refuse(422, map("errors", map("full_messages", list("Password is too short (minimum is 8 characters)"))));
        }
        User u;
        if ("email".equals(str(b, "type"))) {
            String email = str(b, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw refuse(422, map("errors", map("full_messages", list("Email is not an email"))));
            }
            if (byEmail(email) != null) {
                throw refuse(422, map("errors", map("full_messages", list("Email has already been taken"))));
            }
            u = newUser(nextId, null, email, password);
        } else {
            String phone = str(b, "phone");
            String[] req = sms.get(str(b, "request_id"));
            if (req == null || !req[0].equals(phone) || !"verified".equals(req[2])) {
                throw refuse(422, map("errors", map("full_messages", list("Phone is not verified"))));
            }
            if (byPhone(phone) != null) {
                throw refuse(422, map("errors", map("full_messages", list("Phone has already been taken"))));
            }
            u = newUser(nextId, phone, null, password);
            u.countryExtension = str(b, "country_extension");
        }
        return map("access_token", issueToken(u));
    }

    Object exists(String phone) {
        return map("exist", byPhone(phone) != null);
    }

    /** Sends a code; the stand-in gateway only logs it and keeps it for the tests. */
    Object sendSms(JsonObject b, boolean mustExist) {
        String phone = str(b, "number");
        if (phone == null || phone.isEmpty() || (mustExist && byPhone(phone) == null)) {
            throw refuse(422, map("errors", list("Invalid number")));
        }
        String id = UUID.randomUUID().toString();
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(id, new String[]{phone, code, "sent", str(b, "number_extension")});
        System.out.println("SMS to +" + str(b, "number_extension") + " " + phone + ": code " + code);
        return map("request_id", id);
    }

    /** The last code the stand-in gateway sent to this phone. */
    public synchronized String lastSmsCode(String phone) {
        String code = null;
        for (String[] r : sms.values()) {
            if (r[0].equals(phone)) {
                code = r[1];
            }
        }
        return code;
    }

    Object verifyCode(JsonObject b) {
        String[] req = sms.get(str(b, "request_id"));
        if (req == null || !req[1].equals(str(b, "code"))) {
            throw refuse(422, map("result", "failure"));
        }
        req[2] = "verified";
        return map("result", "success");
    }

    private Object passwordChange(User u, String password) {
        if (password == null || password.length() < 8) {
            throw refuse(422, map("success", false, "errors", list("Password is too short (minimum is 8 characters)")));
        }
        u.passwordHash = hash(u.salt, password);
        return map("success", true);
    }

    Object resetPassword(JsonObject b) {
        String[] req = sms.get(str(b, "request_id"));
        User u = req == null ? null : byPhone(req[0]);
        if (u == null || !"verified".equals(req[2])) {
            throw refuse(422, map("success", false, "errors", list("Verification code is not valid")));
        }
        req[2] = "used";
        return passwordChange(u, str(b, "password"));
    }

    Object changePassword(User u, JsonObject b) {
        if (!String.valueOf(str(b, "password")).equals(str(b, "password_confirmation"))) {
            throw refuse(422, map("success", false, "errors", list("Password confirmation doesn't match")));
        }
        return passwordChange(u, str(b, "password"));
    }

    Map<String, Object> userJson(User u) {
        return map("id", u.id, "name", u.name, "nickname", u.nickname, "phone", u.phone, "country_extension", u.countryExtension,
                "email", u.email == null ? u.phone + "@temple.shop.example" : u.email,
                "avatar", map("normal_url", u.avatar == null ? null : imageBase + "avatar/" + u.id + ".png?v=" + u.avatar.length));
    }

    Object updateUser(User u, int id, JsonObject b) {
        if (u.id != id) {
            throw refuse(403, map("errors", list("Forbidden")));
        }
        JsonObject user = b.getAsJsonObject("user");
        if (user.has("name")) {
            u.name = str(user, "name");
        }
        if (user.has("nickname")) {
            u.nickname = str(user, "nickname");
        }
        return userJson(u);
    }

    Object storeCredits(User u) {
        return map("total", display(u.storeCredit));
    }

    /** Credits a user's store credit, as the shop's back office does. */
    public synchronized void addStoreCredit(String phone, double amount) {
        byPhone(phone).storeCredit += amount;
    }

    // ---- countries, addresses and cards ----

    JsonObject country(int id) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Object countries() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            l.add(map("id", c.get("id").getAsInt(), "name", str(c, "name"), "numcode", c.get("numcode").getAsInt()));
        }
        return map("count", l.size(), "countries", l);
    }

    Object states(int countryId) {
        JsonObject c = country(countryId);
        if (c == null) {
            throw refuse(404, map("error", "Country not found"));
        }
        return map("states", new Gson().fromJson(c.get("states"), List.class));
    }

    private Map<String, Object> addressFrom(JsonObject a, int id) {
        int countryId = Integer.parseInt(str(a, "country_id"));
        int stateId = Integer.parseInt(str(a, "state_id"));
        JsonObject c = country(countryId);
        String stateName = null;
        for (JsonElement s : c == null ? new JsonArray() : c.getAsJsonArray("states")) {
            if (s.getAsJsonObject().get("id").getAsInt() == stateId) {
                stateName = str(s.getAsJsonObject(), "name");
            }
        }
        if (c == null || stateName == null) {
            throw refuse(422, map("errors", list("State is invalid")));
        }
        return map("id", id, "firstname", str(a, "firstname"), "lastname", str(a, "lastname"),
                "full_name", str(a, "firstname") + " " + str(a, "lastname"), "phone", str(a, "phone"),
                "address1", str(a, "address1"), "address2", str(a, "address2"), "city", str(a, "city"),
                "zipcode", str(a, "zipcode"), "country_id", countryId, "state_id", stateId,
                "country", map("id", countryId, "name", str(c, "name")), "state", map("id", stateId, "name", stateName),
                "default", false);
    }

    Map<String, Object> address(User u, int id) {
        for (Map<String, Object> a : u.addresses) {
            if ((Integer) a.get("id") == id) {
                return a;
            }
        }
        throw refuse(404, map("error", "Address not found"));
    }

    Object addAddress(User u, JsonObject b) {
        Map<String, Object> a = addressFrom(b.getAsJsonObject("address"), nextId++);
        a.put("default", u.addresses.isEmpty());
        u.addresses.add(a);
        return map("address", list(a));
    }

    Object changeAddress(User u, int id, JsonObject b) {
        Map<String, Object> old = address(u, id);
        Map<String, Object> a = addressFrom(b.getAsJsonObject("address"), id);
        a.put("default", old.get("default"));
        u.addresses.set(u.addresses.indexOf(old), a);
        return map("successful", true);
    }

    Object deleteAddress(User u, int id) {
        Map<String, Object> a = address(u, id);
        u.addresses.remove(a);
        if (Boolean.TRUE.equals(a.get("default")) && !u.addresses.isEmpty()) {
            u.addresses.get(0).put("default", true);
        }
        return map();
    }

    Object setDefault(User u, int id) {
        Map<String, Object> a = address(u, id);
        for (Map<String, Object> other : u.addresses) {
            other.put("default", other == a);
        }
        return map("default", true);
    }

    Object addCard(User u, JsonObject b) {
        JsonObject c = b.getAsJsonObject("credit_card");
        String number = String.valueOf(str(c, "number")).replace(" ", "");
        List<Object> errors = new ArrayList<>();
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            errors.add("Card number is not valid");
        }
        if (!String.valueOf(str(c, "cvv")).matches("\\d{3,4}")) {
            errors.add("Verification value is not valid");
        }
        int month = parseInt(str(c, "month")), year = parseInt(str(c, "year"));
        Date now = new Date();
        int thisYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(now));
        int thisMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(now));
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            errors.add("Card has expired");
        }
        if (!errors.isEmpty()) {
            throw refuse(422, map("errors", map("base", errors)));
        }
        String type = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : "American Express";
        Map<String, Object> card = map("id", nextId++, "name", str(c, "name"), "last_digits", number.substring(number.length() - 4),
                "month", String.valueOf(month), "year", String.valueOf(year), "cc_type", type);
        u.cards.add(card);
        return map("success", true);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- catalogue ----

    Map<String, Object> productJson(Product p) {
        List<Object> images = list(map("product_url", imageBase + "product/" + p.id + ".png", "large_url", imageBase + "product/" + p.id + ".png"));
        Map<String, Object> master = map("id", p.variantId, "name", p.name, "price", p.price, "origin_price", p.originPrice,
                "display_price", display(Double.parseDouble(p.price)), "display_origin_price", display(Double.parseDouble(p.originPrice)),
                "description", p.description, "is_available", p.stock > 0 || p.backorderable, "images", images);
        return map("id", p.id, "name", p.name, "price", p.price, "origin_price", p.originPrice, "total_on_hand", p.stock,
                "tags", new Gson().fromJson(p.tags, List.class), "master", master);
    }

    Object page(List<Product> found, int page, int perPage) {
        List<Object> l = new ArrayList<>();
        for (int i = Math.max(page - 1, 0) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            l.add(productJson(found.get(i)));
        }
        return map("count", l.size(), "total_count", found.size(), "current_page", page,
                "pages", (found.size() + perPage - 1) / perPage, "products", l);
    }

    private JsonArray taxonomy(int id) {
        JsonArray t = data.getAsJsonObject("taxonomies").getAsJsonArray(String.valueOf(id));
        if (t == null) {
            throw refuse(404, map("error", "Taxonomy not found"));
        }
        return t;
    }

    Object taxons(int taxonomy) {
        JsonArray copy = copy(taxonomy(taxonomy)).getAsJsonArray();
        for (JsonElement e : copy) {
            JsonObject t = e.getAsJsonObject();
            String icon = imageBase + "taxon/" + t.get("id").getAsInt() + ".png";
            t.add("icon", new Gson().toJsonTree(map("banner_url", icon, "normal_url", icon)));
        }
        JsonObject o = new JsonObject();
        o.add("taxons", copy);
        return o;
    }

    private static void collectIds(JsonObject taxon, List<Integer> ids, boolean sub) {
        ids.add(taxon.get("id").getAsInt());
        if (sub && taxon.has("taxons")) {
            for (JsonElement e : taxon.getAsJsonArray("taxons")) {
                collectIds(e.getAsJsonObject(), ids, true);
            }
        }
    }

    private static JsonObject findTaxon(JsonArray taxons, int id) {
        for (JsonElement e : taxons) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() == id) {
                return t;
            }
            JsonObject found = t.has("taxons") ? findTaxon(t.getAsJsonArray("taxons"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    Object taxonProducts(int id, boolean withSub, int page, int perPage) {
        List<Integer> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("taxonomies").entrySet()) {
            JsonObject t = findTaxon(e.getValue().getAsJsonArray(), id);
            if (t != null) {
                collectIds(t, ids, withSub);
            }
        }
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            for (int t : p.taxons) {
                if (ids.contains(t)) {
                    found.add(p);
                    break;
                }
            }
        }
        return page(found, page, perPage);
    }

    Object search(String q, int page, int perPage) {
        List<Product> found = new ArrayList<>();
        for (Product p : products.values()) {
            if (q == null || p.name.toLowerCase().contains(q.toLowerCase())) {
                found.add(p);
            }
        }
        return page(found, page, perPage);
    }

    private List<Product> topicProducts(JsonObject topic) {
        List<Product> l = new ArrayList<>();
        for (JsonElement e : topic.getAsJsonArray("products")) {
            l.add(products.get(e.getAsInt()));
        }
        return l;
    }

    Object topics() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("topics")) {
            JsonObject t = e.getAsJsonObject();
            List<Object> ps = new ArrayList<>();
            for (Product p : topicProducts(t)) {
                ps.add(productJson(p));
            }
            l.add(map("id", t.get("id").getAsInt(), "type", str(t, "type"),
                    "normal_url", imageBase + "topic/" + t.get("id").getAsInt() + ".png", "products", ps));
        }
        return map("topics", l);
    }

    Object topicProducts(int id, int page, int perPage) {
        for (JsonElement e : data.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return page(topicProducts(e.getAsJsonObject()), page, perPage);
            }
        }
        throw refuse(404, map("error", "Topic not found"));
    }

    Object carousels() {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("carousels")) {
            JsonObject c = e.getAsJsonObject();
            l.add(map("id", c.get("id").getAsInt(), "url", str(c, "url"),
                    "normal_url", imageBase + "carousel/" + c.get("id").getAsInt() + ".png"));
        }
        return map("carousels", l);
    }

    Object product(int id) {
        Product p = products.get(id);
        return map("products", p == null ? list() : list(productJson(p)));
    }

    /** Sets a product's stock, as the shop's back office does. */
    public synchronized void setStock(int productId, int stock) {
        products.get(productId).stock = stock;
    }

    // ---- carts, checkout and orders ----

    Product byVariant(int variantId) {
        for (Product p : products.values()) {
            if (p.variantId == variantId) {
                return p;
            }
        }
        throw refuse(404, map("error", "Variant not found"));
    }

    Order cart(User u) {
        if (u.cart == null) {
            Order o = new Order();
            o.number = "R" + (100000000 + random.nextInt(900000000));
            o.user = u;
            o.createdAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).format(new Date());
            orders.put(o.number, o);
            u.cart = o;
        }
        return u.cart;
    }

    Order order(User u, String number) {
        Order o = orders.get(number);
        if (o == null || o.user != u) {
            throw refuse(404, map("error", "Order not found"));
        }
        return o;
    }

    private static void checkStock(Product p, int quantity) {
        if (quantity > p.stock && !p.backorderable) {
            throw refuse(422, map("errors", list("Quantity selected of \"" + p.name + "\" is not available.")));
        }
    }

    Object addToCart(User u, JsonObject b) {
        JsonObject item = b.getAsJsonObject("line_item");
        int quantity = Integer.parseInt(str(item, "quantity"));
        Product p = byVariant(Integer.parseInt(str(item, "variant_id")));
        Order o = cart(u);
        Line line = null;
        for (Line l : o.lines) {
            if (l.product == p) {
                line = l;
            }
        }
        int total = quantity + (line == null ? 0 : line.quantity);
        if (quantity < 1) {
            throw refuse(422, map("errors", list("Quantity must be greater than 0")));
        }
        checkStock(p, total);
        if (line == null) {
            line = new Line();
            line.id = nextId++;
            line.product = p;
            o.lines.add(line);
        }
        line.quantity = total;
        o.state = "cart";
        return orderJson(o);
    }

    private Line line(Order o, int id) {
        for (Line l : o.lines) {
            if (l.id == id) {
                return l;
            }
        }
        throw refuse(404, map("error", "Line item not found"));
    }

    Object changeLine(User u, String number, int id, JsonObject b) {
        Line l = line(order(u, number), id);
        int quantity = Integer.parseInt(str(b.getAsJsonObject("line_item"), "quantity"));
        if (quantity < 1) {
            throw refuse(422, map("errors", list("Quantity must be greater than 0")));
        }
        checkStock(l.product, quantity);
        l.quantity = quantity;
        return map("id", l.id, "quantity", l.quantity);
    }

    Object deleteLine(User u, String number, int id) {
        Order o = order(u, number);
        o.lines.remove(line(o, id));
        return orderJson(o);
    }

    private static JsonObject coupon(JsonObject data, String code) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Object applyCoupon(User u, String number, JsonObject b) {
        Order o = order(u, number);
        String code = str(b, "coupon_code");
        JsonObject c = code == null ? null : coupon(data, code);
        if (c == null) {
            throw refuse(422, map("successful", false, "error", "The coupon code you entered doesn't exist. Please try again."));
        }
        if (c.get("code").getAsString().equals(o.coupon)) {
            throw refuse(422, map("successful", false, "error", "The coupon code has already been applied to this order"));
        }
        o.coupon = c.get("code").getAsString();
        return map("successful", true, "success", "The coupon code was successfully applied to your order.");
    }

    double itemTotal(Order o) {
        double t = 0;
        for (Line l : o.lines) {
            t += Double.parseDouble(l.product.price) * l.quantity;
        }
        return t;
    }

    double discount(Order o) {
        JsonObject c = o.coupon == null ? null : coupon(data, o.coupon);
        if (c == null) {
            return 0;
        }
        double item = itemTotal(o);
        double d = c.has("amount") ? c.get("amount").getAsDouble() : item * c.get("percent").getAsDouble() / 100;
        return -Math.min(d, item);
    }

    double shipTotal(Order o) {
        return o.lines.isEmpty() ? 0 : data.getAsJsonObject("shipping").get("cost").getAsDouble();
    }

    double total(Order o) {
        return Math.round((itemTotal(o) + shipTotal(o) + discount(o)) * 100) / 100.0;
    }

    Map<String, Object> orderJson(Order o) {
        List<Object> lines = new ArrayList<>(), manifest = new ArrayList<>();
        double weight = 0;
        for (Line l : o.lines) {
            Product p = l.product;
            weight += p.weight * l.quantity;
            Map<String, Object> variant = map("id", p.variantId, "product_id", p.id, "name", p.name, "price", p.price,
                    "origin_price", p.originPrice, "display_origin_price", display(Double.parseDouble(p.originPrice)),
                    "total_on_hand", p.stock, "is_backorderable", p.backorderable,
                    "images", list(map("product_url", imageBase + "product/" + p.id + ".png")));
            lines.add(map("id", l.id, "quantity", l.quantity, "price", p.price, "variant_id", p.variantId, "variant", variant,
                    "display_amount", display(Double.parseDouble(p.price) * l.quantity)));
            manifest.add(map("variant_id", p.variantId, "quantity", l.quantity));
        }
        JsonObject ship = data.getAsJsonObject("shipping");
        List<Object> shipments = new ArrayList<>();
        if (!o.lines.isEmpty() && o.shipAddress != null) {
            shipments.add(map("number", "H" + o.number.substring(1), "display_item_cost", display(itemTotal(o)), "manifest", manifest,
                    "selected_shipping_rate", map("id", ship.get("id").getAsInt(), "name", str(ship, "name"),
                            "display_cost", display(shipTotal(o)), "estimate_arrive_time", str(ship, "estimate_arrive_time"))));
        }
        List<Object> adjustments = new ArrayList<>(), coupons = new ArrayList<>();
        double discount = discount(o);
        if (o.coupon != null) {
            adjustments.add(map("label", "Promotion (" + o.coupon + ")", "amount", money(discount), "display_amount", display(discount), "eligible", true));
        } else {
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                coupons.add(map("code", str(e.getAsJsonObject(), "code")));
            }
        }
        double total = total(o);
        return map("id", o.number.hashCode(), "number", o.number, "state", o.state, "created_at", o.createdAt,
                "item_total", money(itemTotal(o)), "display_item_total", display(itemTotal(o)),
                "ship_total", money(shipTotal(o)), "display_ship_total", display(shipTotal(o)),
                "adjustment_total", money(discount), "display_adjustment_total", display(discount),
                "display_shipment_insurance_total", display(0), "total", money(total), "display_total", display(total),
                "display_total_weight", String.format(Locale.US, "%.2f kg", weight),
                "store_credit", map("can_use_store_credit", money(Math.min(o.user.storeCredit, total))),
                "ship_address", o.shipAddress, "line_items", lines, "shipments", shipments,
                "adjustments", adjustments, "coupons", coupons, "payments", o.payments);
    }

    Object checkoutAddress(User u, String number, JsonObject b) {
        Order o = order(u, number);
        JsonObject a = b.getAsJsonObject("order").getAsJsonObject("ship_address_attributes");
        o.shipAddress = addressFrom(a, nextId++);
        if (!o.lines.isEmpty()) {
            o.state = "payment";
        }
        return map("successful", true);
    }

    private void requireReady(Order o) {
        if (o.lines.isEmpty() || o.shipAddress == null || "complete".equals(o.state)) {
            throw refuse(422, map("errors", list("The order can't be paid in state " + o.state)));
        }
        for (Line l : o.lines) {
            checkStock(l.product, l.quantity);
        }
    }

    private JsonObject paymentMethod(int id) {
        for (JsonElement e : data.getAsJsonArray("payment_methods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw refuse(422, map("errors", list("Payment method is invalid")));
    }

    private void addPayment(Order o, int methodId, double amount, String state) {
        o.payments.add(map("id", nextId, "number", "P" + (nextId++), "state", state, "amount", money(amount),
                "display_amount", display(amount), "payment_method", map("id", methodId, "display_name", str(paymentMethod(methodId), "name"))));
    }

    /** Pays the order: a card on file goes to "confirm"; cash or transfer completes it. */
    Object pay(User u, String number, JsonObject b) {
        Order o = order(u, number);
        JsonObject order = b.getAsJsonObject("order");
        requireReady(o);
        double total = total(o);
        if (order.has("existing_card")) {
            int cardId = parseInt(str(order, "existing_card"));
            boolean onFile = false;
            for (Map<String, Object> c : u.cards) {
                onFile |= (Integer) c.get("id") == cardId;
            }
            if (!onFile) {
                throw refuse(422, map("errors", list("Card is not on file")));
            }
            o.payments.clear();
            addPayment(o, 2, total, "pending");
            o.state = "confirm";
        } else {
            int methodId = parseInt(str(order.getAsJsonArray("payments_attributes").get(0).getAsJsonObject(), "payment_method_id"));
            paymentMethod(methodId);
            o.payments.clear();
            double credit = order.has("use_store_credit") && order.get("use_store_credit").getAsInt() == 1 ? Math.min(u.storeCredit, total) : 0;
            if (credit > 0) {
                o.storeCreditUsed = credit;
                o.payments.add(map("id", nextId, "number", "P" + (nextId++), "state", "completed", "amount", money(credit),
                        "display_amount", display(credit), "payment_method", map("id", 0, "display_name", "Store Credit")));
            }
            addPayment(o, methodId, total - credit, "checkout");
            finish(o);
        }
        return orderJson(o);
    }

    /** Completes a confirmed card order: the card-charging stand-in accepts any card on file. */
    Object complete(User u, String number) {
        Order o = order(u, number);
        if (!"confirm".equals(o.state)) {
            throw refuse(422, map("errors", list("The order is not ready to complete")));
        }
        o.payments.get(o.payments.size() - 1).put("state", "completed");
        finish(o);
        return orderJson(o);
    }

    private void finish(Order o) {
        for (Line l : o.lines) {
            l.product.stock -= l.quantity;
        }
        o.user.storeCredit -= o.storeCreditUsed;
        o.state = "complete";
        o.user.orders.add(0, o);
        o.user.cart = null;
    }

    Object myOrders(User u) {
        List<Object> l = new ArrayList<>();
        for (Order o : u.orders) {
            l.add(orderJson(o));
        }
        return map("orders", l);
    }
}
