/*
 * Acts on a tapped push by its integer skipType, all through handlePush. Type 13 turns linkUrl
 * into an AskTeacherEntity and opens its detail, type 12 opens the home screen, and type 6 reads
 * linkUrl as a JSON object and opens a video screen through RouteNavigator. Any other type shows a
 * toast asking the user to update the app. Parsing and navigation run inside one try, so a
 * malformed linkUrl only produces a log line.
 */
package com.app.core.push

import android.content.Context
import android.util.Log
import com.app.core.BbsNavigator
import com.app.core.RouteNavigator
import com.app.core.greendao.entity.AskTeacherEntity
import com.app.core.utils.JsonUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

class PushHandler {
    companion object {

        private fun openMainPage() {
            RouteNavigator.openHome()
        }


        private fun openAskTeacher(linkUrl: String, context: Context?) {
            // When fromJson yields null, no screen is opened.
            val askTeacher = JsonUtils.fromJson(linkUrl, AskTeacherEntity::class.java)
            if (askTeacher != null) {
                BbsNavigator.openAskTeacherDetail(askTeacher)
            }
        }

        /**
         * linkUrl must be a JSON object. Invalid JSON ends in handlePush's JsonParseException
         * catch, and a non-object ends in its generic catch.
         */
        private fun handleLinkUrl(skipType: Int, linkUrl: String, context: Context?, extra: String?) {
            val json = JsonParser()  //创建JSON解析器
            val obj = json.parse(linkUrl).asJsonObject

            // A key that is absent falls back to a default, so {"courseId":123} gives courseId
            // 123, isTraining 0 and a null name. A key that is present but holds JSON null makes
            // its as accessor throw, and handlePush swallows that.
            val courseId = if (obj.get("courseId") != null) obj.get("courseId").asLong else 0L
            val isTraining = if (obj.get("isTraining") != null) obj.get("isTraining").asInt else 0

            val name = if (obj.get("teachUnitName") != null) obj.get("teachUnitName").asString else null
            val liveProvider = if (obj.get("liveProvider") != null) obj.get("liveProvider").asString else null
            val webCastId = if (obj.get("playWebcastId") != null) obj.get("playWebcastId").asString else null
            val quizzesGroupId = if (obj.get("quizzesGroupId") != null) obj.get("quizzesGroupId").asString else null
            val replayState: Int? = if (obj.get("replayState") != null) obj.get("replayState").asInt else null


            // The default of 0 records no action. Values 1 to 3 each log their own action name
            // with courseId as text, which is "0" when courseId is absent.
            val noticeType = if (obj.get("noticeType") != null) obj.get("noticeType").asInt else 0

            when (noticeType) {
                1 -> UserActionLog.recordAction(context, "Click_msg_miss_one_class", extra, courseId.toString())
                2 -> UserActionLog.recordAction(context, "Click_msg_miss_two_class", extra, courseId.toString())
                3 -> UserActionLog.recordAction(context, "Click_msg_miss_three_class", extra, courseId.toString())
            }

            // The parsed values fill the leading arguments; every other argument is the same for
            // every push.
            RouteNavigator.openNewVideoOnlive(webCastId, name, courseId, quizzesGroupId, false, isTraining, 4, 1, "", "", "POINT", false, liveProvider, false)

        }


        // 按 skipType 分发推送跳转
        fun handlePush(skipType: Int, linkUrl: String, context: Context?, extra: String?) {
            val message = "skipType: $skipType, linkUrl:$linkUrl"
            try {
                // Any skipType other than 13, 12 and 6 shows the update-the-app toast.
                when (skipType) {
                    13 -> openAskTeacher(linkUrl, context)

                    12 -> openMainPage()

                    6 -> {
                        handleLinkUrl(skipType, linkUrl, context, extra)
                    }

                    else -> ToastUtils.showShort(context, "请更新APP 至最新版本后，再查看")
                }
            } catch (e: JsonParseException) {
                // The more specific Gson error is caught first. Everything else, such as the
                // IllegalStateException from asJsonObject, falls to the next catch.
                Log.e("push_handle", "JsonParseException")
            } catch (e: Exception) {
                Log.e("push_handle", "Exception")
            }
        }
    }
}
