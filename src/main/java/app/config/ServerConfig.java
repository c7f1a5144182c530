package app.config;

/**
 * The IM SDK's setting: the URL that answers the message server's address. The app sets it when
 * it starts the IM modules (MessageModuleManager, from the app's own ServerConfig).
 */
public class ServerConfig {

    private static String msgServerUrl;

    public static void setMsgServerUrl(String url) {
        msgServerUrl = url;
    }

    public static String getMsgServerUrl() {
        return msgServerUrl;
    }
}
