// Stand-in for the classic-Bluetooth library's ConnectCallback (not served here), written from the app's calls.
package cn.wandersnail.bluetooth;

/**
 * Result of one Connection.connect call, delivered on the main thread.
 */
public interface ConnectCallback {
    void onSuccess();

    void onFail(String errMsg, Throwable e);
}
