package app.hits.model;

/**
 * Has no fields or methods; Catalog holds these as its banners.
 */
public class ItemTag{
}
