/*
 * Decides whether to block one incoming call, following the blocking settings held in the app
 * config. It first works out the local dialling prefix from the network or locale country. It then
 * runs up to three independent checks in turn: hidden numbers, international numbers, and one of
 * four list modes (whitelist only, whitelist plus contacts, blacklist inside the whitelist store,
 * or the separate block database). Every positive check goes through applyBlockAction. The
 * callback and the prefix live in static fields that each call to blockNumber overwrites.
 */
package app.ads

import android.content.Context
import android.telephony.TelephonyManager

import com.calldorado.CalldoradoApplication
import com.calldorado.blocking.BlockDbHandler
import com.calldorado.configs.Configs
import com.calldorado.search.contact.ContactApi
import com.calldorado.search.data_models.Contact
import com.calldorado.util.TelephonyUtil
import com.calldorado.util.constants.PhoneCountryCodeHolder

import java.util.Locale

class BlockingCheck {

    companion object {
        private const val TAG = "Hmd"
        /**
         * Set at the start of every blockNumber call, so it is initialised whenever
         * applyBlockAction, which is only reached from blockNumber, uses it.
         */
        private lateinit var callback: BlockCallback
        /**
         * Recomputed by each blockNumber call and typed nullable; ownCountryPrefixes and the list
         * lookups take it as it is.
         */
        private var numberPrefix: String? = null

        @JvmStatic
        fun blockNumber(
            context: Context,
            blockCallback: BlockCallback,
            number: String?,
        ) {
            callback = blockCallback
            // The callback is reset to not-blocking first, so it reads true afterwards only if
            // this call reaches the hang-up branch of applyBlockAction.
            blockCallback.setBlocking(false)
            val cfg: Configs = CalldoradoApplication.d(context).a
            // When this setting is on, nothing is checked and the callback stays false.
            if (cfg.e().s) {
                return
            }
            val blockHidden: Boolean = cfg.e().i
            val blockInternationals: Boolean = cfg.e().j
            val strBlockMethod: String? = cfg.e().h
            Logger.debug(
                TAG,
                "CDO Blocking activated  -number: $number,    blockHidden: $blockHidden,    blockInternationals: $blockInternationals,     blockMethod: $strBlockMethod"
            )
            determineNumberPrefix(context)
            if (blockHidden) {
                Logger.debug(TAG, "BLOCK Hidden 1")
                // A null or empty number and the values -1 and -2, with or without brackets, all
                // count as hidden.
                if (number == null || number.isEmpty() || number == "-1" || number == "(-1)" || number == "-2" || number == "(-2)") {
                    Logger.debug(TAG, "BLOCK Hidden 2")
                    applyBlockAction(context, "HangUp" == strBlockMethod)
                }
            }
            // A null number stops here, after the hidden check. The checks below each may call
            // applyBlockAction again, so one number can trigger the action more than once.
            if (number != null) {
                if (blockInternationals) {
                    var shouldBlock = true
                    // A number counts as international only if it starts with + or 00 and matches
                    // none of the three own-country forms. With prefix 45: 12345678 is let through
                    // on the first pass, +4512345678 matches the second entry, and +4412345678
                    // matches nothing, so it is blocked. The null check skips the bare entry when
                    // numberPrefix is null.
                    for (ownCountryPrefix in ownCountryPrefixes()) {
                        Logger.debug(TAG, "ownCountryPrefix $ownCountryPrefix, number $number")
                        if ((!number.startsWith("+") && !number.startsWith("00")) || (ownCountryPrefix != null && number.startsWith(
                                ownCountryPrefix
                            ))
                        ) {
                            shouldBlock = false
                            break
                        }
                    }
                    if (shouldBlock) {
                        applyBlockAction(context, "HangUp" == strBlockMethod)
                        Logger.debug(
                            TAG,
                            "BLOCK International shouldBlock$shouldBlock"
                        )
                    }
                    Logger.debug(TAG, "BLOCK International")
                }
                val blockAllButWhitelist: Boolean = cfg.e().A
                val blockAllButContactsAndWhitelist: Boolean = cfg.e().B
                val whitelistBlocking: Boolean = cfg.e().y
                Logger.debug(
                    TAG,
                    "blockAllButWhitelistActivated = " + blockAllButWhitelist + ",    blockAllButContactsAndWhitelistActivated = " + blockAllButContactsAndWhitelist + ",     whitelistBlockingActivated = " + whitelistBlocking
                )
                // These flags pick the list mode. With whitelist blocking on,
                // contacts-and-whitelist wins over whitelist-only, and with neither the whitelist
                // store acts as a blacklist. With it off, the separate block database is used.
                if (whitelistBlocking) {
                    val whitelistDb = WhitelistDbHandler.getInstance(context)
                    if (blockAllButContactsAndWhitelist) {
                        //#### OPTION 2: Block all calls except whitelisted numbers and contacts
                        Logger.debug(
                            TAG,
                            "Blocking: Whitelist or contact       numberPrefix = " + numberPrefix + ",     number = " + number + ",      cleanNumber = " + cleanPhoneNumber(
                                number
                            )
                        )
                        // The final argument, true here and in whitelist-only mode but false in
                        // blacklist mode, is what separates the three modes in the shared
                        // shouldBlock call. The number is passed through cleanPhoneNumber, which
                        // can return null.
                        if (whitelistDb.shouldBlock(
                                context,
                                numberPrefix,
                                cleanPhoneNumber(number),
                                true
                            )
                        ) {
                            //not in whitelist
                            Logger.debug(
                                TAG,
                                "Blocking number not in whitelist, checking for contact"
                            )
                            var contact: Contact? = null
                            // Any NullPointerException from the split or the lookup is swallowed,
                            // leaving contact null, so the raw-number lookup below is tried.
                            try {
                                val cleanNumber =
                                    TelephonyUtil.s(
                                        context,
                                        number
                                    )[0]
                                Logger.debug(
                                    TAG,
                                    "cleanNumber = $cleanNumber"
                                )
                                contact =
                                    ContactApi.b().c(
                                        context,
                                        cleanNumber
                                    )
                            } catch (ex: NullPointerException) {
                            }
                            // A lookup counts as a contact only if its d value is non-null and
                            // non-empty. The second lookup uses the number exactly as received.
                            val isInContactList =
                                !(contact == null || contact.d == null || contact.d
                                    .isEmpty())
                            var isContact = isInContactList
                            if (!isInContactList) {
                                val contact2 =
                                    ContactApi.b().c(context, number)
                                isContact =
                                    contact2 != null && contact2.d != null && !contact2.d
                                        .isEmpty()
                            }
                            if (!isContact) {
                                Logger.debug(
                                    TAG,
                                    "Blocking number not whitelisted and not contact"
                                )
                                applyBlockAction(context, "HangUp" == strBlockMethod)
                            } else {
                                Logger.debug(TAG, "Not blocking contact")
                            }
                        } else {
                            Logger.debug(
                                TAG,
                                "Not blocking as number is in whitelist"
                            )
                        }
                    } else if (blockAllButWhitelist) {
                        //#### OPTION 1: Block all calls except whitelisted numbers
                        Logger.debug(
                            TAG,
                            "Blocking: Whitelist     numberPrefix = " + numberPrefix + ",     number = " + number + ",      cleanNumber = " + cleanPhoneNumber(
                                number
                            )
                        )
                        if (whitelistDb.shouldBlock(
                                context,
                                numberPrefix,
                                cleanPhoneNumber(number),
                                true
                            )
                        ) {
                            Logger.debug(
                                TAG,
                                "Blocking number as not whitelisted"
                            )
                            applyBlockAction(context, "HangUp" == strBlockMethod)
                        }
                    } else {
                        //#### OPTION 3: Allow all calls except numbers blacklisted in the whitelist database
                        Logger.debug(
                            TAG,
                            "Blocking: Blacklist with white activated    numberPrefix = " + numberPrefix + ",     number = " + number + ",      cleanNumber = " + cleanPhoneNumber(
                                number
                            )
                        )
                        if (whitelistDb.shouldBlock(
                                context,
                                numberPrefix,
                                cleanPhoneNumber(number),
                                false
                            )
                        ) {
                            Logger.debug(
                                TAG,
                                "Blocking number as blacklisted in whiteDb"
                            )
                            applyBlockAction(context, "HangUp" == strBlockMethod)
                        }
                    }
                } else {
                    //#### OPTION 4: Allow all calls except blacklisted numbers
                    // no whitelist blocking
                    val blockDbHandler = BlockDbHandler.e(context)
                    Logger.debug(
                        TAG,
                        "checkForBlockedNumbers: number to block = $number"
                    )
                    // TelephonyUtil.s splits the number; index 0 is used as the bare number and
                    // index 1 as its country part. An empty number or a null split leaves both
                    // empty, and an empty country part falls back to numberPrefix before the block
                    // database lookup.
                    var countryAndNumber = arrayOf("", "")
                    if (number.length > 0) {
                        countryAndNumber = arrayOf("", "")
                        val splitNumber = TelephonyUtil.s(context, number)
                        if (splitNumber != null) {
                            countryAndNumber = splitNumber
                        }
                    }
                    var country: String? = countryAndNumber[1]
                    val cleanNumber = countryAndNumber[0]
                    if (countryAndNumber[1].isEmpty()) {
                        country = numberPrefix
                    }
                    if (blockDbHandler.f(country, cleanNumber)) {
                        Logger.debug(
                            TAG,
                            "Blocking: Number based on DB entry       numberPrefix = " + country + ",     number = " + cleanNumber + ",      cleanNumber = " + cleanPhoneNumber(
                                number
                            )
                        )
                        applyBlockAction(context, "HangUp" == strBlockMethod)
                    }
                }
            }
        }

        /**
         * A hang-up sets a config flag and reports true through the callback. Any other method
         * leaves the callback alone and marks the call blocked in both the application state and
         * CallBlocker. Callers choose hang-up only when the configured method equals HangUp
         * exactly.
         */
        private fun applyBlockAction(
            context: Context,
            blockTypeHangup: Boolean,
        ) {
            Logger.debug(
                TAG,
                "Blocking,     blockTypeHangup=$blockTypeHangup"
            )
            val callBlocker =
                CallBlocker.getInstance(context)
            if (blockTypeHangup) {
                CalldoradoApplication.d(context).a.b().r(true)
                Logger.debug(
                    TAG,
                    "determineBlockMethod()    test hangup = " + callBlocker.isHangUpEnabled()
                )
                callback.setBlocking(true)
            } else {
                CalldoradoApplication.d(context).h().F1g(true)
                callBlocker.setBlocked(true)
            }
        }

        /**
         * Prefers the network country code and falls back to the device locale's country. The
         * upper-cased code is lowered again before TelephonyUtil.g is asked for the prefix, e.g. a
         * network ISO of dk becomes DK, then dk for the lookup.
         */
        private fun determineNumberPrefix(context: Context) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            var countryCodeValue: String? =
                if (tm != null && !tm.networkCountryIso.isNullOrEmpty()) tm.networkCountryIso.uppercase(Locale.getDefault()) else null
            if (countryCodeValue == null) {
                countryCodeValue = context.resources.configuration.locale.country.uppercase(Locale.getDefault())
                if (countryCodeValue == null) {
                    countryCodeValue = "US"
                }
            }
            numberPrefix =
                TelephonyUtil.g(countryCodeValue.lowercase(Locale.getDefault()))
            Logger.debug(TAG, "numberPrefix = $numberPrefix")
        }

