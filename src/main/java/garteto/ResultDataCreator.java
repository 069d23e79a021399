package garteto;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned value is the end offset of this object's data; fields are read until the
        // position reaches it.
        final int header = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        Bundle bundle = null;
        while (parcel.dataPosition() < header) {
            final int header2 = parcel.readInt();
            // the low 16 bits hold the field id
            switch (0xffff & header2) {
                default: {
                    // Unknown field ids are skipped, so extra fields from a writer do not break
                    // reading.
                    SafeParcelReader.skipUnknownField(parcel, header2);
                    break;
                }
                case 2: {
                    bundle = SafeParcelReader.createBundle(parcel, header2);
                    break;
                }
                case 1: {
                    s = SafeParcelReader.createString(parcel, header2);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        // A field absent from the parcel stays null.
        return new ResultData(s, bundle);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ResultData[n];
    }
}
