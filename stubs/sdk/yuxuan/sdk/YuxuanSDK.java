/*
 * Stand-in for the channel SDK (sign-in and billing), which can't be had here. Init hands back an
 * instance at once. login signs in the account set on it with setAccount, as a player would in the
 * channel's sign-in screen; with none set it gives no answer. pay always answers unpaid (code 0;
 * the channel's success is 100). createPlayer logs the role it is given under the tag "YuxuanSDK".
 */
package sdk.yuxuan.sdk;

import android.app.Activity;
import android.util.Log;

public class YuxuanSDK {

    public interface ISDKInit {
        void onInit(YuxuanSDK sdk);
    }

    public interface ISDKLogin {
        void onSDK(String userid, String token);
    }

    public interface ISDKPay {
        void onPay(int code);
    }

    private String userid;
    private String token;

    public static void Init(Activity activity, ISDKInit callback) {
        callback.onInit(new YuxuanSDK());
    }

    public void setAccount(String userid, String token) {
        this.userid = userid;
        this.token = token;
    }

    public void login(ISDKLogin callback) {
        if (userid != null) {
            callback.onSDK(userid, token);
        }
    }

    public void pay(int price, int serverId, String roleId, String roleName, String orderId, ISDKPay callback) {
        Log.i("YuxuanSDK", "pay " + price + " " + serverId + " " + roleId + " " + roleName + " " + orderId);
        callback.onPay(0);
    }

    public void createPlayer(String roleId, String roleName, int serverId) {
        Log.i("YuxuanSDK", "createPlayer " + roleId + " " + roleName + " " + serverId);
    }
}
