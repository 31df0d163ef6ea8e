/*
 * Holds the address strings for a remote portal API as public static fields, most of them formed
 * by appending an endpoint name to a base string that ends in a slash. The bases split the
 * endpoints into areas: a root base, then hits, powerbank, connect, wallet, profile and blog
 * bases. Java runs these field initializers and the static blocks once, in source order, when the
 * class is first initialized, and rejects a simple-name read of a field declared further down, so
 * each base must stay above the fields built from it. Because the fields are not final, callers
 * can reassign them, but a derived field keeps the text computed at initialization.
 */
package app.api;

/**
 * Only static fields and static blocks are declared, so callers read the values directly and never
 * need an instance.
 */
public class ApiUrls
{
    /**
     * Root base for the login endpoint; the trailing slash lets the next line append a bare
     * endpoint name, giving a path ending in portal_API/login.
     */
    public static String apiBase = "https://www.portal.example/portal_API/";
    public static String loginUrl = apiBase + "login";
    /**
     * Built from its own literal instead of apiBase, so reassigning apiBase has no effect on this
     * value.
     */
    public static String versionUrl = "https://portal.example/portal_API/"  + "version";

    /**
     * Base for the hits endpoints declared from here through the shift generation field; each user
     * appends a name with no leading slash because this string already ends in one.
     */
    public static String hitsBase = "https://portal.example/portal_API/hits/";
    public static String hitsHomepageUrl = hitsBase + "hits_homepage";
    public static String registerUrl = hitsBase + "register";
    public static String hitsLanguageUrl = hitsBase + "hits_language";
    public static String hitsLanguageSetUrl = hitsBase + "hits_language_set";
    public static String hitsSeasonsEpisodesUrl = hitsBase + "hits_related_videos" + hitsBase + "hits_seasons_episodes";
    public static String addSeasonEpisodesContinueWatchingUrl = hitsBase + "add_hits_season_episodes_continue_watching_time";
    public static String addContinueWatchingUrl = hitsBase + "add_hits_movies_continue_watching_time" + hitsBase + "add_hits_videos_continue_watching_time";
    public static String categoryAllVideosUrl = hitsBase + "hits_category_all_videos";
    public static String languageVideosUrl = hitsBase + "hits_language_videos" + hitsBase + "hits_favourite_videos_list";
    public static String videoActionsUrl = hitsBase + "hits_video_like_dislike_deduct" + hitsBase + "fetch_hits_video_comments_like" +hitsBase + "add_hits_video_comment" + hitsBase + "fetch_hits_video_comments" + hitsBase + "hits_add_to_favourites" + hitsBase + "hits_upcoming_videos_list";
    public static String moviesUrl = hitsBase + "hits_movies";
    public static String subscriptionUrl = hitsBase + "hits_next_movies" + hitsBase + "check_hits_subscription" + hitsBase + "hits_subscription_payment_link" + hitsBase + "check_hits_referral_id";
    public static String videoDownloadUrl = hitsBase + "change_profile_pic" + hitsBase + "hits_18_section" + hitsBase + "hits_video_download";
    public static String membershipUrl = hitsBase + "check_hits_membership";
    public static String generationTreeUrl = hitsBase + "hits_generation_tree" + hitsBase + "hits_accounts";
    /**
     * The four account-level endpoints differ only in the ordinal in the name, 1st through 4th,
     * and all share hitsBase.
     */
    public static String firstLevelAccountsUrl = hitsBase + "hits_1st_level_accounts";
    public static String secondLevelAccountsUrl = hitsBase + "hits_2nd_level_accounts";
    public static String thirdLevelAccountsUrl = hitsBase + "hits_3rd_level_accounts";
    public static String fourthLevelAccountsUrl = hitsBase + "hits_4th_level_accounts";
    public static String membershipPlanUrl = hitsBase + "hits_membership_plan";
    public static String paymentLinkUrl = hitsBase + "hits_payment_link";
    /**
     * The same endpoint names check_next_generation and shift_generation appear again under
     * powerbankBase, so these two fields and their powerbank counterparts resolve to different
     * paths despite the matching suffix.
     */
    public static String nextGenerationUrl = hitsBase + "check_next_generation";
    public static String shiftGenerationUrl = hitsBase + "shift_generation";

    /**
     * Base for the powerbank endpoints; like hitsBase it sits directly under portal_API and ends
     * with a slash.
     */
    public static String powerbankBase = "https://portal.example/portal_API/powerbank/";
    public static String powerbankMembershipUrl = powerbankBase + "check_powerbank_membership";
    public static String powerbankAccountsUrl = powerbankBase + "powerbank_accounts";
    public static String powerbankLevelAccountsUrl = powerbankBase + "powerbank_level_accounts";
    public static String powerbankMembershipPlanUrl = powerbankBase + "powerbank_membership_plan";
    public static String powerbankReferralUrl = powerbankBase + "check_powerbank_referral_id";
    public static String powerbankPaymentLinkUrl = powerbankBase + "powerbank_payment_link";
    public static String powerbankNextGenerationUrl = powerbankBase + "check_next_generation";
    public static String powerbankShiftGenerationUrl = powerbankBase + "shift_generation";

