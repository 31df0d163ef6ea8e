package app.hits.model;

public class Receipt {


    public String name ;
    public String code ;
    public String type ;
    public String value ;
    public String details;

    /**
     * All five fields are copied directly from the matching arguments.
     */
    public Receipt(String name, String code, String type,String value,String details) {
        this.name = name;
        this.code= code;
        this.type= type;
        this.value= value;
        this.details= details;

    }

}
