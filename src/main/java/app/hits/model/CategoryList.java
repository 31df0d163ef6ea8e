package app.hits.model;

import java.util.ArrayList;

public class CategoryList {

    public ArrayList<Catalog> categories;

    /**
     * Keeps the caller's list itself, so later changes to it show here.
     */
    public CategoryList(ArrayList<Catalog> categories) {
        this.categories = categories;
    }
}
