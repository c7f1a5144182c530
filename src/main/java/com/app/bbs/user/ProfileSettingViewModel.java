/*
 * Holds the observable profile fields that the profile layout binds to, and fills them from
 * locally stored account data. It turns clicks into dialog requests on the ProfileLoadView, and
 * most click handlers also record usage-log and stats events. It acts as the ProfileInfoView for
 * the UserInfoPresenter it creates, which pushes age, district, gender and time updates back into
 * these fields. systemTime holds the current year as a four-digit string and is the base for the
 * age calculations here and in the activity.
 */
package com.app.bbs.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.IViewModel;
import com.app.core.ui.customView.switchbutton.SwitchButton;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.UserActionLog;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ProfileSettingViewModel implements IViewModel, ProfileInfoView {

    public final ObservableBoolean isTeacher = new ObservableBoolean(true);
    public final ObservableField<String> avatar = new ObservableField<>("");
    public final ObservableField<String> nickName = new ObservableField<String>("");
    public final ObservableField<String> realName = new ObservableField<>("");
    public final ObservableField<String> sex = new ObservableField<String>();
    public final ObservableInt age = new ObservableInt(0);
    public final ObservableField<String> district = new ObservableField<>("");
    public final ObservableField<String> signature = new ObservableField<String>("");
    public final ObservableField<String> userMask = new ObservableField<String>("");

    public final ObservableField<String> graduateAcademy = new ObservableField<>("");
    public final ObservableBoolean showGraduate = new ObservableBoolean(false);

    /**
     * Starts as the device clock's year and is replaced whenever setSystemTime receives a
     * millisecond value; the activity's birthday picker also reads it.
     */
    public String systemTime = longToStrng(String.valueOf(System.currentTimeMillis()));
    private Context context;
    private static final String TAG = "ProfileSettingViewModel";
    public ProfileLoadView view;
    public ProfileEditPresenter presenter;

    /**
     * The presenter must exist before initData runs, since initData ends with presenter.load. Only
     * the application context is stored here, while the presenter receives the context as passed.
     */
    public ProfileSettingViewModel(ProfileLoadView view, Context context) {
        this.view = view;
        presenter = new UserInfoPresenter(this, context);
        this.context = context.getApplicationContext();
        initData();
    }

    /**
     * Parses a millisecond count and formats just its year in the default time zone, so a value
     * from System.currentTimeMillis() gives the current four-digit year. Text that is not a number
     * throws NumberFormatException.
     */
    private static String longToStrng(String time) {
        long lt = Long.parseLong(time.trim());
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String dateString = simpleDateFormat.format(date);
        String message = "dateString: " + dateString;
        return dateString;
    }

    /**
     * Lets the layout bind a boolean to a SwitchButton through the bind:check attribute.
     */
    @BindingAdapter(value = "bind:check")
    public static void setChecked(SwitchButton switchButton, boolean checked) {
        switchButton.setChecked(checked);
    }

    public void ageClick() {
        if (context != null && view != null) {
            UserActionLog.recordAction(context, "age", "personal_data", -1);
            StatService.trackCustomEvent(context, "profile-alterage");
            view.showBirthdayPicker();
        }
    }

    public void avatarClick() {
        if (view != null && context != null) {
            view.showAvatarSourceDialog();
            UserActionLog.recordAction(context, "clickavatar", "personal_data", -1);
            StatService.trackCustomEvent(context, "profile-alterhead");
        }
    }

    @Override
    public void calcAge() {
        if (this.systemTime == null) {
            return;
        }
        String birthday = AccountUtils.getBirthday(context);
        if (TextUtils.isEmpty(birthday)) {
            age.set(0);
            return;
        }
        try {
            int birthdayYear = Integer.parseInt(birthday.substring(0, 4));
            int currentTime = Integer.parseInt(this.systemTime);
            int age_ = 0;
            if (birthdayYear < currentTime) {
                age_ = currentTime - birthdayYear;
            }
            age.set(age_);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            age.set(0);
        }
    }

    /**
     * Drops the view and presenter references. After this, ageClick, avatarClick, districtClick,
     * genderClick and nicknameClick do nothing.
     */
    public void destroy() {
        view = null;
        presenter = null;
    }

    public void districtClick() {
        if (view == null) {
            return;
        }
        view.showDistrictPicker();
    }

    public void genderClick() {
        if (view != null && context != null) {
            view.showGenderDialog();
            UserActionLog.recordAction(context, "sex", "personal_data", -1);
            StatService.trackCustomEvent(context, "profile-altergender");
        }
    }

    /**
     * Runs from the constructor and again on every onStart of the activity. It refreshes every
     * field from AccountUtils and then asks the presenter to load.
     */
    public void initData() {
        this.isTeacher.set(AccountUtils.isFlagT(context));
        this.avatar.set(AccountUtils.buildUserUrl(AccountUtils.getUserIdInt(context)));
        this.nickName.set(AccountUtils.getNickName(context));
        this.realName.set(AccountUtils.getUserName(context));
        this.sex.set(AccountUtils.getSex(context));
        this.district.set(AccountUtils.getAddress(context));
        this.signature.set(AccountUtils.getSignature(context));
        this.userMask.set(AccountUtils.getUserMark(context));
        this.graduateAcademy.set(AccountUtils.getCollege(context));
        this.showGraduate.set(AccountUtils.isShowCollege(context));

        presenter.load();
    }

    public void nicknameClick() {
        // The guard checks presenter, which destroy clears together with view.
        if (presenter == null) {
            return;
        }
        view.showNicknameDialog();
    }

    @Override
    public void setAge(int age) {
        this.age.set(age);
    }

    @Override
    public void setDistrict(String text) {
        this.district.set(text);
    }

    @Override
    public void setGender(String text) {
        this.sex.set(text);
    }

    @Override
    public void setSystemTime(String text) {
        // The incoming text is a millisecond count, which is reduced to its year here.
        this.systemTime = longToStrng(text);
    }

    public void signatureClick() {
        UserActionLog.recordAction(context, "personal_signature", "personal_data", -1);
        StatService.trackCustomEvent(context, "profile-altersignature");
        view.openSignaturePage();
    }
}
