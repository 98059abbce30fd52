package device;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Parcelable pair of a flag and a code, shown together as one label.
 */
public final class CountryCode implements Parcelable {
  public static final Parcelable.Creator<CountryCode> CREATOR = new CountryCodeCreator();
  public final String flag;
  public final String code;

  @Override
  public final String toString() {
    return new StringBuilder("CountryCode(flag=").append(flag).append(", code=").append(code).append(')')
        .toString();
  }

  public CountryCode() {
    this(0);
  }

  /**
   * The int argument is ignored; both fields start as empty strings.
   */
  public CountryCode(int i) {
    this("", "");
  }

  public CountryCode(String flag, String code) {
    this.flag = flag;
    this.code = code;
  }

  /**
   * Joined by one space, e.g. flag "A" and code "B" give "A B".
   */
  public final String getLabel() {
    return flag + " " + code;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CountryCode)) {
      return false;
    }
    CountryCode other = (CountryCode) o;
    if (!Objects.equals(flag, other.flag)) {
      return false;
    }
    if (!Objects.equals(code, other.code)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = flag.hashCode() * 31;
    return code.hashCode() + result;
  }

  @Override
  public final void writeToParcel(Parcel out, int i) {
    // Write order must match read order in createFromParcel: flag first, then code.
    out.writeString(flag);
    out.writeString(code);
  }

  public static final class CountryCodeCreator implements Parcelable.Creator<CountryCode> {
    @Override
    public final CountryCode createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the first string read becomes flag.
      return new CountryCode(parcel.readString(), parcel.readString());
    }

    @Override
    public final CountryCode[] newArray(int i) {
      return new CountryCode[i];
    }
  }

  /**
   * The label under the name the phone fields read.
   */
  public final String getDisplayName() {
    return getLabel();
  }
}
