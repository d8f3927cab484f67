/*
 * Serializable record, mapped by Gson, for one version: a date, a boxed version number that may be
 * null, and the list of threads it holds.
 */
package data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Version implements Serializable
{
	@SerializedName("date")
	Date date;
	@SerializedName("versionNumber")
	Float versionNumber;
	/**
	 * Thread here means data.Thread, because a type in the same package takes precedence over
	 * java.lang.Thread.
	 */
	@SerializedName("threads")
	ArrayList<Thread> threads;

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public Float getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(Float versionNumber) {
		this.versionNumber = versionNumber;
	}

	public ArrayList<Thread> getThreads() {
		return threads;
	}

	public void setThreads(ArrayList<Thread> threads) {
		this.threads = threads;
	}

}
