/*
 * Collects form fields and file parts, each backed by a File or a byte array, and hands them to
 * FileUploadCall when built. addFile and addBytes fill this class's own part list, which prepare
 * empties. build adds the appChannelCode entry, then creates the call from url, tag, params,
 * headers, that list and id.
 */
package com.app.core.net.request;

import com.app.core.net.NetUtils;
import com.app.core.net.ServerConfig;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultipartBuilder extends PostFormBuilder {
    private List<FilePart> files = new ArrayList<>();

    @Override
    public PostFormBuilder params(Map params) {
        // setParams calls the parent's params, so this override does not call itself again.
        setParams(params);
        return this;
    }

    /** Starts the upload afresh: the file parts added before are dropped. */
    public MultipartBuilder prepare() {
        // Only the parts are cleared; the URL, headers and params stay.
        files.clear();
        return this;
    }

    public MultipartBuilder markUnsafe() {
        super.addHeader("Unsafe", "True");
        return this;
    }

    @Override
    public RequestCall build() {
        // addParam here stores a header, not a form field.
        addParam("appChannelCode", ServerConfig.getAppId());
        return new FileUploadCall(url, tag, params, headers, files, id).build();
    }

    @Override
    public PostFormBuilder addFile(String key, String fileName, File file) {
        files.add(new FilePart(key, fileName, file));
        return this;
    }

    public  PostFormBuilder addBytes(String key, String fileName, byte[] bytes) {
        files.add(new FilePart(key, fileName, bytes));
        return this;
    }

    public MultipartBuilder setUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = NetUtils.resolveUrl(url);
        }
        super.url(url);
        return this;
    }

    public MultipartBuilder addParam(String key, String val) {
        super.addHeader(key, val);
        return this;
    }

    public MultipartBuilder setParams(Map<String,String> params) {
        super.params(params);
        return this;
    }

    public static class FilePart extends PostFormBuilder.FileInput{
        public byte [] bytes;

        /**
         * A part made from a File keeps bytes null, so the File is what gets sent.
         */
        public FilePart(String name, String filename, File file) {
            super(name, filename, file);
        }

        /**
         * The third super argument is null, so FileUploadCall sees part.file as null and sends these
         * bytes instead.
         */
        public FilePart(String name, String filename, byte [] bytes) {
            super(name, filename, null);
            this.bytes = bytes;
        }
    }
}
