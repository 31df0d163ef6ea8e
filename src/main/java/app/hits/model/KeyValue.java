package app.hits.model;

public class KeyValue {
    /**
     * Argument order is statusDesc then status; they become key and value.
     */
    public KeyValue(String statusDesc, String status) {
        this.key = statusDesc;
        this.value = status;
    }

    public String key;
    public String value;
}
