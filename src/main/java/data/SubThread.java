package data;

import java.io.Serializable;

/**
 * One entry of data.Thread's subThreads list.
 */
public class SubThread implements Serializable
{
}
