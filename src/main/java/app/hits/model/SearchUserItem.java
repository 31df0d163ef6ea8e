/*
 * Holds four public String fields with no checks on the way in. getUserId and getUserName just
 * return id and name, so either route gives the same value.
 */
package app.hits.model;

public class SearchUserItem {
    public String id;
    public String name;
    public String photo;
    public String followStatus;

    /**
     * followedByYou is kept as followStatus, "1" or "0".
     */
    public SearchUserItem(String userId, String userName, String profilePic, String followedByYou) {
        this.id = userId;
        this.name = userName;
        this.photo = profilePic;
        this.followStatus = followedByYou;
    }

    public String getUserId() {
        return id;
    }

    public String getUserName() {
        return name;
    }
}
