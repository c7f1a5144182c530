/*
 * View model for the admission-ticket screen. It runs in one of two modes: tokenFrom 0 edits a
 * saved ticket and tokenFrom 1 adds a new one, with every form field held in an observable that
 * the bound layout reads and writes. The constructor picks the mode and fills the observables,
 * either from a server lookup or from the student's package list, then masks the password and
 * registers change callbacks. Click handlers open wheel pickers, toggle password visibility, and
 * submit: submission validates, maps the package and province names back to ids, and posts a save
 * or delete request. The save reply code decides what comes next: success closes the page after a
 * delay, while -1 starts a double check whose answer resends the save with a first-exam value.
 */
package com.app.course.ui.transcript.vmodel;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.core.RouteNavigator;
import com.app.core.net.ServerConfig;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.http.callback.RawJsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.ui.customView.picker.WheelPickerDialog;
import com.app.core.ui.customView.wheel.WheelTextAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.AddressData;
import com.app.core.utils.ToastUtils;
import com.app.core.utils.UserActionLog;
import com.app.course.CourseTitleModel;
import com.app.course.DrawableRes2;
import com.app.course.LayoutRes2;
import com.app.course.RawRes2;
import com.app.course.StringResources;
import com.app.course.databinding.ActivityLayoutAdmissionTicketBinding;
import com.app.course.entity.StuInfoEntity;
import com.app.course.ui.transcript.AdmissionTicketActivity;
import com.app.course.ui.transcript.TranscriptUtils;
import com.app.course.ui.transcript.TscriptDialogFragment;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Extends CourseTitleModel; the constructor writes the page heading into its title field, and the
 * heading depends on the mode.
 */
public class AdmissionTicketAddViewModel extends CourseTitleModel {
    /**
     * Generated binding for the screen. It gives access to the password field, the toolbar back
     * button and the four error tip views that validation shows and the change callbacks hide.
     */
    ActivityLayoutAdmissionTicketBinding binding;
    /* 准考证信息 */
    public ObservableField<String> packageName = new ObservableField<>();
    /**
     * Set from the chosen package, from the server reply, or from the province picker. At submit,
     * AddressData turns it into a province id.
     */
    public ObservableField<String> provinceName = new ObservableField<>();
    /**
     * Prefilled from the student info in add mode and from the server reply in edit mode. It must
     * pass the Chinese-name check before a save.
     */
    public ObservableField<String> userName = new ObservableField<>();
    /**
     * Ticket number typed by the user. When ticketIdFlag is 1, validation compares its length with
     * the package's ticketIdLength.
     */
    public ObservableField<String> ticketId = new ObservableField<>();
    /**
     * Order detail id sent with save and delete requests. A value of 0 is treated as absent, and
     * the key is left out of the request.
     */
    public ObservableInt ordDetailId = new ObservableInt();
    public ObservableField<String> certNo = new ObservableField<>();
    /**
     * Sent only when non-empty, but validation requires it whenever pwdFlag is 1.
     */
    public ObservableField<String> pwd = new ObservableField<>();
    /**
     * Number of packages: the list size in add mode. It is set to 1 once an existing ticket's
     * details arrive.
     */
    public ObservableInt packageListSize = new ObservableInt(0);
    /**
     * False when editing a saved ticket and true when adding a new one.
     */
    public ObservableBoolean isAddType = new ObservableBoolean(true);

    /**
     * Filled by TranscriptUtils only in add mode. The three lists are filled together from the
     * same student info.
     */
    public ObservableArrayList<Integer> packageIdList = new ObservableArrayList<>();
    public ObservableArrayList<Integer> ordDetailIdList = new ObservableArrayList<>();
    public ObservableArrayList<String> ticketIdList = new ObservableArrayList<>();

    /**
     * Becomes true when a save returns rs -1. onConfirmDoubleCheck then continues that save with
     * the user's scores answer.
     */
    public ObservableBoolean isDoubleCheck = new ObservableBoolean(false);
    /**
     * Starts false to match the password mask installed in the constructor, so the first toggle
     * reveals the text.
     */
    public ObservableBoolean isPwdShowing = new ObservableBoolean(false);

    /**
     * Both flags start at 1, so the ticket number and password count as required until a package's
     * flags replace them. Validation treats only the value 1 as required.
     */
    public ObservableInt ticketIdFlag = new ObservableInt(1);
    public ObservableInt pwdFlag = new ObservableInt(1);
    public ObservableInt status = new ObservableInt();

