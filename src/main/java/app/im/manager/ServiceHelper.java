/*
 * Singleton manager created eagerly at class load; its init and release methods have empty bodies.
 */
package app.im.manager;

public class ServiceHelper extends ManagerBase {
    private static final ServiceHelper instance = new ServiceHelper();

    private ServiceHelper(){}

    public static ServiceHelper getInstance(){
        return instance;
    }
    @Override
    public void init() {

    }


    public void release() {

    }
}
