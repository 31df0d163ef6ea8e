package portal;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

/**
 * Stands in for the database behind the app's backend portal_API: users, wallets, memberships,
 * referral trees, redeem requests and the video catalogue, kept in memory and seeded from
 * stubs/portal/seed.txt. Payment (a billing service) and SMS are not rebuilt: paid orders are
 * marked by the tests, messages go to an outbox.
 */
final class State {
    static final long SHIFT_COST = 60000;  // Rs. 600 in paise
    static final String LETTERS = "abcdefghjkmnpqrstuvwxyz23456789";
    static final String[] PROFILE = {"address", "street", "city", "state", "pin", "country"};
    static final String[] HEADINGS = {"Wallet Balance", "Hits Income", "Power Bank Income"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class User {
        String id, name, phone, email, password, otp, language = "0";
        final Map<String, String> profile = new LinkedHashMap<>();
        final Map<String, byte[]> proofs = new HashMap<>();
    }

    static final class Scheme {
        final List<String[]> plans = new ArrayList<>();     // mem_id, plan, amount
        long[] rewards = new long[0];                        // paise per level
        int width = 2;                                       // direct referrals per generation
        final List<String[]> edges = new ArrayList<>();      // sponsor, member, sponsor's generation
        final Map<String, Integer> generation = new HashMap<>();
        final Map<String, String> pendingSponsor = new HashMap<>();
        final Map<String, String[]> pendingPlan = new HashMap<>();
        final Map<String, String[]> member = new HashMap<>(); // user -> paid plan
    }

    record Line(String user, String date, String text, long paise) {}
    record Order(String id, String user, String scheme, long paise, String[] plan) {}

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Scheme> schemes = new LinkedHashMap<>();
    final List<Line> ledger = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<PortalStub.Redeem> redeems = new ArrayList<>();
    final List<String[]> outbox = new ArrayList<>();          // phone, text
    final Map<String, String> watched = new LinkedHashMap<>(); // user/id -> milliseconds, oldest first
    final List<String[]> favourites = new ArrayList<>();      // user, movie|serie, id
    final Map<String, List<String[]>> catalogue = new LinkedHashMap<>();
    int tdsPercent = 5;
    int version = 1;
    int orderCount;
    final Random random = new Random();

    State(Path seed) throws IOException {
        schemes.put("hits", new Scheme());
        schemes.put("powerbank", new Scheme());
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "user" -> add(f[1], f[2], f[3], f[4], f[5]);
                case "profile" -> {
                    for (int i = 0; i < PROFILE.length; i++) {
                        users.get(f[1]).profile.put(PROFILE[i], f[i + 2]);
                    }
                }
                case "wallet" -> ledger.add(new Line(f[1], now(), "Opening balance", paise(f[2])));
                case "refer" -> schemes.get(f[1]).edges.add(new String[]{f[2], f[3], f[4]});
                case "generation" -> schemes.get(f[1]).generation.put(f[2], Integer.parseInt(f[3]));
                case "plan" -> schemes.get(f[1]).plans.add(new String[]{f[2], f[3], f[4]});
                case "width" -> schemes.get(f[1]).width = Integer.parseInt(f[2]);
                case "rewards" -> {
                    long[] r = new long[f.length - 2];
                    for (int i = 0; i < r.length; i++) {
                        r[i] = paise(f[i + 2]);
                    }
                    schemes.get(f[1]).rewards = r;
                }
                case "tds" -> tdsPercent = Integer.parseInt(f[1]);
                case "favourite" -> favourites.add(new String[]{f[1], f[2], f[3]});
                case "watch" -> watched.put(f[1] + "/" + f[2], f[3]);
                case "redeem" -> redeems.add(new PortalStub.Redeem(f[1], f[2], f[3], f[4], f[5]));
                case "kyc" -> users.get(f[1]).proofs.put(f[2], Media.png(f[1] + f[2]));
                // language, category, video, series, season, episode, slider, upcoming
                default -> catalogue.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
            }
        }
    }

    static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /** Rupees as typed ("250", "250.5") to paise; -1 when it is not a plain amount. */
    static long paise(String rupees) {
        try {
            return new BigDecimal(rupees.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String rupees(long paise) {
        return BigDecimal.valueOf(paise, 2).toPlainString();
    }

    /** The user with this id, or with this phone number. */
    User user(String idOrPhone) {
        String k = idOrPhone == null ? "" : idOrPhone.trim();
        return users.getOrDefault(k, users.values().stream().filter(v -> v.phone.equals(k)).findFirst().orElse(null));
    }

    void send(String phone, String text) {
        outbox.add(new String[]{phone, text});
    }

    String generated(int length, String alphabet) {
        return random.ints(length, 0, alphabet.length()).mapToObj(i -> String.valueOf(alphabet.charAt(i))).collect(Collectors.joining());
    }

    User add(String id, String name, String phone, String email, String password) {
        User u = new User();
        u.id = id; u.name = name; u.phone = phone; u.email = email; u.password = password;
        for (String key : PROFILE) {
            u.profile.put(key, "");
        }
        users.put(id, u);
        return u;
    }

    String newUserId() {
        return String.valueOf(users.keySet().stream().filter(id -> id.matches("\\d{1,9}")).mapToInt(Integer::parseInt).max().orElse(1000) + 1);
    }

    // Wallet

    long balance(String user) {
        return ledger.stream().filter(l -> l.user.equals(user)).mapToLong(Line::paise).sum();
    }

    void book(String user, String text, long paise) {
        ledger.add(new Line(user, now(), text, paise));
    }

    // Referral trees

    Scheme scheme(String name) {
        Scheme s = schemes.get(name.toLowerCase().replace(" ", ""));
        if (s == null) {
            throw new IllegalArgumentException("scheme is hits or powerbank: " + name);
        }
        return s;
    }

    int generation(Scheme s, String user) {
        return s.generation.getOrDefault(user, 1);
    }

    String sponsor(Scheme s, String user) {
        return s.edges.stream().filter(e -> e[1].equals(user)).map(e -> e[0]).findFirst().orElse(null);
    }

    /** Direct referrals of a user, in one generation of theirs, or in all (generation 0). */
    List<String> children(Scheme s, String user, int generation) {
        return s.edges.stream().filter(e -> e[0].equals(user) && (generation == 0 || e[2].equals(String.valueOf(generation))))
                .map(e -> e[1]).toList();
    }

    boolean full(Scheme s, String user) {
        return children(s, user, generation(s, user)).size() >= s.width;
    }

    /** Members at this depth below the user, reached through one generation's direct referrals. */
    List<String> atDepth(Scheme s, String user, int generation, int depth) {
        List<String> level = children(s, user, generation);
        for (int d = 1; d < depth; d++) {
            level = level.stream().flatMap(m -> children(s, m, 0).stream()).toList();
        }
        return level;
    }

    long reward(Scheme s, int depth) {
        return depth <= s.rewards.length ? s.rewards[depth - 1] : 0;
    }

    /** Income lines: member, level, reward in paise, over every generation and rewarded level. */
    List<String[]> income(Scheme s, String user) {
        List<String[]> lines = new ArrayList<>();
        for (int depth = 1; depth <= s.rewards.length; depth++) {
            for (String m : atDepth(s, user, 0, depth)) {
                lines.add(new String[]{m, String.valueOf(depth), String.valueOf(reward(s, depth))});
            }
        }
        return lines;
    }

    long incomeTotal(Scheme s, String user) {
        return income(s, user).stream().mapToLong(l -> Long.parseLong(l[2])).sum();
    }

    long tds(long paise) {
        return paise * tdsPercent / 100;
    }

    /** Billing has confirmed the user's membership: remember the plan, join under the sponsor. */
    void markPaid(String user, String schemeName) {
        Scheme s = scheme(schemeName);
        String[] plan = s.pendingPlan.getOrDefault(user, s.plans.get(0));
        s.member.put(user, plan);
        String sponsor = s.pendingSponsor.remove(user);
        if (sponsor != null && sponsor(s, user) == null) {
            s.edges.add(new String[]{sponsor, user, String.valueOf(generation(s, sponsor))});
        }
    }

    /** Billing has confirmed the user's top-ups: credit them to the wallet. */
    void completePayment(String user) {
        orders.values().removeIf(o -> {
            if (o.user.equals(user) && o.scheme.equals("money")) {
                book(user, "Money added (order " + o.id + ")", o.paise);
                return true;
            }
            return false;
        });
    }

    Order order(String user, String scheme, long paise, String[] plan) {
        Order o = new Order(String.valueOf(++orderCount), user, scheme, paise, plan);
        orders.put(o.id, o);
        return o;
    }

    // Catalogue

    List<String[]> list(String kind) {
        return catalogue.getOrDefault(kind, List.of());
    }

    String[] find(String kind, String id) {
        return list(kind).stream().filter(f -> f[1].equals(id)).findFirst().orElse(null);
    }

    String watchTime(String user, String id) {
        return watched.getOrDefault(user + "/" + id, "0");
    }
}
