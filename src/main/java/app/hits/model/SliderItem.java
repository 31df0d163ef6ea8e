package app.hits.model;

public class SliderItem {
    public int id;
    public String title;
    public String image;
    public String url;

    /**
     * The third argument is not kept.
     */
    public SliderItem(int id, String title, String unused, String image, String url) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.url = url;
    }
}
