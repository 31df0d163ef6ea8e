package portal;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the endpoints of the app's backend portal_API: one answer per path below
 * /portal_API/, read from the POSTed form fields and computed from the State. Every answer is a
 * JSON array whose values are strings, in the shapes the app's listeners parse.
 */
final class Api {
    private final State st;
    private final String origin;
    private Map<String, String> f;
    private String uid;
    private State.User u;

    Api(State st, String origin) {
        this.st = st;
        this.origin = origin;
    }

    /** The JSON answer for a path such as "wallet/my_wallet", or null for an unknown path. */
    Object answer(String path, Map<String, String> form) {
        f = form;
        uid = p("user_id");
        u = st.users.get(uid);
        String scheme = path.startsWith("hits") ? "hits" : "powerbank";
        State.Scheme s = st.schemes.get(scheme);
        // Without a known user_id, the endpoints that need one answer an empty array.
        if (u == null && !path.matches("version|login|hits/register|profile/(forgot_password|check_otp)|hits/hits_language"
                + "|(hits/hits|powerbank/powerbank)_membership_plan")) {
            return List.of();
        }
        switch (path) {
            case "version": return List.of(obj("version", String.valueOf(st.version)));
            case "login": return login();
            case "profile/forgot_password": return forgotPassword();
            case "profile/check_otp": return checkOtp();
            case "hits/register": return register();
            // Video
            case "hits/hits_language":
                return st.list("language").stream().map(l -> obj("hits_language_id", l[1], "hits_language_name", l[2])).toList();
            case "hits/hits_language_set": {
                boolean ok = p("hits_language_id").equals("0") || st.find("language", p("hits_language_id")) != null;
                u.language = ok ? p("hits_language_id") : u.language;
                return msg(ok);
            }
            case "hits/hits_homepage": return home();
            case "hits/hits_movies": return movies();
            case "hits/hits_upcoming_videos_list":
                return st.list("upcoming").stream().map(v -> obj("hits_upcoming_video_id", v[1], "hits_upcoming_video_title", v[2],
                        "hits_upcoming_video_description", v[5], "hits_upcoming_video_image", media("upcoming" + v[1] + ".png"),
                        "hits_upcoming_video_file", media("upcoming" + v[1] + ".mp4"), "hits_upcoming_video_file_type", v[4],
                        "hits_upcoming_video_release_date", v[3])).toList();
            case "hits/hits_favourite_videos_list": return favourites();
            case "hits/hits_language_videos": return titles(null, p("hits_language_id"), true, true);
            case "hits/hits_category_all_videos":
            case "hits/hits_related_videos": {
                String[] c = st.find("category", p("hits_category_id"));
                boolean series = p("hits_category_type").equalsIgnoreCase("Series");
                return c == null ? List.of() : List.of(obj("category_name", c[2], "category_id", c[1],
                        series ? "web_series_season" : "hits_category_videos", titles(c[1], "0", !series, series)));
            }
            case "hits/hits_seasons_episodes": return seasons();
            case "hits/add_hits_movies_continue_watching_time":
            case "hits/add_hits_videos_continue_watching_time": return saveTime("video");
            case "hits/add_hits_season_episodes_continue_watching_time": return saveTime("episode");
            case "hits/hits_video_download": {
                String[] v = st.find("episode", p("hits_video_id"));
                String type = v != null ? v[4] : (v = st.find("video", p("hits_video_id"))) != null ? v[5] : "Youtube Video";
                boolean ok = !type.equalsIgnoreCase("Youtube Video");
                return List.of(obj("download", ok ? "1" : "0", "video_url", ok ? media("v" + v[1] + ".mp4") : ""));
            }
            case "connect/search_connect_people": {
                String q = p("search").trim().toLowerCase();
                return st.users.values().stream().filter(v -> !q.isEmpty() && !v.id.equals(uid)
                        && (v.name.toLowerCase().contains(q) || v.id.startsWith(q))).map(v -> obj("user_id", v.id, "user_name", v.name,
                        "user_profile_pic", media("u" + v.id + ".png"), "followed_by_you", "0")).toList();
            }
            // Memberships
            case "hits/check_hits_membership":
            case "powerbank/check_powerbank_membership": {
                String[] plan = s.member.get(uid);
                return plan == null ? msg(false) : List.of(scheme.equals("hits")
                        ? obj("message", "1", "plan", plan[1], "amount_paid", plan[2], "generation_tree", "1") : obj("message", "1", "plan", plan[1]));
            }
            case "hits/check_hits_referral_id":
            case "powerbank/check_powerbank_referral_id": {
                String sponsor = p("referral_id").trim();
                if (!st.users.containsKey(sponsor) || sponsor.equals(uid)) {
                    return msg(false);
                }
                if (scheme.equals("powerbank") && st.full(s, sponsor)) {
                    return List.of(obj("message", "2"));
                }
                s.pendingSponsor.put(uid, sponsor);
                return msg(true);
            }
            case "hits/hits_membership_plan":
            case "powerbank/powerbank_membership_plan":
                return s.plans.stream().map(l -> obj("mem_id", l[0], "plan", l[1], "amount", l[2])).toList();
            case "hits/hits_payment_link":
            case "powerbank/powerbank_payment_link":
                for (String[] plan : s.plans) {
                    if (plan[0].equals(p("mem_id"))) {
                        s.pendingPlan.put(uid, plan);
                        return List.of(obj("payment_link", origin + "/pay/" + st.order(uid, scheme, State.paise(plan[2]), plan).id()));
                    }
                }
                return List.of();
            case "hits/hits_generation_tree":
            case "hits/hits_accounts":
            case "powerbank/powerbank_accounts": return tree(s);
            case "hits/hits_1st_level_accounts": return levels(s, 1);
            case "hits/hits_2nd_level_accounts": return levels(s, 2);
            case "hits/hits_3rd_level_accounts": return levels(s, 3);
            case "hits/hits_4th_level_accounts": return levels(s, 4);
            case "powerbank/powerbank_level_accounts": return levels(s, p("level").matches("[1-9]|10") ? Integer.parseInt(p("level")) : 0);
            case "hits/check_next_generation":
            case "powerbank/check_next_generation":
                return List.of(obj("status", st.full(s, uid) ? "1" : "0", "new_generation", String.valueOf(st.generation(s, uid) + 1)));
            case "hits/shift_generation":
            case "powerbank/shift_generation": {
                boolean ok = st.full(s, uid) && st.balance(uid) >= State.SHIFT_COST;
                if (ok) {
                    s.generation.put(uid, st.generation(s, uid) + 1);
                    st.book(uid, "Shift to " + scheme + " generation " + st.generation(s, uid), -State.SHIFT_COST);
                }
                return List.of(obj("gn_status", ok ? "1" : "0"));
            }
            // Wallet
            case "wallet/my_wallet": return wallet();
            case "wallet/add_money": {
                long paise = State.paise(p("amount"));
                return paise <= 0 ? List.of() : List.of(obj("payment_link", origin + "/pay/" + st.order(uid, "money", paise, null).id()));
            }
            case "wallet/send_money": {
                long paise = State.paise(p("amount"));
                String to = p("send_money_to");
                boolean ok = paise > 0 && paise <= st.balance(uid) && st.users.containsKey(to) && !to.equals(uid);
                if (ok) {
                    st.book(uid, "Sent to " + to, -paise);
                    st.book(to, "Received from " + uid, paise);
                }
                return msg(ok);
            }
            case "wallet/account_statement":
                return List.of(obj("url", origin + "/statement?user=" + uid + "&heading=" + p("heading_id")));
            case "wallet/redeem_info": return redeemInfo();
            case "wallet/redeem": {
                long paise = State.paise(p("amount"));
                String today = State.now().substring(0, 10);
                boolean ok = paise > 0 && paise <= st.balance(uid)
                        && st.redeems.stream().noneMatch(r -> r.user().equals(uid) && r.date().startsWith(today));
                if (ok) {
                    st.redeems.add(new PortalStub.Redeem(uid, State.now(), State.rupees(paise), "Bank", ""));
                    st.book(uid, "Redeem request", -paise);
                }
                return msg(ok);
            }
            // Profile
            case "profile/update_pan_proof":
            case "profile/update_bank_proof": {
                byte[] proof;
                try {
                    proof = Base64.getMimeDecoder().decode(p("proof"));
                } catch (IllegalArgumentException e) {
                    proof = new byte[0];
                }
                if (proof.length > 0) {
                    u.proofs.put(path.contains("pan") ? "pan" : "bank", proof);
                }
                return msg(proof.length > 0);
            }
            case "profile/fetch_profile_info": {
                Map<String, Object> info = new LinkedHashMap<>(u.profile);
                for (String kind : new String[]{"pan", "bank"}) {
                    info.put(kind + "_photo", u.proofs.containsKey(kind) ? origin + "/kyc/" + uid + "-" + kind + ".jpg" : "0");
                }
                return List.of(info);
            }
            case "profile/update_profile_info":
                u.profile.replaceAll((key, old) -> f.getOrDefault(key, old));
                return msg(true);
            case "profile/change_password":
                u.password = p("password").isEmpty() ? u.password : p("password");
                return msg(!p("password").isEmpty());
            default: return null;
        }
    }

