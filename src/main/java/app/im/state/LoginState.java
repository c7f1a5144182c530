package app.im.state;

/**
 * Where the IM login stands, as LoginManager reports it to its listeners.
 */
public enum LoginState {
    NONE,
    LOGINING,
    LOGIN_OK,
    LOGIN_AUTH_FAILED,
    LOGIN_INNER_FAILED,
    LOGIN_OUT,
    LOCAL_LOGIN_MSG_SERVICE
}
