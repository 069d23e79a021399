/*
 * Carries one contact row joined with its main category by copying the 21 constructor arguments
 * into fields in the same order. favorite is the only field that is not final, so it alone can
 * change after construction.
 */
package garteto;

/**
 * A contact row read with its main category: final_data's 19 columns, then main_title and main_title_bangla.
 */
public class ContactRecord {

    /**
     * Every field is a String, including the ids, so any numeric comparison needs parsing first.
     */
    public final String finalId;

    public final String finalManualId;

    public final String mainId;

    public final String subId;

    public final String subId2;

    public final String subId3;

    public final String subId4;

    public final String subId5;

    public final String finalTitle;

    public final String finalTitleBangla;

    public final String finalHeader;

    public final String finalHeaderBangla;

    public final String finalImage;

    public final String finalDescription;

    public final String finalDemo;

    public final String finalExtra;

    public final String finalData;

    public final String finalStatus;

    /**
     * Non-final, so the favourite state can be updated in place without rebuilding the record; all
     * other fields are fixed once constructed.
     */
    public String favorite;

    public final String mainTitle;

    public final String mainTitleBangla;

    /**
     * Parameters follow the column order in the class comment: final_data's 19 columns, then the
     * two main-category titles. Since all of them are Strings, passing them in the wrong order
     * compiles without error and swaps the values.
     */
    public ContactRecord(String finalId, String finalManualId, String mainId, String subId, String subId2, String subId3, String subId4, String subId5, String finalTitle, String finalTitleBangla, String finalHeader, String finalHeaderBangla, String finalImage, String finalDescription, String finalDemo, String finalExtra, String finalData, String finalStatus, String favorite, String mainTitle, String mainTitleBangla) {
        this.finalId = finalId;
        this.finalManualId = finalManualId;
        this.mainId = mainId;
        this.subId = subId;
        this.subId2 = subId2;
        this.subId3 = subId3;
        this.subId4 = subId4;
        this.subId5 = subId5;
        this.finalTitle = finalTitle;
        this.finalTitleBangla = finalTitleBangla;
        this.finalHeader = finalHeader;
        this.finalHeaderBangla = finalHeaderBangla;
        this.finalImage = finalImage;
        this.finalDescription = finalDescription;
        this.finalDemo = finalDemo;
        this.finalExtra = finalExtra;
        this.finalData = finalData;
        this.finalStatus = finalStatus;
        this.favorite = favorite;
        this.mainTitle = mainTitle;
        this.mainTitleBangla = mainTitleBangla;
    }
}
