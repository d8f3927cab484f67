/*
 * Checks that Gson can build a Version, with its list of data.Thread entries and their SubThread
 * entries, from JSON, and that the resulting object then survives a round trip through Java
 * serialization. For that round trip, every class reachable from the Version must be Serializable.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import com.google.gson.Gson;

public class VersionTest {
	@Test
	public void gsonFillsVersionThatSerializes() throws Exception {
		String json = "{\"date\":\"2026-03-01T10:00:00Z\",\"versionNumber\":2.5,\"threads\":["
				+ "{\"name\":\"Design\",\"subThreads\":[{},{}]},{\"name\":\"Cost\",\"subThreads\":[]}]}";
		Version version = new Gson().fromJson(json, Version.class);

		assertEquals(1772359200000L, version.getDate().getTime());
		assertEquals(2.5f, version.getVersionNumber(), 0f);
		assertEquals(2, version.getThreads().size());
		// Comparing classes exactly rules out java.lang.Thread, which shares the simple name
		// Thread.
		assertEquals(data.Thread.class, version.getThreads().get(0).getClass());
		assertEquals("Design", version.getThreads().get(0).getName());
		// Empty JSON objects still become SubThread instances, not nulls.
		assertTrue(version.getThreads().get(0).getSubThreads().get(1) instanceof SubThread);
		assertEquals(0, version.getThreads().get(1).getSubThreads().size());

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// writeObject throws NotSerializableException if any reachable Thread or SubThread is not
		// Serializable; reading the bytes back gives a separate copy whose fields are checked
		// below.
		new ObjectOutputStream(bytes).writeObject(version);
		Version copy = (Version) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(version.getDate(), copy.getDate());
		assertEquals("Cost", copy.getThreads().get(1).getName());
		assertEquals(2, copy.getThreads().get(0).getSubThreads().size());
	}
}
