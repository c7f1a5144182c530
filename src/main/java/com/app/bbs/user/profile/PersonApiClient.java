/*
 * Builds one POST request per PersonApi method, adding the account and device fields each endpoint
 * expects. Each JSON reply becomes a plain value for a ResultCallback: an entity, an int, or a
 * small array whose slot order is fixed here. Missing numeric fields read as 0 through optInt.
 * Some methods return without any callback on an empty reply, while the others read the reply
 * directly. Only the application context is kept, so no Activity is held by the client.
 */
package com.app.bbs.user.profile;

import android.content.Context;
import android.os.Build;

import com.app.core.greendao.entity.PersonDetailEntity;
import com.app.core.net.ApiUrls;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonApiClient implements PersonApi {

  private Context appContext;

  public PersonApiClient(Context context) {
    appContext = context.getApplicationContext();
  }

  /**
   * If the response is empty, neither callback fires. A missing or malformed userInfo is reported
   * through onError.
   */
  @Override public void getPersonDetail(int userId, final ResultCallback<PersonDetailEntity> callback) {
    PostBuilder b = RequestFactory.newPost();
    // The user id sent is the one passed in, not the logged-in account.
    b.setUrl("mobile_um/userManage/getPersonalInfo");
    b.putIntString("userId", userId);

    b.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        if ((response == null) || (response.length() == 0)) {
          return;
        }
        try {
          JSONObject userInfo = response.getJSONObject("userInfo");
          PersonDetailEntity result = PersonDetailEntity.parseJSONObject(userInfo);
          callback.onSuccess(result);
        } catch (JSONException e) {
          e.printStackTrace();
          callback.onError(e);
        }
      }
    });
  }

  @Override public void getTeacherVipStatus(int userId, final ResultCallback<int[]> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl("mobile_uc/teacher/queryIsTeacherOrVipByUserId.action");
    b.putIntString("userId", userId);
    b.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        if ((response == null) || (response.length() < 1)) {
          return;
        }

        int isTeacher = response.optInt("isTeacher");
        int identity = response.optInt("identity");
        // Slot 0 is isTeacher and slot 1 is identity. An absent key gives 0.
        int[] result = new int[]{isTeacher, identity};
        callback.onSuccess(result);
      }
    });
  }

  @Override public void getRankInfo(int personalUserId, final ResultCallback<String[]> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl("mobile_um/personal_homepage/getUserRankInfo");
    // addUserId identifies the caller by the logged-in account, while personalUserId names whose
    // rank is fetched.
    b.addUserId(appContext);
    b.putIntString("personalUserId", personalUserId);

    b.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        JSONObject rankInfo = response.optJSONObject("rankInfo");
        if (rankInfo == null) {
          // A reply without rankInfo is reported as an error rather than as zeros.
          callback.onError(new Exception("rankInfo为空"));
          return;
        }
        int woers = rankInfo.optInt("attendTime");
        int answerBooks = rankInfo.optInt("questionCount");
        int postAmount = rankInfo.optInt("postAmount");
        int medal = rankInfo.optInt("medalCount");
        // The slots are attendTime, questionCount, postAmount and medalCount, in that order, each
        // as a decimal string. For example, attendTime 12 becomes "12".
        String[] result = new String[]{woers + "", answerBooks + "", postAmount + "", medal + ""};
        callback.onSuccess(result);
      }
    });
  }

  @Override public void getTeacherStats(int teacherId, String teacherEmail, int teacherMark, final ResultCallback<String[]> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl(ApiUrls.TEACHER_STATS);
    b.putIntString("teacherId", teacherId);
    b.putValue("teacherEmail", teacherEmail);
    b.putIntString("teacherMark", teacherMark);
    b.addDeviceInfo(appContext);

    b.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        if ((response == null) || (response.length() == 0)) {
          return;
        }
        // impreScore is kept as the server's string and falls back to "0". The two counts are ints
        // turned into strings.
        String score = response.optString("impreScore", "0");
        int likes = response.optInt("likesCount");
        int fans = response.optInt("fansCount");
        // The order is likes, fans, then score, which is not the order in which the fields are
        // read.
        String[] result = new String[]{likes + "", fans + "", score};
        callback.onSuccess(result);
      }
    });
  }

  @Override public void followUser(int relationUserId, int relationType, final ResultCallback<Integer> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl(ApiUrls.FOLLOW_USER);

    // The follower is always the logged-in account, and attentFlag carries relationType as given.
    b.putIntString("userId", AccountUtils.getUserIdInt(appContext));
    b.putIntString("attentUserId", relationUserId);
    b.putIntString("attentFlag", relationType);
    b.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
    b.putValue("appVersion", DensityUtils.getAppVersion(appContext));
    b.putValue("channelCode", "CS_APP_ANDROID");

    b.build().execute(new JsonObjectCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        // The reply's relation value is passed on, or 0 when it is missing.
        int relation = response.optInt("relation");
        callback.onSuccess(relation);
      }
    });
  }

  @Override public void getRelation(int relationUserId, final ResultCallback<Integer> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl(ApiUrls.RELATION);

    // Asks for the relation between the logged-in account and peerUserId.
    b.putIntString("userId", AccountUtils.getUserIdInt(appContext));
    b.putIntString("peerUserId", relationUserId);
    b.putValue("osVersion", "Android-" + Build.VERSION.SDK_INT);
    b.putValue("appVersion", DensityUtils.getAppVersion(appContext));
    b.putValue("channelCode", "CS_APP_ANDROID");

    b.build().execute(new JsonObjectCallback() {

      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        int relation = response.optInt("relation");
        callback.onSuccess(relation);
      }
    });
  }

  @Override public void getRelationAndChatType(int relationUserId, int userMark, final ResultCallback<int[]> callback) {
    PostBuilder b = RequestFactory.newPost();
    b.setUrl(ApiUrls.RELATION_AND_CHAT_TYPE);

    b.putIntString("userId", AccountUtils.getUserIdInt(appContext));
    // userMark is the logged-in account's identity. The method's own int argument is sent as
    // teacherMark for the other user.
    b.putIntString("userMark", AccountUtils.getIdentity(appContext));
    b.putIntString("teacherId", relationUserId);
    b.putIntString("teacherMark", userMark);

    b.addDeviceInfo(appContext);
    b.build().execute(new JsonObjectCallback() {

      @Override public void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        callback.onError(e);
      }

      @Override public void onResponse(JSONObject response, int id) {
        int chatType = response.optInt("chatType");

        // Slot 0 is relation and slot 1 is chatType, each 0 when absent.
        int[] result = new int[]{response.optInt("relation"), chatType};
        callback.onSuccess(result);
      }
    });
  }

}
