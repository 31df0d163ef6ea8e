package app.hits.model;

import java.io.Serializable;

/**
 * Serializable, and every field type here (Integer, String, Boolean, Float, int) is serializable
 * too; any added field must be as well.
 */
public class WalletEntry implements Serializable {

    public WalletEntry(Integer id, String name, String description, String image, String link, Boolean active, String category, String status, String createdOn, String createdBy, String balance, Float price, String phone, String remark, int sortOrder, String address, String pincode, String city, String state, String country) {
        this.id = id;
        this.title = name;
        this.description = description;
        this.date = image;
        this.time = link;
        this.active = active;
        this.image = category;
        this.link = status;
        this.category = createdOn;
        this.status = createdBy;
        this.amount = balance;
        this.rating = price;
        this.code = phone;
        this.note = remark;
        this.sortOrder = sortOrder;
        this.type = address;
        this.cardNumber = pincode;
        this.bank = city;
        this.reference = state;
        this.remark = country;


    }

    public Integer id;
    public String title;
    public String description;
    public String date;
    public String time;
    public Boolean active;
    public String image;
    public String link;
    public String category;
    public String status;
    public String amount;
    public Float rating;
    public String code;
    public String note;
    /**
     * Starts at 1, but the constructor always overwrites it with its sortOrder argument.
     */
    public int sortOrder = 1;
    public String type;
    public String cardNumber;
    public String bank;
    public String reference;
    public String remark;

}
