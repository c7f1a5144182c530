package com.app.core.net.request;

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

public class FormUploadCall extends c.m.a.a.e.d_2 {
    private List<c.m.a.a.b.d_2.a_2> files = new ArrayList<>();
    public FormUploadCall(String url, Object tag, Map<String, String> headers, Map<String, String> params, List<c.m.a.a.b.d_2.a_2> file, int id) {
        // The same list goes to super and to this.files, so both refer to one list.
        super(url, tag, headers, params, file, id);
        this.files = file;
    }

    /**
     * An unknown file name, or an encoding failure, falls back to application/octet-stream.
     */
    private String guessContentType(String imageId) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentType = null;
        try {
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
    protected RequestBody c() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Fields come first, then files in list order.
        addFormFields(builder);
        //逐个添加文件部分
        for (int i = 0; i < files.size(); i++) {
            c.m.a.a.b.d_2.a_2 part = files.get(i);
            // Every part is sent from part.c; this call has no byte-array fallback.
            RequestBody requestBody = RequestBody.create(MediaType.parse(guessContentType(part.b)), part.c);
            builder.addFormDataPart(part.a, part.b, requestBody);
        }
        return builder.build();
    }

    private void addFormFields(MultipartBody.Builder builder) {
        // A null or empty map adds no fields.
        if (this.c_4 == null || this.c_4.isEmpty()) {
            return;
        }
        for (String key : this.c_4.keySet()) {
            builder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"" + key + "\""),
                    RequestBody.create(null, this.c_4.get(key)));
        }
    }
}
