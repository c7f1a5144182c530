// Stand-in for the XhsEmoticonsKeyboard library (sj.keyboard): only what the app calls, written from its callers.
package sj.keyboard.utils.imageloader;

public interface ImageBase {
    /** Where an emoticon icon comes from, written as "scheme://path". */
    enum Scheme {
        DRAWABLE("drawable");

        private final String scheme;
        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            this.uriPrefix = scheme + "://";
        }

        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme s : values()) {
                    if (s.belongsTo(uri)) {
                        return s;
                    }
                }
            }
            return null;
        }

        private boolean belongsTo(String uri) {
            return uri.startsWith(uriPrefix);
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }

        public String crop(String uri) {
            return uri.substring(uriPrefix.length());
        }
    }

    void displayImage(String uriStr, android.widget.ImageView imageView) throws java.io.IOException;
}
