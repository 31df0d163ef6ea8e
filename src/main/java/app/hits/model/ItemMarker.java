package app.hits.model;

/**
 * Catalog holds these as its coupons. Nothing sets the name or the photo, so both stay null.
 */
public class ItemMarker {
    public String userName;
    public String profilePic;

    public String getUserName() {
        return userName;
    }

    public String getProfilePic() {
        return profilePic;
    }
}
