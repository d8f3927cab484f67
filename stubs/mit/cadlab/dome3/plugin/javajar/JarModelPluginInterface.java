// Stand-in for DOME's jar-model plug-in interface: DOME, the host program, is served by no
// registry. It holds only the members that mra.MRA overrides.
package mit.cadlab.dome3.plugin.javajar;

public interface JarModelPluginInterface {
    void execute();

    boolean isLoaded();
}
