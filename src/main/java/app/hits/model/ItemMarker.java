package app.hits.model;

/**
 * Has no fields or methods; Catalog holds these as its coupons.
 */
public class ItemMarker {
}
