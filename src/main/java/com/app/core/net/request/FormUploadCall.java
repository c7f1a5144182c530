/*
 * Builds a multipart/form-data upload body from form fields and file inputs, reading every part
 * from a File. The file list goes to the parent and is also kept here. The overridden
 * buildRequestBody writes the fields first, then the inputs in list order, each with a content
 * type guessed from its filename.
 */
package com.app.core.net.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;

import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FormUploadCall extends PostFormRequest {
    private List<PostFormBuilder.FileInput> files = new ArrayList<>();
    public FormUploadCall(String url, Object tag, Map<String, String> headers, Map<String, String> params, List<PostFormBuilder.FileInput> file, int id) {
        super(url, tag, headers, params, file, id);
        this.files = file;
    }

    private String guessContentType(String imageId) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            // Only the extension of the encoded name matters for the lookup; a name with no known
            // extension falls back to application/octet-stream below.
            contentType = fileNameMap.getContentTypeFor(URLEncoder.encode(imageId, "UTF-8"));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        if (contentType == null) {
            contentType = "application/octet-stream"; // 无法识别,设置为二进制流
        }
        return contentType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addFormFields(builder);
        //逐个添加文件部分
        for (int i = 0; i < files.size(); i++) {
            PostFormBuilder.FileInput part = files.get(i);
            // Every part is sent from part.file; this call has no byte-array fallback.
            RequestBody requestBody = RequestBody.create(MediaType.parse(guessContentType(part.filename)), part.file);
            // part.key names the form field and part.filename is sent as the part's filename.
            builder.addFormDataPart(part.key, part.filename, requestBody);
        }
        return builder.build();
    }

    private void addFormFields(MultipartBody.Builder builder) {
        if (this.params == null || this.params.isEmpty()) {
            return;
        }
        for (String key : this.params.keySet()) {
            // The field part carries only a Content-Disposition header; the null media type gives
            // it no Content-Type.
            builder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                    RequestBody.create(null, this.params.get(key)));
        }
    }
}
