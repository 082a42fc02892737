/*
 * Drives a Bluetooth LE reader through a bound service. onResume starts and binds the service when
 * the subclass's shouldUseBleDevice allows it. The connection callback stores the service's
 * BLEWrapper, registers the subclass's callbacks on it and starts a scan if nothing is connected.
 * Pause, back, service loss and destroy all release the binding through completeUsingBleDevice, so
 * bleManager is usable only between a connect callback and that teardown. Permission and settings
 * results lead to tryToConnect, while missing readiness shows a help dialog that waits until the
 * activity is visible.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.ImageView;

import com.ralnevio.common.ble.BLEWrapper;
import com.ralnevio.common.ble.RegulaBleService;
import com.ralnevio.common.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.permission.BluetoothPermissionHelper;
import com.ralnevio.documentreader.api.internal.permission.BluetoothSettingsHelper;

abstract class BTDeviceActivity extends BaseActivity implements DialogInterface.OnDismissListener {
    /**
     * Bound to the main looper, so dialog work posted from any thread runs on the UI thread.
     */
    protected Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Holds the service's wrapper only from onServiceConnected until the next
     * completeUsingBleDevice, and is null otherwise.
     */
    protected BLEWrapper bleManager;

    /**
     * Bundle key that carries isBatteryValuesRequested across activity recreation.
     */
    private final String IS_BATTERY_VALUE_REQUESTED = "isBatteryValueRequested";

    protected BTDeviceHelpFragment btDeviceHelpFragment;

    protected boolean isBleServiceConnected = false;
    /**
     * Records whether bindService succeeded, so unbindService runs once per successful bind;
     * unbinding a connection that is not registered makes Android throw IllegalArgumentException.
     */
    private boolean isBleServiceBound = false;
    /**
     * True from onResume to onPause; showBTDeviceHelpDialog checks it before touching fragments.
     */
    protected boolean isActivityVisible = false;
    /**
     * Set when the help dialog was requested while hidden; onResume consumes it.
     */
    protected boolean isNeedShowHelpFragment = false;
    protected boolean isBatteryValuesRequested = false;

    protected abstract boolean shouldUseBleDevice();

    /**
     * Called both when adding the callback to bleManager and when removing it in
     * completeUsingBleDevice.
     */
    protected abstract BleManagerCallback getBleManagerCallbacks();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the bundle is null and the flag keeps its default of false.
        if (savedInstanceState != null) {
            //getting the values of saved Instance
            isBatteryValuesRequested = savedInstanceState.getBoolean(IS_BATTERY_VALUE_REQUESTED);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityVisible = true;

        // Clears the flag before showing, so a deferred request fires once per resume.
        if (isNeedShowHelpFragment) {
            isNeedShowHelpFragment = false;
            showBTDeviceHelpDialog();
        }

        if (btDeviceHelpFragment != null && btDeviceHelpFragment.isVisible()) {
            btDeviceHelpFragment.updatedUI();
        }

        // Starting the service before binding keeps it running beyond this binding, so the unbind
        // in onPause does not by itself stop it; the configured Bluetooth device name travels in
        // the "device_name" extra.
        if (shouldUseBleDevice()) {
            Intent intent = new Intent(this, RegulaBleService.class);
            String btName = DocumentReader.Instance().functionality().getBtDeviceName();
            intent.putExtra("device_name", btName);
            startService(intent);
            // bindService returns false when binding fails, and then completeUsingBleDevice skips
            // unbindService.
            isBleServiceBound = bindService(intent, mBleConnection, BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each pause releases the binding and the next resume binds again, giving one bind and one
        // unbind per resume and pause pair.
        completeUsingBleDevice();
        isActivityVisible = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_BATTERY_VALUE_REQUESTED, isBatteryValuesRequested);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 196 and 197 get the same handling and other codes are ignored; RESULT_OK
        // goes to tryToConnect, which checks Bluetooth readiness again, and anything else goes to
        // cancelSetting.
        if (requestCode == 197 || requestCode == 196) {
            if (resultCode == Activity.RESULT_OK) { // need check before trying to connect with BT device
                tryToConnect();
            } else {
                cancelSetting();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0] decides, so with several permissions requested the rest are
            // ignored; a denial or an empty, cancelled result records the first permission's
            // status through BluetoothPermissionHelper.
            case 198: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    tryToConnect();
                } else {
                    if (permissions.length > 0) {
                        BluetoothPermissionHelper.setShouldShowStatus(this, permissions[0]);
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onBackPressedAction() {
        // Releases the binding before reporting code 3 to the client and finishing.
        completeUsingBleDevice();
        DocumentReader.Instance().notifyClientAndFinishActivity(this, 3, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pause, back, disconnect and destroy all end up here. Repeated calls do nothing extra,
        // because of the bound flag and the null check on bleManager.
        completeUsingBleDevice();

    }

    /**
     * Unsupported Bluetooth is final: it reports error 601 with code 4 and finishes the activity.
     * Bluetooth that is supported but not ready shows the help dialog instead; true only when both
     * checks pass.
     */
    protected boolean isBluetoothReadyForUse() {
        if (!BluetoothSettingsHelper.isBluetoothSupported(this)) {
            DocumentReader.Instance().notifyClientAndFinishActivity(this, 4,
                    new DocumentReaderException(601));
            return false;
        }

        if (!BluetoothSettingsHelper.isBluetoothSettingsReady(this)) {
            showBTDeviceHelpDialog();
            return false;
        }
        return true;
    }

    /**
     * Empty hook, run when a settings result for code 196 or 197 is not RESULT_OK.
     */
    protected void cancelSetting() {
    }

    /**
     * Clears isBleServiceConnected even when nothing was bound, and removes the callbacks before
     * dropping the reference so the service's wrapper stops calling into this activity.
     */
    protected void completeUsingBleDevice() {
        DocumentReader.Instance().LOG.d("completeUsingBleDevice");

        // remove connection with ble device
        if (isBleServiceBound) {
            unbindService(mBleConnection);
            isBleServiceBound = false;
        }
        isBleServiceConnected = false;

        if (bleManager != null) {
            bleManager.removeCallback(getBleManagerCallbacks());
        }
        bleManager = null;
    }

    /**
     * Android delivers these callbacks on the main thread; the cast to LocalBinder requires the
     * service to run in this process.
     */
    protected final ServiceConnection mBleConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            isBleServiceConnected = true;
            RegulaBleService regulaBleService = ((RegulaBleService.LocalBinder) iBinder).getService();
            BleManagerCallback managerCallbacks = getBleManagerCallbacks();
            bleManager = regulaBleService.getBleManager();
            bleManager.addCallback(managerCallbacks);
            // A wrapper that is still connected, for example from a service kept running across a
            // pause, skips the scan.
            if (!bleManager.isConnected()) {
                regulaBleService.scanDevice();
            }
            onBleServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBleServiceConnected = false;
            // This call unbinds, detaches the callbacks and drops bleManager. The next onResume
            // binds again.
            completeUsingBleDevice();
        }
    };

    /**
     * When the wrapper is already connected at bind time, this replays onDeviceConnected with a
     * null argument so subclasses treat the existing link like a new one; overrides that skip the
     * super call lose that replay.
     */
    protected void onBleServiceConnected() {

        BleManagerCallback managerCallbacks = getBleManagerCallbacks();

        if (bleManager.isConnected()) {
            managerCallbacks.onDeviceConnected(null);
        }
    }

    /**
     * Visibility is checked twice, now and inside the posted runnable, because the activity can
     * pause in between; either way the request is kept for onResume.
     */
    protected void showBTDeviceHelpDialog() {
        if (!isActivityVisible) {
            isNeedShowHelpFragment = true;
            return;
        }

        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (!isActivityVisible) {
                    isNeedShowHelpFragment = true;
                    return;
                }

                // One fragment instance is created lazily and reused by every later call.
                if (btDeviceHelpFragment == null) {
                    btDeviceHelpFragment = new BTDeviceHelpFragment();
                }

                // Both checks keep the same fragment from being added twice while it is showing or
                // still attached.
                if (!btDeviceHelpFragment.isVisible() && !btDeviceHelpFragment.isAdded()) {
                    btDeviceHelpFragment.showNow(getSupportFragmentManager(), "");
                }
            }
        });
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Restores the hidden navigation and status bars after any dialog that reports its
        // dismissal here.
        hideNavBarAndStatusBar();
    }

    /**
     * Five icon steps: 80 and above, 61 to 79, 41 to 60, 21 to 40, below 21. For example 61 gives
     * the fourth icon and 60 gives the third; values above 100 or below 0 fall into the end steps.
     */
    protected void updateBatteryLevel(int percents, ImageView viewBatteryLevel) {
        if (viewBatteryLevel == null) {
            return;
        }
        if (percents >= 80){
            viewBatteryLevel.setImageResource(R.drawable.reg_1120_5);
        } else if (percents >= 61){
            viewBatteryLevel.setImageResource(R.drawable.reg_1120_4);
        } else if (percents >= 41){
            viewBatteryLevel.setImageResource(R.drawable.reg_1120_3);
        } else if (percents >= 21){
            viewBatteryLevel.setImageResource(R.drawable.reg_1120_2);
        } else {
            viewBatteryLevel.setImageResource(R.drawable.reg_1120_1);
        }
    }

    protected boolean isSearchBTDevice() {
        // Dereferences bleManager, so it needs an active service connection.
        return bleManager.getConnectionState() == BLEWrapper.STATE_SEARCHING;
    }

    /**
     * Refreshes the dialog first so it shows the current state even if Bluetooth is still not
     * ready. dismissAllowingStateLoss is used because onActivityResult can run before onResume,
     * after state has been saved.
     */
    protected void tryToConnect() {
        if (btDeviceHelpFragment != null && btDeviceHelpFragment.isVisible()) {
            btDeviceHelpFragment.updatedUI();
        }

        if (isBluetoothReadyForUse()) {
            if (btDeviceHelpFragment != null && btDeviceHelpFragment.isVisible()) {
                btDeviceHelpFragment.dismissAllowingStateLoss();
            }
        }
    }
}
