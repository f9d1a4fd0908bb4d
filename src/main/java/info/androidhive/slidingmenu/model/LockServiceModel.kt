/*
 * Immutable holder for lock settings, with hand-written equality, hashing and text form covering
 * all eight properties.
 */
package info.androidhive.slidingmenu.model

/**
 * Lock service Model
 */
class LockServiceModel (val isFingerPrintEnabled: Boolean? = false,
                        val lockType: Int? = 0, val isCurrentTheme: Int? = 0, val optionMenuHint: String? =
    null,
  val isVibrationEnabled: Boolean? = false, val isPatternVisible: Boolean? = false, val isPin: String? =
  null, val isPattern: String? =
    null) {

  /**
   * Compares every property with ==, so two nulls match, but null differs from the defaults false,
   * 0 or null strings set differently.
   */
  override fun equals(o2: Any?): Boolean {
    if (this === o2) return true
    if (o2 !is LockServiceModel) return false

    if (isFingerPrintEnabled != o2.isFingerPrintEnabled) return false
    if (lockType != o2.lockType) return false
    if (isCurrentTheme != o2.isCurrentTheme) return false
    if (optionMenuHint != o2.optionMenuHint) return false
    if (isVibrationEnabled != o2.isVibrationEnabled) return false
    if (isPatternVisible != o2.isPatternVisible) return false
    if (isPin != o2.isPin) return false
    if (isPattern != o2.isPattern) return false

    return true
  }

  override fun hashCode(): Int {
    // Nullable properties hash through Any?.hashCode, which gives 0 for null, and each step
    // multiplies by 31 before adding. Models that are equal by equals therefore always hash alike.
    var result = isFingerPrintEnabled.hashCode()
    result = 31 * result + lockType.hashCode()
    result = 31 * result + isCurrentTheme.hashCode()
    result = 31 * result + optionMenuHint.hashCode()
    result = 31 * result + isVibrationEnabled.hashCode()
    result = 31 * result + isPatternVisible.hashCode()
    result = 31 * result + isPin.hashCode()
    result = 31 * result + isPattern.hashCode()
    return result
  }

  /**
   * Null properties print as the text null.
   */
  override fun toString(): String {
    return "LockServiceModel(isFingerPrintEnabled=$isFingerPrintEnabled, lockType=$lockType, " +
        "isCurrentTheme=$isCurrentTheme, optionMenuHint=$optionMenuHint, " +
        "isVibrationEnabled=$isVibrationEnabled, isPatternVisible=$isPatternVisible, " +
        "isPin=$isPin, isPattern=$isPattern)"
  }
}
