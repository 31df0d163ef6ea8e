/*
 * Handles each path by first storing the form and looking up the caller from its user_id in the
 * shared State, then building nested LinkedHashMap and List values that json turns into text.
 * Paths other than login, registration, password recovery, languages and plan lists give an empty
 * array when the user_id is unknown. Writes such as wallet transfers, watch times and plan choices
 * change the State, so later answers reflect them. json writes every value that is not a map or a
 * list as a quoted string, escaping quotes, backslashes and control characters.
 */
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
    private final State state;
    private final String origin;
    private Map<String, String> form;
    private String userId;
    private State.User user;

    Api(State state, String origin) {
        this.state = state;
        this.origin = origin;
    }

    /** The JSON answer for a path such as "wallet/my_wallet", or null for an unknown path. */
    Object answer(String path, Map<String, String> form) {
        this.form = form;
        userId = field("user_id");
        user = state.users.get(userId);
        String schemeName = path.startsWith("hits") ? "hits" : "powerbank";
        State.Scheme scheme = state.schemes.get(schemeName);
        // Without a known user_id, the endpoints that need one answer an empty array.
        if (user == null && !path.matches("version|login|hits/register|profile/(forgot_password|check_otp)|hits/hits_language"
                + "|(hits/hits|powerbank/powerbank)_membership_plan")) {
            return List.of();
        }
        switch (path) {
            case "version": return List.of(object("version", String.valueOf(state.version)));
            case "login": return login();
            case "profile/forgot_password": return forgotPassword();
            case "profile/check_otp": return checkOtp();
            case "hits/register": return register();
            // Video
            case "hits/hits_language":
                return state.list("language").stream().map(language -> object("hits_language_id", language[1], "hits_language_name", language[2])).toList();
            case "hits/hits_language_set": {
                boolean ok = field("hits_language_id").equals("0") || state.find("language", field("hits_language_id")) != null;
                user.language = ok ? field("hits_language_id") : user.language;
                return message(ok);
            }
            case "hits/hits_homepage": return home();
            case "hits/hits_movies": return movies();
            case "hits/hits_upcoming_videos_list":
                return state.list("upcoming").stream().map(video -> object("hits_upcoming_video_id", video[1], "hits_upcoming_video_title", video[2],
                        "hits_upcoming_video_description", video[5], "hits_upcoming_video_image", media("upcoming" + video[1] + ".png"),
                        "hits_upcoming_video_file", media("upcoming" + video[1] + ".mp4"), "hits_upcoming_video_file_type", video[4],
                        "hits_upcoming_video_release_date", video[3])).toList();
            case "hits/hits_favourite_videos_list": return favourites();
            case "hits/hits_category_all_videos":
            case "hits/hits_related_videos": {
                String[] category = state.find("category", field("hits_category_id"));
                boolean series = field("hits_category_type").equalsIgnoreCase("Series");
                return category == null ? List.of() : List.of(object("category_name", category[2], "category_id", category[1],
                        series ? "web_series_season" : "hits_category_videos",
                        titles(category[1], path.endsWith("all_videos") ? user.language : "0", !series, series)));
            }
            case "hits/hits_seasons_episodes": return seasons();
            case "hits/add_hits_movies_continue_watching_time":
            case "hits/add_hits_videos_continue_watching_time": return saveTime("video");
            case "hits/add_hits_season_episodes_continue_watching_time": return saveTime("episode");
            case "hits/hits_video_download": {
                String[] video = state.find("episode", field("hits_video_id"));
                String type;
                if (video != null) {
                    type = video[4];
                } else {
                    video = state.find("video", field("hits_video_id"));
                    type = video != null ? video[5] : "Youtube Video";
                }
                boolean ok = !type.equalsIgnoreCase("Youtube Video");
                return List.of(object("download", ok ? "1" : "0", "video_url", ok ? media("v" + video[1] + ".mp4") : ""));
            }
            case "connect/search_connect_people": {
                String query = field("search").trim().toLowerCase();
                return state.users.values().stream().filter(person -> !query.isEmpty() && !person.id.equals(userId)
                        && (person.name.toLowerCase().contains(query) || person.id.startsWith(query))).map(person -> object("user_id", person.id,
                        "user_name", person.name, "user_profile_pic", media("u" + person.id + ".png"), "followed_by_you", "0")).toList();
            }
            // Memberships
            case "hits/check_hits_membership":
            case "powerbank/check_powerbank_membership": {
                String[] plan = scheme.member.get(userId);
                return plan == null ? message(false) : List.of(schemeName.equals("hits")
                        ? object("message", "1", "plan", plan[1], "amount_paid", plan[2], "generation_tree", plan[3])
                        : object("message", "1", "plan", plan[1]));
            }
            case "hits/check_hits_referral_id":
            case "powerbank/check_powerbank_referral_id": {
                String sponsor = field("referral_id").trim();
                if (!state.users.containsKey(sponsor) || sponsor.equals(userId)) {
                    return message(false);
                }
                if (schemeName.equals("powerbank") && state.full(scheme, sponsor)) {
                    return List.of(object("message", "2"));
                }
                scheme.pendingSponsor.put(userId, sponsor);
                return message(true);
            }
            case "hits/hits_membership_plan":
            case "powerbank/powerbank_membership_plan":
                return scheme.plans.stream().map(plan -> object("mem_id", plan[0], "plan", plan[1], "amount", plan[2])).toList();
            case "hits/hits_payment_link":
            case "powerbank/powerbank_payment_link":
                for (String[] plan : scheme.plans) {
                    if (plan[0].equals(field("mem_id"))) {
                        scheme.pendingPlan.put(userId, plan);
                        return List.of(object("payment_link", origin + "/pay/" + state.order(userId, schemeName, State.paise(plan[2]), plan).id()));
                    }
                }
                return List.of();
            case "hits/hits_accounts":
            case "powerbank/powerbank_accounts": return tree(scheme);
            case "hits/hits_1st_level_accounts": return levels(scheme, 1);
            case "hits/hits_2nd_level_accounts": return levels(scheme, 2);
            case "hits/hits_3rd_level_accounts": return levels(scheme, 3);
            case "hits/hits_4th_level_accounts": return levels(scheme, 4);
            case "powerbank/powerbank_level_accounts": return levels(scheme, field("level").matches("[1-9]|10") ? Integer.parseInt(field("level")) : 0);
            case "hits/check_next_generation":
            case "powerbank/check_next_generation":
                return List.of(object("status", state.full(scheme, userId) ? "1" : "0",
                        "new_generation", String.valueOf(state.generation(scheme, userId) + 1)));
            case "hits/shift_generation":
            case "powerbank/shift_generation": {
                boolean ok = state.full(scheme, userId) && state.balance(userId) >= State.SHIFT_COST;
                if (ok) {
                    scheme.generation.put(userId, state.generation(scheme, userId) + 1);
                    state.book(userId, "Shift to " + schemeName + " generation " + state.generation(scheme, userId), -State.SHIFT_COST);
                }
                return List.of(object("gn_status", ok ? "1" : "0"));
            }
            // Wallet
            case "wallet/my_wallet": return wallet();
            case "wallet/add_money": {
                long paise = State.paise(field("amount"));
                return paise <= 0 ? List.of() : List.of(object("payment_link", origin + "/pay/" + state.order(userId, "money", paise, null).id()));
            }
            case "wallet/send_money": {
                long paise = State.paise(field("amount"));
                String to = field("send_money_to");
                boolean ok = paise > 0 && paise <= state.balance(userId) && state.users.containsKey(to) && !to.equals(userId);
                if (ok) {
                    state.book(userId, "Sent to " + to, -paise);
                    state.book(to, "Received from " + userId, paise);
                }
                return message(ok);
            }
            case "wallet/account_statement":
                return List.of(object("url", origin + "/statement?user=" + userId + "&heading=" + field("heading_id")));
            case "wallet/redeem_info": return redeemInfo();
            case "wallet/redeem": {
                long paise = State.paise(field("amount"));
                String today = State.now().substring(0, 10);
                boolean ok = paise > 0 && paise <= state.balance(userId)
                        && state.redeems.stream().noneMatch(redeem -> redeem.user().equals(userId) && redeem.date().startsWith(today));
                if (ok) {
                    state.redeems.add(new PortalStub.Redeem(userId, State.now(), State.rupees(paise), "Bank", ""));
                    state.book(userId, "Redeem request", -paise);
                }
                return message(ok);
            }
            // Profile
            case "profile/update_pan_proof":
            case "profile/update_bank_proof": {
                byte[] proof;
                try {
                    proof = Base64.getMimeDecoder().decode(field("proof"));
                } catch (IllegalArgumentException exception) {
                    proof = new byte[0];
                }
                if (proof.length > 0) {
                    user.proofs.put(path.contains("pan") ? "pan" : "bank", proof);
                }
                return message(proof.length > 0);
            }
            case "profile/fetch_profile_info": {
                Map<String, Object> info = new LinkedHashMap<>(user.profile);
                for (String kind : new String[]{"pan", "bank"}) {
                    info.put(kind + "_photo", user.proofs.containsKey(kind) ? origin + "/kyc/" + userId + "-" + kind + ".jpg" : "0");
                }
                return List.of(info);
            }
            case "profile/update_profile_info":
                user.profile.replaceAll((key, old) -> form.getOrDefault(key, old));
                return message(true);
            case "profile/change_password":
                user.password = field("password").isEmpty() ? user.password : field("password");
                return message(!field("password").isEmpty());
            default: return null;
        }
    }

    private String field(String key) {
        return form.getOrDefault(key, "");
    }

    // Accounts

    private Object login() {
        State.User account = state.user(field("user_id"));
        if (account == null || !account.password.equals(field("password"))) {
            return List.of(object("error_code", "1", "message", "0"));
        }
        return List.of(object("error_code", "0", "message", "1", "user_id", account.id, "user_name", account.name, "user_email_id", account.email,
                "user_phone_no", account.phone, "user_profile_pic", media("u" + account.id + ".png"), "user_pincode", account.profile.get("pin")));
    }

    private Object forgotPassword() {
        State.User account = state.user(field("user_id"));
        if (account == null) {
            return List.of(object("message", "0"));
        }
        account.otp = state.generated(6, "0123456789");
        state.send(account.phone, "Your OTP to reset your password is " + account.otp);
        return List.of(object("message", "1"));
    }

    private Object checkOtp() {
        State.User account = state.user(field("user_id"));
        if (account == null || account.otp == null || !account.otp.equals(field("otp"))) {
            return message(false);
        }
        account.otp = null;
        account.password = state.generated(8, State.LETTERS);
        state.send(account.phone, "Your new password for user id " + account.id + " is " + account.password);
        return message(true);
    }

    private Object register() {
        String name = field("jworld_user_name").trim();
        String phone = field("jworld_user_phone").trim();
        if (!phone.isEmpty() && state.user(phone) != null) {
            return List.of(object("error_code", "1", "message", "0"));
        }
        if (name.isEmpty() || phone.isEmpty()) {
            return List.of(object("error_code", "0", "message", "0"));
        }
        State.User newUser = state.add(state.newUserId(), name, phone, field("jworld_user_email_id"), state.generated(8, State.LETTERS));
        state.send(phone, "Welcome " + name + ". Your user id is " + newUser.id + " and your password is " + newUser.password);
        return List.of(object("error_code", "0", "message", "1"));
    }

    // Video

    private Object home() {
        List<Object> out = new ArrayList<>();
        out.add(object("sliders", state.list("slider").stream().map(slider -> object("slider_image_url", media("slider" + slider[1] + ".png"),
                "slider_video_url", media("v" + slider[1] + ".mp4"), "slider_video_file_type", state.find("video", slider[1])[5])).toList()));
        out.add(object("language", state.list("language").stream().map(language -> object("hits_language_id", language[1], "hits_language_name", language[2],
                "hits_language_image", media("lang" + language[1] + ".png"))).toList()));
        // Videos (not episodes) with a saved time, most recently saved first
        List<Object> watching = new ArrayList<>();
        for (Map.Entry<String, String> entry : state.watched.entrySet()) {
            String[] video = state.find("video", entry.getKey().substring(entry.getKey().indexOf('/') + 1));
            if (entry.getKey().startsWith(userId + "/") && video != null && !entry.getValue().equals("0")) {
                watching.add(0, video(video));
            }
        }
        out.add(object("category_type", "Continue Watching", "category_name", "Continue Watching", "category_id", "0",
                "category_design", "1", "continue_watching_videos", watching));
        out.add(object("my_favourite_videos", favourites()));
        for (String[] category : state.list("category")) {
            String key = category[3].equals("Series") ? "web_series_season"
                    : category[3].equals("Channel") ? "regional_channel_videos" : "hits_category_videos";
            out.add(object("category_type", category[3], "category_name", category[2], "category_id", category[1], "category_design", category[4],
                    key, titles(category[1], user.language, !category[3].equals("Series"), category[3].equals("Series"))));
        }
        return out;
    }

    private Object movies() {
        List<Object> out = new ArrayList<>();
        for (String[] category : state.list("category")) {
            List<Object> movies = new ArrayList<>();
            for (String[] video : state.list("video")) {
                if (category[3].equals("Videos") && video[2].equals(category[1]) && shown(video[3], user.language)) {
                    movies.add(object("hits_movies_id", video[1], "hits_movies_title", video[4], "hits_movies_description", video[6],
                            "hits_movies_image", media("v" + video[1] + ".png"), "hits_movies_file_type", video[5],
                            "hits_movies_youtube_url", media("v" + video[1] + ".mp4"),
                            "hits_movies_continue_watching_time", state.watchTime(userId, video[1])));
                }
            }
            if (!movies.isEmpty()) {
                out.add(object("movies_category", category[2], "movies", movies));
            }
        }
        return out;
    }

    /** Videos and/or series of a category (null: any) in a language ("0": any). */
    private List<Object> titles(String category, String language, boolean videos, boolean series) {
        List<Object> out = new ArrayList<>();
        for (String kind : new String[]{videos ? "video" : "", series ? "series" : ""}) {
            for (String[] item : state.list(kind)) {
                if ((category == null || item[2].equals(category)) && shown(item[3], language)) {
                    out.add(kind.equals("video") ? video(item) : series(item));
                }
            }
        }
        return out;
    }

    private List<Object> favourites() {
        List<Object> out = new ArrayList<>();
        for (String[] favourite : state.favourites) {
            String[] item = state.find(favourite[1].equals("movie") ? "video" : "series", favourite[2]);
            if (favourite[0].equals(userId) && item != null) {
                out.add(favourite[1].equals("movie") ? video(item) : series(item));
            }
        }
        return out;
    }

    private Object seasons() {
        List<Object> out = new ArrayList<>();
        for (String[] season : state.list("season")) {
            if (season[2].equals(field("hits_series_id"))) {
                List<Object> episodes = state.list("episode").stream().filter(episode -> episode[2].equals(season[1])).map(episode -> (Object) object(
                        "hits_video_id", episode[1], "hits_video_title", episode[3], "hits_video_description", episode[5],
                        "hits_video_image", media("v" + episode[1] + ".png"), "hits_video_file", media("v" + episode[1] + ".mp4"),
                        "hits_season_episodes_continue_watching_time", state.watchTime(userId, episode[1]), "hits_video_paid", episode[7],
                        "hits_video_price", episode[6], "hits_video_file_type", episode[4])).toList();
                out.add(object("hits_season_id", season[1], "hits_season_no", season[3], "hits_season_image", media("season" + season[1] + ".png"),
                        "hits_season_trailer_video", media("season" + season[1] + ".mp4"), "hits_season_file_type", "MP4",
                        "hits_season_episodes", episodes));
            }
        }
        return out;
    }

    private Object saveTime(String kind) {
        String key = userId + "/" + field("hits_video_id");
        boolean ok = state.find(kind, field("hits_video_id")) != null && field("hits_continue_watching_time").matches("\\d+");
        if (ok) {
            state.watched.remove(key);
            state.watched.put(key, field("hits_continue_watching_time"));
        }
        return message(ok);
    }

    private Map<String, Object> video(String[] video) {
        return object("hits_video_type", "movie", "hits_video_id", video[1], "hits_video_title", video[4], "hits_video_file_type", video[5],
                "hits_video_file", media("v" + video[1] + ".mp4"), "hits_video_description", video[6], "hits_category_id", video[2],
                "hits_continue_watching_time", state.watchTime(userId, video[1]), "hits_video_image", media("v" + video[1] + ".png"),
                "hits_video_price", video[7], "hits_video_paid", video[8]);
    }

    private Map<String, Object> series(String[] series) {
        return object("hits_video_type", "serie", "hits_series_id", series[1], "hits_series_name", series[4], "hits_category_id", series[2],
                "hits_series_image", media("series" + series[1] + ".png"), "hits_video_paid", series[5]);
    }

    private static boolean shown(String language, String chosen) {
        return chosen.equals("0") || chosen.equals(language);
    }

    // Memberships and wallet

    /** One member of a generation tree; level is "level1" to "level3". */
    private Map<String, Object> person(State.Scheme scheme, String id, int level) {
        String prefix = "level" + level;
        Map<String, Object> member = object(prefix + "_user_name", state.users.get(id).name, prefix + "_user_id", id,
                "L" + prefix.substring(1) + "_reward", State.rupees(state.reward(scheme, level)), prefix + "_user_profile_pic", media("u" + id + ".png"));
        member.put("level" + (level + 1) + "_users", level == 3 ? List.of()
                : state.children(scheme, id, 0).stream().map(child -> person(scheme, child, level + 1)).toList());
        return member;
    }

    private Object tree(State.Scheme scheme) {
        List<Object> out = new ArrayList<>();
        for (int generation = 1; generation <= state.generation(scheme, userId); generation++) {
            out.add(object("generation", "Generation " + generation, "level1_users",
                    state.children(scheme, userId, generation).stream().map(member -> person(scheme, member, 1)).toList()));
        }
        out.add(totals());
        return out;
    }

    private Object levels(State.Scheme scheme, int depth) {
        List<Object> out = new ArrayList<>();
        for (int generation = 1; depth > 0 && generation <= state.generation(scheme, userId); generation++) {
            out.add(object("generation", "Generation " + generation, "users", state.atDepth(scheme, userId, generation, depth).stream()
                    .map(member -> object("user_id", member, "user_name", state.users.get(member).name,
                            "reward", State.rupees(state.reward(scheme, depth)), "user_profile_pic", media("u" + member + ".png"))).toList()));
        }
        out.add(totals());
        return out;
    }

    private Map<String, Object> totals() {
        return object("hits_total_referral", List.of(object("hits_total_referral_amount",
                        State.rupees(state.incomeTotal(state.schemes.get("hits"), userId)))),
                "powerbank_total_referral", List.of(object("powerbank_total_referral_amount",
                        State.rupees(state.incomeTotal(state.schemes.get("powerbank"), userId)))));
    }

    private Object wallet() {
        String balance = State.rupees(state.balance(userId));
        List<Object> out = new ArrayList<>();
        out.add(object("heading_name", "Wallet Balance", "heading_id", "0",
                "heading", List.of(object("amount", balance, "tds", "0.00", "balance", balance))));
        for (int i = 1; i <= 2; i++) {
            long income = state.incomeTotal(state.schemes.get(i == 1 ? "hits" : "powerbank"), userId);
            out.add(object("heading_name", State.HEADINGS[i], "heading_id", String.valueOf(i), "heading", List.of(object("amount", State.rupees(income),
                    "tds", State.rupees(state.tds(income)), "balance", State.rupees(income - state.tds(income))))));
        }
        return out;
    }

    private Object redeemInfo() {
        List<Object> pending = new ArrayList<>();
        List<Object> approved = new ArrayList<>();
        for (PortalStub.Redeem redeem : state.redeems) {
            if (redeem.user().equals(userId)) {
                (redeem.approveDate().isEmpty() ? pending : approved).add(object("request_date", redeem.date(), "amount", redeem.amount(),
                        "mode", redeem.mode(), "approve_date", redeem.approveDate()));
            }
        }
        return List.of(object("heading_name", "Pending", "heading", pending), object("heading_name", "Approved", "heading", approved),
                object("heading_name", "check", "heading", List.of(object("pan", user.proofs.containsKey("pan") ? "1" : "0",
                        "bank", user.proofs.containsKey("bank") ? "1" : "0"))));
    }

    // JSON

    private String media(String name) {
        return origin + "/media/" + name;
    }

    private static List<Object> message(boolean ok) {
        return List.of(object("message", ok ? "1" : "0"));
    }

    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map<?, ?> map) {
            String sep = "{";
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                out.append(sep);
                write(out, entry.getKey());
                out.append(':');
                write(out, entry.getValue());
                sep = ",";
            }
            out.append(map.isEmpty() ? "{}" : "}");
        } else if (value instanceof List<?> list) {
            out.append('[');
            for (int i = 0; i < list.size(); i++) {
                out.append(i > 0 ? "," : "");
                write(out, list.get(i));
            }
            out.append(']');
        } else {
            out.append('"');
            for (char character : String.valueOf(value).toCharArray()) {
                out.append(character == '"' || character == '\\' ? "\\" + character
                        : character < 0x20 ? String.format("\\u%04x", (int) character) : String.valueOf(character));
            }
            out.append('"');
        }
    }
}
