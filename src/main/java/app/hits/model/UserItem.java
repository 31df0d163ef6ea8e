package app.hits.model;

public class UserItem {
    public String users;
    public String name;
    public String amount;
    public String photoUrl;

    /**
     * userId is kept as users and reward as amount.
     */
    public UserItem(String userId, String userName, String reward, String profilePic) {
        this.users = userId;
        this.name = userName;
        this.amount = reward;
        this.photoUrl = profilePic;
    }
}