    private AdmissionTicketActivity context;
    /**
     * Source of every package lookup by name or id. Its package list is read on each lookup and
     * never copied here.
     */
    private StuInfoEntity stuInfoEntity;
    /**
     * Set only in edit mode. Delete and the initial package name use it, so choosing another
     * package later does not change which ticket is deleted.
     */
    private int checkPackageId;
    /**
     * Set only in edit mode and null when adding. The save compares it with the current ticket
     * number to decide whether to send oldTicketId.
     */
    private String checkTicketId;
    /**
     * 0 means edit and 1 means add. Log event names and several request details depend on it.
     */
    private int tokenFrom;


    /**
     * tokenFrom selects the path. With 0, the ticket named by checkTicketId, checkPackageId and
     * ordDetailId is loaded; with 1, an add form starts from the first package. Any other value
     * skips both branches, but still masks the password and registers listeners.
     */
    public AdmissionTicketAddViewModel(AdmissionTicketActivity context
            , ActivityLayoutAdmissionTicketBinding binding
            , StuInfoEntity stuInfoEntity
            , int tokenFrom
            , String checkTicketId, int checkPackageId, int ordDetailId) {
        this.context = context;
        this.stuInfoEntity = stuInfoEntity;
        this.binding = binding;
        // Without student info the constructor stops here. The password mask and listeners are
        // then not installed, and every observable keeps its default.
        if (this.stuInfoEntity == null) {
            Log.e("G_C", "AdmissionTicketAddViewModel: stuInfoEntity==null");
            return;
        }
        this.tokenFrom = tokenFrom;
        /*从已存准考证中来的*/
        if (tokenFrom == 0) {
            isAddType.set(false);
            this.checkPackageId = checkPackageId;
            this.checkTicketId = checkTicketId;
            /* 查询准考证信息 */
            this.ordDetailId.set(ordDetailId);
            // The request is asynchronous. Its reply fills the fields later through
            // handleTicketInfoResponse, which also sets packageName from checkPackageId.
            queryTicketInfo(checkTicketId, checkPackageId, ordDetailId);
            // flags[0] feeds the ticket-number flag and flags[1] the password flag. A null result
            // leaves both at their default of 1.
            int[] flags = TranscriptUtils.findPackageFlags(stuInfoEntity, checkPackageId);
            if (flags != null) {
                ticketIdFlag.set(flags[0]);
                pwdFlag.set(flags[1]);
            }
            this.title.set("个人信息");
        } else if (tokenFrom == 1) {
            //新增准考证证信息
            isAddType.set(true);
            /*新增则填充三个属性的list*/
            TranscriptUtils.fillTicketLists(stuInfoEntity, packageIdList, ordDetailIdList, ticketIdList);
            // A null list counts as zero packages, so the form then starts with empty package and
            // province names.
            List<StuInfoEntity.PackageEntity> packageList = stuInfoEntity.getPackageList();
            // The add path shows the first package by default when the list holds at least one
            // entry.
            int size = packageList == null ? 0 : packageList.size();
            packageListSize.set(size);
            /*默认显示第一条数据的packageName 以及provinceName*/
            if (size > 0 && packageList.get(0) != null) {
                packageName.set(packageList.get(0).getPackageName());
                provinceName.set(packageList.get(0).getProvinceName());
                ticketIdFlag.set(packageList.get(0).getTicketIdFlag());
                pwdFlag.set(packageList.get(0).getPwdFlag());
                this.ordDetailId.set(packageList.get(0).getOrdDetailId());
            }
            // The name and ID card number come from the student record, so the user usually only
            // adds the ticket number and password.
            this.userName.set(this.stuInfoEntity.getUserName());
            this.certNo.set(this.stuInfoEntity.getCertNo());

            this.title.set("添加准考证");
        }
        //设置密码掩码点点点
        binding.passwordEditTscript.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Registered after the initial values are set. Because observable callbacks only fire on
        // later set calls, the constructor's own assignments neither log actions nor run the
        // package lookup.
        registerListener();
    }


