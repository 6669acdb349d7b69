/*
 * Describes one chooser target, with its component, label and icon, and builds an intent that
 * sends the source intent to that component. Only the component and label go into a parcel, so a
 * copy read back has a null icon.
 */
package chooser;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * An app of the chooser, with its label and icon; the icon stays out of the parcel.
 */
public final class DisplayActivityInfo implements Parcelable {
    public final ComponentName component;
    public final CharSequence label;
    public final Drawable icon;

    public DisplayActivityInfo(ComponentName component, CharSequence label, Drawable icon) {
        this.component = component;
        this.label = label;
        this.icon = icon;
    }

    public Intent intentFrom(Intent source) {
        // Copies the source so its action, data and extras are kept, then sets the component on
        // the copy; the source intent is left unchanged.
        return new Intent(source).setComponent(component);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(component, flags);
        TextUtils.writeToParcel(label, dest, flags);
    }

    public static final Creator<DisplayActivityInfo> CREATOR = new Creator<DisplayActivityInfo>() {
        @Override
        public DisplayActivityInfo createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: the component first, then the label. The
            // icon is null because it was never written.
            return new DisplayActivityInfo(in.readParcelable(ComponentName.class.getClassLoader()),
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in), null);
        }

        @Override
        public DisplayActivityInfo[] newArray(int size) {
            return new DisplayActivityInfo[size];
        }
    };
}
