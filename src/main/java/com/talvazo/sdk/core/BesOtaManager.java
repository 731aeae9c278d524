/*
 * Singleton that runs a two-stage over-the-air upgrade of a BES device. Resource items go one
 * after another over an SPP dial service, then the firmware item goes over a separate OTA service.
 * startUpgrade splits the items by type and connects the first service; customerDialListener moves
 * through the queue and, once it is empty, posts the firmware connection; fwListener starts the
 * transfer after connecting and reports success or failure. Both stages share the byte counters,
 * so progress covers the whole run. release resets all state and cancels posted tasks, and the
 * isRelease flag turns late service events into no-ops.
 */
package com.talvazo.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.talvazo.bessdk.BesSdkConstants;
import com.talvazo.bessdk.service.BesOtaService;
import com.talvazo.bessdk.service.base.BesServiceConfig;
import com.talvazo.bessdk.service.base.BesServiceListener;
import com.talvazo.bessdk.service.customerdial.CustomerDialService;
import com.talvazo.bessdk.utils.LogUtils;
import com.talvazo.sdk.device.HmDevice;
import com.talvazo.sdk.ota.OTADfuInfo;
import com.talvazo.sdk.ota.OTATask;
import com.talvazo.sdk.ota.RemoteOTAConfig;
import com.talvazo.sdk.utils.DeviceProtocol;
import com.talvazo.sdk.utils.OTAStatus;

import java.util.LinkedList;

/**
 * BES OTA 升级管理类
 */
public class BesOtaManager {
    public final String TAG = "BesOtaManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BesOtaManager instance;
    private BesOtaCallback besOtaCallback;
    private CustomerDialService dialService;
    /**
     * Starts true so service events arriving before any upgrade are ignored; the start methods set
     * it false and only release sets it back.
     */
    private boolean isRelease = true;
    /**
     * Once true, errors from the dial service no longer fail the upgrade, because that service is
     * then being disconnected on purpose.
     */
    private boolean isOtaResFinish = false;
    /**
     * Queue of non-firmware items; its head is the item in transfer and stays queued until its
     * completion event removes it.
     */
    private LinkedList<BesOtaEntity.OtaItem> otaItems = new LinkedList<>();
    private BesOtaEntity.OtaItem currentOta;
    /**
     * The type 0 item of the current run; if the list holds several, the loop in startUpgrade
     * keeps the last one.
     */
    private BesOtaEntity.OtaItem otaFw;

    /**
     * Byte length of the item now in transfer, used to turn its percentage into bytes.
     */
    private float currentBinSize;
    /**
     * Delayed steps run on the main thread; release removes every pending one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    /**
     * Blocks a second start while a run is active; only release clears it.
     */
    private boolean isOtaing = false;
    private String mac;
    private byte[] otaData = new byte[]{};
    private BesOtaService fwService;
    private float totalSize;
    /**
     * Bytes of items already finished; with totalSize it places each item's progress within the
     * whole run.
     */
    private float completedSize;


    private BesOtaManager() {
    }


    public static BesOtaManager getInstance() {
        if (instance == null) {
            synchronized (BesOtaManager.class) {
                if (instance == null) {
                    instance = new BesOtaManager();
                }
            }
        }
        return instance;
    }