    /**
     * Binding adapter for the headerImage attribute. It picks a header drawable from the start of
     * the province name; only the Beijing, Shanghai and Jiangsu prefixes show an image.
     */
    @BindingAdapter(value = "headerImage")
    public static void setHeaderImage(ImageView view, String provinceName) {
        // A null name returns early and leaves the view's image and visibility as they were.
        if (provinceName == null) {
            return;
        }
        int imageResId = DrawableRes2.area_bj_tscript;
        if (provinceName.startsWith("北京")) {
            imageResId = DrawableRes2.area_bj_tscript;
            view.setVisibility(View.VISIBLE);
        } else if (provinceName.startsWith("上海")) {
            imageResId = DrawableRes2.area_sh_tscript;
            view.setVisibility(View.VISIBLE);
        } else if (provinceName.startsWith("江苏")) {
            imageResId = DrawableRes2.area_js_tscript;
            view.setVisibility(View.VISIBLE);
        } else {
            // Any other province hides the view. The Beijing drawable is still set as the
            // resource, because it is the initial value of imageResId.
            view.setVisibility(View.GONE);
        }
        view.setImageResource(imageResId);
    }

    /**
     * Registers the five field callbacks and the back-button handler; the constructor calls it
     * once.
     */
    private void registerListener() {
        userName.addOnPropertyChangedCallback(getUsernameChangedCallback());
        ticketId.addOnPropertyChangedCallback(getTicketIdChangedCallback());
        certNo.addOnPropertyChangedCallback(getCertNoChangedCallback());
        pwd.addOnPropertyChangedCallback(getPwdChangedCallback());
        packageName.addOnPropertyChangedCallback(getPackageChangedCallback());

        binding.toolbarTscript.commonWhiteButtonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button follows the same path as the system back key.
                context.onBackPressed();
            }
        });
    }

    /**
     * Any change to the name, typed or set from code after registration, hides its error tip and
     * logs an action. tokenFrom picks the event names for the edit page or the add page.
     */
    private Observable.OnPropertyChangedCallback getUsernameChangedCallback() {
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) {
                //姓名异常提示
                binding.tipsUsername.setVisibility(View.GONE);
                /*设置服务器日志*/
                if (tokenFrom == 0) {
                    //现存准考证信息
                    UserActionLog.recordAction(context, "person_name", "personalpage",
                            AccountUtils.getUserId(context));
                } else {
                    //添加准考证信息
                    UserActionLog.recordAction(context, "add_name", "addnewpage",
                            AccountUtils.getUserId(context));
                }
            }
        };
        return onPropertyChangedCallback;
    }

    /**
     * Same pattern as the name callback, for the ticket-number tip and its log events.
     */
    private Observable.OnPropertyChangedCallback getTicketIdChangedCallback() {
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.tipsTicketId.setVisibility(View.GONE);
                /*设置服务器日志*/
                if (tokenFrom == 0) {
                    //现存准考证信息
                    UserActionLog.recordAction(context, "person_ticketnum", "personalpage",
                            AccountUtils.getUserId(context));
                } else {
                    //添加准考证信息
                    UserActionLog.recordAction(context, "add_ticketnum", "addnewpage",
                            AccountUtils.getUserId(context));
                }
            }
        };
        return onPropertyChangedCallback;
    }

    /**
     * Same pattern, for the ID card tip and its log events.
     */
    private Observable.OnPropertyChangedCallback getCertNoChangedCallback() {
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.tipsCertNo.setVisibility(View.GONE);
                /*设置服务器日志*/
                if (tokenFrom == 0) {
                    //现存准考证信息
                    UserActionLog.recordAction(context, "person_cerno", "personalpage",
                            AccountUtils.getUserId(context));
                } else {
                    //添加准考证信息
                    UserActionLog.recordAction(context, "add_cerno", "addnewpage",
                            AccountUtils.getUserId(context));
                }
            }
        };
        return onPropertyChangedCallback;
    }

    /**
     * Same pattern, for the password tip and its log events.
     */
    private Observable.OnPropertyChangedCallback getPwdChangedCallback() {
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.tipsPassword.setVisibility(View.GONE);
                /*设置服务器日志*/
                if (tokenFrom == 0) {
                    //现存准考证信息
                    UserActionLog.recordAction(context, "person_password", "personalpage",
                            AccountUtils.getUserId(context));
                } else {
                    //添加准考证信息
                    UserActionLog.recordAction(context, "add_password", "addnewpage",
                            AccountUtils.getUserId(context));
                }
            }
        };
        return onPropertyChangedCallback;
    }

    /**
     * Keeps the flags, province and order detail id in step with whichever package name is set,
     * whether it comes from the picker or from the server reply.
     */
    private Observable.OnPropertyChangedCallback getPackageChangedCallback() {
        Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The callback receives only the sender, so the new name is read back from the
                // field.
                String packageName = AdmissionTicketAddViewModel.this.packageName.get();
                StuInfoEntity.PackageEntity packageEntity = TranscriptUtils.findPackageByName
                        (stuInfoEntity, packageName);
                // A name not found in the student's package list leaves the flags, province and
                // order id unchanged.
                if (packageEntity == null) return;
                pwdFlag.set(packageEntity.getPwdFlag());
                provinceName.set(packageEntity.getProvinceName());
                ticketIdFlag.set(packageEntity.getTicketIdFlag());
                // Only add mode takes the package's order detail id. Edit mode keeps the id passed
                // to the constructor, so save and delete still target the ticket being edited.
                if (tokenFrom == 1) ordDetailId.set(packageEntity.getOrdDetailId());
            }
        };
        return onPropertyChangedCallback;
    }

    /*处理准考证信息查询的响应*/
    private void handleTicketInfoResponse(JSONObject jsonObject) {
        //设置第一条的数据
        packageName.set(getPackageNameById(checkPackageId));
        // The line above sets packageName from checkPackageId, which runs the package callback;
        // the server's provinceName then overwrites the province that callback set. Missing keys
        // become empty strings through optString.
        provinceName.set(jsonObject.optString("provinceName"));
        ticketId.set(jsonObject.optString("ticketId"));
        pwd.set(jsonObject.optString("pwd"));
        certNo.set(jsonObject.optString("certNo"));
        userName.set(jsonObject.optString("userName"));
        //设置准考证个数为1
        packageListSize.set(1);
    }


    /* 网络访问*/

    private void queryTicketInfo(String ticketId, int packageId, int ordDetailId) {
        String message = "queryTicketInfo: 学员准考证信息查询 packageId =" + packageId + " ticketId=" +
                ticketId + " ordDetailId =" + ordDetailId;
        if (stuInfoEntity == null) return;

        // Posts packageId, the user's numeric id and ticketId to the getTicketInfo path of the
        // feedback server.
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ServerConfig.getFeedbackUrl() + "exam/app/getTicketInfo");
        post.putInt("packageId", packageId);
        post.putInt("id", AccountUtils.getUserIdInt(context));
        post.putValue("ticketId", ticketId);
        // An ordDetailId of 0 means none, so the key is omitted rather than sent as 0.
        if (ordDetailId != 0) post.putInt("ordDetailId", ordDetailId);
        post.build().enqueue(new JsonObjectCallback() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // A loading indicator is shown before sending and hidden in onAfter, whatever the
                // request's outcome.
                context.showLoading();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                context.hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                //服务器返回的数据
                String message = "queryTicketInfo: " + jsonObject;
                // A null body is ignored and the form keeps the values it had.
                if (jsonObject == null) return;
                handleTicketInfoResponse(jsonObject);
            }
        });
    }

    /*提交添加准考证的信息*/
    private void queryTicketCheckSave(int provinceId, int packageId, int ordDetailId,
                                      int checkFlag, int firstExam, String ticketId, String pwd,
                                      String certNo, String userName, boolean modifyFlag) {
        String message = "queryTicketCheckSave: 存储或者添加准考证 packageId =" + packageId +
                " ticketId=" + ticketId + " ordDetailId =" + ordDetailId;

        // -1 is what getPackageIdByName returns when it finds no match. If any of the three ids is
        // -1 the save ends here with no request and no tip.
        if (provinceId == -1 || packageId == -1 || ordDetailId == -1) {
            return;
        }
        PostBuilder post = RequestFactory.newPost();
        post.setUrl(ServerConfig.getFeedbackUrl() + "info/app/ticketCheckSave");

        post.putInt("id", AccountUtils.getUserIdInt(context));
        post.putInt("provinceId", provinceId);
        post.putInt("packageId", packageId);
        // checkFlag 1 comes from the add path's first submit. checkFlag 0 comes from the edit path
        // and from both answers of the double check.
        post.putInt("checkFlag", checkFlag);
        post.putValue("ticketId", ticketId);
        post.putValue("userName", userName);
        post.putValue("certNo", certNo);
        if (ordDetailId != 0) post.putInt("ordDetailId", ordDetailId);
        //密码允许为空
        if (!TextUtils.isEmpty(pwd))
            post.putValue("pwd", pwd);
        /*如果checkFlag ==1 无此入参*/
        if (checkFlag == 0) {
            // firstExam is only sent with checkFlag 0. The double check sends 1 for has scores or
            // 0 for no scores, while the edit path sends -1.
            post.putInt("firstExam", firstExam);
        }
        //如果原来带有准考证号，那么向服务器传递
        if (checkTicketId != null && !checkTicketId.equals(ticketId) && tokenFrom == 0)
            post.putValue("oldTicketId", checkTicketId);
        // oldTicketId (added above) is sent only when editing and the number changed. For example,
        // editing "A1" to "A2" sends "A1", while an unchanged number leaves it out.
        post.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                super.onBefore(request, id);
                context.showLoading();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                context.hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                context.hideLoading();
                // Any request failure shows the no-network tip.
                ToastUtils.showShort(context, context.getString(StringResources
                        .no_network_tips));
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                // Reply codes: 1 is success, -1 needs the double check, 0 shows the result dialog
                // with false, and -2 reports the ticket as bound by another account. Any other
                // code, or a missing rs that reads as 0, follows the matching branch or does
                // nothing.
                int rs = jsonObject.optInt("rs");
                if (rs == 1) {
                    // modifyFlag is true only for the edit path's confirm, which shows a toast.
                    // The add path and the double check show the result dialog with true instead.
                    if (modifyFlag) {
                        ToastUtils.showSuccess(context, "修改成功");
                    } else {
                        //转档成功
                        TscriptDialogFragment dialogFragment = TscriptDialogFragment
                                .newInstance("choose_service", true);
                        dialogFragment.show(context.getSupportFragmentManager(), "");
                    }

                    // Both success branches leave the page through the delayed finishPage.
                    finishPage();
                } else if (rs == -1) {
                    // Only the flag changes here. onConfirmDoubleCheck later resends the save with
                    // checkFlag 0 and a firstExam answer.
                    isDoubleCheck.set(true);
                } else if (rs == 0) {
                    //保存失败
                    TscriptDialogFragment dialogFragment = TscriptDialogFragment
                            .newInstance("choose_service", false);
                    dialogFragment.show(context.getSupportFragmentManager(), "");
                } else if (rs == -2) {
                    ToastUtils.showIconToast(context, RawRes2.json_error, "该准考证已被他人绑定，无法添加");
                }
            }

        });

    }

    /*准考证删除*/
    private void queryDeleteTicket(int packageId, String ticketId, int ordDetailId) {
        String message = "queryDeleteTicket: 学员准考证删除 packageId =" + packageId +
                " ticketId=" + ticketId + " ordDetailId =" + ordDetailId;

        PostBuilder post = RequestFactory.newPost();
        // Posts the user id, package id and ticket number to the delTicket path. The order detail
        // id is included only when it is non-zero.
        post.setUrl(ServerConfig.getFeedbackUrl() + "info/app/delTicket");
        post.putInt("id", AccountUtils.getUserIdInt(context));
        post.putInt("packageId", packageId);
        post.putValue("ticketId", ticketId);
        if (ordDetailId != 0) post.putInt("ordDetailId", ordDetailId);

        post.build().enqueue(new RawJsonObjectCallback() {
            @Override
            public void onBefore(okhttp3.Request request, int id) {
                super.onBefore(request, id);
                context.showLoading();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                context.hideLoading();
            }

            // A failed delete request shows the no-network tip.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort(context, context.getString(StringResources
                        .no_network_tips));
            }

            @Override
            public void onResponse(JSONObject jsonObject, int id) {
                /*删除成功的响应*/
                int rs = jsonObject.optInt("rs");
                // Only rs 1 and 0 produce feedback; any other code is ignored and the page stays
                // open.
                if (rs == 1) {
                    ToastUtils.showSuccess(context, "删除成功");
                    finishPage();
                } else if (rs == 0) {
                    ToastUtils.showIconToast(context, RawRes2.json_error, "删除失败，稍后再试一次吧");
                }
            }

        });
    }

    /**
     * Validation runs first. Only if it passes are the province and package names turned into ids
     * and the save sent; a failed check shows one tip and sends nothing.
     */
    private void confirmClick(int checkFlag, int firstExam, boolean modifyFlag) {
        if (checkSubmitParamLegal()) {
            queryTicketCheckSave(
                    AddressData.getProvinceId(provinceName.get()),
                    getPackageIdByName(packageName.get()),
                    ordDetailId.get(),
                    checkFlag,
                    firstExam,
                    ticketId.get(),
                    pwd.get(),
                    certNo.get(),
                    userName.get(),
                    modifyFlag
            );
        }
    }


    /**
     * Asks whether the ticket already has scores and turns the answer into firstExam (1 for yes, 0
     * for no) in a save with checkFlag 0. Unlike confirmClick, it does not run validation again.
     */
    private void doubleCheckConfirm() {
        UserActionLog.recordAction(context, "add_confirm", "addnewpage",
                AccountUtils.getUserId(context));
        /*确认是否为当前的准考证号码*/
        TscriptDialogFragment dialogFragment = TscriptDialogFragment.newInstance
                ("add_ticketId_result", false);
        dialogFragment.show(context.getSupportFragmentManager(), "");
        dialogFragment.setChoiceListener(new TscriptDialogFragment.ChoiceListener() {
            /*选出有成绩的*/
            @Override
            public void onHasScoresClicked() {
                UserActionLog.recordAction(context, "choose_yes",
                        "addnewpage", AccountUtils.getUserId(context));
                queryTicketCheckSave(
                        AddressData.getProvinceId(provinceName.get()),
                        getPackageIdByName(packageName.get()),
                        ordDetailId.get(), 0, 1,
                        ticketId.get(), pwd.get(), certNo.get(), userName.get(),
                        false);
            }

            /*选出暂无成绩的*/
            @Override
            public void onNoScoresClicked() {
                UserActionLog.recordAction(context, "choose_no",
                        "addnewpage", AccountUtils.getUserId(context));
                queryTicketCheckSave(
                        AddressData.getProvinceId(provinceName.get()),
                        getPackageIdByName(packageName.get()),
                        ordDetailId.get(), 0, 0,
                        ticketId.get(), pwd.get(), certNo.get(), userName.get(),
                        false);
            }
        });
    }

    /* 页面跳出动作*/
    private void finishPage() {
        // A Timer waits 1500 ms, then closes this activity and opens the transcript page, leaving
        // the toast or dialog on screen for that time.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                context.finish();
                /*页面跳转到转档首页面*/
                RouteNavigator.openTranscript();
            }
        }, 1500);
    }


    /**
     * Flips isPwdShowing first, then applies the matching transformation: plain text when showing,
     * dots when hidden.
     */
    public void onPwdVisibleCheck(View v) {
        this.isPwdShowing.set(!this.isPwdShowing.get());
        EditText passwordEditTscript = binding.passwordEditTscript;
        // The caret offset is read before the transformation changes and set again afterwards, so
        // the cursor returns to the same position after each toggle.
        int cursorStart = passwordEditTscript.getSelectionEnd();
        if (this.isPwdShowing.get()) {
            //如果要求可以显示，则正常显示
            passwordEditTscript.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEditTscript.setSelection(cursorStart);
        } else {
            passwordEditTscript.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEditTscript.setSelection(cursorStart);
        }
    }


    /*选择点击事件*/
    public void onProvinceSelected(View v) {

        // The wheel lists AddressData.provinces from index 0. The chosen entry becomes
        // provinceName, which the save later maps back to an id.
        final String[] provinces = AddressData.provinces;
        WheelTextAdapter mAdapter = new WheelTextAdapter(context, LayoutRes2.wheel_text) {
            @Override
            public int getItemsCount() {
                return provinces.length;
            }

            @Override
            public CharSequence getItemText(int index) {
                return provinces[index];
            }
        };
        WheelPickerDialog pickerDialog = new WheelPickerDialog(context, mAdapter, 0, new
                WheelPickerDialog.OnWheelSelectListener() {
                    @Override
                    public void onWheelSelected(WheelTextAdapter adapter, int position) {
                        provinceName.set(provinces[position]);
                    }
                });
        pickerDialog.show();
        // The log event is recorded when the picker opens, whether or not the user picks anything.
        if (tokenFrom == 0) {
            //现存准考证信息
            UserActionLog.recordAction(context, "person_province", "personalpage",
                    AccountUtils.getUserId(context));
        } else {
            //添加准考证信息
            UserActionLog.recordAction(context, "add_province", "addnewpage", AccountUtils
                    .getUserId(context));
        }

    }

    public void onPackageSelected(View v) {

        List<StuInfoEntity.PackageEntity> packageList = stuInfoEntity.getPackageList();
        // With no packages the picker does not open.
        if (packageList == null || packageList.size() == 0) return;

        // The names array keeps the package list's indexes. A null entry leaves a null slot, so a
        // wheel position still maps to the same package.
        final String[] packageNames = new String[packageList.size()];
        for (int i = 0; i < packageList.size(); i++) {
            StuInfoEntity.PackageEntity packageEntity = packageList.get(i);
            if (packageEntity != null) {
                packageNames[i] = packageEntity.getPackageName();
            }
        }
        WheelTextAdapter mAdapter = new WheelTextAdapter(context, LayoutRes2.wheel_text) {
            @Override
            public int getItemsCount() {
                return packageNames.length;
            }

            @Override
            public CharSequence getItemText(int index) {
                return packageNames[index];
            }
        };
        WheelPickerDialog pickerDialog = new WheelPickerDialog(context, mAdapter, 0, new
                WheelPickerDialog.OnWheelSelectListener() {
                    @Override
                    public void onWheelSelected(WheelTextAdapter adapter, int position) {
                        // Setting packageName fires the package callback, which already updates
                        // the flags and province. The next line sets the province again from the
                        // same first-match lookup by name.
                        packageName.set(packageNames[position]);
                        provinceName.set(getProvinceNameByPackageName(packageNames[position]));
                    }
                });
        pickerDialog.show();
        if (tokenFrom == 0) {
            //现存准考证信息
            UserActionLog.recordAction(context, "person_testtype", "personalpage",
                    AccountUtils.getUserId(context));
        } else {
            //添加准考证信息
            UserActionLog.recordAction(context, "add_testtype", "addnewpage", AccountUtils
                    .getUserId(context));
        }
    }

    /*点击确定提交上传信息执行的操作*/

    public void onConfirm(View view) {
        // Editing asks for confirmation first and then saves with checkFlag 0, firstExam -1 and
        // modifyFlag true. Adding saves at once with checkFlag 1.
        if (tokenFrom == 0) {
            //现存准考证信息
            UserActionLog.recordAction(context, "person_confirm", "personalpage",
                    AccountUtils.getUserId(context));
            new AlertDialog.Builder(context)
                    .setMessage("确定修改您的准考证信息？")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserActionLog.recordAction(context, "person_confirmno", "personalpage",
                                    AccountUtils.getUserId(context));
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认修改", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserActionLog.recordAction(context, "person_confirmyes", "personalpage",
                                    AccountUtils.getUserId(context));
                            // Validation happens inside confirmClick, after the dialog, so invalid
                            // input still closes the dialog and then shows a field tip.
                            confirmClick(0, -1, true);
                        }
                    })
                    .show();

        } else {
            //添加准考证信息
            UserActionLog.recordAction(context, "add_submit", "addnewpage", AccountUtils
                    .getUserId(context));
            confirmClick(1, -1, false);
        }
    }

    /*删除点击事件*/
    public void onDeleteClick(View v) {
        UserActionLog.recordAction(context, "person_delete", "personalpage", AccountUtils
                .getUserId(context));
        // Deletes the ticket captured when the edit page opened, not the currently chosen package.
        // In add mode checkPackageId is 0 and checkTicketId null.
        new AlertDialog.Builder(context)
                .setMessage("确认删除准考证？将会同时删除此准考证成绩单。")
                .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        queryDeleteTicket(checkPackageId, checkTicketId, ordDetailId.get());
                        UserActionLog.recordAction(context, "person_deleteyes", "personalpage",
                                AccountUtils.getUserId(context));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserActionLog.recordAction(context, "person_deleteno", "personalpage",
                        AccountUtils.getUserId(context));
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Entry point for continuing a save that returned rs -1.
     */
    public void onConfirmDoubleCheck(View view) {
        doubleCheckConfirm();
    }

    /**
     * Scans in list order and returns the first match. It returns an empty string when there is no
     * student info, the list is empty, or no id matches.
     */
    private String getPackageNameById(int packageId) {
        if (stuInfoEntity == null) return "";
        List<StuInfoEntity.PackageEntity> packageList = stuInfoEntity.getPackageList();
        if (packageList == null || packageList.size() == 0) return "";
        for (StuInfoEntity.PackageEntity packageEntity : packageList) {
            if (packageEntity == null) continue;
            if (packageId == packageEntity.getPackageId()) {
                return packageEntity.getPackageName();
            }
        }
        return "";
    }

    /**
     * Same scan as above, keyed by name; the first package with the given name supplies the
     * province.
     */
    private String getProvinceNameByPackageName(String packageName) {
        if (stuInfoEntity == null) return "";
        List<StuInfoEntity.PackageEntity> packageList = stuInfoEntity.getPackageList();
        if (packageName == null || packageList == null || packageList.size() == 0) return
                "";
        for (StuInfoEntity.PackageEntity packageEntity : packageList) {
            if (packageEntity == null) continue;
            if (packageName.equals(packageEntity.getPackageName())) {
                String provinceName = packageEntity.getProvinceName();
                return provinceName;
            }
        }
        return "";
    }

    /**
     * -1 means the length is unknown, and the validation below then skips the length check.
     */
    private int getTicketLengthByPackageName(String packageName) {
        if (stuInfoEntity == null) return -1;
        List<StuInfoEntity.PackageEntity> packageList = stuInfoEntity.getPackageList();
        if (packageName == null || packageList == null || packageList.size() == 0) return
                -1;
        for (StuInfoEntity.PackageEntity packageEntity : packageList) {
            if (packageEntity == null) continue;
            if (packageName.equals(packageEntity.getPackageName())) {
                int ticketIdLength = packageEntity.getTicketIdLength();
                return ticketIdLength;
            }
        }
        return -1;
    }

    /**
     * -1 from here makes queryTicketCheckSave skip the request entirely.
     */
    private int getPackageIdByName(String packageName) {
        if (stuInfoEntity == null) return -1;
        List<StuInfoEntity.PackageEntity> packageList = stuInfoEntity.getPackageList();
        if (packageName == null || packageList == null || packageList.size() == 0) return
                -1;
        for (StuInfoEntity.PackageEntity packageEntity : packageList) {
            if (packageEntity == null) continue;
            if (packageName.equals(packageEntity.getPackageName())) {
                int packageId = packageEntity.getPackageId();
                return packageId;
            }
        }
        return -1;
    }

    /*提交数据时进行的校验*/
    private boolean checkSubmitParamLegal() {
        //验证姓名
        if (TextUtils.isEmpty(userName.get())) {
            // Checks run in a fixed order and stop at the first failure, so at most one tip shows
            // at a time: name, then ticket number, ID card and password.
            binding.tipsUsername.setVisibility(View.VISIBLE);
            binding.tipsUsername.setText("请填写姓名。");
            return false;
        }

        // A non-empty name can still be rejected by the Chinese-name check in TranscriptUtils.
        if (!TranscriptUtils.isValidChineseName(userName.get())) {
            binding.tipsUsername.setVisibility(View.VISIBLE);
            binding.tipsUsername.setText("请输入正确的名字。");
            return false;
        }
        //验证准考证号码
        if (ticketIdFlag.get() == 1 && TextUtils.isEmpty(ticketId.get())) {
            binding.tipsTicketId.setVisibility(View.VISIBLE);
            binding.tipsTicketId.setText("请填写准考证号。");
            return false;
        }

        // The length rule applies only when the ticket number is required and the package length
        // is a real limit; lengths of 0, 1 and -1 skip it. For example, a length of 18 with a
        // 10-character entry fails, while a length of 1 accepts any entry.
        if (ticketIdFlag.get() == 1 && getTicketLengthByPackageName
                (packageName.get()) != 0 &&
                getTicketLengthByPackageName(packageName.get()) != 1 &&
                getTicketLengthByPackageName(packageName.get()) != -1 &&
                ticketId.get().length() != getTicketLengthByPackageName(packageName.get())) {
            binding.tipsTicketId.setVisibility(View.VISIBLE);
            binding.tipsTicketId.setText("准考证号码输入错误，请重新输入。");
            return false;
        }


        //身份证号码验证
        if (TextUtils.isEmpty(certNo.get())) {
            binding.tipsCertNo.setVisibility(View.VISIBLE);
            binding.tipsCertNo.setText("请填写身份证号。");
            return false;
        }
        //验证身份证合法性
        if (!TranscriptUtils.isValidIdCard(certNo.get())) {
            binding.tipsCertNo.setVisibility(View.VISIBLE);
            binding.tipsCertNo.setText("身份证号码输入错误，请重新输入。");
            return false;
        }
        //密码验证
        if (pwdFlag.get() == 1 && TextUtils.isEmpty(pwd.get())) {
            binding.tipsPassword.setVisibility(View.VISIBLE);
            binding.tipsPassword.setText("请输入密码。");
            return false;
        }

        // Passing every check lets confirmClick send the save.
        return true;
    }
}
