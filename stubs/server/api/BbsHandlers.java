/*
 * Part of the API stand-in (see ApiServer): the community's paths — a user's profile (personal info,
 * teacher or VIP status, rank figures, a teacher's figures), users to follow and following them, search
 * feedback, a user's medals and which of them are shown, a user's notification summaries and the gifts a
 * teacher received, a new post, the community home's chosen subjects and followed feed, a section's page (its detail, its or a sub-section's posts and pinned posts), a question to a teacher, the global search over posts and users (ignoring case, as the server matches), the hot activities (a page, the first five, a tap counted), the coupons the coupon gateway (the coupon_func config) answers for the home post list, the sections a post can go to
 * and the user's own (the college tab's too), the list of colleges, the topics to pick for a post, the search of one kind, a praise or collection
 * of a post or floor kept and taken back, a post deleted by its writer, the users to @ in a post, a link shortened for a share, the free courses of a region —
 * read from and written to the store's profiles, users, posts, follows, searchFeedbacks,
 * medals, userMedals, notifications, gifts, sentGifts, albums, subjects, hotActivities, teacherQuestions, sectionFollows,
 * topics, postMarks, bbsShortLinks and freeCourses.
 */
package api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class BbsHandlers {
    private static final String COMMUNITY = "social/community-war/";

    private BbsHandlers() {
    }

    public static void register() {
        ApiServer.register("mobile/mobile_um/userManage/getPersonalInfo", BbsHandlers::personalInfo);
        ApiServer.register("mobile/mobile_uc/teacher/queryIsTeacherOrVipByUserId.action", BbsHandlers::teacherOrVip);
        ApiServer.register("mobile/mobile_um/personal_homepage/getUserRankInfo", BbsHandlers::rankInfo);
        ApiServer.register(COMMUNITY + "followUser.action", BbsHandlers::followUser);
        ApiServer.register(COMMUNITY + "relation.action", BbsHandlers::relation);
        ApiServer.register(COMMUNITY + "recommendList.action", BbsHandlers::recommendList);
        ApiServer.register("mobile/mobile_um/gift_system/getGiftByUserId", BbsHandlers::receivedGifts);
        ApiServer.register(COMMUNITY + "relationAndChatType.action", BbsHandlers::relationAndChatType);
        ApiServer.register(COMMUNITY + "teacherStats.action", BbsHandlers::teacherStats);
        ApiServer.register(COMMUNITY + "search/globalSearchFeedback", BbsHandlers::searchFeedback);
        ApiServer.register("mobile/mobile_um/personal_homepage/getUserMedalList", BbsHandlers::medalList);
        ApiServer.register("mobile/mobile_um/personal_homepage/updateUserMedalDisplayStatus", BbsHandlers::medalDisplay);
        ApiServer.register("api/couponGateway", BbsHandlers::couponGateway);
        ApiServer.register(COMMUNITY + "sendPost.action", BbsHandlers::sendPost);
        ApiServer.register(COMMUNITY + "subject/getSubjectList", BbsHandlers::subjectList);
        ApiServer.register(COMMUNITY + "getpost/feed", BbsHandlers::feed);
        ApiServer.register(COMMUNITY + "albumParentDetail.action", BbsHandlers::albumParentDetail);
        ApiServer.register(COMMUNITY + "albumParentPosts.action", (call, store) -> albumPosts(call, store, "albumParentId"));
        ApiServer.register(COMMUNITY + "albumChildPosts.action", (call, store) -> albumPosts(call, store, "albumChildId"));
        ApiServer.register(COMMUNITY + "search/globalSearch", BbsHandlers::globalSearch);
        ApiServer.register("api/bit16/ko/sunland/app/userQuestionAdd", BbsHandlers::askTeacher);
        ApiServer.register("api/bit16/ko/sunland/app/userQuestionList", BbsHandlers::myQuestions);
        ApiServer.register("api/bit16/ko/sunland/app/userQuestionDetail", (call, store) -> {
            JsonObject question = store.find("teacherQuestions", "id", call.param("questionId"));
            return question == null || !question.get("sunlandUserId").getAsString().equals(call.param("sunlandUserId"))
                    ? ApiServer.fail("问题不存在") : ApiServer.ok(withTeacher(store, question.deepCopy()));
        });
        ApiServer.register(COMMUNITY + "hotactivity/getHotActivityList", BbsHandlers::hotActivityList);
        ApiServer.register(COMMUNITY + "hotactivity/getHotActivityTopFive", BbsHandlers::hotActivityTopFive);
        ApiServer.register(COMMUNITY + "hotactivity/getCalUserCount", BbsHandlers::hotActivityJoin);
        ApiServer.register(COMMUNITY + "allSections.action", BbsHandlers::allSections);
        ApiServer.register(COMMUNITY + "mySubjects.action", BbsHandlers::followedSections);
        ApiServer.register(COMMUNITY + "concernedAlbums.action", BbsHandlers::followedSections);
        ApiServer.register(COMMUNITY + "albumList.action", (call, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("albums")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("albumParentName", row.get("albumName").getAsString());
                row.addProperty("albumChildId", 0);
                list.add(row);
            }
            return ApiServer.ok(list);
        });
        ApiServer.register(COMMUNITY + "chooseTopicList.action", (call, store) -> CommunityHandlers.page(call, store.table("topics")));
        ApiServer.register(COMMUNITY + "search/searchByType", BbsHandlers::searchByType);
        ApiServer.register(COMMUNITY + "freecourse/getFreeCourseByRegion", (call, store) -> ApiServer.ok(CommunityHandlers.rows(store, "freeCourses", "regionId", call.param("regionId"))));
        ApiServer.register("api/shortUrlApi/create", (call, store) -> {
            JsonObject link = new JsonObject();
            link.addProperty("longUrl", call.param("longUrl"));
            store.insert("bbsShortLinks", link);
            link.addProperty("shortUrl", ApiServer.url() + "/s/" + link.get("id").getAsString());
            return link;
        });
        ApiServer.register(COMMUNITY + "recentAtUsers.action", (call, store) -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : store.table("users")) {
                JsonObject user = e.getAsJsonObject();
                if (!user.get("userId").getAsString().equals(call.param("userId"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", user.get("userId").getAsInt());
                    row.addProperty("userNickname", user.get("nickName").getAsString());
                    row.addProperty("userName", user.get("userName").getAsString());
                    row.addProperty("userImg", user.get("imageUrl").getAsString());
                    users.add(row);
                }
            }
            return CommunityHandlers.page(call, users);
        });
        ApiServer.register(COMMUNITY + "praisePost.action", (call, store) -> mark(call, store, "postMasterId", "isPraise"));
        ApiServer.register(COMMUNITY + "praiseFloor.action", (call, store) -> mark(call, store, "postSlaveId", "isPraise"));
        ApiServer.register(COMMUNITY + "collectPost.action", (call, store) -> mark(call, store, "postMasterId", "isCollection"));
        ApiServer.register(COMMUNITY + "deletePost.action", (call, store) -> {
            JsonObject post = store.find("posts", "postMasterId", call.param("postMasterId"));
            if (post == null || !post.get("userId").getAsString().equals(call.param("userId"))) {
                return ApiServer.fail("不能删除");
            }
            store.table("posts").remove(post);
            return ApiServer.ok(new JsonObject());
        });
    }

    /**
     * The sections the user follows (sectionFollows), each with its section's and sub-section's ids and names; the
     * section chooser sends the user's id as a header (PostBuilder.addParam).
     */
    static JsonObject followedSections(ApiCall call, ApiStore store) {
        String userId = call.param("userId") != null ? call.param("userId") : call.header("userId");
        return ApiServer.ok(CommunityHandlers.rows(store, "sectionFollows", "userId", userId));
    }

    /** The hot activities, a page of pageSize from page pageNo (1 first), with the page numbers. */
    static JsonObject hotActivityList(ApiCall call, ApiStore store) {
        JsonArray all = store.table("hotActivities");
        int size = Math.max(1, Integer.parseInt(call.param("pageSize")));
        int page = Integer.parseInt(call.param("pageNo"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject message = new JsonObject();
        message.addProperty("pageIndex", page);
        message.addProperty("pageCount", (all.size() + size - 1) / size);
        message.add("resultList", list);
        return ApiServer.ok(message);
    }

    /** The first five hot activities (the community home's strip). */
    static JsonObject hotActivityTopFive(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("hotActivities")) {
            if (list.size() < 5) {
                list.add(e);
            }
        }
        return ApiServer.ok(list);
    }

    /** A tap on an activity counts its user in. */
    static JsonObject hotActivityJoin(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject activity = store.find("hotActivities", "hotActivityId", call.param("hotActivityId"));
        if (activity == null) {
            throw new ApiServer.Status(404, "no such activity");
        }
        activity.addProperty("participantNum", activity.get("participantNum").getAsInt() + 1);
        return ApiServer.ok(null);
    }

    /** A student's questions to teachers, those answered (a replyTime) and those not yet, each with the teacher's name. */
    static JsonObject myQuestions(ApiCall call, ApiStore store) {
        JsonArray replied = new JsonArray();
        JsonArray unreplied = new JsonArray();
        for (JsonElement e : store.table("teacherQuestions")) {
            JsonObject question = e.getAsJsonObject();
            if (question.get("sunlandUserId").getAsString().equals(call.param("sunlandUserId"))) {
                (question.has("replyTime") ? replied : unreplied).add(withTeacher(store, question.deepCopy()));
            }
        }
        JsonObject message = new JsonObject();
        message.add("repliedQuestionList", replied);
        message.add("unReplyQuestionList", unreplied);
        return ApiServer.ok(message);
    }

    private static JsonObject withTeacher(ApiStore store, JsonObject question) {
        JsonObject teacher = question.has("teacher263") ? store.find("koTeachers", "email", question.get("teacher263").getAsString()) : null;
        question.addProperty("teacherName", teacher == null ? "" : teacher.get("name").getAsString());
        return question;
    }

    /** A student's question to a teacher, kept in teacherQuestions; an empty one or one over 200 characters is refused. */
    static JsonObject askTeacher(ApiCall call, ApiStore store) {
        String question = call.param("questionContent");
        if (question == null || question.isEmpty() || question.length() > 200) {
            return ApiServer.fail("问题内容为1到200个字");
        }
        JsonObject row = new JsonObject();
        for (String field : new String[]{"sunlandUserId", "teacher263", "questionContent", "imageUrl", "fromSubject"}) {
            if (call.param(field) != null) {
                row.addProperty(field, call.param(field));
            }
        }
        row.addProperty("questionTime", java.time.LocalDate.now().toString());
        store.insert("teacherQuestions", row);
        return ApiServer.ok(null);
    }

    /** Every sub-section of every section, with its section's name: the sections a post can go to. */
    static JsonObject allSections(ApiCall call, ApiStore store) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("albums")) {
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("albumChilds")) {
                JsonObject row = child.getAsJsonObject().deepCopy();
                row.addProperty("albumParentName", e.getAsJsonObject().get("albumName").getAsString());
                list.add(row);
            }
        }
        return ApiServer.ok(list);
    }

    /**
     * A user's praise or collection of a post or floor (the row of postMarks with the id field and the flag
     * named): 1 sets it, -1 takes it back.
     */
    static JsonObject mark(ApiCall call, ApiStore store, String idField, String flag) {
        JsonArray table = store.table("postMarks");
        for (int i = table.size() - 1; i >= 0; i--) {
            JsonObject row = table.get(i).getAsJsonObject();
            if (row.has(idField) && row.get(idField).getAsString().equals(call.param(idField)) && row.has(flag)
                    && row.get("userId").getAsString().equals(call.param("userId"))) {
                table.remove(i);
            }
        }
        if ("1".equals(call.param(flag))) {
            JsonObject row = new JsonObject();
            row.addProperty(idField, call.param(idField));
            row.addProperty("userId", call.param("userId"));
            row.addProperty(flag, 1);
            store.insert("postMarks", row);
        }
        return ApiServer.ok(null);
    }

    /** The search of one kind (1 users, 4 posts), a page of the rows the global search gives for it. */
    static JsonObject searchByType(ApiCall call, ApiStore store) {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword");
        JsonObject page = CommunityHandlers.page(call, "1".equals(call.param("searchType")) ? matchingUsers(store, keyword)
                : "4".equals(call.param("searchType")) ? matchingPosts(store, keyword) : new JsonArray());
        JsonObject message = page.getAsJsonObject("resultMessage");
        message.addProperty("totalCount", message.getAsJsonArray("resultList").size());
        return page;
    }

    /** Whether text holds the searched words, as the server's search matches them: ignoring case. */
    static boolean matches(String text, String words) {
        return text.toLowerCase(java.util.Locale.ROOT).contains(words.toLowerCase(java.util.Locale.ROOT));
    }

    /** The global search: the posts whose text and the users whose nickname hold the keyword, a group each. */
    static JsonObject globalSearch(ApiCall call, ApiStore store) {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword");
        JsonObject message = new JsonObject();
        message.add("post", searchGroup(matchingPosts(store, keyword)));
        message.add("user", searchGroup(matchingUsers(store, keyword)));
        return ApiServer.ok(message);
    }

    private static JsonArray matchingPosts(ApiStore store, String keyword) {
        JsonArray posts = new JsonArray();
        for (JsonElement e : store.table("posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.has("content") && matches(post.get("content").getAsString(), keyword)) {
                JsonObject user = store.find("users", "userId", post.get("userId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("post_master_id", post.get("postMasterId").getAsInt());
                row.addProperty("post_subject", "");
                row.addProperty("content", post.get("content").getAsString());
                row.addProperty("user_id", post.get("userId").getAsInt());
                row.addProperty("user_nickname", user == null ? "" : user.get("nickName").getAsString());
                row.addProperty("album_parent_name", "");
                row.addProperty("create_time", "");
                row.addProperty("praise_count", post.has("praiseCount") ? post.get("praiseCount").getAsInt() : 0);
                posts.add(row);
            }
        }
        return posts;
    }

    private static JsonArray matchingUsers(ApiStore store, String keyword) {
        JsonArray users = new JsonArray();
        for (JsonElement e : store.table("users")) {
            JsonObject user = e.getAsJsonObject();
            if (matches(user.get("nickName").getAsString(), keyword)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", user.get("userId").getAsInt());
                row.addProperty("nickname", user.get("nickName").getAsString());
                row.addProperty("trueName", user.get("userName").getAsString());
                row.addProperty("imageUrl", user.get("imageUrl").getAsString());
                users.add(row);
            }
        }
        return users;
    }

    private static JsonObject searchGroup(JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("resultCount", list.size());
        group.addProperty("relevancyScore", list.size());
        group.add("searchResultList", list);
        return group;
    }

    /** A section (college) with its sub-sections and how many posts it holds. */
    static JsonObject albumParentDetail(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject album = store.find("albums", "albumParentId", call.param("albumParentId"));
        if (album == null) {
            throw new ApiServer.Status(404, "no such section");
        }
        JsonObject detail = album.deepCopy();
        int posts = 0;
        for (JsonElement e : store.table("posts")) {
            JsonElement parent = e.getAsJsonObject().get("albumParentId");
            posts += parent != null && parent.getAsString().equals(call.param("albumParentId")) ? 1 : 0;
        }
        detail.addProperty("albumMasterTotalNum", posts);
        return ApiServer.ok(detail);
    }

    /**
     * A section's posts (idField albumParentId) or a sub-section's (albumChildId), newest first, a page of pageSize
     * from page pageNo: with postTop 1 its pinned posts, else the others.
     */
    static JsonObject albumPosts(ApiCall call, ApiStore store, String idField) {
        boolean pinned = "1".equals(call.param("postTop"));
        JsonArray posts = new JsonArray();
        JsonArray all = store.table("posts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject post = all.get(i).getAsJsonObject();
            JsonElement album = post.get(idField);
            if (album != null && album.getAsString().equals(call.param(idField)) && pinned == post.has("top")) {
                posts.add(post);
            }
        }
        int size = call.param("pageSize") == null ? Math.max(1, posts.size()) : Integer.parseInt(call.param("pageSize"));
        int page = Integer.parseInt(call.param("pageNo"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(posts.size(), page * size); i++) {
            list.add(posts.get(i));
        }
        JsonObject message = new JsonObject();
        message.addProperty("pageIndex", page);
        message.addProperty("pageCount", Math.max(1, (posts.size() + size - 1) / size));
        message.addProperty("reqTime", String.valueOf(System.currentTimeMillis()));
        message.add("resultList", list);
        return ApiServer.ok(message);
    }

    /** The chosen subjects of the community home, a page of pageSize from page pageNo. */
    static JsonObject subjectList(ApiCall call, ApiStore store) {
        return page(store.table("subjects"), Integer.parseInt(call.param("pageNo")), Integer.parseInt(call.param("pageSize")));
    }

    /** The followed feed: the posts of the users the user follows, newest first, by page, and whether the user follows anyone. */
    static JsonObject feed(ApiCall call, ApiStore store) {
        JsonArray posts = new JsonArray();
        JsonArray all = store.table("posts");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject post = all.get(i).getAsJsonObject();
            for (JsonElement f : store.table("follows")) {
                JsonObject follow = f.getAsJsonObject();
                if (follow.get("userId").getAsString().equals(call.param("userId"))
                        && follow.get("attentUserId").getAsString().equals(post.get("userId").getAsString())) {
                    posts.add(post);
                }
            }
        }
        int page = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        JsonObject answer = page(posts, page, size);
        // attentFlag 1: the user follows someone (posts or none), which picks the feed's empty note
        answer.getAsJsonObject("resultMessage").addProperty("attentFlag", store.find("follows", "userId", call.param("userId")) != null ? 1 : 0);
        return answer;
    }

    private static JsonObject page(JsonArray all, int page, int size) {
        size = Math.max(1, size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject message = new JsonObject();
        message.addProperty("pageIndex", page);
        message.addProperty("pageCount", (all.size() + size - 1) / size);
        message.add("resultList", list);
        return ApiServer.ok(message);
    }

    /** A new post in a section, kept in posts with the next postMasterId, which the answer gives at its top level. */
    static JsonObject sendPost(ApiCall call, ApiStore store) {
        int id = 0;
        for (JsonElement e : store.table("posts")) {
            id = Math.max(id, e.getAsJsonObject().get("postMasterId").getAsInt());
        }
        JsonObject post = new JsonObject();
        post.addProperty("postMasterId", ++id);
        for (String field : new String[]{"userId", "albumParentId", "albumChildId", "content", "richText", "postLinks"}) {
            if (call.param(field) != null) {
                post.addProperty(field, call.param(field));
            }
        }
        post.addProperty("createTime", CommunityHandlers.now());
        store.table("posts").add(post);
        JsonObject answer = ApiServer.ok(null);
        answer.addProperty("postMasterId", id);
        answer.addProperty("isHide", 0);
        return answer;
    }

    /** The coupon gateway CouponRequest posts to: the student's coupons of the status given in bizContent. */
    static JsonObject couponGateway(ApiCall call, ApiStore store) {
        JsonObject biz = JsonParser.parseString(call.param("bizContent")).getAsJsonObject();
        JsonArray coupons = new JsonArray();
        for (JsonElement e : store.table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("stuId").getAsString().equals(biz.get("stuId").getAsString())
                    && c.get("couponStatus").getAsString().equals(biz.get("couponStatus").getAsString())) {
                coupons.add(c);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("isSuccess", true);
        answer.add("coupons", coupons);
        return answer;
    }

    /** The user's profile row; a student of users without one (or with the few fields an edit keeps) has no signature, level or counts. */
    private static JsonObject profile(ApiStore store, String userId) throws ApiServer.Status {
        JsonObject profile = store.find("profiles", "userId", userId);
        if (store.find("users", "userId", userId) == null) {
            if (profile == null) {
                throw new ApiServer.Status(404, "no such user " + userId);
            }
            return profile;
        }
        JsonObject built = JsonParser.parseString("{\"signature\": \"\", \"gradeCode\": 0, \"isTeacher\": 0, \"identity\": 1, \"isVip\": 0,"
                + " \"attendTime\": 0, \"questionCount\": 0, \"medalCount\": 0}").getAsJsonObject();
        built.addProperty("userId", userId);
        if (profile != null) {
            profile.entrySet().forEach(field -> built.add(field.getKey(), field.getValue()));
        }
        return built;
    }

    /** The user's account (nickname, name, sex) and profile (signature, grade, city ...). */
    static JsonObject personalInfo(ApiCall call, ApiStore store) throws ApiServer.Status {
        String userId = call.param("userId");
        JsonObject info = profile(store, userId).deepCopy();
        info.addProperty("id", Integer.parseInt(userId));
        JsonObject user = store.find("users", "userId", userId);
        if (user != null) {
            info.addProperty("nickname", user.get("nickName").getAsString());
            info.addProperty("username", user.get("userName").getAsString());
            // one set on the profile page is kept in the profile
            if (!info.has("sex")) {
                info.addProperty("sex", user.get("sex").getAsString());
            }
        }
        JsonObject message = new JsonObject();
        message.add("userInfo", info);
        return ApiServer.ok(message);
    }

    static JsonObject teacherOrVip(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject profile = profile(store, call.param("userId"));
        JsonObject message = new JsonObject();
        // isTeacher as the profile page reads it: 2 a teacher, 1 a VIP student, 0 neither; isVip as VipStatusManager reads it.
        message.addProperty("isTeacher", profile.get("isTeacher").getAsInt() == 1 ? 2 : profile.has("isVip") ? profile.get("isVip").getAsInt() : 0);
        message.addProperty("isVip", profile.get("isTeacher").getAsInt() == 0 && profile.has("isVip") ? profile.get("isVip").getAsInt() : 0);
        message.add("identity", profile.get("identity"));
        return ApiServer.ok(message);
    }

    /** Days attended, questions and medals from the profile; posts counted from the stored posts. */
    static JsonObject rankInfo(ApiCall call, ApiStore store) throws ApiServer.Status {
        String userId = call.param("personalUserId");
        JsonObject profile = profile(store, userId);
        JsonObject rank = new JsonObject();
        rank.add("attendTime", profile.get("attendTime"));
        rank.add("questionCount", profile.get("questionCount"));
        rank.addProperty("postAmount", count(store, "posts", "userId", userId));
        rank.add("medalCount", profile.get("medalCount"));
        JsonObject message = new JsonObject();
        message.add("rankInfo", rank);
        return ApiServer.ok(message);
    }

    /** attentFlag 1 follows the user, 0 stops following; the answer is the relation after it. */
    static JsonObject followUser(ApiCall call, ApiStore store) throws ApiServer.Status {
        String me = call.param("userId");
        String peer = call.param("attentUserId");
        profile(store, peer);
        JsonObject row = follow(store, me, peer);
        if ("1".equals(call.param("attentFlag"))) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", me);
                row.addProperty("attentUserId", peer);
                store.insert("follows", row);
            }
        } else if (row != null) {
            store.table("follows").remove(row);
        }
        JsonObject message = new JsonObject();
        message.addProperty("relation", relation(store, me, peer));
        return ApiServer.ok(message);
    }

    /** Every other user with a profile: teachers (isVip 2) with their impression score, students with their post count. */
    static JsonObject recommendList(ApiCall call, ApiStore store) {
        String me = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("profiles")) {
            JsonObject profile = e.getAsJsonObject();
            String userId = profile.get("userId").getAsString();
            if (userId.equals(me)) {
                continue;
            }
            JsonObject user = store.find("users", "userId", userId);
            JsonObject entry = new JsonObject();
            entry.addProperty("userId", Integer.parseInt(userId));
            entry.addProperty("userNickName", user != null ? user.get("nickName").getAsString()
                    : profile.has("nickname") ? profile.get("nickname").getAsString() : userId);
            entry.addProperty("isVip", profile.get("isTeacher").getAsInt() == 1 ? 2 : 0);
            entry.add("impressScore", profile.get("impreScore"));
            entry.addProperty("postMasterCount", count(store, "posts", "userId", userId));
            entry.addProperty("relation", follow(store, me, userId) != null ? 1 : 0);
            list.add(entry);
        }
        return ApiServer.ok(list);
    }

    static JsonObject relation(ApiCall call, ApiStore store) {
        JsonObject message = new JsonObject();
        message.addProperty("relation", relation(store, call.param("userId"), call.param("peerUserId")));
        return ApiServer.ok(message);
    }

    /** A student may chat with a teacher they follow (chatType 1); otherwise no chat (0). */
    static JsonObject relationAndChatType(ApiCall call, ApiStore store) {
        int relation = relation(store, call.param("userId"), call.param("teacherId"));
        JsonObject message = new JsonObject();
        message.addProperty("relation", relation);
        message.addProperty("chatType", relation == 1 || relation == 3 ? 1 : 0);
        return ApiServer.ok(message);
    }

    /** A teacher's score and likes from the profile; fans are the users following them. */
    static JsonObject teacherStats(ApiCall call, ApiStore store) throws ApiServer.Status {
        String teacherId = call.param("teacherId");
        JsonObject profile = profile(store, teacherId);
        JsonObject message = new JsonObject();
        message.add("impreScore", profile.get("impreScore"));
        message.add("likesCount", profile.get("likesCount"));
        message.addProperty("fansCount", count(store, "follows", "attentUserId", teacherId));
        return ApiServer.ok(message);
    }

    /** A user's word on what a search found, kept with the keyword. */
    static JsonObject searchFeedback(ApiCall call, ApiStore store) throws ApiServer.Status {
        String content = call.param("feedBackContent");
        if (content == null || content.isEmpty()) {
            throw new ApiServer.Status(400, "feedBackContent is required");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", call.param("userId"));
        row.addProperty("keyword", call.param("keyword"));
        row.addProperty("feedBackContent", content);
        store.insert("searchFeedbacks", row);
        return ApiServer.ok(new JsonObject());
    }

    /** Every medal, owned (with its shown flag) where the user has earned it, grey and not shown otherwise. */
    static JsonObject medalList(ApiCall call, ApiStore store) {
        String userId = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("medals")) {
            JsonObject medal = ApiServer.linked(call, e.getAsJsonObject(), "medalColorUrl", "medalGreyUrl");
            JsonObject earned = userMedal(store, userId, medal.get("medalId").getAsString());
            medal.addProperty("isOwn", earned == null ? 0 : 1);
            medal.addProperty("isDisplay", earned == null ? 0 : earned.get("isDisplay").getAsInt());
            // the medal's share pictures, with the app's QR code and without it
            medal.addProperty("medalShareUrl", ApiServer.url() + "/static/medal/share.png?medalId=" + medal.get("medalId").getAsString());
            medal.addProperty("medalShareWithoutQrcodeUrl", ApiServer.url() + "/static/medal/share-plain.png?medalId=" + medal.get("medalId").getAsString());
            list.add(medal);
        }
        JsonObject message = new JsonObject();
        message.add("medalList", list);
        return ApiServer.ok(message);
    }

    /** Shows an earned medal on the profile, or stops showing it; a medal not earned can't be shown. */
    static JsonObject medalDisplay(ApiCall call, ApiStore store) throws ApiServer.Status {
        JsonObject earned = userMedal(store, call.param("userId"), call.param("medalId"));
        if (earned == null) {
            return ApiServer.fail("medal not earned");
        }
        earned.addProperty("isDisplay", earned.get("isDisplay").getAsInt() == 1 ? 0 : 1);
        return ApiServer.ok(new JsonObject());
    }

    private static JsonObject userMedal(ApiStore store, String userId, String medalId) {
        for (JsonElement e : store.table("userMedals")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(userId) && row.get("medalId").getAsString().equals(medalId)) {
                return row;
            }
        }
        return null;
    }

    /** The gifts a teacher received, one entry per kind with how many of it the students sent. */
    static JsonObject receivedGifts(ApiCall call, ApiStore store) {
        String teacherId = call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            int count = 0;
            for (JsonElement s : store.table("sentGifts")) {
                JsonObject sent = s.getAsJsonObject();
                if (sent.get("teacherId").getAsString().equals(teacherId)
                        && sent.get("giftId").getAsInt() == gift.get("giftId").getAsInt()) {
                    count += sent.get("giftCount").getAsInt();
                }
            }
            if (count > 0) {
                JsonObject entry = new JsonObject();
                entry.add("giftId", gift.get("giftId"));
                entry.addProperty("giftImage", ApiServer.linked(call, gift.get("giftImage").getAsString()));
                entry.addProperty("giftCount", count);
                list.add(entry);
            }
        }
        JsonObject message = new JsonObject();
        message.add("giftList", list);
        return ApiServer.ok(message);
    }

    /** 0 me not following the peer (a profile reads any other value as following), 1 me following, 3 both. */
    private static int relation(ApiStore store, String me, String peer) {
        return follow(store, me, peer) == null ? 0 : follow(store, peer, me) != null ? 3 : 1;
    }

    private static JsonObject follow(ApiStore store, String me, String peer) {
        for (JsonElement e : store.table("follows")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userId").getAsString().equals(me) && row.get("attentUserId").getAsString().equals(peer)) {
                return row;
            }
        }
        return null;
    }

    private static int count(ApiStore store, String table, String field, String value) {
        int n = 0;
        for (JsonElement e : store.table(table)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                n++;
            }
        }
        return n;
    }
}
