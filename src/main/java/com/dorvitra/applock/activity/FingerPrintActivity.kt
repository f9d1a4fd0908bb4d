/*
 * Shows a transparent screen that runs a fingerprint check when the device has fingerprint
 * hardware, the permission is granted, a fingerprint is enrolled and a secure lock screen is set.
 * onCreate registers KillActivityBroadcastReceiver for "finger_print_action_id" so another part of
 * the app can finish this screen. It then calls generateKey to fill keyStore and cipher, and wraps
 * the cipher in a CryptoObject handed to FingerprintHandler. Results and lifecycle changes leave
 * only as package-scoped "fingerprint_broadcast_action" broadcasts, whose extras say what
 * happened: fingerprint_auth_key 1 on success and 2 on failure, on_back_pressed_activity on back,
 * is_activity_background on stop or destroy.
 */
package com.dorvitra.applock.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.app.KeyguardManager
import android.graphics.Color
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.dorvitra.applock.helper.FingerprintHandler
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class FingerPrintActivity : AppCompatActivity() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Set by generateKey and stays null when the fingerprint branch in onCreate is skipped.
     */
    var keyStore: KeyStore? = null
    /**
     * Must be initialised by generateKey before onCreate builds the CryptoObject, which
     * dereferences it with !!.
     */
    var cipher: Cipher? = null
    /**
     * Created once in onCreate and unregistered in onDestroy; it holds this activity so that a
     * broadcast can finish it.
     */
    var killReceiver: KillActivityBroadcastReceiver? = null

    override fun onBackPressed() {
        // The broadcast goes out before super handles the back press, telling the listener with
        // on_back_pressed_activity = 1 that the user backed out.
        val intent = Intent("fingerprint_broadcast_action")
        // setPackage limits delivery to this app's own package; every broadcast in this class does
        // the same.
        intent.setPackage(packageName)
        intent.putExtra("on_back_pressed_activity", 1)
        sendBroadcast(intent)
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // A bare transparent View is the whole layout, so this screen draws nothing of its own.
        val v: View = View(this)
        v.setBackgroundColor(Color.TRANSPARENT)
        setContentView(v)
        if (killReceiver == null) {
            killReceiver = KillActivityBroadcastReceiver(this)
        }
        // killReceiver was assigned just above, so this return never fires; it only gives
        // registerReceiver a non-null value.
        val receiver = killReceiver ?: return
        // From API 33 (TIRAMISU) a receiver registered at runtime must state whether it is
        // exported; RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                receiver,
                IntentFilter("finger_print_action_id"),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(receiver, IntentFilter("finger_print_action_id"))
        }
        val keyguardManager =
            getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        //calling fingerprint manager....
        var fingerprintManager: FingerprintManager? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager =
                getSystemService(FINGERPRINT_SERVICE) as FingerprintManager?
        }
        // The && short-circuits, so isHardwareDetected is only reached on API M and above, when
        // fingerprintManager was assigned and is not null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && fingerprintManager != null && fingerprintManager.isHardwareDetected) {
            // Each failed precondition only logs and falls through, so no authentication starts
            // but the two broadcasts at the end of onCreate are still sent.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.USE_FINGERPRINT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.d(
                    "FingerPrintActivity",
                    "Fingerprint authentication permission not enabled"
                )
            } else {
                if (fingerprintManager.hasEnrolledFingerprints()) {

                    if (!keyguardManager.isKeyguardSecure()) {
                        Log.d(
                            "FingerPrintActivity",
                            "Lock screen security not enabled in Settings"
                        )
                    } else {
                        // generateKey either throws RuntimeException, which would crash onCreate,
                        // or returns with cipher initialised for encryption, so the !! below
                        // holds.
                        generateKey()
                        val cryptoObject = FingerprintManagerCompat.CryptoObject(
                            cipher!!
                        )
                        val helper = FingerprintManagerCompat.from(this)
                        val obj = FingerprintHandler(this)
                        // onSuccessExit reports code 1 to the listener, while
                        // onAuthenticationError only logs and sends nothing.
                        obj.authenticate(helper, cryptoObject, "", object : FingerprintHandler.ExitCallback {
                            override fun onSuccessExit() {
                                println("inside on success exit finger")
                                val intent = Intent(
                                    "fingerprint_broadcast_action")

                                intent.setPackage(this@FingerPrintActivity.packageName)
                                intent.putExtra("fingerprint_auth_key", 1)

                                sendBroadcast(intent)
                                Log.d(
                                    "FingerPrintActivity",
                                    " Background testcase A13 onSuccessExit "
                                )
                            }

                            override fun onAuthenticationError(str: String) {
                                Log.d(
                                    "FingerPrintActivity",
                                    " Background testcase A13 onAuthenticationError " + str
                                )
                            }
                        })
                       // The value passed to this callback is only printed; the broadcast below
                       // carries code 2.
                       obj.failedCallback={
                           println("inside on success exit finger fail")
                           println(it)
                           // The overlay counts code 2 as a wrong attempt.
                           val failed = Intent("fingerprint_broadcast_action")
                           failed.setPackage(packageName)
                           failed.putExtra("fingerprint_auth_key", 2)
                           sendBroadcast(failed)

                       }
                    }

                }
            }
        }
        Log.d(
            "FingerPrintActivity",
            "A13 Background updateFingerIconOnPassword  true"
        )
        // These two broadcasts run on every onCreate, whether or not authentication started: first
        // fingerprint_int_key true, then is_activity_start_or_not true.
        val intent1 = Intent(
            "fingerprint_broadcast_action"
        )
        intent1.setPackage(packageName)
        intent1.putExtra("fingerprint_int_key", true)
        sendBroadcast(intent1)
        val intent = Intent(
            "fingerprint_broadcast_action"
        )
        intent.setPackage(packageName)
        intent.putExtra("is_activity_start_or_not", true)
        sendBroadcast(intent)



    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends the same is_activity_background flag as onStop, so a listener can receive it twice
        // when the screen stops and is then destroyed.
        val intent = Intent("fingerprint_broadcast_action")
        intent.setPackage(packageName)
        intent.putExtra("is_activity_background", true)
        sendBroadcast(intent)
        Log.d(
            "TransparentActivity",
            "A13  Background onDestroy"
        )
        // Unregisters the receiver from onCreate; the ?: return only applies if killReceiver is
        // null and has nothing after it to skip.
        killReceiver?.let { unregisterReceiver(it) } ?: return
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(
            "FingerPrintActivity",
            "A13 Background onNewIntent"
        )
    }

    override fun onStop() {
        Log.d(
            "FingerPrintActivity",
            "A13 Background onStop 12345678"
        )
        val intent = Intent("fingerprint_broadcast_action")
        intent.setPackage(packageName)
        intent.putExtra("is_activity_background", true)
        sendBroadcast(intent)
        super.onStop()
    }

    /**
     * Finishes the stored activity on any intent it receives; built without an activity, onReceive
     * only logs.
     */
    class KillActivityBroadcastReceiver(
        val activity: FingerPrintActivity? = null
    ) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d(
                "TransparentActivity",
                "A13  Background KillActivityBroadcastReceiver "
            )
            activity?.finish() ?: return
        }

    }

    /**
     * Generates an AES key under alias "quantum" in the Android Keystore, using CBC with PKCS7
     * padding and requiring user authentication. It then reads that key back and initialises
     * cipher for ENCRYPT_MODE with it. A failure to get the KeyStore is only printed and leaves
     * keyStore null; every later failure is rethrown as RuntimeException.
     */
    private fun generateKey() {
        println("system out inside generate key")
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

        //Generate the key

        val keyGenerator: KeyGenerator = try {
            KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
        } catch (exc: Exception) {
            throw RuntimeException("Failed to get KeyGenerator instance", exc)
        }
        //Initialize an empty KeyStore
        try {
            // load(null) initialises the AndroidKeyStore instance, which must happen before keys
            // can be read from it.
            keyStore?.load(null)
            // setUserAuthenticationRequired(true) makes the key usable only after the user
            // authenticates, which is why the cipher goes through the fingerprint CryptoObject.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(
                    "quantum",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build()
            )
            keyGenerator.generateKey()
        } catch (exc: Exception) {
            throw RuntimeException(exc)
        }

        //Create a cipher object
        try {
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (exc: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get Cipher", exc)
        }

        //Creating a cipher for the key created in the previous step
        try {
            keyStore?.load(null)
            // If keyStore is null, casting null to SecretKey throws, and the catch turns that into
            // "Failed to init Cipher".
            val key = keyStore?.getKey("quantum", null) as SecretKey
            cipher?.init(Cipher.ENCRYPT_MODE, key)
        } catch (exc: Exception) {
            throw RuntimeException("Failed to init Cipher", exc)
        }
    }
}
