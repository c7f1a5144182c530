/*
 * Builds a multipart/form-data upload body from form fields and file parts whose content comes
 * from either a File or a byte array. The constructor gives the parent a null file list and keeps
 * the parts here. The overridden buildRequestBody writes the fields first, then each part in list
 * order, with a content type guessed from its filename.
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

public class FileUploadCall extends PostFormRequest {
    private List<MultipartBuilder.FilePart> files = new ArrayList<>();
    public FileUploadCall(String url, Object tag, Map<String, String> headers, Map<String, String> params, List<MultipartBuilder.FilePart> file, int id) {
        // The parent gets no files, so only the parts in this.files are sent; a null list makes
        // buildRequestBody throw at files.size().
        super(url, tag, headers, params, null, id);
        this.files = file;
    }

    private String guessContentType(String imageId) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
            // The name is URL-encoded before the extension lookup, so "my photo.jpg" becomes
            // "my+photo.jpg" and still ends in .jpg. UTF-8 is supported on every Java platform, so
            // the catch is not expected to run.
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
        //逐个添加文件部分，没有文件时使用字节数组
        for (int i = 0; i < files.size(); i++) {
            MultipartBuilder.FilePart part = files.get(i);
            RequestBody requestBody;
            // A part with a non-null file is sent from the file and its bytes are ignored. Bytes are used
            // only when the file is null.
            if (part.file != null)
                requestBody = RequestBody.create(MediaType.parse(guessContentType(part.filename)), part.file);
            else
                requestBody = RequestBody.create(MediaType.parse(guessContentType(part.filename)), part.bytes);
            builder.addFormDataPart(part.key, part.filename, requestBody);
        }
        return builder.build();
    }

    private void addFormFields(MultipartBody.Builder builder) {
        if (this.params == null || this.params.isEmpty()) {
            return;
        }
        for (String key : this.params.keySet()) {
            // Each field is a part with only a Content-Disposition header; the null media type
            // leaves it without a Content-Type.
            builder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                    RequestBody.create(null, this.params.get(key)));
        }
    }
}
