/*
 * Rebuilds a ParcelableResult from a parcel by reading tagged fields up to the object's end
 * position, starting from default values for any field that is absent.
 */
package garteto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResultParcelCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelUtils.validateObjectHeader(parcel);
        RequestData request = ParcelableResult.DEFAULT_REQUEST;
        List items = ParcelableResult.DEFAULT_ITEMS;
        // The tag has no default and stays null when field 3 is absent.
        String tag = null;
        // Fields may come in any order; a repeated field overwrites the earlier value, and unknown
        // ids are skipped rather than failing the read.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            final int fieldId = 0xFFFF & header;
            switch (fieldId) {
                case 1:
                    request = ParcelUtils.createParcelable(parcel, header, RequestData.CREATOR);
                    break;
                case 2:
                    items = ParcelUtils.createTypedList(parcel, header, Item.CREATOR);
                    break;
                case 3:
                    tag = ParcelUtils.createString(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ParcelableResult(request, items, tag);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableResult[size];
    }
}
