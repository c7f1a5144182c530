/*
 * Holds one insurance offer of a product (its number, full and short names, payer code, premium
 * and three document URLs) and can be written to and read from a Parcel. The Parcel constructor
 * and writeToParcel move the eight fields in one fixed order, which is what makes a round trip
 * through a Parcel give back the same values. It extends BaseObservable, but no setter here calls
 * notifyPropertyChanged, so a bound view shows a changed value only after it is rebound.
 */
package com.app.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/** An insurance offered with a product: the rows of insuranceRelativeInfo.insuranceShowInfoList. */
public class InsuranceShowInfo extends BaseObservable implements Parcelable {
    private String insuranceNo;
    private String insuranceName;
    private String shortInsuranceName;
    /** 1: paid by the school, 2: paid by the student (added to the order's price). */
    private int payer;
    private double premium;
    private String protocolUrl;
    private String consignUrl;
    private String noticeUrl;

    public InsuranceShowInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the int, the double, then
     * three strings. Adding or moving a field means changing both methods together, or every later
     * value is read from the wrong position.
     */
    protected InsuranceShowInfo(Parcel in) {
        insuranceNo = in.readString();
        insuranceName = in.readString();
        shortInsuranceName = in.readString();
        payer = in.readInt();
        premium = in.readDouble();
        protocolUrl = in.readString();
        consignUrl = in.readString();
        noticeUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(insuranceNo);
        dest.writeString(insuranceName);
        dest.writeString(shortInsuranceName);
        dest.writeInt(payer);
        dest.writeDouble(premium);
        dest.writeString(protocolUrl);
        dest.writeString(consignUrl);
        dest.writeString(noticeUrl);
    }

    @Override
    public int describeContents() {
        // Zero, as none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild the object; createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<InsuranceShowInfo> CREATOR = new Creator<InsuranceShowInfo>() {
        @Override
        public InsuranceShowInfo createFromParcel(Parcel in) {
            return new InsuranceShowInfo(in);
        }

        @Override
        public InsuranceShowInfo[] newArray(int size) {
            return new InsuranceShowInfo[size];
        }
    };

    public String getInsuranceNo() { return insuranceNo; }
    public void setInsuranceNo(String insuranceNo) { this.insuranceNo = insuranceNo; }
    public String getInsuranceName() { return insuranceName; }
    public void setInsuranceName(String insuranceName) { this.insuranceName = insuranceName; }
    public String getShortInsuranceName() { return shortInsuranceName; }
    public int getPayer() { return payer; }
    public void setPayer(int payer) { this.payer = payer; }
    public double getPremium() { return premium; }
    public void setPremium(double premium) { this.premium = premium; }
    public String getProtocolUrl() { return protocolUrl; }
    public String getConsignUrl() { return consignUrl; }
    public String getNoticeUrl() { return noticeUrl; }
}
