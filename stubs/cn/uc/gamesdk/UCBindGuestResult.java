/* Stand-in for the UC game SDK (a sign-in service that is not rebuilt here); not the real SDK. */
package cn.uc.gamesdk;

public class UCBindGuestResult {
    private boolean success;
    private String msg;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
