package garteto;

/**
 * A sub_category_2 row (level 2): sub_id_2, sub_manual_id_2, main_id, sub_id, then title, title_bangla, header, header_bangla, image and description;
 * it holds the fields of a level-1 row, so that ContentAdapter shows it.
 */
public class SubCategoryItem extends ContentItem2 {

    public SubCategoryItem(String id, String manualId, String mainId, String subId, String titleEnglish, String titleLocal, String headerEnglish, String headerLocal, String imageName, String description) {
        // Every field except subId is handed to the level-1 constructor, so subId is not kept.
        super(id, manualId, mainId, titleEnglish, titleLocal, headerEnglish, headerLocal, imageName, description);
    }
}
