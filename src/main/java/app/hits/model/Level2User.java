package app.hits.model;

public class Level2User {
    public String name ;
    public String userId;
    public String profilePic;

    /**
     * name, userId and profilePic are copied straight from the arguments; the reward is not kept.
     */
    public Level2User(String name, String userId, String reward, String profilePic) {
        this.name =name;
        this.userId =userId;
        this.profilePic =profilePic;
    }


}
