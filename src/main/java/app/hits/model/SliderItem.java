/*
 * Holds four public fields set by the constructor: an int id and the file type, image and url
 * strings.
 */
package app.hits.model;

public class SliderItem {
    public int id;
    public String fileType;
    public String image;
    public String url;

    /**
     * The third argument is not kept.
     */
    public SliderItem(int id, String fileType, String unused, String image, String url) {
        this.id = id;
        this.fileType = fileType;
        this.image = image;
        this.url = url;
    }
}
