// Stand-in for the file picker's picked-file entry (obfuscated c.m.a.i.b.e_2): the file's name
// without its extension and its path, as NormalFilePickActivity returns them.
package c.m.a.i.b;

import android.os.Parcel;
import android.os.Parcelable;

public class e_2 implements Parcelable {
    public String d;
    public String e;

    public e_2(String name, String path) {
        d = name;
        e = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d);
        dest.writeString(e);
    }

    public static final Creator<e_2> CREATOR = new Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel in) {
            return new e_2(in.readString(), in.readString());
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
        }
    };
}
