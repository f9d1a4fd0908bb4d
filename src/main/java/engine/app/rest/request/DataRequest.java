package engine.app.rest.request;

/**
 * Body of an engine server request; EngineClient adds the notification id and ad placement.
 */
public class DataRequest {
    public String os = "android";
}
