/*
 * Declares a listener interface with no members, so implementing it requires no methods.
 */
package app.quantum.cleanboost.main.interfaces

interface OnPermissionListener {
}
