/*
 * Holds a serializable record parsed from server JSON in public, mutable fields. parseJsonObject
 * creates an instance and calls one private helper per field. Each helper reads a single key and
 * falls back to 0, "" or false when the key is missing or has the wrong type, so one bad key never
 * aborts the rest. parseJsonArray applies this to every element and skips elements that are not
 * objects. equals and hashCode cover the same full set of fields, so two parses of the same JSON
 * compare equal and hash alike.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OptEntity implements Serializable {


	public int infoId;
	/**
	 * The JSON key is the all-lowercase audienceid, read by jsonAudienceid.
	 */
	public int audienceid;
	public int infoType;
	public String name;
	public String content;
	public String infoImage;
	public int position;
	public int skipType;
	public int skipId;
	public String skipName;
	public String startTime;
	public String endTime;
	public String depart;
	public int userType;
	public String college;
	public String family;
	public String businessUnit;
	/**
	 * Field and JSON key both start with an uppercase C. org.json key lookup is case-sensitive, so
	 * a lowercase corps key would leave this as "".
	 */
	public String Corps;
	public int state;
	public String createTime;
	public String operateTime;
	/**
	 * Creater and Updater are looked up with exactly these capitalized spellings.
	 */
	public String Creater;
	public String Updater;
	/**
	 * Read with getBoolean, which accepts a JSON boolean or the strings true and false in any
	 * letter case; any other value falls back to false.
	 */
	public boolean deleteFlag;
	public String appid;
	public String pagePath;
	public String originalId;

	//CHECKSTYLE:OFF
	private void jsonInfoId(JSONObject mJsonObject) {
		// Each helper in this group writes its default explicitly in the catch. For ints and the
		// boolean this matches the Java default, but for strings it turns a missing key into ""
		// instead of null.
		try {
			// getInt coerces where org.json allows it: a numeric string such as "12" gives 12, and
			// a double such as 3.7 is truncated to 3.
			infoId = mJsonObject.getInt("infoId");
		} catch (JSONException e) {
			infoId = 0;
		}
	}

	private void jsonAudienceid(JSONObject mJsonObject) {
		try {
			audienceid = mJsonObject.getInt("audienceid");
		} catch (JSONException e) {
			audienceid = 0;
		}
	}

	private void jsonInfoType(JSONObject mJsonObject) {
		try {
			infoType = mJsonObject.getInt("infoType");
		} catch (JSONException e) {
			infoType = 0;
		}
	}

	private void jsonName(JSONObject mJsonObject) {
		try {
			name = mJsonObject.getString("name");
		} catch (JSONException e) {
			name = "";
		}
	}

	private void jsonContent(JSONObject mJsonObject) {
		try {
			content = mJsonObject.getString("content");
		} catch (JSONException e) {
			content = "";
		}
	}

	private void jsonInfoImage(JSONObject mJsonObject) {
		try {
			infoImage = mJsonObject.getString("infoImage");
		} catch (JSONException e) {
			infoImage = "";
		}
	}

	private void jsonPosition(JSONObject mJsonObject) {
		try {
			position = mJsonObject.getInt("position");
		} catch (JSONException e) {
			position = 0;
		}
	}

	private void jsonSkipType(JSONObject mJsonObject) {
		try {
			skipType = mJsonObject.getInt("skipType");
		} catch (JSONException e) {
			skipType = 0;
		}
	}

	private void jsonSkipId(JSONObject mJsonObject) {
		try {
			skipId = mJsonObject.getInt("skipId");
		} catch (JSONException e) {
			skipId = 0;
		}
	}

	private void jsonSkipName(JSONObject mJsonObject) {
		try {
			skipName = mJsonObject.getString("skipName");
		} catch (JSONException e) {
			skipName = "";
		}
	}

	private void jsonStartTime(JSONObject mJsonObject) {
		try {
			startTime = mJsonObject.getString("startTime");
		} catch (JSONException e) {
			startTime = "";
		}
	}

	private void jsonEndTime(JSONObject mJsonObject) {
		try {
			endTime = mJsonObject.getString("endTime");
		} catch (JSONException e) {
			endTime = "";
		}
	}

	private void jsonDepart(JSONObject mJsonObject) {
		try {
			depart = mJsonObject.getString("depart");
		} catch (JSONException e) {
			depart = "";
		}
	}

	private void jsonUserType(JSONObject mJsonObject) {
		try {
			userType = mJsonObject.getInt("userType");
		} catch (JSONException e) {
			userType = 0;
		}
	}

	private void jsonCollege(JSONObject mJsonObject) {
		try {
			college = mJsonObject.getString("college");
		} catch (JSONException e) {
			college = "";
		}
	}

	private void jsonFamily(JSONObject mJsonObject) {
		try {
			family = mJsonObject.getString("family");
		} catch (JSONException e) {
			family = "";
		}
	}

	private void jsonBusinessUnit(JSONObject mJsonObject) {
		try {
			businessUnit = mJsonObject.getString("businessUnit");
		} catch (JSONException e) {
			businessUnit = "";
		}
	}

	private void jsonCorps(JSONObject mJsonObject) {
		try {
			Corps = mJsonObject.getString("Corps");
		} catch (JSONException e) {
			Corps = "";
		}
	}

	private void jsonState(JSONObject mJsonObject) {
		try {
			state = mJsonObject.getInt("state");
		} catch (JSONException e) {
			state = 0;
		}
	}

	private void jsonCreateTime(JSONObject mJsonObject) {
		try {
			createTime = mJsonObject.getString("createTime");
		} catch (JSONException e) {
			createTime = "";
		}
	}

	private void jsonOperateTime(JSONObject mJsonObject) {
		try {
			operateTime = mJsonObject.getString("operateTime");
		} catch (JSONException e) {
			operateTime = "";
		}
	}

	private void jsonCreater(JSONObject mJsonObject) {
		try {
			Creater = mJsonObject.getString("Creater");
		} catch (JSONException e) {
			Creater = "";
		}
	}

	private void jsonUpdater(JSONObject mJsonObject) {
		try {
			Updater = mJsonObject.getString("Updater");
		} catch (JSONException e) {
			Updater = "";
		}
	}

	private void jsonDeleteFlag(JSONObject mJsonObject) {
		try {
			deleteFlag = mJsonObject.getBoolean("deleteFlag");
		} catch (JSONException e) {
			deleteFlag = false;
		}
	}

	private void jsonAppid(JSONObject mJsonObject) {
		// optString returns "" for a missing key instead of throwing, so these last three helpers
		// need no try block, and a null object also yields "".
		this.appid = mJsonObject != null ? mJsonObject.optString("appid") : "";
	}

	private void jsonPagePath(JSONObject mJsonObject) {
		this.pagePath = mJsonObject != null ? mJsonObject.optString("pagePath") : "";
	}

	private void jsonOriginalId(JSONObject mJsonObject) {
		this.originalId = mJsonObject != null ? mJsonObject.optString("originalId") : "";
	}
	//CHECKSTYLE:ON

	public static OptEntity parseJsonObject(JSONObject mJsonObject) {
		// Returns null only for a null argument. The helper calls are independent, so their order
		// does not matter. Adding a field means adding a helper here and extending equals and
		// hashCode to match.
		if (mJsonObject == null) {
			return null;
		} else {
			OptEntity entity = new OptEntity();
			entity.jsonInfoId(mJsonObject);
			entity.jsonAudienceid(mJsonObject);
			entity.jsonInfoType(mJsonObject);
			entity.jsonName(mJsonObject);
			entity.jsonContent(mJsonObject);
			entity.jsonInfoImage(mJsonObject);
			entity.jsonPosition(mJsonObject);
			entity.jsonSkipType(mJsonObject);
			entity.jsonSkipId(mJsonObject);
			entity.jsonSkipName(mJsonObject);
			entity.jsonStartTime(mJsonObject);
			entity.jsonEndTime(mJsonObject);
			entity.jsonDepart(mJsonObject);
			entity.jsonUserType(mJsonObject);
			entity.jsonCollege(mJsonObject);
			entity.jsonFamily(mJsonObject);
			entity.jsonBusinessUnit(mJsonObject);
			entity.jsonCorps(mJsonObject);
			entity.jsonState(mJsonObject);
			entity.jsonCreateTime(mJsonObject);
			entity.jsonOperateTime(mJsonObject);
			entity.jsonCreater(mJsonObject);
			entity.jsonUpdater(mJsonObject);
			entity.jsonDeleteFlag(mJsonObject);
			entity.jsonAppid(mJsonObject);
			entity.jsonPagePath(mJsonObject);
			entity.jsonOriginalId(mJsonObject);
			return entity;
		}
	}

	public static ArrayList<OptEntity> parseJsonArray(JSONArray array) {
		// Never returns null: a null array gives an empty list.
		ArrayList<OptEntity> list = new ArrayList<OptEntity>();
		if (array == null) {
			return list;
		}
		int size = array.length();
		for (int n = 0; n < size; n++) {
			try {
				// getJSONObject throws for an element that is not an object. The catch skips just
				// that element and the loop continues, so [{...}, "x", {...}] yields two entries.
				// No entry is null, because a non-null object always produces an instance.
				list.add(parseJsonObject(array.getJSONObject(n)));
			} catch (JSONException e) {
			}
		}
		return list;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires the exact class, so an instance of a subclass never equals an OptEntity.
		if (o == null || OptEntity.class != o.getClass()) {
			return false;
		}

		OptEntity that = (OptEntity) o;

		// Primitive fields are compared first, then each string with a null-aware check in which
		// two nulls count as equal.
		if (infoId != that.infoId) {
			return false;
		}
		if (audienceid != that.audienceid) {
			return false;
		}
		if (infoType != that.infoType) {
			return false;
		}
		if (position != that.position) {
			return false;
		}
		if (skipType != that.skipType) {
			return false;
		}
		if (skipId != that.skipId) {
			return false;
		}
		if (userType != that.userType) {
			return false;
		}
		if (state != that.state) {
			return false;
		}
		if (deleteFlag != that.deleteFlag) {
			return false;
		}
		if (name != null ? !name.equals(that.name) : that.name != null) {
			return false;
		}
		if (content != null ? !content.equals(that.content) : that.content != null) {
			return false;
		}
		if (infoImage != null ? !infoImage.equals(that.infoImage) : that.infoImage != null) {
			return false;
		}
		if (skipName != null ? !skipName.equals(that.skipName) : that.skipName != null) {
			return false;
		}
		if (startTime != null ? !startTime.equals(that.startTime) : that.startTime != null) {
			return false;
		}
		if (endTime != null ? !endTime.equals(that.endTime) : that.endTime != null) {
			return false;
		}
		if (depart != null ? !depart.equals(that.depart) : that.depart != null) {
			return false;
		}
		if (college != null ? !college.equals(that.college) : that.college != null) {
			return false;
		}
		if (family != null ? !family.equals(that.family) : that.family != null) {
			return false;
		}
		if (businessUnit != null ? !businessUnit.equals(that.businessUnit)
				: that.businessUnit != null) {
			return false;
		}
		if (Corps != null ? !Corps.equals(that.Corps) : that.Corps != null) {
			return false;
		}
		if (createTime != null ? !createTime.equals(that.createTime) : that.createTime != null) {
			return false;
		}
		if (operateTime != null ? !operateTime.equals(that.operateTime)
				: that.operateTime != null) {
			return false;
		}
		if (Creater != null ? !Creater.equals(that.Creater) : that.Creater != null) {
			return false;
		}
		if (Updater != null ? !Updater.equals(that.Updater) : that.Updater != null) {
			return false;
		}
		if (pagePath != null ? !pagePath.equals(that.pagePath) : that.pagePath != null) {
			return false;
		}
		if (appid != null ? !appid.equals(that.appid) : that.appid != null) {
			return false;
		}
		return originalId != null ? originalId.equals(that.originalId) : that.originalId == null;

	}

	@Override
	public int hashCode() {
		// Mixes the same fields equals compares, in a fixed order, multiplying by 31 at each step,
		// so field order matters. For example, infoId 1 and audienceid 2 give 1*31+2 = 33 after
		// the next line, while the swapped values give 2*31+1 = 63. The fields are public and
		// mutable, so changing one after the entity is stored in a HashSet or used as a HashMap
		// key changes its hash.
		int result = infoId;
		result = 31 * result + audienceid;
		result = 31 * result + infoType;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (infoImage != null ? infoImage.hashCode() : 0);
		result = 31 * result + position;
		result = 31 * result + skipType;
		result = 31 * result + skipId;
		result = 31 * result + (skipName != null ? skipName.hashCode() : 0);
		result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
		result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
		result = 31 * result + (depart != null ? depart.hashCode() : 0);
		result = 31 * result + userType;
		result = 31 * result + (college != null ? college.hashCode() : 0);
		result = 31 * result + (family != null ? family.hashCode() : 0);
		result = 31 * result + (businessUnit != null ? businessUnit.hashCode() : 0);
		result = 31 * result + (Corps != null ? Corps.hashCode() : 0);
		result = 31 * result + state;
		result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
		result = 31 * result + (operateTime != null ? operateTime.hashCode() : 0);
		result = 31 * result + (Creater != null ? Creater.hashCode() : 0);
		result = 31 * result + (Updater != null ? Updater.hashCode() : 0);
		// deleteFlag contributes 1 when true and 0 when false.
		result = 31 * result + (deleteFlag ? 1 : 0);
		result = 31 * result + (pagePath != null ? pagePath.hashCode() : 0);
		result = 31 * result + (appid != null ? appid.hashCode() : 0);
		result = 31 * result + (originalId != null ? originalId.hashCode() : 0);
		return result;
	}
}
