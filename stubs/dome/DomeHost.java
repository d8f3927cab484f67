// Stand-in for the DOME host program, which no registry serves: it does DOME's part for one pass of
// the mra.MRA plug-in and no more. Arguments: input targetLevel currentSubThread.
package dome;

import mit.cadlab.dome3.plugin.javajar.JarModelPluginInterface;
import mra.MRA;

public class DomeHost {
    public static void main(String[] args) {
        MRA mra = new MRA("");
        mra.setInput(Integer.parseInt(args[0]));
        mra.setTargetLevel(Integer.parseInt(args[1]));
        mra.setCurrentSubThread(Integer.parseInt(args[2]));

        JarModelPluginInterface plugin = mra;
        plugin.execute();
        System.out.println("isLoaded:" + plugin.isLoaded());
        System.out.println("output:" + mra.getOutput());
        System.out.println("currentQuestionIndex:" + mra.getCurrentQuestionIndex());
        System.out.println("currentQuestionText:" + mra.getCurrentQuestionText());
    }
}
