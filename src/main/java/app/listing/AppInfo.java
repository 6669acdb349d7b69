/*
 * Carries a preferred app's display title and its site through a Parcel. writeToParcel writes the
 * title as a CharSequence, so styled text survives, and then the description string.
 * createFromParcel reads them back in the same order, so a change to one side must be mirrored on
 * the other.
 */
package app.listing;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A preferred app: the app's label as title, its site as description.
 */
public final class AppInfo implements Parcelable {
    public final CharSequence title;
    public final String description;

    public AppInfo(CharSequence title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeString(description);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in), in.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
