package garteto;

/**
 * A sub_category_4 row (level 4): sub_id_4, sub_manual_id_4, main_id, sub_id, sub_id_2, sub_id_3, then title, title_bangla, header, header_bangla, image and description.
 */
public class ItemRecord {

    public final String id;

    public final String titleEnglish;

    public final String titleLocal;

    public final String headerEnglish;

    public final String headerLocal;

    public final String imageName;

    public final String description;

    /**
     * manualId, mainId and subId to subId3 are taken only to follow the table's column order; they
     * are not stored, and only id and the display fields stay.
     */
    public ItemRecord(String id, String manualId, String mainId, String subId, String subId2, String subId3, String titleEnglish, String titleLocal, String headerEnglish, String headerLocal, String imageName, String description) {
        this.id = id;
        this.titleEnglish = titleEnglish;
        this.titleLocal = titleLocal;
        this.headerEnglish = headerEnglish;
        this.headerLocal = headerLocal;
        this.imageName = imageName;
        this.description = description;
    }
}
