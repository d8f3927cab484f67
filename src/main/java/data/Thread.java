/*
 * Serializable record, mapped by Gson, that pairs a name with a list of SubThread entries; the
 * getter returns the stored list itself, so changes to it affect this object.
 */
package data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Thread implements Serializable
{
	@SerializedName("name")
	String name;
	/**
	 * May stay null when the JSON has no "subThreads" key.
	 */
	@SerializedName("subThreads")
	ArrayList<SubThread> subThreads;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<SubThread> getSubThreads() {
		return subThreads;
	}

	public void setSubThreads(ArrayList<SubThread> subThreads) {
		this.subThreads = subThreads;
	}


}
