/*
 * Each request but a picture's is recorded and then routed by its first path segment while holding
 * the server's lock, so the handlers read and change the shared in-memory state one at a time; a
 * RuntimeException inside that work becomes a 500 error answer, and the answer's JSON is written
 * from a copy in which relative image fields become URLs.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Stands in for the ordering server (the vendor's REST API and its content CDN), which can't be
 * reached from here. A small working replacement on the JDK's HTTP server, bound to loopback: its
 * state lives in memory, is seeded from stubs/server/seed.json (or the file the system property
 * "standin.seed" names), and every answer is computed from the request and that state. It answers
 * the paths of the handlers in com.ixravel.solosdk.api.handlers, in the JSON:API shape the app
 * parses ({"data": ..., "included": ...}; errors as {"error": {"status", "detail"}}), and serves
 * the content and translation files under content/ and the seed's pictures under content/images/
 * (image fields are answered as URLs there). Every request but a picture's is recorded (received()).
 */
public final class OrderingServer {
    /** One request as the server received it. */
    public static final class Request {
        public final String method, path, body, authorization;
        public final Map<String, String> query;

        Request(String method, String path, Map<String, String> query, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.authorization = authorization;
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Path seedFile;
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> tokens = new HashMap<>();
    private JsonObject state;
    private int nextId;

    private OrderingServer(int port, Path seedFile) throws IOException {
        this.seedFile = seedFile;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a loopback port (0: any free one), seeded from the seed file. */
    public static OrderingServer start(int port) throws IOException {
        return new OrderingServer(port, Paths.get(System.getProperty("standin.seed", "stubs/server/seed.json")));
    }

    public static void main(String[] args) throws IOException {
        OrderingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ordering server stand-in at " + server.url());
    }

    /** The base URL the app's ApiEndpoints setting takes. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed: drops what earlier requests changed and recorded. */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        received.clear();
        tokens.clear();
        nextId = 1000;
    }

    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The last request with this method whose path starts with the prefix, or null. */
    public Request last(String method, String pathPrefix) {
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).method.equals(method) && all.get(i).path.startsWith(pathPrefix))
                return all.get(i);
        }
        return null;
    }

    /** The server's state (seed plus changes), e.g. for a test to look at what was stored. */
    public synchronized JsonObject state() {
        return state;
    }

    /** Signs a customer in without a request (a test's shortcut); gives the access token. */
    public synchronized String signIn(String customerId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, customerId);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        Request request;
        try (InputStream in = exchange.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), query(exchange.getRequestURI().getRawQuery()),
                    new String(bytes, StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("Authorization"));
            if (request.path.startsWith("/content/images/")) {
                image(exchange, request.path.substring("/content/images/".length()));
                return;
            }
            received.add(request);
            synchronized (this) {
                answer = route(request);
            }
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] out = answer.body == null ? new byte[0] : (answer.body.isJsonPrimitive() ? answer.body.getAsString() : GSON.toJson(imageUrls(answer.body.deepCopy()))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A picture the seed names, from images/ beside the seed file (one plain PNG each). */
    private void image(HttpExchange exchange, String path) throws IOException {
        Path file = seedFile.resolveSibling("images").resolve(path);
        byte[] png = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(png.length == 0 ? 404 : 200, png.length == 0 ? -1 : png.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(png);
        }
    }

    /** The seed's relative image paths (image, image-uri, icon) as absolute URLs on the images route. */
    private JsonElement imageUrls(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement each : element.getAsJsonArray())
                imageUrls(each);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                if (field.getKey().matches("image|image-uri|icon") && !value.isEmpty() && !value.contains("//"))
                    field.setValue(new JsonPrimitive(url() + "content/images/" + value));
                else
                    imageUrls(field.getValue());
            }
        }
        return element;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- routing -------------------------------------------------------------------------------

    private Answer route(Request r) {
        String[] p = r.path.replaceAll("^/+|/+$", "").split("/");
        for (int i = 0; i < p.length; i++)
            p[i] = decode(p[i]);
        String m = r.method;
        switch (p[0]) {
            case "content":
                return content(p[p.length - 1]);
            case "applications":
                return application();
            case "concepts":
                if (p.length == 3 && p[2].equals("rating-topics"))
                    return ok(state.get("ratingTopics"));
                return id(state.get("concept")).equals(p[1]) || state.getAsJsonObject("concept").getAsJsonObject("attributes").get("key").getAsString().equals(p[1]) ? ok(state.get("financials")) : notFound("concept " + p[1]);
            case "integrations":
                return integrationKeys(p[1]);
            case "cms":
                return ok(sliders());
            case "utilities":
                return catalog(p[2]);
            case "menus":
                if (p[1].equals("best-sellers"))
                    return ok(bestSellers());
                if (p.length == 3 && p[2].equals("categories"))
                    return menu(p[1]) == null ? notFound("menu") : ok(categories(menu(p[1])));
                if (p.length == 5)
                    return categoryItems(p[1], p[3], r.query.get("page"));
                return search(p[1], r.query.getOrDefault("search", ""));
            case "stores":
                if (p.length == 1)
                    return ok(state.get("stores"));
                return p.length == 2 ? store(p[1], null) : store(p[1], r.query.get("date"));
            case "campaigns":
                return campaigns();
            case "devices":
                return m.equals("POST") ? registerDevice(r.json()) : updateDevice(p[1], r.json());
            case "feedback":
                return feedback(r);
            case "customers":
                return customers(r, p);
            case "reports":
                return previouslyOrdered(r);
            case "loyalty":
                return loyaltyTransaction(r, p[2], p[3]);
            case "orders":
                if (p.length == 1 && m.equals("POST"))
                    return placeOrder(r);
                if (p.length == 1)
                    return customerOrders(r);
                if (!p[1].equals("price") && (p.length == 2 || !p[2].equals("feedback")))
                    return order(r, p);
                return p[1].equals("price") ? new Answer(200, CartPricing.price(state, r.json())) : orderFeedback(r, p[1]);
            case "coupons":
                return CartPricing.coupon(state, p[1]) == null ? error(404, text("invalid_coupon", "Invalid promo code")) : ok(CartPricing.coupon(state, p[1]));
            case "payments":
                return find(state.getAsJsonArray("payments"), p[1]) == null ? notFound("payment " + p[1]) : ok(find(state.getAsJsonArray("payments"), p[1]));
            default:
                return notFound(p[0]);
        }
    }

    // ---- answers -------------------------------------------------------------------------------

    private static Answer ok(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Answer(200, body);
    }

    private static Answer error(int status, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", String.valueOf(status));
        error.addProperty("detail", detail);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Answer(status, body);
    }

    private Answer notFound(String what) {
        return error(404, text("not_found", "Not found") + ": " + what);
    }

    /** A message in the seed's translations (the app's own first), in English. */
    private String text(String key, String fallback) {
        for (String file : new String[]{"appTranslations", "translations"}) {
            JsonObject translations = state.getAsJsonObject(file);
            if (translations.has(key))
                return translations.getAsJsonObject(key).get("en_US").getAsString();
        }
        return fallback;
    }

    /** The vendor-wide translations (vendor-app*.json) and the app's own (app-*.json). */
    private Answer content(String file) {
        if (file.startsWith("vendor-app"))
            return new Answer(200, state.get("translations"));
        if (file.startsWith("app-"))
            return new Answer(200, state.get("appTranslations"));
        return notFound(file);
    }

    private Answer application() {
        JsonObject body = new JsonObject();
        body.add("data", state.get("application"));
        JsonArray included = new JsonArray();
        included.add(state.get("concept"));
        if (state.has("popup") && !state.get("popup").isJsonNull())
            included.add(state.get("popup"));
        body.add("included", included);
        return new Answer(200, body);
    }

    private Answer integrationKeys(String gateway) {
        JsonObject integrations = state.getAsJsonObject("integrations");
        if (!integrations.has(gateway.toLowerCase(Locale.ENGLISH)))
            return notFound(gateway);
        return ok(resource(gateway.toLowerCase(Locale.ENGLISH), "integrations", integrations.getAsJsonObject(gateway.toLowerCase(Locale.ENGLISH))));
    }

    /** The application's sliders (the home one, its slider-id, first), each with its slides. */
    private JsonArray sliders() {
        String sliderId = state.getAsJsonObject("application").getAsJsonObject("attributes").get("slider-id").getAsString();
        JsonArray answer = new JsonArray();
        for (JsonElement slider : state.getAsJsonArray("sliders")) {
            if (id(slider).equals(sliderId))
                answer.add(slider);
        }
        for (JsonElement slider : state.getAsJsonArray("sliders")) {
            if (!id(slider).equals(sliderId))
                answer.add(slider);
        }
        return answer;
    }

    private JsonObject menu(String idOrRef) {
        for (JsonElement menu : state.getAsJsonArray("menus")) {
            JsonObject o = menu.getAsJsonObject();
            if (id(o).equals(idOrRef) || o.get("ref").getAsString().equals(idOrRef))
                return o;
        }
        return null;
    }

    /** The menu's categories as the app sees them (without the server's item lists). */
    private static JsonArray categories(JsonObject menu) {
        JsonArray answer = new JsonArray();
        for (JsonElement category : menu.getAsJsonArray("categories")) {
            JsonObject copy = category.deepCopy().getAsJsonObject();
            copy.remove("items");
            answer.add(copy);
        }
        return answer;
    }

    private static List<JsonObject> itemsOf(JsonObject menu, JsonObject category) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement itemId : category.getAsJsonArray("items")) {
            JsonObject item = find(menu.getAsJsonArray("items"), itemId.getAsString());
            if (item != null)
                items.add(item);
        }
        return items;
    }

    /** The whole menu: each category with its items in "data", what they name in "included". */
    private Answer catalog(String ref) {
        JsonObject menu = menu(ref);
        if (menu == null)
            return notFound("menu " + ref);
        JsonArray data = new JsonArray();
        JsonArray categories = categories(menu);
        for (int i = 0; i < categories.size(); i++) {
            JsonObject attributes = new JsonObject();
            attributes.add("menu-category", categories.get(i));
            JsonArray items = new JsonArray();
            for (JsonObject item : itemsOf(menu, menu.getAsJsonArray("categories").get(i).getAsJsonObject()))
                items.add(item);
            attributes.add("menu-items", items);
            data.add(resource(id(categories.get(i)), "menu-category-items", attributes));
        }
        JsonObject included = new JsonObject();
        for (String kind : new String[]{"allergens", "ingredients", "modifierGroups", "modifiers"})
            included.add(kind, menu.get(kind));
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included);
        return new Answer(200, body);
    }

    private Answer categoryItems(String menuId, String categoryId, String page) {
        JsonObject menu = menu(menuId);
        JsonObject category = menu == null ? null : find(menu.getAsJsonArray("categories"), categoryId);
        if (category == null)
            return notFound("category " + categoryId);
        return paged(itemsOf(menu, category), page == null ? 1 : Integer.parseInt(page));
    }

    /** Items whose name, in any language, holds the word (ignoring case). */
    private Answer search(String menuId, String word) {
        JsonObject menu = menu(menuId);
        if (menu == null)
            return notFound("menu " + menuId);
        JsonArray answer = new JsonArray();
        for (JsonElement item : menu.getAsJsonArray("items")) {
            if (!word.isEmpty() && item.getAsJsonObject().getAsJsonObject("attributes").get("name").toString().toLowerCase().contains(word.toLowerCase()))
                answer.add(item);
        }
        return ok(answer);
    }

    /** The default menu's items, most ordered first (only items ordered at all). */
    private JsonArray bestSellers() {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement order : state.getAsJsonArray("orders")) {
            for (JsonElement line : order.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("items")) {
                String itemId = line.getAsJsonObject().get("id").getAsString();
                counts.merge(itemId, Orders.quantity(line.getAsJsonObject()), Integer::sum);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        JsonObject menu = menu(state.getAsJsonObject("application").getAsJsonObject("attributes").get("default-menu-id").getAsString());
        for (JsonElement item : menu.getAsJsonArray("items")) {
            if (counts.containsKey(id(item)))
                items.add(item.getAsJsonObject());
        }
        items.sort((a, b) -> counts.get(id(b)) - counts.get(id(a)));
        JsonArray answer = new JsonArray();
        items.forEach(answer::add);
        return answer;
    }

    /** A page of 20, with the page counts in meta.pagination (an empty list is one empty page). */
    private static Answer paged(List<? extends JsonElement> all, int page) {
        int perPage = 20;
        int totalPages = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++)
            data.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current-page", page);
        pagination.addProperty("per-page", perPage);
        pagination.addProperty("total-pages", totalPages);
        pagination.addProperty("total", all.size());
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("meta", meta);
        return new Answer(200, body);
    }

    /**
     * A store; with a date ("yyyy-MM-dd HH:mm", GMT) its open-pickup and open-deliver say whether
     * its opening hours for that weekday (in the store's time zone) hold that time.
     */
    private Answer store(String storeId, String date) {
        JsonObject store = find(state.getAsJsonArray("stores"), storeId);
        if (store == null)
            return notFound("store " + storeId);
        store = store.deepCopy();
        if (date != null) {
            JsonObject attributes = store.getAsJsonObject("attributes");
            boolean open = isOpen(attributes, date);
            attributes.addProperty("open-pickup", open && attributes.get("pickup-enabled").getAsBoolean());
            attributes.addProperty("open-deliver", open && attributes.get("delivery-enabled").getAsBoolean());
        }
        return ok(store);
    }

    private static boolean isOpen(JsonObject store, String date) {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        in.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date when;
        try {
            when = in.parse(date);
        } catch (ParseException e) {
            return false;
        }
        Calendar local = Calendar.getInstance(TimeZone.getTimeZone(store.get("timezone").getAsString()), Locale.ENGLISH);
        local.setTime(when);
        int day = local.get(Calendar.DAY_OF_WEEK) - 1;
        String time = String.format(Locale.ENGLISH, "%02d:%02d", local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE));
        for (JsonElement hours : store.getAsJsonArray("opening-hours")) {
            JsonObject h = hours.getAsJsonObject();
            if (h.get("day").getAsInt() == day && time.compareTo(h.get("from").getAsString()) >= 0 && time.compareTo(h.get("to").getAsString()) < 0)
                return true;
        }
        return false;
    }

    /** The running campaigns (today within their start and end), their promotions in "included". */
    private Answer campaigns() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement campaign : state.getAsJsonArray("campaigns")) {
            JsonObject attributes = campaign.getAsJsonObject().getAsJsonObject("attributes");
            if (today.compareTo(attributes.get("starts-at").getAsString()) >= 0 && today.compareTo(attributes.get("ends-at").getAsString()) <= 0) {
                data.add(campaign);
                JsonObject promotion = find(state.getAsJsonArray("promotions"), attributes.get("promotion-id").getAsString());
                if (promotion != null)
                    included.add(CartPricing.withItems(state, promotion));
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included);
        return new Answer(200, body);
    }

    private Answer registerDevice(JsonObject device) {
        if (!device.has("token") || device.get("token").isJsonNull())
            return error(422, "token is required");
        JsonArray devices = state.getAsJsonArray("devices");
        for (JsonElement known : devices) {
            if (known.getAsJsonObject().getAsJsonObject("attributes").get("token").equals(device.get("token"))) {
                known.getAsJsonObject().getAsJsonObject("attributes").entrySet().clear();
                device.entrySet().forEach(e -> known.getAsJsonObject().getAsJsonObject("attributes").add(e.getKey(), e.getValue()));
                return ok(known);
            }
        }
        JsonObject created = resource(newId(), "devices", device);
        devices.add(created);
        return ok(created);
    }

    private Answer updateDevice(String deviceId, JsonObject changes) {
        JsonObject device = find(state.getAsJsonArray("devices"), deviceId);
        if (device == null)
            return notFound("device " + deviceId);
        changes.entrySet().forEach(e -> device.getAsJsonObject("attributes").add(e.getKey(), e.getValue()));
        return ok(device);
    }

    /** A multipart feedback message: its text parts are stored, with the image's file name if any. */
    private Answer feedback(Request r) {
        JsonObject attributes = new JsonObject();
        for (String part : r.body.split("\r\n--")) {
            int nameAt = part.indexOf("name=\"");
            int bodyAt = part.indexOf("\r\n\r\n");
            if (nameAt < 0 || bodyAt < 0)
                continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            attributes.addProperty(name, fileAt >= 0 && fileAt < bodyAt ? part.substring(fileAt + 10, part.indexOf('"', fileAt + 10)) : part.substring(bodyAt + 4));
        }
        for (String required : new String[]{"name", "email", "message"}) {
            if (!attributes.has(required) || attributes.get(required).getAsString().trim().isEmpty())
                return error(422, required + " is required");
        }
        JsonObject created = resource(newId(), "feedback", attributes);
        state.getAsJsonArray("feedback").add(created);
        return ok(created);
    }

    // ---- customers -----------------------------------------------------------------------------

    private JsonObject signedIn(Request r) {
        String authorization = r.authorization == null ? "" : r.authorization.replaceFirst("^Bearer ", "");
        String customerId = tokens.get(authorization);
        return customerId == null ? null : find(state.getAsJsonArray("customers"), customerId);
    }

    /** What the app sees of a customer: no password, no server lists. */
    private static JsonObject publicCustomer(JsonObject customer) {
        JsonObject copy = new JsonObject();
        copy.add("id", customer.get("id"));
        copy.add("type", customer.get("type"));
        JsonObject attributes = customer.getAsJsonObject("attributes").deepCopy();
        attributes.remove("password");
        copy.add("attributes", attributes);
        return copy;
    }

    private Answer customers(Request r, String[] p) {
        if (p.length == 1 && r.method.equals("POST"))
            return register(r.json());
        if (p.length == 2 && r.method.equals("POST")) {
            switch (p[1]) {
                case "login":
                    return login(r.json());
                case "social-sign-in":
                    return socialSignIn(r.json());
                case "guest":
                    return guest(r.json());
                case "password-reset":
                    return passwordReset(r.json());
                default:
                    return notFound(p[1]);
            }
        }
        JsonObject customer = signedIn(r);
        if (customer == null || p.length < 2 || !id(customer).equals(p[1]))
            return error(401, text("unauthorized", "Please sign in again"));
        JsonObject attributes = customer.getAsJsonObject("attributes");
        if (p.length == 2) {
            switch (r.method) {
                case "PATCH":
                    return updateCustomer(customer, r.json());
                case "DELETE":
                    state.getAsJsonArray("customers").remove(customer);
                    tokens.values().removeIf(id(customer)::equals);
                    return ok(publicCustomer(customer));
                default:
                    return ok(publicCustomer(customer));
            }
        }
        switch (p[2]) {
            case "password":
                return changePassword(attributes, r.json());
            case "addresses":
                return addresses(r, p, attributes.getAsJsonArray("addresses"));
            case "cards": {
                if (p.length == 3)
                    return ok(attributes.getAsJsonArray("cards"));
                JsonObject card = find(attributes.getAsJsonArray("cards"), p[3]);
                if (card == null)
                    return notFound("card " + p[3]);
                attributes.getAsJsonArray("cards").remove(card);
                return ok(card);
            }
            case "favorites":
                return favorites(r, p, attributes.getAsJsonArray("favorites"));
            case "cars":
                return saveCar(attributes, r.json());
            case "loyalty":
                return ok(loyalty(id(customer)));
            default:
                return notFound(p[2]);
        }
    }

    /**
     * The customer's loyalty: the points of their loyalty-points transactions, less those redeemed on an order (a
     * transaction naming it), worth them at the application's point conversion.
     */
    private JsonObject loyalty(String customerId) {
        int points = 0;
        for (JsonElement transaction : state.getAsJsonArray("loyaltyTransactions")) {
            JsonObject attributes = transaction.getAsJsonObject().getAsJsonObject("attributes");
            if (transaction.getAsJsonObject().get("type").getAsString().equals("loyalty-points-transactions") && attributes.get("customer-id").getAsString().equals(customerId))
                points += attributes.has("order-id") ? -attributes.get("points").getAsInt() : attributes.get("points").getAsInt();
        }
        String conversion = pointConversion();
        JsonObject loyalty = new JsonObject();
        loyalty.addProperty("current-balance", points);
        loyalty.addProperty("current-balance-amount", points / Double.parseDouble(conversion));
        loyalty.addProperty("point-conversion", conversion);
        return resource("loyalty-" + customerId, "loyalty", loyalty);
    }

    /** The application's point conversion: points to one unit of currency. */
    private String pointConversion() {
        return state.getAsJsonObject("application").getAsJsonObject("attributes").get("point-conversion").getAsString();
    }

    /** The curbside customer's car, kept as the customer's one car. */
    private Answer saveCar(JsonObject attributes, JsonObject car) {
        JsonObject saved = resource(newId(), "customer-cars", car);
        attributes.add("car", saved);
        return ok(saved);
    }

    /** The customer and a new access token, as a sign-in answers. */
    private Answer signedInAnswer(JsonObject customer) {
        JsonObject meta = new JsonObject();
        meta.addProperty("access-token", signIn(id(customer)));
        JsonObject body = new JsonObject();
        body.add("data", publicCustomer(customer));
        body.add("meta", meta);
        return new Answer(200, body);
    }

    private JsonObject customerWith(String field, String value) {
        for (JsonElement each : state.getAsJsonArray("customers")) {
            JsonElement known = each.getAsJsonObject().getAsJsonObject("attributes").get(field);
            // A mobile is the same with or without its leading "+" (registration sends it with, the profile edit without).
            if (value != null && known != null && !known.isJsonNull() && (known.getAsString().equalsIgnoreCase(value)
                    || field.equals("mobile") && known.getAsString().replaceFirst("^\\+", "").equals(value.replaceFirst("^\\+", ""))))
                return each.getAsJsonObject();
        }
        return null;
    }

    private static String field(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    private Answer login(JsonObject credentials) {
        String username = field(credentials, "username");
        JsonObject customer = customerWith("email", username);
        if (customer == null)
            customer = customerWith("mobile", username);
        if (customer == null || username.isEmpty() || !field(customer.getAsJsonObject("attributes"), "password").equals(field(credentials, "password")))
            return error(401, text("invalid_credentials", "The e-mail or password is incorrect"));
        return signedInAnswer(customer);
    }

    /** Validation errors as the server lists them: {"error": [{"status", "detail"}, ...]}. */
    private static Answer invalid(List<String> details) {
        JsonArray errors = new JsonArray();
        for (String detail : details) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "422");
            error.addProperty("detail", detail);
            errors.add(error);
        }
        JsonObject body = new JsonObject();
        body.add("error", errors);
        return new Answer(422, body);
    }

    /** Checks a customer's fields: names, an e-mail with an @, a mobile of digits, a password of 6 or more. */
    private List<String> problems(JsonObject fields, JsonObject self, boolean passwordRequired) {
        List<String> problems = new ArrayList<>();
        for (String required : new String[]{"first-name", "last-name", "email", "mobile"}) {
            if (fields.has(required) && field(fields, required).isEmpty() || self == null && !fields.has(required))
                problems.add(required + " is required");
        }
        if (fields.has("email") && !field(fields, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            problems.add(text("invalid_email", "The e-mail is not valid"));
        JsonObject sameEmail = customerWith("email", field(fields, "email"));
        if (sameEmail != null && sameEmail != self)
            problems.add(text("email_taken", "The e-mail is already taken"));
        if (fields.has("mobile") && !field(fields, "mobile").matches("\\+?[0-9]{8,15}"))
            problems.add(text("invalid_mobile", "The mobile number is not valid"));
        if ((passwordRequired || fields.has("password")) && field(fields, "password").length() < 6)
            problems.add(text("short_password", "The password needs 6 characters or more"));
        return problems;
    }

    private Answer register(JsonObject fields) {
        List<String> problems = problems(fields, null, true);
        if (!problems.isEmpty())
            return invalid(problems);
        JsonObject attributes = new JsonObject();
        for (String name : new String[]{"first-name", "last-name", "email", "mobile", "password"})
            attributes.addProperty(name, field(fields, name));
        attributes.addProperty("account-type", "full");
        attributes.add("addresses", new JsonArray());
        attributes.add("cards", new JsonArray());
        attributes.add("favorites", new JsonArray());
        JsonObject customer = resource(newId(), "customers", attributes);
        state.getAsJsonArray("customers").add(customer);
        return signedInAnswer(customer);
    }

    /** A provider's sign-in (the token is taken as proven): the customer with that e-mail, made if new. */
    private Answer socialSignIn(JsonObject body) {
        if (field(body, "token").isEmpty() || field(body, "email").isEmpty())
            return error(401, text("social_sign_in_failed", "The sign-in was not accepted"));
        JsonObject customer = customerWith("email", field(body, "email"));
        if (customer == null) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("first-name", "");
            attributes.addProperty("last-name", "");
            attributes.addProperty("email", field(body, "email"));
            attributes.addProperty("mobile", "");
            attributes.addProperty("password", UUID.randomUUID().toString());
            attributes.addProperty("account-type", field(body, "provider"));
            attributes.add("addresses", new JsonArray());
            attributes.add("cards", new JsonArray());
            attributes.add("favorites", new JsonArray());
            customer = resource(newId(), "customers", attributes);
            state.getAsJsonArray("customers").add(customer);
        }
        return signedInAnswer(customer);
    }

    /** A guest customer for this device (the same one again for the same uuid). */
    private Answer guest(JsonObject device) {
        String uuid = field(device, "uuid");
        if (uuid.isEmpty())
            return error(422, "uuid is required");
        JsonObject customer = customerWith("guest-uuid", uuid);
        if (customer == null) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("first-name", "Guest");
            attributes.addProperty("last-name", "");
            attributes.addProperty("email", "");
            attributes.addProperty("mobile", "");
            attributes.addProperty("password", UUID.randomUUID().toString());
            attributes.addProperty("account-type", "guest");
            attributes.addProperty("guest-uuid", uuid);
            attributes.add("addresses", new JsonArray());
            attributes.add("cards", new JsonArray());
            attributes.add("favorites", new JsonArray());
            customer = resource(newId(), "customers", attributes);
            state.getAsJsonArray("customers").add(customer);
        }
        return signedInAnswer(customer);
    }

    /** Records a reset mail for a known e-mail; an unknown one is refused. */
    private Answer passwordReset(JsonObject body) {
        JsonObject customer = customerWith("email", field(body, "email"));
        if (customer == null || field(body, "email").isEmpty())
            return error(404, text("email_not_found", "No account uses this e-mail"));
        JsonObject reset = new JsonObject();
        reset.addProperty("customer-id", id(customer));
        reset.addProperty("email", field(body, "email"));
        JsonObject created = resource(newId(), "password-resets", reset);
        state.getAsJsonArray("passwordResets").add(created);
        return ok(created);
    }

    private Answer updateCustomer(JsonObject customer, JsonObject changes) {
        List<String> problems = problems(changes, customer, false);
        if (!problems.isEmpty())
            return invalid(problems);
        for (String name : new String[]{"first-name", "last-name", "email", "mobile", "password"}) {
            if (changes.has(name))
                customer.getAsJsonObject("attributes").addProperty(name, field(changes, name));
        }
        return ok(publicCustomer(customer));
    }

    private Answer changePassword(JsonObject attributes, JsonObject passwords) {
        if (!field(attributes, "password").equals(field(passwords, "current-password")))
            return error(403, text("wrong_current_password", "The current password is incorrect"));
        if (field(passwords, "password").length() < 6)
            return error(422, text("short_password", "The password needs 6 characters or more"));
        attributes.addProperty("password", field(passwords, "password"));
        return ok(new JsonObject());
    }

    /** GET: all or one; POST: adds an address (line1, lat and long required); DELETE: removes one. */
    private Answer addresses(Request r, String[] p, JsonArray addresses) {
        if (p.length == 3 && r.method.equals("POST")) {
            JsonObject body = r.json();
            JsonObject fields = body.has("data") ? body.getAsJsonObject("data").getAsJsonObject("attributes") : body;
            List<String> problems = new ArrayList<>();
            for (String required : new String[]{"line1", "lat", "long"}) {
                if (field(fields, required).isEmpty())
                    problems.add(required + " is required");
            }
            if (!problems.isEmpty())
                return invalid(problems);
            JsonObject created = resource(newId(), "addresses", fields);
            addresses.add(created);
            return ok(created);
        }
        if (p.length == 3)
            return ok(addresses);
        JsonObject address = find(addresses, p[3]);
        if (address == null)
            return notFound("address " + p[3]);
        if (r.method.equals("PATCH"))
            return updateAddress(address, r.json());
        if (r.method.equals("DELETE"))
            addresses.remove(address);
        return ok(address);
    }

    /** Changes the fields given (label, line1, line2, instructions, lat, long) of a saved address. */
    private Answer updateAddress(JsonObject address, JsonObject changes) {
        for (String name : new String[]{"label", "line1", "line2", "instructions", "lat", "long"}) {
            if (changes.has(name))
                address.getAsJsonObject("attributes").add(name, changes.get(name));
        }
        return ok(address);
    }

    /** GET: a page of favourites; POST: adds the item (once); DELETE: removes it. */
    private Answer favorites(Request r, String[] p, JsonArray favorites) {
        switch (r.method) {
            case "POST": {
                JsonObject body = r.json();
                JsonObject attributes = body.has("data") ? body.getAsJsonObject("data").getAsJsonObject("attributes") : body;
                String itemId = attributes.get("item-id").getAsString();
                for (JsonElement favorite : favorites) {
                    if (favorite.getAsJsonObject().getAsJsonObject("attributes").get("item-id").getAsString().equals(itemId))
                        return error(422, text("already_favorite", "The item is already a favourite"));
                }
                JsonObject created = resource(newId(), "favorites", attributes);
                favorites.add(created);
                return ok(created);
            }
            case "DELETE":
                for (JsonElement favorite : favorites) {
                    if (favorite.getAsJsonObject().getAsJsonObject("attributes").get("item-id").getAsString().equals(p[3]) || id(favorite).equals(p[3])) {
                        favorites.remove(favorite);
                        return ok(favorite);
                    }
                }
                return notFound("favourite " + p[3]);
            default: {
                List<JsonElement> all = new ArrayList<>();
                favorites.forEach(all::add);
                return paged(all, r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1);
            }
        }
    }

    /** The items of the signed-in customer's orders, latest order first, each once. */
    private Answer previouslyOrdered(Request r) {
        JsonObject customer = signedIn(r);
        if (customer == null)
            return error(401, text("unauthorized", "Please sign in again"));
        JsonObject menu = menu(state.getAsJsonObject("application").getAsJsonObject("attributes").get("default-menu-id").getAsString());
        JsonArray answer = new JsonArray();
        List<String> seen = new ArrayList<>();
        JsonArray orders = state.getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject attributes = orders.get(i).getAsJsonObject().getAsJsonObject("attributes");
            if (!attributes.get("customer-id").getAsString().equals(id(customer)))
                continue;
            for (JsonElement line : attributes.getAsJsonArray("items")) {
                String itemId = line.getAsJsonObject().get("id").getAsString();
                JsonObject item = find(menu.getAsJsonArray("items"), itemId);
                if (item != null && !seen.contains(itemId)) {
                    seen.add(itemId);
                    answer.add(item);
                }
            }
        }
        return ok(answer);
    }

    /**
     * The cart placed as an order: priced as orders/price prices it, less the worth of the loyalty points redeemed
     * (points ÷ the application's point conversion, as the payment screen shows it; written as the customer's
     * loyalty-points transaction on the order), and paid as its "payment" says: cash of at least that total, or a
     * card, either a token of the card form (a card saved on request for a signed-in customer) or a saved card's
     * token with its CVV, recorded as a payment. The order keeps where it goes: the delivery address, the dine-in
     * table or the curbside car; and a scheduled order its slot. Its number follows the highest so far (the seed's
     * 1001 on).
     */
    private Answer placeOrder(Request r) {
        JsonObject cart = r.json();
        JsonObject priced = CartPricing.price(state, cart);
        if (!priced.get("error").isJsonNull())
            return error(422, priced.get("error").getAsString());
        JsonObject payment = cart.getAsJsonObject("payment");
        String type = payment.get("type").getAsString();
        JsonObject customer = signedIn(r);
        int points = payment.get("loyaltyPoints").getAsInt();
        double redeemed = Math.min(priced.get("total").getAsDouble(), points / Double.parseDouble(pointConversion()));
        double due = Math.round((priced.get("total").getAsDouble() - redeemed) * 100) / 100.0;
        if (type.equals("cash") && payment.get("cashAmount").getAsDouble() < due)
            return error(422, text("amount_less_than_total", "The amount is less than the total"));
        if (type.equals("card")) {
            String token = payment.get("token").isJsonNull() ? "" : payment.get("token").getAsString();
            JsonObject saved = null;
            for (JsonElement card : customer == null ? new JsonArray() : customer.getAsJsonObject("attributes").getAsJsonArray("cards")) {
                if (card.getAsJsonObject().getAsJsonObject("attributes").get("token").getAsString().equals(token))
                    saved = card.getAsJsonObject();
            }
            boolean cvv = !payment.get("cvv").isJsonNull() && payment.get("cvv").getAsString().matches("\\d{3,4}");
            if (saved == null ? !token.startsWith("tok_") : !cvv)
                return error(402, text("sorry_error_payment", "The payment was declined"));
            if (saved == null && customer != null && payment.get("saveCard").getAsBoolean()) {
                JsonObject card = new JsonObject();
                card.addProperty("last-4-digits", token.substring(4, 8));
                card.addProperty("token", "card_" + newId());
                customer.getAsJsonObject("attributes").getAsJsonArray("cards").add(resource(newId(), "customer-cards", card));
            }
        }
        JsonObject attributes = new JsonObject();
        attributes.addProperty("customer-id", customer == null ? "" : id(customer));
        attributes.add("store-id", cart.get("storeId"));
        attributes.add("order-type", cart.get("orderType"));
        attributes.addProperty("status", "placed");
        attributes.addProperty("payment-type", type);
        attributes.addProperty("total", due);
        attributes.add("items", cart.get("items"));
        for (String total : new String[]{"subtotal", "discount", "delivery-charge", "vat-amount"})
            attributes.add(total, priced.get(total));
        attributes.addProperty("created-at", Orders.now());
        attributes.add("loyalty-points-redeemed", payment.get("loyaltyPoints"));
        attributes.add("address", cart.get("address"));
        attributes.add("table-label", cart.get("tableNumber"));
        attributes.add("car", cart.get("car"));
        attributes.add("scheduled-at", cart.get("scheduledAt"));
        int number = 1000;
        for (JsonElement placed : state.getAsJsonArray("orders"))
            number = Math.max(number, placed.getAsJsonObject().getAsJsonObject("attributes").get("display-id").getAsInt());
        attributes.addProperty("display-id", String.valueOf(number + 1));
        JsonObject order = resource(newId(), "orders", attributes);
        state.getAsJsonArray("orders").add(order);
        if (points > 0) {
            JsonObject spent = new JsonObject();
            spent.add("customer-id", attributes.get("customer-id"));
            spent.addProperty("order-id", id(order));
            spent.addProperty("points", points);
            spent.addProperty("amount", redeemed);
            state.getAsJsonArray("loyaltyTransactions").add(resource(newId(), "loyalty-points-transactions", spent));
        }
        if (type.equals("card")) {
            JsonObject paid = new JsonObject();
            paid.addProperty("order-id", order.get("id").getAsString());
            paid.addProperty("status", "succeeded");
            state.getAsJsonArray("payments").add(resource(newId(), "payments", paid));
        }
        return ok(order);
    }

    /** Closes or cancels an open loyalty transaction. */
    private Answer loyaltyTransaction(Request r, String transactionId, String action) {
        JsonObject transaction = find(state.getAsJsonArray("loyaltyTransactions"), transactionId);
        if (transaction == null)
            return notFound("transaction " + transactionId);
        JsonObject attributes = transaction.getAsJsonObject("attributes");
        if (!attributes.get("status").getAsString().equals("open"))
            return error(422, "transaction " + transactionId + " is " + attributes.get("status").getAsString());
        attributes.addProperty("status", action.equals("close") ? "closed" : "cancelled");
        return ok(transaction);
    }

    /** The feedback given on an order, the ratings it names in "included". */
    private Answer orderFeedback(Request r, String orderId) {
        JsonObject order = find(state.getAsJsonArray("orders"), orderId);
        if (order == null)
            return notFound("order " + orderId);
        JsonArray data = new JsonArray();
        JsonArray included = new JsonArray();
        for (JsonElement feedback : state.getAsJsonArray("orderFeedback")) {
            JsonObject attributes = feedback.getAsJsonObject().getAsJsonObject("attributes");
            if (attributes.get("order-id").getAsString().equals(orderId)) {
                data.add(feedback);
                for (JsonElement ratingId : feedback.getAsJsonObject().getAsJsonArray("rating-ids")) {
                    JsonObject rating = find(state.getAsJsonArray("ratings"), ratingId.getAsString());
                    if (rating != null)
                        included.add(rating);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("included", included);
        return new Answer(200, body);
    }

    /** The signed-in customer's orders, latest first, a page of them as the order history lists them. */
    private Answer customerOrders(Request r) {
        JsonObject customer = signedIn(r);
        if (customer == null)
            return error(401, text("unauthorized", "Please sign in again"));
        List<JsonObject> mine = new ArrayList<>();
        JsonArray orders = state.getAsJsonArray("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().getAsJsonObject("attributes").get("customer-id").getAsString().equals(id(customer)))
                mine.add(Orders.details(state, orders.get(i).getAsJsonObject()));
        }
        return paged(mine, Integer.parseInt(r.query.getOrDefault("page", "1")));
    }

    /** One order (of the signed-in customer, or placed by a guest): its details, statuses, cancel, reorder, arrival, driver. */
    private Answer order(Request r, String[] p) {
        JsonObject order = find(state.getAsJsonArray("orders"), p[1]);
        JsonObject customer = signedIn(r);
        String owner = order == null ? "" : order.getAsJsonObject("attributes").get("customer-id").getAsString();
        if (order == null || !owner.isEmpty() && (customer == null || !owner.equals(id(customer))))
            return notFound("order " + p[1]);
        String problem = null;
        switch (p.length == 2 ? "" : p[2]) {
            case "":
                JsonObject body = new JsonObject();
                body.add("data", Orders.details(state, order));
                body.add("included", Orders.included(state, order));
                return new Answer(200, body);
            case "statuses":
                return ok(Orders.statuses(order, true));
            case "cancel":
                problem = Orders.cancel(order) ? null : text("order_cannot_be_cancelled", "The order can no longer be cancelled");
                break;
            case "reorder":
                return ok(Orders.reorder(state, order));
            case "arrived":
                problem = Orders.arrived(order) ? null : text("order_not_curbside", "The order is not waiting for a curbside pickup");
                break;
            case "driver-location":
                JsonElement location = order.getAsJsonObject("attributes").get("driver-location");
                return location == null ? notFound("driver of order " + p[1]) : ok(location);
            default:
                return notFound(p[2]);
        }
        return problem != null ? error(422, problem) : ok(Orders.details(state, order));
    }

    // ---- helpers -------------------------------------------------------------------------------

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String id(JsonElement resource) {
        return resource.getAsJsonObject().get("id").getAsString();
    }

    private static JsonObject find(JsonArray resources, String id) {
        for (JsonElement resource : resources) {
            if (id(resource).equals(id))
                return resource.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject resource(String id, String type, JsonObject attributes) {
        JsonObject resource = new JsonObject();
        resource.addProperty("id", id);
        resource.addProperty("type", type);
        resource.add("attributes", attributes);
        return resource;
    }
}
