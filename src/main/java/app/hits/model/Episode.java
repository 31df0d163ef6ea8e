package app.hits.model;

public class Episode {

    public Integer id;
    public String name;
    public String description;
    public String  videoUrl;
    public String image;
    public String fileType;

    /**
     * Only id, name, description, videoUrl, image and fileType are kept; the watch time, price and
     * paid flag are not.
     */
    public Episode(Integer id, String name, String description, String unused, String videoUrl, String continueWatchingTime, String image, String price, String paid, String fileType) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.videoUrl = videoUrl;
        this.image = image;
        this.fileType = fileType;


    }


}