    private String p(String key) {
        return f.getOrDefault(key, "");
    }

    // Accounts

    private Object login() {
        State.User v = st.user(p("user_id"));
        if (v == null || !v.password.equals(p("password"))) {
            return List.of(obj("error_code", "1", "message", "0"));
        }
        return List.of(obj("error_code", "0", "message", "1", "user_id", v.id, "user_name", v.name, "user_email_id", v.email,
                "user_phone_no", v.phone, "user_profile_pic", media("u" + v.id + ".png"), "user_pincode", v.profile.get("pin")));
    }

    private Object forgotPassword() {
        State.User v = st.user(p("user_id"));
        if (v == null) {
            return List.of(obj("message", "0", "otp", ""));
        }
        v.otp = st.generated(6, "0123456789");
        st.send(v.phone, "Your OTP to reset your password is " + v.otp);
        return List.of(obj("message", "1", "otp", v.otp));
    }

    private Object checkOtp() {
        State.User v = st.user(p("user_id"));
        if (v == null || v.otp == null || !v.otp.equals(p("otp"))) {
            return msg(false);
        }
        v.otp = null;
        v.password = st.generated(8, State.LETTERS);
        st.send(v.phone, "Your new password for user id " + v.id + " is " + v.password);
        return msg(true);
    }

