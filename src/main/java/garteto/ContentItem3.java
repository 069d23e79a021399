/*
 * Carries one contact row of final_data with every column kept as a string, so a screen can show
 * its titles and reach its mobile, telephone, fax and e-mail values. All fields are set once in
 * the constructor; only favorite can change afterwards.
 */
package garteto;

/**
 * A contact row of final_data, its 19 columns in table order (14 mobile, 15 telephone, 16 fax, 17 e-mail, 18 favorite).
 */
public class ContentItem3 {

    public final String id;

    public final String manualId;

    public final String mainId;

    public final String subId;

    public final String subId2;

    public final String subId3;

    public final String subId4;

    public final String subId5;

    public final String titleEnglish;

    public final String titleLocal;

    public final String headerEnglish;

    public final String headerLocal;

    public final String imageName;

    public final String description;

    public final String mobile;

    public final String telephone;

    public final String fax;

    public final String email;

    /**
     * The only field that is not final, so code holding this item can update the favorite flag in
     * place.
     */
    public String favorite;

    /**
     * Parameters follow the 19 table columns in order; since all are plain strings, arguments
     * passed in a shifted order would be stored in the wrong fields without any error.
     */
    public ContentItem3(String id, String manualId, String mainId, String subId, String subId2, String subId3, String subId4, String subId5, String titleEnglish, String titleLocal, String headerEnglish, String headerLocal, String imageName, String description, String mobile, String telephone, String fax, String email, String favorite) {
        this.id = id;
        this.manualId = manualId;
        this.mainId = mainId;
        this.subId = subId;
        this.subId2 = subId2;
        this.subId3 = subId3;
        this.subId4 = subId4;
        this.subId5 = subId5;
        this.titleEnglish = titleEnglish;
        this.titleLocal = titleLocal;
        this.headerEnglish = headerEnglish;
        this.headerLocal = headerLocal;
        this.imageName = imageName;
        this.description = description;
        this.mobile = mobile;
        this.telephone = telephone;
        this.fax = fax;
        this.email = email;
        this.favorite = favorite;
    }
}
