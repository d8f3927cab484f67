package mra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import mit.cadlab.dome3.plugin.javajar.JarModelPluginInterface;

/**
 * DOME model plugin. execute() runs one pass, and isLoaded() reports whether that pass has
 * finished.
 */
public class MRA implements JarModelPluginInterface {
    private static final int MODE_TEST = 0; //Used for testing MRA algorithms
    private static final int MODE_DOME = 1; //Used to run inside DOME
    private static final int MODE_STANDALONE = 2; //Used to run standalone
    /**
     * Defaults to DOME mode. main() switches this to MODE_TEST before it calls execute().
     */
    private int mRunMode = MODE_DOME;
    private boolean mIsLoaded = false;
    
    // JDBC driver name and database URL
    static final String JDBC_DRIVER = "org.sqlite.JDBC";  
    /**
     * The path is relative, so SQLite resolves the database file against the process working
     * directory.
     */
    static final String DB_URL = "jdbc:sqlite:resources/mra.db";
    
    // DB inputs/outputs
        // inputs
            public int input = 0;
            public int targetLevel = 0;
            public int currentSubThread = 0;
        // outputs
            public int output = 0;
            public int currentQuestionIndex = 0;
            public String currentQuestionText = "";

    public MRA() { };

    public MRA(String parameters) { };

    /**
     * main() used for testing
     */
    public static void main(String[] args) {
        // Create a model instance
        MRA mra = new MRA();
        
        // Execute the MRA model
        mra.mRunMode = MRA.MODE_TEST;
        mra.execute();
        
        // Additional Test Functionality
        mra.writeOutDataTest();
    }

    /**
     * Only used for testing
     */
    public void writeOutDataTest() {
        System.out.println("In:" + input);
        System.out.println("Out:" + output);
        System.out.println("targetLevel:" + targetLevel);
        System.out.println("currentSubThread:" + currentSubThread);
        System.out.println("currentQuestionIndex:" + currentQuestionIndex);
        System.out.println("currentQuestionText:" + currentQuestionText);
    }

    //MODIFY THIS CODE
    public void connectToDb() {
        // These are declared outside the try block so that finally can close them if a step fails
        // partway.
        Connection conn = null;
        Statement stmt = null;
        try{
           // Register JDBC driver
           Class.forName(JDBC_DRIVER);
           // Creating JDBC connection
           conn = DriverManager.getConnection(DB_URL);
           stmt = conn.createStatement();
           String sql;
           sql = "SELECT version_id from version";
           ResultSet rs = stmt.executeQuery(sql); //get query set
           
           // Each version_id is only printed to stdout. Nothing is stored on this instance.
           while(rs.next()){
              //Retrieve by column name
              int versionId = rs.getInt("version_id");
              
              //Print the results
              System.out.println(versionId);
           }
           // Cleaning-up environment
           rs.close();
           stmt.close();
           // Nulling after close keeps the finally block from closing them a second time.
           stmt = null;
           conn.close();
           conn = null;
        }catch(SQLException se){
           // Errors are printed and swallowed, so execute() continues to updateOutputs() even when
           // the database read fails.
           System.out.println(se);
        }catch(Exception e){
           System.out.println(e);
        }finally{
           //finally block used to close resources
           try{
              if(stmt!=null) 
                 stmt.close();
              if(conn!=null) 
                 conn.close();
           }catch(SQLException se){
              System.out.println(se);
           }
        }
     }

   @Override
   public void execute() {
       // The order matters: outputs are set after the database pass, and mIsLoaded becomes true
       // only after both calls return.
       connectToDb();
       updateOutputs();
       mIsLoaded = true;
   }




   @Override
   public boolean isLoaded() {
       return mIsLoaded;
   }



    /**
     * When MRA is done, uses the current internal state to set each output.
     */
    public void updateOutputs() {
        //TODO: Modify to include outputs connected to DB
        
        //TODO: For each output in MRA, use setOutput() to set the respective value.
        setOutput(input);
        setCurrentQuestionIndex(1);
        setCurrentQuestionText("test");
        
        //TODO: Update the output instances of DOME
    }

    
    /* Setters & Getters
     ***************************************************************************/
    public int getInput() {
        return input;
    }
    public void setInput(int input) {
        this.input = input;
    }

    public int getOutput() {
        return output;
    }
    public void setOutput(int output) {
        this.output = output;
    }

    public int getTargetLevel() {
        return targetLevel;
    }
    public void setTargetLevel(int targetLevel) {
        this.targetLevel = targetLevel;
    }

    public int getCurrentSubThread() {
        return currentSubThread;
    }
    public void setCurrentSubThread(int currentSubThread) {
        this.currentSubThread = currentSubThread;
    }

    public int getCurrentQuestionIndex() {
        return currentQuestionIndex;
    }
    public void setCurrentQuestionIndex(int currentQuestionIndex) {
        this.currentQuestionIndex = currentQuestionIndex;
    }

    public String getCurrentQuestionText() {
        return currentQuestionText;
    }
    public void setCurrentQuestionText(String currentQuestionText) {
        this.currentQuestionText = currentQuestionText;
    }
}
