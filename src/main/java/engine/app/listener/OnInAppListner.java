/*
 * An interface with no methods, so implementing it adds no behaviour.
 */
package engine.app.listener;

public interface OnInAppListner {
}
