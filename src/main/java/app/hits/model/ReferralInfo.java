package app.hits.model;

import java.util.List;

public class ReferralInfo {
    /**
     * members is kept by reference and is null when null is passed.
     */
    public ReferralInfo(Integer id, String name, List<MemberInfo> members, String status, String phone, String email) {
        this.id = id;
        this.name = name;
        this.members = members;
        this.phone = phone;
        this.email = email;
    }

    public Integer id;
    public String name;
    public List<MemberInfo> members = null;
    public String phone;
    public String email;


}
