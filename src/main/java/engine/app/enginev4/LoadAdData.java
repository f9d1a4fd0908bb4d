package engine.app.enginev4;

/**
 * Shared state of one waterfall run: the index of the provider being tried. Every listener of
 * the run holds the same instance.
 */
public class LoadAdData {
    public int position;

    public LoadAdData() {
    }
}
