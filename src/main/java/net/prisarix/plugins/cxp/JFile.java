package net.prisarix.plugins.cxp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Key/value store backed by a text file holding one "key<separator>value" per line. Changes stay
 * in memory until save() writes them back.
 */
public class JFile {
	private String regex = "";
	private File file;
	private HashMap<String, String> contents;
	
	/**
	 * Loads the file into a readable HashMap
	 * @param path
	 * 		<li><b>String</b> representation of the path to the file: <i> ex: CXP/balances.txt</i>
	 * @param regexSplit
	 * 		<li><b>String</b> representation of the parser for splitting String into values:
	 * 			<ul> <b>ex: </b> <i>Split at ":": ":"</i>
	 * @param skipLoad
	 * 		<li><b>true</b> to skip loading the file's contents
	 * @throws IOException
	 */
	public JFile(String path, String regexSplit, boolean skipLoad) throws IOException {
		regex = regexSplit;
		file = new File(path);
		if (!file.exists()) {
			file.createNewFile();
		}
		// With skipLoad true, contents stays null until load() is called, and every other method reads it.
		if (!skipLoad)
			load();
	}
	
	/**
	 * Interprets the file's contents and stores them in a temporary fashion
	 * <p>
	 * User note: This is NOT saving your data to the original file, it is only saving it in a readable form!
	 * @throws IOException 
	 */
	public void load() throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String line = null;
		// A fresh LinkedHashMap on each load drops unsaved changes and keeps file order for
		// save(). With duplicate keys, the later line wins.
		contents = new LinkedHashMap<String, String>();
		try {
			while ((line = reader.readLine()) != null) {
				// The separator is a regex. A line with no value after it, such as a blank one, is
				// skipped. For "a:b:c" split on ":", only "b" is kept.
				String[] split = line.split(regex);
				if (split.length < 2)
					continue;
				contents.put(split[0], split[1]);
			}
		} finally {
			reader.close();
		}
	}
	
	/**
	 * Saves the data from the temporary data to the file
	 * @throws IOException 
	 */
	public void save() throws IOException {
		// FileWriter truncates the file, so only what is in memory survives. The separator is
		// written literally, so reloading works only if it matches itself as a regex, as ":" does.
		BufferedWriter writer = new BufferedWriter(new FileWriter(file));
		for (String s : contents.keySet()) {
			writer.write(s + regex + contents.get(s));
			writer.newLine();
		}
		writer.flush();
		writer.close();
	}
	
	/**
	 * Adds a new line to the file
	 * <p>
	 * Saves to the file when .save() method is used
	 * @param s
	 * 		<li><b>String</b> representation of key and value, joined by the split regex
	 */
	public void add(String s) {
		// Same rule as load: s must contain the separator. An existing key is overwritten in
		// place.
		contents.put(s.split(regex)[0], s.split(regex)[1]);
	}
	
	/**
	 * Removes the line from memory
	 * @param s
	 * 		<li><b>String</b> representation of the key
	 */
	public void remove(String s) {
		// Only the text before the first separator is used, so a full "key:value" line also
		// removes that key.
		contents.remove(s.split(regex)[0]);
	}
	
	/**
	 * Returns whether the string is a key in the hashmap
	 * @param s
	 * 		<li><b>String</b> representation of the key
	 * @return boolean
	 */
	public boolean containsKey(String s) {
		return contents.containsKey(s);
	}
	
	/**
	 * Returns the value at the specified key
	 * @param key
	 * 		<li><b>String</b> representation of the key
	 * @return String
	 */
	public String getByKey(String key) {
		return contents.get(key);
	}
	
	/**
	 * Returns a copy of the current data held in memory
	 * @return HashMap<String, String>
	 */
	public HashMap<String, String> getContentsSplit() {
		// The copy is shallow. Map changes by the caller do not reach the store.
		return (HashMap<String, String>) contents.clone();
	}
}
