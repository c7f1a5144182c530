/*
 * Maps FaqRelationEntity objects to an SQLite table whose primary key is the entity's order id,
 * supplied by the caller rather than generated. Two list fields have no column type of their own,
 * so two converter instances turn them into TEXT on write and back into lists on read, each
 * handling one column. The greenDAO base class runs createTable at schema setup and calls the bind
 * and read methods for every insert, update and query, with Property ordinals matching both column
 * order and cursor offsets.
 */
package com.app.ucapp;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.core.converter.CardQuestionListConverter;
import com.app.core.converter.GuessQuestionListConverter;
import com.app.core.greendao.imentity.FaqRelationEntity;
import com.app.core.greendao.imentity.GuessQuestionsEntity;
import com.app.message.entity.CardQuestionDtosEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * DAO for table "FAQ_RELATION_ENTITY".
 */
public class FaqRelationEntityDao extends AbstractDao<FaqRelationEntity, Long> {

    public static final String TABLENAME = "FAQ_RELATION_ENTITY";
    /**
     * Each converter is tied to one column: this one to CARD_QUESTION_DTOS, the next one to
     * SIMILAR_QUESTIONS.
     */
    private final CardQuestionListConverter cardQuestionDtosConverter = new CardQuestionListConverter();
    private final GuessQuestionListConverter similarQuestionsConverter = new GuessQuestionListConverter();

    /**
     * Properties of entity FaqRelationEntity.
     */
    public static class Properties {
        /**
         * OrderId doubles as the row key and is a primitive long, so it is never null;
         * CardQuestionDtos and SimilarQuestions are typed String because they are stored as
         * converted text.
         */
        public final static Property OrderId = new Property(0, long.class, "orderId", true, "_id");
        public final static Property CardQuestionDtos = new Property(1, String.class, "cardQuestionDtos", false, "CARD_QUESTION_DTOS");
        public final static Property SimilarQuestions = new Property(2, String.class, "similarQuestions", false, "SIMILAR_QUESTIONS");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Welcome = new Property(4, String.class, "welcome", false, "WELCOME");
    }


    public FaqRelationEntityDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Here _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so it is the SQLite rowid
        // and takes whatever order id is bound; a plain insert of a second entity with the same
        // order id fails.
        db.execSQL("CREATE TABLE " + constraint + "\"FAQ_RELATION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: orderId
                "\"CARD_QUESTION_DTOS\" TEXT," + // 1: cardQuestionDtos
                "\"SIMILAR_QUESTIONS\" TEXT," + // 2: similarQuestions
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 3: updateTime
                "\"WELCOME\" TEXT);"); // 4: welcome
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAQ_RELATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaqRelationEntity entity) {
        stmt.clearBindings();
        // The key is always bound, since a primitive has no null case; an order id of 0 is stored
        // as key 0 rather than left for SQLite to choose.
        stmt.bindLong(1, entity.getOrderId());
 
        // A null list leaves the parameter unbound after clearBindings, so the column becomes NULL
        // and readEntity gives null back; an empty list goes through the converter.
        List<CardQuestionDtosEntity> cardQuestionDtos = entity.getCardQuestionDtos();
        if (cardQuestionDtos != null) {
            stmt.bindString(2, cardQuestionDtosConverter.convertToDatabaseValue(cardQuestionDtos));
        }
 
        List<GuessQuestionsEntity> similarQuestions = entity.getSimilarQuestions();
        if (similarQuestions != null) {
            stmt.bindString(3, similarQuestionsConverter.convertToDatabaseValue(similarQuestions));
        }
        stmt.bindLong(4, entity.getUpdateTime());
 
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(5, welcome);
        }
    }

    /**
     * Same binding as the overload above for Android's native statement; both must keep the same
     * parameter order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FaqRelationEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getOrderId());
 
        List<CardQuestionDtosEntity> cardQuestionDtos = entity.getCardQuestionDtos();
        if (cardQuestionDtos != null) {
            stmt.bindString(2, cardQuestionDtosConverter.convertToDatabaseValue(cardQuestionDtos));
        }
 
        List<GuessQuestionsEntity> similarQuestions = entity.getSimilarQuestions();
        if (similarQuestions != null) {
            stmt.bindString(3, similarQuestionsConverter.convertToDatabaseValue(similarQuestions));
        }
        stmt.bindLong(4, entity.getUpdateTime());
 
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(5, welcome);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made because _id is declared NOT NULL and the key is always bound on
        // write.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FaqRelationEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 5 the welcome text comes
        // from column 9; the two converted lists and welcome are the only nullable reads.
        FaqRelationEntity entity = new FaqRelationEntity( //
            cursor.getLong(offset + 0), // orderId
            cursor.isNull(offset + 1) ? null : cardQuestionDtosConverter.convertToEntityProperty(cursor.getString(offset + 1)), // cardQuestionDtos
            cursor.isNull(offset + 2) ? null : similarQuestionsConverter.convertToEntityProperty(cursor.getString(offset + 2)), // similarQuestions
            cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // welcome
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaqRelationEntity entity, int offset) {
        // Uses the same mapping and null rules as the constructor variant and must change together
        // with it.
        entity.setOrderId(cursor.getLong(offset + 0));
        entity.setCardQuestionDtos(cursor.isNull(offset + 1) ? null : cardQuestionDtosConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setSimilarQuestions(cursor.isNull(offset + 2) ? null : similarQuestionsConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setWelcome(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FaqRelationEntity entity, long rowId) {
        // Because the bound order id becomes the rowid, rowId here equals the id the caller
        // already set, so on a normal insert this write leaves the value unchanged.
        entity.setOrderId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FaqRelationEntity entity) {
        if(entity != null) {
            // The primitive order id is boxed into a Long; the result is null only when the entity
            // itself is null.
            return entity.getOrderId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write keys back after insert and refresh loaded
        // entities in place.
        return true;
    }
    
}
