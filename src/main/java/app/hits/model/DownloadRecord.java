/*
 * Plain holder of six public String fields, set once by the constructor and open to later
 * reassignment.
 */
package app.hits.model;

public class DownloadRecord {

    public String id;
    public String name;
    public String description;
    /**
     * filePath is stored as given; nothing here checks that the path exists.
     */
    public String filePath;
    public String videoName;
    public String image;

    /**
     * title is kept as name; the status is not kept.
     */
    public DownloadRecord(String title, String id, String description, String filePath, String status, String videoName, String image) {
        this.name = title;
        this.id = id;
        this.description = description;
        this.filePath = filePath;
        this.videoName = videoName;
        this.image = image;
    }

}
