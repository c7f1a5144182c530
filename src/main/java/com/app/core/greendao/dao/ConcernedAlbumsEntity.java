/*
 * Holds one followed album row and carries it between screens. Values arrive through the all-field
 * constructor or the setters. writeToParcel writes the twelve fields as boxed values in a fixed
 * order, and CREATOR reads them back in that same order through the constructor. The field list,
 * the write array and the read sequence must therefore change together. getShowname builds the
 * display label from the parent and child names.
 */
package com.app.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of CONCERNED_ALBUMS_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each; parcelled (the album handed to the post screens) in
 * column order.
 */
public class ConcernedAlbumsEntity implements Parcelable {
    /**
     * Every field uses a boxed type, so any of them can be null, including the key before the row
     * is inserted. Callers that unbox a value need a null check first.
     */
    private Long id;
    private Integer albumParentId;
    private Integer albumChildId;
    private String albumIcon;
    private String albumName;
    private String albumDesp;
    private Integer albumMasterTotalNum;
    private Integer albumReplyTotalNum;
    private Integer albumNewMasterNum;
    private String albumParentName;
    private Integer isMyMajor;
    private Integer albumFavFlag;

    /**
     * Leaves every field null until the setters fill them.
     */
    public ConcernedAlbumsEntity() {
    }

    /**
     * Parameter order matches the parcel order that CREATOR relies on. Reordering it means
     * reordering both the write array and the reads.
     */
    public ConcernedAlbumsEntity(Long id, Integer albumParentId, Integer albumChildId, String albumIcon, String albumName, String albumDesp, Integer albumMasterTotalNum, Integer albumReplyTotalNum, Integer albumNewMasterNum, String albumParentName, Integer isMyMajor, Integer albumFavFlag) {
        this.id = id;
        this.albumParentId = albumParentId;
        this.albumChildId = albumChildId;
        this.albumIcon = albumIcon;
        this.albumName = albumName;
        this.albumDesp = albumDesp;
        this.albumMasterTotalNum = albumMasterTotalNum;
        this.albumReplyTotalNum = albumReplyTotalNum;
        this.albumNewMasterNum = albumNewMasterNum;
        this.albumParentName = albumParentName;
        this.isMyMajor = isMyMajor;
        this.albumFavFlag = albumFavFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getAlbumParentId() {
        return albumParentId;
    }

    public void setAlbumParentId(Integer albumParentId) {
        this.albumParentId = albumParentId;
    }

    public Integer getAlbumChildId() {
        return albumChildId;
    }

    public void setAlbumChildId(Integer albumChildId) {
        this.albumChildId = albumChildId;
    }

    public String getAlbumIcon() {
        return albumIcon;
    }

    public void setAlbumIcon(String albumIcon) {
        this.albumIcon = albumIcon;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumDesp() {
        return albumDesp;
    }

    public void setAlbumDesp(String albumDesp) {
        this.albumDesp = albumDesp;
    }

    public Integer getAlbumMasterTotalNum() {
        return albumMasterTotalNum;
    }

    public void setAlbumMasterTotalNum(Integer albumMasterTotalNum) {
        this.albumMasterTotalNum = albumMasterTotalNum;
    }

    public Integer getAlbumReplyTotalNum() {
        return albumReplyTotalNum;
    }

    public void setAlbumReplyTotalNum(Integer albumReplyTotalNum) {
        this.albumReplyTotalNum = albumReplyTotalNum;
    }

    public Integer getAlbumNewMasterNum() {
        return albumNewMasterNum;
    }

    public void setAlbumNewMasterNum(Integer albumNewMasterNum) {
        this.albumNewMasterNum = albumNewMasterNum;
    }

    public String getAlbumParentName() {
        return albumParentName;
    }

    public void setAlbumParentName(String albumParentName) {
        this.albumParentName = albumParentName;
    }

    public Integer getIsMyMajor() {
        return isMyMajor;
    }

    public void setIsMyMajor(Integer isMyMajor) {
        this.isMyMajor = isMyMajor;
    }

    public Integer getAlbumFavFlag() {
        return albumFavFlag;
    }

    public void setAlbumFavFlag(Integer albumFavFlag) {
        this.albumFavFlag = albumFavFlag;
    }

    /** The album's name as shown: "parent-child" for a college's subject, the parent's name alone otherwise. */
    public static String getShowname(ConcernedAlbumsEntity album) {
        // A null or empty child name yields the parent name alone. Otherwise the two names are
        // joined with a hyphen, for example parent "Math" and child "Algebra" give "Math-Algebra".
        String name = album.getAlbumName();
        return android.text.TextUtils.isEmpty(name) ? album.getAlbumParentName() : album.getAlbumParentName() + "-" + name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so nulls and boxed numbers survive the round
        // trip.
        for (Object value : new Object[]{id, albumParentId, albumChildId, albumIcon, albumName, albumDesp,
                albumMasterTotalNum, albumReplyTotalNum, albumNewMasterNum, albumParentName, isMyMajor, albumFavFlag}) {
            dest.writeValue(value);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    public static final Creator<ConcernedAlbumsEntity> CREATOR = new Creator<ConcernedAlbumsEntity>() {
        @Override
        public ConcernedAlbumsEntity createFromParcel(Parcel in) {
            // readValue needs a class loader to rebuild the tagged values; this class's loader is
            // used.
            ClassLoader loader = ConcernedAlbumsEntity.class.getClassLoader();
            // Reads must follow the write order exactly. Swapping two Integer fields still casts,
            // but it silently puts values in the wrong fields. Swapping a String with an Integer
            // throws ClassCastException.
            return new ConcernedAlbumsEntity((Long) in.readValue(loader), (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader), (String) in.readValue(loader), (String) in.readValue(loader),
                    (String) in.readValue(loader), (Integer) in.readValue(loader), (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader), (String) in.readValue(loader), (Integer) in.readValue(loader),
                    (Integer) in.readValue(loader));
        }

        @Override
        public ConcernedAlbumsEntity[] newArray(int size) {
            // Builds arrays for parcelled collections. Entries start null until the framework
            // fills them.
            return new ConcernedAlbumsEntity[size];
        }
    };
}
