/*
 * Prints one greeting line to standard output when run.
 */
package mobi.lanravia.rpc;

/**
 * Hello world!
 *
 */
public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
