package app.hits.model;

public class TransferRecord {

    public String id;
    public String name;
    public String type;
    public String date;
    public String amount;
    public String remarks;

    /**
     * Arguments map by position, not name: transId to name, refId to id, remarks to type, trAmount
     * to amount, picture to remarks.
     */
    public TransferRecord(String transId, String refId, String remarks, String date, String time, String trAmount, String picture) {
        this.name = transId;
        this.id = refId;
        this.type = remarks;
        this.date = date;
        this.amount = trAmount;
        this.remarks = picture;
    }

}
