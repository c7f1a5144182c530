/*
 * One package parsed from the server's JSON. Its id comes from packageId and its display name from
 * secProjName.
 */
package com.app.message.ui.learngroup.choose;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageModule {

    private Integer packageId;
    private String projectName;

    public Integer getPackageId() {
        return packageId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns null for a null or empty array. Otherwise it returns one entry per element, in
     * order, and an element that is not an object adds a null entry.
     */
    public static List<PackageModule> parseList(JSONArray arr) {
        if (arr == null || arr.length() == 0) {
            return null;
        }
        List<PackageModule> list = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            PackageModule pack = parsePackage(arr.optJSONObject(i));
            list.add(pack);
        }
        return list;
    }

    private static PackageModule parsePackage(JSONObject json) {
        if (json == null) {
            return null;
        }
        PackageModule pack = new PackageModule();
        // optInt gives 0 and optString gives an empty string when the key is missing, so a parsed
        // package never has a null id.
        pack.setPackageId(json.optInt("packageId"));
        pack.setProjectName(json.optString("secProjName"));
        return pack;
    }
}
