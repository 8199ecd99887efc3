/*
 * Copies the five address strings from the AddressFields fragment and joins them into a single
 * display string. The class is Parcelable and writes and reads those strings in one fixed order.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import me.quaritix.peploevents.fragment.AddressFields;

public class ModelAddress implements Parcelable {

    private String street;
    private String postalcode;
    private String city;
    private String province;
    private String country;

    public ModelAddress(AddressFields addressFields) {
        this.street = addressFields.street();
        this.postalcode = addressFields.postalcode();
        this.city = addressFields.city();
        this.province = addressFields.province();
        this.street = addressFields.street();
        this.country = addressFields.country();
    }

    public String getStreet() {
        return street;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Null parts are skipped along with their separators. With every part set the result is "S, P
     * C R, K". With only a postcode and city it is "P C ", and with every part null it is an empty
     * string.
     */
    public String getFormattedAddress() {

        String address = "";

        if (street != null) {
            address += street + ", ";
        }

        if (postalcode != null) {
            address += postalcode + " ";
        }

        if (city != null) {
            address += city + " ";
        }

        if (province != null) {
            address += province + ", ";
        }

        if (country != null) {
            address += country;
        }

        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below.
        dest.writeString(this.street);
        dest.writeString(this.postalcode);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.country);
    }

    protected ModelAddress(Parcel in) {
        this.street = in.readString();
        this.postalcode = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.country = in.readString();
    }

    public static final Parcelable.Creator<ModelAddress> CREATOR = new Parcelable.Creator<ModelAddress>() {
        @Override
        public ModelAddress createFromParcel(Parcel source) {
            return new ModelAddress(source);
        }

        @Override
        public ModelAddress[] newArray(int size) {
            return new ModelAddress[size];
        }
    };
}
