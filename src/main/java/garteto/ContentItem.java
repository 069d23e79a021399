package garteto;

/**
 * A sub_category_5 row (level 5): sub_id_5, sub_manual_id_5, main_id, sub_id, sub_id_2, sub_id_3, sub_id_4, then title, title_bangla, header, header_bangla, image and description.
 */
public class ContentItem {

    public final String id;

    public final String titleEnglish;

    public final String titleLocal;

    public final String subHeaderEnglish;

    public final String subHeaderLocal;

    public final String iconName;

    public final String description;

    /**
     * manualId, mainId and subId to subId4 are taken only to follow the table's column order; they
     * are not stored, so only id and the display fields stay on the item.
     */
    public ContentItem(String id, String manualId, String mainId, String subId, String subId2, String subId3, String subId4, String titleEnglish, String titleLocal, String subHeaderEnglish, String subHeaderLocal, String iconName, String description) {
        this.id = id;
        this.titleEnglish = titleEnglish;
        this.titleLocal = titleLocal;
        this.subHeaderEnglish = subHeaderEnglish;
        this.subHeaderLocal = subHeaderLocal;
        this.iconName = iconName;
        this.description = description;
    }
}
