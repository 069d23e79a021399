package garteto;

/**
 * A contact of a grouped list: final_data's 19 columns (8/9 name, 12 image, 13 details, 14 mobile, 15 telephone, 16 fax, 17 e-mail) and its row index over all groups.
 */
public class ContactDetail {

    public final String id;

    public final String nameEnglish;

    public final String nameLocal;

    public final String iconName;

    public final String details;

    public final String mobile;

    public final String telephone;

    public final String fax;

    public final String email;

    public ContactDetail(String id, String manualId, String mainId, String subId, String subId2, String subId3, String subId4, String subId5, String nameEnglish, String nameLocal, String headerEnglish, String headerLocal, String iconName, String details, String mobile, String telephone, String fax, String email, String favorite, int rowIndex) {
        this.id = id;
        this.nameEnglish = nameEnglish;
        this.nameLocal = nameLocal;
        this.iconName = iconName;
        this.details = details;
        this.mobile = mobile;
        this.telephone = telephone;
        this.fax = fax;
        this.email = email;
    }
}
