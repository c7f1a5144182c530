/*
 * Part of the API stand-in (see ApiServer): the community's remaining paths. Topics: lists by page,
 * classifies and each classify's topics, search by title, a topic's page with its posts, following it
 * (topics, topicClassifies, topicFollows). Gifts: a student's coins, the gifts to send, sending one (the
 * coins taken off, checked against the signature the app computes) and a teacher's rank of givers
 * (coinAccounts, gifts, sentGifts, scoreKeys). A user's photo album: its pictures in order, an uploaded
 * picture's link, adding a picture, a picture's praisers, a praise
 * given or taken back (albumPictures, albumPraises). A teacher's consultation: the server's
 * time the dates count from, the booking (consultBookings). The community's messages to a user, newest
 * first, with how many are new, read once listed (socialMessages). An agency and its colleges
 * (agencies). A student's impression of a teacher, its id answered (impressions); a teacher's impressions
 * by page; an impression with its writer, counts and praise; its comments by page with their images and
 * first replies, a comment kept, a comment's floor with all its replies, a reply kept, praises kept and
 * taken back, the writer's delete (impressionComments, impressionReplies, impressionPraises). Posts whose subject or
 * text holds the searched words (ignoring case), and posts nobody has replied to yet (rob the sofa), by page, with the
 * writer's nickname (posts). A post's page: the post with its count of floors, its floors by page, a
 * reply kept as a new floor (floors); a floor with its replies by page, a reply to it kept (floorReplies). A user's
 * profile edits: a nickname no other user has, gender, birthday, signature, district, the server's time
 * (profiles). Questions with a reward: the reward levels and the asker's coins, a question kept with its reward taken off
 * the coins, the questions newest first, a question's page with its answers, an answer kept, an answer's page
 * with its comments, a comment kept, a comment's floor with its replies, a reply kept (rewardLevels, rewardQuestions,
 * rewardAnswers, rewardComments, rewardReplies); the home page's list is the questions'. A teacher's profile page: name, years, rating, students, tags, experience, its intro video linked on the host the app called (koTeachers), its comments with their counts by grade (teacherComments), the questions it has answered (teacherQuestions with an answerContent); a profile's question tab from the user's reward questions and answers.
 */
package api;

