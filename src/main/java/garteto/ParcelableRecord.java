/*
 * Holds a fixed label, width, height and version code and writes them into a Parcel as numbered
 * fields inside an object header; CREATOR is the ParcelCreator that Android uses to rebuild it.
 */
package garteto;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class ParcelableRecord extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator();
  public final String label;
  public final int width;
  public final int height;
  public final int versionCode;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The header start is kept so finishObjectHeader can close the frame once all fields are
    // written.
    int headerStart = ParcelUtils.beginObjectHeader(parcel, 20293);
    // Each int field is a header with its id and the size 4 of the int that follows: width is
    // field 1, label 2, height 3, versionCode 1000.
    ParcelUtils.writeHeader(parcel, 1, 4);
    parcel.writeInt(this.width);
    ParcelUtils.writeString(parcel, 2, this.label, false);
    ParcelUtils.writeHeader(parcel, 3, 4);
    parcel.writeInt(this.height);
    ParcelUtils.writeHeader(parcel, 1000, 4);
    parcel.writeInt(this.versionCode);
    ParcelUtils.finishObjectHeader(parcel, headerStart);
  }

  /**
   * The parameter order (versionCode, width, label, height) differs from the order in which fields
   * are written to the parcel.
   */
  public ParcelableRecord(int versionCode, int width, String label, int height) {
    this.width = width;
    this.label = label;
    this.height = height;
    this.versionCode = versionCode;
  }
}
