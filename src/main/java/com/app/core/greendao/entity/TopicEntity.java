/*
 * Models one topic as an observable for data binding that is also Parcelable. JSON input enters
 * through parseJsonArray, which hands each element to parseJsonObject, and parseJsonObject fills a
 * new object through the setters. Each setter stores its value and then calls
 * notifyPropertyChanged with the matching generated BR id, so views bound to that property
 * refresh. writeToParcel and the protected Parcel constructor must keep the same field order.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.core.BR;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicEntity extends BaseObservable implements Parcelable {

    private int topicId;
    private String topicTitle;
    private String topicBrief;
    private int discussCount;
    private String mediaLinks;

    /**
     * Both flags start false; parseJsonObject sets them from 0 or 1 integers in the JSON.
     */
    private boolean isConcerned, isPostedRead;

    public TopicEntity() {
        super();
    }

    /**
     * Never returns null. A null or empty array gives an empty list, and elements that cannot be
     * read as objects are skipped, so the result can be shorter than the input: [obj, 5, obj]
     * gives two topics.
     */
    public static ArrayList<TopicEntity> parseJsonArray(JSONArray jsonArray) {
        ArrayList<TopicEntity> mList = new ArrayList<>();
        if (jsonArray == null) {
            return mList;
        }
        int length = jsonArray.length();
        if (length < 1) {
            return mList;
        }
        for (int i = 0; i < length; i++) {
            try {
                JSONObject obj = jsonArray.getJSONObject(i);
                TopicEntity item = parseJsonObject(obj);
                if (item != null) {
                    mList.add(item);
                }
            } catch (JSONException e) {
                // getJSONObject throws when the element is not an object; skipping that element
                // lets the rest of the array still be parsed.
                continue;
            }
        }
        return mList;
    }

    /**
     * Returns null only for null input. Otherwise every field gets a value, and a missing key
     * becomes 0 or an empty string.
     */
    public static TopicEntity parseJsonObject(JSONObject json) {
        if (json == null) {
            return null;
        }
        TopicEntity entity = new TopicEntity();
        entity.setTopicId(json.optInt("topicId", 0));
        entity.setTopicTitle(json.optString("topicTitle", ""));
        entity.setTopicBrief(json.optString("topicBrief", ""));
        entity.setDiscussCount(json.optInt("discussCount", 0));
        entity.setMediaLinks(json.optString("mediaLinks", ""));
        // Only the integer 1 marks the topic as concerned; a missing key falls back to 0 and reads
        // as false.
        entity.setConcerned(json.optInt("isConcerned", 0) == 1);
        // The fallback here is 1, so a missing isPostedRead key reads as true, the opposite of the
        // isConcerned default.
        entity.setPostedRead(json.optInt("isPostedRead", 1) == 1);
        return entity;
    }

    @Bindable
    public int getDiscussCount() {
        return discussCount;
    }

    @Bindable
    public String getMediaLinks() {
        return mediaLinks;
    }

    @Bindable
    public String getTopicBrief() {
        return topicBrief;
    }

    @Bindable
    public int getTopicId() {
        return topicId;
    }

    @Bindable
    public String getTopicTitle() {
        return topicTitle;
    }

    @Bindable
    public boolean isConcerned() {
        return isConcerned;
    }

    @Bindable
    public boolean isPostedRead() {
        return isPostedRead;
    }

    /**
     * The BR id passed to notifyPropertyChanged must match the property name that the Bindable
     * getter produces (isConcerned() becomes concerned), or bound views will not update.
     */
    public void setConcerned(boolean concerned) {
        isConcerned = concerned;
        notifyPropertyChanged(BR.concerned);
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
        notifyPropertyChanged(BR.discussCount);
    }

    public void setMediaLinks(String mediaLinks) {
        this.mediaLinks = mediaLinks;
        notifyPropertyChanged(BR.mediaLinks);
    }

    public void setPostedRead(boolean postedRead) {
        isPostedRead = postedRead;
        notifyPropertyChanged(BR.postedRead);
    }

    public void setTopicBrief(String topicBrief) {
        this.topicBrief = topicBrief;
        notifyPropertyChanged(BR.topicBrief);
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
        notifyPropertyChanged(BR.topicId);
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
        notifyPropertyChanged(BR.topicTitle);
    }

    @Override
    public String toString() {
        return "TopicEntity{" +
                "topicId=" + topicId +
                ", topicTitle='" + topicTitle + '\'' +
                ", topicBrief='" + topicBrief + '\'' +
                ", discussCount=" + discussCount +
                ", mediaLinks='" + mediaLinks + '\'' +
                ", isConcerned=" + isConcerned +
                ", isPostedRead=" + isPostedRead +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mediaLinks before discussCount, which is not the order the fields are declared in.
     * The Parcel constructor reads in this exact sequence, and the two booleans are sent as 1 or
     * 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getTopicId());
        parcel.writeString(getTopicTitle());
        parcel.writeString(getTopicBrief());
        parcel.writeString(getMediaLinks());
        parcel.writeInt(getDiscussCount());
        parcel.writeInt(isConcerned() ? 1 : 0);
        parcel.writeInt(isPostedRead() ? 1 : 0);
    }

    /**
     * Rebuilds objects through the protected Parcel constructor, which assigns fields directly and
     * does not go through the notifying setters.
     */
    public static final Creator<TopicEntity> CREATOR = new Creator<TopicEntity>() {
        @Override
        public TopicEntity createFromParcel(Parcel parcel) {
            return new TopicEntity(parcel);
        }

        @Override
        public TopicEntity[] newArray(int i) {
            return new TopicEntity[i];
        }
    };

    // Reads in the same order as writeToParcel writes
    protected TopicEntity(Parcel parcel) {
        topicId = parcel.readInt();
        topicTitle = parcel.readString();
        topicBrief = parcel.readString();
        mediaLinks = parcel.readString();
        discussCount = parcel.readInt();
        isConcerned = parcel.readInt() == 1;
        isPostedRead = parcel.readInt() == 1;
    }
}
