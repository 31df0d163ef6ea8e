package app.hits.model;

import java.io.Serializable;

/**
 * Serializable, and every field type here (Integer, String, Boolean, Float, int) is serializable
 * too; any added field must be as well.
 */
public class WalletEntry implements Serializable {

    public WalletEntry(Integer id, String name, String description, String image, String link, Boolean active, String category, String status, String createdOn, String createdBy, String balance, Float price, String phone, String remark, int sortOrder, String address, String pincode, String city, String state, String country) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.image = image;
        this.link = link;
        this.active = active;
        this.category = category;
        this.status = status;
        this.createdOn = createdOn;
        this.createdBy = createdBy;
        this.balance = balance;
        this.price = price;
        this.phone = phone;
        this.remark = remark;
        this.sortOrder = sortOrder;
        this.address = address;
        this.pincode = pincode;
        this.city = city;
        this.state = state;
        this.country = country;


    }

    public Integer id;
    public String name;
    public String description;
    public String image;
    public String link;
    public Boolean active;
    public String category;
    public String status;
    public String createdOn;
    public String createdBy;
    public String balance;
    public Float price;
    public String phone;
    public String remark;
    /**
     * Starts at 1, but the constructor always overwrites it with its sortOrder argument.
     */
    public int sortOrder = 1;
    public String address;
    public String pincode;
    public String city;
    public String state;
    public String country;

}
