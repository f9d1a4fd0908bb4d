package engine.app.socket;

/**
 * Result callback of an engine server call. The controller relays results through
 * onStringResult / onObjectResult; the notification handlers listen on onError / onResponse.
 */
public interface Response {
    default void onStringResult(String responseData, int responseCode) {
        onError(responseData, responseCode);
    }

    default void onObjectResult(Object responseData, int responseCode, boolean isLocalJson) {
        onResponse(responseData, responseCode, isLocalJson);
    }

    default void onError(String response, int reqType) {
    }

    default void onResponse(Object response, int reqType, boolean fromLocal) {
    }
}
