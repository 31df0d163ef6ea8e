package app.hits.model;

public class Level1User {
    /**
     * userName is stored as name; the reward is not kept.
     */
    public Level1User(String userName, String userId, String reward, String profilePic) {
        this.name= userName;
        this.userId = userId;
        this.profilePic = profilePic;
    }

    public String name;
    public String userId;
    public String profilePic;

}
