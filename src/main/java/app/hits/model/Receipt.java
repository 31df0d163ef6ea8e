/*
 * Data holder for one receipt: name, request date, amount, payment mode and approval date. All are
 * strings, taken in that constructor order.
 */
package app.hits.model;

public class Receipt {


    public String name ;
    public String requestDate ;
    public String amount ;
    public String mode ;
    public String approveDate;

    public Receipt(String name, String requestDate, String amount,String mode,String approveDate) {
        this.name = name;
        this.requestDate= requestDate;
        this.amount= amount;
        this.mode= mode;
        this.approveDate= approveDate;

    }

}
