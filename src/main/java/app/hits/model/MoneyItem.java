package app.hits.model;

public class MoneyItem {
    public String name;
    public String title;
    public String amount;
    public String tds;
    public String id;

    /**
     * headingName is kept as both name and title, and headingId as id. The balance is not kept.
     */
    public MoneyItem(String headingName, String amount, String tds, String balance, String headingId) {
        this.name = headingName;
        this.title = headingName;
        this.amount = amount;
        this.tds = tds;
        this.id = headingId;
    }
}
