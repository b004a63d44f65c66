package me.nereo.multi_image_selector.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picture or video shown by the image browser and the profile media pager, with its
 * selection state.
 */
public class MISImageBean implements Serializable, Parcelable {
    private static final long serialVersionUID = 1L;

    /** Local path or URL of the picture, or of the video. */
    public String path;
    /** Video cover URL. */
    public String coverUrl;
    public boolean isVideo;
    public boolean isSelected;
    /** When the user picked it, for ordering the selection. */
    public long selectedTime;
    /** Id of the profile media item it shows. */
    public long id;
    /** Shown blurred and locked until the viewer is VIP. */
    public boolean locked;
    public int width;
    public int height;
    /** Video length in seconds. */
    public int duration;

    public MISImageBean() {
    }

    protected MISImageBean(Parcel in) {
        path = in.readString();
        coverUrl = in.readString();
        isVideo = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        selectedTime = in.readLong();
        id = in.readLong();
        locked = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(coverUrl);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeLong(selectedTime);
        dest.writeLong(id);
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MISImageBean> CREATOR = new Creator<MISImageBean>() {
        @Override
        public MISImageBean createFromParcel(Parcel in) {
            return new MISImageBean(in);
        }

        @Override
        public MISImageBean[] newArray(int size) {
            return new MISImageBean[size];
        }
    };
}
