/*
 * Rebuilds a ResultData from a safe-parcel stream. The object header gives the end position, and
 * field headers are read until that position. Field 1 is read as a string and field 2 as a Bundle;
 * any other id is skipped.
 */
package garteto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        Bundle bundle = null;
        // A field absent from the parcel leaves its value null in the result. If an id appears
        // twice, the value read last is kept.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // the low 16 bits hold the field id
            switch (0xffff & header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 2: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                }
                case 1: {
                    s = SafeParcelReader.createString(parcel, header);
                    break;
                }
            }
        }
        // Checks that reading stopped exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultData(s, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ResultData[n];
    }
}
