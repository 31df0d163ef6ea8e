/*
 * Holds one user's id, name, amount and photo link as public Strings, with no checks or conversion
 * on the way in.
 */
package app.hits.model;

public class UserItem {
    public String userId;
    public String name;
    public String amount;
    public String photoUrl;

    /**
     * reward is kept as amount.
     */
    public UserItem(String userId, String userName, String reward, String profilePic) {
        this.userId = userId;
        this.name = userName;
        this.amount = reward;
        this.photoUrl = profilePic;
    }
}
