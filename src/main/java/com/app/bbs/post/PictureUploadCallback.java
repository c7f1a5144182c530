/*
 * Collects the image links from one picture upload into a list that every upload of the same batch
 * shares, and counts each successful response in a shared one-element array. The reply is posted
 * only when that count reaches the batch total. A failed upload tells the activity and adds
 * nothing to the count.
 */
package com.app.bbs.post;

import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.net.http.callback.JsonArrayCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;

class PictureUploadCallback extends JsonArrayCallback {
    final List imageLinks;
    final int[] counter;
    final int total;
    final String content;
    final String richText;
    final List atUsers;
    final SectionPostDetailPresenter presenter;

    PictureUploadCallback(SectionPostDetailPresenter presenter, List imageLinks, int[] counter, int total, String content, String richText, List atUsers) {
        this.presenter = presenter;
        this.imageLinks = imageLinks;
        this.counter = counter;
        this.total = total;
        this.content = content;
        this.richText = richText;
        this.atUsers = atUsers;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (presenter.activity != null) {
            presenter.activity.onUploadFail();
        }
    }

    @Override
    public void onResponse(JSONArray response, int id) {
        List<ImageLinkEntity> links = ImageLinkEntity.parseJsonArray(response);
        imageLinks.addAll(links);
        // Only successful responses are counted. For a batch of 3 photos, the third response makes
        // counter[0] equal total and sends the reply.
        counter[0]++;
        if (counter[0] == total) {
            presenter.replyToPost(this.content, richText, imageLinks, atUsers);
        }
    }
}
