/*
 * Builds and holds one DAO object per table for a single unit of work on the database. The
 * constructor works in three passes. First it copies each table's DaoConfig from the map supplied
 * by AppDaoMaster and gives the copy an identity scope of the requested type. Next it constructs
 * each DAO on its copied config, with this session as owner. Last it registers each DAO under its
 * entity class. Getters return these DAOs directly, and the inherited session methods that take an
 * entity object find the right DAO through the registration pass. All fields are assigned once in
 * the constructor and never change afterwards.
 */
package com.app.ucapp;

import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.greendao.dao.CoursePackageListEntity;
import com.app.core.greendao.dao.CourseSubjectEntity;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.greendao.dao.ExamPaperEntity;
import com.app.core.greendao.dao.FriendEntity;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.greendao.dao.TeacherEntity;
import com.app.core.greendao.dao.VideoPlayDataEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.greendao.imentity.ChatMessageEntity;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.greendao.imentity.FaqQuestionEntity;
import com.app.core.greendao.imentity.FaqRelationEntity;
import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.MessageExtraEntity;
import com.app.core.greendao.imentity.MessageWarnEntity;
import com.app.core.greendao.imentity.OffLineEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Instances come from AppDaoMaster.newSession. Building one directly needs a map that already
 * holds a DaoConfig for each of the 27 DAO classes read in the constructor.
 */
