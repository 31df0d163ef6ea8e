package app.hits.model;

public class TdsRow {
    public String name ;
    public String amount;
    public String tds;

    /**
     * name, amount and tds are copied straight from the arguments.
     */
    public TdsRow(String name, String amount, String price, String tds) {
        this.name =name;
        this.amount =amount;
        this.tds =tds;
    }


}
