/*
 * Holds the state of a sign-in calendar: the current date, the days to show, the award day and its
 * state, sunland amounts, streak counts and nested re-sign details. Each value is read through a
 * @Bindable getter on BaseObservable, so layouts can bind to it. The outer class and both nested
 * classes implement Serializable, so the whole tree can be written with Java serialization.
 * SignDayAdapter reads currentDate, awardDay, awardDayOpen and each day's flags to draw its cells.
 */
package com.app.ucapp.ui.signin;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

public class SignInfoEntity extends BaseObservable implements Serializable {

    //        currentDate	当前日期
    //        replenishSignIn	是否有补签（0没有，1有）
    //        replenishSignInInfo	补签信息
    //        useSunlandAmount 需使用阳光币
    //        seriesDays 已连续签到天数
    //        breakupDays 已中断x天
    //        showSignInDays	日历签到列表
    //        date	日期
    //        hadSignIn	是否已签到（0未签到，1已签到）
    //        isCurrentDay	是否是当前日期（0否，1是）
    //        currentSunlandAmount 当前阳光币余额
    //        awardDay	可领取礼品的天数
    //        awardDayOpen	领取状态（0未领取，1已领取）
    //        seriesDays	已连续签到天数
    //        surpriseDays 距惊喜礼品还差x天
    //        awardSunlandAmount 礼品包含x个阳光币

    private String currentDate;
    private int replenishSignIn;
    private ReplenishSignInInfo replenishSignInInfo;
    /**
     * Order matters here. SignDayAdapter indexes this list by position and puts the month label on
     * the first entry's cell.
     */
    private List<SignDayEntity> showSignInDays;
    private int currentSunlandAmount;
    /**
     * Compared with each SignDayEntity.getDate(); the matching cell shows the gift image instead
     * of its number.
     */
    private int awardDay;
    /**
     * SignDayAdapter shows sign_gift_off when this is 1 and sign_gift_on for any other value.
     */
    private int awardDayOpen;
    private int seriesDays;
    private int surpriseDays;
    private int awardSunlandAmount;
    private int signYN;

    /**
     * There are only getters here, with no setters or notifyPropertyChanged calls. Bound layouts
     * therefore see new values only when a whole new object is bound.
     */
    @Bindable
    public String getCurrentDate() {
        return currentDate;
    }

    @Bindable
    public int getReplenishSignIn() {
        return replenishSignIn;
    }

    @Bindable
    public ReplenishSignInInfo getReplenishSignInInfo() {
        return replenishSignInInfo;
    }

    @Bindable
    public List<SignDayEntity> getShowSignInDays() {
        return showSignInDays;
    }

    @Bindable
    public int getCurrentSunlandAmount() {
        return currentSunlandAmount;
    }

    @Bindable
    public int getAwardDay() {
        return awardDay;
    }

    @Bindable
    public int getAwardDayOpen() {
        return awardDayOpen;
    }

    @Bindable
    public int getSeriesDays() {
        return seriesDays;
    }

    @Bindable
    public int getAwardSunlandAmount() {
        return awardSunlandAmount;
    }

    @Bindable
    public int getSignYN() {
        return signYN;
    }

    /**
     * Re-sign details: the sunland amount the re-sign costs, the streak length and the number of
     * days since the streak broke.
     */
    public static class ReplenishSignInInfo extends BaseObservable  implements Serializable {
        private int useSunlandAmount;
        private int seriesDays;
        private int breakupDays;

        @Bindable
        public int getUseSunlandAmount() {
            return useSunlandAmount;
        }

        @Bindable
        public int getSeriesDays() {
            return seriesDays;
        }

        @Bindable
        public int getBreakupDays() {
            return breakupDays;
        }

        @Override
        public String toString() {
            return "replenishSignInInfo{" +
                    "useSunlandAmount=" + useSunlandAmount +
                    ", seriesDays=" + seriesDays +
                    ", breakupDays=" + breakupDays +
                    '}';
        }
    }

    /**
     * One calendar cell. date is the number printed, and hadSignIn and isCurrentDay are 0/1 flags
     * that SignDayAdapter turns into orange and blue text.
     */
    public static class SignDayEntity extends BaseObservable  implements Serializable {

        private int date;
        private int hadSignIn;
        private int isCurrentDay;

        @Bindable
        public int getDate() {
            return date;
        }

        @Bindable
        public int getHadSignIn() {
            return hadSignIn;
        }

        @Bindable
        public int getIsCurrentDay() {
            return isCurrentDay;
        }

        @Override
        public String toString() {
            return "SignDayEntity{" +
                    "date=" + date +
                    ", hadSignIn=" + hadSignIn +
                    ", isCurrentDay=" + isCurrentDay +
                    '}';
        }
    }

    /**
     * Nested info and day entries print through their own toString, and null references print as
     * null.
     */
    @Override
    public String toString() {
        return "SignInfoEntity{" +
                "currentDate='" + currentDate + '\'' +
                ", replenishSignIn=" + replenishSignIn +
                ", replenishSignInInfo=" + replenishSignInInfo +
                ", showSignInDays=" + showSignInDays +
                ", currentSunlandAmount=" + currentSunlandAmount +
                ", awardDay=" + awardDay +
                ", awardDayOpen=" + awardDayOpen +
                ", seriesDays=" + seriesDays +
                ", surpriseDays=" + surpriseDays +
                ", awardSunlandAmount=" + awardSunlandAmount +
                '}';
    }
}
