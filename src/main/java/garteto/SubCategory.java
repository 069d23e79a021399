/*
 * Stores seven of its eleven arguments. manualId, mainId, subId and subId2 are accepted to match
 * the row's column order but are dropped. headerImage takes the image column.
 */
package garteto;

/**
 * A sub_category_3 row (level 3): sub_id_3, sub_manual_id_3, main_id, sub_id, sub_id_2, then title, title_bangla, header, header_bangla, image and description.
 */
public class SubCategory {

    /**
     * Level 3's row id, which SubCategoryClickListener passes to showAdThenNavigate.
     */
    public final String id;

    public final String titleEnglish;

    public final String titleLocal;

    public final String headerEnglish;

    public final String headerLocal;

    public final String headerImage;

    public final String subDescription;

    public SubCategory(String id, String manualId, String mainId, String subId, String subId2, String titleEnglish, String titleLocal, String headerEnglish, String headerLocal, String headerImage, String subDescription) {
        this.id = id;
        this.titleEnglish = titleEnglish;
        this.titleLocal = titleLocal;
        this.headerEnglish = headerEnglish;
        this.headerLocal = headerLocal;
        this.headerImage = headerImage;
        this.subDescription = subDescription;
    }
}
