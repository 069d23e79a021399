package garteto;

/**
 * A sub_category_2 row (level 2): sub_id_2, sub_manual_id_2, main_id, sub_id, then title, title_bangla, header, header_bangla, image and description.
 */
public class SubCategoryItem {

    public final String id;

    public final String titleEnglish;

    public final String titleLocal;

    public final String headerEnglish;

    public final String headerLocal;

    public final String imageName;

    public final String description;

    public SubCategoryItem(String id, String manualId, String mainId, String subId, String titleEnglish, String titleLocal, String headerEnglish, String headerLocal, String imageName, String description) {
        this.id = id;
        this.titleEnglish = titleEnglish;
        this.titleLocal = titleLocal;
        this.headerEnglish = headerEnglish;
        this.headerLocal = headerLocal;
        this.imageName = imageName;
        this.description = description;
    }
}
