/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

/** The SDK's exit dialog. */
public class ExitDialogController {
    public boolean buttonClicked;

    public void onButtonClick() { buttonClicked = true; }
}
