package app.hits.model;

public class PriceRow {
    /**
     * transId is stored as name and retail as amount.
     */
    public PriceRow(String transId, String retail, String price, String tds) {
        this.name= transId;
        this.amount = retail;
        this.tds = tds;
    }

    public String name;
    public String amount;
    public String tds;

}
