package app.hits.model;

public class UserProfile {
    public UserProfile(Integer id, String name, String description, String image, String link, String category,  String isActive, String createdBy) {
    }
}
