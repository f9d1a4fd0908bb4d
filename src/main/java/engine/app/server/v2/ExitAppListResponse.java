package engine.app.server.v2;

/**
 * One row of the exit page's list: its title, and the mapper value sent when it is tapped.
 */
public class ExitAppListResponse {
    public String title;
    public String clickData;

    public ExitAppListResponse(String title, String clickData) {
        this.title = title;
        this.clickData = clickData;
    }
}
