// Stand-in for Android Image Cropper's crop options (obfuscated c.l.a.a.f_2): the aspect ratio
// and whether it is fixed, handed to CropImageActivity in its extras bundle.
package c.l.a.a;

import android.os.Parcel;
import android.os.Parcelable;

public class f_2 implements Parcelable {
    /** Whether the crop keeps the aspect ratio o:p. */
    public boolean n;
    public int o = 1;
    public int p = 1;

    public f_2() {
    }

    /** Checks the options before they are handed on. */
    public void a() {
        if (o <= 0 || p <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(n ? 1 : 0);
        dest.writeInt(o);
        dest.writeInt(p);
    }

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            f_2 options = new f_2();
            options.n = in.readInt() != 0;
            options.o = in.readInt();
            options.p = in.readInt();
            return options;
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
