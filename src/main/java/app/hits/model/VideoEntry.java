/*
 * Holds twenty public fields, each copied straight from the matching constructor argument with no
 * checks. No serialVersionUID is declared, so Java derives the stream id from the class shape.
 * Adding, removing or retyping a field changes that id, and instances serialized before the change
 * no longer read back.
 */
package app.hits.model;

import java.io.Serializable;

/**
 * Serializable, and every field type here (Integer, String, Boolean, Float, int) is serializable
 * too; any added field must be as well.
 */
public class VideoEntry implements Serializable {

    /**
     * Many neighbouring parameters are Strings, so two swapped arguments still compile and land in
     * the wrong fields.
     */
    public VideoEntry(Integer id, String title, String contentType, String fileType, String time, Boolean active, String videoUrl, String description, String category, String categoryId, String continueWatchingTime, Float rating, String image, String note, int sortOrder, String price, String paid, String bank, String reference, String remark) {
        this.id = id;
        this.title = title;
        this.contentType = contentType;
        this.fileType = fileType;
        this.time = time;
        this.active = active;
        this.videoUrl = videoUrl;
        this.description = description;
        this.category = category;
        this.categoryId = categoryId;
        this.continueWatchingTime = continueWatchingTime;
        this.rating = rating;
        this.image = image;
        this.note = note;
        this.sortOrder = sortOrder;
        this.price = price;
        this.paid = paid;
        this.bank = bank;
        this.reference = reference;
        this.remark = remark;


    }

    public Integer id;
    public String title;
    public String contentType;
    public String fileType;
    public String time;
    /**
     * active is a boxed Boolean and may be null, unlike sortOrder, which is a primitive int.
     */
    public Boolean active;
    public String videoUrl;
    public String description;
    public String category;
    public String categoryId;
    public String continueWatchingTime;
    /**
     * rating is a boxed Float, so it may be null, and unboxing it then throws.
     */
    public Float rating;
    public String image;
    public String note;
    /**
     * Starts at 1, but the constructor always overwrites it with its sortOrder argument.
     */
    public int sortOrder = 1;
    public String price;
    public String paid;
    public String bank;
    public String reference;
    public String remark;

}
