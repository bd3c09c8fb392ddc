/*
 * Carries a list of MyData through a Parcel by writing the whole ArrayList as one Serializable,
 * which works because MyData is Serializable.
 */
package com.pellalix.nativeaccess.LocalNotification;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The list of notifications the game hands LocalNotificationServer, as the Intent extra "DataParcelable". */
public class DataParcelable implements Parcelable {
    public ArrayList<MyData> data;

    public DataParcelable(ArrayList<MyData> data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    protected DataParcelable(Parcel in) {
        // readSerializable returns an Object and the generic cast is unchecked, so element types
        // are not verified here.
        data = (ArrayList<MyData>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(data);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are zero.
        return 0;
    }

    public static final Creator<DataParcelable> CREATOR = new Creator<DataParcelable>() {
        @Override
        public DataParcelable createFromParcel(Parcel in) {
            return new DataParcelable(in);
        }

        @Override
        public DataParcelable[] newArray(int size) {
            return new DataParcelable[size];
        }
    };
}