public class AppDaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs. Each copy carries this session's own
     * identity scope, so entities cached here are not seen by other sessions.
     */
    private final DaoConfig coursePackageListDaoConfig;
    private final DaoConfig chatMessageToUserDaoConfig;
    private final DaoConfig vodDownLoadMyDaoConfig;
    private final DaoConfig downloadCoursewareDaoConfig;
    private final DaoConfig videoPlayDataDaoConfig;
    private final DaoConfig examAnswerStoreDaoConfig;
    private final DaoConfig concernedAlbumsDaoConfig;
    private final DaoConfig courseSubjectDaoConfig;
    private final DaoConfig teacherDaoConfig;
    private final DaoConfig notifyDaoConfig;
    private final DaoConfig downloadIndexDaoConfig;
    private final DaoConfig examPaperDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig faqQuestionDaoConfig;
    private final DaoConfig consultSessionDaoConfig;
    private final DaoConfig consultFaqDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig sessionDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
    private final DaoConfig faqRelationDaoConfig;
    private final DaoConfig groupBulletinDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig messageWarnDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig offLineDaoConfig;
    private final DaoConfig messageExtraDaoConfig;

    /**
     * Each DAO is bound to the matching config field above and to this session. Each is created
     * once and reused for as long as the session is used.
     */
    private final CoursePackageListEntityDao coursePackageListEntityDao;
    private final ChatMessageToUserEntityDao chatMessageToUserEntityDao;
    private final VodDownLoadMyEntityDao vodDownLoadMyEntityDao;
    private final DownloadCoursewareEntityDao downloadCoursewareEntityDao;
    private final VideoPlayDataEntityDao videoPlayDataEntityDao;
    private final ExamAnswerStoreEntityDao examAnswerStoreEntityDao;
    private final ConcernedAlbumsEntityDao concernedAlbumsEntityDao;
    private final CourseSubjectEntityDao courseSubjectEntityDao;
    private final TeacherEntityDao teacherEntityDao;
    private final NotifyEntityDao notifyEntityDao;
    private final DownloadIndexEntityDao downloadIndexEntityDao;
    private final ExamPaperEntityDao examPaperEntityDao;
    private final FriendEntityDao friendEntityDao;
    private final FaqQuestionEntityDao faqQuestionEntityDao;
    private final ConsultSessionEntityDao consultSessionEntityDao;
    private final ConsultFaqEntityDao consultFaqEntityDao;
    private final UserInfoEntityDao userInfoEntityDao;
    private final SessionEntityDao sessionEntityDao;
    private final GroupMemberEntityDao groupMemberEntityDao;
    private final FaqRelationEntityDao faqRelationEntityDao;
    private final GroupBulletinEntityDao groupBulletinEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final MessageWarnEntityDao messageWarnEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final ChatMessageEntityDao chatMessageEntityDao;
    private final OffLineEntityDao offLineEntityDao;
    private final MessageExtraEntityDao messageExtraEntityDao;

    public AppDaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        // super(db) stores the database handle that every DAO built below runs its statements on.
        super(db);

        // clone() keeps sessions apart. The master's config is shared by all sessions, so
        // initialising an identity scope on it directly would make every session share one entity
        // cache. If CoursePackageListEntityDao were missing from the map, get would return null
        // and the clone call would throw a NullPointerException.
        coursePackageListDaoConfig =
                daoConfigMap.get(CoursePackageListEntityDao.class).clone();
        // With type Session this attaches an empty key-to-entity cache to the copy. With None the
        // copy gets no cache, so its DAO builds a fresh object on every load.
        coursePackageListDaoConfig.initIdentityScope(type);

        chatMessageToUserDaoConfig =
                daoConfigMap.get(ChatMessageToUserEntityDao.class).clone();
        chatMessageToUserDaoConfig.initIdentityScope(type);

        vodDownLoadMyDaoConfig =
                daoConfigMap.get(VodDownLoadMyEntityDao.class).clone();
        vodDownLoadMyDaoConfig.initIdentityScope(type);

        downloadCoursewareDaoConfig =
                daoConfigMap.get(DownloadCoursewareEntityDao.class).clone();
        downloadCoursewareDaoConfig.initIdentityScope(type);

        videoPlayDataDaoConfig =
                daoConfigMap.get(VideoPlayDataEntityDao.class).clone();
        videoPlayDataDaoConfig.initIdentityScope(type);

        examAnswerStoreDaoConfig =
                daoConfigMap.get(ExamAnswerStoreEntityDao.class).clone();
        examAnswerStoreDaoConfig.initIdentityScope(type);

        concernedAlbumsDaoConfig =
                daoConfigMap.get(ConcernedAlbumsEntityDao.class).clone();
        concernedAlbumsDaoConfig.initIdentityScope(type);

        courseSubjectDaoConfig =
                daoConfigMap.get(CourseSubjectEntityDao.class).clone();
        courseSubjectDaoConfig.initIdentityScope(type);

        teacherDaoConfig =
                daoConfigMap.get(TeacherEntityDao.class).clone();
        teacherDaoConfig.initIdentityScope(type);

        notifyDaoConfig =
                daoConfigMap.get(NotifyEntityDao.class).clone();
        notifyDaoConfig.initIdentityScope(type);

        downloadIndexDaoConfig =
                daoConfigMap.get(DownloadIndexEntityDao.class).clone();
        downloadIndexDaoConfig.initIdentityScope(type);

        examPaperDaoConfig =
                daoConfigMap.get(ExamPaperEntityDao.class).clone();
        examPaperDaoConfig.initIdentityScope(type);

        friendDaoConfig =
                daoConfigMap.get(FriendEntityDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        faqQuestionDaoConfig =
                daoConfigMap.get(FaqQuestionEntityDao.class).clone();
        faqQuestionDaoConfig.initIdentityScope(type);

        consultSessionDaoConfig =
                daoConfigMap.get(ConsultSessionEntityDao.class).clone();
        consultSessionDaoConfig.initIdentityScope(type);

        consultFaqDaoConfig =
                daoConfigMap.get(ConsultFaqEntityDao.class).clone();
        consultFaqDaoConfig.initIdentityScope(type);

        // The user-info copy gets the same scope type as every other table here, so one session
        // never mixes cached and uncached tables.
        userInfoDaoConfig =
                daoConfigMap.get(UserInfoEntityDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        sessionDaoConfig =
                daoConfigMap.get(SessionEntityDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig =
                daoConfigMap.get(GroupMemberEntityDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        faqRelationDaoConfig =
                daoConfigMap.get(FaqRelationEntityDao.class).clone();
        faqRelationDaoConfig.initIdentityScope(type);

        groupBulletinDaoConfig =
                daoConfigMap.get(GroupBulletinEntityDao.class).clone();
        groupBulletinDaoConfig.initIdentityScope(type);

        groupDaoConfig =
                daoConfigMap.get(GroupEntityDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        messageWarnDaoConfig =
                daoConfigMap.get(MessageWarnEntityDao.class).clone();
        messageWarnDaoConfig.initIdentityScope(type);

        messageDaoConfig =
                daoConfigMap.get(MessageEntityDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig =
                daoConfigMap.get(ChatMessageEntityDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        offLineDaoConfig =
                daoConfigMap.get(OffLineEntityDao.class).clone();
        offLineDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every table. A new table needs its own pair
        // here, a config field and a DAO field above, a construction line and a registerDao call
        // below, or this session cannot use it.
        messageExtraDaoConfig =
                daoConfigMap.get(MessageExtraEntityDao.class).clone();
        messageExtraDaoConfig.initIdentityScope(type);

        // This pass must come after all configs are scoped, because each DAO takes its identity
        // scope from the config it is given at construction. Handing it the master's uncloned
        // config instead would bypass this session's cache. Passing this links the DAO to its
        // owning session.
        coursePackageListEntityDao =
                new CoursePackageListEntityDao(coursePackageListDaoConfig, this);
        chatMessageToUserEntityDao =
                new ChatMessageToUserEntityDao(chatMessageToUserDaoConfig, this);
        vodDownLoadMyEntityDao =
                new VodDownLoadMyEntityDao(vodDownLoadMyDaoConfig, this);
        downloadCoursewareEntityDao =
                new DownloadCoursewareEntityDao(downloadCoursewareDaoConfig, this);
        videoPlayDataEntityDao =
                new VideoPlayDataEntityDao(videoPlayDataDaoConfig, this);
        examAnswerStoreEntityDao =
                new ExamAnswerStoreEntityDao(examAnswerStoreDaoConfig, this);
        concernedAlbumsEntityDao =
                new ConcernedAlbumsEntityDao(concernedAlbumsDaoConfig, this);
        courseSubjectEntityDao =
                new CourseSubjectEntityDao(courseSubjectDaoConfig, this);
        teacherEntityDao =
                new TeacherEntityDao(teacherDaoConfig, this);
        notifyEntityDao =
                new NotifyEntityDao(notifyDaoConfig, this);
        downloadIndexEntityDao =
                new DownloadIndexEntityDao(downloadIndexDaoConfig, this);
        examPaperEntityDao =
                new ExamPaperEntityDao(examPaperDaoConfig, this);
        friendEntityDao =
                new FriendEntityDao(friendDaoConfig, this);
        faqQuestionEntityDao =
                new FaqQuestionEntityDao(faqQuestionDaoConfig, this);
        consultSessionEntityDao =
                new ConsultSessionEntityDao(consultSessionDaoConfig, this);
        consultFaqEntityDao =
                new ConsultFaqEntityDao(consultFaqDaoConfig, this);
        // UserInfoEntityDao gets the scoped copy from the first pass, so user-info entities loaded
        // through it are cached only within this session.
        userInfoEntityDao =
                new UserInfoEntityDao(userInfoDaoConfig, this);
        sessionEntityDao =
                new SessionEntityDao(sessionDaoConfig, this);
        groupMemberEntityDao =
                new GroupMemberEntityDao(groupMemberDaoConfig, this);
        faqRelationEntityDao =
                new FaqRelationEntityDao(faqRelationDaoConfig, this);
        groupBulletinEntityDao =
                new GroupBulletinEntityDao(groupBulletinDaoConfig, this);
        groupEntityDao =
                new GroupEntityDao(groupDaoConfig, this);
        messageWarnEntityDao =
                new MessageWarnEntityDao(messageWarnDaoConfig, this);
        messageEntityDao =
                new MessageEntityDao(messageDaoConfig, this);
        chatMessageEntityDao =
                new ChatMessageEntityDao(chatMessageDaoConfig, this);
        offLineEntityDao =
                new OffLineEntityDao(offLineDaoConfig, this);
        messageExtraEntityDao =
                new MessageExtraEntityDao(messageExtraDaoConfig, this);

        // registerDao fills the base class's map from entity class to DAO. Session-level calls
        // such as insert, update, delete or load, when given an entity or its class, use this map
        // to choose the DAO and fail for an entity class not registered here.
        registerDao(CoursePackageListEntity.class, coursePackageListEntityDao);
        registerDao(ChatMessageToUserEntity.class, chatMessageToUserEntityDao);
        registerDao(VodDownLoadMyEntity.class, vodDownLoadMyEntityDao);
        registerDao(DownloadCoursewareEntity.class, downloadCoursewareEntityDao);
        registerDao(VideoPlayDataEntity.class, videoPlayDataEntityDao);
        registerDao(ExamAnswerStoreEntity.class, examAnswerStoreEntityDao);
        registerDao(ConcernedAlbumsEntity.class, concernedAlbumsEntityDao);
        registerDao(CourseSubjectEntity.class, courseSubjectEntityDao);
        registerDao(TeacherEntity.class, teacherEntityDao);
        registerDao(NotifyEntity.class, notifyEntityDao);
        registerDao(DownloadIndexEntity.class, downloadIndexEntityDao);
        registerDao(ExamPaperEntity.class, examPaperEntityDao);
        registerDao(FriendEntity.class, friendEntityDao);
        registerDao(FaqQuestionEntity.class, faqQuestionEntityDao);
        registerDao(ConsultSessionEntity.class, consultSessionEntityDao);
        registerDao(ConsultFaqEntity.class, consultFaqEntityDao);
        registerDao(UserInfoEntity.class, userInfoEntityDao);
        registerDao(SessionEntity.class, sessionEntityDao);
        registerDao(GroupMemberEntity.class, groupMemberEntityDao);
        registerDao(FaqRelationEntity.class, faqRelationEntityDao);
        registerDao(GroupBulletinEntity.class, groupBulletinEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(MessageWarnEntity.class, messageWarnEntityDao);
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(ChatMessageEntity.class, chatMessageEntityDao);
        registerDao(OffLineEntity.class, offLineEntityDao);
        // Registration is the last step, so the map is complete only when the constructor returns.
        // Each entity class is mapped to exactly one DAO.
        registerDao(MessageExtraEntity.class, messageExtraEntityDao);
    }
    
    /**
     * Getters return this session's own DAO, so queries run through it share this session's
     * identity scope and not another session's.
     */
    public VodDownLoadMyEntityDao getVodDownLoadMyEntityDao() {
        return vodDownLoadMyEntityDao;
    }

    /**
     * Under IdentityScopeType.Session, a ChatMessageEntity loaded twice by the same key through
     * this DAO comes back as the same instance. Under None, each load yields a new object.
     */
    public ChatMessageEntityDao getChatMessageEntityDao() {
        return chatMessageEntityDao;
    }

    public ChatMessageToUserEntityDao getChatMessageToUserEntityDao() {
        return chatMessageToUserEntityDao;
    }

    public ConsultFaqEntityDao getConsultFaqEntityDao() {
        return consultFaqEntityDao;
    }

    public ConsultSessionEntityDao getConsultSessionEntityDao() {
        return consultSessionEntityDao;
    }

    public CoursePackageListEntityDao getCoursePackageListEntityDao() {
        return coursePackageListEntityDao;
    }

    public CourseSubjectEntityDao getCourseSubjectEntityDao() {
        return courseSubjectEntityDao;
    }

    public DownloadCoursewareEntityDao getDownloadCoursewareEntityDao() {
        return downloadCoursewareEntityDao;
    }

    /**
     * Returns the same instance on every call. A caller that holds on to it keeps using this
     * session's cache even after opening a new session.
     */
    public DownloadIndexEntityDao getDownloadIndexEntityDao() {
        return downloadIndexEntityDao;
    }

    public ExamAnswerStoreEntityDao getExamAnswerStoreEntityDao() {
        return examAnswerStoreEntityDao;
    }

    public ExamPaperEntityDao getExamPaperEntityDao() {
        return examPaperEntityDao;
    }

    public FaqQuestionEntityDao getFaqQuestionEntityDao() {
        return faqQuestionEntityDao;
    }

    public FriendEntityDao getFriendEntityDao() {
        return friendEntityDao;
    }

    public GroupBulletinEntityDao getGroupBulletinEntityDao() {
        return groupBulletinEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public GroupMemberEntityDao getGroupMemberEntityDao() {
        return groupMemberEntityDao;
    }

    /**
     * Like the other getters, this does no lookup and cannot return null after construction,
     * because the field is final and assigned with a new DAO in the constructor.
     */
    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public MessageExtraEntityDao getMessageExtraEntityDao() {
        return messageExtraEntityDao;
    }

    public MessageWarnEntityDao getMessageWarnEntityDao() {
        return messageWarnEntityDao;
    }

    public NotifyEntityDao getNotifyEntityDao() {
        return notifyEntityDao;
    }

    public OffLineEntityDao getOffLineEntityDao() {
        return offLineEntityDao;
    }

    public SessionEntityDao getSessionEntityDao() {
        return sessionEntityDao;
    }

    public TeacherEntityDao getTeacherEntityDao() {
        return teacherEntityDao;
    }

    /**
     * The returned DAO works on the config copied in the first pass, not on the master's config
     * held in daoConfigMap.
     */
    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }

    /**
     * No getter reads daoConfigMap again. Each DAO keeps the config object it was built with, so
     * later changes to the master's config objects do not reach this session's DAOs.
     */
    public VideoPlayDataEntityDao getVideoPlayDataEntityDao() {
        return videoPlayDataEntityDao;
    }

}
