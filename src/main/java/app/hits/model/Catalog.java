package app.hits.model;

import java.util.ArrayList;

public class Catalog {
    public ArrayList<PriceRow> products;
    public ArrayList<TdsRow> offers;
    public ArrayList<ItemMarker> coupons;
    public ArrayList<ItemTag> banners;

    /**
     * Each list is kept by reference, not copied; any of them may be null.
     */
    public Catalog(String countLogin, ArrayList<PriceRow> products, ArrayList<TdsRow> offers, ArrayList<ItemMarker> coupons, ArrayList<ItemTag> banners) {
        this.products = products;
        this.offers = offers;
        this.coupons = coupons;
        this.banners = banners;
    }

}