    private Object register() {
        String name = p("jworld_user_name").trim();
        String phone = p("jworld_user_phone").trim();
        if (!phone.isEmpty() && st.user(phone) != null) {
            return List.of(obj("error_code", "1", "message", "0"));
        }
        if (name.isEmpty() || phone.isEmpty()) {
            return List.of(obj("error_code", "0", "message", "0"));
        }
        State.User v = st.add(st.newUserId(), name, phone, p("jworld_user_email_id"), st.generated(8, State.LETTERS));
        st.send(phone, "Welcome " + name + ". Your user id is " + v.id + " and your password is " + v.password);
        return List.of(obj("error_code", "0", "message", "1"));
    }

    // Video

    private Object home() {
        List<Object> out = new ArrayList<>();
        out.add(obj("sliders", st.list("slider").stream().map(l -> obj("slider_image_url", media("slider" + l[1] + ".png"),
                "slider_video_url", media("v" + l[1] + ".mp4"), "slider_video_file_type", st.find("video", l[1])[5])).toList()));
        out.add(obj("language", st.list("language").stream().map(l -> obj("hits_language_id", l[1], "hits_language_name", l[2],
                "hits_language_image", media("lang" + l[1] + ".png"))).toList()));
        // Videos (not episodes) with a saved time, most recently saved first
        List<Object> watching = new ArrayList<>();
        for (Map.Entry<String, String> e : st.watched.entrySet()) {
            String[] v = st.find("video", e.getKey().substring(e.getKey().indexOf('/') + 1));
            if (e.getKey().startsWith(uid + "/") && v != null && !e.getValue().equals("0")) {
                watching.add(0, video(v));
            }
        }
        out.add(obj("category_type", "Continue Watching", "category_name", "Continue Watching", "category_id", "0",
                "category_design", "1", "continue_watching_videos", watching));
        out.add(obj("my_favourite_videos", favourites()));
        for (String[] c : st.list("category")) {
            String key = c[3].equals("Series") ? "web_series_season" : c[3].equals("Channel") ? "regional_channel_videos" : "hits_category_videos";
            out.add(obj("category_type", c[3], "category_name", c[2], "category_id", c[1], "category_design", c[4],
                    key, titles(c[1], u.language, !c[3].equals("Series"), c[3].equals("Series"))));
        }
        return out;
    }

