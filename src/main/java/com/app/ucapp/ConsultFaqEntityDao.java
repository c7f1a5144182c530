/*
 * Maps ConsultFaqEntity objects to rows of the CONSULT_FAQ_ENTITY table for greenDAO's
 * AbstractDao. Two list-valued fields are stored as TEXT: each DAO instance holds its own
 * converter per list, used to serialize on bind and to parse on read. The key orderId and
 * updateTime are primitive longs, so they are always bound and read without null checks. The
 * column order in createTable must match the Properties ordinals, the bind indexes (ordinal + 1)
 * and the cursor offsets.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.converter.CardQuestionListConverter;
import com.app.core.converter.GuessQuestionListConverter;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.GuessQuestionsEntity;
import com.app.message.entity.CardQuestionDtosEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

public class ConsultFaqEntityDao extends AbstractDao<ConsultFaqEntity, Long> {
    public static final String TABLENAME = "CONSULT_FAQ_ENTITY";
    /**
     * Each converter handles one list type both ways, so bindValues and readEntity must use the
     * same instance for a column.
     */
    private final CardQuestionListConverter cardQuestionDtosConverter = new CardQuestionListConverter();
    private final GuessQuestionListConverter similarQuestionsConverter = new GuessQuestionListConverter();

    public static class Properties {
        /**
         * Long.TYPE makes the key a primitive long, so an entity never has a null key and SQLite
         * never has to pick one.
         */
        public static final Property OrderId = new Property(0, Long.TYPE, "orderId", true, "_id");
        public static final Property CardQuestionDtos = new Property(1, String.class, "cardQuestionDtos", false, "CARD_QUESTION_DTOS");
        public static final Property SimilarQuestions = new Property(2, String.class, "similarQuestions", false, "SIMILAR_QUESTIONS");
        public static final Property UpdateTime = new Property(3, Long.TYPE, "updateTime", false, "UPDATE_TIME");
        public static final Property Welcome = new Property(4, String.class, "welcome", false, "WELCOME");
    }

    public ConsultFaqEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // The NOT NULL on UPDATE_TIME and _id matches the two primitive fields, which bindValues
        // always binds.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CONSULT_FAQ_ENTITY\" (\"_id\" INTEGER PRIMARY KEY NOT NULL ,\"CARD_QUESTION_DTOS\" TEXT,\"SIMILAR_QUESTIONS\" TEXT,\"UPDATE_TIME\" INTEGER NOT NULL ,\"WELCOME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder();
        sb.append("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"CONSULT_FAQ_ENTITY\"");
        db.execSQL(sb.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultFaqEntity entity) {
        stmt.clearBindings();
        // The key is always taken from the entity; an orderId of 0 is stored as key 0, not
        // replaced by a new row id.
        stmt.bindLong(1, entity.getOrderId());
        List<CardQuestionDtosEntity> cardQuestionDtos = entity.getCardQuestionDtos();
        if (cardQuestionDtos != null) {
            // The list is stored as the converter's string; a null list leaves the column NULL,
            // which reads back as null.
            stmt.bindString(2, this.cardQuestionDtosConverter.convertToDatabaseValue(cardQuestionDtos));
        }
        List<GuessQuestionsEntity> similarQuestions = entity.getSimilarQuestions();
        if (similarQuestions != null) {
            stmt.bindString(3, this.similarQuestionsConverter.convertToDatabaseValue(similarQuestions));
        }
        stmt.bindLong(4, entity.getUpdateTime());
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(5, welcome);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultFaqEntity entity) {
        // Must stay identical to the SQLiteStatement overload above, including which indexes are
        // converted.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderId());
        List<CardQuestionDtosEntity> cardQuestionDtos = entity.getCardQuestionDtos();
        if (cardQuestionDtos != null) {
            stmt.bindString(2, this.cardQuestionDtosConverter.convertToDatabaseValue(cardQuestionDtos));
        }
        List<GuessQuestionsEntity> similarQuestions = entity.getSimilarQuestions();
        if (similarQuestions != null) {
            stmt.bindString(3, this.similarQuestionsConverter.convertToDatabaseValue(similarQuestions));
        }
        stmt.bindLong(4, entity.getUpdateTime());
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(5, welcome);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is declared NOT NULL.
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    @Override
    public ConsultFaqEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 4; NULL list columns become null without calling the
        // converter.
        ConsultFaqEntity entity = new ConsultFaqEntity(cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : this.cardQuestionDtosConverter.convertToEntityProperty(cursor.getString(offset + 1)), cursor.isNull(offset + 2) ? null : this.similarQuestionsConverter.convertToEntityProperty(cursor.getString(offset + 2)), cursor.getLong(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConsultFaqEntity entity, int offset) {
        // Used to refresh an existing instance, replacing all five fields from the cursor.
        entity.setOrderId(cursor.getLong(offset + 0));
        entity.setCardQuestionDtos(cursor.isNull(offset + 1) ? null : this.cardQuestionDtosConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setSimilarQuestions(cursor.isNull(offset + 2) ? null : this.similarQuestionsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setWelcome(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ConsultFaqEntity entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY, SQLite's row id equals the bound orderId, so this
        // writes back the same value.
        entity.setOrderId(rowId);
        return Long.valueOf(rowId);
    }

    @Override
    public Long getKey(ConsultFaqEntity entity) {
        if (entity != null) {
            // Boxes the primitive key; only a null entity yields null.
            return Long.valueOf(entity.getOrderId());
        }
        return null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
