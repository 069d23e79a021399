/*
 * Holds a name and two string arrays and writes them in a numbered-field parcel layout. A header
 * is opened with beginHeader, fields 1 to 3 are written in order, and then finishHeader closes the
 * header using the position beginHeader recorded. Reading goes through TokenListParcelableCreator
 * via CREATOR.
 */
package garteto;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenListParcelable extends SafeParcelableBase {
    public static final Parcelable.Creator<TokenListParcelable> CREATOR = new TokenListParcelableCreator();
    public final String name;
    public final String[] ids;
    public final String[] labels;

    public TokenListParcelable(String name, String[] ids, String[] labels) {
        this.name = name;
        this.ids = ids;
        this.labels = labels;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SharedUtils.beginHeader(parcel, 20293);
        // Field numbers 1–3 must match the numbers the creator reads back.
        SharedUtils.writeString(parcel, 1, this.name, false);
        SharedUtils.writeStringArray(parcel, 2, this.ids, false);
        SharedUtils.writeStringArray(parcel, 3, this.labels, false);
        SharedUtils.finishHeader(parcel, headerPosition);
    }
}