import static api.ApiServer.linked;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CommunityHandlers {
    private static final String COMMUNITY = "social/community-war/";

    private CommunityHandlers() {
    }

    /** This moment as the server writes a time (yyyy-MM-dd HH:mm:ss). */
    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static void register() {
        ApiServer.register(COMMUNITY + "topicList.action", (call, store) -> page(call, store.table("topics")));
        ApiServer.register(COMMUNITY + "topicClassifyList.action", (call, store) -> ApiServer.ok(store.table("topicClassifies")));
        ApiServer.register(COMMUNITY + "classifyTopicList.action", CommunityHandlers::classifyTopics);
        ApiServer.register(COMMUNITY + "searchTopic.action", CommunityHandlers::searchTopics);
        ApiServer.register(COMMUNITY + "postedStatus.action", (call, store) -> {
            JsonObject status = new JsonObject();
            status.addProperty("isPosted", 0);
            return ApiServer.ok(status);
        });
        ApiServer.register(COMMUNITY + "getPostByTopic.action", CommunityHandlers::topicPosts);
        ApiServer.register(COMMUNITY + "followTopic.action", CommunityHandlers::followTopic);
        ApiServer.register("mobile/mobile_um/score_system/getUserCurrentSunlandAmount", (call, store) -> {
            JsonObject message = new JsonObject();
            message.addProperty("sunlandAmount", coins(store, call.param("userId")).get("sunlandAmount").getAsInt());
            return ApiServer.ok(message);
        });
        ApiServer.register("mobile/mobile_um/gift_system/getGiftList", CommunityHandlers::giftList);
        ApiServer.register("mobile/mobile_um/score_system/addScoreRecordForQAndA", CommunityHandlers::sendGift);
        ApiServer.register("mobile/mobile_um/gift_system/getGiftRankByUserId", CommunityHandlers::giftRank);
        ApiServer.register(COMMUNITY + "getAlbumPictures.action", CommunityHandlers::albumPictures);
        ApiServer.register(COMMUNITY + "uploadPicture.action", CommunityHandlers::uploadPicture);
        ApiServer.register(COMMUNITY + "addAlbumPicture.action", CommunityHandlers::addAlbumPicture);
        ApiServer.register(COMMUNITY + "consultTime.action", (call, store) -> {
            JsonObject answer = ApiServer.ok(null);
            answer.addProperty("resultMessage", now());
            return answer;
        });
        ApiServer.register(COMMUNITY + "consultSubmit.action", CommunityHandlers::consultSubmit);
        ApiServer.register(COMMUNITY + "message/retrieveSocialMsgList", CommunityHandlers::socialMessages);
        ApiServer.register(COMMUNITY + "searchPost.action", CommunityHandlers::searchPosts);
        ApiServer.register(COMMUNITY + "robSofaList.action", CommunityHandlers::robSofaPosts);
        ApiServer.register(COMMUNITY + "postImpression.action", (call, store) -> {
            JsonObject impression = call.data().deepCopy();
            impression.addProperty("createTime", java.time.LocalDate.now().toString());
            impression = store.insert("impressions", impression);
            JsonObject answer = ApiServer.ok(null);
            answer.addProperty("resultMessage", String.valueOf(impression.get("id").getAsLong()));
            return answer;
        });
        ApiServer.register(COMMUNITY + "getImpressionList.action", CommunityHandlers::teacherImpressions);
        ApiServer.register(COMMUNITY + "impressionDetail.action", CommunityHandlers::impressionDetail);
        ApiServer.register(COMMUNITY + "impressionComments.action", (call, store) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : rows(store, "impressionComments", "impressionId", call.param("id"))) {
                rows.add(impressionComment(store, e.getAsJsonObject().deepCopy(), call.param("userId"), 3));
            }
            return page(call, rows);
        });
        ApiServer.register(COMMUNITY + "sendImpressionComment.action", (call, store) -> {
            JsonObject comment = new JsonObject();
            for (String key : new String[]{"impressionId", "userId", "content", "linkURL"}) {
                if (call.param(key) != null) comment.addProperty(key, call.param(key));
            }
            comment.addProperty("createTime", now());
            return ApiServer.ok(store.insert("impressionComments", comment));
        });
        ApiServer.register(COMMUNITY + "impressionFloor.action", (call, store) -> {
            JsonObject comment = store.find("impressionComments", "id", call.param("id"));
            return comment == null ? ApiServer.fail("评论不存在")
                    : ApiServer.ok(impressionComment(store, comment.deepCopy(), call.param("userId"), Integer.MAX_VALUE));
        });
        ApiServer.register(COMMUNITY + "sendFloorReply.action", (call, store) -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("commentId", call.param("id"));
            for (String key : new String[]{"userId", "content", "replyToUserid", "replyToReplyid"}) {
                if (call.param(key) != null) reply.addProperty(key, call.param(key));
            }
            reply.addProperty("createTime", now());
            store.insert("impressionReplies", reply);
            return ApiServer.ok(null);
        });
        ApiServer.register(COMMUNITY + "impressionPraise.action", (call, store) -> praise(call, store, "impression"));
        ApiServer.register(COMMUNITY + "impressionCommentPraise.action", (call, store) -> praise(call, store, "comment"));
        ApiServer.register(COMMUNITY + "praiseImpressionFloor.action", (call, store) -> praise(call, store, "comment"));
        ApiServer.register(COMMUNITY + "deleteImpression.action", (call, store) -> remove(call, store, "impressions"));
        ApiServer.register(COMMUNITY + "reportImpressionFloor.action", (call, store) -> remove(call, store, "impressionComments"));
        ApiServer.register(COMMUNITY + "postDetail.action", CommunityHandlers::postDetail);
        ApiServer.register(COMMUNITY + "floorReplyList.action", (call, store) -> call.param("commentId") == null
                ? page(call, rows(store, "floorReplies", "postSlaveId", call.param("postSlaveId"))) : answerFloor(call, store));
        ApiServer.register(COMMUNITY + "replySend.action", (call, store) -> {
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"postMasterId", "postSlaveId", "userId", "content", "replyToUserid"}) {
                if (call.param(key) != null) reply.addProperty(key, call.param(key));
            }
            reply = store.insert("floorReplies", reply);
            reply.addProperty("replyId", reply.get("id").getAsLong());
            return ApiServer.ok(null);
        });
        ApiServer.register(COMMUNITY + "floorList.action", (call, store) -> page(call, floors(store, call.param("postMasterId"))));
        ApiServer.register(COMMUNITY + "replyPost.action", (call, store) -> {
            JsonObject floor = new JsonObject();
            for (String key : new String[]{"postMasterId", "userId", "content"}) {
                floor.addProperty(key, call.param(key));
            }
            floor.addProperty("postTime", "1分钟前");
            floor = store.insert("floors", floor);
            floor.addProperty("postSlaveId", floor.get("id").getAsLong());
            JsonObject answer = ApiServer.ok(null);
            answer.addProperty("resultMessage", floor.get("id").getAsLong());
            return answer;
        });
        ApiServer.register("mobile/login/userManage/changeNickNameNew", (call, store) -> {
            JsonObject taken = store.find("users", "nickName", call.param("nickName"));
            if (taken != null && !taken.get("userId").getAsString().equals(call.param("userId"))) {
                JsonObject refused = ApiServer.fail("该昵称已被使用");
                refused.addProperty("errMsg", "该昵称已被使用");
                return refused;
            }
            // the one nickname is the user's (users.nickName), which the profile (personalInfo) and every list answer
            store.find("users", "userId", call.param("userId")).addProperty("nickName", call.param("nickName"));
            return ApiServer.ok(null);
        });
        ApiServer.register("mobile/mobile_um/userManage/userInfoManage.action", (call, store) -> {
            JsonObject profile = profile(store, call.param("userId"));
            for (String key : new String[]{"nickName", "sex", "birthday", "signature", "address", "showAcademy"}) {
                if (call.param(key) != null && !call.param(key).isEmpty()) profile.addProperty(key, call.param(key));
            }
            // a new avatar: the uploaded picture's link becomes the user's picture, where mobile/avatar sends on to
            JsonObject user = store.find("users", "userId", call.param("userId"));
            if (user != null && call.param("imageUrl") != null && !call.param("imageUrl").isEmpty()) user.addProperty("imageUrl", call.param("imageUrl"));
            return ApiServer.ok(profile);
        });
        ApiServer.register("mobile/mobile_uc/my_lesson/getSysTime.action", (call, store) -> {
            JsonObject time = new JsonObject();
            time.addProperty("sysTime", String.valueOf(System.currentTimeMillis()));
            return ApiServer.ok(time);
        });
        ApiServer.register("api/bit16/ko/example/app/getTeacherInfo", (call, store) -> {
            JsonObject teacher = store.find("koTeachers", "email", call.param("teacher263"));
            if (teacher == null) return ApiServer.fail("没有这位老师");
            JsonObject info = teacher.deepCopy();
            JsonArray media = new JsonArray();
            for (JsonElement e : teacher.getAsJsonArray("koTeacherMediaResourceList")) media.add(linked(call, e.getAsJsonObject(), "mediaResourceUrl"));
            info.add("koTeacherMediaResourceList", media);
            return ApiServer.ok(info);
        });
        ApiServer.register("api/bit16/ko/example/app/topicQuestionTeacherList", (call, store) -> {
            JsonArray answered = new JsonArray();
            for (JsonElement e : store.table("teacherQuestions")) {
                JsonObject question = e.getAsJsonObject();
                if (question.has("answerContent") && question.get("teacher263").getAsString().equals(call.param("teacher263"))) {
                    answered.add(question);
                }
            }
            int size = Integer.parseInt(call.param("size") == null ? "10" : call.param("size"));
            int no = Integer.parseInt(call.param("page") == null ? "1" : call.param("page"));
            JsonArray list = new JsonArray();
            for (int i = (no - 1) * size; i < Math.min(answered.size(), no * size); i++) list.add(answered.get(i));
            JsonObject page = new JsonObject();
            page.addProperty("pageNum", no);
            page.addProperty("pages", Math.max(1, (answered.size() + size - 1) / size));
            page.add("list", list);
            return ApiServer.ok(page);
        });
        ApiServer.register("api/bit16/ko/example/app/getTeacherCommentList", CommunityHandlers::teacherComments);
        ApiServer.register("api/bit16/ko/example/app/getTeacherCommentCount", (call, store) -> {
            int[] counts = new int[4];
            for (JsonElement e : store.table("teacherComments")) {
                JsonObject comment = e.getAsJsonObject();
                if (!comment.get("email").getAsString().equals(call.param("email"))) continue;
                counts[0]++;
                counts[commentGrade(comment)]++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("totalCommentCount", counts[0]);
            count.addProperty("goodCommentCount", counts[1]);
            count.addProperty("middleCommentCount", counts[2]);
            count.addProperty("badCommentCount", counts[3]);
            return ApiServer.ok(count);
        });
        ApiServer.register(COMMUNITY + "questionScoreList.action", (call, store) -> {
            JsonObject money = new JsonObject();
            money.addProperty("myScores", coins(store, call.param("userId")).get("sunlandAmount").getAsInt());
            JsonArray levels = new JsonArray();
            for (JsonElement e : store.table("rewardLevels")) {
                levels.add(linked(call, e.getAsJsonObject(), "scoreImage"));
            }
            money.add("scoreList", levels);
            return ApiServer.ok(money);
        });
        ApiServer.register(COMMUNITY + "submitQuestion.action", CommunityHandlers::submitQuestion);
        ApiServer.register(COMMUNITY + "myDynamics.action", CommunityHandlers::questionDynamics);
        ApiServer.register(COMMUNITY + "getDynamics.action", CommunityHandlers::questionDynamics);
        ApiServer.register(COMMUNITY + "questionList.action", CommunityHandlers::questions);
        ApiServer.register(COMMUNITY + "homePostList.action", CommunityHandlers::questions);
        ApiServer.register(COMMUNITY + "praiseAnswer.action", (call, store) -> BbsHandlers.mark(call, store, "answerId", "isPraise"));
        ApiServer.register(COMMUNITY + "questionDetail.action", (call, store) -> {
            JsonObject question = store.find("rewardQuestions", "questionId", call.param("questionId"));
            if (question == null) {
                JsonObject none = ApiServer.ok(null);
                none.addProperty("rs", 0);
                return none;
            }
            JsonArray answers = new JsonArray();
            for (JsonElement e : rows(store, "rewardAnswers", "questionId", call.param("questionId"))) {
                answers.add(withWriter(store, e.getAsJsonObject().deepCopy()));
            }
            JsonObject detail = page(call, answers);
            JsonObject message = detail.getAsJsonObject("resultMessage");
            for (java.util.Map.Entry<String, JsonElement> field : question(store, question, call.param("userId")).entrySet()) {
                message.add(field.getKey(), field.getValue());
            }
            return detail;
        });
        ApiServer.register(COMMUNITY + "submitAnswer.action", (call, store) -> {
            JsonObject question = store.find("rewardQuestions", "questionId", call.param("questionId"));
            if (question == null || call.param("answerContent") == null || call.param("answerContent").isEmpty()) {
                return ApiServer.fail("回答失败");
            }
            JsonObject answer = new JsonObject();
            for (String key : new String[]{"questionId", "userId", "answerContent"}) {
                answer.addProperty(key, call.param(key));
            }
            answer.addProperty("createTime", now());
            answer = store.insert("rewardAnswers", answer);
            answer.addProperty("answerId", answer.get("id").getAsLong());
            return ApiServer.ok(null);
        });
        ApiServer.register(COMMUNITY + "answerDetail.action", (call, store) -> {
            JsonObject answer = store.find("rewardAnswers", "answerId", call.param("answerId"));
            if (answer == null) {
                JsonObject none = ApiServer.ok(null);
                none.addProperty("rs", 0);
                return none;
            }
            JsonArray comments = new JsonArray();
            for (JsonElement e : rows(store, "rewardComments", "answerId", call.param("answerId"))) {
                JsonObject comment = withWriter(store, e.getAsJsonObject().deepCopy());
                comment.addProperty("replyCount", rows(store, "rewardReplies", "commentId", comment.get("commentId").getAsString()).size());
                comments.add(comment);
            }
            JsonObject detail = page(call, comments);
            JsonObject message = detail.getAsJsonObject("resultMessage");
            for (java.util.Map.Entry<String, JsonElement> field : withWriter(store, answer.deepCopy()).entrySet()) {
                message.add(field.getKey(), field.getValue());
            }
            JsonObject question = store.find("rewardQuestions", "questionId", answer.get("questionId").getAsString());
            message.addProperty("questionContent", question == null ? "" : question.get("content").getAsString());
            message.addProperty("commentCount", comments.size());
            return detail;
        });
        ApiServer.register(COMMUNITY + "addAnswerComment.action", (call, store) -> {
            if (store.find("rewardAnswers", "answerId", call.param("answerId")) == null) {
                return ApiServer.fail("回答不存在");
            }
            JsonObject comment = new JsonObject();
            for (String key : new String[]{"questionId", "answerId", "userId", "commentContent"}) {
                comment.addProperty(key, call.param(key));
            }
            comment.addProperty("createTime", now());
            comment = store.insert("rewardComments", comment);
            comment.addProperty("commentId", comment.get("id").getAsLong());
            return ApiServer.ok(null);
        });
        ApiServer.register(COMMUNITY + "submitFloorReply.action", (call, store) -> {
            if (store.find("rewardComments", "commentId", call.param("commentId")) == null) {
                return ApiServer.fail("评论不存在");
            }
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"questionId", "answerId", "commentId", "userId", "replyToUserId", "replyToReplyId", "replyContent"}) {
                if (call.param(key) != null) reply.addProperty(key, call.param(key));
            }
            reply.addProperty("createTime", now());
            reply = store.insert("rewardReplies", reply);
            reply.addProperty("replyId", reply.get("id").getAsLong());
            return ApiServer.ok(null);
        });
        ApiServer.register(COMMUNITY + "albumPraiseList.action", (call, store) -> {
            JsonArray praisers = new JsonArray();
            for (JsonElement e : rows(store, "albumPraises", "pictureId", call.param("id"))) {
                JsonObject praiser = new JsonObject();
                praiser.addProperty("userId", e.getAsJsonObject().get("userId").getAsInt());
                praiser.addProperty("userImg", "");
                praiser.addProperty("isVip", 0);
                praisers.add(praiser);
            }
            return ApiServer.ok(praisers);
        });
        ApiServer.register(COMMUNITY + "albumPraise.action", (call, store) -> {
            JsonArray praises = store.table("albumPraises");
            for (int i = praises.size() - 1; i >= 0; i--) {
                JsonObject praise = praises.get(i).getAsJsonObject();
                if (praise.get("pictureId").getAsString().equals(call.param("id")) && praise.get("userId").getAsString().equals(call.param("userId"))) {
                    praises.remove(i);
                }
            }
            if ("1".equals(call.param("praiseFlag"))) {
                JsonObject praise = new JsonObject();
                praise.addProperty("pictureId", Integer.parseInt(call.param("id")));
                praise.addProperty("userId", call.param("userId"));
                praises.add(praise);
            }
            return ApiServer.ok(null);
        });
        ApiServer.register(COMMUNITY + "getAgencyParentDetail.action", (call, store) -> {
            JsonObject agency = store.find("agencies", "albumParentId", call.param("albumParentId"));
            if (agency == null) {
                return ApiServer.fail("no such agency");
            }
            return ApiServer.ok(linked(call, agency, "agencyIcon"));
        });
        ApiServer.register(COMMUNITY + "getAgencyChildDetail.action", (call, store) -> {
            for (JsonElement a : store.table("agencies")) {
                for (JsonElement c : a.getAsJsonObject().getAsJsonArray("childList")) {
                    if (c.getAsJsonObject().get("albumChildId").getAsString().equals(call.param("albumChildId"))) {
                        return ApiServer.ok(linked(call, c.getAsJsonObject(), "agencyIcon"));
                    }
                }
            }
            return ApiServer.fail("no such college");
        });
    }

    /** A teacher's impressions by page, newest first, in the counselor list's form (writer, stars, text, tags). */
    static JsonObject teacherImpressions(ApiCall call, ApiStore store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : rows(store, "impressions", "teacherId", call.param("teacherId"))) {
            JsonObject impression = withWriter(store, e.getAsJsonObject().deepCopy());
            JsonObject row = new JsonObject();
            row.addProperty("recordId", impression.get("id").getAsLong());
            row.addProperty("nickName", impression.get("userNickname").getAsString());
            row.add("score", impression.get("score"));
            row.add("context", impression.get("content"));
            row.addProperty("tags", impression.has("tags") ? impression.get("tags").getAsString() : "");
            row.addProperty("commentTime", impression.has("createTime") ? impression.get("createTime").getAsString() : "");
            rows.add(row);
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
        return page(call, newestFirst);
    }

    /** An impression with its writer, how many comments and praises it has, and whether the asking user praised it. */
    static JsonObject impressionDetail(ApiCall call, ApiStore store) {
        JsonObject impression = store.find("impressions", "id", call.param("id"));
        if (impression == null) {
            return ApiServer.fail("印象不存在");
        }
        JsonObject answer = writer(store, impression.deepCopy());
        answer.addProperty("commentNumber", rows(store, "impressionComments", "impressionId", call.param("id")).size());
        answer.addProperty("praiseNumber", praises(store, "impression", call.param("id"), null));
        answer.addProperty("hasPraisedImpres", praises(store, "impression", call.param("id"), call.param("userId")));
        return ApiServer.ok(answer);
    }

    /** A comment under an impression with its writer, praises, images ("linkURL") and its first replies. */
    static JsonObject impressionComment(ApiStore store, JsonObject comment, String userId, int replies) {
        writer(store, comment);
        String id = comment.get("id").getAsString();
        comment.addProperty("praiseCount", praises(store, "comment", id, null));
        comment.addProperty("hasPraisedComment", praises(store, "comment", id, userId));
        JsonArray links = comment.has("linkURL") ? com.google.gson.JsonParser.parseString(comment.get("linkURL").getAsString()).getAsJsonArray() : new JsonArray();
        comment.add("commentLinkList", links);
        JsonArray slaves = new JsonArray();
        for (JsonElement e : rows(store, "impressionReplies", "commentId", id)) {
            if (slaves.size() < replies) slaves.add(withWriter(store, e.getAsJsonObject().deepCopy()));
        }
        comment.add("commentSlaveList", slaves);
        return comment;
    }

    /** The row with its writer's nickname, badge (isVip) and grade from the profile. */
    private static JsonObject writer(ApiStore store, JsonObject row) {
        withWriter(store, row);
        JsonObject profile = store.find("profiles", "userId", row.get("userId").getAsString());
        row.addProperty("isVip", profile != null && profile.has("isVip") ? profile.get("isVip").getAsInt() : 0);
        row.addProperty("gradeCode", profile != null && profile.has("gradeCode") ? profile.get("gradeCode").getAsInt() : 0);
        return row;
    }

    /** How many praises a target has, or with a user, 1 if that user praised it. */
    private static int praises(ApiStore store, String kind, String targetId, String userId) {
        int count = 0;
        for (JsonElement e : rows(store, "impressionPraises", "targetId", targetId)) {
            JsonObject praise = e.getAsJsonObject();
            if (praise.get("kind").getAsString().equals(kind) && (userId == null || praise.get("userId").getAsString().equals(userId))) {
                count++;
            }
        }
        return count;
    }

    /** A praise of "id" by the user kept for praiseType 0, taken back for another type. */
    private static JsonObject praise(ApiCall call, ApiStore store, String kind) {
        JsonArray table = store.table("impressionPraises");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject praise = table.get(i).getAsJsonObject();
            if (praise.get("kind").getAsString().equals(kind) && praise.get("targetId").getAsString().equals(call.param("id"))
                    && praise.get("userId").getAsString().equals(call.param("userId"))) {
                table.remove(i);
            }
        }
        if ("0".equals(call.param("praiseType"))) {
            JsonObject praise = new JsonObject();
            praise.addProperty("kind", kind);
            praise.addProperty("targetId", call.param("id"));
            praise.addProperty("userId", call.param("userId"));
            store.insert("impressionPraises", praise);
        }
        return ApiServer.ok(new JsonObject());
    }

    /** Removes the row of the table whose id is "id", when the asking user wrote it. */
    private static JsonObject remove(ApiCall call, ApiStore store, String table) {
        JsonObject row = store.find(table, "id", call.param("id"));
        if (row == null || !row.get("userId").getAsString().equals(call.param("userId"))) {
            return ApiServer.fail("不能删除");
        }
        store.table(table).remove(row);
        return ApiServer.ok(new JsonObject());
    }

    /** The stored profile of a user, added empty the first time. */
    static JsonObject profile(ApiStore store, String userId) {
        JsonObject profile = store.find("profiles", "userId", userId);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("userId", userId);
            store.table("profiles").add(profile);
        }
        return profile;
    }

    /** A post with how many floors it has, or a failure for an unknown post. */
    static JsonObject postDetail(ApiCall call, ApiStore store) {
        if (call.param("postMasterId") == null) {
            JsonObject floor = store.find("floors", "postSlaveId", call.param("postSlaveId"));
            if (floor == null) {
                return ApiServer.fail("楼层不存在");
            }
            JsonObject answer = floor.deepCopy();
            answer.addProperty("replyCount", rows(store, "floorReplies", "postSlaveId", call.param("postSlaveId")).size());
            return ApiServer.ok(answer);
        }
        JsonObject post = store.find("posts", "postMasterId", call.param("postMasterId"));
        if (post == null) {
            return ApiServer.fail("帖子不存在");
        }
        JsonObject answer = post.deepCopy();
        answer.addProperty("replyCount", floors(store, call.param("postMasterId")).size());
        return ApiServer.ok(answer);
    }

    /** The floors replied to a post, in the order they came. */
    static JsonArray floors(ApiStore store, String postMasterId) {
        return rows(store, "floors", "postMasterId", postMasterId);
    }

    /** The rows of a table whose field equals value, in order. */
    static JsonArray rows(ApiStore store, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /** One page ("pageNo" from 1, "pageSize") of rows: {pageIndex, pageCount, resultList}. */
    /** A comment's grade as the comment tab's labels count it: 1 good (4-5 stars), 2 middle (3), 3 bad (1-2). */
    static int commentGrade(JsonObject comment) {
        int level = comment.get("level").getAsInt();
        return level >= 4 ? 1 : level == 3 ? 2 : 3;
    }

    /** One page of a teacher's comments, newest first, of the grade asked (type 0: all). */
    static JsonObject teacherComments(ApiCall call, ApiStore store) {
        int type = Integer.parseInt(call.param("type") == null ? "0" : call.param("type"));
        int size = Integer.parseInt(call.param("size") == null ? "10" : call.param("size"));
        int no = Integer.parseInt(call.param("page") == null ? "1" : call.param("page"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("teacherComments")) {
            JsonObject comment = e.getAsJsonObject();
            if (comment.get("email").getAsString().equals(call.param("email")) && (type == 0 || commentGrade(comment) == type)) {
                rows.add(comment);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1 - (no - 1) * size; i >= 0 && i > rows.size() - 1 - no * size; i--) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pages", Math.max(1, (rows.size() + size - 1) / size));
        page.add("list", list);
        return ApiServer.ok(page);
    }

    static JsonObject page(ApiCall call, JsonArray rows) {
        int size = Integer.parseInt(call.param("pageSize") == null ? "10" : call.param("pageSize"));
        int no = Integer.parseInt(call.param("pageNo") == null ? "1" : call.param("pageNo"));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(rows.size(), no * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", no);
        page.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        page.add("resultList", list);
        return ApiServer.ok(page);
    }

    /** An answer's comment with its replies by page, each with the writer's nickname and the nickname replied to. */
    static JsonObject answerFloor(ApiCall call, ApiStore store) {
        JsonObject comment = store.find("rewardComments", "commentId", call.param("commentId"));
        if (comment == null) {
            return ApiServer.fail("评论不存在");
        }
        JsonArray replies = new JsonArray();
        for (JsonElement e : rows(store, "rewardReplies", "commentId", call.param("commentId"))) {
            JsonObject reply = withWriter(store, e.getAsJsonObject().deepCopy());
            JsonObject to = new JsonObject();
            to.addProperty("userId", reply.has("replyToUserId") ? reply.get("replyToUserId").getAsString() : "");
            reply.addProperty("replyToUserNickname", withWriter(store, to).get("userNickname").getAsString());
            replies.add(reply);
        }
        JsonObject floor = page(call, replies);
        JsonObject metadata = withWriter(store, comment.deepCopy());
        metadata.addProperty("replyCount", replies.size());
        floor.getAsJsonObject("resultMessage").add("metadata", metadata);
        floor.getAsJsonObject("resultMessage").addProperty("reqTime", java.time.LocalDateTime.now().toString());
        return floor;
    }

    /** A question with a reward: the reward ("scores") is taken off the asker's coins, refused beyond the balance. */
    /**
     * A profile's question tab (homeType 2): the user's reward questions (relType 3, with reward and answer count) and
     * answers (relType 4, under their question's text, with the writer's nickname and comment count), newest first. The posts' kind (homeType 1)
     * is not served.
     */
    static JsonObject questionDynamics(ApiCall call, ApiStore store) {
        if (!"2".equals(call.param("homeType"))) {
            // the posts (homeType 1): a member without posts gets the empty list; a member's posts stay refused, as their
            // rows would bind the first commit's hidden colour (README, community)
            return rows(store, "posts", "userId", call.param("personalUserId")).size() == 0 ? page(call, new JsonArray())
                    : ApiServer.fail("only the questions and answers are served");
        }
        String userId = call.param("personalUserId");
        JsonObject writer = new JsonObject();
        writer.addProperty("userId", userId);
        String nickname = withWriter(store, writer).get("userNickname").getAsString();
        java.util.List<JsonObject> dynamics = new java.util.ArrayList<>();
        for (JsonElement e : rows(store, "rewardQuestions", "userId", userId)) {
            JsonObject question = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("relId", question.get("questionId").getAsInt());
            row.addProperty("relType", 3);
            row.addProperty("relTitle", question.get("content").getAsString());
            row.addProperty("scores", question.get("scores").getAsInt());
            row.addProperty("replyCount", rows(store, "rewardAnswers", "questionId", question.get("questionId").getAsString()).size());
            row.addProperty("createTime", question.get("createTime").getAsString());
            row.addProperty("order", question.get("id").getAsLong());
            dynamics.add(row);
        }
        for (JsonElement e : rows(store, "rewardAnswers", "userId", userId)) {
            JsonObject answer = e.getAsJsonObject();
            JsonObject question = store.find("rewardQuestions", "questionId", answer.get("questionId").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("relId", answer.get("answerId").getAsInt());
            row.addProperty("relType", 4);
            row.addProperty("relTitle", question == null ? "" : question.get("content").getAsString());
            row.addProperty("relContent", answer.get("answerContent").getAsString());
            row.addProperty("userNickname", nickname);
            row.addProperty("replyCount", rows(store, "rewardComments", "answerId", answer.get("answerId").getAsString()).size());
            row.addProperty("createTime", answer.get("createTime").getAsString());
            row.addProperty("order", answer.get("id").getAsLong());
            dynamics.add(row);
        }
        dynamics.sort((a, b) -> Long.compare(b.get("order").getAsLong(), a.get("order").getAsLong()));
        JsonArray newestFirst = new JsonArray();
        for (JsonObject row : dynamics) {
            row.remove("order");
            newestFirst.add(row);
        }
        return page(call, newestFirst);
    }

    static JsonObject submitQuestion(ApiCall call, ApiStore store) {
        String content = call.param("content");
        int scores = Integer.parseInt(call.param("scores") == null ? "0" : call.param("scores"));
        JsonObject account = coins(store, call.param("userId"));
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.fail("问题内容不能为空");
        }
        if (scores > account.get("sunlandAmount").getAsInt()) {
            return ApiServer.fail("尚德元不足");
        }
        account.addProperty("sunlandAmount", account.get("sunlandAmount").getAsInt() - scores);
        JsonObject question = new JsonObject();
        question.addProperty("userId", call.param("userId"));
        question.addProperty("content", content);
        question.addProperty("scores", scores);
        question.addProperty("createTime", now());
        question = store.insert("rewardQuestions", question);
        question.addProperty("questionId", question.get("id").getAsLong());
        JsonObject created = new JsonObject();
        created.addProperty("questionId", question.get("id").getAsLong());
        return ApiServer.ok(created);
    }

    /**
     * A question as lists and its page show it: the asker's nickname, its answers counted with the first one (its
     * writer, comments, praises kept in postMarks and whether the viewer praised it), whether the viewer answered it.
     */
    private static JsonObject question(ApiStore store, JsonObject row, String viewerId) {
        JsonObject question = withWriter(store, row.deepCopy());
        JsonArray answers = rows(store, "rewardAnswers", "questionId", row.get("questionId").getAsString());
        boolean answered = false;
        for (JsonElement a : answers) answered |= a.getAsJsonObject().get("userId").getAsString().equals(viewerId);
        if (answers.size() > 0) {
            JsonObject first = withWriter(store, answers.get(0).getAsJsonObject().deepCopy());
            String answerId = first.get("answerId").getAsString();
            first.addProperty("commentCount", rows(store, "rewardComments", "answerId", answerId).size());
            int praises = 0;
            boolean praised = false;
            for (JsonElement m : rows(store, "postMarks", "answerId", answerId)) {
                praises++;
                praised |= m.getAsJsonObject().get("userId").getAsString().equals(viewerId);
            }
            first.addProperty("praiseCount", praises);
            first.addProperty("isPraise", praised);
            question.add("answer", first);
        }
        question.addProperty("answerCount", answers.size());
        question.addProperty("isAnswer", answered ? 1 : 0);
        question.addProperty("contentType", 5);
        return question;
    }

    /** The questions with a reward, newest first, by page, as feed rows (the questions list's and the home page's list). */
    static JsonObject questions(ApiCall call, ApiStore store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("rewardQuestions")) rows.add(question(store, e.getAsJsonObject(), call.param("userId")));
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i));
        return page(call, newestFirst);
    }

    /** Classify 0 holds every topic; another classify, the topics of its classifyId. */
    static JsonObject classifyTopics(ApiCall call, ApiStore store) {
        String classifyId = call.param("classifyId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("topics")) {
            if ("0".equals(classifyId) || e.getAsJsonObject().get("classifyId").getAsString().equals(classifyId)) {
                rows.add(e);
            }
        }
        JsonObject page = page(call, rows);
        page.getAsJsonObject("resultMessage").addProperty("morePostedRead", 0);
        return page;
    }

    static JsonObject searchTopics(ApiCall call, ApiStore store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("topics")) {
            if (BbsHandlers.matches(e.getAsJsonObject().get("topicTitle").getAsString(), call.param("topicTitle"))) {
                rows.add(e);
            }
        }
        return page(call, rows);
    }

    private static JsonObject coins(ApiStore store, String userId) {
        JsonObject account = store.find("coinAccounts", "userId", userId);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userId", userId);
            account.addProperty("sunlandAmount", 0);
            store.table("coinAccounts").add(account);
        }
        return account;
    }

    static JsonObject giftList(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            JsonObject prod = new JsonObject();
            prod.add("prodId", gift.get("giftId"));
            prod.add("prodName", gift.get("giftName"));
            prod.addProperty("prodImage", linked(call, gift.get("giftImage").getAsString()));
            prod.add("prodPrice", gift.get("price"));
            list.add(prod);
        }
        JsonObject message = new JsonObject();
        message.add("resultList", list);
        return ApiServer.ok(message);
    }

    /** Takes the coins (sunlandAmount is negative) when the signature matches and the balance covers them; answers the coins left. */
    static JsonObject sendGift(ApiCall call, ApiStore store) throws Exception {
        String userId = call.param("userId");
        int amount = Integer.parseInt(call.param("sunlandAmount"));
        String expected = ApiCrypto.md5(userId + amount + call.param("channelSource") + store.object("scoreKeys").get("appSecret").getAsString());
        if (!expected.equals(call.param("encryptStr"))) {
            throw new ApiServer.Status(403, "bad signature");
        }
        JsonObject account = coins(store, userId);
        int left = account.get("sunlandAmount").getAsInt() + amount;
        if (amount >= 0 || left < 0) {
            return ApiServer.fail("鹰视币不足");
        }
        account.addProperty("sunlandAmount", left);
        JsonObject sent = new JsonObject();
        sent.addProperty("userId", userId);
        sent.addProperty("teacherId", call.param("relId"));
        sent.addProperty("giftId", Integer.parseInt(call.param("giftId")));
        sent.addProperty("giftCount", Integer.parseInt(call.param("giftCount")));
        store.table("sentGifts").add(sent);
        JsonObject balance = new JsonObject();
        balance.addProperty("sunlandAmount", left);
        return ApiServer.ok(balance);
    }

    /** The users who gave the teacher gifts, most coins first. */
    static JsonObject giftRank(ApiCall call, ApiStore store) {
        java.util.Map<String, Integer> spent = new java.util.LinkedHashMap<>();
        for (JsonElement s : store.table("sentGifts")) {
            JsonObject sent = s.getAsJsonObject();
            if (sent.get("teacherId").getAsString().equals(call.param("userId"))) {
                JsonObject gift = store.find("gifts", "giftId", sent.get("giftId").getAsString());
                spent.merge(sent.get("userId").getAsString(), sent.get("giftCount").getAsInt() * gift.get("price").getAsInt(), Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        spent.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject user = new JsonObject();
            JsonObject account = store.find("users", "userId", e.getKey());
            user.addProperty("userId", Integer.parseInt(e.getKey()));
            user.addProperty("userName", account == null ? "" : account.get("nickName").getAsString());
            user.addProperty("sunlandAmount", e.getValue());
            list.add(user);
        });
        JsonObject message = new JsonObject();
        message.add("userList", list);
        return ApiServer.ok(message);
    }

    /** personalUserId's pictures by position, each with isPraise for the viewer (userId). */
    static JsonObject albumPictures(ApiCall call, ApiStore store) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : store.table("albumPictures")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(call.param("personalUserId"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        rows.sort(java.util.Comparator.comparingInt(r -> r.get("position").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject picture = linked(call, row, "pictureUrl");
            int praises = 0;
            boolean mine = false;
            for (JsonElement p : store.table("albumPraises")) {
                if (p.getAsJsonObject().get("pictureId").getAsInt() == row.get("id").getAsInt()) {
                    praises++;
                    mine |= p.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"));
                }
            }
            picture.addProperty("praiseCount", praises);
            picture.addProperty("isPraise", mine ? 1 : 0);
            list.add(picture);
        }
        return ApiServer.ok(list);
    }

    /** The uploaded picture's link, kept with who sent it (the userId header, where given) and its size; its bytes served there. */
    static JsonObject uploadPicture(ApiCall call, ApiStore store) {
        byte[] picture = call.files.get("data");
        if (picture == null || picture.length == 0) {
            return ApiServer.fail("图片为空");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("userId", call.header("userId"));
        upload.addProperty("size", picture.length);
        JsonObject link = store.insert("uploads", upload);
        link.addProperty("linkUrl", "/static/upload/" + link.get("id").getAsLong() + ".jpg");
        ApiServer.keep(link.get("linkUrl").getAsString(), picture);
        JsonArray list = new JsonArray();
        list.add(link);
        return ApiServer.ok(list);
    }

    static JsonObject addAlbumPicture(ApiCall call, ApiStore store) {
        JsonObject picture = new JsonObject();
        picture.addProperty("userId", call.param("userId"));
        picture.addProperty("pictureUrl", call.param("pictureUrl"));
        picture.addProperty("position", Integer.parseInt(call.param("position")));
        picture.addProperty("createTime", now());
        store.insert("albumPictures", picture);
        return ApiServer.ok(new JsonObject());
    }

    /** One booking a student, teacher and day; the answer's rsdesp is what the form shows. */
    static JsonObject consultSubmit(ApiCall call, ApiStore store) {
        for (JsonElement e : store.table("consultBookings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("userId").getAsString().equals(call.param("userId")) && b.get("teacherId").getAsString().equals(call.param("teacherId"))
                    && b.get("data").getAsString().equals(call.param("data"))) {
                return ApiServer.fail("您已预约过该老师当天的咨询");
            }
        }
        JsonObject booking = call.data().deepCopy();
        store.insert("consultBookings", booking);
        JsonObject answer = ApiServer.ok(null);
        answer.addProperty("rsdesp", "预约成功");
        return answer;
    }

    static JsonObject socialMessages(ApiCall call, ApiStore store) {
        JsonArray mine = new JsonArray();
        int unread = 0;
        for (int i = store.table("socialMessages").size() - 1; i >= 0; i--) {
            JsonObject m = store.table("socialMessages").get(i).getAsJsonObject();
            if (m.get("toUserId").getAsString().equals(call.param("userId"))) {
                mine.add(m);
                unread += m.has("read") ? 0 : 1;
            }
        }
        JsonObject page = page(call, mine);
        JsonObject message = page.getAsJsonObject("resultMessage");
        message.addProperty("newMsgCount", unread);
        JsonArray list = message.getAsJsonArray("resultList");
        message.addProperty("lastMsgId", list.size() == 0 ? 0 : list.get(list.size() - 1).getAsJsonObject().get("id").getAsInt());
        for (JsonElement e : list) {
            e.getAsJsonObject().addProperty("read", true);
        }
        return page;
    }

    static JsonObject searchPosts(ApiCall call, ApiStore store) {
        String words = call.param("searchContent");
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("posts")) {
            JsonObject post = e.getAsJsonObject().deepCopy();
            String subject = post.has("postSubject") ? post.get("postSubject").getAsString() : "";
            if (BbsHandlers.matches(subject, words) || BbsHandlers.matches(post.get("content").getAsString(), words)) {
                rows.add(withWriter(store, post));
            }
        }
        return page(call, rows);
    }

    /** The post with its subject ("" when it has none) and its writer's nickname. */
    private static JsonObject withWriter(ApiStore store, JsonObject post) {
        post.addProperty("postSubject", post.has("postSubject") ? post.get("postSubject").getAsString() : "");
        JsonObject user = store.find("users", "userId", post.get("userId").getAsString());
        JsonObject profile = store.find("profiles", "userId", post.get("userId").getAsString());
        post.addProperty("userNickname", user != null ? user.get("nickName").getAsString()
                : profile != null && profile.has("nickname") ? profile.get("nickname").getAsString() : "");
        return post;
    }

    static JsonObject robSofaPosts(ApiCall call, ApiStore store) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (!post.has("replyCount") || post.get("replyCount").getAsInt() == 0) {
                rows.add(withWriter(store, post.deepCopy()));
            }
        }
        JsonObject page = page(call, rows);
        page.getAsJsonObject("resultMessage").addProperty("totalCount", rows.size());
        return page;
    }

    private static JsonObject topic(ApiStore store, ApiCall call) throws ApiServer.Status {
        JsonObject topic = call.param("topicName") != null ? store.find("topics", "topicTitle", call.param("topicName"))
                : store.find("topics", "topicId", call.param("topicId"));
        if (topic == null) {
            throw new ApiServer.Status(404, "no such topic");
        }
        return topic;
    }

    /** The topic's figures at the top level, its posts (those naming its topicId) as the page. */
    static JsonObject topicPosts(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject topic = topic(store, call);
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.table("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.has("topicId") && post.get("topicId").getAsInt() == topic.get("topicId").getAsInt()) {
                rows.add(withWriter(store, post.deepCopy()));
            }
        }
        JsonObject answer = page(call, rows);
        for (String key : new String[]{"topicId", "topicTitle", "topicBrief", "discussCount"}) {
            answer.add(key, topic.get(key));
        }
        answer.addProperty("mediaLinks", topic.has("mediaLinks") ? topic.get("mediaLinks").getAsString() : "");
        answer.addProperty("isShow", true);
        answer.addProperty("topicType", 1);
        boolean followed = false;
        for (JsonElement f : store.table("topicFollows")) {
            followed |= f.getAsJsonObject().get("userId").getAsString().equals(call.param("userId"))
                    && f.getAsJsonObject().get("topicId").getAsInt() == topic.get("topicId").getAsInt();
        }
        answer.addProperty("isConcerned", followed ? 1 : 0);
        return answer;
    }

    /** operateType 1 follows the topic, 0 stops following it. */
    static JsonObject followTopic(ApiCall call, ApiStore store) {
        JsonArray follows = store.table("topicFollows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (f.get("userId").getAsString().equals(call.param("userId")) && f.get("topicId").getAsString().equals(call.param("topicId"))) {
                follows.remove(i);
            }
        }
        if ("1".equals(call.param("operateType"))) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", call.param("userId"));
            f.addProperty("topicId", Integer.parseInt(call.param("topicId")));
            follows.add(f);
        }
        return ApiServer.ok(null);
    }
}
