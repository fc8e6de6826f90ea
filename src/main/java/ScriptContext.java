/**
 * What a task runs with: the output it sends to and the script text it splits.
 */
public final class ScriptContext {

    public final LineOutput output;
    public final String text;

    /**
     * Both fields are final, so a context is fixed once built; neither argument is checked for
     * null.
     */
    public ScriptContext(LineOutput output, String text) {
        this.output = output;
        this.text = text;
    }
}
