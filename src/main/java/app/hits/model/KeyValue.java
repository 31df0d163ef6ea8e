package app.hits.model;

public class KeyValue {
    /**
     * Argument order is key then value.
     */
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String key;
    public String value;
}
