/*
 * Loads the seed file line by line, splitting on "|" and keeping empty trailing fields; the first
 * field picks the table, any unknown kind goes into the catalogue under that name, and profile or
 * kyc lines need their user line earlier. A wallet balance is the sum of its paise ledger lines.
 * Referral trees are sponsor-member edges tagged with the sponsor's generation, and income walks
 * them level by level for each reward. markPaid takes the pending plan, else the first plan, and
 * adds an edge only for a pending sponsor and an unsponsored user.
 */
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
        final List<String[]> plans = new ArrayList<>();     // mem_id, plan, amount, generation tree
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
            String[] fields = line.split("\\|", -1);
            switch (fields[0]) {
                case "user" -> add(fields[1], fields[2], fields[3], fields[4], fields[5]);
                case "profile" -> {
                    for (int i = 0; i < PROFILE.length; i++) {
                        users.get(fields[1]).profile.put(PROFILE[i], fields[i + 2]);
                    }
                }
                case "wallet" -> ledger.add(new Line(fields[1], now(), "Opening balance", paise(fields[2])));
                case "refer" -> schemes.get(fields[1]).edges.add(new String[]{fields[2], fields[3], fields[4]});
                case "generation" -> schemes.get(fields[1]).generation.put(fields[2], Integer.parseInt(fields[3]));
                case "plan" -> schemes.get(fields[1]).plans.add(new String[]{fields[2], fields[3], fields[4], fields.length > 5 ? fields[5] : "0"});
                case "width" -> schemes.get(fields[1]).width = Integer.parseInt(fields[2]);
                case "rewards" -> {
                    long[] rewards = new long[fields.length - 2];
                    for (int i = 0; i < rewards.length; i++) {
                        rewards[i] = paise(fields[i + 2]);
                    }
                    schemes.get(fields[1]).rewards = rewards;
                }
                case "tds" -> tdsPercent = Integer.parseInt(fields[1]);
                case "favourite" -> favourites.add(new String[]{fields[1], fields[2], fields[3]});
                case "watch" -> watched.put(fields[1] + "/" + fields[2], fields[3]);
                case "redeem" -> redeems.add(new PortalStub.Redeem(fields[1], fields[2], fields[3], fields[4], fields[5]));
                case "kyc" -> users.get(fields[1]).proofs.put(fields[2], Media.png(fields[1] + fields[2]));
                // language, category, video, series, season, episode, slider, upcoming
                default -> catalogue.computeIfAbsent(fields[0], kind -> new ArrayList<>()).add(fields);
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
        } catch (RuntimeException exception) {
            return -1;
        }
    }

    static String rupees(long paise) {
        return BigDecimal.valueOf(paise, 2).toPlainString();
    }

    /** The user with this id, or with this phone number. */
    User user(String idOrPhone) {
        String key = idOrPhone == null ? "" : idOrPhone.trim();
        return users.getOrDefault(key, users.values().stream().filter(user -> user.phone.equals(key)).findFirst().orElse(null));
    }

    void send(String phone, String text) {
        outbox.add(new String[]{phone, text});
    }

    String generated(int length, String alphabet) {
        return random.ints(length, 0, alphabet.length()).mapToObj(index -> String.valueOf(alphabet.charAt(index))).collect(Collectors.joining());
    }

    User add(String id, String name, String phone, String email, String password) {
        User user = new User();
        user.id = id; user.name = name; user.phone = phone; user.email = email; user.password = password;
        for (String key : PROFILE) {
            user.profile.put(key, "");
        }
        users.put(id, user);
        return user;
    }

    String newUserId() {
        return String.valueOf(users.keySet().stream().filter(id -> id.matches("\\d{1,9}")).mapToInt(Integer::parseInt).max().orElse(1000) + 1);
    }

    // Wallet

    long balance(String user) {
        return ledger.stream().filter(line -> line.user.equals(user)).mapToLong(Line::paise).sum();
    }

    void book(String user, String text, long paise) {
        ledger.add(new Line(user, now(), text, paise));
    }

    // Referral trees

    Scheme scheme(String name) {
        Scheme scheme = schemes.get(name.toLowerCase().replace(" ", ""));
        if (scheme == null) {
            throw new IllegalArgumentException("scheme is hits or powerbank: " + name);
        }
        return scheme;
    }

    int generation(Scheme scheme, String user) {
        return scheme.generation.getOrDefault(user, 1);
    }

    String sponsor(Scheme scheme, String user) {
        return scheme.edges.stream().filter(edge -> edge[1].equals(user)).map(edge -> edge[0]).findFirst().orElse(null);
    }

    /** Direct referrals of a user, in one generation of theirs, or in all (generation 0). */
    List<String> children(Scheme scheme, String user, int generation) {
        return scheme.edges.stream().filter(edge -> edge[0].equals(user) && (generation == 0 || edge[2].equals(String.valueOf(generation))))
                .map(edge -> edge[1]).toList();
    }

    boolean full(Scheme scheme, String user) {
        return children(scheme, user, generation(scheme, user)).size() >= scheme.width;
    }

    /** Members at this depth below the user, reached through one generation's direct referrals. */
    List<String> atDepth(Scheme scheme, String user, int generation, int depth) {
        List<String> level = children(scheme, user, generation);
        for (int step = 1; step < depth; step++) {
            level = level.stream().flatMap(member -> children(scheme, member, 0).stream()).toList();
        }
        return level;
    }

    long reward(Scheme scheme, int depth) {
        return depth <= scheme.rewards.length ? scheme.rewards[depth - 1] : 0;
    }

    /** Income lines: member, level, reward in paise, over every generation and rewarded level. */
    List<String[]> income(Scheme scheme, String user) {
        List<String[]> lines = new ArrayList<>();
        for (int depth = 1; depth <= scheme.rewards.length; depth++) {
            for (String member : atDepth(scheme, user, 0, depth)) {
                lines.add(new String[]{member, String.valueOf(depth), String.valueOf(reward(scheme, depth))});
            }
        }
        return lines;
    }

    long incomeTotal(Scheme scheme, String user) {
        return income(scheme, user).stream().mapToLong(line -> Long.parseLong(line[2])).sum();
    }

    long tds(long paise) {
        return paise * tdsPercent / 100;
    }

    /** Billing has confirmed the user's membership: remember the plan, join under the sponsor. */
    void markPaid(String user, String schemeName) {
        Scheme scheme = scheme(schemeName);
        String[] plan = scheme.pendingPlan.getOrDefault(user, scheme.plans.get(0));
        scheme.member.put(user, plan);
        String sponsor = scheme.pendingSponsor.remove(user);
        if (sponsor != null && sponsor(scheme, user) == null) {
            scheme.edges.add(new String[]{sponsor, user, String.valueOf(generation(scheme, sponsor))});
        }
    }

    /** Billing has confirmed the user's top-ups: credit them to the wallet. */
    void completePayment(String user) {
        orders.values().removeIf(order -> {
            if (order.user.equals(user) && order.scheme.equals("money")) {
                book(user, "Money added (order " + order.id + ")", order.paise);
                return true;
            }
            return false;
        });
    }

    Order order(String user, String scheme, long paise, String[] plan) {
        Order order = new Order(String.valueOf(++orderCount), user, scheme, paise, plan);
        orders.put(order.id, order);
        return order;
    }

    // Catalogue

    List<String[]> list(String kind) {
        return catalogue.getOrDefault(kind, List.of());
    }

    String[] find(String kind, String id) {
        return list(kind).stream().filter(item -> item[1].equals(id)).findFirst().orElse(null);
    }

    String watchTime(String user, String id) {
        return watched.getOrDefault(user + "/" + id, "0");
    }
}
