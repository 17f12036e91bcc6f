// Stand-in for the operator's subscriber and catalogue back end: the in-memory state of the
// stand-in API server, seeded from stubs/server/seed.json. Test support code, not app code.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class State {

    static final Gson SEED_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    final Settings settings;
    final Map<String, Subscriber> subscribers = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();      // token -> msisdn
    final Map<String, String> otps = new LinkedHashMap<>();        // purpose:msisdn -> OTP
    final Map<String, Invoice> invoices = new LinkedHashMap<>();   // id -> invoice
    final List<Referral> referrals = new ArrayList<>();
    final List<JsonObject> dataPackages;
    final List<JsonObject> bundles;
    final List<JsonObject> airtelProducts;
    final List<JsonObject> promotions;
    private final Random random = new Random();
    private int invoiceCounter;

    private State(Seed seed) {
        settings = seed.settings;
        dataPackages = seed.dataPackages;
        bundles = seed.bundles;
        airtelProducts = seed.airtelProducts;
        promotions = seed.promotions;
        LocalDateTime now = LocalDateTime.now();
        for (Subscriber s : seed.subscribers) {
            s.settle(now);
            subscribers.put(s.msisdn, s);
            if (s.token != null) tokens.put(s.token, s.msisdn);
            for (Referral r : s.referrals) {
                r.sender = s.msisdn;
                r.created = now.toLocalDate().minusDays(r.daysAgo);
                referrals.add(r);
            }
        }
    }

    static State load(Path seedFile) throws IOException {
        String json = Files.readString(seedFile, StandardCharsets.UTF_8);
        return new State(SEED_GSON.fromJson(json, Seed.class));
    }

    /** Returns the subscriber of the number, creating a new one from the seed's template. */
    Subscriber subscriberOrNew(String msisdn) {
        Subscriber s = subscribers.get(msisdn);
        if (s != null) return s;
        s = SEED_GSON.fromJson(settings.newSubscriber, Subscriber.class);
        s.msisdn = msisdn;
        s.settle(LocalDateTime.now());
        subscribers.put(msisdn, s);
        return s;
    }

    /** Issues an OTP for the purpose and number: the seeded one when the number has it. */
    String issueOtp(String purpose, String msisdn) {
        Subscriber s = subscribers.get(msisdn);
        String otp = s != null && s.otp != null ? s.otp : String.format("%06d", random.nextInt(1_000_000));
        otps.put(purpose + ":" + msisdn, otp);
        System.out.println("OTP " + purpose + " " + msisdn + " " + otp);
        return otp;
    }

    /** Checks and uses up an issued OTP. */
    boolean useOtp(String purpose, String msisdn, String otp) {
        String key = purpose + ":" + msisdn;
        if (otp == null || !otp.trim().equals(otps.get(key))) return false;
        otps.remove(key);
        return true;
    }

    String newToken(String msisdn) {
        String token = "tok-" + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, msisdn);
        return token;
    }

    Invoice newInvoice(String gateway, String payer, String msisdn, double amount, String email) {
        Invoice invoice = new Invoice("INV" + (++invoiceCounter), gateway, payer, msisdn, amount, email);
        invoices.put(invoice.id, invoice);
        return invoice;
    }

    /** Credits every invoice a test has marked paid to the number it was raised for, once. */
    void settlePaidInvoices() {
        for (Invoice invoice : invoices.values()) {
            if (invoice.settled || !invoice.isPaid()) continue;
            invoice.settled = true;
            Subscriber s = subscribers.get(invoice.msisdn);
            if (s != null) s.credit(invoice.amount);
        }
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        if (value == null) return null;
        for (JsonObject item : items) {
            if (item.has(key) && value.trim().equals(item.get(key).getAsString())) return item;
        }
        return null;
    }

    /** "250", "1 GB" or "7 Days": the leading number, with GB turned into MB. */
    static double leadingNumber(String text) {
        if (text == null) return 0;
        String[] parts = text.trim().split("\\s+");
        double value;
        try {
            value = Double.parseDouble(parts[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
        return parts.length > 1 && parts[1].equalsIgnoreCase("GB") ? value * 1024 : value;
    }

    static final class Seed {
        Settings settings;
        List<Subscriber> subscribers = new ArrayList<>();
        List<JsonObject> dataPackages = new ArrayList<>();
        List<JsonObject> bundles = new ArrayList<>();
        List<JsonObject> airtelProducts = new ArrayList<>();
        List<JsonObject> promotions = new ArrayList<>();
    }

    static final class Settings {
        String networkMsisdn;
        int maxSecondaryAccounts;
        int referralPageSize = 10;
        String referralText;
        int latestVersion;
        int forcedVersion;
        List<Integer> quickRecharges = new ArrayList<>();
        double minRecharge;
        double maxRecharge;
        Product campusProduct;
        JsonObject newSubscriber;
    }

    static final class Product {
        String id;
        String name;
        String type;
        transient LocalDate since;
    }

    static final class Subscriber {
        String msisdn;
        String type;
        String name;
        String nickname;
        String email;
        String address;
        String token;
        String otp;
        double balance;
        int expiresInDays;
        double creditLimit;
        double due;
        double unbilled;
        int nextBillInDays;
        int lastBillDaysAgo;
        Product product;
        List<Plan> plans = new ArrayList<>();
        List<String> secondary = new ArrayList<>();
        List<Usage> usage = new ArrayList<>();
        List<Referral> referrals = new ArrayList<>();
        transient LocalDate expiry;
        transient LocalDate nextBill;
        transient LocalDate lastBill;
        String avatar;
        transient String firebaseToken;

        /** Turns the seed's relative days into dates. */
        void settle(LocalDateTime now) {
            expiry = now.toLocalDate().plusDays(expiresInDays);
            nextBill = now.toLocalDate().plusDays(nextBillInDays);
            lastBill = now.toLocalDate().minusDays(lastBillDaysAgo);
            for (Plan p : plans) p.settle(now);
            for (Usage u : usage) u.at = now.toLocalDate().minusDays(u.daysAgo).atTime(LocalTime.parse(u.time));
        }

        boolean isPrepaid() {
            return "prepaid".equalsIgnoreCase(type);
        }

        /** Prepaid: what is left of the balance. Postpaid: what is left of the credit limit. */
        double available() {
            return isPrepaid() ? balance : creditLimit - due - unbilled;
        }

        void charge(double amount) {
            if (isPrepaid()) balance -= amount;
            else unbilled += amount;
        }

        void credit(double amount) {
            if (isPrepaid()) {
                balance += amount;
                return;
            }
            double toDue = Math.min(amount, due);
            due -= toDue;
            unbilled = Math.max(0, unbilled - (amount - toDue));
        }

        boolean isNewUser() {
            return name == null || name.isEmpty();
        }
    }

    static final class Plan {
        String kind;      // data, voice or sms
        String id;
        String name;
        String unit;
        double total;
        double used;
        int expiresInDays;
        boolean autoRenew;
        transient LocalDateTime started;
        transient LocalDateTime expires;

        void settle(LocalDateTime now) {
            started = now.minusDays(1).withNano(0);
            expires = now.plusDays(expiresInDays).withNano(0);
        }
    }

    static final class Usage {
        String kind;      // call, sms, data or other
        int daysAgo;
        String time;
        String peer;
        double quantity;
        double amount;
        transient LocalDateTime at;
    }

    static final class Referral {
        String receiver;
        String platform;
        String operator;
        int daysAgo;
        String packName;
        transient String sender;
        transient LocalDate created;
    }
}
