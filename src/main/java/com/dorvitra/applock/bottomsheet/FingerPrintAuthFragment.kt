/*
 * Bottom sheet that turns on fingerprint unlock: once its view exists, it checks the device, then
 * ties a fingerprint read to a keystore-backed cipher and reports the outcome to an optional
 * switch and to MyPreferences. onViewCreated runs the checks in order (API level, sensor,
 * USE_FINGERPRINT permission, enrolled prints, secure lock screen), showing a toast and stopping
 * at the first that fails. When all of them pass, it generates an AES key under keyAlias,
 * initialises the cipher with it, wraps the cipher in a CryptoObject and hands it to
 * FingerprintHandler with success and error callbacks. A success checks the switch, stores the
 * fingerprint flag and dismisses the sheet. An error unchecks the switch and shows a toast.
 */
package com.dorvitra.applock.bottomsheet

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvitra.applock.R
import com.dorvitra.applock.helper.FingerprintHandler
import com.dorvitra.applock.service.showToast
import com.dorvitra.applock.util.MyPreferences
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * switchCompat is optional. When it is null, the callbacks only update preferences or show the
 * toast.
 */
class FingerPrintAuthFragment(var switchCompat: SwitchCompat? = null) : BottomSheetDialogFragment() {
    /**
     * Platform manager used for the sensor and enrolment checks. The compat manager passed to
     * authenticate is a separate local, and dismiss clears this field.
     */
    private var fingerprintManager: FingerprintManager? = null
    /**
     * The key is loaded into this cipher, and authenticate receives the cipher inside the
     * CryptoObject, so it must be initialised before that call.
     */
    private var cipher: Cipher? = null
    private var keyStore: KeyStore? = null
    /**
     * Alias shared by key generation and key lookup, so both steps reach the same keystore entry.
     */
    private val keyAlias = "quantum"
    /**
     * Fetched in onViewCreated if still null, and written by the success callback.
     */
    private var preferences: MyPreferences? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Drops the platform manager reference before the normal dismissal. onViewCreated fetches it
     * again on every run.
     */
    override fun dismiss() {
        Log.d("FingerPrintAuthFragment", "A13 dismiss")
        fingerprintManager = null
        super.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_finger_print_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textView = view.findViewById<TextView>(R.id.title)
        Log.d("FingerPrintAuthFragment", "A13 onViewCreated")
        if (preferences == null) {
            preferences = MyPreferences.getInstance(context)
        }
        println("sysout inside do finger")
        val keyguardManager =
            context?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Below API 23 none of this block runs, so the sheet stays open with no check and no
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Initializing the Fingerprint Manager
            fingerprintManager =
                context?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
            // Check whether the device has a Fingerprint sensor.
            if (fingerprintManager?.isHardwareDetected != true) {
                // An error message is displayed if the device does not contain the fingerprint hardware.
                Toast.makeText(context, "Your Device does not have a Fingerprint Sensor", Toast.LENGTH_SHORT).show()
            } else {
                // Checks whether fingerprint permission is set on manifest
                val permissionContext = context
                // Without an attached context the permission cannot be checked, and the method
                // ends silently.
                if (permissionContext != null) {
                    if (ContextCompat.checkSelfPermission(
                            permissionContext, Manifest.permission.USE_FINGERPRINT
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(context, "Fingerprint authentication permission not enabled", Toast.LENGTH_SHORT).show()
                    } else {
                        // The !! holds because the no-sensor branch has already excluded a null
                        // manager.
                        if (fingerprintManager!!.hasEnrolledFingerprints()) {
                            // Both checks come before key generation because a key that requires
                            // user authentication needs a secure lock screen and at least one
                            // enrolled fingerprint.
                            if (!keyguardManager.isKeyguardSecure) {
                                Toast.makeText(
                                    context, "Lock screen security not enabled in Settings", Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                println("sysout inside generate key")
                                // Unlike the later steps, a failure here is only printed, and
                                // keyStore stays null.
                                try {
                                    keyStore = KeyStore.getInstance("AndroidKeyStore")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                val keyGenerator: KeyGenerator = try {
                                    KeyGenerator.getInstance(
                                        KeyProperties.KEY_ALGORITHM_AES,
                                        "AndroidKeyStore"
                                    )
                                } catch (e: Exception) {
                                    throw RuntimeException("Failed to get KeyGenerator instance", e)
                                }
                                // load(null) initialises the AndroidKeyStore before use.
                                // setUserAuthenticationRequired(true) makes the key usable only
                                // after the user authenticates, which is why the fingerprint read
                                // is bound to this cipher. A key is generated under keyAlias on
                                // every run of this method, and any failure is rethrown unchecked.
                                try {
                                    keyStore?.load(null)
                                    keyGenerator.init(
                                        KeyGenParameterSpec.Builder(
                                            keyAlias,
                                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                                        )
                                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                            .setUserAuthenticationRequired(true)
                                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                            .build()
                                    )
                                    keyGenerator.generateKey()
                                } catch (e: Exception) {
                                    throw RuntimeException(e)
                                }
                                // Initialize the Cipher instance
                                cipher = try {
                                    Cipher.getInstance(
                                        KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
                                    )
                                } catch (e: NoSuchAlgorithmException) {
                                    throw RuntimeException("Failed to get Cipher", e)
                                }
                                // The key is read back by keyAlias with no password, and the
                                // cipher is put in encrypt mode. Any failure, including a missing
                                // entry that fails the SecretKey cast, is rethrown as "Failed to
                                // init Cipher".
                                try {
                                    keyStore?.load(null)
                                    val key: SecretKey = keyStore?.getKey(
                                        keyAlias, null
                                    ) as SecretKey
                                    cipher?.init(Cipher.ENCRYPT_MODE, key)
                                } catch (e: Exception) {
                                    throw RuntimeException("Failed to init Cipher", e)
                                }
                                var cryptoObject: FingerprintManagerCompat.CryptoObject? = null
                                // cipher is non-null here because the try above either assigned it
                                // or threw.
                                cryptoObject = FingerprintManagerCompat.CryptoObject(cipher!!)
                                // Authentication starts only while the fragment has a context.
                                // Otherwise the key is made, but no read begins.
                                context?.let {
                                    // This local compat manager shadows the field and is the one
                                    // handed to FingerprintHandler.
                                    val fingerprintManager = FingerprintManagerCompat.from(
                                        it
                                    )
                                    val fingerprintHandler =
                                        FingerprintHandler(context)
                                    fingerprintHandler.authenticate(
                                        fingerprintManager, cryptoObject,
                                        "",
                                        object : FingerprintHandler.ExitCallback {
                                            // Switch, preference and dismissal happen in this
                                            // order. The preference write is skipped if the
                                            // fragment has lost its context by then.
                                            override fun onSuccess() {
                                                Log.d(
                                                    "FingerPrintAuthentication",
                                                    "A13 onSuccessExit"
                                                )
                                                switchCompat?.isChecked = true
                                                context?.let {
                                                    preferences?.setIsFingerPrint(true)
                                                }
                                                this@FingerPrintAuthFragment.dismiss()
                                            }

                                            // The sheet stays open on error, so only the switch
                                            // and a toast report it.
                                            override fun onError(error: String) {
                                                this@FingerPrintAuthFragment.switchCompat?.isChecked =
                                                    false
                                                this@FingerPrintAuthFragment.context?.showToast("Finger print not matched")
                                                Log.d(
                                                    "FingerPrintAuthentication",
                                                    "A13 onAuthenticationError"
                                                )
                                            }
                                        })
                                    // Set after authenticate has been called. This callback logs
                                    // and calls dismiss(), while onError leaves the sheet showing.
                                    fingerprintHandler.setFailedCallback {
                                        Log.d("FingerPrintAuthentication", "A13 onAuthenticationFailedExit")
                                        this.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
