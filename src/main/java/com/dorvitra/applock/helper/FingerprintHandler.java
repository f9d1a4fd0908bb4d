/*
 * Connects a fingerprint scan to the app's callbacks. authenticate checks the permission, starts
 * the scan and stores the ExitCallback. The system then calls back into the AuthenticationCallback
 * overrides. A match goes to ExitCallback and, when type is "0", also closes the screen and
 * updates exit state in the shared MyPreferences editor. A finger that does not match goes to both
 * optional failure listeners. An error goes to ExitCallback.onError.
 */
package com.dorvitra.applock.helper;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorvitra.applock.util.MyPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManagerCompat.AuthenticationCallback {
    public Context context;
    public ExitCallback mExitCallback;
    public FailedCallBack mFailedCallBack;
    /** Told of a finger that did not match, with the message; set as `failedCallback` by callers. */
    private Function1<String, Unit> failedCallback;
    public MyPreferences preferences;
    public String type;

    /**
     * If authenticate is ever called with type "0", the context must be an Activity, because
     * success casts it to finish the screen. It also creates the MyPreferences singleton if none
     * exists yet.
     */
    public FingerprintHandler(Context mContext) {
        this.context = mContext;
        this.preferences = MyPreferences.getInstance(this.context);
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        logMessage("Fingerprint Authentication error\n" + errString);
        // Errors end the scan. This line assumes authenticate has already stored an ExitCallback.
        mExitCallback.onError(errString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        logMessage("Fingerprint Authentication help\n" + helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        logMessage("Fingerprint Authentication failed.");
        // Runs for each unrecognised finger. Each listener is optional and is notified only when
        // set, so either, both or neither may hear of it.
        if (mFailedCallBack != null) mFailedCallBack.onFailed();
        if (failedCallback != null) failedCallback.invoke("Fingerprint Authentication failed.");
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {

        mExitCallback.onSuccess();
        // type is compared with equalsIgnoreCase, so it must not be null. Any type other than "0"
        // stops after onSuccess.
        if (type.equalsIgnoreCase("0")) {
            ((Activity) this.context).finish();
            // The saved exit-time setting picks the action: 6 clears "_screenStatus", and 1 to 5
            // stamp "_exitTime_" with the current millis. For example, a setting of 3 stores
            // System.currentTimeMillis(). 0, the default, writes nothing.
            if (this.preferences.getExitTime() == 6) {
                this.preferences.editor.putBoolean("_screenStatus", false);
                this.preferences.editor.commit();
            } else if (this.preferences.getExitTime() == 5 || this.preferences.getExitTime() == 4 || this.preferences.getExitTime() == 3 || this.preferences.getExitTime() == 2 || this.preferences.getExitTime() == 1) {
                this.preferences.editor.putLong("_exitTime_", System.currentTimeMillis());
                this.preferences.editor.commit();
            } else {
                this.preferences.getExitTime();
            }
        }
    }

    public void authenticate(FingerprintManagerCompat fingerprintManagerCompat, FingerprintManagerCompat.CryptoObject cryptoObject, String type, ExitCallback exitCallback) {
        CancellationSignal cancellationSignal = new CancellationSignal();
        this.type = type;
        // Without USE_FINGERPRINT the method returns before scanning. No callback fires and
        // mExitCallback keeps its previous value, though this.type has already been replaced.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The scan is cancelled when the screen that started it is destroyed.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    cancellationSignal.cancel();
                }
            });
        }
        fingerprintManagerCompat.authenticate(cryptoObject, 0, cancellationSignal, this, null);
        // Each call replaces the stored ExitCallback, so only the latest caller hears the result.
        mExitCallback = exitCallback;
    }

    /**
     * Each message goes both to standard output and to logcat under the tag "FingerprintHandler"
     * with a fixed prefix.
     */
    public final void logMessage(String msg) {
        System.out.println(msg);
        Log.d("FingerprintHandler", "A13 update : " + msg);
    }

    public Function1<String, Unit> getFailedCallback() {
        return failedCallback;
    }

    public void setFailedCallback(Function1<String, Unit> failedCallback) {
        this.failedCallback = failedCallback;
    }

    /**
     * Callers override either onSuccess / onError or the names onSuccessExit /
     * onAuthenticationError, which the first two pass on to.
     */
    public interface ExitCallback {
        default void onError(String msg) {
            onAuthenticationError(msg);
        }

        default void onSuccess() {
            onSuccessExit();
        }

        default void onSuccessExit() {
        }

        default void onAuthenticationError(String msg) {
        }
    }

    /**
     * Notified on every failed match alongside failedCallback. It is separate from ExitCallback,
     * which hears only success and errors.
     */
    public interface FailedCallBack {
        void onFailed();
    }
}
