/*
 * Plain holder of seven public String fields. date is kept as the raw string given, not parsed.
 * Null arguments are stored as null, and nothing is validated.
 */
package app.hits.model;

public class UpcomingItem {
    public String id;
    public String title;
    public String overview;
    public String image;
    public String url;
    public String videoType;
    public String date;

    /**
     * All seven fields are copied straight from the arguments.
     */
    public UpcomingItem(String id, String title, String overview, String image, String url, String videoType, String date) {
        this.id = id;
        this.title = title;
        this.overview = overview;
        this.image = image;
        this.url = url;
        this.videoType = videoType;
        this.date = date;
    }
}
