package app.hits.model;

public class Movie {
    public String id;
    public String title;
    public String description;
    public String overview;
    public String image;
    public String fileType;
    public String videoType;
    public String youtubeUrl;
    public String url;
    public String continueWatchingTime;

    /**
     * description is also kept as overview, fileType as videoType and youtubeUrl as url. The
     * category title is not kept.
     */
    public Movie(String id, String title, String description, String image, String fileType, String youtubeUrl, String categoryTitle, String continueWatchingTime) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.overview = description;
        this.image = image;
        this.fileType = fileType;
        this.videoType = fileType;
        this.youtubeUrl = youtubeUrl;
        this.url = youtubeUrl;
        this.continueWatchingTime = continueWatchingTime;
    }
}
