package app.hits.model;

/**
 * GenerationUsers holds these as its level3Users. Nothing sets the name or the photo, so both stay null.
 */
public class Level3User {
    public String userName;
    public String profilePic;

    public String getUserName() {
        return userName;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
