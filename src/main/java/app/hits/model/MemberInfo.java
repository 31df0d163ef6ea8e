package app.hits.model;

public class MemberInfo {

    public Integer id;
    public String name;
    public String lastName;
    public String  email;
    public String newpassword;
    public String designation;

    /**
     * Only id, names, email, newpassword and designation are kept; first_Name fills name and the
     * Newpassword argument, not password, fills newpassword.
     */
    public MemberInfo(Integer id, String first_Name, String last_Name, String username, String email, String password, String Newpassword, String telephone, String address, String designation) {
        this.id = id;
        this.name = first_Name;
        this.lastName = last_Name;
        this.email = email;
        this.newpassword = Newpassword;
        this.designation = designation;


    }


}
