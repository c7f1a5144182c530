/*
 * Stand-in for com.zhy:okhttputils (not served): POST of form fields, multipart when files are added.
 */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Unlike okhttputils, whose form request wraps its body so upload progress reaches the callback's
 * inProgress, this stub keeps the base wrapRequestBody, so no upload progress is reported.
 */
public class PostFormRequest extends OkHttpRequest {
    private List<FileInput> files;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, List<FileInput> files, int id) {
        super(url, tag, params, headers, id);
        this.files = files;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (FileInput f : files) {
            String type = URLConnection.getFileNameMap().getContentTypeFor(f.filename);
            RequestBody body = RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f.file);
            multipart.addFormDataPart(f.key, f.filename, body);
        }
        return multipart.build();
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
