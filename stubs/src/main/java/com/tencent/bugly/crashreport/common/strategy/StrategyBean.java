// Stand-in for the crash reporter's upload strategy: the flags, endpoints and limits
// app.core2 reads and writes, kept in a Parcel.
package com.tencent.bugly.crashreport.common.strategy;

import android.os.Parcel;
import android.os.Parcelable;

public class StrategyBean implements Parcelable {
    public static String t = "";
    public static String u = "";
    public long a;
    public boolean b, c, d, e, f, g, h, i, j;
    public long l;
    public String m, n, o;
    public int q;
    public long r;
    public long s;

    public StrategyBean() {
    }

    /**
     * This reads back exactly what writeToParcel writes, in the same order (long, nine flags,
     * long, three strings, int, two longs). That is fewer fields than the library's bean parcels.
     */
    protected StrategyBean(Parcel in) {
        a = in.readLong();
        boolean[] flags = new boolean[9];
        in.readBooleanArray(flags);
        b = flags[0]; c = flags[1]; d = flags[2]; e = flags[3]; f = flags[4];
        g = flags[5]; h = flags[6]; i = flags[7]; j = flags[8];
        l = in.readLong();
        m = in.readString();
        n = in.readString();
        o = in.readString();
        q = in.readInt();
        r = in.readLong();
        s = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeBooleanArray(new boolean[] {b, c, d, e, f, g, h, i, j});
        dest.writeLong(l);
        dest.writeString(m);
        dest.writeString(n);
        dest.writeString(o);
        dest.writeInt(q);
        dest.writeLong(r);
        dest.writeLong(s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StrategyBean> CREATOR = new Creator<StrategyBean>() {
        @Override
        public StrategyBean createFromParcel(Parcel in) {
            return new StrategyBean(in);
        }

        @Override
        public StrategyBean[] newArray(int size) {
            return new StrategyBean[size];
        }
    };
}
