/*
 * Singleton manager created eagerly at class load, with empty init and release method bodies.
 */
package app.im.manager;

public class SocketHelper extends ManagerBase {
    private static final SocketHelper instance = new SocketHelper();

    private SocketHelper(){}

    public static SocketHelper getInstance(){
        return instance;
    }
    @Override
    public void init() {

    }


    public void release() {

    }
}