        /**
         * Returns the prefix bare, with + and with 00, in that order. With a null prefix the list
         * holds null, +null and 00null.
         */
        private fun ownCountryPrefixes(): ArrayList<String?> {
            val ownCountryPrefixes = ArrayList<String?>()
            ownCountryPrefixes.add(numberPrefix)
            ownCountryPrefixes.add("+$numberPrefix")
            ownCountryPrefixes.add("00$numberPrefix")
            return ownCountryPrefixes
        }

        /**
         * Strips a leading country code from numbers in international or bracketed form and
         * returns other numbers of two or more characters unchanged. Codes are tried in the
         * iteration order of PhoneCountryCodeHolder().a and the first match wins, e.g. +4512345678
         * and 004512345678 both give 12345678 once code 45 is reached. Null, one-character input
         * and prefixed numbers with no matching code return null.
         */
        private fun cleanPhoneNumber(number: String?): String? {
            if (number != null) {
                if (number.length > 1) {
                    if (number[0] != '+' && number.substring(0, 2) != "00" && number[0] != '(') {
                        return number
                    }
                    val codehash = PhoneCountryCodeHolder()
                    for ((_, value1) in codehash.a) {
                        val countryCode = "" + value1
                        // The length checks keep each substring inside the string: a + number must
                        // be longer than the code, and a 00 number longer than the code plus one.
                        if (number[0] == '+' && number.length > countryCode.length && number.substring(
                                1,
                                countryCode.length + 1
                            ) == countryCode
                        ) {
                            return number.substring(countryCode.length + 1, number.length)
                        }
                        if (number.substring(0, 2) == "00" && number.length > countryCode.length + 1 && number.substring(
                                2,
                                countryCode.length + 2
                            ) == countryCode
                        ) {
                            return number.substring(countryCode.length + 2, number.length)
                        }
                        // For the bracketed form the code only has to appear somewhere before the
                        // closing bracket, so (45)12345678 gives 12345678.
                        if (number[0] == '(' && number.contains(")") && number.length > number.indexOf(
                                ')'
                            ) && number.substring(
                                0,
                                number.indexOf(')')
                            ).contains(countryCode)
                        ) {
                            return number.substring(number.indexOf(')') + 1, number.length)
                        }
                    }
                }
            }
            Logger.debug(TAG, "getCleanPhoneNo()   phone = $number")
            return null
        }
    }
}
