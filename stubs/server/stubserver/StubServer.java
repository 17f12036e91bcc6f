// Stand-in for the operator's self-care API server and its billing service (invoice and checkout
// pages), which cannot be reached here. It serves the calls the app's screens make through
// APIInterface, answering from in-memory state seeded from stubs/server/seed.json.
// Test support code, not app code.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Start with {@link #start(int)} (0 picks a free port), point the app at {@link #baseUrl()} and
 * call {@link #stop()} when done. Every call except sign-in, the app versions and the payment
 * pages needs the "token" header; the optional "secondary-msisdn" header switches to a number
 * linked to the token's subscriber.
 */
public final class StubServer {

    static final Path SEED = Path.of("stubs/server/seed.json");
    /** The one picture served for every avatar path a subscriber has. */
    static final Path AVATAR = Path.of("stubs/server/avatar.png");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter VALIDITY = DateTimeFormatter.ofPattern("dd MMM yy", Locale.ENGLISH);
    private static final DateTimeFormatter CALL_TIME =
            DateTimeFormatter.ofPattern("dd MMMM yyyy hh:mm:ss a", Locale.ENGLISH);
    private static final DateTimeFormatter CALL_TIME_SHORT =
            DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    private final HttpServer http;
    private final State state;

    private StubServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
    }

    /** Loads the seed and starts serving on the loopback address. */
    public static StubServer start(int port) throws IOException {
        State state = State.load(SEED);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http, state);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in API server listening on port " + server.port() + " at " + server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL for the app's Retrofit clients, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The invoices raised so far, oldest first. A test may set their status to "success". */
    public List<Invoice> invoices() {
        synchronized (state) {
            return new ArrayList<>(state.invoices.values());
        }
    }

    public Invoice invoice(String id) {
        synchronized (state) {
            return state.invoices.get(id);
        }
    }

    /** Sets the app versions the server announces. A test may raise them above the app's own. */
    public void setAppVersions(int latest, int forced) {
        synchronized (state) {
            state.settings.latestVersion = latest;
            state.settings.forcedVersion = forced;
        }
    }

    /** The OTP last issued to the number and not used yet (sign-in first, then linking), or null. */
    public String issuedOtp(String msisdn) {
        synchronized (state) {
            String otp = state.otps.get("login:" + msisdn);
            return otp != null ? otp : state.otps.get("link:" + msisdn);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (state) {
                state.settlePaidInvoices();
                reply = route(request);
            }
        } catch (ApiError e) {
            reply = Reply.json(e.status, obj("reason", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(500, obj("reason", "Internal error: " + e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Request r) {
        switch (r.method + " " + r.path) {
            case "POST /api/v1/tokens/create_opt": return createLoginOtp(r);
            case "POST /api/v1/tokens/token_from_opt": return tokenFromOtp(r);
            case "POST /api/v1/tokens": return networkToken(r);
            case "GET /api/lite/app_settings/app_versions": return appVersions();
            case "GET /api/lite/users/info": return userInfo(target(r));
            case "PUT /api/v1/user": return updateUser(target(r), r);
            case "GET /api/lite/users/secondary_accounts": return secondaryAccounts(caller(r));
            case "POST /api/v1/secondary_accounts/send_request": return sendLinkOtp(caller(r), r);
            case "POST /api/v1/secondary_accounts": return linkSecondary(caller(r), r);
            case "POST /api/v1/firebase_token": return firebaseToken(caller(r), r);
            case "GET /api/v1/dashboard/prepaid_balance": return prepaidBalance(target(r));
            case "GET /api/v1/dashboard/postpaid_usage": return postpaidUsage(target(r));
            case "GET /api/v1/dashboard/subscribed_plans": return subscribedPlans(target(r));
            case "GET /api/v1/products/account_products": return accountProducts(target(r));
            case "POST /api/v1/products/migrate_campus": return migrateCampus(target(r));
            case "GET /api/v1/data_packages": return dataPackages(target(r), r);
            case "POST /api/v1/data_packages": return buyDataPackage(target(r), r);
            case "PUT /api/v1/data_packages/close_auto_renewal": return closeAutoRenewal(target(r), r);
            case "GET /api/v1/bundles": return bundles(target(r), r);
            case "POST /api/v1/bundles": return buyBundle(target(r), r);
            case "GET /api/v1/airtel_products": return airtelProducts(target(r));
            case "GET /api/v1/user/promotions": return promotions(target(r));
            case "POST /api/v1/offers/purchase_regular_offer": return purchaseOffer(target(r), r);
            case "GET /api/v1/quick_recharges": return quickRecharges(target(r));
            case "GET /api/v1/usage_history/unified": return usageHistory(target(r));
            case "POST /api/v1/referrals": return submitReferral(target(r), r);
            case "GET /api/v1/referrals": return referrals(target(r), r);
            case "GET /api/v1/app_preferences/messages": return referralText(target(r));
            case "POST /api/v1/payments/generate_invoice_url": return generateInvoice(target(r), r);
            case "GET /api/v1/payments/verify_invoice": return verifyInvoice(target(r), r);
            case "POST /api/v2/bkash/checkout": return bkashCheckout(target(r), r);
            case "GET /payments/portwallet":
            case "GET /payments/bkash": return paymentPage(r);
            case "GET /api/v1/callbacks/portwallet":
            case "GET /api/v2/bkash/callback": return callbackPage(r);
            default:
                String prefix = "/api/v1/secondary_accounts/";
                if (r.method.equals("DELETE") && r.path.startsWith(prefix)) {
                    return unlinkSecondary(caller(r), r.path.substring(prefix.length()));
                }
                if (r.method.equals("GET") && r.path.startsWith("/avatars/")) return avatar(r.path);
                throw new ApiError(404, "No such endpoint: " + r.method + " " + r.path);
        }
    }

    /** The subscriber of the "token" header. */
    private State.Subscriber caller(Request r) {
        String token = r.header("token");
        String msisdn = token == null ? null : state.tokens.get(token);
        if (msisdn == null) throw new ApiError(401, "You are not signed in. Please sign in again.");
        return state.subscribers.get(msisdn);
    }

    /** The caller, or the number of the "secondary-msisdn" header when it is linked to the caller. */
    private State.Subscriber target(Request r) {
        State.Subscriber caller = caller(r);
        String header = r.header("secondary-msisdn");
        if (header == null) return caller;
        String msisdn = msisdn(header);
        if (msisdn.equals(caller.msisdn)) return caller;
        if (!caller.secondary.contains(msisdn)) throw new ApiError(403, msisdn + " is not linked to your account");
        return state.subscribers.get(msisdn);
    }

    // ---------------------------------------------------------------- sign-in and profile

    private Reply createLoginOtp(Request r) {
        String msisdn = msisdn(r.required("msisdn"));
        state.issueOtp("login", msisdn);
        return Reply.json(200, obj("content", "An OTP has been sent to " + msisdn));
    }

    private Reply tokenFromOtp(Request r) {
        String msisdn = msisdn(r.required("msisdn"));
        if (!state.useOtp("login", msisdn, r.required("otp"))) {
            throw new ApiError(422, "The OTP is wrong or has expired");
        }
        state.subscriberOrNew(msisdn);
        return Reply.json(201, obj("content", state.newToken(msisdn), "_links", links("/api/v1/tokens")));
    }

    /** Sign-in by the mobile network: the number comes from a "msisdn" header or the seed. */
    private Reply networkToken(Request r) {
        String header = r.header("msisdn");
        String msisdn = header != null ? header : state.settings.networkMsisdn;
        if (msisdn == null) throw new ApiError(403, "Your number could not be found from the mobile network");
        msisdn = msisdn(msisdn);
        state.subscriberOrNew(msisdn);
        return Reply.json(201, obj("content", state.newToken(msisdn), "_links", links("/api/v1/tokens")));
    }

    private Reply appVersions() {
        return Reply.json(200, obj("latest", state.settings.latestVersion, "forced", state.settings.forcedVersion));
    }

    private Reply userInfo(State.Subscriber s) {
        return Reply.json(200, obj(
                "msisdn", s.msisdn,
                "msisdn_type", s.type,
                "name", s.name,
                "nickname", s.nickname,
                "email", s.email,
                "address", s.address,
                "avatar", s.avatar,
                "new_user", s.isNewUser(),
                "max_number_of_secondary_account", state.settings.maxSecondaryAccounts));
    }

    private Reply updateUser(State.Subscriber s, Request r) {
        String nickname = r.required("nickname").trim();
        s.nickname = nickname;
        if (s.isNewUser()) s.name = nickname;
        String picture = r.param("picture[file_contents]");
        if (picture != null && !picture.isEmpty()) {
            String ext = r.param("picture[file_ext]");
            s.avatar = "/avatars/" + s.msisdn + "." + (ext == null || ext.isEmpty() ? "jpg" : ext);
        }
        return Reply.json(200, obj("success", true, "message", "Your profile has been updated"));
    }

    /** The avatar picture, for a path that a subscriber's avatar names. */
    private Reply avatar(String path) {
        for (State.Subscriber s : state.subscribers.values()) {
            if (path.equals(s.avatar)) {
                try {
                    return new Reply(200, "image/png", Files.readAllBytes(AVATAR));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        throw new ApiError(404, "No such avatar");
    }

    private Reply secondaryAccounts(State.Subscriber caller) {
        JsonArray users = new JsonArray();
        for (String msisdn : caller.secondary) users.add(user(state.subscribers.get(msisdn)));
        return Reply.json(200, obj(
                "count", users.size(),
                "total", users.size(),
                "_embedded", obj("primary_user", user(caller), "users", users)));
    }

    private static JsonObject user(State.Subscriber s) {
        return obj("msisdn", s.msisdn, "msisdn_type", s.type, "name", s.name, "nickname", s.nickname,
                "email", s.email, "address", s.address, "avatar", s.avatar);
    }

    private Reply sendLinkOtp(State.Subscriber caller, Request r) {
        String msisdn = linkable(caller, r.required("secondary_msisdn"));
        state.issueOtp("link", msisdn);
        return Reply.json(200, obj("content", "An OTP has been sent to " + msisdn));
    }

    private Reply linkSecondary(State.Subscriber caller, Request r) {
        String msisdn = linkable(caller, r.required("secondary_msisdn"));
        if (!state.useOtp("link", msisdn, r.required("otp"))) {
            throw new ApiError(422, "The OTP is wrong or has expired");
        }
        state.subscriberOrNew(msisdn);
        caller.secondary.add(msisdn);
        return Reply.json(201, obj("content", msisdn + " has been added to your account"));
    }

    private String linkable(State.Subscriber caller, String raw) {
        String msisdn = msisdn(raw);
        if (msisdn.equals(caller.msisdn)) throw new ApiError(422, "You cannot add your own number");
        if (caller.secondary.contains(msisdn)) throw new ApiError(422, msisdn + " is already added");
        if (caller.secondary.size() >= state.settings.maxSecondaryAccounts) {
            throw new ApiError(422, "You can add at most " + state.settings.maxSecondaryAccounts + " numbers");
        }
        return msisdn;
    }

    private Reply unlinkSecondary(State.Subscriber caller, String raw) {
        String msisdn = msisdn(raw);
        if (!caller.secondary.remove(msisdn)) throw new ApiError(404, msisdn + " is not linked to your account");
        return Reply.json(200, new JsonPrimitive(msisdn + " has been removed from your account"));
    }

    private Reply firebaseToken(State.Subscriber caller, Request r) {
        caller.firebaseToken = r.required("firebase_token");
        return Reply.json(200, obj("success", true, "message", "Token saved"));
    }

    // ---------------------------------------------------------------- balance, bill and plans

    private Reply prepaidBalance(State.Subscriber s) {
        if (!s.isPrepaid()) throw new ApiError(422, s.msisdn + " is not a prepaid number");
        return Reply.json(200, obj(
                "_embedded", obj("balance_info", obj(
                        "balance_amt", money(s.balance),
                        "measure_unit", "BDT",
                        "vaildity", s.expiry.format(VALIDITY))),
                "_links", links("/api/v1/dashboard/prepaid_balance")));
    }

    private Reply postpaidUsage(State.Subscriber s) {
        if (s.isPrepaid()) throw new ApiError(422, s.msisdn + " is not a postpaid number");
        JsonArray references = new JsonArray();
        references.add(obj(
                "acct_type", "Domestic",
                "balance_summary", obj(
                        "current_balance", money(s.available()),
                        "total_outstanding_amt", money(s.due + s.unbilled),
                        "unbilled_amt", money(s.unbilled)),
                "last_bill_date", s.lastBill.atStartOfDay().format(ISO),
                "next_bill_date", s.nextBill.atStartOfDay().format(ISO)));
        return Reply.json(200, obj(
                "_embedded", obj(
                        "billing_reference", references,
                        "credit_limits", obj("domestic", Math.round(s.creditLimit)),
                        "identification", obj("service_id", s.msisdn)),
                "_links", links("/api/v1/dashboard/postpaid_usage")));
    }

    private Reply subscribedPlans(State.Subscriber s) {
        JsonArray data = new JsonArray();
        JsonArray voice = new JsonArray();
        JsonArray sms = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (State.Plan p : s.plans) {
            if (p.expires.isBefore(now)) continue;
            String left = number(p.total - p.used);
            if (p.kind.equals("data")) {
                data.add(obj(
                        "account", obj("type", p.unit, "name", p.name),
                        "balance", obj("amount", left, "available_amount", left, "unit", p.unit,
                                "allowed_usage_amount", number(p.total), "actual_usage", number(p.used)),
                        "product", obj("id", p.id, "name", p.name, "start_date", p.started.format(ISO),
                                "expiry_date", p.expires.format(ISO), "auto_renew", p.autoRenew ? "yes" : "no")));
            } else {
                // Voice balances go out in seconds, as the app's balance screen reads them.
                boolean voiceKind = p.kind.equals("voice");
                JsonObject plan = obj(
                        "account", obj("type", p.kind, "name", p.name),
                        "balance", obj("amount", voiceKind ? number((p.total - p.used) * 60) : left,
                                "unit", voiceKind ? "sec" : p.unit,
                                "vaildity", p.expires.toLocalDate().toString()));
                (voiceKind ? voice : sms).add(plan);
            }
        }
        int count = data.size() + voice.size() + sms.size();
        return Reply.json(200, obj(
                "count", count,
                "total", count,
                "_embedded", obj("data_plans", data, "voice_plans", voice, "sms_plans", sms),
                "_links", links("/api/v1/dashboard/subscribed_plans")));
    }

    private Reply accountProducts(State.Subscriber s) {
        JsonArray products = new JsonArray();
        products.add(obj(
                "product_id", s.product.id,
                "product_name", s.product.name,
                "product_display_name", s.product.name,
                "product_type", "MainProduct",
                "product_effective_date", s.product.since == null ? null : s.product.since.toString()));
        return Reply.json(200, obj(
                "count", 1,
                "total", 1,
                "_embedded", obj("account_products", products, "product_type", s.product.type),
                "_links", links("/api/v1/products/account_products")));
    }

    private Reply migrateCampus(State.Subscriber s) {
        if (!"campus3".equals(s.product.type)) {
            throw new ApiError(422, s.msisdn + " cannot move to the campus product");
        }
        State.Product campus = state.settings.campusProduct;
        State.Product product = new State.Product();
        product.id = campus.id;
        product.name = campus.name;
        product.type = campus.type;
        product.since = LocalDate.now();
        s.product = product;
        return Reply.json(200, obj("success", true, "message", "You have moved to " + product.name));
    }

    private Reply closeAutoRenewal(State.Subscriber s, Request r) {
        String id = r.param("plan_id");
        String name = r.param("plan_name");
        String found = null;
        for (State.Plan p : s.plans) {
            if (p.kind.equals("data") && (p.id.equals(id) || p.name.equals(name))) {
                p.autoRenew = false;
                found = p.name;
            }
        }
        if (found == null) throw new ApiError(404, "You have no such data pack");
        return Reply.json(200, obj("success", true, "message", "Auto renewal is off for " + found));
    }

    // ---------------------------------------------------------------- catalogues and purchases

    private Reply dataPackages(State.Subscriber s, Request r) {
        String type = r.param("product_type");
        JsonArray packs = new JsonArray();
        for (JsonObject pack : state.dataPackages) {
            if (type == null || type.isEmpty() || type.equals(text(pack, "product_type"))) packs.add(pack);
        }
        return Reply.json(200, obj("count", packs.size(), "total", packs.size(),
                "_embedded", obj("data_packages", packs)));
    }

    private Reply buyDataPackage(State.Subscriber s, Request r) {
        JsonObject pack = State.find(state.dataPackages, "plan_id", r.required("plan_id"));
        if (pack == null) throw new ApiError(404, "No such data pack");
        if ("campus".equals(text(pack, "product_type")) && !"campus".equals(s.product.type)) {
            throw new ApiError(422, "This pack is only for campus subscribers");
        }
        String name = text(pack, "name");
        pay(s, State.leadingNumber(text(pack, "tariff_with_vat")), name);
        boolean autoRenew = pack.has("auto_renewal") && pack.get("auto_renewal").getAsBoolean()
                && !"yes".equalsIgnoreCase(r.param("auto_renew_opt_out"));
        LocalDateTime now = LocalDateTime.now().withNano(0);
        addPlan(s, "data", text(pack, "plan_id"), name, "MB", State.leadingNumber(text(pack, "data_volume")),
                now.plusDays((long) State.leadingNumber(text(pack, "validity"))), autoRenew);
        return Reply.json(200, new JsonPrimitive(name + " has been activated"));
    }

    private Reply bundles(State.Subscriber s, Request r) {
        boolean combo = "1".equals(r.param("combo"));
        JsonArray list = new JsonArray();
        for (JsonObject bundle : state.bundles) {
            if ("combo".equals(text(bundle, "bundle_type")) == combo) list.add(bundle);
        }
        return Reply.json(200, obj("count", list.size(), "total", list.size(),
                "_embedded", obj("bundles", list), "_links", links("/api/v1/bundles")));
    }

    private Reply buyBundle(State.Subscriber s, Request r) {
        JsonObject bundle = State.find(state.bundles, "bundle_id", r.required("bundle_id"));
        if (bundle == null) throw new ApiError(404, "No such bundle");
        String id = text(bundle, "bundle_id");
        String name = text(bundle, "bundle_name");
        pay(s, State.leadingNumber(text(bundle, "price")), name);
        LocalDateTime now = LocalDateTime.now().withNano(0);
        long validity = bundle.has("validity") ? bundle.get("validity").getAsLong() : 0;
        String unit = text(bundle, "validity_unit");
        LocalDateTime expires = unit != null && unit.toLowerCase(Locale.ROOT).startsWith("hour")
                ? now.plusHours(validity) : now.plusDays(validity);
        double data = State.leadingNumber(text(bundle, "data"));
        double minutes = bundle.has("minutes") ? bundle.get("minutes").getAsDouble() : 0;
        double sms = bundle.has("sms") ? bundle.get("sms").getAsDouble() : 0;
        if (data > 0) addPlan(s, "data", id, name, "MB", data, expires, false);
        if (minutes > 0) addPlan(s, "voice", id, name, "min", minutes, expires, false);
        if (sms > 0) addPlan(s, "sms", id, name, "sms", sms, expires, false);
        return Reply.json(200, new JsonPrimitive(name + " has been activated"));
    }

    private Reply airtelProducts(State.Subscriber s) {
        JsonArray list = new JsonArray();
        state.airtelProducts.forEach(list::add);
        return Reply.json(200, obj("count", list.size(), "total", list.size(),
                "_embedded", obj("airtel_products", list)));
    }

    private Reply promotions(State.Subscriber s) {
        JsonArray list = new JsonArray();
        for (JsonObject promotion : state.promotions) {
            if (!s.type.equals(text(promotion, "for"))) continue;
            JsonObject shown = promotion.deepCopy();
            shown.remove("for");
            shown.remove("charge");
            shown.remove("grant");
            list.add(shown);
        }
        return Reply.json(200, obj("count", list.size(), "total", list.size(),
                "_embedded", obj("promotions", list), "_links", links("/api/v1/user/promotions")));
    }

    /** The app sends the offer's USSD code without its first and last characters. */
    private Reply purchaseOffer(State.Subscriber s, Request r) {
        String ussd = r.required("ussd").trim();
        for (JsonObject promotion : state.promotions) {
            String code = text(promotion, "ussd");
            if (code == null || !promotion.has("charge")) continue;
            boolean matches = code.equals(ussd)
                    || code.length() > 2 && code.substring(1, code.length() - 1).equals(ussd);
            if (!matches) continue;
            String name = text(promotion, "name");
            pay(s, promotion.get("charge").getAsDouble(), name);
            if (promotion.has("grant")) {
                State.Plan grant = State.SEED_GSON.fromJson(promotion.get("grant"), State.Plan.class);
                addPlan(s, grant.kind, grant.id, grant.name, grant.unit, grant.total,
                        LocalDateTime.now().withNano(0).plusDays(grant.expiresInDays), false);
            }
            return Reply.json(200, obj("success", true, "message", name + " has been activated"));
        }
        throw new ApiError(404, "No offer has the code " + ussd);
    }

    private Reply quickRecharges(State.Subscriber s) {
        List<Integer> amounts = state.settings.quickRecharges;
        return Reply.json(200, obj("count", amounts.size(), "total", amounts.size(),
                "_embedded", obj("quick_recharges", amounts)));
    }

    /** Takes the price from the balance (prepaid) or adds it to the bill (postpaid). */
    private static void pay(State.Subscriber s, double price, String what) {
        if (s.available() < price) {
            throw new ApiError(422, s.isPrepaid()
                    ? "Insufficient balance: " + what + " costs " + money(price) + " Tk"
                    : "This purchase would exceed your credit limit");
        }
        s.charge(price);
        State.Usage usage = new State.Usage();
        usage.kind = "other";
        usage.at = LocalDateTime.now().withNano(0);
        usage.peer = what;
        usage.amount = price;
        s.usage.add(usage);
    }

    private static void addPlan(State.Subscriber s, String kind, String id, String name, String unit,
                                double total, LocalDateTime expires, boolean autoRenew) {
        State.Plan plan = new State.Plan();
        plan.kind = kind;
        plan.id = id;
        plan.name = name;
        plan.unit = unit;
        plan.total = total;
        plan.autoRenew = autoRenew;
        plan.started = LocalDateTime.now().withNano(0);
        plan.expires = expires;
        s.plans.add(plan);
    }

    // ---------------------------------------------------------------- usage history and referrals

    private Reply usageHistory(State.Subscriber s) {
        Map<String, JsonArray> groups = new HashMap<>();
        for (String group : List.of("voice", "sms", "data", "others")) groups.put(group, new JsonArray());
        List<State.Usage> entries = new ArrayList<>(s.usage);
        entries.sort(Comparator.comparing((State.Usage u) -> u.at).reversed());
        for (State.Usage u : entries) {
            String group = switch (u.kind) {
                case "call" -> "voice";
                case "sms" -> "sms";
                case "data" -> "data";
                default -> "others";
            };
            groups.get(group).add(obj(
                    "event_type", u.kind,
                    "call_time", u.at.format(CALL_TIME),
                    "call_time_formatted", u.at.format(CALL_TIME_SHORT),
                    "quantity", String.valueOf(Math.round(u.quantity)),
                    "linked_msisdn", u.peer,
                    "amount_charged", money(u.amount)));
        }
        return Reply.json(200, obj(
                "count", entries.size(),
                "total", entries.size(),
                "_embedded", obj("voice", groups.get("voice"), "sms", groups.get("sms"),
                        "data", groups.get("data"), "others", groups.get("others")),
                "_links", links("/api/v1/usage_history/unified")));
    }

    /** The signed-in number was invited by the number in referral_id. */
    private Reply submitReferral(State.Subscriber s, Request r) {
        String sender = msisdn(r.required("referral_id"));
        if (sender.equals(s.msisdn)) throw new ApiError(422, "You cannot refer yourself");
        if (!state.subscribers.containsKey(sender)) throw new ApiError(422, sender + " is not a subscriber");
        for (State.Referral referral : state.referrals) {
            if (referral.receiver.equals(s.msisdn)) throw new ApiError(422, "Your number has already been referred");
        }
        State.Referral referral = new State.Referral();
        referral.sender = sender;
        referral.receiver = s.msisdn;
        referral.platform = r.header("platform") != null ? r.header("platform") : "android";
        referral.operator = "on-net";
        referral.packName = s.product.name;
        referral.created = LocalDate.now();
        state.referrals.add(referral);
        return Reply.json(201, obj("success", true, "message", "Thank you, your referral has been recorded"));
    }

    /** The referrals the number has sent, newest first, in pages numbered from 1. */
    private Reply referrals(State.Subscriber s, Request r) {
        List<State.Referral> sent = new ArrayList<>();
        for (int i = state.referrals.size() - 1; i >= 0; i--) {
            if (state.referrals.get(i).sender.equals(s.msisdn)) sent.add(state.referrals.get(i));
        }
        sent.sort(Comparator.comparing((State.Referral x) -> x.created).reversed());
        int page = Math.max(1, integer(r.param("page"), 1));
        int size = Math.max(1, state.settings.referralPageSize);
        int pages = (sent.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (State.Referral referral : sent.subList(Math.min(sent.size(), (page - 1) * size),
                Math.min(sent.size(), page * size))) {
            list.add(obj(
                    "sender", person(referral.sender),
                    "receiver", person(referral.receiver),
                    "platform", referral.platform,
                    "operator", referral.operator,
                    "created_date", referral.created.toString(),
                    "pack_name", referral.packName));
        }
        return Reply.json(200, obj(
                "_links", links("/api/v1/referrals?page=" + page),
                "_page", obj("current", page, "next", page < pages ? page + 1 : null, "total", pages),
                "referrals", list,
                "total", sent.size()));
    }

    private JsonObject person(String msisdn) {
        State.Subscriber s = state.subscribers.get(msisdn);
        return s == null ? obj("msisdn", msisdn)
                : obj("msisdn", msisdn, "nickname", s.nickname, "name", s.name, "profile_picture_url", s.avatar);
    }

    private Reply referralText(State.Subscriber s) {
        return Reply.json(200, obj("referral_text", state.settings.referralText));
    }

    // ---------------------------------------------------------------- billing service

    /** Answers 200 with the outcome in the body's status, which is where the app reads it. */
    private Reply generateInvoice(State.Subscriber s, Request r) {
        String msisdn;
        double amount;
        try {
            msisdn = rechargeable(r.required("msisdn"));
            amount = rechargeAmount(r.required("amount"));
        } catch (ApiError e) {
            return Reply.json(200, obj("status", e.status, "reason", e.getMessage()));
        }
        Invoice invoice = state.newInvoice("portwallet", s.msisdn, msisdn, amount, r.param("email"));
        return Reply.json(200, obj("status", 200,
                "payment_url", r.base() + "payments/portwallet?invoice=" + invoice.id));
    }

    /** recharges is a JSON array holding one {"msisdn", "amount"} entry. */
    private Reply bkashCheckout(State.Subscriber s, Request r) {
        JsonArray recharges;
        try {
            recharges = JsonParser.parseString(r.required("recharges")).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(422, "recharges must be a JSON array");
        }
        if (recharges.size() != 1) throw new ApiError(422, "Exactly one recharge is taken per checkout");
        JsonObject recharge = recharges.get(0).getAsJsonObject();
        String msisdn = rechargeable(text(recharge, "msisdn"));
        double amount = rechargeAmount(text(recharge, "amount"));
        Invoice invoice = state.newInvoice("bkash", s.msisdn, msisdn, amount, null);
        return Reply.json(200, obj(
                "payment_url", r.base() + "payments/bkash?invoice=" + invoice.id,
                "redirect_url", r.base() + "api/v2/bkash/callback?invoice=" + invoice.id));
    }

    private Reply verifyInvoice(State.Subscriber s, Request r) {
        Invoice invoice = state.invoices.get(r.required("invoice_id"));
        if (invoice == null) throw new ApiError(404, "No such invoice");
        return Reply.json(200, obj("status", invoice.status,
                "msg", "Invoice " + invoice.id + (invoice.isPaid() ? " is paid" : " is not paid")));
    }

    private String rechargeable(String raw) {
        String msisdn = msisdn(raw);
        if (!state.subscribers.containsKey(msisdn)) {
            throw new ApiError(422, msisdn + " is not a number of this operator");
        }
        return msisdn;
    }

    private double rechargeAmount(String raw) {
        double amount;
        try {
            amount = Double.parseDouble(raw == null ? "" : raw.trim());
        } catch (NumberFormatException e) {
            amount = -1;
        }
        State.Settings settings = state.settings;
        if (amount < settings.minRecharge || amount > settings.maxRecharge) {
            throw new ApiError(422, "The amount must be from " + number(settings.minRecharge)
                    + " to " + number(settings.maxRecharge) + " Tk");
        }
        return amount;
    }

    /**
     * The gateway's page: it takes no payment, so leaving it returns an unpaid invoice. bKash
     * returns with the invoice's status: failure while unpaid, success once a test has set it paid.
     */
    private Reply paymentPage(Request r) {
        Invoice invoice = state.invoices.get(r.param("invoice"));
        if (invoice == null) return Reply.html(404, "<h1>No such invoice</h1>");
        String callback = invoice.gateway.equals("bkash")
                ? r.base() + "api/v2/bkash/callback?invoice=" + invoice.id
                        + "&amp;status=" + (invoice.isPaid() ? "success" : "failure")
                : r.base() + "api/v1/callbacks/portwallet?invoice=" + invoice.id;
        return Reply.html(200, "<h1>Payment</h1>"
                + "<p>Invoice " + invoice.id + ": " + money(invoice.amount) + " Tk for " + invoice.msisdn
                + " through " + invoice.gateway + ". Status: " + invoice.status + ".</p>"
                + "<p>This stand-in gateway takes no payment.</p>"
                + "<p><a id=\"return\" href=\"" + callback + "\">Return to the app</a></p>");
    }

    private Reply callbackPage(Request r) {
        Invoice invoice = state.invoices.get(r.param("invoice"));
        String status = invoice == null ? "unknown" : invoice.status;
        return Reply.html(200, "<h1>Returning to the app</h1><p>Invoice status: " + status + "</p>");
    }

    // ---------------------------------------------------------------- helpers

    /** "8801712345678", "+8801712345678", "01712345678" and "1712345678" give "8801712345678". */
    static String msisdn(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("[\\s+-]", "");
        if (digits.matches("1\\d{9}")) digits = "880" + digits;
        if (digits.matches("01\\d{9}")) digits = "88" + digits;
        if (!digits.matches("8801\\d{9}")) throw new ApiError(422, "Please enter a valid mobile number");
        return digits;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value == null) continue;
            JsonElement element = value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value);
            o.add((String) keysAndValues[i], element);
        }
        return o;
    }

    private static JsonObject links(String href) {
        return obj("self", obj("href", href));
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** 1024.0 gives "1024", 2.5 gives "2.5". */
    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static int integer(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A 4xx answer with {"reason": message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title></head><body>"
                            + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Method, decoded path, query and form parameters, and headers of one call. */
    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Headers headers;
        private final String localAddress;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            localAddress = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
            String decoded = exchange.getRequestURI().getPath();
            path = decoded.length() > 1 && decoded.endsWith("/") ? decoded.substring(0, decoded.length() - 1) : decoded;
            headers = exchange.getRequestHeaders();
            parse(exchange.getRequestURI().getRawQuery());
            String type = headers.getFirst("Content-Type");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(body);
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) return;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        String param(String name) {
            return params.get(name);
        }

        String required(String name) {
            String value = params.get(name);
            if (value == null || value.isBlank()) throw new ApiError(422, name + " is required");
            return value;
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null || value.isBlank() ? null : value.trim();
        }

        /** This server's base URL as the caller addressed it, ending in "/". */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : localAddress) + "/";
        }
    }
}
