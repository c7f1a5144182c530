package app.im.entity;

/**
 * The message server's addresses as the msg-server request returns them. The socket connects to
 * the prior IP, or the backup one when no prior IP is given.
 */
public class MsgServerAddrs {
    private String priorIP;
    private String backupIP;
    private int port;
    private String discovery;
    private String msfsPrior;
    private String msfsBackup;

    public String getHost() {
        return priorIP != null && priorIP.length() > 0 ? priorIP : backupIP;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPriorIP(String priorIP) {
        this.priorIP = priorIP;
    }

    public void setBackupIP(String backupIP) {
        this.backupIP = backupIP;
    }

    public void setDiscovery(String discovery) {
        this.discovery = discovery;
    }

    public void setMsfsPrior(String msfsPrior) {
        this.msfsPrior = msfsPrior;
    }

    public void setMsfsBackup(String msfsBackup) {
        this.msfsBackup = msfsBackup;
    }
}
