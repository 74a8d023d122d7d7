// Part of the stand-in for MultiType-FilePicker (com.vincent.filepicker, not served by the
// registry): its BaseFile, what ImageFile and NormalFile share, a picked file known by its path.
package com.vincent.filepicker.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseFile implements Parcelable {

    /**
     * Only the path is kept, whereas the library's BaseFile also holds the name, the size and
     * more.
     */
    private final String path;

    protected BaseFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
    }
}