    /**
     * 回连资源OTA模式：开始升级
     */
    public void startUpgrade(Context context, String mac, BesOtaEntity besOtaEntity, BesOtaCallback besOtaCallback) {
        OtaLog.logI("OTA mac " + mac);
        // A repeated start is only logged; the running upgrade and its callback are left
        // untouched.
        if (isOtaing) {
            loge("OTA ing, Disallow repeat call");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Bad input fails through the given callback before any field changes, so no running state
        // is left behind.
        if (besOtaEntity.otaDataList.isEmpty() || TextUtils.isEmpty(mac)) {
            OtaLog.logI("OTA data is nil or mac address is nil");
            besOtaCallback.onFailure(-1, new Throwable("param error"));
            return;
        }

        isOtaing = true;
        this.totalSize = 0;
        this.completedSize = 0;
        this.currentBinSize = 0;
        isOtaResFinish = false;
        isRelease = false;
        this.context = context;
        this.besOtaCallback = besOtaCallback;

        otaItems.clear();
        otaFw = null;
        this.mac = mac;   //蓝牙地址
        // Example: a 1024-byte type 0 item and a 2048-byte type 1 item give totalSize 3072, otaFw
        // set to the first and a queue holding only the second.
        for (int i = 0; i < besOtaEntity.otaDataList.size(); i++) {
            BesOtaEntity.OtaItem otaItem = besOtaEntity.otaDataList.get(i);
            totalSize += otaItem.bytes.length;
            stringBuilder.append(otaItem);
            if (otaItem.type == 0) {
                otaFw = otaItem;
                otaData = otaItem.bytes;
            } else {
                otaItems.add(otaItem);
            }
        }
        int size = (int) (totalSize / 1024);
        OtaLog.logI("OTA 总大小" + size + "(kb) list " + stringBuilder);
        if (OtaLog.isWriteFile) {
            LogUtils.writeLog(TAG, "initialize 总大小 " + size + "kb");
        }
        besOtaCallback.initialize();

        // The list is not empty here, so either resources are queued or firmware exists; firmware
        // alone skips the resource service and marks that stage finished.
        if (otaItems.isEmpty() && otaFw != null) {  //不用升级资源,只升级固件  启动回连一次，启动固件回连
            isOtaResFinish = true;
            startConnectFwService();
        } else {//启动回连
            startConnectResService();
        }

    }

    /**
     * 停止OTA升级
     */
    public void interruptUpgrade() {
        // release drops the callback without calling it, so an interrupted run gets neither
        // onSuccess nor onFailure.
        release("interruptUpgrade");
    }

    private void log(String text) {
        OtaLog.logI(text);
    }

    private void loge(String text) {
        OtaLog.logE(text);
    }


    private final BesServiceListener customerDialListener = new BesServiceListener() {

        @Override
        public void onTotaConnectState(boolean isConnected, HmDevice device) {
            log("customerDialListener-onTotaConnectState " + isConnected);
            // Only the first item starts here; each later one is started from the completion
            // event.
            if (isConnected) {
                startRes();
            }
        }

        @Override
        public void onErrorMessage(int code, HmDevice device) {
            loge("customerDialListener onErrorMessage " + code);

            // A failure is reported at most once: release nulls dialService, so later errors fall
            // through.
            if (!isOtaResFinish && dialService != null) {
                if (besOtaCallback != null) {
                    if (OtaLog.isWriteFile) {
                        LogUtils.writeLog(TAG, "OTA资源报错" + code);
                    }
                    besOtaCallback.onFailure(code, new Throwable("OTA资源报错:错误码0x" + Integer.toHexString(code)));
                }
                release("customerDialListener onErrorMessage");
            }
        }

        @Override
        public void onStateChangedMessage(int code, String state, HmDevice device) {
            if (isRelease) {
                loge("customerDialListener onStateChangedMessage isRelease msg" + code);
                return;
            }

            // 772: 当前资源传输完成, 444: 出错, 774: 进度更新
            if (code == 772) {
                // The finished item's length is added before it is dequeued, so the next item's
                // progress starts from the bytes already sent.
                if (currentOta != null) {
                    completedSize += currentOta.bytes.length;
                    log("OTA：" + currentOta.type + " 成功,completedSize:" + completedSize);
                    otaItems.remove(currentOta);
                }
                startRes();
            } else if (code == 444) {
                onErrorMessage(code, device);
            } else if (code == 774) {
                float floatProgress;
                // The state text carries the current item's percentage; text that does not parse
                // drops that update.
                try {
                    floatProgress = Float.parseFloat(state);
                } catch (NumberFormatException e) {
                    return;
                }
                callProgressChange(floatProgress);
            }
        }

        @Override
        public void onSuccessMessage(int code, HmDevice device) {
            log("customerDialListener onSuccessMessage " + code);
        }
    };


    /**
     * Connects by mac over SPP with TOTA v2; the next step comes only through
     * customerDialListener.
     */
    private void startConnectResService() {
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_SPP_CONNECT);
        besServiceConfig.setUseTotaV2(true);
        besServiceConfig.setTotaConnect(true);
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        HmDevice hmDevice = new HmDevice();
        hmDevice.setDeviceMAC(mac);
        hmDevice.setPreferredProtocol(DeviceProtocol.PROTOCOL_SPP);
        besServiceConfig.setDevice(hmDevice);

        log("创建资源服务: " + mac);
        dialService = new CustomerDialService(besServiceConfig, customerDialListener, context);
    }


