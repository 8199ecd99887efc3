/*
 * Holds the Wi-Fi network name and password taken from an event's config fragment, and carries
 * them through Android Parcels. The fragment constructor copies both strings. The Parcel
 * constructor reads them back in the order writeToParcel wrote them.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import me.quaritix.peploevents.fragment.EventAboutFields;

public class ModelConfig implements Parcelable {

    private String wifiNetwork;
    private String wifiPassword;

    public ModelConfig(EventAboutFields.Config config) {
        this.wifiNetwork = config.fragments().configFields().wifiNetwork();
        this.wifiPassword = config.fragments().configFields().wifiPassword();
    }

    public String getWifiNetwork() {
        return wifiNetwork;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The network is written before the password. The Parcel constructor reads in that same
        // order, so swapping one side alone would exchange the two values.
        dest.writeString(this.wifiNetwork);
        dest.writeString(this.wifiPassword);
    }

    protected ModelConfig(Parcel in) {
        this.wifiNetwork = in.readString();
        this.wifiPassword = in.readString();
    }

    public static final Parcelable.Creator<ModelConfig> CREATOR = new Parcelable.Creator<ModelConfig>() {
        @Override
        public ModelConfig createFromParcel(Parcel source) {
            return new ModelConfig(source);
        }

        @Override
        public ModelConfig[] newArray(int size) {
            return new ModelConfig[size];
        }
    };
}