    private Object movies() {
        List<Object> out = new ArrayList<>();
        for (String[] c : st.list("category")) {
            List<Object> movies = new ArrayList<>();
            for (String[] v : st.list("video")) {
                if (c[3].equals("Videos") && v[2].equals(c[1]) && shown(v[3], u.language)) {
                    movies.add(obj("hits_movies_id", v[1], "hits_movies_title", v[4], "hits_movies_description", v[6],
                            "hits_movies_image", media("v" + v[1] + ".png"), "hits_movies_file_type", v[5],
                            "hits_movies_youtube_url", media("v" + v[1] + ".mp4"), "hits_movies_continue_watching_time", st.watchTime(uid, v[1])));
                }
            }
            if (!movies.isEmpty()) {
                out.add(obj("movies_category", c[2], "movies", movies));
            }
        }
        return out;
    }

    /** Videos and/or series of a category (null: any) in a language ("0": any). */
    private List<Object> titles(String category, String language, boolean videos, boolean series) {
        List<Object> out = new ArrayList<>();
        for (String kind : new String[]{videos ? "video" : "", series ? "series" : ""}) {
            for (String[] v : st.list(kind)) {
                if ((category == null || v[2].equals(category)) && shown(v[3], language)) {
                    out.add(kind.equals("video") ? video(v) : series(v));
                }
            }
        }
        return out;
    }

    private List<Object> favourites() {
        List<Object> out = new ArrayList<>();
        for (String[] fav : st.favourites) {
            String[] item = st.find(fav[1].equals("movie") ? "video" : "series", fav[2]);
            if (fav[0].equals(uid) && item != null) {
                out.add(fav[1].equals("movie") ? video(item) : series(item));
            }
        }
        return out;
    }

    private Object seasons() {
        List<Object> out = new ArrayList<>();
        for (String[] s : st.list("season")) {
            if (s[2].equals(p("hits_series_id"))) {
                List<Object> episodes = st.list("episode").stream().filter(e -> e[2].equals(s[1])).map(e -> (Object) obj(
                        "hits_video_id", e[1], "hits_video_title", e[3], "hits_video_description", e[5],
                        "hits_video_image", media("v" + e[1] + ".png"), "hits_video_file", media("v" + e[1] + ".mp4"),
                        "hits_season_episodes_continue_watching_time", st.watchTime(uid, e[1]), "hits_video_paid", e[7],
                        "hits_video_price", e[6], "hits_video_file_type", e[4])).toList();
                out.add(obj("hits_season_id", s[1], "hits_season_no", s[3], "hits_season_image", media("season" + s[1] + ".png"),
                        "hits_season_trailer_video", media("season" + s[1] + ".mp4"), "hits_season_file_type", "MP4",
                        "hits_season_episodes", episodes));
            }
        }
        return out;
    }

    private Object saveTime(String kind) {
        String key = uid + "/" + p("hits_video_id");
        boolean ok = st.find(kind, p("hits_video_id")) != null && p("hits_continue_watching_time").matches("\\d+");
        if (ok) {
            st.watched.remove(key);
            st.watched.put(key, p("hits_continue_watching_time"));
        }
        return msg(ok);
    }

    private Map<String, Object> video(String[] v) {
        return obj("hits_video_type", "movie", "hits_video_id", v[1], "hits_video_title", v[4], "hits_video_file_type", v[5],
                "hits_video_file", media("v" + v[1] + ".mp4"), "hits_video_description", v[6], "hits_category_id", v[2],
                "hits_continue_watching_time", st.watchTime(uid, v[1]), "hits_video_image", media("v" + v[1] + ".png"),
                "hits_video_price", v[7], "hits_video_paid", v[8]);
    }

    private Map<String, Object> series(String[] s) {
        return obj("hits_video_type", "serie", "hits_series_id", s[1], "hits_series_name", s[4], "hits_category_id", s[2],
                "hits_series_image", media("series" + s[1] + ".png"), "hits_video_paid", s[5]);
    }

