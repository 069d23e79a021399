/*
 * Holds one level-1 category row as strings for display; the constructor takes the columns in
 * table order and keeps the id plus the display columns.
 */
package garteto;

/**
 * A sub_category row (level 1): sub_id, sub_manual_id, main_id, then title, title_bangla, header, header_bangla, image and description.
 */
public class ContentItem2 {

    public final String id;

    public final String titleEnglish;

    public final String titleLocal;

    public final String headerEnglish;

    public final String headerLocal;

    public final String imageName;

    public final String description;

    /**
     * manualId and mainId are accepted only to match the column order and are not stored; every
     * stored field is final, so an item never changes after construction.
     */
    public ContentItem2(String id, String manualId, String mainId, String titleEnglish, String titleLocal, String headerEnglish, String headerLocal, String imageName, String description) {
        this.id = id;
        this.titleEnglish = titleEnglish;
        this.titleLocal = titleLocal;
        this.headerEnglish = headerEnglish;
        this.headerLocal = headerLocal;
        this.imageName = imageName;
        this.description = description;
    }
}