    /**
     * 启动OTA资源升级
     */
    private void startRes() {
        if (isRelease) {
            loge("startRes isRelease");
            return;
        }
        // An empty queue ends the resource stage: the dial service is disconnected and firmware
        // follows after a 2 second delay.
        if (otaItems.isEmpty()) {
            log("OTA 资源完成了 ");
            isOtaResFinish = true;
            if (dialService != null) {
                log("OTA 资源服务断开 ");
                dialService.disconnected();
            }
            log("OTA 固件服务延迟2秒启动 ");
            //资源升完了，开始连接固件升级
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks isRelease again because the run may have been released during the
                    // delay.
                    if (isRelease) {
                        return;
                    }
                    startConnectFwService();
                }
            }, 2000);


            return;
        }

        // getFirst leaves the item queued; the completion event removes it by reference through
        // currentOta.
        currentOta = otaItems.getFirst();
        log("开始OTA资源：" + currentOta);
        currentBinSize = currentOta.bytes.length;
        dialService.startTransfer(null, currentOta.bytes, currentOta.type, 0, currentOta.param);
    }


    /**
     * Standalone firmware upgrade over BLE. It uses bleAddress instead of the stored mac, and
     * totalSize is the firmware's length, the only item of this path.
     */
    public void startConnectFwService(Context context, String bleAddress, byte[] otaData, BesOtaCallback besOtaCallback) {
        // Rejected like startUpgrade while a run is active.
        if (isOtaing) {
            loge("OTA ing, Disallow repeat call");
            return;
        }

        isOtaing = true;
        isOtaResFinish = false;
        isRelease = false;
        // With completedSize 0 and totalSize equal to the firmware length, overall progress equals
        // the firmware percentage.
        totalSize = otaData.length;
        completedSize = 0;
        currentBinSize = 0;
        this.context = context;
        this.besOtaCallback = besOtaCallback;
        this.otaData = otaData;
        //启动ble的OTA 固件升级
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        HmDevice hmDevice = new HmDevice();
        hmDevice.setBleAddress(bleAddress);
        besServiceConfig.setDevice(hmDevice);
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_BLE);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        besServiceConfig.setCharacteristicsUUID(BesSdkConstants.BES_OTA_CHARACTERISTIC_OTA_UUID);
        besServiceConfig.setDescriptorUUID(BesSdkConstants.BES_OTA_DESCRIPTOR_OTA_UUID);

        besServiceConfig.setUSER_FLAG(1);

        // fwListener serves this path too, so its connection event starts the transfer the same
        // way.
        fwService = new BesOtaService(besServiceConfig, fwListener, context);
    }


    private void startConnectFwService() {
        if (isRelease) {
            loge("startConnectFwService  isRelease");
            return;
        }
        // No firmware item means the resources alone complete the upgrade: success is reported,
        // then the run is released.
        if (otaFw == null) {
            log("OTA 固件没有找到固件包直接成功 ");
            if (besOtaCallback != null) {
                besOtaCallback.onSuccess();
                if (OtaLog.isWriteFile) {
                    LogUtils.writeLog(TAG, "besOtaCallback.onSuccess()");
                }
            }
            release("startConnectFwService otaFw is null");
            return;
        }

        // Uses the same mac over SPP as the resource stage; unlike the BLE entry it sets no
        // characteristic or descriptor UUID.
        BesServiceConfig besServiceConfig = new BesServiceConfig();
        HmDevice hmDevice = new HmDevice();
        hmDevice.setDeviceMAC(mac);
        besServiceConfig.setDevice(hmDevice);
        besServiceConfig.setDeviceProtocol(DeviceProtocol.PROTOCOL_SPP);
        besServiceConfig.setServiceUUID(BesSdkConstants.BES_OTA_SERVICE_OTA_UUID);
        besServiceConfig.setUSER_FLAG(1);

        log("创建OTA固件服务 ");
        fwService = new BesOtaService(besServiceConfig, fwListener, context);
    }


    private void startOtaFw() {
        if (isRelease) {
            loge("startOtaFw isRelease");
            return;
        }
        //开始升级后固件
        RemoteOTAConfig config = new RemoteOTAConfig();
        // otaData comes from the type 0 item in startUpgrade or from the BLE entry.
        config.setLocalBytes(otaData);
        // At this point completedSize already holds every resource byte, so firmware progress
        // continues from there.
        currentBinSize = otaData.length;
        fwService.setOtaConfig(config);

        OTADfuInfo info = new OTADfuInfo("001", 0);
        log("开始OTA固件 startDataTransfer " + config);
        // Status changes are only logged here; success and failure arrive through fwListener.
        fwService.startDataTransfer(info, new OTATask.StatusListener() {
            @Override
            public void onOTAStatusChanged(OTAStatus status, HmDevice device) {
                log("OTA固件 onOTAStatusChanged " + status);
            }

            @Override
            public void onOTAProgressChanged(float progress, HmDevice device) {
                callProgressChange(progress);
            }
        });
    }

    /**
     * Last reported value on the 0 to 1000 scale, kept to skip repeats.
     */
    int lastProgress = 0;

    private void callProgressChange(float floatProgress) {
        int progress;
        float size = floatProgress / 100F * (currentBinSize);
        // Progress runs from 0 to 1000, which keeps one decimal place once divided by 10. For
        // example, with totalSize 2048, completedSize 1024, currentBinSize 1024 and 50 percent,
        // the result is (1024 + 512) / 2048 * 1000 = 750, reported as 75.0.
        progress = (int) ((completedSize + size) / totalSize * 1000);
        // Repeated values at the 0.1 percent scale are dropped so the callback only fires on a
        // visible change. release resets lastProgress for the next upgrade.
        if (lastProgress == progress) {
            return;
        }
        lastProgress = progress;
        if (besOtaCallback != null) {
            besOtaCallback.onProgress(progress / 10F);
        }
    }


    private final BesServiceListener fwListener = new BesServiceListener() {
        @Override
        public void onTotaConnectState(boolean isConnected, HmDevice device) {
            log("fwListener onTotaConnectState " + isConnected);
        }

        @Override
        public void onErrorMessage(int code, HmDevice device) {
            loge("fwListener onErrorMessage " + code);
            // Failure is reported before release because release nulls the callback.
            if (besOtaCallback != null) {
                besOtaCallback.onFailure(code, new Throwable("OTA固件报错:错误码0x" + Integer.toHexString(code)));
            }
            if (OtaLog.isWriteFile) {
                LogUtils.writeLog(TAG, "OTA固件报错 0x" + Integer.toHexString(code));
            }
            if (fwService != null) {
                release("fwListener onErrorMessage ");
            }
        }

        @Override
        public void onStateChangedMessage(final int code, final String state, HmDevice device) {
            // 666: 固件服务连接成功, 2336: 不打印, 444: 出错
            if (code == 666) {
                log("OTA固件服务连接成功 " + state);
                //自定义服务连接成功，开始升级
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startOtaFw();
                    }
                }, 2000);
                return;
            }
            // 2336 is dropped silently, 444 goes through the error path, and other codes are only
            // logged.
            if (code != 2336) {
                if (code == 444) {
                    onErrorMessage(code, device);
                } else {
                    log("fw onStateChangedMessage 0x" + Integer.toHexString(code) + "  " + state);
                }
            }


        }

        @Override
        public void onSuccessMessage(int code, HmDevice device) {
            log("fwListener onSuccessMessage " + code);

            // The callback runs first, since release nulls it; fwService is stopped and nulled
            // here so release does not stop it twice.
            if (besOtaCallback != null) {
                besOtaCallback.onSuccess();
                if (OtaLog.isWriteFile) {
                    LogUtils.writeLog(TAG, "回调 onSuccess ");
                }
            }
            if (fwService != null) {
                fwService.stopDataTransfer();
                fwService.disconnected();
                fwService = null;
            }

            release("fwListener onSuccessMessage");
        }
    };


    /**
     * 释放资源，清理临时变量
     */
    public void release(String reason) {
        log("BesOtaManager release:" + reason);
        // Counters go back to zero so the next run's progress starts from scratch.
        completedSize = 0;
        currentBinSize = 0;
        totalSize = 0;
        lastProgress = 0;
        isOtaing = false;
        isRelease = true;
        isOtaResFinish = false;
        // Dropping context and callback keeps the singleton from holding the caller and stops any
        // late event from reaching it.
        context = null;
        besOtaCallback = null;
        otaItems.clear();
        // A delayed start of the firmware service or transfer belongs to this run only.
        handler.removeCallbacksAndMessages(null);

        // Both services are disconnected and nulled; the listeners' null checks then treat later
        // events as coming after the run ended.
        if (dialService != null) dialService.disconnected();
        if (fwService != null) {
            fwService.stopDataTransfer();
            fwService.disconnected();
        }

        dialService = null;
        fwService = null;
    }


}
