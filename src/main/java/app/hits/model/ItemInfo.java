package app.hits.model;

public class ItemInfo {
    public String id;
    public String memberId;
    public String name;
    public String plan;
    public String amount;

    /**
     * memId is kept as both id and memberId, and plan as both name and plan.
     */
    public ItemInfo(String memId, String plan, String amount) {
        this.id = memId;
        this.memberId = memId;
        this.name = plan;
        this.plan = plan;
        this.amount = amount;
    }
}
