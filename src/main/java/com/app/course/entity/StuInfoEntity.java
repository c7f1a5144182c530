/*
 * Holds a student's profile for Android data binding: name, certificate number, a ticket-feature
 * flag, a list of packages and a list of ticket records, with the two nested types built the same
 * way. Each @Bindable getter gets a BR id generated from its property name. Each setter assigns
 * the field first and then calls notifyPropertyChanged with that id, so bound views re-read the
 * new value. The outer and nested classes also implement Serializable.
 */
package com.app.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.course.BR;

import java.io.Serializable;
import java.util.List;

public class StuInfoEntity extends BaseObservable implements Serializable{


    /**
     * ticketFlag : 准考证功能是否开通
     */

    private int ticketFlag;
    /**
     * userName and certNo stay null until set. toString wraps them in quotes, so an unset value
     * prints as 'null'.
     */
    private String userName;
    private String certNo;
    /**
     * Both lists are held by reference and only a setter call notifies observers. Adding to or
     * removing from a list obtained through the getter changes the data without any binding
     * update.
     */
    private List<PackageEntity> packageList;
    private List<TicketEntity> ticketList;

    @Bindable
    public String getCertNo() {
        return certNo;
    }

    @Bindable
    public List<PackageEntity> getPackageList() {
        return packageList;
    }

    @Bindable
    public int getTicketFlag() {
        return ticketFlag;
    }

    @Bindable
    public List<TicketEntity> getTicketList() {
        return ticketList;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
        // Notifying after the assignment matters. A listener run by notifyPropertyChanged reads
        // the getter, and would see the old value if the two steps were swapped.
        notifyPropertyChanged(BR.certNo);
    }

    public void setPackageList(List<PackageEntity> packageList) {
        this.packageList = packageList;
        notifyPropertyChanged(BR.packageList);
    }

    public void setTicketFlag(int ticketFlag) {
        this.ticketFlag = ticketFlag;
        notifyPropertyChanged(BR.ticketFlag);
    }

    public void setTicketList(List<TicketEntity> ticketList) {
        this.ticketList = ticketList;
        notifyPropertyChanged(BR.ticketList);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Override
    public String toString() {
        return "StuInfoEntity{" +
                "ticketFlag=" + ticketFlag +
                ", userName='" + userName + '\'' +
                ", certNo='" + certNo + '\'' +
                ", packageList=" + packageList +
                ", ticketList=" + ticketList +
                '}';
    }

    /**
     * Describes one package. ticketIdFlag, pwdFlag and ticketIdLength are plain ints whose values
     * are not interpreted here, and no ticket number is checked against ticketIdLength in this
     * class.
     */
    public static class PackageEntity extends BaseObservable implements Serializable{
        /**
         * provinceId : 省份ID
         * packageId : 数据包ID
         * ordDetailId : 订单明细ID
         * ticketIdFlag : 准考证号功能是否开通
         * pwdFlag : 准考证密码功能是否开通
         * ticketIdLength : 准考证号长度
         */

        private int provinceId;
        private String provinceName;
        private int packageId;
        private int ordDetailId;
        private String packageName;
        private int ticketIdFlag;
        private int pwdFlag;
        private int ticketIdLength;
        @Bindable
        public int getOrdDetailId() {
            return ordDetailId;
        }

        @Bindable
        public int getPackageId() {
            return packageId;
        }

        @Bindable
        public String getPackageName() {
            return packageName;
        }

        @Bindable
        public int getProvinceId() {
            return provinceId;
        }

        @Bindable
        public String getProvinceName() {
            return provinceName;
        }

        @Bindable
        public int getPwdFlag() {
            return pwdFlag;
        }

        @Bindable
        public int getTicketIdFlag() {
            return ticketIdFlag;
        }

        @Bindable
        public int getTicketIdLength() {
            return ticketIdLength;
        }

        public void setOrdDetailId(int ordDetailId) {
            this.ordDetailId = ordDetailId;
            // BR ids are shared by property name across the module, so BR.ordDetailId here is the
            // same id that TicketEntity uses. Listeners tell the two apart by the object passed
            // with the change.
            notifyPropertyChanged(BR.ordDetailId);
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
            notifyPropertyChanged(BR.packageId);
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            notifyPropertyChanged(BR.packageName);
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
            notifyPropertyChanged(BR.provinceId);
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
            notifyPropertyChanged(BR.provinceName);
        }

        public void setPwdFlag(int pwdFlag) {
            this.pwdFlag = pwdFlag;
            notifyPropertyChanged(BR.pwdFlag);
        }

        public void setTicketIdFlag(int ticketIdFlag) {
            this.ticketIdFlag = ticketIdFlag;
            notifyPropertyChanged(BR.ticketIdFlag);
        }

        public void setTicketIdLength(int ticketIdLength) {
            this.ticketIdLength = ticketIdLength;
            notifyPropertyChanged(BR.ticketIdLength);
        }

        @Override
        public String toString() {
            return "PackageEntity{" +
                    "provinceId=" + provinceId +
                    ", provinceName='" + provinceName + '\'' +
                    ", packageId=" + packageId +
                    ", ordDetailId=" + ordDetailId +
                    ", packageName='" + packageName + '\'' +
                    ", ticketIdFlag=" + ticketIdFlag +
                    ", pwdFlag=" + pwdFlag +
                    ", ticketIdLength=" + ticketIdLength +
                    '}';
        }
    }

    /**
     * Pairs a list of ticket strings with an ordDetailId and packageId. Nothing here checks that
     * these match any PackageEntity in packageList.
     */
    public static class TicketEntity extends BaseObservable implements Serializable{
        /**
         * ordDetailId : 订单明细ID
         * packageId : 数据包ID
         */

        private int ordDetailId;
        private int packageId;
        private List<String> packageTicketList;

        @Bindable
        public int getOrdDetailId() {
            return ordDetailId;
        }

        @Bindable
        public int getPackageId() {
            return packageId;
        }

        @Bindable
        public List<String> getPackageTicketList() {
            return packageTicketList;
        }

        public void setOrdDetailId(int ordDetailId) {
            this.ordDetailId = ordDetailId;
            notifyPropertyChanged(BR.ordDetailId);
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
            notifyPropertyChanged(BR.packageId);
        }

        public void setPackageTicketList(List<String> packageTicketList) {
            this.packageTicketList = packageTicketList;
            // Like the outer lists, packageTicketList notifies observers only when it is replaced,
            // not when its contents change.
            notifyPropertyChanged(BR.packageTicketList);
        }
    }
}
