/*
 * Parcelable creator that reads a length-delimited parcel object and wraps its Status in a
 * StatusResponse; the Status is null when field 1 is absent.
 */
package garteto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = Helpers.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < validate) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header give the field id: id 1 is the Status, and
            // every other id is skipped.
            if ((65535 & readInt) != 1) {
                Helpers.skipUnknownField(parcel, readInt);
            } else {
                status = (Status) Helpers.createParcelable(parcel, readInt, Status.CREATOR);
            }
        }
        Helpers.ensureAtEnd(parcel, validate);
        return new StatusResponse(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResponse[size];
    }
}
