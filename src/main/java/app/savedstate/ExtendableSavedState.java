/*
 * Parcelable saved state that carries, besides the superclass state, Bundles stored under String
 * keys in states. writeToParcel writes the inherited u first, then the entry count, all keys as a
 * string array and all bundles as a typed array; the parcel constructor hands the parcel to the
 * superclass first and then reads count, keys and bundles in that same order, so the two sides
 * must stay in step.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import r.h_2;

public final class ExtendableSavedState extends s0.a_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
                @Override
                public final ExtendableSavedState createFromParcel(Parcel parcel) {
                    // Without a class loader, null is passed on to the constructor.
                    return new ExtendableSavedState(parcel, null);
                }

                @Override
                public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
                    return new ExtendableSavedState(parcel, classLoader);
                }

                @Override
                public final ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    public final h_2<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] keys = new String[readInt];
        parcel.readStringArray(keys);
        // Both arrays are sized from the same count, so key i is paired with bundle i when states
        // is rebuilt.
        Bundle[] bundles = new Bundle[readInt];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new h_2<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(keys[i], bundles[i]);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.a_2.a("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }

    @Override // s0.a_2
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(u, flags);
        int size = this.states.w;
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.h(i);
            bundles[i] = this.states.m(i);
        }
        parcel.writeStringArray(keys);
        // The reading side relies on keys and bundles having the same length and order.
        parcel.writeTypedArray(bundles, 0);
    }
    /**
     * Used for a new state: wraps the given Parcelable via the superclass and starts with a newly
     * created states object.
     */
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new h_2<>();
    }
}
