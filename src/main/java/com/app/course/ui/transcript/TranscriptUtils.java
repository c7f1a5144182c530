/*
 * Static helpers for the transcript screens. They flatten a student's tickets into three
 * index-aligned lists and find a package in the student info by id or by name. They also run light
 * checks on a Chinese name and an ID card number. Both lookups walk the package list in order,
 * skip null entries, and return the first match or null. The keyword list is filled once in the
 * static initializer.
 */
package com.app.course.ui.transcript;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.databinding.ObservableArrayList;

import com.app.core.utils.CollectionUtils;
import com.app.course.entity.StuInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TranscriptUtils {
    public static List<String> violationKeywords = new ArrayList<>();// 异常成绩关键字列表

    /**
     * These public static collections are mutable, so anything stored in them is shared by every
     * caller for the life of the process.
     */
    public static SparseArray<Boolean> packageFlagMap = new SparseArray<>();

    public static SparseBooleanArray packageFlagBits = new SparseBooleanArray();

    static {
        violationKeywords.add("作废");
        violationKeywords.add("作弊违纪");
        violationKeywords.add("免考");
        violationKeywords.add("弊");
        violationKeywords.add("缺考");
        violationKeywords.add("缺考、错涂或漏写、漏");
        violationKeywords.add("违纪");
        violationKeywords.add("违规");
    }

    /**
     * 根据学生信息中的准考证列表，填充套餐ID、订单明细ID和准考证号列表
     */
    public static void fillTicketLists(StuInfoEntity studentInfo,
                                       ObservableArrayList<Integer> packageIds,
                                       ObservableArrayList<Integer> ordDetailIds,
                                       ObservableArrayList<String> ticketIds) {

        // A null student or an empty ticket list leaves all three output lists untouched.
        if (studentInfo == null) {
            return;
        }
        List<StuInfoEntity.TicketEntity> ticketList =
                studentInfo.getTicketList();
        if (CollectionUtils.isEmpty(ticketList)) {
            return;
        }
        // Values are appended without clearing the lists first, and each package ticket adds one
        // value to every list, which keeps them index-aligned. Example: packageId 7, ordDetailId 3
        // and tickets A and B append 7 and 7 to packageIds, 3 and 3 to ordDetailIds, and A and B
        // to ticketIds.
        for (StuInfoEntity.TicketEntity ticketEntity : ticketList) {
            List<String> packageTicketList = ticketEntity.getPackageTicketList();
            if (CollectionUtils.isEmpty(packageTicketList)) {
                continue;
            }
            for (String packageTicket : packageTicketList) {
                packageIds.add(ticketEntity.getPackageId());
                ordDetailIds.add(ticketEntity.getOrdDetailId());
                ticketIds.add(packageTicket);
            }
        }
    }

    /**
     * 是否是有效的中文名字
     */
    public static boolean isValidChineseName(String name) {
        // 中文名可含“·”
        String regex = "^[\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5][\\u00b7\\u4e00-\\u9fa5]*(?!\\s)$";
        // The pattern needs a first character in U+4E00–U+9FA5, then at least one more character
        // from that range or the middle dot U+00B7. A single character therefore fails, and a name
        // cannot start with the dot. The name must be non-null.
        Pattern p = Pattern.compile(regex);
        return p.matcher(name).matches();
    }

    /**
     * 查询某个packageId是否存在，存在则以数组返回两个标志位，否则返回null
     */
    public static int[] findPackageFlags(StuInfoEntity studentInfo, int packageId) {
        if (studentInfo == null) {
            return null;
        }
        List<StuInfoEntity.PackageEntity> packageList =
                studentInfo.getPackageList();
        if (packageList == null || packageList.size() == 0) {
            return null;
        }
        for (StuInfoEntity.PackageEntity pack : packageList) {
            if (pack == null) {
                continue;
            }
            if (pack.getPackageId() == packageId) {
                // Flags come back in the order ticketIdFlag, then pwdFlag. A null student, a null
                // or empty package list, or no match gives null.
                return new int[]{pack.getTicketIdFlag(), pack.getPwdFlag()};
            }
        }
        return null;
    }

    public static boolean isValidIdCard(String idCardNumber) {
        if (TextUtils.isEmpty(idCardNumber)) {
            return false;
        }
        int length = idCardNumber.length();
        // Only the length is checked: any string of exactly 15 or 18 characters passes, whatever
        // those characters are, while null and empty give false.
        if (length == 18 || length == 15) {
            return true;
        }
        return false;
    }

    /**
     * 根据名字查询套餐，存在则返回该套餐，否则返回null
     */
    public static StuInfoEntity.PackageEntity findPackageByName(
            StuInfoEntity studentInfo, String name) {
        if (studentInfo == null) {
            return null;
        }
        List<StuInfoEntity.PackageEntity> packageList =
                studentInfo.getPackageList();
        if (packageList == null || packageList.size() == 0) {
            return null;
        }
        for (StuInfoEntity.PackageEntity pack : packageList) {
            if (pack == null) {
                continue;
            }
            // The match is exact and case-sensitive, and the first match wins. name must not be
            // null, because equals is called on it.
            if (name.equals(pack.getPackageName())) {
                return pack;
            }
        }
        return null;
    }
}