    private static boolean shown(String language, String chosen) {
        return chosen.equals("0") || chosen.equals(language);
    }

    // Memberships and wallet

    /** One member of a generation tree; level is "level1" to "level3". */
    private Map<String, Object> person(State.Scheme s, String id, int level) {
        String l = "level" + level;
        Map<String, Object> o = obj(l + "_user_name", st.users.get(id).name, l + "_user_id", id,
                "L" + l.substring(1) + "_reward", State.rupees(st.reward(s, level)), l + "_user_profile_pic", media("u" + id + ".png"));
        o.put("level" + (level + 1) + "_users", level == 3 ? List.of()
                : st.children(s, id, 0).stream().map(m -> person(s, m, level + 1)).toList());
        return o;
    }

    private Object tree(State.Scheme s) {
        List<Object> out = new ArrayList<>();
        for (int g = 1; g <= st.generation(s, uid); g++) {
            out.add(obj("generation", "Generation " + g, "level1_users", st.children(s, uid, g).stream().map(m -> person(s, m, 1)).toList()));
        }
        out.add(totals());
        return out;
    }

    private Object levels(State.Scheme s, int depth) {
        List<Object> out = new ArrayList<>();
        for (int g = 1; depth > 0 && g <= st.generation(s, uid); g++) {
            out.add(obj("generation", "Generation " + g, "users", st.atDepth(s, uid, g, depth).stream().map(m -> obj("user_id", m,
                    "user_name", st.users.get(m).name, "reward", State.rupees(st.reward(s, depth)), "user_profile_pic", media("u" + m + ".png"))).toList()));
        }
        out.add(totals());
        return out;
    }

    private Map<String, Object> totals() {
        return obj("hits_total_referral", List.of(obj("hits_total_referral_amount", State.rupees(st.incomeTotal(st.schemes.get("hits"), uid)))),
                "powerbank_total_referral", List.of(obj("powerbank_total_referral_amount", State.rupees(st.incomeTotal(st.schemes.get("powerbank"), uid)))));
    }

    private Object wallet() {
        String balance = State.rupees(st.balance(uid));
        List<Object> out = new ArrayList<>();
        out.add(obj("heading_name", "Wallet Balance", "heading_id", "0", "heading", List.of(obj("amount", balance, "tds", "0.00", "balance", balance))));
        for (int i = 1; i <= 2; i++) {
            long income = st.incomeTotal(st.schemes.get(i == 1 ? "hits" : "powerbank"), uid);
            out.add(obj("heading_name", State.HEADINGS[i], "heading_id", String.valueOf(i), "heading", List.of(obj("amount", State.rupees(income),
                    "tds", State.rupees(st.tds(income)), "balance", State.rupees(income - st.tds(income))))));
        }
        return out;
    }

    private Object redeemInfo() {
        List<Object> pending = new ArrayList<>();
        List<Object> approved = new ArrayList<>();
        for (PortalStub.Redeem r : st.redeems) {
            if (r.user().equals(uid)) {
                (r.approveDate().isEmpty() ? pending : approved).add(obj("request_date", r.date(), "amount", r.amount(),
                        "mode", r.mode(), "approve_date", r.approveDate()));
            }
        }
        return List.of(obj("heading_name", "Pending", "heading", pending), obj("heading_name", "Approved", "heading", approved),
                obj("heading_name", "check", "heading", List.of(obj("pan", u.proofs.containsKey("pan") ? "1" : "0",
                        "bank", u.proofs.containsKey("bank") ? "1" : "0"))));
    }

    // JSON

    private String media(String name) {
        return origin + "/media/" + name;
    }

    private static List<Object> msg(boolean ok) {
        return List.of(obj("message", ok ? "1" : "0"));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String json(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    private static void write(StringBuilder sb, Object v) {
        if (v instanceof Map<?, ?> m) {
            String sep = "{";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                sb.append(sep);
                write(sb, e.getKey());
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append(m.isEmpty() ? "{}" : "}");
        } else if (v instanceof List<?> l) {
            sb.append('[');
            for (int i = 0; i < l.size(); i++) {
                sb.append(i > 0 ? "," : "");
                write(sb, l.get(i));
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : String.valueOf(v).toCharArray()) {
                sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            sb.append('"');
        }
    }
}