    /**
     * Base for the connect endpoints, read both by the field below and by the static block after
     * it, so it must be initialized before both.
     */
    public static String connectBase = "https://portal.example/portal_API/connect/";
    public static String connectEndpointsUrl =
            connectBase + "connect_homepage" + connectBase + "connect_homepage_video" +
                    connectBase + "like_connect_post" + connectBase + "delete_connect_post" +
                    connectBase + "delete_connect_post_subcomments" + connectBase +
                    "fetch_connect_post_comments" + connectBase + "like_connect_post_comment" +
                    connectBase + "my_total_connect_followers" + connectBase +
                    "my_total_connect_followings" + connectBase + "fetch_my_total_connect_posts" +
                    connectBase +   "search_connect_people";

    // Built but not stored
    static {
        new StringBuilder()
                .append(connectBase).append("connect_follow_someone")
                .append(connectBase).append("connect_unfollow_someone")
                .append(connectBase).append("comment_connect_post")
                .append(connectBase).append("add_connect_post1")
                .append(connectBase).append("fcm_fetch_like_connect_post")
                .append(connectBase).append("connect_follow_user_info")
                .append(connectBase).append("fcm_fetch_like_connect_post_comment")
                .append(connectBase).append("reply_comment_connect_post")
                .append(connectBase).append("fetch_subcomment_connect_post")
                .append(connectBase).append("delete_connect_post_comments")
                .append(connectBase).append("delete_connect_story")
                .append(connectBase).append("seen_connect_story")
                .append(connectBase).append("my_connect_story_views")
                .append(connectBase).append("fetch_connect_user_notification")
                .append(connectBase).append("connect_recommendation")
                .append(connectBase).append("connect_unseen_notification_messages")
                .append(connectBase).append("seen_all_notification")
                .append(connectBase).append("fetch_connect_chatting_message")
                .append(connectBase).append("send_connect_chatting_message")
                .append(connectBase).append("delete_connect_chatting_message")
                .append(connectBase).append("delete_connect_chatting_all_messages")
                .append(connectBase).append("my_connect_chat_list")
                .append(connectBase).append("fetch_last_seen")
                .append(connectBase).append("update_last_seen")
                .append(connectBase).append("add_connect_story1")
                .append(connectBase).append("fetch_connect_story")
                .append(connectBase).append("fetch_my_connect_story")
                .append(connectBase).append("insert_fcm")
                .append(connectBase).append("delete_fcm")
                .toString();
    }

    /**
     * Base for the wallet endpoints; the six fields below each append one name, for example
     * my_wallet gives a path ending in wallet/my_wallet.
     */
    public static String walletBase = "https://portal.example/portal_API/wallet/";
    public static String myWalletUrl = walletBase + "my_wallet";
    public static String addMoneyUrl = walletBase + "add_money";
    public static String sendMoneyUrl = walletBase + "send_money";
    public static String redeemInfoUrl = walletBase + "redeem_info";
    public static String redeemUrl = walletBase + "redeem";
    public static String accountStatementUrl = walletBase + "account_statement";

    /**
     * Base for the profile endpoints; each of the seven fields below appends one name, for example
     * change_password gives a path ending in profile/change_password.
     */
    public static String profileBase = "https://portal.example/portal_API/profile/";
    public static String updateBankProofUrl = profileBase + "update_bank_proof";
    public static String updatePanProofUrl = profileBase + "update_pan_proof";
    public static String fetchProfileInfoUrl = profileBase + "fetch_profile_info";
    public static String updateProfileInfoUrl = profileBase + "update_profile_info";
    public static String changePasswordUrl = profileBase + "change_password";
    public static String forgotPasswordUrl = profileBase + "forgot_password";
    public static String checkOtpUrl = profileBase + "check_otp";

    /**
     * Base for the blog endpoints; it is declared above the static block that reads it, since that
     * block runs at its position in source order.
     */
    public static String blogBase = "https://portal.example/portal_API/blog/";

    // Built but not stored
    static {
        new StringBuilder()
                .append(blogBase).append("blog_category")
                .append(blogBase).append("blog_list")
                .append(blogBase).append("channel_partner_blogs")
                .append(blogBase).append("blog_list_details")
                .append(blogBase).append("add_blog_view")
                .append(blogBase).append("channel_partners")
                .append(blogBase).append("subscribe_channel")
                .toString();
    }

}
