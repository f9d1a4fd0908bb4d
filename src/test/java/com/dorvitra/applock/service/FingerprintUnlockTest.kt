/*
 * Checks that a locked app can be unlocked by fingerprint. The lock service runs with finger_print
 * enabled and the overlay shows. The fingerprint screen is then launched after a delay, and a
 * simulated successful scan removes the overlay. The JVM has no AndroidKeyStore, so
 * TestAndroidKeyStore is registered as a security provider before each test and removed by name
 * after it. The fingerprint shadow is set up with detected hardware and one enrolled print, along
 * with a secure keyguard, the permission and the system feature.
 */
package com.dorvitra.applock.service

import android.Manifest
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.security.keystore.KeyGenParameterSpec
import com.dorvitra.applock.activity.FingerPrintActivity
import com.dorvitra.applock.service.LockTestSupport.context
import com.dorvitra.applock.service.LockTestSupport.idleFor
import com.dorvitra.applock.service.LockTestSupport.showOverlayFor
import com.dorvitra.applock.service.LockTestSupport.startService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FingerprintUnlockTest {

    @After
    fun stopService() {
        LockTestSupport.stopService()
    }

    @Before
    fun addKeyStore() {
        Security.addProvider(TestAndroidKeyStore())
    }

    @After
    fun removeKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    @Test
    fun fingerprintSuccessUnlocks() {
        val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        val shadowFingerprint = Shadow.extract<ShadowFingerprintManager>(fingerprintManager)
        shadowFingerprint.setIsHardwareDetected(true)
        shadowFingerprint.setDefaultFingerprints(1)
        shadowOf(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsKeyguardSecure(true)
        shadowOf(context).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)

        val manager = startService(mapOf("finger_print" to true))
        val overlay = showOverlayFor(manager)
        // the overlay starts the fingerprint screen 400 + 150 ms after it shows
        idleFor(600)
        val started = shadowOf(context).nextStartedActivity
        assertEquals(FingerPrintActivity::class.java.name, started.component?.className)

        // The started intent is passed in so FingerPrintActivity sees whatever extras the overlay
        // put on it; setup then takes the activity to the resumed state.
        Robolectric.buildActivity(FingerPrintActivity::class.java, started).setup()
        idleFor(10)
        // While the fingerprint screen is up, the overlay stays attached. Only the successful scan
        // below detaches it and clears isOverlayShown.
        assertNotNull(overlay.parent)
        shadowFingerprint.authenticationSucceeds()
        idleFor(10)
        assertNull(overlay.parent)
        assertFalse(manager.isOverlayShown)
    }

    /** The device key store, which the JVM lacks: keeps the generated AES keys in memory. */
    class TestAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "test key store") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Generator : KeyGeneratorSpi() {
            private var alias = ""
            override fun engineInit(random: SecureRandom?) {}
            override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
                // Only this init records an alias. It expects a KeyGenParameterSpec and throws
                // ClassCastException for any other spec.
                alias = (params as KeyGenParameterSpec).keystoreAlias
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) {}
            /**
             * Every call returns a key with the same fixed 16 bytes and stores it under the alias
             * given last, replacing any earlier key for that alias.
             */
            override fun engineGenerateKey(): SecretKey =
                SecretKeySpec(ByteArray(16) { it.toByte() }, "AES").also { keys[alias] = it }
        }

        class Store : KeyStoreSpi() {
            /**
             * Lookups by alias ignore the password. Because the set-entry methods store nothing,
             * only keys made by Generator can be found.
             */
            override fun engineGetKey(alias: String?, password: CharArray?): Key? = keys[alias]
            override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String?): Certificate? = null
            override fun engineGetCreationDate(alias: String?): Date? = null
            override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) {}
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) {}
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) {}
            override fun engineDeleteEntry(alias: String?) {}
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineContainsAlias(alias: String?): Boolean = keys.containsKey(alias)
            override fun engineSize(): Int = keys.size
            override fun engineIsKeyEntry(alias: String?): Boolean = keys.containsKey(alias)
            override fun engineIsCertificateEntry(alias: String?): Boolean = false
            override fun engineGetCertificateAlias(cert: Certificate?): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) {}
            override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        }

        companion object {
            /**
             * Shared by every Generator and Store the provider creates; as a companion object it
             * lives as long as the class, across tests.
             */
            val keys = HashMap<String, Key>()
        }
    }
}
